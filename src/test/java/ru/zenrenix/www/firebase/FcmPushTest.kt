/*
 * Hands RemoteMessage bundles to a newly created FcmService and reads the outcome from WorkManager
 * and from Robolectric's shadow of the notification manager. setUp installs a test WorkManager
 * with a synchronous executor, so the work for each push has run by the time onMessageReceived
 * returns. It also grants POST_NOTIFICATIONS so posting is allowed. Notifications are looked up by
 * their NotificationType id, so a later push of the same type replaces the earlier notification
 * that shown reads.
 */
package ru.zenrenix.www.firebase

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.zenrenix.www.core.presentation.notification.NotificationType
import ru.zenrenix.www.firebase.fcm.service.FcmService

/**
 * B3: a push message handed to the messaging service goes through its worker to a notification
 * of its kind; a message its type's fields are missing from, or whose news date does not parse,
 * fails the work and shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
class FcmPushTest {

    private val application = RuntimeEnvironment.getApplication()
    private val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            application,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun push(vararg data: Pair<String, String>) {
        // Each push builds and creates a new FcmService instance.
        Robolectric.buildService(FcmService::class.java).create().get()
            .onMessageReceived(RemoteMessage(bundleOf(*data)))
    }

    private fun shown(type: NotificationType): List<String?> {
        // Title, text and big text are read as strings. A missing extra gives null, which lets the
        // tests tell a missing big text from an empty text.
        val extras = shadowOf(manager).getNotification(type.id).extras
        return listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT, Notification.EXTRA_BIG_TEXT)
            .map { extras.getCharSequence(it)?.toString() }
    }

    @Test
    fun pushMessagesBecomeNotifications() {
        push("type" to "driver_message", "msg" to "Подъезжайте к офису", "text" to "Текст")
        // The chat notification has a fixed title and shows msg as its text; the text field does
        // not appear.
        assertEquals(listOf("Новое сообщение", "Подъезжайте к офису", null), shown(NotificationType.CHAT))

        push(
            "type" to "driver_news", "header" to "Новый тариф", "body" to "С понедельника ночной тариф",
            "change_time" to "2026-12-01T10:00:00", "is_important" to "TRUE"
        )
        // News uses its own fixed title, with header as the text and body as the big text.
        assertEquals(listOf("Новости", "Новый тариф", "С понедельника ночной тариф"), shown(NotificationType.NEWS))

        push("type" to "driver_poll", "msg" to "Опрос о качестве работы")
        // A poll shows msg as the title with an empty text, not a missing one.
        assertEquals(listOf("Опрос о качестве работы", "", null), shown(NotificationType.FCM))

        push("type" to "driver_order_message", "header" to "Заказ 125", "msg" to "Клиент выйдет через 5 минут")
        // An order message uses header as the title and msg as the text.
        assertEquals(listOf("Заказ 125", "Клиент выйдет через 5 минут", null), shown(NotificationType.FCM))
    }

    @Test
    fun messagesMissingAFieldOrWithABadDateShowNothing() {
        val news = arrayOf("type" to "driver_news", "header" to "Новый тариф", "body" to "Текст")
        // Nine pushes, each failing for its own reason: a chat message without msg; news without
        // change_time; news whose change_time has a zone suffix; news whose change_time has
        // fractional seconds; news without header; a poll with header instead of msg; an order
        // message without header; an order message with text instead of msg; and an unknown type.
        push("type" to "driver_message")
        push(*news)
        push(*news, "change_time" to "2026-12-01T10:00:00Z")
        push(*news, "change_time" to "2026-12-01T10:00:00.250")
        push("type" to "driver_news", "body" to "Текст", "change_time" to "2026-12-01T10:00:00")
        push("type" to "driver_poll", "header" to "Опрос")
        push("type" to "driver_order_message", "msg" to "Клиент ждёт")
        push("type" to "driver_order_message", "header" to "Заказ 125", "text" to "Клиент ждёт")
        push("type" to "promo", "header" to "Акция", "text" to "Скидка")

        val failed = WorkManager.getInstance(application)
            .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.FAILED)).get()
        // Each of the nine pushes leaves one failed work item, and none of them posts a
        // notification.
        assertEquals(9, failed.size)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
