/*
 * Declares a request for the waybill plus paired members for waybill and waybill-detail responses:
 * one receives a raw byte buffer, the other exposes an Observable stream.
 */
package ru.zenrenix.www.core.data.network.waybill

import io.reactivex.Observable

interface WaybillNetwork {
    fun sendGetWaybill()

    fun observeWaybill(): Observable<WaybillResponse>
    fun receiveWaybill(inBuffer: ByteArray)

    fun observeWaybillDetail(): Observable<WaybillDetailResponse>
    fun receiveWaybillDetail(inBuffer: ByteArray)
}
