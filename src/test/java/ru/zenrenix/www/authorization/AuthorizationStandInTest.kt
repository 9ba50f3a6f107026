package ru.zenrenix.www.authorization

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.Socket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Network.Packet
import ru.zenrenix.www.authorization.authlogin.presentation.AuthLoginFragment
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity
import ru.zenrenix.www.authorization.authresult.AuthResultFragment
import ru.zenrenix.www.authorization.authsms.presentation.AuthSmsFragment
import ru.zenrenix.www.authorization.databinding.FragmentAuthLoginBinding
import ru.zenrenix.www.authorization.databinding.FragmentAuthResultBinding
import ru.zenrenix.www.authorization.databinding.FragmentAuthSettingsBinding
import ru.zenrenix.www.authorization.databinding.FragmentAuthSmsBinding
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.splash.presentation.SplashActivity
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.ui.MessageErrorAuth

/**
 * A1, A3, A5-A11 from the launcher against the dispatch-server stand-in, started on a free port
 * with stubs/data/driver.json; the connection settings point at it.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class AuthorizationStandInTest {

    private val application get() = RuntimeEnvironment.getApplication()
    /**
     * Loaded from a path relative to the test's working directory. The loaded value is left
     * unchanged, so tests rebuild server.state from it with copy.
     */
    private val data = DriverState.load(File("stubs/data/driver.json"))
    private val server = DispatchServerStandIn(data).start()
    /**
     * Created on first use, then shared by the setup and the assertions of the same test.
     */
    private val appPreference by lazy { AppPreferenceImpl(application) }

    @Before
    fun pointTheConnectionSettingsAtTheStandIn() {
        // The models subscribe to the network's answers on the io scheduler: here at once, so an
        // answer of the stand-in on 127.0.0.1 cannot come before the subscription.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Only the first address and port are set; tests that need a dead port overwrite
        // serverPort1 afterwards.
        appPreference.apply {
            finishOnBoarding()
            resetShowDialogUpdateApplication()
            serverAddress1 = "127.0.0.1"
            serverPort1 = server.port.toString()
        }
    }

    /**
     * Set only by logInToTheMainScreen; tearDown destroys its service when one is present.
     */
    private var loggedIn: LoggedIn? = null

    /** The main screen reads its database on the io scheduler, and its user source is this app's. */
    private fun logInToTheMainScreen() {
        // Passing null restores the default io scheduler, undoing the trampoline set before the
        // test, so the main screen's io work runs off the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(null)
        forgetUserSource()
        loggedIn = logInFromTheLauncher(server)
    }

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
        RxJavaPlugins.reset()
    }

    private fun waitFor(what: String, condition: () -> Boolean) =
        assertTrue("no $what; the stand-in got ${server.receivedCommands}", ru.zenrenix.www.waitFor(condition))

    /**
     * Puts the optional Uri on the launcher intent, as an app link would. It then waits for the
     * splash to finish and returns the splash's started intent, taking it off the queue.
     */
    private fun launch(data: Uri? = null): Intent {
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        data?.let { launch.data = it }
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        waitFor("next screen") { splash.isFinishing }
        return shadowOf(application).nextStartedActivity
    }

    /**
     * Requires the splash to choose AuthMainActivity and builds it from that intent, so link data
     * and extras pass on. Callers then wait themselves for the sheet they need.
     */
    private fun startAuthorization(data: Uri? = null): AuthMainActivity {
        val next = launch(data)
        assertEquals(AuthMainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(AuthMainActivity::class.java, next).setup().get()
    }

    private fun AuthMainActivity.currentFragment() =
        supportFragmentManager.findFragmentById(R.id.nav_auth_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Throws if no destination is current; otherwise binds the current sheet's live views.
     */
    private fun AuthMainActivity.loginSheet() = FragmentAuthLoginBinding.bind(currentFragment()!!.requireView())

    /**
     * Peeks without consuming, so the intent stays queued. A test that calls launch afterwards
     * must first remove it with nextStartedActivity.
     */
    private fun waitForMainActivity() = waitFor("main screen") {
        shadowOf(application).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name
    }

    /**
     * Returns the sheet so a refusal can be awaited on it, as in logIn(...).waitForError(...).
     */
    private fun AuthMainActivity.logIn(login: String, password: String): FragmentAuthLoginBinding {
        val sheet = loginSheet()
        sheet.editLogin.setText(login)
        sheet.editPassword.setText(password)
        sheet.buttonEnter.performClick()
        return sheet
    }

    /**
     * The message must be both shown and equal to the resolved string; a visible field still
     * holding other text does not count.
     */
    private fun FragmentAuthLoginBinding.waitForError(textId: Int) {
        val text = application.getString(textId)
        waitFor("error \"$text\"") { textError.visibility == View.VISIBLE && textError.text.toString() == text }
    }

    private fun passwordLogins() {
        server.state = data.copy(authSettings = data.authSettings.copy(useAuthSms = false))
    }

    @Test
    fun aLoggedInDriverGoesFromTheSplashToTheMainScreen() {
        // A saved login with a recorded successful authorization lets the splash skip
        // authorization altogether.
        appPreference.apply {
            login = "driver1"
            setPassword("secret")
            setSuccessAuthorization(true)
        }
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun loginAndPasswordOpenTheMainScreen() {
        passwordLogins()
        val activity = startAuthorization()
        activity.logIn("driver1", "secret")

        waitForMainActivity()
        assertTrue(activity.isFinishing)
        // The login must have saved this flag, which the first test shows is what sends a later
        // start straight to the main screen.
        assertTrue(appPreference.wasSuccessAuthorization())
    }

    @Test
    fun aWrongPasswordShowsItsMessage() {
        passwordLogins()
        val activity = startAuthorization()
        activity.logIn("driver1", "wrong").waitForError(R.string.s_auth_login_error_incorrect_login_or_pass)
        // The refused password is not kept: the stored password reads as 0.
        assertEquals(0, appPreference.password)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun backOnTheLoginSheetLeavesAndTheSheetOpenedAgainTellsNoRefusalOfBefore() {
        passwordLogins()
        val activity = startAuthorization()
        activity.logIn("driver1", "wrong").waitForError(R.string.s_auth_login_error_incorrect_login_or_pass)
        // Back on the first sheet must leave the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)

        val again = startAuthorization()
        waitFor("login sheet") { again.currentFragment() is AuthLoginFragment }
        // Runs pending main-thread posts, so an error carried over from the earlier refusal would
        // already be shown when visibility is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, again.loginSheet().textError.visibility)
    }

    @Test
    fun aSavedLoginTheServerRefusesGetsTheLoginSheetWithItsMessage() {
        passwordLogins()
        appPreference.apply {
            login = "driver1"
            setPassword("changed")
        }
        val activity = startAuthorization()
        waitFor("login sheet") { activity.currentFragment() is AuthLoginFragment }
        activity.loginSheet().waitForError(R.string.s_auth_login_error_incorrect_login_or_pass)
        activity.logIn("driver1", "secret")
        waitForMainActivity()
    }

    @Test
    fun aLinkWhosePasswordTheServerRefusesLeavesTheLoginSheetToTheDriver() {
        passwordLogins()
        // commit stores the flag synchronously, before launch starts the splash.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("auth_before_start", true).commit()
        // The server answers once the login sheet is up, as over a slow link.
        server.close()
        val activity = startAuthorization(Uri.parse("https://link.example/connect?address=127.0.0.1&port=${server.port}&login=driver1&passwordHash=0bad"))
        waitFor("login sheet") { activity.currentFragment() is AuthLoginFragment }
        DispatchServerStandIn(server.state, server.port).start().use {
            Network.getInstance().resumeNetwork()
            val sheet = activity.loginSheet()
            sheet.waitForError(R.string.s_auth_login_error_incorrect_login_or_pass)
            // The link's hash is refused, yet the enter button must stay enabled so the driver can
            // log in by hand.
            assertTrue(sheet.buttonEnter.isEnabled)
            activity.logIn("driver1", "secret")
            waitForMainActivity()
        }
    }

    @Test
    fun repeatOverTheMainScreenSendsTheLoginAgain() {
        logInToTheMainScreen()
        // Kept so the accepted state can be restored before Repeat.
        val accepted = server.state
        // The password changes at the server: the login sent when the link comes back is refused.
        server.state = accepted.copy(logins = accepted.logins.map { it.copy(passwordHash = "changed".hashCode()) })
        // Dropping the connections makes the app connect again and send its login. That login is
        // now refused, and the refusal must start MessageErrorAuth.
        server.dropConnections()
        waitFor("message") { shadowOf(application).peekNextStartedActivity()?.component?.className == MessageErrorAuth::class.java.name }
        val message = Robolectric.buildActivity(MessageErrorAuth::class.java, shadowOf(application).nextStartedActivity).setup().get()
        // The accepted state is restored before Repeat, so the login Repeat sends succeeds and the
        // network becomes authorized.
        server.state = accepted
        message.findViewById<View>(R.id.button_repeat).performClick()
        waitFor("login") { Network.getInstance().isAuthorized }
    }

    @Test
    fun aDriverLoggedInOnAnotherDeviceIsToldOfItAndLogsInAgain() {
        logInToTheMainScreen()
        // Another device logs in as driver1: the main screen goes back to the start.
        Socket("127.0.0.1", server.port).use { other ->
            other.getOutputStream().write(Packet(Commands.AUTH, Commands.CHARSET).putString("driver1").putString("")
                .putInt("secret".hashCode()).putString("").putInt(0).toBytes())
            // The packet carries driver1 and the hash of its password, as a second client would
            // send them. While this socket is open, the app must start the splash again.
            waitFor("restart") { shadowOf(application).peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }
        }
        // Removes the splash intent from the queue, so launch then reads the intent its own splash
        // started.
        shadowOf(application).nextStartedActivity
        val activity = startAuthorization()
        waitFor("login sheet") { activity.currentFragment() is AuthLoginFragment }
        // The new authorization sheet must show the collision message before the driver logs in
        // again.
        activity.loginSheet().waitForError(R.string.s_auth_login_error_collision)
        activity.logIn("driver1", "secret")
        waitForMainActivity()
        // Logged in again, the next start opens the main screen.
        shadowOf(application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun aDuplicateDriverShowsItsMessage() {
        passwordLogins()
        val activity = startAuthorization()
        activity.logIn("twin", "secret").waitForError(R.string.s_auth_login_error_collision)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aLinkWithConnectionSettingsFillsThemAndAuthorizationLogsIn() {
        val link = Uri.parse("https://link.example/connect?address=127.0.0.1&port=${server.port}&login=driver1&passwordHash=5ebe2294")
        // A different port is saved first, so the port assertion below proves the link overwrote
        // it.
        appPreference.serverPort1 = "1"
        // With the candidate sign-up on (use_candidate) a link logs in only when authorization comes before the start.
        PreferenceManager.getDefaultSharedPreferences(application).edit().putBoolean("auth_before_start", true).commit()
        val next = launch(link)

        assertEquals("127.0.0.1", appPreference.serverAddress1)
        assertEquals(server.port.toString(), appPreference.serverPort1)
        assertEquals("driver1", appPreference.login)
        // A password taken from the link must have been stored.
        assertTrue(!appPreference.isEmptyNewPassword)
        assertEquals(AuthMainActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(AuthMainActivity::class.java, next).setup().get()
        // The screen connects to the link's server and logs in without the driver's help.
        waitForMainActivity()
        // The automatic login must have closed the authorization screen.
        assertTrue(activity.isFinishing)
    }

    private fun AuthMainActivity.smsSheet(phone: String, recovery: Boolean): FragmentAuthSmsBinding {
        val login = loginSheet()
        waitFor("server's settings") {
            login.layoutLogin.hint.toString() == application.getString(R.string.s_auth_login_phone_hint) &&
                login.textPasswordRecovery.visibility == View.VISIBLE
        }
        login.editLogin.setText(phone)
        if (recovery) login.textPasswordRecovery.performClick() else login.buttonEnter.performClick()
        waitFor("SMS sheet") { currentFragment() is AuthSmsFragment }
        waitFor("code sent") { ShadowToast.getTextOfLatestToast() == application.getString(R.string.s_auth_sms_success) }
        val sheet = FragmentAuthSmsBinding.bind(currentFragment()!!.requireView())
        sheet.editCode.setText(data.authSettings.smsCode)
        assertTrue(sheet.buttonConfirm.isEnabled)
        sheet.buttonConfirm.performClick()
        return sheet
    }

    @Test
    fun anSmsCodeLogsInAndOpensTheMainScreen() {
        val activity = startAuthorization()
        activity.smsSheet("79990000003", recovery = false)

        waitForMainActivity()
        assertTrue(activity.isFinishing)
        // Consumed so the assertion below can show that no second start follows.
        shadowOf(application).nextStartedActivity
        // The sheet logs in with the credentials the code gave; the main screen opens only once.
        waitFor("login") { appPreference.wasSuccessAuthorization() }
        ShadowLooper.idleMainLooper()
        // With the login saved and pending posts run, nothing else is queued, so the main screen
        // was started only once.
        assertEquals(null, shadowOf(application).nextStartedActivity)
        assertEquals("1003", appPreference.login)
        assertEquals(data.authSettings.smsPassword.hashCode(), appPreference.password)
    }

    @Test
    fun passwordRecoveryShowsTheNewCredentials() {
        val activity = startAuthorization()
        activity.smsSheet("79990000003", recovery = true)

        waitFor("result sheet") { activity.currentFragment() is AuthResultFragment }
        val sheet = FragmentAuthResultBinding.bind(activity.currentFragment()!!.requireView())
        assertEquals("Ваш логин: 1003", sheet.textLogin.text.toString())
        assertEquals("Ваш новый пароль: ${data.authSettings.smsPassword}", sheet.textPassword.text.toString())
        // The driver stays on the new credentials while the app logs in with them.
        waitFor("login") { appPreference.wasSuccessAuthorization() }
        ShadowLooper.idleMainLooper()
        // The background login succeeds without starting another screen or leaving the result
        // sheet.
        assertEquals(null, shadowOf(application).nextStartedActivity)
        assertTrue(activity.currentFragment() is AuthResultFragment)

        // "Войти" opens the main screen, as a confirmed SMS login does.
        sheet.buttonEnter.performClick()
        waitForMainActivity()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSettingsSheetConnectsToTheServerItNames() {
        passwordLogins()
        // Nothing listens at the saved port.
        appPreference.serverPort1 = java.net.ServerSocket(0).use { it.localPort }.toString()
        val activity = startAuthorization()
        waitFor("login sheet") { activity.currentFragment() is AuthLoginFragment }
        val network = Network.getInstance()
        // A one-minute reconnect delay keeps the network from retrying on its own. Each attempt
        // here therefore comes from resumeNetwork or from the settings sheet.
        network.setReconnectDelay(60_000)

        // The link tries again and is refused while the settings sheet is shown: the error sheet.
        activity.binding.buttonSettings.performClick()
        waitFor("settings sheet") { activity.currentFragment() is AuthSettingsFragment }
        // The attempt made now is refused while the settings sheet is up, and it must replace that
        // sheet with the error sheet.
        network.resumeNetwork()
        waitFor("error sheet") { activity.currentFragment() is AuthErrorFragment }

        // The stand-in's port: its authorization settings end the wait on the login sheet.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU))
        waitFor("settings sheet") { activity.currentFragment() is AuthSettingsFragment }
        val sheet = FragmentAuthSettingsBinding.bind(activity.currentFragment()!!.requireView())
        sheet.editPort.setText(server.port.toString())
        sheet.buttonConnect.performClick()
        waitFor("the stand-in's settings") {
            activity.currentFragment() is AuthLoginFragment && activity.binding.progressBar.visibility == View.GONE &&
                activity.binding.fragmentContainer.visibility == View.VISIBLE &&
                activity.loginSheet().textPasswordRecovery.visibility == View.VISIBLE
        }
        // The port typed into the settings sheet must be the one saved.
        assertEquals(server.port.toString(), appPreference.serverPort1)

        // A connection worked and the password was refused: a port where nothing listens is a new
        // link, and its refusal shows the error sheet, from which the settings mend the port.
        activity.logIn("driver1", "wrong").waitForError(R.string.s_auth_login_error_incorrect_login_or_pass)
        activity.binding.buttonSettings.performClick()
        waitFor("settings sheet") { activity.currentFragment() is AuthSettingsFragment }
        FragmentAuthSettingsBinding.bind(activity.currentFragment()!!.requireView()).apply {
            // Another freed port, where nothing listens, replaces the working one.
            editPort.setText(java.net.ServerSocket(0).use { it.localPort }.toString())
            buttonConnect.performClick()
        }
        waitFor("error sheet") {
            activity.currentFragment() is AuthErrorFragment && activity.binding.progressBar.visibility == View.GONE &&
                activity.binding.fragmentContainer.visibility == View.VISIBLE
        }
        // A moment later, past the button's throttle.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        activity.binding.buttonSettings.performClick()
        waitFor("settings sheet") { activity.currentFragment() is AuthSettingsFragment && activity.binding.fragmentContainer.visibility == View.VISIBLE }
        FragmentAuthSettingsBinding.bind(activity.currentFragment()!!.requireView()).apply {
            editPort.setText(server.port.toString())
            buttonConnect.performClick()
        }
        waitFor("login sheet") {
            activity.currentFragment() is AuthLoginFragment && activity.binding.progressBar.visibility == View.GONE &&
                activity.binding.fragmentContainer.visibility == View.VISIBLE
        }
        activity.logIn("driver1", "secret")
        waitForMainActivity()
    }

    @Test
    fun aWrongNumberOnTheSmsSheetLeavesOneLoginSheetThatBackLeaves() {
        val activity = startAuthorization()
        val login = activity.loginSheet()
        waitFor("server's settings") { login.layoutLogin.hint.toString() == application.getString(R.string.s_auth_login_phone_hint) }
        login.editLogin.setText("79990000003")
        login.buttonEnter.performClick()
        waitFor("SMS sheet") { activity.currentFragment() is AuthSmsFragment }
        // Wrong number must pop the SMS sheet rather than push a second login sheet, so one back
        // press then finishes the activity.
        FragmentAuthSmsBinding.bind(activity.currentFragment()!!.requireView()).textWrongNumber.performClick()
        waitFor("login sheet") { activity.currentFragment() is AuthLoginFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
