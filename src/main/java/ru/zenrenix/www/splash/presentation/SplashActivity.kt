/*
 * Entry activity that shows the splash screen, reads a connection-settings deep link, sends start
 * analytics events, and then hands off to onboarding, the driver manual, authorization or the main
 * screen as the presenter decides. A dynamic link is resolved first, asynchronously, and the
 * intent's plain data URI is used when none arrives. The update dialog's answer comes back through
 * a fragment result keyed by the same request code the dialog is opened with. Every navigation
 * target finishes this activity so the splash screen does not stay in the back stack.
 */
package ru.zenrenix.www.splash.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.databinding.ActivitySplashBinding
import ru.zenrenix.www.splash.domain.SplashState

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding, SplashState, SplashParcelableState, SplashPresenter>(),
    SplashView {

    companion object {
        /**
         * The flags start a new task and clear any existing one, so the splash screen becomes the
         * only activity and no transition animation plays.
         */
        fun show(context: Context) {
            val intent = Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

            context.startActivity(intent)
        }
    }

    override fun inflateBinding(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait; tablets keep whatever orientation they are in.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Registered in onCreate so the dialog's answer is still delivered after the activity is
        // recreated. The request code must match the one used in showUpdateApplicationDialog, and
        // a bundle without a MessageDialogResult is ignored.
        supportFragmentManager.setFragmentResultListener("UPDATE_APPLICATION_DIALOG_REQUEST_CODE", this) { _, bundle ->
            (bundle.get("MESSAGE_DIALOG_RESULT") as? MessageDialogResult)?.let {
                presenter.onUpdateApplicationDialogResult(it)
            }
        }

        try {
            // The listener runs later. A failed lookup or one with no link falls back to the
            // launching intent's data URI, and when neither exists the presenter is not called.
            intent?.let { intent ->
                FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnCompleteListener { dynamicLinkData ->
                        val dynamicLink = if (dynamicLinkData.isSuccessful) dynamicLinkData.result?.link else null

                        (dynamicLink ?: this@SplashActivity.intent.data)?.let { deepLink ->
                            presenter.onConnectionSettingsDeepLink(
                                parseConnectionSettingsDeepLink(deepLink)
                            )
                        }
                    }
            }
        } catch (ignored: Throwable) {
            // Used only if the dynamic-link call itself throws synchronously; the intent's data
            // URI is then parsed directly.
            intent?.data?.let { presenter.onConnectionSettingsDeepLink(parseConnectionSettingsDeepLink(it)) }
        }

        sendStartEvents()
    }

    override fun showUpdateApplicationDialog() {
        val title = getString(R.string.attention)
        val text = getString(R.string.s_need_update_application)
        val positiveButtonsText = getString(R.string.s_update)
        val negativeButtonsText = getString(R.string.s_dont_ask_again)
        val neutralButtonText = getString(R.string.s_skip)

        // isClosable is false, so the user has to choose Update, Don't ask again or Skip; the
        // choice arrives at the listener registered in onCreate.
        router.navigateToMessageDialog(
            fragmentManager = supportFragmentManager,
            requestCode = "UPDATE_APPLICATION_DIALOG_REQUEST_CODE",
            title = title,
            text = text,
            positiveButtonText = positiveButtonsText,
            negativeButtonText = negativeButtonsText,
            neutralButtonText = neutralButtonText,
            isClosable = false
        )
    }

    override fun showGooglePlay() {
        router.openLink(this, "https://play.google.com/store/apps/details?id=$packageName")
    }

    override fun showOnBoarding() {
        router.navigateToOnBoarding(this)
        finish()
    }

    override fun showDriverManual() {
        router.navigateToDriverManual(this)
        finish()
    }

    override fun showAuthorization() {
        router.navigateToAuthorization(this)
        finish()
    }

    override fun showMainActivity() {
        router.navigateToMainActivity(this)
        finish()
    }

    private fun sendStartEvents() {
        // on_first_run is sent only while the preference flag is unset, and the flag is set first.
        // on_app_run is sent at every creation.
        if (!appPreference.isFirstRunEventSend) {
            appPreference.setFirstRunEventSend()
            sendStatEvent(EventModel("on_first_run"))
        }

        sendStatEvent(EventModel("on_app_run"))
    }
}
