/*
 * Declares the domain-facing operations for the filter and distribution lists and ties them to an
 * OrderFiltersDistrsState through Interactor. Most methods mirror the repository contract one for
 * one; it differs in naming (deleteListItem, updateListItem, canCreateNewFilter) and in
 * observeActionBtnVisible, which yields a Completable rather than a Boolean stream.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain

import io.reactivex.Completable
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.domain.Interactor

interface OrderFiltersDistrsInteractor : Interactor<OrderFiltersDistrsState> {

    fun canCreateNewFilter(): Boolean

    fun deleteListItem(item: OrderFilterDistrListItem): Observable<Int>

    fun getFilterContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>>

    fun getDistribContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>>

    /**
     * Completes without emitting values, so a caller never receives the visibility flags from this
     * call and has to read any change through another path, such as the interactor's state;
     * nothing happens until the result is subscribed.
     */
    fun observeActionBtnVisible(): Completable

    fun sendOrderFilter(list: List<OrderFilterDistrContentItemResponse>)

    fun sendDistribOrdersParams()

    fun sendDefaultDistribOrdersParams()

    fun sendDisabledDistribOrdersParams()

    fun sendOrderDistrib(list: List<OrderFilterDistrContentItemResponse>)

    fun getDisabledStateFilter(): Observable<OrderFilterDistrListItem>

    fun getDisabledStateDistrib(): Observable<OrderFilterDistrListItem>

    fun getDefaultStateDistrib(): Observable<OrderFilterDistrListItem>

    fun canTurnOffDistrib(): Boolean

    fun deleteOldDataFiles()

    fun updateListItem(
        itemId: Long,
        enabled: Boolean,
        entityType: DBOrderFilterDistrType
    ): Observable<Int>

    fun getFilterListItems(): Observable<List<OrderFilterDistrListItem>>

    fun getDistribListItems(): Observable<List<OrderFilterDistrListItem>>


}
