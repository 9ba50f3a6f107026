/*
 * Stands between the presenter and any attached MainActivityView. Every call is wrapped in a
 * command, recorded in viewCommands according to its strategy, then passed to each attached view.
 * With no view attached the call returns right after beforeApply, so the command waits in the
 * queue and is applied when a view attaches. Navigation commands use OneExecutionStateStrategy:
 * beforeApply queues them and afterApply drops them, so each reaches a view once. setState uses
 * AddToEndSingleStrategy, which replaces earlier setState commands and stays queued, so a view
 * that attaches later gets only the latest state.
 */
package ru.zenrenix.www.mainactivity.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.mainactivity.domain.MainActivityState

/**
 * Takes the views set, the viewCommands queue and hasNotView from MvpViewState, and implements
 * MainActivityView so the presenter can call it in place of the view.
 */
class `MainActivityView$$State` : MvpViewState<MainActivityView>(), MainActivityView {

    /**
     * Each command holds its call's arguments and replays the call on one view in apply; the
     * string names the command, and the strategy class decides how the queue treats it.
     */
    inner class ShowMainCommand : ViewCommand<MainActivityView>("showMain", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showMain()
        }
    }

    override fun showMain() {
        val command = ShowMainCommand()

        // Recorded before the view check so the call is not lost when no view is attached.
        viewCommands.beforeApply(command)

        // hasNotView is true when views is empty; returning here skips afterApply, which is what
        // leaves a one-time command queued for the next attach.
        if (hasNotView()) {
            return
        }
        // Attached views get the call directly rather than through apply; apply is used when the
        // queue is replayed to a view that attaches later.
        for (view in views) {
            view.showMain()
        }

        // For a one-time command this removes it from the queue, so a later attach does not repeat
        // it.
        viewCommands.afterApply(command)
    }

    /**
     * isUsedAutoOpen is captured so that a replay after attach passes the same value the presenter
     * gave.
     */
    inner class ShowOneButtonFragmentCommand(val isUsedAutoOpen : Boolean) : ViewCommand<MainActivityView>("showOneButtonFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showOneButtonFragment(isUsedAutoOpen)
        }
    }

    override fun showOneButtonFragment(isUsedAutoOpen : Boolean) {
        val command = ShowOneButtonFragmentCommand(isUsedAutoOpen)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOneButtonFragment(isUsedAutoOpen)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowShiftListCommand : ViewCommand<MainActivityView>("showShiftList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showShiftList()
        }
    }

    /**
     * A shift list asked for while detached opens once, on the next attach.
     */
    override fun showShiftList() {
        val command = ShowShiftListCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showShiftList()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowParkingCommand : ViewCommand<MainActivityView>("showParking", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showParking()
        }
    }

    override fun showParking() {
        val command = ShowParkingCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showParking()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFreeOrderListCommand : ViewCommand<MainActivityView>("showFreeOrderList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showFreeOrderList()
        }
    }

    /**
     * If showFreeOrderList and then showMenu are called while detached, both stay queued, are
     * replayed in that order on attach, and are then removed.
     */
    override fun showFreeOrderList() {
        val command = ShowFreeOrderListCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFreeOrderList()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFreePreOrderListCommand : ViewCommand<MainActivityView>("showFreePreOrderList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showFreePreOrderList()
        }
    }

    override fun showFreePreOrderList() {
        val command = ShowFreePreOrderListCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showFreePreOrderList()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowCategoryMessagesCommand : ViewCommand<MainActivityView>("showCategoryMessages", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showCategoryMessages()
        }
    }

    /**
     * A messages request from a notification that arrives while detached is kept until a view
     * attaches.
     */
    override fun showCategoryMessages() {
        val command = ShowCategoryMessagesCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCategoryMessages()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMenuCommand : ViewCommand<MainActivityView>("showMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showMenu()
        }
    }

    override fun showMenu() {
        val command = ShowMenuCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMenu()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMyQueueOrderListCommand : ViewCommand<MainActivityView>("showMyQueueOrderList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showMyQueueOrderList()
        }
    }

    override fun showMyQueueOrderList() {
        val command = ShowMyQueueOrderListCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMyQueueOrderList()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowMyPreOrderListCommand : ViewCommand<MainActivityView>("showMyPreOrderList", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showMyPreOrderList()
        }
    }

    override fun showMyPreOrderList() {
        val command = ShowMyPreOrderListCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showMyPreOrderList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are kept in the command, so a queued call for combined order 42 replays as
     * showCurrentOrder(42, true).
     */
    inner class ShowCurrentOrderCommand(val orderId : Int, val isCombineOrder : Boolean) : ViewCommand<MainActivityView>("showCurrentOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showCurrentOrder(orderId, isCombineOrder)
        }
    }

    override fun showCurrentOrder(orderId : Int, isCombineOrder : Boolean) {
        val command = ShowCurrentOrderCommand(orderId, isCombineOrder)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showCurrentOrder(orderId, isCombineOrder)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Same capture as the current-order command; only the method replayed differs, and with it the
     * category the activity uses.
     */
    inner class ShowOrderInQueueCommand(val orderId : Int, val isCombineOrder : Boolean) : ViewCommand<MainActivityView>("showOrderInQueue", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showOrderInQueue(orderId, isCombineOrder)
        }
    }

    override fun showOrderInQueue(orderId : Int, isCombineOrder : Boolean) {
        val command = ShowOrderInQueueCommand(orderId, isCombineOrder)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showOrderInQueue(orderId, isCombineOrder)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBorderOrderCommand : ViewCommand<MainActivityView>("showBorderOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showBorderOrder()
        }
    }

    override fun showBorderOrder() {
        val command = ShowBorderOrderCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBorderOrder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Carries only the order id; the activity adds the current category itself.
     */
    inner class ShowRegularOrderCommand(val orderId : Int) : ViewCommand<MainActivityView>("showRegularOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showRegularOrder(orderId)
        }
    }

    override fun showRegularOrder(orderId : Int) {
        val command = ShowRegularOrderCommand(orderId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRegularOrder(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRegularOrderTaximeterCommand : ViewCommand<MainActivityView>("showRegularOrderTaximeter", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showRegularOrderTaximeter()
        }
    }

    /**
     * The same queue, check, deliver and release order as the other one-time commands.
     */
    override fun showRegularOrderTaximeter() {
        val command = ShowRegularOrderTaximeterCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showRegularOrderTaximeter()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowHandSumCommand : ViewCommand<MainActivityView>("showHandSum", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showHandSum()
        }
    }

    override fun showHandSum() {
        val command = ShowHandSumCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showHandSum()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBillCommand : ViewCommand<MainActivityView>("showBill", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showBill()
        }
    }

    override fun showBill() {
        val command = ShowBillCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showBill()
        }

        viewCommands.afterApply(command)
    }

    /**
     * pollId and pollTypeId are stored and passed separately; the activity joins them into a pair
     * only when it navigates.
     */
    inner class ShowPollCommand(val pollId : Int, val pollTypeId : Int) : ViewCommand<MainActivityView>("showPoll", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showPoll(pollId, pollTypeId)
        }
    }

    override fun showPoll(pollId : Int, pollTypeId : Int) {
        val command = ShowPollCommand(pollId, pollTypeId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPoll(pollId, pollTypeId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds just the order id; the category and the third router argument are fixed on the
     * activity side.
     */
    inner class ShowAuctionOrderCommand(val orderId: Int) : ViewCommand<MainActivityView>("showAuctionOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showAuctionOrder(orderId)
        }
    }

    override fun showAuctionOrder(orderId: Int) {
        val command = ShowAuctionOrderCommand(orderId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showAuctionOrder(orderId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNeedRestartCommand : ViewCommand<MainActivityView>("showNeedRestart", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.showNeedRestart()
        }
    }

    /**
     * A restart dialog asked for while detached is shown once on attach, not again on later
     * attaches.
     */
    override fun showNeedRestart() {
        val command = ShowNeedRestartCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showNeedRestart()
        }

        viewCommands.afterApply(command)
    }

    inner class RestartApplicationCommand : ViewCommand<MainActivityView>("restartApplication", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.restartApplication()
        }
    }

    /**
     * A restart asked for while detached is kept and carried out when a view attaches, then
     * dropped.
     */
    override fun restartApplication() {
        val command = RestartApplicationCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.restartApplication()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike every other command here, AddToEndSingleStrategy applies: a new setState removes any
     * earlier one from the queue and adds itself at the end, so states A then B leave only B
     * queued.
     */
    inner class SetStateCommand(val state : MainActivityState) : ViewCommand<MainActivityView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: MainActivityView) {
            mvpView.setState(state)
        }
    }

    override fun setState(state : MainActivityState) {
        val command = SetStateCommand(state)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setState(state)
        }

        // afterApply keeps the setState command in the queue, so each view that attaches later is
        // given the latest state.
        viewCommands.afterApply(command)
    }
}
