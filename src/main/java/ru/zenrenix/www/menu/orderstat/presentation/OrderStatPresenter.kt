/*
 * Renders one dashboard page from OrderStatState. On the first attach it subscribes the
 * interactor's streams, logging their errors, then sets up three renders. Each render takes only
 * states whose periodType is present; onResume and onPause pass true and false to
 * changePeriodType. Chip taps turn into interactor requests by the chip id.
 */
package ru.zenrenix.www.menu.orderstat.presentation

import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.menu.orderstat.domain.OrderStatInteractor
import ru.zenrenix.www.menu.orderstat.domain.OrderStatState
import ru.zenrenix.www.menu.orderstat.domain.PeriodItem

/**
 * Asks for the page's checked period and renders its chips, the placeholder while a period loads
 * and the statistics once the server's answer for that period comes. It renders while the page is
 * resumed.
 */
class OrderStatPresenter @Inject constructor(
    private val orderStatInteractor: OrderStatInteractor
) : BasePresenter<OrderStatState, OrderStatView>(orderStatInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        listOf(
            orderStatInteractor.observeCalendarPeriodSelected(),
            orderStatInteractor.observeOrderStat(),
            orderStatInteractor.observeLocaleSettings(),
            orderStatInteractor.observeUseOrderProfit()
        ).forEach { addDisposable(it.subscribe({}, { error -> LogUtils.error(error) })) }

        // States without a periodType are never rendered, whatever else they hold.
        val resumedStates = orderStatInteractor.observeState().filter { it.periodType.isPresent }
        addDisposable(
            resumedStates
                .map { it.periodItemList to it.useOrderProfit() }
                .distinctUntilChanged()
                .filter { (list, _) -> list.isNotEmpty() }
                .subscribe { (list, useOrderProfit) -> viewState.renderPeriodList(list, useOrderProfit) }
        )
        addDisposable(
            resumedStates
                .filter { it.needStartShimmer }
                .subscribe { viewState.renderStartShimmer(it.useOrderProfit()) }
        )
        addDisposable(
            resumedStates
                .filter {
                    // Shows statistics only when the server's dates equal the selected ones. An
                    // answer for a period the user has already left, such as a week after
                    // switching to a day, is dropped.
                    it.orderStat.remoteStartDate == Optional.of(it.startDate) &&
                        it.orderStat.remoteFinishDate == Optional.of(it.finishDate)
                }
                .map { Triple(it.orderStat, it.localeSettings, it.useOrderProfit()) }
                .distinctUntilChanged()
                .subscribe { (orderStat, settings, useOrderProfit) ->
                    viewState.renderOrderStat(orderStat, settings, useOrderProfit)
                }
        )

        // The calendar page has no chips until a pick, so no default request is made for it.
        if (orderStatInteractor.state.periodItemList.isNotEmpty()) {
            orderStatInteractor.getOrderStatDefaultPeriod()
        }
    }

    fun onResume() {
        orderStatInteractor.changePeriodType(true)
    }

    fun onPause() {
        orderStatInteractor.changePeriodType(false)
    }

    fun onItemClick(periodItem: PeriodItem, isChecked: Boolean) {
        // The chip id is the number of periods back from the current one, or 0 for a calendar
        // pick.
        orderStatInteractor.getOrderStat(periodItem.id.toLong(), isChecked)
    }

    private fun OrderStatState.useOrderProfit() = useOrderProfit.orElse(false)
}
