/*
 * Declares the chat link. It provides streams of messages, delivery and read confirmations,
 * settings and client history. It has calls that send a message and that send read or delivered
 * status up to a remote id, plus receive calls for the server's packets.
 */
package ru.zenrenix.www.core.data.network.chat

import io.reactivex.Observable

interface ChatNetwork {
    fun observeMessage(): Observable<ChatMessageResponse>
    fun observeConfirmationOfDeliveringMessage(): Observable<ChatConfirmationOfDeliveringMessageResponse>
    fun observeConfirmationOfClientReadMessages(): Observable<ChatConfirmationOfClientReadMessageResponse>
    fun observeChatSettings(): Observable<ChatSettingsResponse>
    fun observeClientHistoryMessages(): Observable<ChatClientHistoryMessagesResponse>
    fun requireClientMessages(remoteId: Int)
    fun sendMessagesStatusIsRead(lastRemoteId: Int)
    fun sendMessagesStatusIsDelivered(lastRemoteId: Int)
    fun sendMessage(
        guid: String,
        receiverKind: Int,
        receiverCode: String,
        oldSenderName: String,
        orderId: Int,
        text: String
    )
    fun receiveMessage(inBuffer: ByteArray)
    fun receiveConfirmationOfDeliveringMessage(inBuffer: ByteArray)
    fun receiveClientHistoryMessage(inBuffer: ByteArray)
    fun receiveDriverSettings(inBuffer: ByteArray)
    fun receiveClientSettings(inBuffer: ByteArray)
    /**
     * Takes the setting for sending messages while moving as a single byte rather than a packet.
     */
    fun receiveSettingSendMessageWhenMoving(value: Byte)
}
