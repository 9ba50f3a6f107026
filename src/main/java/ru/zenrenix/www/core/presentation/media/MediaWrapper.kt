package ru.zenrenix.www.core.presentation.media

import android.net.Uri

import ru.zenrenix.www.core.presentation.media.soundeventprovider.SoundEvent

/**
 * Declares playback and stopping of sounds by price, sound event, resource id or Uri. Each stop
 * variant except stopPrice takes varargs, so a single call can stop several sounds.
 */
interface MediaWrapper {
    fun playPrice(price: Double)
    fun playSoundEvent(soundEvent: SoundEvent)
    fun playResource(resource: Int)
    fun playUri(uri: Uri)
    fun stopPrice(price: Double)
    fun stopSoundEvent(vararg soundEvent: SoundEvent)
    fun stopResource(vararg resource: Int)
    fun stopUri(vararg uri: Uri)
    fun stop()
    fun clear()
}
