/*
 * Describes the data the order list domain depends on. Navigator settings and time are read
 * directly, and subscription calls return nothing. Order, pre-order and queue requests return
 * Completable, while lists, settings, crew state and block flags arrive as Observables.
 */
package ru.zenrenix.www.order.orderlist.domain

import io.reactivex.Completable
import io.reactivex.Observable

import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings

interface OrderListRepository {

    fun getNavigatorSettings(): NavigatorSettings
    fun subscribeFreeOrders()
    fun unsubscribeFreeOrders()
    fun subscribeFreePreOrders()
    fun unsubscribeFreePreOrders()
    fun subscribeParkingOrders(parkingId: Int)
    fun unsubscribeParkingOrders(parkingId: Int)

    /**
     * The minutes, the delayed-accept flag and the delayed-accept time are sent together with the
     * order id in one request.
     */
    fun acceptOrder(
        orderId: Int,
        minutes: Int,
        isUsedDelayAccept: Boolean,
        delayedAcceptTime: Int
    ): Completable

    fun getPreOrder(orderId: Int): Completable
    fun getPreOrderConfirm(orderId: Int): Completable
    fun inQueueOrder(orderId: Int): Completable
    fun inQueueOrderConfirm(orderId: Int): Completable

    fun observeOrders(orderCategory: OrderListCategory): Observable<List<OrderListOrder>>
    fun observeOrdersInQueueCount(): Observable<Int>
    fun observeOrderSettings(): Observable<OrderSettings>
    fun observeLocaleSettings(): Observable<LocaleSettings>
    fun observeCrewState(): Observable<OrderCrewState>
    fun observeIsCurrentOrderExist(): Observable<Boolean>

    fun observeBlockedByCoords(): Observable<Boolean>
    fun observeBlockedByBalance(): Observable<Boolean>

    /**
     * Gives the device time corrected by the server delta, for timers that must agree with the
     * server.
     */
    fun getCurrentTimeInMillis(): Long
}
