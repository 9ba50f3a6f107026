package ru.zenrenix.www.core.data.network.sound

/**
 * A sound of the server; [wav] is there only in a full list.
 */
class SoundResponse(
    val id: Int,
    val name: String,
    val wav: ByteArray?
)
