/*
 * Moxy replays the last call of each AddToEndSingle command to a view that attaches again.
 * OneExecution commands, the values dialog and the leave-after-save, run once and are not
 * replayed.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditState

interface OrderFiltersDistrsEditView : BaseView<OrderFiltersDistrsEditState> {

    @AddToEndSingle
    fun renderFilterContent(list: List<OrderFilterDistrContentItemResponse>)

    @OneExecution
    fun showContentValuesDialog(list: List<BaseContentValueResponse>)

    @AddToEndSingle
    fun updateContentListItem(list: List<OrderFilterDistrContentItemResponse>, position: Int?)

    @AddToEndSingle
    fun setActionButtonState(enabled: Boolean)

    @OneExecution
    fun onFilterListItemSave()
}
