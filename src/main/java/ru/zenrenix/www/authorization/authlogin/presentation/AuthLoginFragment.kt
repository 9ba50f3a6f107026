/*
 * The login sheet's view. It reads the login, password and car id fields, hands them to
 * AuthLoginPresenter, and renders what the presenter sends back through AuthLoginView. The
 * presenter makes the decisions; the fragment maps state to widgets and FieldError values to
 * messages, and routes to the SMS sheet for sign-in or password recovery. Field errors and the
 * general error text stay until clearErrors, which runs before each Enter or recovery click, so a
 * rendered FieldError.None leaves earlier errors in place.
 */
package ru.zenrenix.www.authorization.authlogin.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState
import ru.zenrenix.www.authorization.authlogin.domain.FieldError
import ru.zenrenix.www.authorization.authlogin.domain.LoginData
import ru.zenrenix.www.authorization.authsms.presentation.AuthSmsFragment
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings
import ru.zenrenix.www.authorization.databinding.FragmentAuthLoginBinding
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener

/**
 * The login sheet: login (or phone when the server logs in by SMS), password and car id.
 */
@AndroidEntryPoint(BaseFragment::class)
class AuthLoginFragment :
    Hilt_AuthLoginFragment<FragmentAuthLoginBinding, AuthLoginState, AuthLoginParcelableState, AuthLoginPresenter>(),
    AuthLoginView {

    override fun inflateBinding(container: ViewGroup?): FragmentAuthLoginBinding {
        return FragmentAuthLoginBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Errors are cleared before the presenter is called, so only errors from this attempt
            // are shown. The car id field's visibility is passed along so the presenter can tell
            // whether that field was in use.
            buttonEnter.setThrottleClickListener {
                clearErrors()
                presenter.onEnterClick(
                    editLogin.text.toString(),
                    editPassword.text.toString(),
                    editCarId.text.toString(),
                    layoutCarId.visibility == View.VISIBLE
                )
            }
            textPasswordRecovery.setThrottleClickListener {
                clearErrors()
                presenter.onPasswordRecoveryClick(editLogin.text.toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter gets its own onResume hook each time the sheet returns to the foreground.
        presenter.onResume()
    }

    override fun renderLoginData(loginData: LoginData) {
        with(binding) {
            // The text is replaced only when it differs, so rendering the same login again does
            // not reset the field and its cursor while the user types.
            if (editLogin.text.toString() != loginData.login) {
                editLogin.setText(loginData.login)
            }
            if (editCarId.text.toString() != loginData.carId) {
                editCarId.setText(loginData.carId)
            }
            // The password text is not rendered from loginData; only the field's visibility
            // follows visiblePassword.
            layoutCarId.visibility = if (loginData.useCarId) View.VISIBLE else View.GONE
            layoutPassword.visibility = if (loginData.visiblePassword) View.VISIBLE else View.GONE
        }
    }

    override fun renderAuthServerSettings(authServerSettings: AuthServerSettings) {
        with(binding) {
            layoutLogin.hint = getString(
                if (authServerSettings.useAuthSMS) R.string.s_auth_login_phone_hint else R.string.s_auth_login_hint
            )
            textPasswordRecovery.visibility =
                if (authServerSettings.usePasswordRecovery) View.VISIBLE else View.GONE
            // renderLoading also writes isEnabled, so whichever of the two runs last decides. A
            // later renderLoading(false) enables the button even when authAvailable is false.
            buttonEnter.isEnabled = authServerSettings.authAvailable
        }
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.buttonEnter.isEnabled = !isLoading
    }

    override fun renderFieldError(fieldError: FieldError) {
        // Errors for Login, Phone, Password and CarId go under their inputs. Every other value
        // except None goes to the shared error text.
        when (fieldError) {
            FieldError.None -> {}
            FieldError.Login -> binding.layoutLogin.error = getString(R.string.s_auth_login_error_empty_login)
            FieldError.Phone -> binding.layoutLogin.error = getString(R.string.s_auth_login_error_phone)
            FieldError.Password -> binding.layoutPassword.error = getString(R.string.s_auth_login_error_empty_password)
            FieldError.CarId -> binding.layoutCarId.error = getString(R.string.s_auth_login_error_empty_car_id)
            FieldError.IncorrectLoginOrPass -> showError(R.string.s_auth_login_error_incorrect_login_or_pass)
            FieldError.Fired -> showError(R.string.s_auth_login_error_fired)
            FieldError.Blocked -> showError(R.string.s_auth_login_error_blocked)
            FieldError.CarDeleted -> showError(R.string.s_auth_login_error_car_deleted)
            FieldError.CrewDeleted -> showError(R.string.s_auth_login_error_crew_deleted)
            FieldError.NoShift -> showError(R.string.s_auth_login_error_no_shift)
            FieldError.NotFoundCrew -> showError(R.string.s_auth_login_error_crew_not_found)
            FieldError.NotFoundCar -> showError(R.string.s_auth_login_error_car_not_found)
            FieldError.ConnectionLimiting -> showError(R.string.s_auth_login_error_connection_limit)
            FieldError.Deleted -> showError(R.string.s_auth_login_error_deleted)
            FieldError.VersionDontSupport -> showError(R.string.s_auth_login_error_version)
            FieldError.PhoneNotFound -> showError(R.string.s_auth_sms_error_phone_not_found)
            FieldError.IncorrectPhone -> showError(R.string.s_auth_sms_error_incorrect_phone)
            FieldError.ConnectError -> showError(R.string.s_auth_login_error_connect)
            FieldError.Collision -> showError(R.string.s_auth_login_error_collision)
            FieldError.Unknown -> showError(R.string.s_auth_login_error_unknown)
        }
    }

    override fun routeToAuthSms(phone: String) {
        // Both routes open the same SMS destination. Only ARGUMENT_RECOVERY differs: false here
        // and true for password recovery.
        findNavController().navigate(R.id.fragment_auth_sms, bundleOf(AuthSmsFragment.ARGUMENT_RECOVERY to false))
    }

    override fun routeToPasswordRecovery(phone: String) {
        findNavController().navigate(R.id.fragment_auth_sms, bundleOf(AuthSmsFragment.ARGUMENT_RECOVERY to true))
    }

    private fun showError(@StringRes textId: Int) {
        binding.textError.text = getString(textId)
        binding.textError.visibility = View.VISIBLE
    }

    /**
     * Resets all three input errors and hides the shared text, undoing whatever renderFieldError
     * and showError set.
     */
    private fun clearErrors() {
        with(binding) {
            layoutLogin.error = null
            layoutPassword.error = null
            layoutCarId.error = null
            textError.visibility = View.GONE
        }
    }
}
