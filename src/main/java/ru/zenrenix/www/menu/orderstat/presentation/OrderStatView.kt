/*
 * Lists the calls the presenter makes on the order statistics screen; each Moxy annotation decides
 * how a call is kept for views that attach later.
 */
package ru.zenrenix.www.menu.orderstat.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.menu.orderstat.domain.OrderStat
import ru.zenrenix.www.menu.orderstat.domain.OrderStatState
import ru.zenrenix.www.menu.orderstat.domain.PeriodItem

interface OrderStatView : BaseView<OrderStatState> {

    @AddToEndSingle
    fun renderPeriodList(list: List<PeriodItem>, useOrderProfit: Boolean)

    /**
     * A view that attaches later does not get this call replayed, unlike the AddToEndSingle
     * renders, whose latest call is replayed.
     */
    @OneExecution
    fun renderStartShimmer(useOrderProfit: Boolean)

    @AddToEndSingle
    fun renderOrderStat(orderStat: OrderStat, settings: LocaleSettings, useOrderProfit: Boolean)

}
