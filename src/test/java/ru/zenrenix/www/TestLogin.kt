package ru.zenrenix.www

import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.authorization.authmain.presentation.AuthMainActivity
import ru.zenrenix.www.authorization.databinding.FragmentAuthLoginBinding
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.splash.presentation.SplashActivity
import ru.zenrenix.www.stubs.DispatchServerStandIn

/** The main screen a new driver reaches, and the service it starts. */
class LoggedIn(val activity: MainActivity, val service: ServiceController<TMService>)

/**
 * As a new driver: the app started from the launcher with its connection settings pointed at [server], the
 * login and password typed on the authorization screen, then the main screen it opens.
 */
fun logInFromTheLauncher(server: DispatchServerStandIn, login: String = "driver1", password: String = "secret"): LoggedIn {
    val application = RuntimeEnvironment.getApplication()
    server.state = server.state.copy(authSettings = server.state.authSettings.copy(useAuthSms = false))
    AppPreferenceImpl(application).apply {
        finishOnBoarding()
        resetShowDialogUpdateApplication()
        serverAddress1 = "127.0.0.1"
        serverPort1 = server.port.toString()
    }
    val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
    val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
    waitFor { splash.isFinishing }
    val authController = Robolectric.buildActivity(AuthMainActivity::class.java, shadowOf(application).nextStartedActivity).setup()
    val auth = authController.get()
    val sheet = auth.supportFragmentManager.findFragmentById(R.id.nav_auth_fragment)!!.childFragmentManager.primaryNavigationFragment
    FragmentAuthLoginBinding.bind(sheet!!.requireView()).apply {
        editLogin.setText(login)
        editPassword.setText(password)
        buttonEnter.performClick()
    }
    waitFor { shadowOf(application).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    val main = shadowOf(application).nextStartedActivity
    assertEquals(MainActivity::class.java.name, main.component?.className)
    // The authorization screen finished: it is destroyed, as on a device.
    authController.pause().stop().destroy()
    val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    return LoggedIn(activity, Robolectric.buildService(TMService::class.java, shadowOf(application).nextStartedService).create())
}
