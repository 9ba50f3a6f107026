/*
 * Declares the commands an operations screen gets from its presenter: the account list with the
 * chosen position, the filter and sort chips, the operation list and a progress bar, plus dialogs,
 * order history and messages.
 */
package ru.zenrenix.www.account.operations.presentation

import java.time.LocalDate
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.account.operations.domain.OperationSort
import ru.zenrenix.www.account.operations.domain.OperationTypeFilter
import ru.zenrenix.www.account.operations.domain.OperationsState
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

interface OperationsView : BaseView<OperationsState> {

    /**
     * Under Moxy, AddToEndSingle keeps only the latest call of a command and replays it to a
     * recreated view.
     */
    @AddToEndSingle
    fun renderAccounts(accounts: List<AccountItem>, position: Int)

    @AddToEndSingle
    fun renderChipResetToDefault(visible: Boolean)

    @AddToEndSingle
    fun renderChipDate(date: LocalDate)

    @AddToEndSingle
    fun renderChipOperationType(filter: OperationTypeFilter, selected: Boolean)

    @AddToEndSingle
    fun renderChipSortType(sort: OperationSort, selected: Boolean)

    @AddToEndSingle
    fun renderList(list: List<BaseListItem>)

    @AddToEndSingle
    fun renderProgressBar(visible: Boolean)

    /**
     * OneExecution commands run once and are not replayed, so a dialog does not reopen after
     * recreation.
     */
    @OneExecution
    fun showCalendarDialog(startDate: LocalDate, endDate: LocalDate)

    @OneExecution
    fun showFilterAndSortDialog(filter: OperationTypeFilter, sort: OperationSort)

    @OneExecution
    fun showOrderHistory(orderId: Long)

    @OneExecution
    fun showMessageOrderIsNotAccessible()

    @OneExecution
    fun showMessage(message: String)
}
