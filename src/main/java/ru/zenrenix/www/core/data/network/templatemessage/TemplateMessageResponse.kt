/*
 * Holds the text of one template message from the server.
 */
package ru.zenrenix.www.core.data.network.templatemessage

data class TemplateMessageResponse(
    val text: String
)
