package ru.zenrenix.www.systemmessage

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.pointAppAt
import ru.zenrenix.www.service.TMService
import ru.zenrenix.www.stubs.DispatchServerStandIn
import ru.zenrenix.www.stubs.DriverState

/**
 * C3 and C6: with the background service running and no chat open, the dispatch-server
 * stand-in's system message is kept, reported delivered and shown as a notification, and its
 * chat message is shown as a chat notification.
 */
@RunWith(RobolectricTestRunner::class)
class MessageNotificationsTest {

    private val application = RuntimeEnvironment.getApplication()
    private val server = DispatchServerStandIn(DriverState.load(File("stubs/data/driver.json"))).start()
    private var service: ServiceController<TMService>? = null

    @After
    fun tearDown() {
        service?.destroy()
        server.close()
    }

    private fun waitFor(condition: () -> Boolean) = assertTrue(ru.zenrenix.www.waitFor(condition))

    private fun notification(type: NotificationType): Notification? {
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).getNotification(type.id)
    }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun serverMessagesBecomeNotifications() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        pointAppAt(server)
        service = Robolectric.buildService(TMService::class.java).create()

        waitFor { server.state.messageStates[7] == 3 && notification(NotificationType.SYSTEM_MESSAGE) != null }
        assertEquals("Завтра в 9:00 собрание водителей", notification(NotificationType.SYSTEM_MESSAGE)!!.text())

        waitFor { notification(NotificationType.CHAT) != null }
        assertEquals("Добрый день!", notification(NotificationType.CHAT)!!.text())
    }
}
