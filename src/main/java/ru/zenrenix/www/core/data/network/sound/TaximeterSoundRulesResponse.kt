package ru.zenrenix.www.core.data.network.sound

/**
 * Versions of the sound rules spoken before and after a price; null when the server has none.
 */
data class TaximeterSoundRulesResponse(
    val prefix: Int?,
    val suffix: Int?
)
