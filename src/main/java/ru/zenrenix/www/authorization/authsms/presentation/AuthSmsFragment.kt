/*
 * Runs the SMS-code entry screen. Typed text, button taps and the recovery flag go to the
 * presenter, which calls back the render methods to draw the countdown, field errors, code, phone
 * hint and auth result. While the fragment is resumed, it starts the SMS user-consent flow and
 * registers a broadcast receiver that launches the consent intent through the host activity.
 * onPause unregisters that receiver. A successful response either opens the result screen with
 * login and password (recovery) or asks the host activity to finish.
 */
package ru.zenrenix.www.authorization.authsms.presentation

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.SmsReceiver
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState
import ru.zenrenix.www.authorization.authsms.domain.FieldResult
import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse
import ru.zenrenix.www.authorization.databinding.FragmentAuthSmsBinding
import ru.zenrenix.www.authorization.utils.FinishActivityListener
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class AuthSmsFragment :
    Hilt_AuthSmsFragment<FragmentAuthSmsBinding, AuthSmsState, AuthSmsParcelableState, AuthSmsPresenter>(),
    AuthSmsView {

    companion object {
        /**
         * Bundle key read in onViewCreated; if arguments are null or lack the key, the flow is
         * treated as not recovery.
         */
        const val ARGUMENT_RECOVERY = "ARGUMENT_RECOVERY"
    }

    /**
     * Reassigned on every onResume, so each resume registers a fresh receiver that the next
     * onPause unregisters.
     */
    private lateinit var smsReceiver: SmsReceiver
    override var analyticConstant: String = "on_show_input_sms"

    /**
     * Rejects a whole inserted chunk if any character is not a digit by returning "", and
     * returning null keeps the input unchanged. Example: pasting "12a4" inserts nothing, while
     * "1234" is kept.
     */
    private var codeFilter = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            val c = source[i].toString()
            // Each check tests a single character, so the pattern matches only when that character
            // is a digit.
            val pattern = Pattern.compile("[0123456789]*")
            val inputMatches = pattern.matcher(c)
            if (!inputMatches.matches()) return@InputFilter ""
        }
        null
    }

    /**
     * The container is not used; the binding inflates from the fragment's own layoutInflater.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentAuthSmsBinding {
        return FragmentAuthSmsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Called after initViews, so presenter callbacks and the text listener find the views
        // already wired.
        presenter.onFirstViewAttach(arguments?.getBoolean(ARGUMENT_RECOVERY) ?: false)
    }

    override fun onResume() {
        super.onResume()
        registerSMSReceiver()
    }

    override fun onPause() {
        super.onPause()
        binding.editCode.clearFocus()
        unRegisterSMSReceiver()
    }

    private fun initViews() {
        with(binding) {
            layoutCode.apply {
                error = null
                isErrorEnabled = false
            }
            // Stays disabled until renderEnterButton, clearError or a successful auth response
            // enables it.
            buttonConfirm.isEnabled = false

            editCode.filters = arrayOf(codeFilter)
            // This also fires when renderSMSCode sets the text, so a code filled in by the
            // presenter is reported back to it as well.
            editCode.doAfterTextChanged {
                presenter.onSmsCodeChanged(editCode.text.toString())
            }

            textWrongNumber.setOnClickListener {
                findNavController().navigate(R.id.action_fragment_auth_sms_to_fragment_auth_login)
                (requireActivity() as? AuthMainActivity)?.sendStatEvent(EventModel("on_wrong_number"))
            }
            textSendAgain.setOnClickListener {
                // Resending restarts the auth request through the presenter instead of only
                // resetting the timer here.
                presenter.startAuth()
                (requireActivity() as? AuthMainActivity)?.sendStatEvent(EventModel("on_send_again"))
            }
            buttonConfirm.setOnClickListener {
                presenter.onEnterButtonClick(binding.editCode.text.toString())
                (requireActivity() as? AuthMainActivity)?.sendStatEvent(EventModel("on_sms_confirm_click"))
            }
        }
    }

    /**
     * A positive sec shows the countdown with timeStr and hides the resend link. Zero or less
     * hides the countdown and shows the link. Example: sec=5 shows the timer, and sec=0 leaves the
     * old timer text in place but invisible.
     */
    override fun renderTime(sec: Int, timeStr: String) {
        with(binding) {
            if (sec > 0) {
                textSendAgainTimer.text =
                    getString(R.string.s_auth_sms_send_again_timer, timeStr)
            }
            LogUtils.debug("renderTime $sec")
            textSendAgainTimer.visibility = if (sec <= 0) View.INVISIBLE else View.VISIBLE
            textSendAgain.visibility = if (sec > 0) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun renderEnterButton(enableEnterButton: Boolean) {
        binding.buttonConfirm.isEnabled = enableEnterButton
    }

    /**
     * ClearError clears the field, and each named failure shows its own message. FieldResult.None
     * and any other unlisted value leave the field as it is.
     */
    override fun renderFieldError(field: FieldResult) {
        when (field) {
            FieldResult.ClearError -> clearError()
            FieldResult.IncorrectPhone -> setViewFocusAndError(R.string.s_auth_sms_error_incorrect_phone)
            FieldResult.CantAuthOrRecoveryBySMS -> setViewFocusAndError(R.string.s_auth_sms_error_cant_by_sms)
            FieldResult.PhoneNotFound -> setViewFocusAndError(R.string.s_auth_sms_error_phone_not_found)
            FieldResult.WaitCode -> setViewFocusAndError(R.string.s_auth_sms_error_wait_code)
            FieldResult.CrewNotFound -> setViewFocusAndError(R.string.s_auth_sms_error_crew_not_found)
            FieldResult.DriverFired -> setViewFocusAndError(R.string.s_auth_sms_error_driver_fired)
            FieldResult.DriverBlock -> setViewFocusAndError(R.string.s_auth_sms_error_driver_block)
            FieldResult.OutOfTime -> setViewFocusAndError(R.string.s_auth_sms_error_oud_time)
            FieldResult.IncorrectCode -> setViewFocusAndError(R.string.s_auth_sms_error_incorrect_code)
            else -> {}
        }
    }

    override fun renderRequestSuccessStartAuth() {
        Toast.makeText(requireContext(), R.string.s_auth_sms_success, Toast.LENGTH_SHORT).show()
    }

    override fun renderSMSCode(smsCode: String) {
        binding.editCode.setText(smsCode)
    }

    override fun renderPhone(phone: String) {
        binding.textHint.text = getString(R.string.s_auth_sms_hint, phone)
    }

    /**
     * Only a successful result acts; a failed one changes nothing here. In recovery mode, driverId
     * and password are passed to the result screen under these bundle keys. Otherwise the host, if
     * it implements FinishActivityListener, is told to finish with true.
     */
    override fun renderResponseAuth(result: AuthWithSmsResponse) {
        with(binding) {
            if (result.success) {
                buttonConfirm.isEnabled = true
                if (result.isRecovery) {
                    findNavController().navigate(
                        R.id.action_fragment_auth_sms_to_fragment_auth_result,
                        bundleOf(
                            "ARGUMENT_LOGIN" to result.driverId,
                            "ARGUMENT_PASSWORD" to result.password,
                        )
                    )
                } else {
                    (activity as? FinishActivityListener)?.finishActivity(true)
                }
            }
        }
    }

    /**
     * Focus moves to the code field first, so the error message shows on the field the user must
     * correct.
     */
    private fun setViewFocusAndError(@StringRes stringId: Int) {
        with(binding) {
            editCode.requestFocus()
            layoutCode.error = requireContext().getString(stringId)
        }
    }

    /**
     * Unlike initViews, this also re-enables the confirm button.
     */
    private fun clearError() {
        with(binding) {
            layoutCode.apply {
                error = null
                isErrorEnabled = false
            }
            buttonConfirm.isEnabled = true
        }
    }

    private fun registerSMSReceiver() {
        // Does nothing while the fragment has no context.
        context?.let { context ->
            SmsRetriever.getClient(context).startSmsUserConsent(null)
            registerToSmsBroadcastReceiver()
        }
    }

    private fun registerToSmsBroadcastReceiver() {
        smsReceiver = SmsReceiver().apply {
            setSmsBroadcastReceiverListener(object : SmsReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent) {
                    // The consent intent from the broadcast extras is launched with request code 0
                    // through AuthMainActivity, so the user's answer returns to that activity
                    // rather than to this fragment.
                    intent.extras?.getParcelable<Intent>(
                        SmsRetriever.EXTRA_CONSENT_INTENT,
                    )?.let { consentIntent ->
                        (activity as AuthMainActivity).startActivityForResult(
                            consentIntent,
                            0,
                        )
                    }
                }

                // Failed or timed-out retrievals are ignored; the user can still type the code by
                // hand.
                override fun onFailure() {}
            })
        }
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // SEND_PERMISSION limits the receiver to broadcasts from senders holding the SMS Retriever
        // permission.
        context?.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun unRegisterSMSReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so that case is caught and only logged.
        try {
            context?.unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            LogUtils.debug("")
        }
    }
}
