/*
 * Declares the template-message server link: raw buffers come in, and both the version and the
 * list are observed as TemplateMessagesResponse.
 */
package ru.zenrenix.www.core.data.network.templatemessage

import io.reactivex.Observable

interface TemplateMessagesNetwork {
    fun observeTemplateMessagesVersion(): Observable<TemplateMessagesResponse>
    fun observeTemplateMessages(): Observable<TemplateMessagesResponse>
    fun requireTemplateMessages()
    fun receiveTemplateMessages(inBuffer: ByteArray)
}
