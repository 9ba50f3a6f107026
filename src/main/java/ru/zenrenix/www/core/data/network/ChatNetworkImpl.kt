/*
 * Decodes chat traffic from the Network connection for observers and sends chat actions back
 * through the same connection. Each incoming buffer is parsed field by field with a running
 * offset. When it passes validation, it is pushed into one subject per kind of event. Messages and
 * delivery confirmations go into replay subjects, while read confirmations, client history and
 * chat settings go into OldNetworkSubject instances. Chat settings are built up by three separate
 * receive calls. Each call copies the last stored settings and changes only its own fields, so it
 * keeps the fields set by the others.
 */
package ru.zenrenix.www.core.data.network

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject

import java.time.LocalDateTime
import java.time.ZoneOffset

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.data.network.chat.ChatClientHistoryMessageResponse
import ru.zenrenix.www.core.data.network.chat.ChatClientHistoryMessagesResponse
import ru.zenrenix.www.core.data.network.chat.ChatConfirmationOfClientReadMessageResponse
import ru.zenrenix.www.core.data.network.chat.ChatConfirmationOfDeliveringMessageResponse
import ru.zenrenix.www.core.data.network.chat.ChatMessageResponse
import ru.zenrenix.www.core.data.network.chat.ChatNetwork
import ru.zenrenix.www.core.data.network.chat.ChatResponseOpponent
import ru.zenrenix.www.core.data.network.chat.ChatSettingsResponse
import ru.zenrenix.www.utils.Utils

class ChatNetworkImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val network: Network
) : BaseNetwork(), ChatNetwork {

    /** Every message of the run, so that an observer that comes after the login gets them all. */
    private val messageSubject = ReplaySubject.create<ChatMessageResponse>()

    /** Every confirmation of the run: the debounced OldNetworkSubject kept only the last of those that came together. */
    private val confirmationOfDeliveringSubject = ReplaySubject.create<ChatConfirmationOfDeliveringMessageResponse>()

    private val confirmationOfClientReadSubject =
        OldNetworkSubject(ChatConfirmationOfClientReadMessageResponse())

    private val clientHistoryMessagesSubject = OldNetworkSubject(
        ChatClientHistoryMessagesResponse()
    )

    private val chatSettingsSubject = OldNetworkSubject(
        ChatSettingsResponse()
    )

    /**
     * Only the three OldNetworkSubject instances are cleared. The two replay subjects keep every
     * message and confirmation already received.
     */
    override fun clearCache() {
        confirmationOfClientReadSubject.clear()
        clientHistoryMessagesSubject.clear()
        chatSettingsSubject.clear()
    }

    /**
     * distinctUntilChanged drops a message only when it equals the one directly before it. This is
     * applied per subscriber, and each subscriber replays from the start.
     */
    override fun observeMessage(): Observable<ChatMessageResponse> =
        messageSubject.distinctUntilChanged()

    override fun observeConfirmationOfDeliveringMessage(): Observable<ChatConfirmationOfDeliveringMessageResponse> =
        confirmationOfDeliveringSubject.distinctUntilChanged()

    override fun observeConfirmationOfClientReadMessages(): Observable<ChatConfirmationOfClientReadMessageResponse> =
        confirmationOfClientReadSubject.observeValueDistinctUntilChanged()

    override fun observeChatSettings(): Observable<ChatSettingsResponse> =
        chatSettingsSubject.observeValueDistinctUntilChanged()

    override fun observeClientHistoryMessages(): Observable<ChatClientHistoryMessagesResponse> =
        clientHistoryMessagesSubject.observeValueDistinctUntilChanged()

    override fun requireClientMessages(remoteId: Int) {
        network.sendOrderChatMessagesHistory(remoteId, Int.MAX_VALUE, 0)
    }

    /**
     * Code 4 marks messages read and code 3 marks them delivered, matching the kind values that
     * receiveClientHistoryMessage parses.
     */
    override fun sendMessagesStatusIsRead(lastRemoteId: Int) {
        network.sendMessageState(lastRemoteId, 4)
    }

    override fun sendMessagesStatusIsDelivered(lastRemoteId: Int) {
        network.sendMessageState(lastRemoteId, 3)
    }

    override fun sendMessage(
        guid: String,
        receiverKind: Int,
        receiverCode: String,
        oldSenderName: String,
        orderId: Int,
        text: String
    ) {
        network.sendMessage(guid, receiverKind, receiverCode, oldSenderName, orderId, text)
    }

    /**
     * The layout is id, kind, a length-prefixed sender name, the sender client id, then
     * length-prefixed text. The text is read at offset + 4, with its length taken from offset, and
     * offset is not advanced afterwards because nothing follows. For example, a 6-byte sender name
     * puts the client id at 18, the text length at 22 and the text at 26.
     */
    override fun receiveMessage(inBuffer: ByteArray) {
        var offset = 0
        val id = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val kind = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        var senderNameLength = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        var senderName = Utils.ByteaToString(
            inBuffer, offset, senderNameLength, network.charsetName
        ).trim()
        offset += senderNameLength
        val fromClientId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val text = Utils.ByteaToString(
            inBuffer, offset + 4, Utils.ByteaToInt(inBuffer, offset), network.charsetName
        ).trim()
        // The kind selects the sender type. A dispatcher always gets a name, falling back to a
        // string resource. A client needs a positive id and also gets a fallback name. A driver
        // needs a non-empty name. Any other kind, or a failed condition, yields null, and the
        // message is dropped below.
        val origin = when (kind) {
            // dispatcher
            1 -> {
                if (senderName.isEmpty()) {
                    senderName = context.getString(R.string.opponent_name_disp)
                }

                ChatResponseOpponent.Operator(senderName)
            }

            // client
            4 -> {
                if (fromClientId > 0) {
                    if (senderName.isEmpty()) {
                        senderName = context.getString(R.string.opponent_name_client)
                    }

                    ChatResponseOpponent.Client(senderName, fromClientId, fromClientId)
                } else {
                    null
                }
            }

            // driver
            3 -> {
                if (senderName.isNotEmpty()) {
                    ChatResponseOpponent.Driver(senderName)
                } else {
                    null
                }
            }

            else -> null
        }

        // An id of 0 is accepted here, unlike the history parser, which requires a positive id.
        if (id >= 0 && text.isNotEmpty() && origin != null) {
            messageSubject.onNext(ChatMessageResponse(id, text, origin))
        }
    }

    /**
     * The layout is a length-prefixed guid followed by the message id. A confirmation with an
     * empty guid after trimming is dropped.
     */
    override fun receiveConfirmationOfDeliveringMessage(inBuffer: ByteArray) {
        var offset = 0
        val lengthGuid = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val guid = Utils.ByteaToString(
            inBuffer, offset, lengthGuid, network.charsetName
        ).trim()
        offset += lengthGuid
        val id = Utils.ByteaToInt(inBuffer, offset)

        if (guid.isNotEmpty()) {
            confirmationOfDeliveringSubject.onNext(
                ChatConfirmationOfDeliveringMessageResponse(id, guid)
            )
        }
    }

    /**
     * The layout is the client id, the message count, then one record per message. Each record has
     * 32 fixed bytes around a length-prefixed text, and two pairs of 4-byte fields are skipped.
     * For example, a 5-byte text makes a 37-byte record, so with two such records the second
     * starts at 8 + 37 = 45.
     */
    override fun receiveClientHistoryMessage(inBuffer: ByteArray) {
        var offset = 0
        val clientId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val quantity = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val messages: MutableList<ChatClientHistoryMessageResponse> = mutableListOf()

        // A quantity of zero or less runs no iterations, so nothing is published.
        for (i in 0 until quantity) {
            val id = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            // unused fields
            offset += 4
            offset += 4
            val kind = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            // unused fields
            offset += 4
            offset += 4
            val dateTime = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val textLength = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val text = Utils.ByteaToString(
                inBuffer, offset, textLength, network.charsetName
            ).trim()
            offset += textLength
            // 3 - not read, 4 - read
            val isRead = when (kind) {
                3 -> false
                4 -> true
                else -> null
            }

            // A skipped record has already been fully consumed, so offset stays aligned for the
            // next one.
            if (id <= 0) continue

            if (id > 0 && text.isNotEmpty() && dateTime > 0 && isRead != null) {
                // The epoch seconds are read at the UTC offset, so the result is UTC wall-clock
                // time, not device-local time.
                val date = LocalDateTime.ofEpochSecond(dateTime.toLong(), 0, ZoneOffset.UTC)

                // History entries are always marked sent and delivered; only the read flag comes
                // from the data.
                messages.add(
                    ChatClientHistoryMessageResponse(
                        id,
                        text,
                        date,
                        isSent = true,
                        isDelivered = true,
                        isRead = isRead
                    )
                )
            }
        }

        // Nothing is published when the client id is not positive or no record passed the checks,
        // so observers keep the previous history.
        if (clientId > 0 && messages.isNotEmpty()) {
            val name = context.getString(R.string.opponent_name_client)

            clientHistoryMessagesSubject.onNext(
                ChatClientHistoryMessagesResponse(
                    origin = ChatResponseOpponent.Client(name, clientId, clientId),
                    messages = messages
                )
            )
        }
    }

    /**
     * Byte 0 is the client-messages flag and byte 1 is the driver-messages flag; only the value 1
     * counts as enabled. The copy keeps the fields set by receiveClientSettings and
     * receiveSettingSendMessageWhenMoving.
     */
    override fun receiveDriverSettings(inBuffer: ByteArray) {
        val enabledClientMessages = inBuffer[0].toInt() == 1
        val enabledDriverMessages = inBuffer[1].toInt() == 1
        val oldSettings = chatSettingsSubject.getNotNullValue()

        chatSettingsSubject.onNext(
            oldSettings.copy(
                isEnabledDriverMessages = enabledDriverMessages,
                isEnabledClientMessages = enabledClientMessages
            )
        )
    }

    /**
     * Byte 0 is the flag and bytes 1 to 4 hold the last added client id. The settings are
     * published first, and a read confirmation follows only when that id is positive.
     */
    override fun receiveClientSettings(inBuffer: ByteArray) {
        val allowAddClient = inBuffer[0].toInt() == 1
        val lastIdAddedClient = Utils.ByteaToInt(inBuffer, 1)
        val oldSettings = chatSettingsSubject.getNotNullValue()

        chatSettingsSubject.onNext(oldSettings.copy(isClientAllowed = allowAddClient))

        if (lastIdAddedClient > 0) {
            confirmationOfClientReadSubject.onNext(
                ChatConfirmationOfClientReadMessageResponse(lastIdAddedClient)
            )
        }
    }

    /**
     * Only a byte of exactly 1 enables messages while moving; 0 or any other value disables them.
     */
    override fun receiveSettingSendMessageWhenMoving(value: Byte) {
        val enabledMessagesInMovement = value.toInt() == 1
        val oldSettings = chatSettingsSubject.getNotNullValue()

        chatSettingsSubject.onNext(
            oldSettings.copy(isEnabledMessagesInMovement = enabledMessagesInMovement)
        )
    }
}
