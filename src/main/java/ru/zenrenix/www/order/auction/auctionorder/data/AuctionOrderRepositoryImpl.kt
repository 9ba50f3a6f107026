/*
 * Implements the auction repository over three network sources. Order streams are mapped into
 * AuctionOrderInfo inside their Optional wrapper, and the settings stream is cut down to the two
 * auction percents. The current-order stream becomes a yes or no. Confirm and refuse go straight
 * to the auction network.
 */
package ru.zenrenix.www.order.auction.auctionorder.data

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.NetworkHolder
import ru.zenrenix.www.core.data.network.auction.AuctionNetwork
import ru.zenrenix.www.core.data.network.auction.AuctionOrderInfoResponse
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetwork
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderInfo
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionSettings

/**
 * Only these five fields reach the auction screen, and the start address taken is the full one.
 */
private fun OrderResponse.toAuctionOrderInfo() = AuctionOrderInfo(
    orderId = orderId,
    startAddress = startAddressFull,
    finishAddress = finishAddress,
    cost = sum,
    canGetOrder = isCanGetOrder
)

class AuctionOrderRepositoryImpl @Inject constructor(
    private val orderNetwork: OrderNetwork,
    private val auctionNetwork: AuctionNetwork,
    private val orderSettingsNetwork: OrderSettingsNetwork
) : AuctionOrderRepository {

    override fun observeOrder(orderId: Int): Observable<Optional<AuctionOrderInfo>> =
        orderNetwork.observeAuctionOrder(orderId).map { order -> order.map { it.toAuctionOrderInfo() } }

    override fun observeParkingOrder(orderId: Int, parkingId: Int): Observable<Optional<AuctionOrderInfo>> =
        orderNetwork.observeParkingOrder(orderId, parkingId).map { order -> order.map { it.toAuctionOrderInfo() } }

    override fun observeAuctionOrderInfo(): Observable<AuctionOrderInfoResponse> = auctionNetwork.observeAuctionOrderInfo()

    override fun observeAuctionSettings(): Observable<AuctionSettings> =
        orderSettingsNetwork.observeAuctionOrderSettings().map {
            AuctionSettings(it.auctionMaxRaisingPercent, it.auctionMaxReducingPercent)
        }

    // True only while the current-order holder is a Value, so every other NetworkHolder state
    // counts as no current order.
    override fun observeHasCurrentOrder(): Observable<Boolean> =
        orderNetwork.observeCurrentOrder().map { it is NetworkHolder.Value }

    override fun sendConfirmOrder(orderId: Int, cost: Float) {
        auctionNetwork.sendConfirmAuctionOrder(orderId, cost)
    }

    override fun sendRefuseOrder(orderId: Int) {
        // The refused id is saved before the refusal is sent, so it is stored even if the send
        // throws.
        auctionNetwork.saveRefusedOrderId(orderId)
        auctionNetwork.sendRefuseAuctionOrder(orderId)
    }
}
