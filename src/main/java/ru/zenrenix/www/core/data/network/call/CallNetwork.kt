/*
 * Call center use and the dispatcher phone; receiveDispatcherPhone takes the number already read
 * as a string.
 */
package ru.zenrenix.www.core.data.network.call

import io.reactivex.Observable

interface CallNetwork {
    fun observeUseCallCenter(): Observable<Boolean>
    fun observeDispatcherPhone(): Observable<String>
    fun startCalling()
    fun receiveCallSettings(inBuffer: ByteArray)
    fun receiveDispatcherPhone(phone: String)
}
