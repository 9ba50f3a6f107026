/*
 * Connects the filter and distribution list screens to the repository: almost every method passes
 * its arguments straight through and returns the repository's result unchanged. The one piece of
 * its own logic is observeActionBtnVisible, which folds the repository's visibility stream into
 * the shared state held by BaseModel. That state starts from a distributions-enabled flag read
 * once at construction.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data.OrderFiltersDistrsRepository

/**
 * isDistribsEnabled is called once, while the initial state is built, so that flag is a snapshot
 * from construction time; no method in this class rewrites it later.
 */
class OrderFiltersDistrsModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: OrderFiltersDistrsRepository
) : BaseModel<OrderFiltersDistrsState>(OrderFiltersDistrsState(isDistribsEnabled = repository.isDistribsEnabled()), schedulers),
    OrderFiltersDistrsInteractor {

    override fun getDistribListItems(): Observable<List<OrderFilterDistrListItem>> {
        return repository.getDistribsListItems()
    }

    override fun getFilterListItems(): Observable<List<OrderFilterDistrListItem>> {
        return repository.getFilterListItems()
    }

    /**
     * Creating a filter is allowed exactly when the repository reports filters as enabled; no
     * other check is made here.
     */
    override fun canCreateNewFilter(): Boolean {
        return repository.isFiltersEnabled()
    }

    override fun deleteOldDataFiles() {
        repository.deleteOldDataFiles()
    }


    override fun updateListItem(
        itemId: Long,
        enabled: Boolean,
        entityType: DBOrderFilterDistrType
    ): Observable<Int> {
        return repository.updateEntity(itemId, enabled, entityType)
    }

    override fun canTurnOffDistrib(): Boolean {
        return repository.canTurnOffDistrib()
    }

    override fun getDisabledStateFilter(): Observable<OrderFilterDistrListItem> {
        return repository.getDisabledStateFilter()
    }

    override fun getDisabledStateDistrib(): Observable<OrderFilterDistrListItem> {
        return repository.getDisabledStateDistrib()
    }

    override fun getDefaultStateDistrib(): Observable<OrderFilterDistrListItem> {
        return repository.getDefaultStateDistrib()
    }

    override fun deleteListItem(item: OrderFilterDistrListItem): Observable<Int> {
        return repository.deleteEntity(item)
    }

    override fun getFilterContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>> {
        return repository.getFilterContentItems(item)
    }

    override fun getDistribContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>> {
        return repository.getDistribContentItems(item)
    }

    /**
     * Nothing runs until the Completable is subscribed. ioToMain is applied before doOnNext, so
     * each state update runs on the schedulers it sets; every copy reads the current state at that
     * emission and keeps its other fields, and ignoreElements drops the Booleans so only
     * completion or error reaches the subscriber. For example, emissions true then false leave
     * actionBtnVisible false.
     */
    override fun observeActionBtnVisible(): Completable {
        return repository.observeActionBtnVisible().ioToMain(schedulers)
            .doOnNext { visible -> updateState(state.copy(actionBtnVisible = visible)) }
            .ignoreElements()
    }

    override fun sendOrderFilter(list: List<OrderFilterDistrContentItemResponse>) {
        repository.sendOrderFilter(list)
    }

    override fun sendDistribOrdersParams() {
        repository.sendDistribOrdersParams()
    }

    override fun sendDefaultDistribOrdersParams() {
        repository.sendDefaultDistribOrdersParams()
    }

    override fun sendDisabledDistribOrdersParams() {
        repository.sendDisabledDistribOrdersParams()
    }

    override fun sendOrderDistrib(list: List<OrderFilterDistrContentItemResponse>) {
        repository.sendOrderDistrib(list)
    }
}
