package ru.zenrenix.www.core.data.network.sound

/**
 * A rule of when to play which sound, as the script data the server sends.
 */
class SoundRuleResponse(
    val id: Int,
    val name: String,
    val data: ByteArray
)
