/*
 * Declares what the order list screen can do: read navigator settings, subscribe and unsubscribe,
 * choose and accept orders, and make pre-order and queue requests. The observe methods return
 * Completable rather than values, and OrderListState is the Interactor's state type.
 */
package ru.zenrenix.www.order.orderlist.domain

import io.reactivex.Completable
import io.reactivex.Observable

import ru.zenrenix.www.core.domain.Interactor

interface OrderListInteractor : Interactor<OrderListState> {

    fun getNavigatorSettings()
    fun subscribeOrders()
    fun unsubscribeOrders()
    fun chooseOrder(orderId: Int)
    /**
     * Only the order id is passed, while the repository's accept also needs minutes and delay
     * values.
     */
    fun acceptOrder(orderId: Int): Completable

    fun getPreOrder(orderId: Int): Completable
    fun getPreOrderConfirm(orderId: Int): Completable
    fun inQueueOrder(orderId: Int): Completable
    fun inQueueOrderConfirm(orderId: Int): Completable

    fun observeOrders(): Completable
    fun observeOrdersInQueueCount(): Completable
    fun observeOrderSettings(): Completable
    fun observeLocaleSettings(): Completable
    fun observeCrewState(): Completable
    fun observeIsCurrentOrderExist(): Completable
    /**
     * Takes an order id and a total in seconds and emits Long values.
     */
    fun getStartRequestAcceptedTimer(orderId: Int, totalSeconds: Int): Observable<Long>
}
