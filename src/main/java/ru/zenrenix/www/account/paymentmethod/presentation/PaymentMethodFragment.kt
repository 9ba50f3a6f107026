/*
 * Fragment screen that shows whether a payment account is linked and which payout option is
 * active, acting as a passive view for its presenter. The presenter drives the screen through the
 * render and show methods. User actions and dialog results flow back to presenter methods: toolbar
 * back, the add/remove button, radio checks, and dialog answers. Dialog answers arrive through
 * fragment result listeners keyed by the same request-code strings passed to the router when the
 * dialogs are opened, so those strings must stay identical. The radio listener is detached during
 * programmatic checks, so only real user choices reach onPaymentMethodChanged.
 */
package ru.zenrenix.www.account.paymentmethod.presentation

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener

import dagger.hilt.android.AndroidEntryPoint

import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.databinding.FragmentPaymentMethodBinding
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethod
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodAccount
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodState
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.dialog.ProgressDialogFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener

@AndroidEntryPoint(BaseFragment::class)
class PaymentMethodFragment :
    Hilt_PaymentMethodFragment<FragmentPaymentMethodBinding, PaymentMethodState, PaymentMethodParcelableState, PaymentMethodPresenter>(),
    PaymentMethodView {

    override fun inflateBinding(container: ViewGroup?): FragmentPaymentMethodBinding =
        FragmentPaymentMethodBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance. The key must equal the requestCode
        // used in showEditPhoneDialog, and a bundle without the string result is silently ignored.
        setFragmentResultListener("EDIT_PHONE_REQUEST_CODE") { _, bundle ->
            bundle.getString("EDIT_TEXT_DIALOG_RESULT")?.let { presenter.onEditPhoneDialogResult(it) }
        }
        // Only an OK result starts removal. Any other MessageDialogResult, or a missing or
        // differently typed bundle entry, does nothing, so cancelling the dialog is a no-op.
        setFragmentResultListener("REMOVE_VIRTUAL_ACCOUNT_REQUEST_CODE") { _, bundle ->
            (bundle["MESSAGE_DIALOG_RESULT"] as? MessageDialogResult)?.let { messageDialogResult ->
                if (messageDialogResult == MessageDialogResult.OK) {
                    presenter.onRemoveAccountDialogOkResult()
                }
            }
        }
    }

    /**
     * The radio listener is attached only after super has restored view state, so a checked state
     * the framework restores is not reported to the presenter as a user choice.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener {
                mainActivityRouter.back()
            }
            layoutPaymentMethodAccount.imageAddRemoveAccount.setThrottleClickListener {
                presenter.onAddRemoveAccountClick()
            }
            layoutPaymentMethod.radioGroupPaymentMethod.setOnCheckedChangeListener(paymentMethodCheckedListener)
        }
    }

    /**
     * Example: false shows the connect label, hides the status and uses ic_add tinted with accent;
     * true shows the account label and status with a gray ic_remove. The same image button serves
     * both cases, and the presenter decides its meaning in onAddRemoveAccountClick.
     */
    override fun renderPaymentMethodAccount(isAccountPresent: Boolean) {
        with(binding.layoutPaymentMethodAccount) {

            textAccount.text = if (isAccountPresent) {
                getString(R.string.account_ckassa)
            } else {
                getString(R.string.connect_account_ckassa)
            }

            textAccountStatus.isVisible = isAccountPresent

            val (buttonDrawable, tintColor) = if (!isAccountPresent) {
                R.drawable.ic_add to R.color.accent
            } else {
                R.drawable.ic_remove to R.color.uikit_gray3_gray4
            }

            imageAddRemoveAccount.setImageResource(buttonDrawable)
            // The color is resolved through requireContext, so this render must only run while the
            // fragment is attached.
            imageAddRemoveAccount.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    tintColor
                )
            )
        }
    }

    /**
     * Hiding only changes visibility; the text set by an earlier call stays in place.
     */
    override fun renderPaymentMethodDescription(isVisible: Boolean) {
        with(binding) {
            layoutPaymentMethodDescription.root.isVisible = isVisible
            if (isVisible) {
                with(layoutPaymentMethodDescription) {
                    val text = getString(R.string.payment_money_to_card_description)

                    // The clickable part is enclosed in single quotes
                    val startIndex = text.indexOfFirst { it == '\'' } + 1
                    // Example: for "Install 'App' now", the first quote is at 8, so start is 9;
                    // the last quote is at 12, so end is 12. The span covers App, and the quotes
                    // stay visible. With no quote at all, indexOfFirst gives -1, start becomes 0,
                    // the check below fails, and the layout's own text is kept.
                    val endIndex = text.indexOfLast { it == '\'' }

                    if (startIndex > 0 && endIndex > 0) {
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(view: View) {
                                    // Passes a fixed application id to the router's market opener,
                                    // using the TextView's context.
                                    router.openApplicationWithMarket(
                                        textAddAccountDescription.context,
                                        "ru.pay.bisys.centralkass"
                                    )
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    // super applies the default link styling, such as the
                                    // underline, before the color is replaced with Blue_1.
                                    super.updateDrawState(ds)
                                    ds.color = ContextCompat.getColor(
                                        textAddAccountDescription.context,
                                        R.color.Blue_1
                                    )
                                }
                            },
                            startIndex,
                            endIndex,
                            0
                        )
                        textAddAccountDescription.text = spannableString
                        // Without a LinkMovementMethod, the ClickableSpan is drawn but taps on it
                        // are never dispatched.
                        textAddAccountDescription.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }
    }

    /**
     * Visibility is always applied, but the button text, colors and checked state change only when
     * both account and its paymentMethod are non-null; otherwise the previous contents remain.
     */
    override fun renderPaymentMethod(isVisible: Boolean, account: PaymentMethodAccount?) {
        with(binding.layoutPaymentMethod) {
            root.isVisible = isVisible
            account?.paymentMethod?.let { paymentMethod ->
                val (text, textColorId, isCheckButtonEnabled) = when (paymentMethod) {
                    PaymentMethod.PAYMENT_TO_CARD_LITE -> {
                        Triple(
                            getString(R.string.replenish_money_to_lite_card),
                            R.color.uikit_text,
                            true
                        )
                    }
                    PaymentMethod.PAYMENT_TO_SBP -> {
                        Triple(
                            getString(R.string.get_money_to_card_via_sbp),
                            R.color.uikit_text,
                            true
                        )
                    }
                    // In this mode the card option is disabled and shows a red warning text, so
                    // the user cannot select it.
                    PaymentMethod.PAYMENT_TO_ACCOUNT -> {
                        Triple(
                            getString(R.string.payments_to_card_disabled_check_settings_of_ckassa),
                            R.color.Red_1,
                            false
                        )
                    }
                }

                radioButtonPaymentToCard.text = text
                radioButtonPaymentToCard.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        textColorId
                    )
                )
                radioButtonPaymentToCard.isEnabled = isCheckButtonEnabled
                // The selector is placed in the right-hand drawable slot. It is removed when the
                // button is disabled, so a disabled option shows no radio indicator.
                radioButtonPaymentToCard.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    if (isCheckButtonEnabled) {
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.sel_radio_button
                        )
                    } else {
                        null
                    },
                    null
                )

                // Example: isPaymentEnabled true with PAYMENT_TO_SBP checks the card button.
                // isPaymentEnabled false, or PAYMENT_TO_ACCOUNT, checks the account button.
                val checkedButtonId = if (account.isPaymentEnabled && (account.paymentMethod == PaymentMethod.PAYMENT_TO_CARD_LITE || account.paymentMethod == PaymentMethod.PAYMENT_TO_SBP)) {
                    R.id.radio_button_payment_to_card
                } else {
                    R.id.radio_button_payment_to_account
                }

                // Detach the listener so that a programmatic check isn't reported to the presenter
                radioGroupPaymentMethod.setOnCheckedChangeListener(null)
                radioGroupPaymentMethod.check(checkedButtonId)
                // Reattaches the same listener instance that onViewStateRestored installs, so user
                // taps are reported again after the programmatic check.
                radioGroupPaymentMethod.setOnCheckedChangeListener(paymentMethodCheckedListener)
            }
        }
    }

    /**
     * The entered value returns through the EDIT_PHONE_REQUEST_CODE listener registered in
     * onCreate. The field is prefilled, input follows the given mask, and only digits are
     * accepted.
     */
    override fun showEditPhoneDialog() {
        router.navigateToEditTextDialog(
            fragmentManager = parentFragmentManager,
            requestCode = "EDIT_PHONE_REQUEST_CODE",
            title = "",
            text = getString(R.string.enter_phone_number_has_chosen_in_ckassa),
            value = "+7",
            mask = "+[0] ([000]) [000] [00] [009999]",
            onlyNumbers = true
        )
    }

    /**
     * The answer returns through the REMOVE_VIRTUAL_ACCOUNT_REQUEST_CODE listener, which acts only
     * on OK.
     */
    override fun showRemoveAccountDialog() {
        router.navigateToMessageDialog(
            fragmentManager = parentFragmentManager,
            requestCode = "REMOVE_VIRTUAL_ACCOUNT_REQUEST_CODE",
            title = getString(R.string.s_confirm_operation),
            text = getString(R.string.are_you_really_want_disconnect_ckassa),
            neutralButtonText = getString(R.string.s_cancel),
        )
    }

    override fun showProgressDialog() = router.showProgressDialog(parentFragmentManager)

    /**
     * Finds the dialog by a tag equal to ProgressDialogFragment's simple name; if no fragment has
     * that tag, or it has another type, nothing happens.
     */
    override fun hideProgressDialog() {
        (parentFragmentManager.findFragmentByTag(ProgressDialogFragment::class.simpleName) as? ProgressDialogFragment)?.dismiss()
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Maps the checked id to a flag: the account button gives true and the card button gives
     * false, while any other id throws. As a property initializer, it is created during
     * construction, before any view callback can use it.
     */
    private val paymentMethodCheckedListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        val isAccountPayment = when (checkedId) {
            R.id.radio_button_payment_to_account -> true
            R.id.radio_button_payment_to_card -> false
            else -> throw IllegalStateException("Unsupported payment type")
        }
        presenter.onPaymentMethodChanged(isAccountPayment)
    }
}
