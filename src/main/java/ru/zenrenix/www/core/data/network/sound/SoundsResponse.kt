/*
 * Carries a version number together with the list of sounds.
 */
package ru.zenrenix.www.core.data.network.sound

data class SoundsResponse(
    val version: Int,
    val list: List<SoundResponse>
)
