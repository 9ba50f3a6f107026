/*
 * Declares the operations behind regular orders as an Interactor over RegularOrderState. Most
 * operations return an RxJava Completable, which signals only completion or error and carries no
 * value. isRefuseReasonsExist returns a Single<Boolean>, and observeOrdersToAccept is the only
 * stream of values. A few members return plain values or nothing.
 */
package ru.zenrenix.www.order.regularorder.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.time.LocalDateTime

import ru.zenrenix.www.core.domain.Interactor

interface RegularOrderInteractor : Interactor<RegularOrderState> {

    val currentTimeInMillis: Long

    fun getIsAlarmLongPress(): Boolean

    fun observeIsAlarmEnabled(): Completable

    fun getTariffScriptButtons()

    fun getNavigatorSettings()

    fun isOrderRequestedToAccept(orderId: Int): Boolean

    fun isRefuseReasonsExist(): Single<Boolean>

    /**
     * Each emission is a whole list of Int and Long pairs rather than one pair at a time.
     */
    fun observeOrdersToAccept(): Observable<List<Pair<Int, Long>>>

    fun observeIsCurrentOrderExist(): Completable

    fun observeOrdersInQueueCount(): Completable

    fun observeOrderSettings(): Completable

    fun observeGetTime(): Completable

    fun observeOrderRequestToAcceptTime(): Completable

    fun observeWaitTime(): Completable

    fun observeDurationEnableRefuseAfterAccept(): Completable

    fun observeClientNotOutSettings(): Completable

    fun observeCrewState(): Completable

    fun observeOrder(): Completable

    /**
     * subscribeOrders and unsubscribeOrders return Unit, so callers get no completion or error
     * signal from them.
     */
    fun subscribeOrders()

    fun unsubscribeOrders()

    /**
     * minute is nullable, so an accept may be requested without a minute value.
     */
    fun setAcceptOrder(minute: Int?): Completable

    fun setCancelOrderByReason(refuseReasonId: Int, refuseReasonComment: String): Completable

    fun setCancelOrder(): Completable

    fun setAtPlaceOrder(): Completable

    fun setMoveToAddress(): Completable

    fun setClientInside(): Completable

    fun setClientNotOut(): Completable

    fun startClientWaiting(startTime: LocalDateTime): Completable

    fun setInQueueOrder(): Completable

    fun setInQueueOrderConfirm(): Completable

    /**
     * preOrder and preOrderConfirm are Completable properties, unlike the parallel setInQueueOrder
     * and setInQueueOrderConfirm functions.
     */
    val preOrder: Completable

    val preOrderConfirm: Completable
}
