/*
 * Keeps auction state in four subjects: the latest offered order id, detailed info for the current
 * order, the last confirm result and the id of a refused order. Incoming packets are decoded at
 * fixed byte offsets and pushed into these subjects, and confirm or refuse requests go out through
 * Network. Sending a confirm first resets the cached info to an empty default, so
 * getAuctionOrderId returns that default's orderId until the next info packet. An info packet for
 * a positive order id also resets the refused id to 0.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable

import java.util.Optional

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.auction.AuctionNetwork
import ru.zenrenix.www.core.data.network.auction.AuctionOrderConfirmResponse
import ru.zenrenix.www.core.data.network.auction.AuctionOrderConfirmResult
import ru.zenrenix.www.core.data.network.auction.AuctionOrderInfoResponse
import ru.zenrenix.www.core.data.network.auction.AuctionOrderResponse
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.utils.Utils.ByteaToFloat
import ru.zenrenix.www.utils.Utils.ByteaToInt

class AuctionNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), AuctionNetwork {

    private val auctionOrderSubject = NetworkSubject(AuctionOrderResponse())
    private val auctionOrderInfoSubject = NetworkSubject(AuctionOrderInfoResponse())
    private val auctionOrderConfirmSubject = NetworkSubject(AuctionOrderConfirmResponse())
    /**
     * Seeded with 0, which getRefusedOrderId returns until an id is saved, and to which it returns
     * after each info packet with a positive order id.
     */
    private val auctionOrderRefuseSubject = NetworkSubject(0)

    override fun observeNetworkConnect(): Observable<Boolean> {
        return network.observeIsConnected()
    }

    override fun observeAuctionOrderInfo(): Observable<AuctionOrderInfoResponse> {
        return auctionOrderInfoSubject.observeValue().distinctUntilChanged()
    }

    override fun observeAuctionOrderConfirm(): Observable<AuctionOrderConfirmResponse> {
        return auctionOrderConfirmSubject.observeValue().distinctUntilChanged()
    }

    override fun getAuctionOrderId(): Int {
        return auctionOrderInfoSubject.notNullValue.orderId
    }


    override fun getRefusedOrderId(): Int {
        return auctionOrderRefuseSubject.notNullValue
    }

    override fun saveRefusedOrderId(orderId: Int) {
        auctionOrderRefuseSubject.onNext(orderId)
    }

    override fun sendConfirmAuctionOrder(orderId: Int, cost: Float) {
        // The cached info is replaced with the default before the request, so observers see an
        // empty order until the server sends new info.
        auctionOrderInfoSubject.onNext(AuctionOrderInfoResponse())
        network.sendConfirmAuctionOrder(orderId, cost)
    }

    override fun sendRefuseAuctionOrder(orderId: Int) {
        network.sendRefuseAuctionOrder(orderId)
    }

    override fun recvAuctionOrder(inBuffer: ByteArray) {
        val orderId = ByteaToInt(inBuffer, 0)

        auctionOrderSubject.onNext(AuctionOrderResponse(orderId))
    }

    override fun recvAuctionOrderInfo(inBuffer: ByteArray) {
        // Fixed layout, at least 34 bytes: id at 0, cost float at 4, four epoch-second ints at 8,
        // 12, 16 and 20, winner byte at 24, reverseTime int at 25, distance float at 29, status
        // byte at 33.
        val orderId = ByteaToInt(inBuffer, 0)
        val orderCost = ByteaToFloat(inBuffer, 4)
        val orderTimeRoundStart = ByteaToInt(inBuffer, 8).epochSecondToLocalDateTime()
        val orderTimeRoundEnd = ByteaToInt(inBuffer, 12).epochSecondToLocalDateTime()
        val orderTimeTripStart = ByteaToInt(inBuffer, 16).epochSecondToLocalDateTime()
        val orderTimeTripEnd = ByteaToInt(inBuffer, 20).epochSecondToLocalDateTime()
        val isWinner = inBuffer[24].toInt() == 1
        val reverseTime = ByteaToInt(inBuffer, 25)
        val distance = ByteaToFloat(inBuffer, 29)
        val orderStatus = inBuffer[33].let {
            // The byte is used as an ordinal; a signed value such as -1 or one past the last
            // constant maps to UNKNOWN rather than throwing.
            if (it.toInt() in AuctionOrderStatus.values().indices) AuctionOrderStatus.values()[it.toInt()]
            else AuctionOrderStatus.UNKNOWN
        }

        val response =
            AuctionOrderInfoResponse(
                orderId = orderId,
                orderCost = orderCost,
                orderTimeRoundStart = orderTimeRoundStart,
                orderTimeRoundEnd = orderTimeRoundEnd,
                orderTimeTripStart = orderTimeTripStart,
                orderTimeTripEnd = orderTimeTripEnd,
                isWinner = isWinner,
                reverseTime = reverseTime,
                distance = distance,
                status = orderStatus,
            )

        // Info is published before the follow-up calls below, so subscribers already hold the new
        // order when they run.
        auctionOrderInfoSubject.onNext(response)

        // Only a real order that the driver did not win triggers the check for the next
        // unconfirmed order.
        if (orderId > 0 && !isWinner) {
            Network.checkAndShowNextNotConfirmOrder()
        }

        if (orderId > 0) {
            auctionOrderRefuseSubject.onNext(0)
        }
    }

    override fun recvAuctionOrderConfirm(inBuffer: ByteArray) {
        val orderId = ByteaToInt(inBuffer, 0)
        // An out-of-range result byte maps to ORDER_NOT_FOUND instead of throwing.
        val result = inBuffer[4].let {
            if (it.toInt() in AuctionOrderConfirmResult.values().indices) AuctionOrderConfirmResult.values()[it.toInt()]
            else AuctionOrderConfirmResult.ORDER_NOT_FOUND
        }

        // The result is always wrapped as present, so any received confirm carries a value.
        val response = AuctionOrderConfirmResponse(orderId, Optional.of(result))
        auctionOrderConfirmSubject.onNext(response)
    }
}
