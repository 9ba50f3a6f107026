/*
 * Logs a driver in from the launcher against a DispatchServerStandIn loaded from the driver file.
 * It then checks how chat and system messages are delivered, notified and shown, using the shadow
 * notification manager, media player shadows and the main screen's fragments. A test changes what
 * the server sends by replacing server.state, and dropConnections forces a new login that receives
 * it. The helpers read a notification's text by type, the fragment in the main container, the
 * chat's incoming texts and a RecyclerView's laid-out rows. loggedIn holds the latest login so
 * tearDown can destroy its service before the server closes.
 */
package ru.zenrenix.www.systemmessage

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.media.RingtoneManager
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.zenrenix.www.LoggedIn
import ru.zenrenix.www.R
import ru.zenrenix.www.chat.chatlist.presentation.ChatFragment
import ru.zenrenix.www.chat.chatlist.presentation.adapter.ChatIncomingMessageItem
import ru.zenrenix.www.clickNotification
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.forgetUserSource
import ru.zenrenix.www.logInFromTheLauncher
import ru.zenrenix.www.mainactivity.presentation.MainActivity
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState
import ru.zenrenix.www.stubs.StandInChatMessage
import ru.zenrenix.www.stubs.StandInPhotoInspection
import ru.zenrenix.www.stubs.StandInSystemMessage
import ru.zenrenix.www.systemmessage.messagelist.presentation.SystemMessagesFragment
import ru.zenrenix.www.waitFor

