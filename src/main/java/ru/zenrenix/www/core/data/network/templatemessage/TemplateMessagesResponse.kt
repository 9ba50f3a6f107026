/*
 * A version with its template messages, zero and none by default.
 */
package ru.zenrenix.www.core.data.network.templatemessage

data class TemplateMessagesResponse(
    val version: Int = 0,
    val messages: List<TemplateMessageResponse> = emptyList()
)
