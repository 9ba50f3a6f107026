package ru.zenrenix.www.account.operations.presentation

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import javax.inject.Inject
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.account.operations.domain.OperationSort
import ru.zenrenix.www.account.operations.domain.OperationTypeFilter
import ru.zenrenix.www.account.operations.domain.OperationsInteractor
import ru.zenrenix.www.account.operations.presentation.adapter.OperationItem
import ru.zenrenix.www.core.data.network.account.AccountOperationResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.account.operations.domain.OperationsState

/**
 * The operations of an account on a day, filtered by type and sorted; the chips show the day, the
 * filter and the sort, and offer to go back to today's operations of every type, newest first.
 */
class OperationsPresenter @Inject constructor(
    private val operationsInteractor: OperationsInteractor
) : BasePresenter<OperationsState, OperationsView>(operationsInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(operationsInteractor.observeSettings().subscribe({}, { LogUtils.error(it) }))
        addDisposable(operationsInteractor.observeOperations().subscribe({}, { LogUtils.error(it) }))
        addDisposable(operationsInteractor.observeAccounts().subscribe({}, { LogUtils.error(it) }))
        addDisposable(
            operationsInteractor.observeState().subscribe { state ->
                val accounts = state.accounts.map { AccountItem(it, it.id == state.accountId) }
                viewState.renderAccounts(accounts, accounts.indexOfFirst { it.isSelected })
                viewState.renderChipDate(state.date)
                viewState.renderChipOperationType(state.filter, state.filter != OperationTypeFilter.ALL)
                viewState.renderChipSortType(state.sort, state.sort != OperationSort.DATE_DESC)
                viewState.renderChipResetToDefault(!state.isDefault)
                viewState.renderProgressBar(state.isLoading)
                viewState.renderList(state.shownOperations.map { OperationItem(it) })
            }
        )
    }

    fun onAccountClick(id: Long) = operationsInteractor.selectAccount(id)

    fun onChipDateClick() = viewState.showCalendarDialog(operationsInteractor.state.fromDate, LocalDate.now())

    fun onCalendarDialogResult(date: LocalDate) = operationsInteractor.selectDate(date)

    fun onChipFilterOrSortClick() =
        viewState.showFilterAndSortDialog(operationsInteractor.state.filter, operationsInteractor.state.sort)

    fun onFilterAndSortDialogResult(filter: OperationTypeFilter, sort: OperationSort) =
        operationsInteractor.setFilterAndSort(filter, sort)

    fun onChipResetToDefaultClick() = operationsInteractor.resetToDefault()

    /**
     * An operation whose payment number is a number was paid for the order of that number; it
     * opens if the order is in the driver's order history.
     */
    fun onOperationClick(operation: AccountOperationResponse) {
        val orderId = operation.paymentNumber.toLongOrNull() ?: return
        addDisposable(operationsInteractor.isOrderAccessible(orderId).subscribe({ isAccessible ->
            if (isAccessible) viewState.showOrderHistory(orderId) else viewState.showMessageOrderIsNotAccessible()
        }, {
            LogUtils.error(it)
            viewState.showMessageOrderIsNotAccessible()
        }))
    }
}

/**
 * The screen keeps nothing across its recreation: the operations come again from the server.
 */
class OperationsParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperationsParcelableState> {
        override fun createFromParcel(parcel: Parcel) = OperationsParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<OperationsParcelableState>(size)
    }
}
