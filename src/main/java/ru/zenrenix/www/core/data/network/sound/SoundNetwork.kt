/*
 * Sounds and sound rules each have a version stream and a content stream of the same type.
 * requireSounds asks for sounds by id and requireSoundRules asks for the rules. Taximeter sound
 * rules and sound settings each have their own stream and receiver.
 */
package ru.zenrenix.www.core.data.network.sound

import io.reactivex.Observable

interface SoundNetwork {
    fun observeSoundVersion(): Observable<SoundsResponse>
    fun observeSounds(): Observable<SoundsResponse>
    fun observeSoundRulesVersion(): Observable<SoundRulesResponse>
    fun observeSoundRules(): Observable<SoundRulesResponse>
    fun observeTaximeterSoundRules(): Observable<TaximeterSoundRulesResponse>
    fun observeSoundSettings(): Observable<List<SoundSettingResponse>>
    fun requireSounds(soundIds: List<Int>)
    fun requireSoundRules()
    fun receiveSounds(inBuffer: ByteArray)
    fun receiveSoundRules(inBuffer: ByteArray)
    fun receiveTaximeterSoundRules(inBuffer: ByteArray)
    fun receiveSoundSettings(inBuffer: ByteArray)
}
