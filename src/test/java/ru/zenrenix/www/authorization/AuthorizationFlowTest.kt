/*
 * Drives the authorization screens under Robolectric with no dispatch server running. Each test
 * starts from the package's launch intent, lets the splash hand over to AuthMainActivity, and then
 * works the current navigation destination through its view binding. The before-method marks
 * onboarding done and resets the update dialog, so with no saved login the splash is expected to
 * start AuthMainActivity, which startAuthorization asserts. The idle and currentFragment helpers
 * follow every step that posts work or navigates.
 */
package ru.zenrenix.www.authorization

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.authorization.authlogin.presentation.AuthLoginFragment
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity
import ru.zenrenix.www.authorization.authsms.presentation.AuthSmsFragment
import ru.zenrenix.www.authorization.databinding.FragmentAuthErrorBinding
import ru.zenrenix.www.authorization.databinding.FragmentAuthLoginBinding
import ru.zenrenix.www.authorization.databinding.FragmentAuthSmsBinding
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.splash.presentation.SplashActivity

/**
 * A1, A6, A7 from the launcher: a driver with no saved login is sent from the splash to
 * authorization, which opens on the login sheet; an empty login shows the sheet's error; the SMS
 * retriever's broadcast brings the code into the SMS sheet.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class AuthorizationFlowTest {

    /**
     * A getter evaluated on each access, so it always returns the application of the Robolectric
     * environment built for the running test.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    @Before
    fun driverWithNoSavedLogin() {
        // Runs before every test; no login is saved here, which is the state the first four tests
        // rely on to land on authorization.
        AppPreferenceImpl(application).apply {
            finishOnBoarding()
            resetShowDialogUpdateApplication()
        }
    }

    /**
     * Drains the main looper five times with 20 ms sleeps in between, about 100 ms in all. Work
     * that other threads finish and post back to the main thread during that time is also run. A
     * single drain would miss posts arriving after it.
     */
    private fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Replays a cold start; the !! throws if the package has no launch intent. The splash must be
     * finishing after idling, and its started intent must name AuthMainActivity. That same intent
     * builds the returned activity, so any extras the splash added reach it.
     */
    private fun startAuthorization(): AuthMainActivity {
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        idle()
        assertTrue(splash.isFinishing)
        // Taking the intent off the queue means a later nextStartedActivity sees only starts made
        // after this point.
        val next = shadowOf(application).nextStartedActivity
        assertNotNull(next)
        assertEquals(AuthMainActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AuthMainActivity::class.java, next).setup().get()
        idle()
        return activity
    }

    /**
     * The nav host must exist, or the !! throws. Its child manager's primary navigation fragment
     * is the destination on top, and the result is null if none is set.
     */
    private fun AuthMainActivity.currentFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_auth_fragment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun launcherOpensTheLoginSheetForADriverWithNoSavedLogin() {
        val activity = startAuthorization()
        assertTrue(activity.currentFragment() is AuthLoginFragment)
    }

    @Test
    fun anEmptyLoginShowsTheLoginError() {
        val activity = startAuthorization()
        // Binds to the view the destination already inflated, so clicks and reads act on the live
        // sheet rather than a new copy.
        val sheet = FragmentAuthLoginBinding.bind(activity.currentFragment()!!.requireView())

        // Only the password is filled in, so the click meets an empty login and the check must put
        // its error on the login layout.
        sheet.editPassword.setText("secret")
        sheet.buttonEnter.performClick()
        idle()

        // The error is compared as text; if none was set, toString of null gives a different
        // string and the assertion fails.
        assertEquals("Введите логин", sheet.layoutLogin.error.toString())
    }

    @Test
    fun theSmsRetrieverBroadcastFillsTheCodeIn() {
        val activity = startAuthorization()
        // Reaches the SMS destination directly, with recovery off, instead of through the login
        // sheet, so no server answer is needed.
        Navigation.findNavController(activity, R.id.nav_auth_fragment)
            .navigate(R.id.fragment_auth_sms, bundleOf(AuthSmsFragment.ARGUMENT_RECOVERY to false))
        idle()
        val sheet = FragmentAuthSmsBinding.bind(activity.currentFragment()!!.requireView())

        // Play services broadcast: the message is ready, with the intent that asks for consent.
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        // The broadcast comes from the application itself. Granting it the retriever's send
        // permission lets a receiver that requires this permission of the sender accept it.
        shadowOf(application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        application.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        )
        idle()

        // On the broadcast, the SMS sheet must start the consent intent for a result with request
        // code 0.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        assertEquals(consent.action, request.intent.action)
        assertEquals(0, request.requestCode)

        // The driver allows reading the message.
        shadowOf(activity).receiveResult(
            request.intent,
            Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Ваш код для входа: 4821")
        )
        // Lets the delivered result reach the fragment and update its views.
        idle()

        // The message text ends in four digits, and those digits alone must land in the code
        // field, which must also be shown.
        assertEquals("4821", sheet.editCode.text.toString())
        assertEquals(View.VISIBLE, sheet.editCode.visibility)
    }

    @Test
    fun theConnectionErrorSheetRepeatsAndCloses() {
        val activity = startAuthorization()
        val navController = Navigation.findNavController(activity, R.id.nav_auth_fragment)

        // The error destination is reached by its action from the start destination, without any
        // failed connection.
        navController.navigate(R.id.action_start_to_fragment_error)
        idle()
        assertTrue(activity.currentFragment() is AuthErrorFragment)
        // Repeat must bring back the login sheet.
        FragmentAuthErrorBinding.bind(activity.currentFragment()!!.requireView()).buttonRepeat.performClick()
        idle()
        assertTrue(activity.currentFragment() is AuthLoginFragment)

        // A second visit checks the title and the close button on a freshly created error sheet.
        navController.navigate(R.id.action_start_to_fragment_error)
        idle()
        val sheet = FragmentAuthErrorBinding.bind(activity.currentFragment()!!.requireView())
        assertEquals("Нет связи с сервером", sheet.title.text.toString())
        // No idle follows the click, so closing must finish the activity synchronously for the
        // next assertion to hold.
        sheet.buttonClose.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSavedLoginWhoseServerRefusesTheConnectionGetsTheLoginSheet() {
        // A saved login and password; the connection settings name a port where nothing listens.
        AppPreferenceImpl(application).apply {
            // Saved credentials make authorization try to log in on its own, with no help from the
            // driver.
            login = "1024"
            setPassword("secret")
            serverAddress1 = "127.0.0.1"
            // A ServerSocket bound to port 0 gets a free port and is closed at once by use, so the
            // saved port refuses the connection.
            serverPort1 = java.net.ServerSocket(0).use { it.localPort }.toString()
        }
        val activity = startAuthorization()
        // Polls up to 40 times at about 150 ms each (five 20 ms sleeps in idle plus 50 ms), giving
        // the refusal about 6 s to bring up the login sheet. Once the sheet is there, each
        // remaining round returns at once.
        repeat(40) {
            if (activity.currentFragment() is AuthLoginFragment) return@repeat
            idle()
            Thread.sleep(50)
        }
        assertTrue(activity.currentFragment() is AuthLoginFragment)
    }

    @Test
    fun theTaxiOfficeIsCalledFromTheAuthorizationScreen() {
        val activity = startAuthorization()
        // The phone button is reached through the activity's binding, not a fragment's, and must
        // be shown on the login sheet.
        assertEquals(View.VISIBLE, activity.binding.buttonPhone.visibility)
        activity.binding.buttonPhone.performClick()

        // The click must start a dial intent rather than a call, carrying the number as a tel:
        // URI.
        val dial = shadowOf(application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+70000000000", dial.dataString)
    }
}
