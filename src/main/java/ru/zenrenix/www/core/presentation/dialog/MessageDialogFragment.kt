/*
 * Shows a message dialog whose settings travel in the fragment's arguments Bundle, which
 * newInstance fills and lazy properties read back. Because the settings live in the Bundle, they
 * survive the fragment being recreated. onCreateDialog builds the AlertDialog from these values.
 * Each button, and a cancel by back press or outside tap, posts one fragment result under the
 * request code. That result carries a MessageDialogResult and the caller's data string.
 */
package ru.zenrenix.www.core.presentation.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

/**
 * Стандартный диалог с кнопкой OK и необязательными кнопками отмены и нейтральной.
 */
class MessageDialogFragment : DialogFragment() {

    /**
     * The ARGUMENT keys name entries in the arguments Bundle. The MESSAGE_DIALOG keys name entries
     * in the result Bundle that listeners read.
     */
    companion object {
        const val ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE"
        const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        const val ARGUMENT_TEXT = "ARGUMENT_TEXT"
        const val ARGUMENT_POSITIVE_BUTTON_TEXT = "ARGUMENT_POSITIVE_BUTTON_TEXT"
        const val ARGUMENT_NEGATIVE_BUTTON_TEXT = "ARGUMENT_NEGATIVE_BUTTON_TEXT"
        const val ARGUMENT_NEUTRAL_BUTTON_TEXT = "ARGUMENT_NEUTRAL_BUTTON_TEXT"
        const val ARGUMENT_IS_CLOSABLE = "ARGUMENT_IS_CLOSABLE"
        const val ARGUMENT_DATA = "ARGUMENT_DATA"
        const val ARGUMENT_THEME = "ARGUMENT_THEME"

        const val MESSAGE_DIALOG_RESULT = "MESSAGE_DIALOG_RESULT"
        /**
         * The result is put into the Bundle as an enum, so it travels as a Serializable and is
         * read back as one.
         */
        const val MESSAGE_DIALOG_DATA = "MESSAGE_DIALOG_DATA"

        /**
         * @param requestCode нужен для того, чтобы получить обратно в вызываемом фрагменте
         * @param positiveButtonText по умолчанию [android.R.string.ok]
         * @param negativeButtonText кнопка показывается, только если текст задан
         * @param neutralButtonText кнопка показывается, только если текст задан
         * @param isClosable можно ли закрыть диалог (нажав на подложку или кнопку "Назад")
         * @param data может использоваться для идентификации диалога
         * @param theme кастомная тема для диалога
         */
        fun newInstance(
            requestCode: String,
            title: String,
            text: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            neutralButtonText: String?,
            isClosable: Boolean,
            data: String?,
            @StyleRes
            theme: Int,
        ) = MessageDialogFragment().apply {
            // Null texts are stored as null entries, and the lazy getters below turn them back
            // into null.
            arguments = bundleOf(
                ARGUMENT_REQUEST_CODE to requestCode,
                ARGUMENT_TITLE to title,
                ARGUMENT_TEXT to text,
                ARGUMENT_POSITIVE_BUTTON_TEXT to positiveButtonText,
                ARGUMENT_NEGATIVE_BUTTON_TEXT to negativeButtonText,
                ARGUMENT_NEUTRAL_BUTTON_TEXT to neutralButtonText,
                ARGUMENT_IS_CLOSABLE to isClosable,
                ARGUMENT_DATA to data,
                ARGUMENT_THEME to theme,
            )
        }
    }

    /**
     * The request code is required. Missing arguments or a missing key throw on first access,
     * which happens when the first result is posted.
     */
    private val argumentRequestCode by unsafeLazy { arguments?.getString(ARGUMENT_REQUEST_CODE) ?: throw IllegalArgumentException("MESSAGE_DIALOG_ARGUMENT_EXCEPTION") }
    @get:StyleRes
    private val argumentTheme by unsafeLazy { arguments?.getInt(ARGUMENT_THEME) ?: R.style.UiKitAlertDialog }
    /**
     * The title is read in onCreateDialog, so a missing title makes dialog creation throw.
     */
    private val argumentTitle by unsafeLazy { arguments?.getString(ARGUMENT_TITLE) ?: throw IllegalArgumentException("MESSAGE_DIALOG_ARGUMENT_EXCEPTION") }
    private val argumentText by unsafeLazy { arguments?.getString(ARGUMENT_TEXT) }
    private val argumentPositiveButtonText by unsafeLazy { arguments?.getString(ARGUMENT_POSITIVE_BUTTON_TEXT) }
    private val argumentNegativeButtonText by unsafeLazy { arguments?.getString(ARGUMENT_NEGATIVE_BUTTON_TEXT) }
    private val argumentNeutralButtonText by unsafeLazy { arguments?.getString(ARGUMENT_NEUTRAL_BUTTON_TEXT) }
    /**
     * getBoolean yields false for a missing key, so the default of true holds only when there is
     * no arguments Bundle.
     */
    private val argumentIsClosable by unsafeLazy { arguments?.getBoolean(ARGUMENT_IS_CLOSABLE) ?: true }
    private val argumentData by unsafeLazy { arguments?.getString(ARGUMENT_DATA) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the positive button always shows, using android's OK text when none is given.
        val positiveButton = argumentPositiveButtonText ?: getString(android.R.string.ok)
        val negativeButton = argumentNegativeButtonText ?: getString(R.string.s_cancel)
        val neutralButton = argumentNeutralButtonText ?: getString(R.string.s_cancel)

        val materialBuilder = AlertDialog.Builder(requireContext(), argumentTheme)
            .setTitle(argumentTitle)
            .setCancelable(argumentIsClosable)
            .setPositiveButton(positiveButton) { _, _ ->
                setResult(MessageDialogResult.OK)
                // The result is posted first, while the fragment still has its parent fragment
                // manager, and only then is the dialog closed.
                dismiss()
            }
        // DialogFragment applies its own isCancelable to the dialog it shows. Setting only the
        // builder flag would therefore leave back press and outside taps governed by the
        // fragment's default.
        isCancelable = argumentIsClosable

        // Without text, the dialog shows only the title and its buttons.
        if (argumentText != null) {
            materialBuilder.setMessage(argumentText)
        }

        // The negative button appears only for an explicit text. It posts CANCEL, the same result
        // as a back press, so a listener cannot tell these two apart.
        if (argumentNegativeButtonText != null) {
            materialBuilder.setNegativeButton(negativeButton) { _, _ ->
                setResult(MessageDialogResult.CANCEL)
                dismiss()
            }
        }

        if (argumentNeutralButtonText != null) {
            // The neutral button also appears only for an explicit text, and it is the only source
            // of NEUTRAL.
            materialBuilder.setNeutralButton(neutralButton) { _, _ ->
                setResult(MessageDialogResult.NEUTRAL)
                dismiss()
            }
        }

        return materialBuilder.create()
    }

    /**
     * This runs only for a cancel, such as a back press or an outside tap while closable. Buttons
     * dismiss rather than cancel, so they never post a second result here.
     */
    override fun onCancel(dialog: DialogInterface) {
        setResult(MessageDialogResult.CANCEL)
        super.onCancel(dialog)
    }

    /**
     * The result is keyed by the request code, so listeners registered under that key receive it.
     * The data string lets a caller tell apart dialogs that share one request code.
     */
    private fun setResult(result: MessageDialogResult) {
        setFragmentResult(argumentRequestCode, bundleOf(
            MESSAGE_DIALOG_RESULT to result,
            MESSAGE_DIALOG_DATA to argumentData,
        ))
    }
}
