/*
 * Runs the app under Robolectric. It starts a local dispatch server loaded from driver.json,
 * points the stored server address and port at it, and opens the launcher activity. Each activity
 * that the previous one starts is built, given time to settle, and described by its fragments and
 * visible texts, up to a fixed number of screens. The last screen is drawn to a PNG and the server
 * is closed.
 */
package ru.zenrenix.www

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * The program's start (README): opens the app from its launcher as Android would, follows the
 * activities it starts by itself, prints what each shows and saves the last screen as a PNG
 * (target/screen.png). Run with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        // The dispatch-server stand-in, which the connection settings point the app at.
        val dispatchServer = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
        println("dispatch server stand-in: 127.0.0.1:${dispatchServer.port}")
        // These settings are saved before any activity starts, so the app's first connection
        // already goes to the local server.
        AppPreferenceImpl(application).apply {
            serverAddress1 = "127.0.0.1"
            serverPort1 = dispatchServer.port.toString()
        }
        var intent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        var activity: Activity? = null
        repeat(MAX_SCREENS) {
            // Once no further activity has been started, the remaining rounds do nothing, so at
            // most five screens are followed.
            val next = intent ?: return@repeat
            val activityClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // setup() takes the activity through create, start, resume and visible.
            activity = Robolectric.buildActivity(activityClass, next).setup().get()
            idle()
            describe(activity!!)
            // nextStartedActivity consumes the intent, so each started activity is followed only
            // once.
            intent = shadowOf(application).nextStartedActivity
        }
        activity?.let { savePng(it, File("target/screen.png")) }
        dispatchServer.close()
    }

    private fun idle() {
        // Ten rounds of 100 ms give background work about a second of real time, and each round
        // then runs whatever that work posted to the main looper.
        repeat(IDLE_ROUNDS) {
            Thread.sleep(IDLE_PAUSE_MS)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun describe(activity: Activity) {
        println("activity: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach {
            println("  fragment: ${it.javaClass.name}")
        }
        texts(activity.window.decorView).forEach { println("  text: $it") }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree. Blank texts are dropped, and the rest come in
        // depth-first order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        // The decor view is measured and laid out at exactly 480 by 800 before drawing, so the PNG
        // has that size whatever the test window was.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, WIDTH, HEIGHT)
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.path}")
    }

    private companion object {
        const val MAX_SCREENS = 5
        const val IDLE_ROUNDS = 10
        const val IDLE_PAUSE_MS = 100L
        const val WIDTH = 480
        const val HEIGHT = 800
    }
}
