/*
 * Holds the operations screen's state and the requests behind it. OperationsModel asks the server
 * for the chosen account's operations on the chosen day and sets isLoading. It keeps only an
 * answer that arrives while isLoading is true. OperationsState then filters and sorts that answer
 * into shownOperations without a new request. The account list, the earliest allowed day and the
 * operations each arrive on their own stream, and the first account list triggers the first
 * request.
 */
package ru.zenrenix.www.account.operations.domain

import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDate
import javax.inject.Inject
import ru.zenrenix.www.account.balance.data.observeAccounts
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.account.AccountOperationResponse
import ru.zenrenix.www.core.data.network.account.AccountOperationTypeResponse
import ru.zenrenix.www.core.data.network.account.AccountOperationsSettingsResponse
import ru.zenrenix.www.core.data.network.orderhistory.OrderHistoryNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.presentation.account.AccountParcelable

/**
 * The fragment indexes the operation_type_filters labels and the dialog's radio ids by these
 * ordinals, so adding or reordering entries needs the array changed to match.
 */
enum class OperationTypeFilter { ALL, REPLENISH, WITHDRAWAL }

/**
 * The ordinals likewise index the operation_sorts labels and the dialog's radio ids.
 */
enum class OperationSort { DATE_DESC, DATE_ASC, SUM_DESC, SUM_ASC }

/**
 * The operations of one account on one day, as the server gave them; [shownOperations] are those
 * the type filter lets through, in the chosen order.
 */
data class OperationsState(
    val accounts: List<Account> = emptyList(),
    val accountId: Long = 0,
    val date: LocalDate = LocalDate.now(),
    /** The earliest day the server shows operations of. */
    val fromDate: LocalDate = LocalDate.ofEpochDay(0),
    val filter: OperationTypeFilter = OperationTypeFilter.ALL,
    val sort: OperationSort = OperationSort.DATE_DESC,
    val operations: List<AccountOperationResponse> = emptyList(),
    /** Operations were asked for and have not come yet. */
    val isLoading: Boolean = false
) {
    /**
     * True only for today, all types and newest first, the state resetToDefault restores. The
     * chosen account doesn't count.
     */
    val isDefault: Boolean
        get() = date == LocalDate.now() && filter == OperationTypeFilter.ALL && sort == OperationSort.DATE_DESC

    val shownOperations: List<AccountOperationResponse>
        get() = operations
            .filter {
                // With REPLENISH only replenishments pass. With WITHDRAWAL both sides of == are
                // false for any other type, so every operation that isn't a replenishment passes.
                filter == OperationTypeFilter.ALL ||
                    (filter == OperationTypeFilter.REPLENISH) == (it.type == AccountOperationTypeResponse.REPLENISH)
            }
            .let { list ->
                when (sort) {
                    // sortedBy and sortedByDescending are stable, so operations with equal dates
                    // or sums keep the server's order.
                    OperationSort.DATE_DESC -> list.sortedByDescending { it.date }
                    OperationSort.DATE_ASC -> list.sortedBy { it.date }
                    OperationSort.SUM_DESC -> list.sortedByDescending { it.sum }
                    OperationSort.SUM_ASC -> list.sortedBy { it.sum }
                }
            }
}

interface OperationsInteractor : Interactor<OperationsState> {
    fun observeAccounts(): Observable<List<Account>>
    fun observeSettings(): Observable<AccountOperationsSettingsResponse>
    fun observeOperations(): Observable<List<AccountOperationResponse>>
    fun selectAccount(id: Long)
    fun selectDate(date: LocalDate)
    fun setFilterAndSort(filter: OperationTypeFilter, sort: OperationSort)
    fun resetToDefault()
    /** Whether the order an operation was paid for is in the driver's order history. */
    fun isOrderAccessible(orderId: Long): Single<Boolean>
}

/**
 * Asks the dispatch server for the operations of the chosen account on the chosen day, again on
 * each change of either; the type filter and the sort work on the operations received.
 */
class OperationsModel @Inject constructor(
    schedulers: RxSchedulers,
    accountParcelable: AccountParcelable,
    private val accountNetwork: AccountNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val orderHistoryNetwork: OrderHistoryNetwork
) : BaseModel<OperationsState>(OperationsState(accountId = accountParcelable.id), schedulers), OperationsInteractor {

    /**
     * isFirst is read before the update. Only the first list arriving into an empty state starts
     * the initial request, for the account the screen was opened with; later lists just replace
     * the accounts. An empty first list leaves isFirst true for the next one.
     */
    override fun observeAccounts(): Observable<List<Account>> =
        observeAccounts(accountNetwork, localeSettingsNetwork)
            .observeOn(schedulers.main())
            .doOnNext { accounts ->
                val isFirst = state.accounts.isEmpty()
                updateState { copy(accounts = accounts) }
                if (isFirst) requestOperations()
            }

    override fun observeSettings(): Observable<AccountOperationsSettingsResponse> =
        accountNetwork.observeAccountOperationsSettings()
            .observeOn(schedulers.main())
            .doOnNext { settings -> updateState { copy(fromDate = settings.fromDate) } }

    /**
     * Answers that arrive while no request is pending are dropped, so they can't replace a list
     * already shown. The first answer after a request clears isLoading.
     */
    override fun observeOperations(): Observable<List<AccountOperationResponse>> =
        accountNetwork.observeAccountOperations()
            .observeOn(schedulers.main())
            .filter { state.isLoading }
            .doOnNext { operations -> updateState { copy(operations = operations, isLoading = false) } }

    override fun selectAccount(id: Long) {
        // Clicking the account already selected neither clears the list nor sends a request.
        if (id == state.accountId) return
        updateState { copy(accountId = id) }
        requestOperations()
    }

    override fun selectDate(date: LocalDate) {
        // Unlike selectAccount, choosing the same day again still clears the list and requests it
        // anew.
        updateState { copy(date = date) }
        requestOperations()
    }

    override fun setFilterAndSort(filter: OperationTypeFilter, sort: OperationSort) {
        // No request is sent: filter and sort only change shownOperations over the operations
        // already held.
        updateState { copy(filter = filter, sort = sort) }
    }

    override fun resetToDefault() {
        // Read before the update because the reset moves date to today. Only a change of day needs
        // new operations, since filter and sort are recomputed locally.
        val isOtherDate = state.date != LocalDate.now()
        updateState { copy(date = LocalDate.now(), filter = OperationTypeFilter.ALL, sort = OperationSort.DATE_DESC) }
        if (isOtherDate) requestOperations()
    }

    override fun isOrderAccessible(orderId: Long): Single<Boolean> =
        if (orderHistoryNetwork.isRequestOrderHistoryByIdEnabled()) {
            // requestOrderHistoryById is sent when the Single is subscribed, once per
            // subscription, not when isOrderAccessible is called.
            orderHistoryNetwork.isOrderHistoryExist(orderId)
                .doOnSubscribe { orderHistoryNetwork.requestOrderHistoryById(orderId) }
                .observeOn(schedulers.main())
        } else {
            // With lookup by id switched off, every order counts as inaccessible and nothing is
            // asked.
            Single.just(false)
        }

    private fun requestOperations() {
        // The old list is cleared and isLoading is set before the request goes out. The screen
        // then shows progress, and observeOperations accepts the next answer.
        updateState { copy(operations = emptyList(), isLoading = true) }
        accountNetwork.requestAccountOperations(state.accountId, state.date)
    }
}
