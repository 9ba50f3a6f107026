/*
 * Holds two integers of one sound setting: a cashOp and its value.
 */
package ru.zenrenix.www.core.data.network.sound

data class SoundSettingResponse(
    val cashOp: Int,
    val value: Int
)
