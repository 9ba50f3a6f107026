package ru.zenrenix.www.core.presentation.media

/**
 * Items played one after another on the given audio stream.
 */
data class MediaTrack(
    val type: MediaTrackType,
    val items: List<MediaItem>,
    val streamType: Int
)
