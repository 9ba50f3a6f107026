/*
 * Uses AccountScreens to check that a login refused while the main screen is open starts
 * MessageErrorAuth. The message must show Repeat and Settings, hide Close, and finish when Repeat
 * is clicked.
 */
package ru.zenrenix.www.authorization

import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.R
import ru.zenrenix.www.account.AccountScreens
import ru.zenrenix.www.ui.MessageErrorAuth

/**
 * A10 and the link's state: while the driver is on the main screen, a login the server refuses
 * (the password changed) is told over it by ui.MessageErrorAuth with Repeat and Settings, and Repeat
 * closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MessageErrorAuthTest {

    /**
     * Built anew for each test instance and closed after every test by tearDown.
     */
    private val screens = AccountScreens()

    @After
    fun tearDown() = screens.close()

    @Test
    fun refusedLoginOnTheMainScreenIsToldOverIt() {
        // Every login's password hash is replaced before the screens open, so the login the main
        // screen sends is refused.
        screens.server.state = screens.server.state.copy(
            logins = screens.server.state.logins.map { it.copy(passwordHash = "changed".hashCode()) }
        )
        screens.open()

        assertTrue(screens.waitFor { shadowOf(screens.application).peekNextStartedActivity() != null })
        // The first started activity is taken off the queue and must be the message.
        val intent = shadowOf(screens.application).nextStartedActivity
        assertEquals(MessageErrorAuth::class.java.name, intent.component!!.className)

        // Built from the started intent so the message gets whatever extras the main screen put in
        // it.
        val message = Robolectric.buildActivity(MessageErrorAuth::class.java, intent).setup().get()
        assertEquals("Ошибка авторизации", message.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, message.findViewById<View>(R.id.button_repeat).visibility)
        assertEquals(View.VISIBLE, message.findViewById<View>(R.id.button_settings).visibility)
        assertEquals(View.GONE, message.findViewById<View>(R.id.button_close).visibility)

        message.findViewById<View>(R.id.button_repeat).performClick()
        // Runs pending posts so the click's effect is applied before the finishing check.
        ShadowLooper.idleMainLooper()
        assertTrue(message.isFinishing)
    }
}
