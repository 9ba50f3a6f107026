/*
 * Parses template-message packets and routes each one into one of two OldNetworkSubject streams,
 * and requests the list through Network. A packet with items goes to templateMessagesSubject and
 * one without items goes to templateMessagesVersionSubject, so observers can watch the version
 * apart from the full list.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.templatemessage.TemplateMessageResponse
import ru.zenrenix.www.core.data.network.templatemessage.TemplateMessagesNetwork
import ru.zenrenix.www.core.data.network.templatemessage.TemplateMessagesResponse
import ru.zenrenix.www.utils.Utils

class TemplateMessagesNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), TemplateMessagesNetwork {

    private val templateMessagesVersionSubject = OldNetworkSubject(TemplateMessagesResponse())
    private val templateMessagesSubject = OldNetworkSubject(TemplateMessagesResponse())

    override fun clearCache() {
    }

    override fun observeTemplateMessagesVersion(): Observable<TemplateMessagesResponse> {
        return templateMessagesVersionSubject.observeValueDistinctUntilChanged()
    }

    override fun observeTemplateMessages(): Observable<TemplateMessagesResponse> {
        return templateMessagesSubject.observeValueDistinctUntilChanged()
    }

    override fun requireTemplateMessages() {
        network.sendMsgTemplateReq()
    }

    override fun receiveTemplateMessages(inBuffer: ByteArray) {
        var offset = 0

        val version = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        var itemCount = 0
        val items = mutableListOf<TemplateMessageResponse>()

        // Fields are read in this order: version, a flag byte, and, only when the flag is 1, an
        // item count followed by length-prefixed texts. Any other flag value means there is no
        // count and there are no items.
        val hasItem = inBuffer[offset] == 1.toByte()
        offset++

        if (hasItem) {
            itemCount = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
        }

        for (i in 0 until itemCount) {
            val textLen = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            val text = Utils.ByteaToString(inBuffer, offset, textLen, network.charsetName).trim()
            offset += textLen

            // Texts that are blank after trim() are dropped.
            if (text.isNotEmpty()) {
                items += TemplateMessageResponse(text)
            }
        }
        // Nothing is published for a version of 0 or below. For example, version 7 with flag 0
        // sends (7, empty list) to the version stream.
        if (version > 0) {
            val msg = TemplateMessagesResponse(
                version = version,
                messages = items
            )
            if (hasItem) {
                templateMessagesSubject.onNext(msg)
            } else {
                templateMessagesVersionSubject.onNext(msg)
            }
        }
    }
}
