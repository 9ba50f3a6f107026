/*
 * Declares the order-screen operations for one combined order, with state typed as
 * CombineOrderState through Interactor. The operations are a few synchronous getters, observe
 * methods that return Completable, and commands that accept, cancel, queue or finish the order or
 * one of its parts. Only the part commands take an id, which is the part id.
 */
package ru.zenrenix.www.order.combineorder.domain

import io.reactivex.Completable
import io.reactivex.Single

import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.order.core.domain.OrderCategory

interface CombineOrderInteractor : Interactor<CombineOrderState> {

	fun getIsAlarmLongPress(): Boolean

	/**
	 * Returns nothing, so unlike getIsAlarmLongPress its result cannot reach the caller through
	 * the return value.
	 */
	fun getNavigatorSettings()

	fun getTariffScriptButtons()

	/**
	 * A Completable emits no items, so subscribing yields only completion or an error and never
	 * the observed value itself.
	 */
	fun observeOrderSettings(): Completable

	fun observeCrewState(): Completable

	fun observeLocaleSettings(): Completable

	fun observeIsUsedTaximeter(): Completable

	fun observeIsAlarmEnabled(): Completable

	fun observeCombineOrder(): Completable

	fun observeOrdersInQueueCount(): Completable

	fun observeIsAtPlaceCalcEnabled(): Completable

	fun observeIsCurrentOrderExist(): Completable

	/**
	 * The order actions below take no order id; this is the only call here that receives one.
	 */
	fun setArguments(orderId: Int, orderCategory: OrderCategory)

	fun updateCurrentPart(index: Int)

	fun isOrderRequestedToAccept(orderId: Int): Boolean

	fun isRefuseReasonsExist(): Single<Boolean>

	fun setOrderFinish(): Completable

	fun setOrderPartFinish(orderPartId: Int): Completable

	fun setAcceptOrder(): Completable

	fun setCancelOrder(): Completable

	/**
	 * The same cancel action as setCancelOrder, with a chosen refuse reason and a comment.
	 */
	fun setCancelOrderByReason(refuseReasonId: Int, refuseReasonComment: String): Completable

	fun setInQueueOrder(): Completable

	fun setOrderPartStopChecked(orderPartId: Int): Completable

	fun setOrderPartClientInside(orderPartId: Int): Completable

	fun setOrderPartClientNotOut(orderPartId: Int): Completable

	fun setOrderPartAtPlace(orderPartId: Int): Completable

	fun getPreOrder(): Completable

	fun setMoveToAddress(): Completable

	fun setInQueueOrderConfirm(): Completable

	fun getPreOrderConfirm(): Completable
}
