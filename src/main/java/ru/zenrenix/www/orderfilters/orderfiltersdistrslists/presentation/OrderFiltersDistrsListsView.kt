/*
 * Moxy view of the list screen: the state comes through BaseView, and the rows through renderList.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain.OrderFiltersDistrsState

interface OrderFiltersDistrsListsView : BaseView<OrderFiltersDistrsState> {

    /**
     * AddToEndSingle keeps only the latest list in the view state, so a reattached view gets just
     * that one.
     */
    @AddToEndSingle
    fun renderList(items: List<OrderFilterDistrListItem>)
}
