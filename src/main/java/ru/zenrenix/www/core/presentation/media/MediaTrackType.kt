package ru.zenrenix.www.core.presentation.media

enum class MediaTrackType {
    NOTIFICATION
}
