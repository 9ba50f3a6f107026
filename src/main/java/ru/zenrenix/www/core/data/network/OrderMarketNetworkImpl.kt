/*
 * Parses the market list packet and the per-market connect-flag packet into one cached
 * OrderMarketsResponse. That value and a separate version are exposed as observables that skip
 * equal consecutive values. receiveOrderMarkets replaces the market list and keeps the stored
 * connect map. receiveIsUseMarketConnect replaces that map and reapplies it to the current
 * markets, so the two packets can arrive in either order. Reads are length-checked first, and a
 * short buffer makes the method return without emitting.
 */
package ru.zenrenix.www.core.data.network

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketNetwork
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketResponse
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketTypeResponse
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketsResponse
import ru.zenrenix.www.utils.Utils

class OrderMarketNetworkImpl @Inject constructor(
        private val network: Network
) : BaseNetwork(), OrderMarketNetwork {

    /**
     * Holds only versions from version-only packets; a full market packet stores its version
     * inside the OrderMarketsResponse instead.
     */
    private val orderMarketsVersionSubject = NetworkSubject(0)
    private val orderMarketsSubject = NetworkSubject(OrderMarketsResponse())

    override fun observeOrderMarketsVersion() = orderMarketsVersionSubject.observeValue()
            .distinctUntilChanged()

    override fun observeOrderMarkets() = orderMarketsSubject.observeValue()
            .distinctUntilChanged()

    override fun sendGetOrderMarkets() {
        network.sendMarketsReq()
    }

    /**
     * The packet starts with a 4-byte version and a full flag at byte 4. A full packet continues
     * with a 4-byte count from byte 5, then entries of id (4), name length (4), name, type (4) and
     * two skipped bytes.
     */
    override fun receiveOrderMarkets(inBuffer: ByteArray) {
        if (!hasBytes(inBuffer, 0, 5)) return
        val version = Utils.ByteaToInt(inBuffer, 0)
        if (inBuffer[4].toInt() == 1) {
            if (!hasBytes(inBuffer, 5, 4)) return
            val count = Utils.ByteaToInt(inBuffer, 5)
            var index = 9
            val orderMarkets = mutableListOf<OrderMarketResponse>()
            for (i in 0 until count) {
                // A truncated entry aborts the whole packet, so a partial list is never published.
                if (!hasBytes(inBuffer, index, 8)) return
                val marketId = Utils.ByteaToInt(inBuffer, index)
                index += 4
                val nameLength = Utils.ByteaToInt(inBuffer, index)
                index += 4
                if (!hasBytes(inBuffer, index, nameLength)) return
                val marketName = Utils.ByteaToString(inBuffer, index,
                        nameLength, network.charsetName)
                index += nameLength
                if (!hasBytes(inBuffer, index, 6)) return
                val marketTypeId = Utils.ByteaToInt(inBuffer, index)
                index += 4
                // two single-byte fields are skipped
                index += 1
                index += 1
                // Entries are kept only with a positive id, a non-empty name and type 2 or 3; all
                // others are read past and dropped.
                if (marketId > 0) {
                    if (marketName.isNotEmpty() && marketTypeId >= 2 && marketTypeId <= 3) {
                        var marketType = OrderMarketTypeResponse.valueOf(marketTypeId)
                        // Throws if valueOf gives null, and this method has no catch for it.
                        checkNotNull(marketType)
                        val market = OrderMarketResponse(marketId, marketName, marketType)
                        orderMarkets.add(market)
                    }
                }
            }
            // Carries the stored connect flags over to the new list; a market missing from the map
            // gets false.
            val currentOrderMarkets = orderMarketsSubject.notNullValue
            val updatedOrderMarkets = orderMarkets.map { response ->
                val isUseMarketConnect = currentOrderMarkets.isUseMarketConnect[response.id]
                response.copy(
                        isUseMarketConnect = isUseMarketConnect ?: false
                )
            }
            orderMarketsSubject.onNext(currentOrderMarkets.copy(
                            version = version,
                            orderMarkets = updatedOrderMarkets
                    )
            )
        } else {
            orderMarketsVersionSubject.onNext(version)
        }
    }

    // the values are read past but not used
    override fun receiveIsEnabledClientConnect(inBuffer: ByteArray) {
        var index = 0
        if (!hasBytes(inBuffer, index, 4)) return
        val count = Utils.ByteaToInt(inBuffer, index)
        index += 4
        // Each entry is 5 bytes, a 4-byte int and a flag byte. The loop stops at the first entry
        // that does not fit, and nothing is emitted either way.
        for (i in 0 until count) {
            if (!hasBytes(inBuffer, index, 5)) return
            Utils.ByteaToInt(inBuffer, index)
            index += 4
            index += 1
        }
    }

    override fun receiveIsUseMarketConnect(inBuffer: ByteArray) {
        var index = 0
        if (!hasBytes(inBuffer, index, 4)) return
        val count = Utils.ByteaToInt(inBuffer, index)
        index += 4
        val isUseMarketConnect = mutableMapOf<Int, Boolean>()
        for (i in 0 until count) {
            if (!hasBytes(inBuffer, index, 5)) return
            val marketId = Utils.ByteaToInt(inBuffer, index)
            index += 4
            // Only byte 1 means enabled. If an id repeats, its last entry wins.
            val isEnabled = (inBuffer[index] == 1.toByte())
            index += 1
            isUseMarketConnect[marketId] = isEnabled
        }
        // The new map is applied to the current markets, and any market absent from it becomes
        // false. The map is also stored so the next receiveOrderMarkets can apply it to its fresh
        // list.
        val currentOrderMarkets = orderMarketsSubject.notNullValue
        val updatedOrderMarkets = currentOrderMarkets.orderMarkets.map { response ->
            val isUseMarketConnectEnabled = isUseMarketConnect[response.id]
            response.copy(
                    isUseMarketConnect = isUseMarketConnectEnabled ?: false
            )
        }
        orderMarketsSubject.onNext(currentOrderMarkets.copy(
                orderMarkets = updatedOrderMarkets,
                isUseMarketConnect = isUseMarketConnect
        ))
    }

    /**
     * True when [index, index + length) lies inside the buffer. The test uses buffer.size - length
     * so the sum cannot overflow; for example, size 9, index 5 and length 4 give 5 <= 5, which is
     * true.
     */
    private fun hasBytes(buffer: ByteArray, index: Int, length: Int): Boolean =
            length >= 0 && index >= 0 && index <= buffer.size - length
}
