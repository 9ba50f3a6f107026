/*
 * Loads the list for the injected type once the view first attaches and passes it to the view's
 * renderList. A tapped item becomes the interactor's send calls, and the type also decides which
 * calls those are.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain.OrderFiltersDistrsInteractor
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain.OrderFiltersDistrsState

/**
 * Shows the filters or the distributions; the one the driver picks goes to the server with its
 * rules, as the background controllers send the stored selection.
 */
class OrderFiltersDistrsListsPresenter @Inject constructor(
    private val listsInteractor: OrderFiltersDistrsInteractor,
    private val entityType: DBOrderFilterDistrType
) : BasePresenter<OrderFiltersDistrsState, OrderFiltersDistrsListsView>(listsInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The injected type picks the source. The result goes to the view after ioToMain, and
        // errors are only logged.
        val items = if (entityType == DBOrderFilterDistrType.DISTRIB) listsInteractor.getDistribListItems()
        else listsInteractor.getFilterListItems()
        addDisposable(items.ioToMain().subscribe({ viewState.renderList(it) }, { LogUtils.error(it) }))
        // Subscribed only for its effect inside the interactor; nothing reaches the view here, and
        // errors are logged.
        addDisposable(listsInteractor.observeActionBtnVisible().subscribe({}, { LogUtils.error(it) }))
    }

    fun onItemClick(item: OrderFilterDistrListItem) {
        // A filter tap sends just the item's contents and skips the distribution steps below.
        if (entityType == DBOrderFilterDistrType.FILTER) {
            listsInteractor.sendOrderFilter(item.contents)
            return
        }
        // For distributions, the collection type picks which parameters go first. User and system
        // collections share one call, while default and disabled each have their own.
        when (item.filterType) {
            CollectionType.USER, CollectionType.SYSTEM -> listsInteractor.sendDistribOrdersParams()
            CollectionType.DEFAULT -> listsInteractor.sendDefaultDistribOrdersParams()
            CollectionType.DISABLED -> listsInteractor.sendDisabledDistribOrdersParams()
        }
        // An item with empty contents sends the list from getFilledDistribs instead.
        listsInteractor.sendOrderDistrib(item.contents.ifEmpty { OrderFilterDistrListItem.getFilledDistribs() })
    }
}
