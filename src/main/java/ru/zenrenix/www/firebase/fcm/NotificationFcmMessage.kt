/*
 * A closed set of notification contents made from a push message. Because the class is sealed,
 * FcmWorker's when covers every kind without an else. Only the news kind carries a category title,
 * date and importance flag.
 */
package ru.zenrenix.www.firebase.fcm

import java.time.LocalDateTime

/**
 * A push message as its notification shows it.
 */
sealed class NotificationFcmMessage {

    data class NotificationFcmMessageNews(
        val categoryTitle: String,
        val title: String,
        val text: String,
        val date: LocalDateTime,
        val isImportant: Boolean
    ) : NotificationFcmMessage()

    data class NotificationFcmMessageChat(val title: String, val text: String) : NotificationFcmMessage()

    data class NotificationFcmMessageUnknown(val title: String, val text: String) : NotificationFcmMessage()
}
