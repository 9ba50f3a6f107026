/*
 * One system message with its id and text, zero and empty by default.
 */
package ru.zenrenix.www.core.data.network.systemmessage

data class SystemMessageResponse(
    val id: Int = 0,
    val text: String = ""
)
