/*
 * Turns server system-message packets into SystemMessageResponse events for observers, and sends
 * delivery status back through Network. receiveMessage parses each packet and pushes text messages
 * into the replay subject, which both observeMessages and getLastSystemMessage read from.
 * setBlockNotification flips a flag that receiveMessage checks before each push.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageNetwork
import ru.zenrenix.www.core.data.network.systemmessage.SystemMessageResponse
import ru.zenrenix.www.utils.Utils

class SystemMessageNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), SystemMessageNetwork {

    /** Every message of the run, so that an observer that comes after the login gets them all. */
    private val messageSubject = ReplaySubject.create<SystemMessageResponse>()
    /**
     * Starts false, so messages are published until setBlockNotification(true) is called; while it
     * is true, incoming messages are dropped, not held back for later.
     */
    private val blockSystemNotificationSubject = BehaviorSubject.createDefault(false)

    /**
     * Gives the text of the newest replayed message, or an empty string before any has arrived.
     */
    override fun getLastSystemMessage(): String = messageSubject.value?.text.orEmpty()

    /**
     * hide() stops callers from casting the result back to the subject and pushing into it.
     */
    override fun observeMessages(): Observable<SystemMessageResponse> = messageSubject.hide()

    override fun setBlockNotification(blockNotification: Boolean) {
        blockSystemNotificationSubject.onNext(blockNotification)
    }

    override fun sendMessagesStatusIsDelivered(lastRemoteId: Int) {
        network.sendMessageState(lastRemoteId, MESSAGE_STATE_DELIVERED)
    }

    override fun receiveMessage(inBuffer: ByteArray) {
        // Fields are read in this order: id, type, source length and source bytes, one more int,
        // then text length and text; each int takes 4 bytes.
        var offset = 0

        val id = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val type = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val msgLen = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        @Suppress("UNUSED_VARIABLE")
        val msgSource = Utils.ByteaToString(inBuffer, offset, msgLen, network.charsetName).trim()
        offset += msgLen

        @Suppress("UNUSED_VARIABLE")
        val msgSubjectLen = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        // Steps past the text length field, so the read below picks that length up at offset - 4.
        offset += 4

        //Это простое текстовое сообщение в чате
        val msgText = Utils.ByteaToString(
            inBuffer,
            offset,
            Utils.ByteaToInt(inBuffer, offset - 4),
            network.charsetName
        ).trim()

        // Only type TYPE_TEXT with non-blank text is published; text made only of whitespace is
        // empty after trim().
        if (type == TYPE_TEXT && msgText.isNotEmpty()) {
            if (!checkNotNull(blockSystemNotificationSubject.value)) {
                messageSubject.onNext(SystemMessageResponse(id, msgText))
            }
        }
    }

    companion object {
        private const val MESSAGE_STATE_DELIVERED = 3
        private const val TYPE_TEXT = 2
    }
}
