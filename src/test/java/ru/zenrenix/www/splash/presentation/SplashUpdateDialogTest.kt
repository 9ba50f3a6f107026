/*
 * Serves a page from a local HttpServer that embeds the version string 9.9.9 and points the app's
 * market_url_prefix preference at it. It then launches the splash screen for a driver past the
 * onboarding, so the splash reads the page and offers the update. Each test clicks one of the
 * dialog's buttons. The positive button starts a view intent for the store URL built from the
 * package name and leaves the splash open. The negative button clears showDialogUpdateApplication
 * and finishes the splash, while the neutral one finishes it with the flag still set.
 */
package ru.zenrenix.www.splash.presentation

import android.content.DialogInterface
import android.content.Intent
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl

/**
 * A2: the store page (a plain page on 127.0.0.1) names a newer version than the app's, the splash
 * offers the update, and each of the dialog's three buttons does what SplashPresenter says.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class SplashUpdateDialogTest {

    private lateinit var server: HttpServer
    private val application get() = RuntimeEnvironment.getApplication()
    private val appPreference by lazy { AppPreferenceImpl(application) }

    @Before
    fun startStorePage() {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // prefix is written.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/store") { exchange ->
            val body = "<html><body><script>data = [[[\"9.9.9\"]]]</script></body></html>".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // commit() writes synchronously, so the prefix is stored before any test launches the
        // splash.
        PreferenceManager.getDefaultSharedPreferences(application).edit()
            .putString("market_url_prefix", "http://127.0.0.1:${server.address.port}/store?id=")
            .commit()
        // A driver who has seen the onboarding and never logged in.
        appPreference.finishOnBoarding()
    }

    @After
    fun stopStorePage() {
        server.stop(0)
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s in all. Each pass runs the main looper's
     * posted work first, so a dialog shown once the page arrives is found by getLatestDialog, and
     * the first AlertDialog seen is returned together with the activity.
     */
    private fun launchAndWaitForDialog(): Pair<SplashActivity, AlertDialog> {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { return activity to it }
            Thread.sleep(50)
        }
        throw AssertionError("no update dialog")
    }

    @Test
    fun updateOpensTheStorePage() {
        val (activity, dialog) = launchAndWaitForDialog()
        assertEquals("Обновить", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val started = shadowOf(application).nextStartedActivity
        assertNotNull(started)
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The opened URL is the fixed store address with the package name, not the local prefix
        // the version check used.
        assertEquals("https://play.google.com/store/apps/details?id=${application.packageName}", started.dataString)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun dontAskAgainStopsTheOfferAndGoesOn() {
        val (activity, dialog) = launchAndWaitForDialog()
        assertEquals("Больше не спрашивать", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(appPreference.showDialogUpdateApplication)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipGoesOnAndAsksNextTime() {
        val (activity, dialog) = launchAndWaitForDialog()
        assertEquals("Пропустить", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(appPreference.showDialogUpdateApplication)
        assertTrue(activity.isFinishing)
    }
}
