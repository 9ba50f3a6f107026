/*
 * Implements OrderNetworkSource by forwarding each call to OrderNetwork, and the module below
 * binds it app-wide. The observe methods pass the network's streams through. The send methods
 * return the network's Completables. Calls on the current order drop the order id and some flags,
 * while pre-order, queue, free and order-part calls pass their ids on.
 */
package ru.zenrenix.www.order.core.data

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Completable
import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.order.core.domain.OrderNetworkSource

/**
 * The order screens' server calls, on the order network: the current order's actions go to the
 * order the server holds as current.
 */
class OrderNetworkSourceImpl @Inject constructor(
    private val orderNetwork: OrderNetwork
) : OrderNetworkSource {

    /**
     * The observe methods hand back OrderNetwork's streams as they are, with no scheduler or
     * mapping added.
     */
    override fun observeMyPreOrder(orderId: Int): Observable<Optional<OrderResponse>> = orderNetwork.observeMyPreOrder(orderId)

    override fun observeMyQueueOrder(orderId: Int): Observable<Optional<OrderResponse>> = orderNetwork.observeMyQueueOrder(orderId)

    override fun observeFreePreOrder(orderId: Int): Observable<Optional<OrderResponse>> = orderNetwork.observeFreePreOrder(orderId)

    override fun observeFreeOrder(orderId: Int): Observable<Optional<OrderResponse>> = orderNetwork.observeFreeOrder(orderId)

    /**
     * A parking order is looked up by both the order id and the parking id.
     */
    override fun observeParkingOrder(orderId: Int, parkingId: Int): Observable<Optional<OrderResponse>> =
        orderNetwork.observeParkingOrder(orderId, parkingId)

    /**
     * This is backed by the network's count of the driver's queue orders.
     */
    override fun observeOrdersInQueueCount(): Observable<Int> = orderNetwork.observeMyQueueOrdersCount()

    override fun observeStartWaitDate(): Observable<LocalDateTime> = orderNetwork.observeStartWaitDate()

    /**
     * The send methods return OrderNetwork's Completables unchanged, and no scheduler is added
     * here.
     */
    override fun getPreOrder(orderId: Int): Completable = orderNetwork.sendGetPreOrder(orderId)

    override fun getPreOrderConfirm(orderId: Int): Completable = orderNetwork.sendGetPreOrderConfirm(orderId)

    override fun inQueueOrder(orderId: Int): Completable = orderNetwork.sendInQueueOrder(orderId)

    override fun inQueueOrderConfirm(orderId: Int): Completable = orderNetwork.sendInQueueOrderConfirm(orderId)

    /**
     * All four values go to the network in the order given.
     */
    override fun acceptOrder(orderId: Int, minutes: Int, isUsedDelayAccept: Boolean, delayedAcceptTime: Int): Completable =
        orderNetwork.sendAcceptOrder(orderId, minutes, isUsedDelayAccept, delayedAcceptTime)

    /**
     * orderId is not sent; only the minutes are.
     */
    override fun acceptCurrentOrder(orderId: Int, minutes: Int): Completable = orderNetwork.sendAcceptCurrentOrder(minutes)

    /**
     * isCombineOrder is not forwarded; only orderId reaches the network.
     */
    override fun moveToAddress(orderId: Int, isCombineOrder: Boolean): Completable = orderNetwork.sendMoveToAddress(orderId)

    /**
     * Neither argument is sent.
     */
    override fun atPlaceOrder(orderId: Int, useStartWaitingState: Boolean): Completable = orderNetwork.sendAtPlaceCurrentOrder()

    /**
     * Order-part calls pass the part id, not the order id.
     */
    override fun atPlaceOrderPart(orderPartId: Int): Completable = orderNetwork.sendOrderPartAtPlace(orderPartId)

    /**
     * Neither actualWaitTime nor orderId is sent.
     */
    override fun clientInside(orderId: Int, actualWaitTime: Int): Completable = orderNetwork.sendClientInsideCurrentOrder()

    override fun clientInsideOrderPart(orderPartId: Int): Completable = orderNetwork.sendOrderPartClientInside(orderPartId)

    /**
     * orderId is not sent.
     */
    override fun clientNotOut(orderId: Int): Completable = orderNetwork.sendClientNotOutCurrentOrder()

    override fun clientNotOutOrderPart(orderPartId: Int): Completable = orderNetwork.sendOrderPartClientNotOut(orderPartId)

    override fun finishOrder(): Completable = orderNetwork.sendFinishCurrentOrder()

    override fun finishOrderPart(orderPartId: Int): Completable = orderNetwork.sendOrderPartFinish(orderPartId)

    /**
     * The order network has no packet for a checked stop.
     */
    override fun setOrderPartStopChecked(orderPartId: Int): Completable =
        Completable.error(UnsupportedOperationException("no packet for a checked stop"))

    /**
     * The order id, the refuse reason id and the comment are all sent.
     */
    override fun cancelOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable =
        orderNetwork.sendCancelOrder(orderId, refuseReasonId, refuseReasonComment)

    override fun cancelPreOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable =
        orderNetwork.sendCancelPreOrder(orderId, refuseReasonId, refuseReasonComment)

    /**
     * Unlike the two calls above, this one drops the order id and sends only the reason and the
     * comment.
     */
    override fun cancelCurrentOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable =
        orderNetwork.sendCancelCurrentOrder(refuseReasonId, refuseReasonComment)
}

/**
 * Installed in the singleton component, so this binding serves injections across the whole
 * application.
 */
@Module
@InstallIn(SingletonComponent::class)
interface OrderNetworkSourceModule {

    @Binds
    fun bindOrderNetworkSource(orderNetworkSourceImpl: OrderNetworkSourceImpl): OrderNetworkSource
}
