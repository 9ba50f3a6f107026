package ru.zenrenix.www.firebase.fcm.service.worker

import java.time.LocalDateTime

/**
 * A push message as the worker reads it from its input data, by its type.
 */
sealed class FcmServiceMessage {

    data class FcmServiceMessageChat(val text: String) : FcmServiceMessage()

    data class FcmServiceMessageNews(
        val title: String,
        val text: String,
        val date: LocalDateTime,
        val isImportant: Boolean
    ) : FcmServiceMessage()

    data class FcmServiceMessageUnknown(val title: String, val text: String) : FcmServiceMessage()
}
