package ru.zenrenix.www.core.data.network.auction

import io.reactivex.Observable

/**
 * Auction orders: the offer, its trading state and the answer to the driver's cost.
 */
interface AuctionNetwork {
    fun observeNetworkConnect(): Observable<Boolean>
    fun observeAuctionOrderInfo(): Observable<AuctionOrderInfoResponse>
    fun observeAuctionOrderConfirm(): Observable<AuctionOrderConfirmResponse>
    fun getAuctionOrderId(): Int
    fun getRefusedOrderId(): Int
    fun saveRefusedOrderId(orderId: Int)
    fun sendConfirmAuctionOrder(orderId: Int, cost: Float)
    fun sendRefuseAuctionOrder(orderId: Int)
    fun recvAuctionOrder(inBuffer: ByteArray)
    fun recvAuctionOrderInfo(inBuffer: ByteArray)
    fun recvAuctionOrderConfirm(inBuffer: ByteArray)
}
