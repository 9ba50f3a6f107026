/*
 * Declares the data-side contract for the lists of order filters and distributions: reads of list
 * and content items, per-item update and delete, enabled checks, and send calls that return
 * nothing. Reads and writes come back as RxJava Observables, so their work starts only when a
 * caller subscribes, while the Boolean checks and send calls are plain synchronous calls.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data

import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem

interface OrderFiltersDistrsRepository {

    fun isDistribsEnabled(): Boolean

    fun isFiltersEnabled(): Boolean

    fun deleteEntity(item: OrderFilterDistrListItem): Observable<Int>

    fun getFilterContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>>

    fun getDistribContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>>

    fun observeActionBtnVisible(): Observable<Boolean>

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

    /**
     * Picks out one list item by its id together with its entity type, so the same call can serve
     * both filters and distributions.
     */
    fun updateEntity(
        itemId: Long,
        enabled: Boolean,
        entityType: DBOrderFilterDistrType
    ): Observable<Int>

    fun getFilterListItems(): Observable<List<OrderFilterDistrListItem>>

    fun getDistribsListItems(): Observable<List<OrderFilterDistrListItem>>

}
