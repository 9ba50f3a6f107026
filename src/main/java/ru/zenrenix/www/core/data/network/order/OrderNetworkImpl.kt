package ru.zenrenix.www.core.data.network.order

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.time.LocalDateTime
import java.util.Optional
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.zenrenix.www.Network.Commands
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.BaseNetwork
import ru.zenrenix.www.core.data.network.NetworkHolder
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.map.MapPoint
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.domain.map.RoutePointType
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.utils.Utils

private const val ACTION_TIME_OUT = 15L
/**
 * Negative keys tag the four shared order lists, -1 through -4.
 */
private const val FREE_ORDERS = -1
private const val FREE_PRE_ORDERS = -2
private const val MY_PRE_ORDERS = -3
private const val MY_QUEUE_ORDERS = -4
private const val COMBINE_ORDER_AT_PLACE = 0
private const val COMBINE_ORDER_CLIENT_NOT_OUT = 1
private const val COMBINE_ORDER_CLIENT_INSIDE = 2
private const val COMBINE_ORDER_FINISH_SUCCESS = 3

/**
 * Returns an empty Optional when no order matches; with duplicate ids the first match wins.
 */
private fun List<OrderResponse>.toOptionalOrderResponse(orderId: Int): Optional<OrderResponse> {
    return Optional.ofNullable(
        find { orderResponse -> orderResponse.orderId == orderId }
    )
}

/**
 * The list key of the current order and of an order offered to the driver to accept.
 */
private const val CURRENT_ORDER = 0
private const val INCOMING_ORDER = -5

/**
 * The server's answers to taking an order (see Commands.ACCEPT_ORDER_RESULT).
 */
private const val ACCEPT_SUCCESS = 0
private const val ACCEPT_ANOTHER_DRIVER = 1
private const val ACCEPT_ORDER_CANCELED = 2
private const val ACCEPT_CREW_ON_BREAK = 3

/**
 * Orders come field group by field group: receiveOrderInfo1 opens an order of a list (its key:
 * FREE_ORDERS .. MY_QUEUE_ORDERS, a parking id, CURRENT_ORDER or INCOMING_ORDER), the other
 * receiveOrderInfo* packets fill it, and receiveOrderLastInfo closes it. A list is published when
 * the last of the orders its receiveOrderList announced is closed.
 */
