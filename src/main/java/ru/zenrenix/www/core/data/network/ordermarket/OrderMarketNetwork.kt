/*
 * Contract for order markets: one send call, three receive calls that take raw byte buffers, and
 * two Observable streams for the version and the market list.
 */
package ru.zenrenix.www.core.data.network.ordermarket

import io.reactivex.Observable

interface OrderMarketNetwork {

    fun sendGetOrderMarkets()

    fun receiveOrderMarkets(inBuffer: ByteArray)

    fun receiveIsUseMarketConnect(inBuffer: ByteArray)

    fun receiveIsEnabledClientConnect(inBuffer: ByteArray)

    fun observeOrderMarketsVersion(): Observable<Int>

    fun observeOrderMarkets(): Observable<OrderMarketsResponse>
}
