/*
 * Keeps the order statistics screen state in step with the repository. Choosing a period, either
 * from the list through getOrderStat or through a calendar pick, stores new startDate and
 * finishDate and sends a request. observeOrderStat then keeps only replies whose remote dates
 * match the stored ones, so replies for an earlier period are dropped. The locale and order-profit
 * streams copy their latest values into the state.
 */
package ru.zenrenix.www.menu.orderstat.domain

import io.reactivex.Observable

import java.time.LocalDate
import java.util.Optional

import javax.inject.Inject

import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.menu.dashboard.domain.DatePeriodEnum
import ru.zenrenix.www.menu.orderstat.data.OrderStatRepository

/**
 * The initial dates come from the first checked item in the repository's period list; if no item
 * is checked, both dates fall back to today.
 */
class OrderStatModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: OrderStatRepository,
    private val periodType : DatePeriodEnum
) :
    BaseModel<OrderStatState>(
        OrderStatState(
            periodItemList = repository.getPeriodItemList(),
            periodType = Optional.of(periodType),
            startDate = repository.getPeriodItemList().firstOrNull{it.checked}?.startDate ?: LocalDate.now(),
            finishDate = repository.getPeriodItemList().firstOrNull{it.checked}?.finishDate ?: LocalDate.now()
        ), schedulers
    ), OrderStatInteractor {

    // Uses whatever dates the state holds, which are the constructor's dates until a period is
    // chosen.
    override fun getOrderStatDefaultPeriod() {
        repository.sendGetOrderStat(state.startDate,state.finishDate)
    }

    // Does nothing when no item has this id, when the item is unchecked or when its dates equal
    // the stored period, so re-checking the current period sends no request. The Long id is
    // narrowed with toInt before matching.
    override fun getOrderStat(id : Long, checked : Boolean) {
        val periodItem = state.periodItemList.firstOrNull { it.id == id.toInt() }
        if (periodItem != null && checked){
            if (state.startDate != periodItem.startDate || state.finishDate != periodItem.finishDate) {
                // Restart the loading shimmer and clear the previous stat before requesting the new period
                updateState {
                    // The flag is set and then reset in the next update, so it does not stay true
                    // in the state.
                    it.copy(needStartShimmer = true)
                }
                updateState {
                    it.copy(needStartShimmer = false)
                }
                updateState {
                    // The dates must change before the request is sent, because observeOrderStat
                    // compares each reply with them. A late reply for the previous period then
                    // fails that filter.
                    it.copy(orderStat = state.orderStat.copy(orderProfit = Optional.empty(), commodityProfit = Optional.empty(), totalProfit = 0f),
                        startDate = periodItem.startDate, finishDate = periodItem.finishDate)
                }
                repository.sendGetOrderStat(periodItem.startDate,periodItem.finishDate)
            }
        }
    }

    override fun observeCalendarPeriodSelected() : Observable<PeriodItem> {
        return repository.observeCalendarPeriodSelected()
            .observeOn(schedulers.main())
            .filter {
                // This checks the constructor's periodType, not the one in the state, so picks
                // pass only when the model was built for CALENDAR, whatever changePeriodType has
                // set.
                periodType == DatePeriodEnum.CALENDAR
            }
            .doOnNext {
                repository.sendGetOrderStat(it.startDate, it.finishDate)
                // The list is replaced by the single picked item, so a later getOrderStat can
                // match only that item's id.
                updateState { state ->
                    state.copy(
                        periodItemList = listOf(it), startDate = it.startDate,finishDate = it.finishDate)
                }
            }
    }

    override fun observeLocaleSettings(): Observable<LocaleSettings> {
        return repository.observeLocaleSettings()
            .ioToMain()
            .doOnNext {
                updateState { state ->
                    state.copy(localeSettings = it)
                }
            }
    }

    override fun observeOrderStat(): Observable<OrderStat> {
        return repository.observeOrderStat()
            .observeOn(schedulers.main())
            .filter {
                // A reply missing either remote date is dropped; otherwise both dates must equal
                // the stored period exactly.
                it.remoteStartDate.isPresent && it.remoteFinishDate.isPresent &&
                it.remoteStartDate.get() == state.startDate && it.remoteFinishDate.get() == state.finishDate
            }
            .doOnNext {
                updateState { state ->
                    state.copy(orderStat = it)
                }
            }
    }

    override fun changePeriodType(isResumed: Boolean) {
        // The type is empty while paused, and resuming restores the type given at construction.
        updateState { it.copy(periodType = if (isResumed) Optional.of(this@OrderStatModel.periodType) else Optional.empty()) }
    }

    override fun observeUseOrderProfit(): Observable<Boolean> {
        return repository.observeUseOrderProfit()
            .observeOn(schedulers.main())
            .doOnNext {
                // useOrderProfit stays empty until the repository emits its first value.
                updateState { state ->
                    state.copy(useOrderProfit = Optional.of(it))
                }
            }
    }


}
