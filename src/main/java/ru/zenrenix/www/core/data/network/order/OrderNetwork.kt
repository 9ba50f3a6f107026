/*
 * Declares the order side of the server link: Observables of the current order, of the free,
 * pre-order, queue, parking and auction lists and of their counts; send methods that request
 * lists, subscribe to them or act on an order; and receive methods for incoming data. In
 * OrderNetworkImpl an order is assembled across receiveOrderInfo1, the numbered info packets and
 * receiveOrderLastInfo. Some Completable sends there wait for the server's feedback for up to 15
 * seconds; others complete once written and fail at once when there is no link.
 */
package ru.zenrenix.www.core.data.network.order

import io.reactivex.Completable
import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import ru.zenrenix.www.core.data.network.NetworkHolder

interface OrderNetwork {

    fun observeIsNetworkConnected(): Observable<Boolean>

    fun observeStartWaitingState(): Observable<Int>

    /**
     * In OrderNetworkImpl, NetworkHolder.Empty means there is no current order; it is set at the
     * start, by receiveRemoveCurrentOrder and by clearCache.
     */
    fun observeCurrentOrder(): Observable<NetworkHolder<OrderResponse>>

    fun observeFreeOrders(): Observable<List<OrderResponse>>

    fun observeFreePreOrders(): Observable<List<OrderResponse>>

    fun observeMyPreOrders(): Observable<List<OrderResponse>>

    fun observeTripCalcOrderState(): Observable<TripCalcOrderState>

    /**
     * In OrderNetworkImpl this emits only when the latest change is a parking list for this
     * parking id.
     */
    fun observeParkingOrders(parkingId: Int): Observable<List<OrderResponse>>

    fun observeAuctionFreeOrder(orderId: Int): Observable<Optional<OrderResponse>>

    fun observeStartWaitDate(): Observable<LocalDateTime>

    fun observeFreePreOrdersCount(): Observable<Int>

    fun observeMyQueueOrder(orderId: Int): Observable<Optional<OrderResponse>>

    fun observeMyQueueOrders(): Observable<List<OrderResponse>>

    fun observeAuctionOrder(orderId: Int): Observable<Optional<OrderResponse>>

    fun observeParkingOrder(orderId: Int, parkingId: Int): Observable<Optional<OrderResponse>>

    fun observeFreeOrdersCount(): Observable<Int>

    fun observeFreePreOrder(orderId: Int): Observable<Optional<OrderResponse>>

    fun observeMyPreOrder(orderId: Int): Observable<Optional<OrderResponse>>

    fun observeMyQueueOrdersCount(): Observable<Int>

    fun observeMyPreOrdersCount(): Observable<Int>

    /**
     * Each pair holds an order id and the epoch milliseconds when the offer came; a repeated offer
     * replaces the older pair.
     */
    fun observeOrdersToAccept(): Observable<List<Pair<Int, Long>>>

    fun observeFreeOrder(orderId: Int): Observable<Optional<OrderResponse>>

    fun observeBorderOrderStartFinish(): Observable<Unit>

    fun receiveBorderOrderStartFinish()

    fun receiveFeedbackWaitingOrder(inBuffer: ByteArray)

    fun receiveFeedbackGetPreOrder()

    fun receiveFeedbackInQueueOrder(isSuccess: Boolean)

    fun receiveFeedbackClientNotOut()

    fun receiveFeedbackCancelOrder()

    fun receiveFeedbackCancelPreOrder()

    fun receiveDriverTimeToStartAddress(inBuffer: ByteArray)

    fun sendMoveToAddress(orderId: Int): Completable

    fun receiveCurrentOrderStatus(orderId: Int, state: OrderStateResponse)

    fun sendGetFreeOrders()

    fun sendUnSubscribeFreeOrders()

    fun sendSubscribeFreeOrders()

    fun sendGetFreePreOrders()

    fun sendUnSubscribeFreePreOrders()

    fun sendSubscribeFreePreOrders()

    fun sendGetMyPreOrders()

    fun sendGetMyQueueOrders()

    fun sendSubscribeParkingOrders(parkingId: Int)

    fun sendUnSubscribeParkingOrders(parkingId: Int)

    fun sendGetParkingOrders(parkingId: Int)

    fun sendClientNotOutCurrentOrder(): Completable

    fun sendClientInsideCurrentOrder(): Completable

    fun sendAtPlaceCurrentOrder(): Completable

    fun sendFinishCurrentOrder(): Completable

    fun sendGetPreOrderConfirm(orderId: Int): Completable

    fun sendGetPreOrder(orderId: Int): Completable

    fun sendAcceptCurrentOrder(minutes: Int): Completable

    fun sendCancelCurrentOrder(refuseReasonId: Int, refuseReasonComment: String?): Completable

    fun sendInQueueOrder(orderId: Int): Completable

    fun sendInQueueOrderConfirm(orderId: Int): Completable

    /**
     * In OrderNetworkImpl this fails with the error passed to receiveFeedbackAcceptOrder, or with
     * a plain GetOrderException when that error is null.
     */
    fun sendAcceptOrder(
        orderId: Int,
        minutes: Int,
        isUsedDelayAccept: Boolean,
        delayedAcceptTime: Int
    ): Completable