class OrderNetworkImpl @Inject constructor(
    private val network: Network,
    private val appPreference: AppPreference
) : BaseNetwork(), OrderNetwork {

    private val freeOrdersSubject = BehaviorSubject.createDefault<List<OrderResponse>>(emptyList())
    private val freePreOrdersSubject = BehaviorSubject.createDefault<List<OrderResponse>>(emptyList())
    private val myPreOrdersSubject = BehaviorSubject.createDefault<List<OrderResponse>>(emptyList())
    private val myQueueOrdersSubject = BehaviorSubject.createDefault<List<OrderResponse>>(emptyList())
    private val parkingOrdersSubject = BehaviorSubject.createDefault(OrderNetworkState())
    private val currentOrderSubject =
        BehaviorSubject.createDefault<NetworkHolder<OrderResponse>>(NetworkHolder.Empty)
    private val ordersToAcceptSubject = BehaviorSubject.createDefault<List<Pair<Int, Long>>>(emptyList())
    private val auctionOrdersSubject = BehaviorSubject.createDefault<List<OrderResponse>>(emptyList())
    private val tripCalcOrderStateSubject = BehaviorSubject.create<TripCalcOrderState>()
    private val startWaitingStateSubject = BehaviorSubject.create<Int>()
    private val startWaitDateSubject = BehaviorSubject.create<LocalDateTime>()
    private val borderOrderStartFinishSubject = PublishSubject.create<Unit>()
    private val acceptOrderFeedbackSubject = PublishSubject.create<Optional<Throwable>>()
    private val inQueueOrderFeedbackSubject = PublishSubject.create<Boolean>()
    private val actionFeedbackSubject = PublishSubject.create<Int>()

    /** Orders being received, by id, with the key of the list each goes to. */
    private val receivingOrders = mutableMapOf<Int, OrderResponse>()
    private val receivingOrderKeys = mutableMapOf<Int, Int>()
    private val receivingOrderParents = mutableMapOf<Int, Int>()

    /** Lists being received, by key: the orders closed so far and how many are announced. */
    private val receivingLists = mutableMapOf<Int, MutableList<OrderResponse>>()
    private val receivingListSizes = mutableMapOf<Int, Int>()

    /** The key of the list each published auction order came in. */
    private val auctionOrderKeys = mutableMapOf<Int, Int>()

    override fun observeIsNetworkConnected(): Observable<Boolean> = network.observeIsConnected()

    override fun observeStartWaitingState(): Observable<Int> = startWaitingStateSubject

    override fun observeCurrentOrder(): Observable<NetworkHolder<OrderResponse>> = currentOrderSubject

    override fun observeFreeOrders(): Observable<List<OrderResponse>> = freeOrdersSubject

    override fun observeFreePreOrders(): Observable<List<OrderResponse>> = freePreOrdersSubject

    override fun observeMyPreOrders(): Observable<List<OrderResponse>> = myPreOrdersSubject

    override fun observeTripCalcOrderState(): Observable<TripCalcOrderState> = tripCalcOrderStateSubject

    override fun observeParkingOrders(parkingId: Int): Observable<List<OrderResponse>> =
        parkingOrdersSubject
            .filter { it.currentParkingId == parkingId && it.orderChangeType == OrderChangeType.PARKING_ORDERS }
            .map { it.parkingOrderList }

    override fun observeAuctionFreeOrder(orderId: Int): Observable<Optional<OrderResponse>> =
        freeOrdersSubject.map { orders -> orders.filter { it.isAuctionOrder }.toOptionalOrderResponse(orderId) }

    override fun observeStartWaitDate(): Observable<LocalDateTime> = startWaitDateSubject

    override fun observeFreePreOrdersCount(): Observable<Int> = freePreOrdersSubject.map { it.size }

    override fun observeMyQueueOrder(orderId: Int): Observable<Optional<OrderResponse>> =
        myQueueOrdersSubject.map { it.toOptionalOrderResponse(orderId) }

    override fun observeMyQueueOrders(): Observable<List<OrderResponse>> = myQueueOrdersSubject

    override fun observeAuctionOrder(orderId: Int): Observable<Optional<OrderResponse>> =
        auctionOrdersSubject.map { it.toOptionalOrderResponse(orderId) }

    override fun observeParkingOrder(orderId: Int, parkingId: Int): Observable<Optional<OrderResponse>> =
        observeParkingOrders(parkingId).map { it.toOptionalOrderResponse(orderId) }

    override fun observeFreeOrdersCount(): Observable<Int> = freeOrdersSubject.map { it.size }

    override fun observeFreePreOrder(orderId: Int): Observable<Optional<OrderResponse>> =
        freePreOrdersSubject.map { it.toOptionalOrderResponse(orderId) }

    override fun observeMyPreOrder(orderId: Int): Observable<Optional<OrderResponse>> =
        myPreOrdersSubject.map { it.toOptionalOrderResponse(orderId) }

    override fun observeMyQueueOrdersCount(): Observable<Int> = myQueueOrdersSubject.map { it.size }

    override fun observeMyPreOrdersCount(): Observable<Int> = myPreOrdersSubject.map { it.size }

    override fun observeOrdersToAccept(): Observable<List<Pair<Int, Long>>> = ordersToAcceptSubject

    override fun observeFreeOrder(orderId: Int): Observable<Optional<OrderResponse>> =
        freeOrdersSubject.map { it.toOptionalOrderResponse(orderId) }

    override fun observeBorderOrderStartFinish(): Observable<Unit> = borderOrderStartFinishSubject

    // Feedback of the server to the driver's actions.

    override fun receiveBorderOrderStartFinish() {
        borderOrderStartFinishSubject.onNext(Unit)
    }

    override fun receiveFeedbackWaitingOrder(inBuffer: ByteArray) {
        startWaitingStateSubject.onNext(Utils.ByteaToInt(inBuffer, 0))
    }

    override fun receiveFeedbackGetPreOrder() {
        actionFeedbackSubject.onNext(FEEDBACK_GET_PRE_ORDER)
    }

    override fun receiveFeedbackInQueueOrder(isSuccess: Boolean) {
        inQueueOrderFeedbackSubject.onNext(isSuccess)
    }

    override fun receiveFeedbackClientNotOut() {
        actionFeedbackSubject.onNext(FEEDBACK_CLIENT_NOT_OUT)
    }

    override fun receiveFeedbackCancelOrder() {
        actionFeedbackSubject.onNext(FEEDBACK_CANCEL_ORDER)
    }

    override fun receiveFeedbackCancelPreOrder() {
        actionFeedbackSubject.onNext(FEEDBACK_CANCEL_PRE_ORDER)
    }

    override fun receiveDriverTimeToStartAddress(inBuffer: ByteArray) {
        val orderId = Utils.ByteaToInt(inBuffer, 0)
        val minutes = Utils.ByteaToInt(inBuffer, 4)
        updateCurrentOrder(orderId) { it.copy(timeToStartAddress = minutes) }
    }

    override fun receiveCurrentOrderStatus(orderId: Int, state: OrderStateResponse) {
        updateCurrentOrder(orderId) { it.copy(status = state, statusDate = LocalDateTime.now()) }
    }

    override fun receiveRemoveCurrentOrder() {
        currentOrderSubject.onNext(NetworkHolder.Empty)
    }

    override fun receiveTripCalcOrderState(inBuffer: ByteArray) {
        tripCalcOrderStateSubject.onNext(TripCalcOrderState())
    }

    override fun receiveLastParkingId(inBuffer: ByteArray) {
        val parkingId = Utils.ByteaToInt(inBuffer, 0)
        parkingOrdersSubject.onNext(checkNotNull(parkingOrdersSubject.value).copy(currentParkingId = parkingId))
    }

    /**
     * i n, n × (i parking id, i orders on it).
     */
    override fun receiveParkingStates(inBuffer: ByteArray) {
        val count = Utils.ByteaToInt(inBuffer, 0)
        val parkOrdersCount = mutableMapOf<Int, Int>()
        for (i in 0 until count) {
            parkOrdersCount[Utils.ByteaToInt(inBuffer, 4 + i * 8)] = Utils.ByteaToInt(inBuffer, 8 + i * 8)
        }
        parkingOrdersSubject.onNext(checkNotNull(parkingOrdersSubject.value).copy(parkOrdersCount = parkOrdersCount))
    }

    /**
     * i free orders count: the free list changed on the server.
     */
    override fun receiveSubscribeOrdersChanges(inBuffer: ByteArray) {
        val freeOrdersCount = Utils.ByteaToInt(inBuffer, 0)
        parkingOrdersSubject.onNext(
            checkNotNull(parkingOrdersSubject.value).copy(
                freeOrdersCount = freeOrdersCount,
                orderChangeType = OrderChangeType.SUBSCRIBE_ORDERS
            )
        )
    }

    override fun receiveParkingOrders(list: MutableList<OrderResponse>) {
        parkingOrdersSubject.onNext(
            checkNotNull(parkingOrdersSubject.value).copy(
                parkingOrderList = list.toList(),
                isUsedParkingOrderList = true,
                orderChangeType = OrderChangeType.PARKING_ORDERS
            )
        )
    }

    override fun receiveAuctionOrder(order: OrderResponse) {
        auctionOrdersSubject.onNext(checkNotNull(auctionOrdersSubject.value).filter { it.orderId != order.orderId } + order)
    }

    /**
     * An order the server offers to the driver; the time is when the offer came, in epoch
     * milliseconds.
     */
    override fun receiveIncomingOrder(order: OrderResponse) {
        ordersToAcceptSubject.onNext(
            checkNotNull(ordersToAcceptSubject.value).filter { it.first != order.orderId } +
                Pair(order.orderId, System.currentTimeMillis())
        )
    }

    override fun receiveFeedbackAcceptOrder(isSuccess: Boolean, error: Throwable?) {
        acceptOrderFeedbackSubject.onNext(
            if (isSuccess) Optional.empty() else Optional.of(error ?: GetOrderException())
        )
    }

    override fun receiveIsOrderConfirmedInMyQueue(inBuffer: ByteArray) {
        val orderId = Utils.ByteaToInt(inBuffer, 0)
        val isConfirmed = inBuffer[4] == 1.toByte()
        myQueueOrdersSubject.onNext(
            checkNotNull(myQueueOrdersSubject.value).map {
                if (it.orderId == orderId) it.copy(isConfirmedInMyQueue = isConfirmed) else it
            }
        )
    }

    override fun receiveCurrentOrderChanged(orderId: Int, startAddress: String?) {
        updateCurrentOrder(orderId) { it.copy(startAddressFull = startAddress ?: it.startAddressFull) }
    }

    // Requests.

    override fun sendMoveToAddress(orderId: Int): Completable =
        sendAction { network.sendOrderAction(orderId, Commands.ORDER_ACTION_MOVE_TO_ADDRESS, 0) }

    override fun sendGetFreeOrders() = network.sendGetOrders(FREE_ORDERS)

    override fun sendUnSubscribeFreeOrders() = network.sendSubscribeOrders(FREE_ORDERS, false)

    override fun sendSubscribeFreeOrders() = network.sendSubscribeOrders(FREE_ORDERS, true)

    override fun sendGetFreePreOrders() = network.sendGetOrders(FREE_PRE_ORDERS)

    override fun sendUnSubscribeFreePreOrders() = network.sendSubscribeOrders(FREE_PRE_ORDERS, false)

    override fun sendSubscribeFreePreOrders() = network.sendSubscribeOrders(FREE_PRE_ORDERS, true)

    override fun sendGetMyPreOrders() = network.sendGetOrders(MY_PRE_ORDERS)

    override fun sendGetMyQueueOrders() = network.sendGetOrders(MY_QUEUE_ORDERS)

    override fun sendSubscribeParkingOrders(parkingId: Int) = network.sendSubscribeOrders(parkingId, true)

    override fun sendUnSubscribeParkingOrders(parkingId: Int) = network.sendSubscribeOrders(parkingId, false)

    override fun sendGetParkingOrders(parkingId: Int) = network.sendGetOrders(parkingId)

    override fun sendClientNotOutCurrentOrder(): Completable =
        sendActionWithFeedback(FEEDBACK_CLIENT_NOT_OUT) {
            network.sendOrderAction(currentOrderId(), Commands.ORDER_ACTION_CLIENT_NOT_OUT, 0)
        }

    override fun sendClientInsideCurrentOrder(): Completable =
        sendAction { network.sendOrderAction(currentOrderId(), Commands.ORDER_ACTION_CLIENT_INSIDE, 0) }

    override fun sendAtPlaceCurrentOrder(): Completable =
        sendAction { network.sendOrderAction(currentOrderId(), Commands.ORDER_ACTION_AT_PLACE, 0) }

    override fun sendFinishCurrentOrder(): Completable =
        sendAction { network.sendOrderAction(currentOrderId(), Commands.ORDER_ACTION_FINISH, 0) }

    override fun sendGetPreOrderConfirm(orderId: Int): Completable =
        sendActionWithFeedback(FEEDBACK_GET_PRE_ORDER) {
            network.sendOrderAction(orderId, Commands.ORDER_ACTION_GET_PRE_ORDER_CONFIRM, 0)
        }

    override fun sendGetPreOrder(orderId: Int): Completable =
        sendActionWithFeedback(FEEDBACK_GET_PRE_ORDER) {
            network.sendOrderAction(orderId, Commands.ORDER_ACTION_GET_PRE_ORDER, 0)
        }

    override fun sendAcceptCurrentOrder(minutes: Int): Completable =
        sendAction { network.sendOrderAction(currentOrderId(), Commands.ORDER_ACTION_ACCEPT_CURRENT, minutes) }

    override fun sendCancelCurrentOrder(refuseReasonId: Int, refuseReasonComment: String?): Completable =
        sendCancelOrder(currentOrderId(), refuseReasonId, refuseReasonComment)

    override fun sendInQueueOrder(orderId: Int): Completable =
        sendInQueue { network.sendOrderAction(orderId, Commands.ORDER_ACTION_IN_QUEUE, 0) }

    override fun sendInQueueOrderConfirm(orderId: Int): Completable =
        sendInQueue { network.sendOrderAction(orderId, Commands.ORDER_ACTION_IN_QUEUE_CONFIRM, 0) }

    /**
     * Completes when the server takes the order, fails with a GetOrderException when it refuses,
     * and with a timeout when it does not answer in ACTION_TIME_OUT seconds.
     */
    override fun sendAcceptOrder(
        orderId: Int,
        minutes: Int,
        isUsedDelayAccept: Boolean,
        delayedAcceptTime: Int
    ): Completable =
        sendAndAwaitFeedback(acceptOrderFeedbackSubject) {
            network.sendAcceptOrder(orderId, minutes, isUsedDelayAccept, delayedAcceptTime)
        }
            .flatMapCompletable { error ->
                if (error.isPresent) Completable.error(error.get()) else Completable.complete()
            }

    override fun sendCancelOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String?): Completable =
        sendActionWithFeedback(FEEDBACK_CANCEL_ORDER) {
            network.sendCancelOrder(orderId, false, refuseReasonId, refuseReasonComment.orEmpty())
        }

    override fun sendCancelPreOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String?): Completable =
        sendActionWithFeedback(FEEDBACK_CANCEL_PRE_ORDER) {
            network.sendCancelOrder(orderId, true, refuseReasonId, refuseReasonComment.orEmpty())
        }

    override fun sendOrderPartAtPlace(orderPartId: Int): Completable =
        sendAction { network.sendOrderPartAction(orderPartId, COMBINE_ORDER_AT_PLACE) }

    override fun sendOrderPartClientNotOut(orderPartId: Int): Completable =
        sendAction { network.sendOrderPartAction(orderPartId, COMBINE_ORDER_CLIENT_NOT_OUT) }

    override fun sendOrderPartFinish(orderPartId: Int): Completable =
        sendAction { network.sendOrderPartAction(orderPartId, COMBINE_ORDER_FINISH_SUCCESS) }

    override fun sendOrderPartClientInside(orderPartId: Int): Completable =
        sendAction { network.sendOrderPartAction(orderPartId, COMBINE_ORDER_CLIENT_INSIDE) }

    override fun sendPhoneConnectClientAndDriver(orderId: Int) {
        network.sendPhoneConnectClientAndDriver(orderId)
    }

    // Orders, field group by field group.

    /**
     * i list key, i count: the orders of a list follow; with none the list is published empty.
     */
    fun receiveOrderList(inBuffer: ByteArray) {
        val key = Utils.ByteaToInt(inBuffer, 0)
        val count = Utils.ByteaToInt(inBuffer, 4)
        receivingLists[key] = mutableListOf()
        receivingListSizes[key] = count
        if (count == 0) {
            publishList(key)
        }
    }

    /** i list key, i order id, b status, i status date. */
    override fun receiveOrderInfo1(inBuffer: ByteArray) {
        val reader = OrderInfoReader(inBuffer, network.charsetName)
        val key = reader.int()
        val orderId = reader.int()
        receivingOrderKeys[orderId] = key
        receivingOrders[orderId] = OrderResponse(
            orderId = orderId,
            status = OrderStateResponse.valueOf(reader.byte()) ?: OrderStateResponse.NEW,
            statusDate = reader.date()
        )
    }

    /** i client id, i client group id, s client group name. */
    override fun receiveOrderInfo2(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(clientId = int(), clientGroupId = int(), clientGroupName = string())
    }

    /** s client name. */
    override fun receiveOrderInfo3(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(clientName = string()) }

    /** b client type (0 none, 1 person, 2 company), f client rating. */
    override fun receiveOrderInfo5(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(clientType = OrderClientTypeResponse.valueOf(byte() - 1), clientRating = float())
    }

    /** s customer phone. */
    override fun receiveOrderInfo6(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(customerPhone = string()) }

    /** b SMS status, b call status. */
    override fun receiveOrderInfo7(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(
            smsStatus = OrderClientSmsStatusResponse.valueOf(byte()) ?: OrderClientSmsStatusResponse.UNKNOWN,
            callStatus = OrderClientCallStatusResponse.valueOf(byte()) ?: OrderClientCallStatusResponse.UNKNOWN
        )
    }

    /** [i tariff id]; absent or 0: no tariff. */
    override fun receiveOrderInfo8(inBuffer: ByteArray, size: Int) = updateOrder(inBuffer) {
        it.copy(tariffId = if (hasBytes(size, 4)) int().takeIf { it != 0 } else null)
    }

    /** b payment system, b bank card used, f bank card sum. */
    override fun receiveOrderInfo9(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(
            paymentSystem = OrderPaymentSystemResponse.valueOf(byte()) ?: OrderPaymentSystemResponse.UNKNOWN,
            isUsedBankCardPay = bool(),
            bankCardSum = float()
        )
    }

    /** b cash used, f cash sum, b account used, f account sum, [b bonus used, f bonus sum]. */
    override fun receiveOrderInfo10(inBuffer: ByteArray, size: Int) = updateOrder(inBuffer) {
        val order = it.copy(isUsedCashPay = bool(), cashSum = float(), isUsedAccountPay = bool(), accountSum = float())
        if (hasBytes(size, 5)) order.copy(isUsedBonusPay = bool(), bonusSum = float()) else order
    }

    /** b QR code payment used. */
    override fun receiveOrderInfo11(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(isUsedQrCodePay = bool()) }

    /** f sum, f cost for the driver. */
    override fun receiveOrderInfo12(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(sum = float(), costForDriver = float())
    }

    /** b market order, i market id, s market name, b market type. */
    override fun receiveOrderInfo13(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(
            isMarketOrder = bool(),
            marketId = int(),
            marketName = string(),
            marketType = OrderMarketTypeResponse.valueOf(byte()) ?: OrderMarketTypeResponse.UNKNOWN
        )
    }

    /** i market service id, s market service name. */
    override fun receiveOrderInfo14(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(marketServiceId = int(), marketServiceName = string())
    }

    /** b virtual market order, s order id at the market. */
    override fun receiveOrderInfo15(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(marketIsVirtualOrder = bool(), marketOrderId = string())
    }

    /** i market tariff id, s market tariff parameters. */
    override fun receiveOrderInfo16(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(marketTariffId = int(), marketTariffParams = string())
    }

    /** f fixed sum, f discount sum, f discount percent. */
    override fun receiveOrderInfo17(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(marketFixedSum = float(), marketDiscountSum = float(), marketDiscountPercent = float())
    }

    /** b market channel. */
    override fun receiveOrderInfo18(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(marketChannel = OrderMarketChanelResponse.valueOf(byte()) ?: OrderMarketChanelResponse.UNKNOWN)
    }

    /** f distance to the start address, i time to it. */
    override fun receiveOrderInfo19(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(distanceToStartAddress = float(), timeToStartAddress = int())
    }

    /** f distance to the next address, i time to it. */
    override fun receiveOrderInfo20(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(distanceWay = float(), distanceWayTime = int())
    }

    /** i start address date, i date the driver is at the start address. */
    override fun receiveOrderInfo21(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(startAddressDate = date(), driverStartAddressDate = date())
    }

    /** s full start address, s short start address. */
    override fun receiveOrderInfo22(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(startAddressFull = string(), startAddressShort = string())
    }

    /** i n, n × s stop address. */
    override fun receiveOrderInfo23(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(stopAddress = List(int()) { string() })
    }

    /** [s finish address]. */
    override fun receiveOrderInfo24(inBuffer: ByteArray, size: Int) = updateOrder(inBuffer) {
        if (hasBytes(size, 4)) it.copy(finishAddress = string()) else it
    }

    /** i n, n × (b type (0 start, 1 stop, 2 finish), s address, f latitude, f longitude). */
    override fun receiveOrderInfo25(inBuffer: ByteArray, size: Int) = updateOrder(inBuffer) {
        var stopIndex = 0
        val route = List(int()) { index ->
            val type = when (byte()) {
                0 -> RoutePointType.Start
                1 -> RoutePointType.Stop(++stopIndex)
                else -> RoutePointType.Finish
            }
            RoutePoint(index.toLong(), type, MapPoint(string(), float().toDouble(), float().toDouble()))
        }
        it.copy(route = route)
    }

    /** b pre-order, b real pre-order. */
    override fun receiveOrderInfo26(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(isPreOrder = bool(), isRealPreOrder = bool())
    }

    /** b auction order. */
    override fun receiveOrderInfo27(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(isAuctionOrder = bool()) }

    /** b combined order, i count of its parts. */
    override fun receiveOrderInfo28(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(isCombineOrder = bool(), combineOrdersCount = int())
    }

    /** i id of the combined order this order is a part of. */
    override fun receiveOrderInfo29(inBuffer: ByteArray) {
        val reader = OrderInfoReader(inBuffer, network.charsetName)
        val orderId = reader.int()
        receivingOrderParents[orderId] = reader.int()
    }

    /** b special equipment order, i equipment id, i equipment type id, s comment. */
    override fun receiveOrderInfo30(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(
            isSpecialEquipmentOrder = bool(),
            specialEquipmentId = int(),
            specialEquipmentTypeId = int(),
            specialEquipmentComment = string()
        )
    }

    /** b border order, s its guid. */
    override fun receiveOrderInfo31(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(isBorderOrder = bool(), borderOrderGuid = string())
    }

    /** b country order, b between cities, b hourly. */
    override fun receiveOrderInfo32(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(isCountryOrder = bool(), isBetweenCityOrder = bool(), isHourlyOrder = bool())
    }

    /** b prize order. */
    override fun receiveOrderInfo33(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(isPrizeOrder = bool()) }

    /** b made in the mobile app, b creation way. */
    override fun receiveOrderInfo34(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(
            isMobileAppOrder = bool(),
            creationWay = OrderCreationWayResponse.valueOf(byte()) ?: OrderCreationWayResponse.UNKNOWN
        )
    }

    /** i n, n × (i attribute id, b boolean value, s string value, f number value). */
    override fun receiveOrderInfo35(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(attributes = List(int()) { OrderAttributeResponse(int(), bool(), string(), float().toDouble()) })
    }

    /** s comment. */
    override fun receiveOrderInfo36(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(comment = string()) }

    /** i date the waiting at the start address began. */
    override fun receiveOrderInfo37(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(startWaitDate = date()).also { if (it.startWaitDate != LocalDateTime.MIN) startWaitDateSubject.onNext(it.startWaitDate) }
    }

    /** i time the first take request was accepted, b the driver sent a take request. */
    override fun receiveOrderInfo38(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(firstRequestAcceptedTime = date(), driverSentOrderAcceptRequest = bool())
    }

    /** b confirmed, b confirmed in my queue, b confirmed in my pre-orders. */
    override fun receiveOrderInfo39(inBuffer: ByteArray) = updateOrder(inBuffer) {
        it.copy(isConfirmed = bool(), isConfirmedInMyQueue = bool(), isConfirmedInMyPre = bool())
    }

    /** [b the driver can take the order]. */
    override fun receiveOrderInfo40(inBuffer: ByteArray, size: Int) = updateOrder(inBuffer) {
        it.copy(isCanGetOrder = hasBytes(size, 1) && bool())
    }

    /** s customer name. */
    override fun receiveOrderInfo41(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(customerName = string()) }

    /** s passenger name. */
    override fun receiveOrderInfo42(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(passengerName = string()) }

    /** s client info. */
    override fun receiveOrderInfo43(inBuffer: ByteArray) = updateOrder(inBuffer) { it.copy(clientInfo = string()) }

    /**
     * i order id: the order is complete. A part goes into its combined order; any other order into
     * its list, which is published when it is complete.
     */
    override fun receiveOrderLastInfo(inBuffer: ByteArray) {
        val orderId = Utils.ByteaToInt(inBuffer, 0)
        val order = receivingOrders.remove(orderId) ?: return
        val key = receivingOrderKeys.remove(orderId) ?: return
        val parentId = receivingOrderParents.remove(orderId)
        if (parentId != null) {
            receivingOrders[parentId]?.let { parent ->
                receivingOrders[parentId] = parent.copy(combineOrderParts = parent.combineOrderParts + order)
            }
            return
        }
        when (key) {
            CURRENT_ORDER -> currentOrderSubject.onNext(NetworkHolder.Value(order))
            INCOMING_ORDER -> receiveIncomingOrder(order)
            else -> {
                val list = receivingLists[key] ?: return
                list.add(order)
                if (list.size >= (receivingListSizes[key] ?: 0)) {
                    publishList(key)
                }
            }
        }
    }

    override fun clearCache() {
        receivingOrders.clear()
        receivingOrderKeys.clear()
        receivingOrderParents.clear()
        receivingLists.clear()
        receivingListSizes.clear()
        freeOrdersSubject.onNext(emptyList())
        freePreOrdersSubject.onNext(emptyList())
        myPreOrdersSubject.onNext(emptyList())
        myQueueOrdersSubject.onNext(emptyList())
        currentOrderSubject.onNext(NetworkHolder.Empty)
        ordersToAcceptSubject.onNext(emptyList())
        parkingOrdersSubject.onNext(OrderNetworkState())
    }

    private fun publishList(key: Int) {
        val list = receivingLists.remove(key)?.toList() ?: return
        receivingListSizes.remove(key)
        when (key) {
            FREE_ORDERS -> freeOrdersSubject.onNext(list)
            FREE_PRE_ORDERS -> freePreOrdersSubject.onNext(list)
            MY_PRE_ORDERS -> myPreOrdersSubject.onNext(list)
            MY_QUEUE_ORDERS -> myQueueOrdersSubject.onNext(list)
            else -> {
                parkingOrdersSubject.onNext(
                    checkNotNull(parkingOrdersSubject.value).copy(
                        currentParkingId = key,
                        parkingOrderList = list,
                        isUsedParkingOrderList = true,
                        orderChangeType = OrderChangeType.PARKING_ORDERS
                    )
                )
            }
        }
        val newAuctionOrders = list.filter { it.isAuctionOrder }
        val auctionOrders = checkNotNull(auctionOrdersSubject.value).filter { old ->
            auctionOrderKeys[old.orderId] != key && list.none { it.orderId == old.orderId }
        } + newAuctionOrders
        auctionOrderKeys.values.removeAll { it == key }
        newAuctionOrders.forEach { auctionOrderKeys[it.orderId] = key }
        auctionOrdersSubject.onNext(auctionOrders)
    }

    private inline fun updateOrder(inBuffer: ByteArray, update: OrderInfoReader.(OrderResponse) -> OrderResponse) {
        val reader = OrderInfoReader(inBuffer, network.charsetName)
        val orderId = reader.int()
        val order = receivingOrders[orderId] ?: return
        receivingOrders[orderId] = reader.update(order)
    }

    private fun updateCurrentOrder(orderId: Int, update: (OrderResponse) -> OrderResponse) {
        val order = currentOrderSubject.value?.getOrNull()?.takeIf { it.orderId == orderId } ?: return
        currentOrderSubject.onNext(NetworkHolder.Value(update(order)))
    }

    private fun currentOrderId(): Int = currentOrderSubject.value?.getOrNull()?.orderId ?: 0

    /** Sent when connected; fails at once without a link. */
    private fun sendAction(send: () -> Unit): Completable = Completable.fromAction {
        if (!network.isConnectionServer) {
            throw GetOrderException()
        }
        send()
    }

    private fun sendActionWithFeedback(feedback: Int, send: () -> Unit): Completable =
        sendAndAwaitFeedback(actionFeedbackSubject.filter { it == feedback }, send).ignoreElement()

    private fun sendInQueue(send: () -> Unit): Completable =
        sendAndAwaitFeedback(inQueueOrderFeedbackSubject, send)
            .flatMapCompletable { isSuccess ->
                if (isSuccess) Completable.complete() else Completable.error(GetOrderException())
            }

    /**
     * The first feedback after the request, or a timeout after ACTION_TIME_OUT seconds. The
     * request goes out once the feedback is listened to, so a quick answer is not missed.
     */
    private fun <T> sendAndAwaitFeedback(feedback: Observable<T>, send: () -> Unit): Single<T> =
        Observable.merge(feedback, Completable.fromAction(send).toObservable<T>())
            .firstOrError()
            .timeout(ACTION_TIME_OUT, TimeUnit.SECONDS)

    private companion object {
        const val FEEDBACK_GET_PRE_ORDER = 0
        const val FEEDBACK_CLIENT_NOT_OUT = 1
        const val FEEDBACK_CANCEL_ORDER = 2
        const val FEEDBACK_CANCEL_PRE_ORDER = 3
    }
}

/**
 * Reads the fields of an order-info packet one after another.
 */
private class OrderInfoReader(private val buffer: ByteArray, private val charsetName: String) {

    private var offset = 0

    fun byte(): Int = buffer[offset++].toInt()

    fun bool(): Boolean = buffer[offset++] == 1.toByte()

    fun int(): Int = Utils.ByteaToInt(buffer, offset).also { offset += 4 }

    fun float(): Float = Utils.ByteaToFloat(buffer, offset).also { offset += 4 }

    fun string(): String {
        val length = int()
        return Utils.ByteaToString(buffer, offset, length, charsetName).also { offset += length }
    }

    /** Epoch seconds; 0 is no date. */
    fun date(): LocalDateTime = int().let { if (it == 0) LocalDateTime.MIN else epochSecondToLocalDateTime(it) }

    /** Whether the packet of [size] bytes holds [count] more bytes. */
    fun hasBytes(size: Int, count: Int): Boolean = offset + count <= size
}
