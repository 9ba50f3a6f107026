/*
 * Plays sounds through one AudioFocusMediaPlayer and remembers a key for whatever it started last.
 * Each play method passes a key and a Uri to play, which stores the key and starts a notification
 * track. Each stop method stops the player only if the last key is among those given, so stopping
 * one sound leaves a later, different sound playing. stop and clear always stop the player and
 * forget the key.
 */
package ru.zenrenix.www.media

import android.content.ContentResolver
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.presentation.media.AudioFocusMediaPlayer
import ru.zenrenix.www.core.presentation.media.MediaItem
import ru.zenrenix.www.core.presentation.media.MediaTrack
import ru.zenrenix.www.core.presentation.media.MediaTrackType
import ru.zenrenix.www.core.presentation.media.soundeventprovider.SoundEvent

/**
 * Plays the app's sounds one at a time on the notification stream. A sound event plays the sound
 * the driver chose for it in the preferences: the device's notification sound by default, none
 * when it is off; the app holds no recorded prices, so a price is not spoken.
 */
class MediaWrapperImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val player: AudioFocusMediaPlayer,
    private val appPreference: AppPreference
) : ru.zenrenix.www.core.presentation.media.MediaWrapper {

    /**
     * The key of the last thing played, which is a SoundEvent, a resource id or a Uri. It is null
     * after stop.
     */
    private var playing: Any? = null

    override fun playPrice(price: Double) {
    }

    override fun playSoundEvent(soundEvent: SoundEvent) = play(soundEvent, soundEventUri(soundEvent))

    private fun soundEventUri(soundEvent: SoundEvent): Uri? {
        // Picks the preference string for the event. PRIZE_ORDER and INCOMING_ORDER share the
        // order sound.
        val sound = with(appPreference) {
            when (soundEvent) {
                SoundEvent.PRIZE_ORDER, SoundEvent.INCOMING_ORDER -> orderSound
                SoundEvent.MESSAGE -> messageSound
                SoundEvent.FREE_ORDER -> freeOrderSound
                SoundEvent.REFUSE_ORDER -> refuseSound
                SoundEvent.SYSTEM_MESSAGE -> intMessageSound
                SoundEvent.NEW_LOCATION -> newLocationSound
                SoundEvent.LOSE_LOCATION -> loseLocationSound
                SoundEvent.DISCONNECT -> disconnectSound
                SoundEvent.ALARM -> alertSound
            }
        }
        // A null setting is treated like the default marker. The off marker gives null, which play
        // ignores, and any other string is parsed as a Uri.
        return when (sound) {
            null, appPreference.soundPreferenceDefault -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            appPreference.soundPreferenceOff -> null
            else -> Uri.parse(sound)
        }
    }

    /**
     * The id goes into an android.resource Uri under this package. The int itself is the key, so
     * stopResource with the same id stops it.
     */
    override fun playResource(resource: Int) = play(
        resource,
        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resource")
    )

    override fun playUri(uri: Uri) = play(uri, uri)

    override fun stopPrice(price: Double) = stopIf(listOf(price))

    /**
     * Matches only when one of the given events was the last thing played.
     */
    override fun stopSoundEvent(vararg soundEvent: SoundEvent) = stopIf(soundEvent.toList())

    override fun stopResource(vararg resource: Int) = stopIf(resource.toList())

    override fun stopUri(vararg uri: Uri) = stopIf(uri.toList())

    override fun stop() {
        playing = null
        player.stop()
    }

    override fun clear() = stop()

    private fun play(key: Any, uri: Uri?) {
        // No Uri, as for a sound that is switched off, plays nothing and leaves the previous key
        // in place.
        uri ?: return
        // A new play replaces the key, so stopIf can only match the most recent sound.
        playing = key
        player.play(MediaTrack(MediaTrackType.NOTIFICATION, listOf(MediaItem(uri)), AudioManager.STREAM_NOTIFICATION))
    }

    private fun stopIf(keys: List<Any>) {
        // The check uses equality: a SoundEvent matches the same constant, a Uri an equal Uri and
        // an Int the same value.
        if (playing in keys) stop()
    }
}
