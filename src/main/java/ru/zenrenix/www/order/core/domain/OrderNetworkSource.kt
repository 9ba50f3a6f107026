/*
 * Declares the server calls on orders that the order screens use. These are streams of one order
 * from a given list, of the queue count and of the wait start, and Completable commands that move
 * an order through taking, accepting, arriving, the client getting in, finishing and cancelling.
 * Commands for a combined order's parts take the part's id.
 */
package ru.zenrenix.www.order.core.domain

import io.reactivex.Completable
import io.reactivex.Observable

import java.time.LocalDateTime
import java.util.Optional

import ru.zenrenix.www.core.data.network.order.OrderResponse

interface OrderNetworkSource {

    /**
     * Each lookup wraps the order in an Optional, and the order info repository maps an empty one
     * to no order info.
     */
    fun observeMyPreOrder(orderId: Int): Observable<Optional<OrderResponse>>
    fun observeMyQueueOrder(orderId: Int): Observable<Optional<OrderResponse>>
    fun observeFreePreOrder(orderId: Int): Observable<Optional<OrderResponse>>
    fun observeFreeOrder(orderId: Int): Observable<Optional<OrderResponse>>
    fun observeParkingOrder(orderId: Int, parkingId: Int): Observable<Optional<OrderResponse>>
    fun observeOrdersInQueueCount(): Observable<Int>
    fun observeStartWaitDate(): Observable<LocalDateTime>

    fun getPreOrder(orderId: Int): Completable
    fun getPreOrderConfirm(orderId: Int): Completable

    fun inQueueOrder(orderId: Int): Completable

    fun inQueueOrderConfirm(orderId: Int): Completable
    fun acceptOrder(
        orderId: Int,
        minutes: Int,
        isUsedDelayAccept: Boolean,
        delayedAcceptTime: Int
    ): Completable

    fun acceptCurrentOrder(orderId: Int, minutes: Int): Completable

    /**
     * The default applies at call sites, and overrides cannot redeclare it, so a call that omits
     * the flag sends false.
     */
    fun moveToAddress(orderId: Int,  isCombineOrder: Boolean = false): Completable

    fun atPlaceOrder(orderId: Int, useStartWaitingState: Boolean): Completable

    /**
     * The part commands take a part's id rather than the order's, so each acts on one part of a
     * combined order.
     */
    fun atPlaceOrderPart(orderPartId: Int): Completable

    fun clientInside(orderId: Int, actualWaitTime: Int): Completable
    fun clientInsideOrderPart(orderPartId: Int): Completable

    fun clientNotOut(orderId: Int): Completable
    fun clientNotOutOrderPart(orderPartId: Int): Completable

    fun finishOrder(): Completable

    fun finishOrderPart(orderPartId: Int): Completable

    fun setOrderPartStopChecked(orderPartId: Int): Completable

    fun cancelOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable

    fun cancelPreOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable

    fun cancelCurrentOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String
    ): Completable
}
