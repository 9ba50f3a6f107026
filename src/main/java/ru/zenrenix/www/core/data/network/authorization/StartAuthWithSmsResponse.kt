/*
 * The reply to starting an SMS login: success, result byte and code.
 */
package ru.zenrenix.www.core.data.network.authorization

data class StartAuthWithSmsResponse(
    val isSuccess: Boolean,
    val result: Byte,
    val code: Int
)
