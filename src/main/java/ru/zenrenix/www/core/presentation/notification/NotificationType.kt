package ru.zenrenix.www.core.presentation.notification

/**
 * What a notification tells of; [id] is its notification id, so one of a kind replaces the last.
 */
enum class NotificationType(val id: Int) {
    NEWS(1),
    CHAT(2),
    FCM(3),
    SYSTEM_MESSAGE(4)
}
