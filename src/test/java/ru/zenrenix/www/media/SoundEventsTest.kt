/*
 * Checks how MediaWrapperImpl chooses the sound for each event from AppPreferenceImpl. Each
 * preference is set, an event is played or stopped, and two things show the result:
 * AudioFocusMediaPlayer's isPlay flag and the data source of the latest ShadowMediaPlayer created.
 */
package ru.zenrenix.www.media

import android.media.RingtoneManager
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl
import ru.zenrenix.www.core.presentation.media.AudioFocusMediaPlayer
import ru.zenrenix.www.core.presentation.media.soundeventprovider.SoundEvent

/**
 * C6: each event sounds as the driver chose in the preferences: the device's notification sound by
 * default, the chosen sound, or nothing when it is off.
 */
@RunWith(RobolectricTestRunner::class)
class SoundEventsTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun eventsPlayTheSoundTheDriverChose() {
        val preferences = AppPreferenceImpl(application)
        val player = AudioFocusMediaPlayer(application)
        val mediaWrapper = MediaWrapperImpl(application, player, preferences)
        val chosen = Uri.parse("content://media/external/audio/media/5")
        val default = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        listOf(chosen, default).forEach {
            // ShadowMediaPlayer only accepts data sources it has media info for; 1000 is the
            // duration in milliseconds and 0 the preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(application, it), ShadowMediaPlayer.MediaInfo(1000, 0))
        }
        var shadowPlayer: ShadowMediaPlayer? = null
        // Keeps the shadow of each player as it is created, so after each play the dataSource of
        // the latest one is read.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadowPlayer = shadow }

        preferences.alertSound = preferences.soundPreferenceOff
        mediaWrapper.playSoundEvent(SoundEvent.ALARM)
        assertFalse(player.isPlay)

        // MESSAGE set to the chosen URI plays that URI.
        preferences.messageSound = chosen.toString()
        mediaWrapper.playSoundEvent(SoundEvent.MESSAGE)
        assertTrue(player.isPlay)
        assertEquals(DataSource.toDataSource(application, chosen), shadowPlayer!!.dataSource)

        // Stopping ALARM while MESSAGE sounds leaves the player running; stopping MESSAGE, the
        // event that is sounding, stops it.
        mediaWrapper.stopSoundEvent(SoundEvent.ALARM)
        assertTrue(player.isPlay)
        mediaWrapper.stopSoundEvent(SoundEvent.MESSAGE)
        assertFalse(player.isPlay)

        // SYSTEM_MESSAGE's preference is never set here, so it plays the device's default
        // notification sound.
        mediaWrapper.playSoundEvent(SoundEvent.SYSTEM_MESSAGE)
        assertEquals(DataSource.toDataSource(application, default), shadowPlayer!!.dataSource)
    }
}
