/*
 * Declares the data the auction screen reads and writes. It streams the offered order, looked up
 * either in the order list or in a parking, the auction's trading info and cost limits, and
 * whether the driver already has a current order. It also sends the confirm and refuse actions.
 */
package ru.zenrenix.www.order.auction.auctionorder.data

import io.reactivex.Observable
import java.util.Optional
import ru.zenrenix.www.core.data.network.auction.AuctionOrderInfoResponse
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderInfo
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionSettings

interface AuctionOrderRepository {
    fun observeOrder(orderId: Int): Observable<Optional<AuctionOrderInfo>>
    fun observeParkingOrder(orderId: Int, parkingId: Int): Observable<Optional<AuctionOrderInfo>>
    fun observeAuctionOrderInfo(): Observable<AuctionOrderInfoResponse>
    fun observeAuctionSettings(): Observable<AuctionSettings>
    fun observeHasCurrentOrder(): Observable<Boolean>
    fun sendConfirmOrder(orderId: Int, cost: Float)
    fun sendRefuseOrder(orderId: Int)
}
