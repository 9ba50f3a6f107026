/*
 * Builds an AlertDialog around one EditText, filled from the arguments that newInstance stores
 * under plain string keys. onCreateDialog reads those same keys, so renaming a key on one side
 * breaks it on the other. Only OK produces a result; cancel or dismiss sends nothing.
 */
package ru.zenrenix.www.core.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Asks for one line of text; OK sends it back as the [EDIT_TEXT_DIALOG_RESULT] of the request code,
 * with the caller's data as [EDIT_TEXT_DIALOG_DATA]. A mask makes the field a phone number field;
 * its format is not applied.
 */
class EditTextDialogFragment : DialogFragment() {

    companion object {
        const val EDIT_TEXT_DIALOG_RESULT = "EDIT_TEXT_DIALOG_RESULT"
        const val EDIT_TEXT_DIALOG_DATA = "EDIT_TEXT_DIALOG_DATA"

        /**
         * Every value but requestCode, title and onlyNumbers may be null. A null maxLength means
         * no length limit, and a null data comes back as null.
         */
        fun newInstance(requestCode: String, title: String, text: String?, value: String?, hint: String?,
                        mask: String?, maxLength: Int?, onlyNumbers: Boolean, data: String?) =
            EditTextDialogFragment().apply {
                arguments = bundleOf(
                    "requestCode" to requestCode, "title" to title, "text" to text, "value" to value,
                    "hint" to hint, "mask" to mask, "maxLength" to maxLength, "onlyNumbers" to onlyNumbers,
                    "data" to data
                )
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        // The field starts with value (or empty when it is null), and hint is shown while the
        // field is empty.
        val editText = EditText(requireContext()).apply {
            setText(arguments.getString("value"))
            hint = arguments.getString("hint")
            // The first matching case wins. When both mask and onlyNumbers are set, the field is a
            // phone field. Any non-null mask counts, whatever its text.
            inputType = when {
                arguments.getString("mask") != null -> InputType.TYPE_CLASS_PHONE
                arguments.getBoolean("onlyNumbers") -> InputType.TYPE_CLASS_NUMBER
                else -> InputType.TYPE_CLASS_TEXT
            }
            (arguments.get("maxLength") as? Int)?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
        }
        // OK sends the text as typed, with no trimming or mask check. The data string is echoed
        // back unchanged, so the caller can tell which item the answer belongs to. A missing
        // request code falls back to an empty key.
        return AlertDialog.Builder(requireContext())
            .setTitle(arguments.getString("title"))
            .setMessage(arguments.getString("text"))
            .setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                setFragmentResult(
                    arguments.getString("requestCode").orEmpty(),
                    bundleOf(EDIT_TEXT_DIALOG_RESULT to editText.text.toString(), EDIT_TEXT_DIALOG_DATA to arguments.getString("data"))
                )
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
