/*
 * Checks that the manifest's launcher entry is SplashActivity, and that once setup() creates,
 * starts and resumes it, its layout is shown and the application's RecordingStatSender has
 * received on_first_run then on_app_run, in that order.
 */
package ru.zenrenix.www.splash.presentation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.zenrenix.www.analytics.RecordingStatSender
import ru.zenrenix.www.core.presentation.TMApplication

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherOpensSplashAndSendsStartEvents() {
        val application = RuntimeEnvironment.getApplication()
        assertTrue(application is TMApplication)
        // The launch intent comes from the manifest Robolectric loads; !! fails the test if none
        // is declared.
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

        assertTrue(activity.binding.root.isShown)
        val sender = activity.statSender as RecordingStatSender
        assertEquals(listOf("on_first_run", "on_app_run"), sender.events.map { it.name })
    }
}
