/*
 * Turns the key-value payload of a WorkManager Data into an FcmServiceMessage, choosing the
 * variant by the "type" entry, and then into a NotificationFcmMessage for display. A caller runs
 * toFcmServiceMessage first and, when the result is not null, passes it to
 * toNotificationFcmMessage. The Context only supplies localized fallback titles. Payloads that
 * lack required fields become null rather than partial messages.
 */
package ru.zenrenix.www.firebase.fcm.service.worker

import android.content.Context
import androidx.work.Data
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.firebase.R
import ru.zenrenix.www.firebase.fcm.NotificationFcmMessage

private const val TYPE = "type"
private const val HEADER = "header"
private const val TEXT = "text"
private const val BODY = "body"
private const val NEWS_DATE = "change_time"
private const val NEWS_IS_IMPORTANT = "is_important"
/**
 * There is no zone, offset or fractional-seconds part, so a value that carries either fails to
 * parse and the news is dropped.
 */
private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
private const val MSG = "msg"

fun Data.toFcmServiceMessage(context: Context): FcmServiceMessage? {
    // Every value is read as a String. A key that is absent looks up as null, which the branches
    // below treat as a missing field.
    return (keyValueMap as Map<String, String>).run {
        when (this[TYPE]) {
            "driver_message" -> {
                // "msg" wins over "text". If both are missing, no chat message is produced.
                var text = this[MSG]
                if (text == null) {
                    text = this[TEXT]
                }
                if (text != null) FcmServiceMessage.FcmServiceMessageChat(text) else null
            }
            "driver_news" -> {
                val titleNews = this[HEADER]
                val textNews = this[BODY]
                val date = getLocalDateTime(this[NEWS_DATE])
                // A missing value or anything other than "true" (in any case) gives false.
                val isImportantNews = get(NEWS_IS_IMPORTANT).toBoolean()
                // A missing title or body, or a date that will not parse, discards the whole news
                // item.
                if (titleNews != null && textNews != null && date != null) {
                    FcmServiceMessage.FcmServiceMessageNews(
                        titleNews,
                        textNews,
                        date,
                        isImportantNews
                    )
                } else null
            }
            "driver_poll" -> {
                val name = this[MSG]
                if (name != null)
                    // A poll uses "msg" as its title and always has an empty body.
                    FcmServiceMessage.FcmServiceMessageUnknown(
                        name,
                        ""
                    )
                else null
            }
            "driver_order_message" -> {
                val title = this[HEADER]
                val text = this[MSG]
                if (title != null && text != null) FcmServiceMessage.FcmServiceMessageUnknown(
                    title,
                    text
                ) else null
            }
            else -> {
                // Unknown type: without a header the body stays empty
                val title = this[HEADER] ?: this[MSG] ?: context.getString(R.string.s_new_message)
                // Without a header the result is never null. For example, {msg:"M"} gives title
                // "M" and body "". With a header, {header:"A"} and no msg or body returns null.
                var body: String? = ""
                if (this[HEADER] != null) {
                    body = this[MSG] ?: this[BODY]
                }
                if (body != null) {
                    FcmServiceMessage.FcmServiceMessageUnknown(
                        title,
                        body
                    )
                } else {
                    null
                }
            }
        }
    }
}

/**
 * News and chat get a localized title from resources, and news keeps its own title as a separate
 * field. Unknown messages pass through unchanged.
 */
fun FcmServiceMessage.toNotificationFcmMessage(
    context: Context
): NotificationFcmMessage = when (this) {
    is FcmServiceMessage.FcmServiceMessageNews -> {
        NotificationFcmMessage.NotificationFcmMessageNews(
            context.getString(R.string.news),
            title,
            text,
            date,
            isImportant
        )
    }
    is FcmServiceMessage.FcmServiceMessageChat -> {
        val title = context.getString(R.string.s_new_message)
        val text = text
        NotificationFcmMessage.NotificationFcmMessageChat(title, text)
    }
    is FcmServiceMessage.FcmServiceMessageUnknown -> {
        NotificationFcmMessage.NotificationFcmMessageUnknown(title, text)
    }
}

/**
 * Any parse failure, including a null input, yields null instead of throwing.
 */
private fun getLocalDateTime(dateTime: String?): LocalDateTime? {
    return try {
        LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(DATE_FORMAT))
    } catch (e: Throwable) {
        null
    }
}
