/*
 * Defines the contract between regular-order domain logic and its data source, in three shapes.
 * Streams return RxJava Observables for order, crew, queue and settings data. Order steps such as
 * accept, arrive, wait and cancel return Completable, so callers learn of success or error without
 * a value. Settings, time and location lookups return plain values synchronously.
 */
package ru.zenrenix.www.order.regularorder.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime
import java.util.Optional
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderClientNotOutSettings
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton

interface RegularOrderRepository {

    fun getCurrentTimeInMillis(): Long

    /**
     * The Optional wrapper lets the stream report a missing order as a value, because RxJava 2
     * rejects null emissions; subscribers must handle Optional.empty().
     */
    fun observeOrder(orderId: Int, orderCategory: OrderCategory): Observable<Optional<RegularOrder>>

    fun observeCurrentOrder(): Observable<Optional<RegularOrder>>

    fun observeIsCurrentOrderExist(): Observable<Boolean>

    fun inQueueOrderConfirm(orderId: Int): Completable

    fun inQueueOrder(orderId: Int): Completable

    fun atPlaceOrder(orderId: Int, useStartWaitingState: Boolean): Completable

    fun clientNotOut(orderId: Int): Completable

    /**
     * The three cancel methods take identical arguments and differ only by which order they
     * target, so the caller picks the variant for the order at hand.
     */
    fun cancelOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String,
    ): Completable

    fun cancelCurrentOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String,
    ): Completable

    fun cancelPreOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String,
    ): Completable

    fun acceptCurrentOrder(orderId: Int, minutes: Int): Completable

    /**
     * Unlike acceptCurrentOrder, this also takes a delayed-accept flag and a delayedAcceptTime;
     * the signature does not state that value's unit.
     */
    fun acceptOrder(
        orderId: Int,
        minutes: Int,
        isUsedDelayAccept: Boolean,
        delayedAcceptTime: Int,
    ): Completable

    /**
     * The start time is nullable, so callers may omit it.
     */
    fun startClientWaiting(orderId: Int, startTime: LocalDateTime?): Completable

    /**
     * Returns Unit rather than Completable, so callers get no completion or error signal from this
     * step.
     */
    fun startTaximeterWaiting()

    fun clientInside(orderId: Int, actualWaitTime: Int): Completable

    fun moveToAddress(orderId: Int): Completable

    fun getPreOrder(orderId: Int): Completable

    fun getPreOrderConfirm(orderId: Int): Completable

    /**
     * Takes the same id and category pair as observeOrder and emits Long values.
     */
    fun observeOrderRequestToAcceptTime(
        orderId: Int,
        orderCategory: OrderCategory,
    ): Observable<Long>

    fun observeIsAlarmEnabled(): Observable<Boolean>

    fun observeOrdersInQueueCount(): Observable<Int>

    fun observeCrewState(): Observable<OrderCrewState>

    fun observeOrderSettings(): Observable<OrderSettings>

    fun getFreeWaitingTime(): Long

    fun getTariffScriptButtons(): List<OrderTariffScriptButton>

    fun isUseFreeWaitingTime(): Boolean

    fun isUsePayWaiting(): Boolean

    /**
     * The result is nullable, so callers must handle a missing distance, just as
     * getCurrentLocation may yield no location.
     */
    fun getDistanceBetween(latitudeA: Double, longitudeA: Double, latitudeB: Double, longitudeB: Double): Double?

    fun getCurrentLocation(): GeoLocation?

    fun getNavigatorSettings(): NavigatorSettings

    /**
     * Single yields one Boolean rather than a stream of updates.
     */
    fun isRefuseReasonsExist(): Single<Boolean>

    fun getClientNotOutSettings(): OrderClientNotOutSettings

    /**
     * The pairs of Int and Long have the same shape as RegularOrderState.ordersToAccept.
     */
    fun observeOrdersToAccept(): Observable<List<Pair<Int, Long>>>

    fun getIsAlarmLongPress(): Boolean

    /**
     * This method and unsubscribeFreeOrders return Unit, so neither reports completion or failure.
     */
    fun subscribeFreeOrders()

    fun unsubscribeFreeOrders()
}
