/*
 * Binds the profile layout, sends taps on the login and on the exit button to the presenter, and
 * writes what the presenter renders into the views: the login, the driver's name, crew code, call
 * sign and car, the rating, and whether the photo row is shown. Leaving the account opens
 * authorization through the router and closes this screen.
 */
package ru.zenrenix.www.menu.profile.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.menu.R
import ru.zenrenix.www.menu.databinding.ActivityProfileBinding
import ru.zenrenix.www.menu.profile.domain.DriverInfo
import ru.zenrenix.www.menu.profile.domain.ProfileState

/**
 * The driver's profile, opened from the menu: login, driver, car, rating; the exit from the account.
 */
@AndroidEntryPoint(BaseActivity::class)
class ProfileActivity :
    Hilt_ProfileActivity<ActivityProfileBinding, ProfileState, ProfileParcelableState, ProfilePresenter>(),
    ProfileView {

    override fun inflateBinding(): ActivityProfileBinding = ActivityProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.textLogin.setThrottleClickListener { presenter.onLoginClick() }
        binding.buttonExit.setThrottleClickListener { presenter.onExitClick() }
    }

    override fun applyExitAccount() {
        // Authorization is opened before finish(), which takes the profile off the back stack, so
        // Back from authorization does not come back to this screen.
        router.navigateToAuthorization(this)
        finish()
    }

    override fun renderDeleteAccountButton(visible: Boolean) {}

    override fun renderLogin(login: String) {
        binding.textLogin.text = login
    }

    override fun renderPassword(visible: Boolean) {}

    override fun finishActivity() = finish()

    override fun showOnOrderMessage() {
        Toast.makeText(this, R.string.s_profile_on_order, Toast.LENGTH_SHORT).show()
    }

    override fun renderDriverPhoto(uri: Uri) {}
    override fun renderDriverPhotoOnSending(sending: Boolean) {}

    /**
     * groupName is not shown; only four of the five DriverInfo fields reach the screen.
     */
    override fun renderDriverInfo(info: DriverInfo) = with(binding) {
        textDriverName.text = info.driverName
        textCrewCode.text = info.crewCode
        textCallSign.text = info.callSign
        textCarName.text = info.carName
    }

    override fun renderDriverRating(rating: Float) {
        // Locale.ENGLISH keeps a decimal point whatever the device locale, and %.1f rounds to one
        // place: a rating of 4.87 shows as 4.9, and 5 shows as 5.0.
        binding.textRating.text = String.format(Locale.ENGLISH, "%.1f", rating)
    }

    override fun renderDriverChangePhoto(visible: Boolean) {}

    override fun renderDriverPhotoItem(visible: Boolean) {
        // The row is visible only while the state's useDriverPhoto is true.
        binding.textDriverPhoto.isVisible = visible
    }

    override fun renderVerifiedDriverPhoto(visible: Boolean) {}
    override fun renderDriverPhotoEnable(enabled: Boolean) {}

    override fun showLoginDialog(login: String) {
        // The dialog is added under the tag LOGIN_DIALOG, with the s_profile_login string as its
        // title and the whole login as its message.
        router.navigateToMessageDialog(supportFragmentManager, "LOGIN_DIALOG", getString(R.string.s_profile_login), login)
    }

    companion object {
        fun show(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as a service or
            // the application, start this screen.
            context.startActivity(Intent(context, ProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
