/*
 * Refuse reasons are requested, received as raw bytes and observed as a parsed list.
 */
package ru.zenrenix.www.core.data.network.refusereason

import io.reactivex.Observable

interface RefuseReasonNetwork {
    fun observeRefuseReasons(): Observable<List<RefuseReasonResponse>>
    fun requestRefuseReasons()
    fun receiveRefuseReasons(inBuffer: ByteArray)
}
