package ru.zenrenix.www.media

import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.zenrenix.www.core.presentation.media.AudioFocusMediaPlayer
import ru.zenrenix.www.core.presentation.media.MediaItem
import ru.zenrenix.www.core.presentation.media.MediaTrack
import ru.zenrenix.www.core.presentation.media.MediaTrackType
import ru.zenrenix.www.core.presentation.media.soundeventprovider.SoundEvent

/**
 * Plays the app's sounds one at a time on the notification stream. A sound event plays the
 * device's notification sound; the app holds no recorded prices, so a price is not spoken.
 */
class MediaWrapperImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val player: AudioFocusMediaPlayer
) : ru.zenrenix.www.core.presentation.media.MediaWrapper {

    private var playing: Any? = null

    override fun playPrice(price: Double) {
    }

    override fun playSoundEvent(soundEvent: SoundEvent) =
        play(soundEvent, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

    override fun playResource(resource: Int) = play(
        resource,
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resource")
    )

    override fun playUri(uri: Uri) = play(uri, uri)

    override fun stopPrice(price: Double) = stopIf(listOf(price))

    override fun stopSoundEvent(vararg soundEvent: SoundEvent) = stopIf(soundEvent.toList())

    override fun stopResource(vararg resource: Int) = stopIf(resource.toList())

    override fun stopUri(vararg uri: Uri) = stopIf(uri.toList())

    override fun stop() {
        playing = null
        player.stop()
    }

    override fun clear() = stop()

    private fun play(key: Any, uri: Uri?) {
        uri ?: return
        playing = key
        player.play(MediaTrack(MediaTrackType.NOTIFICATION, listOf(MediaItem(uri)), AudioManager.STREAM_NOTIFICATION))
    }

    private fun stopIf(keys: List<Any>) {
        if (playing in keys) stop()
    }
}
