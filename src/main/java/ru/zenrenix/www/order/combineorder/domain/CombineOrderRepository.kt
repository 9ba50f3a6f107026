/*
 * Declares the data operations behind combined orders. Settings, location, crew state, queue count
 * and the order itself arrive as Observable streams. Refuse reasons are checked through a Single.
 * Orders and parts are changed through Completable commands keyed by order id or part id. A few
 * values are read synchronously, among them alarm long-press, navigator settings, tariff buttons,
 * current time and distance.
 */
package ru.zenrenix.www.order.combineorder.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Optional

import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton

interface CombineOrderRepository {

	fun getIsAlarmLongPress(): Boolean

	fun observeOrderSettings(): Observable<OrderSettings>

	fun observeLocation(): Observable<GeoLocation>

	fun observeCrewState(): Observable<OrderCrewState>

	fun observeLocaleSettings(): Observable<LocaleSettings>

	fun getTariffScriptButtons(): List<OrderTariffScriptButton>

	fun getNavigatorSettings(): NavigatorSettings

	/**
	 * RxJava 2 streams cannot emit null, so a missing order comes through as an empty Optional.
	 */
	fun observeCurrentOrder(): Observable<Optional<CombineOrder>>

	fun observeOrdersInQueueCount(): Observable<Int>

	fun observeIsCurrentOrderExist(): Observable<Boolean>

	/**
	 * Here the category may be null, while the interactor's setArguments requires one.
	 */
	fun observeCombineOrder(orderId: Int, orderCategory: OrderCategory?): Observable<Optional<CombineOrder>>

	fun observeIsAlarmEnabled(): Observable<Boolean>

	fun observeIsUsedTaximeter(): Observable<Boolean>

	fun getCurrentTimeInMillis(): Long

	fun isRefuseReasonsExist(): Single<Boolean>

	/**
	 * Takes no id, unlike finishOrderPart, which finishes the single part it is given.
	 */
	fun finishOrder(): Completable

	fun finishOrderPart(orderPartId: Int): Completable

	/**
	 * Compared with acceptCurrentOrder, it adds a delayed-accept flag and a delay time.
	 */
	fun acceptOrder(orderId: Int, minutes: Int, isUsedDelayAccept: Boolean, delayedAcceptTime: Int): Completable

	fun acceptCurrentOrder(orderId: Int, minutes: Int): Completable

	/**
	 * cancelOrder, cancelCurrentOrder and cancelPreOrder take the same order id, reason id and
	 * comment.
	 */
	fun cancelOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable

	fun cancelCurrentOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable

	fun setOrderPartStopChecked(orderPartId: Int): Completable

	fun inQueueOrder(orderId: Int): Completable

	fun atPlaceOrderPart(orderPartId: Int): Completable

	fun clientInsideOrderPart(orderPartId: Int): Completable

	fun clientNotOutOrderPart(orderPartId: Int): Completable

	fun getPreOrder(orderId: Int): Completable

	fun moveToAddress(orderId: Int): Completable

	fun inQueueOrderConfirm(orderId: Int): Completable

	fun getPreOrderConfirm(orderId: Int): Completable

	fun cancelPreOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable

	/**
	 * Takes two latitude and longitude pairs and may return null instead of a distance, so callers
	 * must handle a missing result.
	 */
	fun getDistanceBetween(latitudeA: Double, longitudeA: Double, latitudeB: Double, longitudeB: Double): Double?

}
