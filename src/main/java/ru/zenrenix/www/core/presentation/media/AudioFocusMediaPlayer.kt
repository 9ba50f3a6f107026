/*
 * Holds one MediaPlayer and one audio focus request at a time, and stop releases both together.
 * play takes transient focus, then plays the track's items one after another: each item's
 * completion starts the next. Past the last item, or on losing focus, everything is stopped.
 */
package ru.zenrenix.www.core.presentation.media

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Plays a track's items in turn while it holds the audio focus, and gives the focus back at the end.
 */
class AudioFocusMediaPlayer @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Non-null exactly while a track is playing, which isPlay reports.
     */
    private var player: MediaPlayer? = null
    private var focusRequest: AudioFocusRequest? = null

    val isPlay: Boolean
        get() = player != null

    fun play(track: MediaTrack) {
        // Any earlier track is stopped and its focus given back before a new request is made.
        stop()
        val attributes = AudioAttributes.Builder().setLegacyStreamType(track.streamType).build()
        // Transient focus lets other apps duck. Losing focus for good or for a while stops
        // playback, while a request to duck is ignored.
        val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(attributes)
            .setOnAudioFocusChangeListener { change ->
                if (change == AudioManager.AUDIOFOCUS_LOSS || change == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) stop()
            }
            .build()
        // If focus is refused, nothing plays and no request is kept.
        if (audioManager.requestAudioFocus(request) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return
        focusRequest = request
        playItem(track.items, 0, attributes)
    }

    fun stop() {
        player?.release()
        player = null
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusRequest = null
    }

    /**
     * Called once per item through the completion listener. An empty list stops at once and gives
     * the focus back.
     */
    private fun playItem(items: List<MediaItem>, index: Int, attributes: AudioAttributes) {
        if (index >= items.size) {
            stop()
            return
        }
        // Releases the player of the previous item before making the next one.
        player?.release()
        player = MediaPlayer().apply {
            setAudioAttributes(attributes)
            setDataSource(context, items[index].uri)
            setOnCompletionListener { playItem(items, index + 1, attributes) }
            // prepareAsync does not block; playback starts only once the source is prepared.
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }
}
