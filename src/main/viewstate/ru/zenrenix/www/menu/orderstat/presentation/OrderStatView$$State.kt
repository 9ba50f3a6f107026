/*
 * Stands between the presenter and its views. Each call becomes a command that viewCommands
 * records according to its strategy, and the command is then passed to every attached view. With
 * no view attached only the recording happens, so a view that attaches later receives the kept
 * commands instead.
 */
package ru.zenrenix.www.menu.orderstat.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.menu.orderstat.domain.OrderStat
import ru.zenrenix.www.menu.orderstat.domain.OrderStatState
import ru.zenrenix.www.menu.orderstat.domain.PeriodItem

// Moxy locates the view state class by this name
open class `OrderStatView$$State` : MvpViewState<OrderStatView>(), OrderStatView {

    /**
     * beforeApply runs ahead of the hasNotView check, so the command is queued even when no view
     * exists. afterApply runs after delivery, which lets the strategy drop commands meant to run
     * once.
     */
    override fun renderPeriodList(list: List<PeriodItem>, useOrderProfit: Boolean) {
        val command = RenderPeriodListCommand(list, useOrderProfit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderPeriodList(list, useOrderProfit) }
        viewCommands.afterApply(command)
    }

    override fun renderOrderStat(orderStat: OrderStat, settings: LocaleSettings, useOrderProfit: Boolean) {
        val command = RenderOrderStatCommand(orderStat, settings, useOrderProfit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderOrderStat(orderStat, settings, useOrderProfit) }
        viewCommands.afterApply(command)
    }

    override fun renderStartShimmer(useOrderProfit: Boolean) {
        val command = RenderStartShimmerCommand(useOrderProfit)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.renderStartShimmer(useOrderProfit) }
        viewCommands.afterApply(command)
    }

    /**
     * setState comes from BaseView and uses AddToEndSingle, so only the latest state is replayed
     * to a newly attached view.
     */
    override fun setState(state: OrderStatState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its call's arguments as fields so apply can repeat the call on any view.
     * The string names the method the command stands for.
     */
    inner class RenderPeriodListCommand(@JvmField val arg0: List<PeriodItem>, @JvmField val arg1: Boolean) : ViewCommand<OrderStatView>("renderPeriodList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderStatView) {
            view.renderPeriodList(arg0, arg1)
        }
    }

    /**
     * Under AddToEndSingle, queuing this command removes earlier commands of the same type, so
     * only the latest order statistics stay queued.
     */
    inner class RenderOrderStatCommand(@JvmField val arg0: OrderStat, @JvmField val arg1: LocaleSettings, @JvmField val arg2: Boolean) : ViewCommand<OrderStatView>("renderOrderStat", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderStatView) {
            view.renderOrderStat(arg0, arg1, arg2)
        }
    }

    /**
     * Under OneExecution, a command queued with no view attached is delivered once to the next
     * view and then removed, and it is never replayed after that.
     */
    inner class RenderStartShimmerCommand(@JvmField val arg0: Boolean) : ViewCommand<OrderStatView>("renderStartShimmer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderStatView) {
            view.renderStartShimmer(arg0)
        }
    }

    inner class SetStateCommand(@JvmField val arg0: OrderStatState) : ViewCommand<OrderStatView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderStatView) {
            view.setState(arg0)
        }
    }
}
