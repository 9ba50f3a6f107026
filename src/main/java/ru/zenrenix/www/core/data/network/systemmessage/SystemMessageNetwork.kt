/*
 * Declares the system-message server link: raw buffers come in, messages are observed, and
 * delivery and notification blocking are set.
 */
package ru.zenrenix.www.core.data.network.systemmessage

import io.reactivex.Observable

interface SystemMessageNetwork {
    fun getLastSystemMessage(): String
    fun observeMessages(): Observable<SystemMessageResponse>
    fun setBlockNotification(blockNotification: Boolean)
    fun sendMessagesStatusIsDelivered(lastRemoteId: Int)
    fun receiveMessage(inBuffer: ByteArray)
}
