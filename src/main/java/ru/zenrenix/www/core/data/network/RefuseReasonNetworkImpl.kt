/*
 * Sends the request for refuse reasons and parses the reply into a list. Each new list replaces
 * the previous one in a NetworkSubject observed through observeRefuseReasons.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.refusereason.RefuseReasonNetwork
import ru.zenrenix.www.core.data.network.refusereason.RefuseReasonResponse
import ru.zenrenix.www.utils.Utils

class RefuseReasonNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), RefuseReasonNetwork {

    private val refuseReasonsSubject = NetworkSubject(emptyList<RefuseReasonResponse>())

    override fun observeRefuseReasons(): Observable<List<RefuseReasonResponse>> = refuseReasonsSubject.observeValue()

    override fun requestRefuseReasons() {
        network.sendRefuseReasonsReq()
    }

    override fun receiveRefuseReasons(inBuffer: ByteArray) {
        // Layout: i count, then per reason i id, i name length, the name bytes and one flag byte,
        // so a reason with name length n takes 9 + n bytes.
        var offset = 0
        val count = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        val reasons = mutableListOf<RefuseReasonResponse>()
        for (i in 0 until count) {
            val id = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val nameLength = Utils.ByteaToInt(inBuffer, offset)
            offset += 4
            val name = Utils.ByteaToString(inBuffer, offset, nameLength, network.charsetName)
            offset += nameLength
            // Only the byte value 1 means a comment is needed; any other value gives false.
            val isNeedComment = inBuffer[offset] == 1.toByte()
            offset++
            reasons += RefuseReasonResponse(id, name, isNeedComment)
        }
        refuseReasonsSubject.onNext(reasons)
    }
}
