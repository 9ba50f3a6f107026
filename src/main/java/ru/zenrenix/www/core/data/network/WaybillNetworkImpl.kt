/*
 * Parses waybill and waybill-detail packets into two BehaviorSubjects, which replay the latest
 * value to new observers. sendGetWaybill depends on receiveWaybill having run first, since it asks
 * the server for the waybill by the id it last received.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.waybill.WaybillDetailResponse
import ru.zenrenix.www.core.data.network.waybill.WaybillNetwork
import ru.zenrenix.www.core.data.network.waybill.WaybillResponse
import ru.zenrenix.www.utils.Utils

class WaybillNetworkImpl @Inject constructor(
    private val network: Network
) : WaybillNetwork {

    private val waybillDetailSubject = BehaviorSubject.create<WaybillDetailResponse>()
    private val waybillSubject = BehaviorSubject.create<WaybillResponse>()

    override fun observeWaybill(): Observable<WaybillResponse> = waybillSubject

    override fun observeWaybillDetail(): Observable<WaybillDetailResponse> = waybillDetailSubject

    override fun receiveWaybill(inBuffer: ByteArray) {

        var offset = 0

        // The packet is the id followed by the state, 4 bytes each.
        val waybillId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val waybillState = Utils.ByteaToInt(inBuffer, offset)

        waybillSubject.onNext(
            WaybillResponse(
                id = waybillId,
                state = waybillState
            )
        )
    }

    override fun receiveWaybillDetail(inBuffer: ByteArray) {

        var offset = 0

        val waybillDetailId = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val waybillDetailState = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        // Only a byte equal to 1 means ready; any other value gives false.
        val readyToClose = inBuffer[offset] == 1.toByte()
        offset++

        val waybillClarificationLen = Utils.ByteaToInt(inBuffer, offset)
        offset += 4

        val waybillClarification = Utils.ByteaToString(inBuffer, offset, waybillClarificationLen, network.charsetName).trim()

        waybillDetailSubject.onNext(
            WaybillDetailResponse(
                id = waybillDetailId,
                state = waybillDetailState,
                readyToClose = readyToClose,
                clarification = waybillClarification
            )
        )
    }

    override fun sendGetWaybill() {

        // Before any waybill has been received the subject holds no value, so no request is sent.
        waybillSubject.value?.let { waybill ->
            network.sendGetWayBill(waybill.id)
        }
    }
}