/**
 * C1, C3, C6 for a driver who has just typed his login: of the two dispatcher's chat messages and
 * the two system messages the stand-in sends together after it, each is reported delivered (a
 * system message once kept) and notified in turn, the dispatcher's sound as the driver chose, and
 * the chat notification's click opens the dispatcher's chat on the main screen with both. A chat or
 * system-message click once the driver left the main screen opens its screen over the home screen
 * of a main screen made anew, off shift and on, and Back returns to it. The next login brings
 * only the messages not delivered yet; a service made anew does not notify those it notified again.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationsTest {

    /**
     * This init block comes before the property initializers, and Kotlin runs them in declaration
     * order, so forgetUserSource is called before the server starts.
     */
    init {
        forgetUserSource()
    }

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    /**
     * Set as soon as a test logs in, so tearDown can destroy that service; it stays null if a test
     * fails before the login.
     */
    private var loggedIn: LoggedIn? = null

    @After
    fun tearDown() {
        loggedIn?.service?.destroy()
        server.close()
    }

    /**
     * Looks up the posted notification by the type's id, so a later notification of the same type
     * replaces the earlier text. Gives null when none is posted or it has no text.
     */
    private fun text(type: NotificationType) = shadowOf(application.getSystemService(NotificationManager::class.java))
        .getNotification(type.id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /**
     * Pending fragment transactions run first, so a fragment just committed by a click or an
     * intent is found in main_container.
     */
    private fun MainActivity.screen() = supportFragmentManager.run { executePendingTransactions(); findFragmentById(R.id.main_container) }

    /**
     * Reads the adapter's current list rather than views, so no layout is needed, and keeps only
     * incoming items in list order.
     */
    private fun ChatFragment.incoming() = (binding.recyclerview.adapter as MultiHolderAdapter<*, *>).currentList
        .filterIsInstance<ChatIncomingMessageItem>().map { it.text.toString() }

    /**
     * A RecyclerView makes no child views until it is measured and laid out, so only rows laid out
     * within the 1000 by 2000 box are returned.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(0, 0)
        layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.text_message).text.toString() }
    }

    @Test
    fun messagesThatComeTogetherAreEachDeliveredNotifiedAndShown() {
        // Granted before the login, so the app may post notifications from the start.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both the driver's chosen sound and the default notification sound get a media info of
        // 1000 ms with no preparation delay, since a ShadowMediaPlayer needs one for each data
        // source it is given.
        val sound = DataSource.toDataSource(application, Uri.parse("content://media/external/audio/media/5"))
        listOf(sound, DataSource.toDataSource(application, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)))
            .forEach { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(1000, 0)) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player created from now on is collected, so the chosen sound can be looked for
        // among them.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        AppPreferenceImpl(application).messageSound = "content://media/external/audio/media/5"
        // Adds chat message 2 and system message 8 to those of the driver file, so two of each are
        // sent after the login.
        server.state = server.state.copy(
            chat = server.state.chat + StandInChatMessage(2, 1, "Диспетчер", text = "Заберите путевой лист"),
            systemMessages = server.state.systemMessages + StandInSystemMessage(8, "Диспетчерская", "Стоянка закрыта")
        )
        val activity = logInFromTheLauncher(server).also { loggedIn = it }.activity

        // Waits until the server holds state 3 for all four message ids and each notification type
        // shows the later message of its type.
        assertTrue(waitFor {
            listOf(1, 2, 7, 8).all { server.state.messageStates[it] == 3 } &&
                text(NotificationType.CHAT) == "Заберите путевой лист" && text(NotificationType.SYSTEM_MESSAGE) == "Стоянка закрыта"
        })
        // Passes once any created player was given the chosen sound's data source.
        assertTrue(waitFor { players.any { it.dataSource == sound } })

        // The click's intent reaches the running activity as a new intent, just as a notification
        // click does while the activity is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, clickNotification(NotificationType.CHAT))
        val chat = activity.screen() as ChatFragment
        assertEquals("Диспетчер", chat.binding.toolbar.title.toString())
        // Waits for both incoming items, then checks that the older one comes first.
        assertTrue(waitFor { chat.incoming().size == 2 })
        assertEquals(listOf("Добрый день!", "Заберите путевой лист"), chat.incoming())
    }

    @Test
    fun aServiceMadeAnewDoesNotNotifyTheMessagesAgain() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val first = logInFromTheLauncher(server).also { loggedIn = it }
        assertTrue(waitFor { text(NotificationType.CHAT) == "Добрый день!" })
        // Cancelling clears the text, so only a notification posted by the new service could make
        // text() non-null again.
        application.getSystemService(NotificationManager::class.java).cancel(NotificationType.CHAT.id)

        first.service.destroy()
        // The new service is stored in loggedIn with the old activity, so tearDown destroys this
        // one instead of the first.
        loggedIn = LoggedIn(first.activity, Robolectric.buildService(TMService::class.java).create())
        // assertFalse holds only if waitFor reports that no chat notification appeared while it
        // waited.
        assertFalse(waitFor { text(NotificationType.CHAT) != null })
    }

    /** Back until the main screen is left, then the main screen made anew by the click of the notification of [type]. */
    private fun MainActivity.leftThenMadeAnewBy(type: NotificationType): MainActivity {
        // Back is pressed until the activity is finishing, whatever the back stack's depth. The
        // lifecycle is then ended by hand through the instrumentation, and a new MainActivity is
        // built and set up from the notification's intent.
        while (!isFinishing) onBackPressedDispatcher.onBackPressed()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(this@leftThenMadeAnewBy); callActivityOnStop(this@leftThenMadeAnewBy); callActivityOnDestroy(this@leftThenMadeAnewBy) }
        return Robolectric.buildActivity(MainActivity::class.java, clickNotification(type)).setup().get()
    }

    @Test
    fun aClickOnceTheMainScreenIsLeftOpensItsScreenOverTheHomeScreen() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A photo inspection is put in the server state before the login; the first screen is then
        // expected to be a OneButtonFragment.
        server.state = server.state.copy(photoInspection = StandInPhotoInspection())
        var main = logInFromTheLauncher(server).also { loggedIn = it }.activity
        assertTrue(waitFor { main.screen() is OneButtonFragment })
        // Off shift the home screen is the gate; on shift, opened from the gate, the free orders over it.
        listOf(OneButtonFragment::class.java to 1, OrderListFragment::class.java to 2).forEach { (home, depth) ->
            if (home == OrderListFragment::class.java) {
                // Runs only before the on-shift pass: the gate's title is awaited, its action
                // tapped, and the order list must then be on top.
                val gate = main.screen() as OneButtonFragment
                waitFor { gate.binding.textTitle.text.toString() == "Вы не на смене" }
                gate.binding.buttonAction.performClick()
                assertTrue(waitFor { main.screen() is OrderListFragment })
            }
            listOf(NotificationType.CHAT to ChatFragment::class.java, NotificationType.SYSTEM_MESSAGE to SystemMessagesFragment::class.java)
                .forEach { (type, asked) ->
                    main = main.leftThenMadeAnewBy(type)
                    // The asked screen must sit over the home screen, with a back stack of 1 off
                    // shift and 2 on shift as the pairs give. The failure message names the type
                    // and the screen found.
                    assertTrue("$type: ${main.screen()}",
                        waitFor { asked.isInstance(main.screen()) && main.supportFragmentManager.backStackEntryCount == depth })
                    (main.screen() as? ChatFragment)?.let { chat -> assertTrue(waitFor { chat.incoming() == listOf("Добрый день!") }) }
                    // Back pops the asked screen and must leave this pass's home screen in the
                    // container.
                    main.onBackPressedDispatcher.onBackPressed()
                    assertTrue(home.isInstance(main.screen()))
                }
        }
    }

    @Test
    fun theNextLoginBringsOnlyTheMessagesNotDeliveredYet() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Chat message 2 is present before the first login, while system message 8 is added only
        // after messages 1, 2 and 7 reach state 3.
        server.state = server.state.copy(chat = server.state.chat + StandInChatMessage(2, 1, "Диспетчер", text = "Заберите путевой лист"))
        val activity = logInFromTheLauncher(server).also { loggedIn = it }.activity
        assertTrue(waitFor { listOf(1, 2, 7).all { server.state.messageStates[it] == 3 } })
        server.state = server.state.copy(systemMessages = server.state.systemMessages + StandInSystemMessage(8, "Диспетчерская", "Стоянка закрыта"))
        // dropConnections makes the service log in again, and this second login is expected to
        // bring message 8.
        server.dropConnections()
        assertTrue(waitFor { server.state.messageStates[8] == 3 })

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, clickNotification(NotificationType.CHAT))
        val chat = activity.screen() as ChatFragment
        // Waits for at least two items, then requires exactly these two texts, so a message
        // brought again by the second login fails the check.
        assertTrue(waitFor { chat.incoming().size >= 2 })
        assertEquals(listOf("Добрый день!", "Заберите путевой лист"), chat.incoming())
        // The menu item opens the system messages; sorting the texts makes the check independent
        // of list order.
        shadowOf(activity).clickMenuItem(R.id.main_messages)
        val rows = (activity.screen() as SystemMessagesFragment).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(waitFor { "Стоянка закрыта" in rows.texts() })
        assertEquals(listOf("Завтра в 9:00 собрание водителей", "Стоянка закрыта"), rows.texts().sorted())
    }
}