    /**
     * A null comment is sent as an empty string; sendCancelPreOrder differs only in its pre-order
     * flag and in the feedback it waits for.
     */
    fun sendCancelOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String?): Completable

    fun sendCancelPreOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String?): Completable

    fun receiveRemoveCurrentOrder()

    fun receiveTripCalcOrderState(inBuffer: ByteArray)

    fun receiveLastParkingId(inBuffer: ByteArray)

    fun receiveParkingStates(inBuffer: ByteArray)

    fun receiveSubscribeOrdersChanges(inBuffer: ByteArray)

    fun receiveParkingOrders(list: MutableList<OrderResponse>)

    fun receiveAuctionOrder(order: OrderResponse)

    fun receiveIncomingOrder(order: OrderResponse)

    fun receiveFeedbackAcceptOrder(isSuccess: Boolean, error: Throwable?)

    fun receiveIsOrderConfirmedInMyQueue(inBuffer: ByteArray)

    fun receiveCurrentOrderChanged(orderId: Int, startAddress: String?)

    /**
     * The four part actions send codes 0 to 3 for at place, client not out, client inside and
     * finish.
     */
    fun sendOrderPartAtPlace(orderPartId: Int): Completable

    fun sendOrderPartClientNotOut(orderPartId: Int): Completable

    fun sendOrderPartFinish(orderPartId: Int): Completable

    fun sendOrderPartClientInside(orderPartId: Int): Completable

    fun sendPhoneConnectClientAndDriver(orderId: Int)

    /**
     * Opens an order with its list key, id, status byte and status date; an unknown status byte
     * becomes NEW. Later packets for ids that were never opened are dropped.
     */
    fun receiveOrderInfo1(inBuffer: ByteArray)

    fun receiveOrderInfo2(inBuffer: ByteArray)

    fun receiveOrderInfo3(inBuffer: ByteArray)

    fun receiveOrderInfo5(inBuffer: ByteArray)

    fun receiveOrderInfo6(inBuffer: ByteArray)

    fun receiveOrderInfo7(inBuffer: ByteArray)

    /**
     * The size is the packet's byte count, and fields beyond it count as absent: a 4-byte packet
     * that holds only the id gives no tariff.
     */
    fun receiveOrderInfo8(inBuffer: ByteArray, size: Int)

    fun receiveOrderInfo9(inBuffer: ByteArray)

    fun receiveOrderInfo10(inBuffer: ByteArray, size: Int)

    fun receiveOrderInfo11(inBuffer: ByteArray)

    fun receiveOrderInfo12(inBuffer: ByteArray)

    fun receiveOrderInfo13(inBuffer: ByteArray)

    fun receiveOrderInfo14(inBuffer: ByteArray)

    fun receiveOrderInfo15(inBuffer: ByteArray)

    fun receiveOrderInfo16(inBuffer: ByteArray)

    fun receiveOrderInfo17(inBuffer: ByteArray)

    fun receiveOrderInfo18(inBuffer: ByteArray)

    fun receiveOrderInfo19(inBuffer: ByteArray)

    fun receiveOrderInfo20(inBuffer: ByteArray)

    fun receiveOrderInfo21(inBuffer: ByteArray)


    fun receiveOrderInfo22(inBuffer: ByteArray)

    fun receiveOrderInfo23(inBuffer: ByteArray)

    fun receiveOrderInfo24(inBuffer: ByteArray, size: Int)

    /**
     * Points are indexed from 0 and stops are numbered from 1 in order: types 0, 1, 1, 2 give
     * Start, Stop(1), Stop(2), Finish. Any other type byte counts as Finish.
     */
    fun receiveOrderInfo25(inBuffer: ByteArray, size: Int)

    fun receiveOrderInfo26(inBuffer: ByteArray)

    fun receiveOrderInfo27(inBuffer: ByteArray)

    fun receiveOrderInfo28(inBuffer: ByteArray)

    /**
     * Only records the parent id. At closing, the order then joins the parent's parts, and it is
     * dropped if the parent has already been closed.
     */
    fun receiveOrderInfo29(inBuffer: ByteArray)

    fun receiveOrderInfo30(inBuffer: ByteArray)

    fun receiveOrderInfo31(inBuffer: ByteArray)

    fun receiveOrderInfo32(inBuffer: ByteArray)

    fun receiveOrderInfo33(inBuffer: ByteArray)

    fun receiveOrderInfo34(inBuffer: ByteArray)

    fun receiveOrderInfo35(inBuffer: ByteArray)

    fun receiveOrderInfo36(inBuffer: ByteArray)

    fun receiveOrderInfo37(inBuffer: ByteArray)

    fun receiveOrderInfo38(inBuffer: ByteArray)

    fun receiveOrderInfo39(inBuffer: ByteArray)

    fun receiveOrderInfo40(inBuffer: ByteArray, size: Int)

    fun receiveOrderInfo41(inBuffer: ByteArray)
    fun receiveOrderInfo42(inBuffer: ByteArray)
    fun receiveOrderInfo43(inBuffer: ByteArray)

    /**
     * A list is published once the count announced for it is reached; key 0 replaces the current
     * order and key -5 joins the orders to accept.
     */
    fun receiveOrderLastInfo(inBuffer: ByteArray)
}
