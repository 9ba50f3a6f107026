/*
 * The reply to finishing an SMS login: success, result byte, code and description.
 */
package ru.zenrenix.www.core.data.network.authorization

data class FinishAuthWithSmsResponse(
    val isSuccess: Boolean,
    val result: Byte,
    val code: Int,
    val description: String
)
