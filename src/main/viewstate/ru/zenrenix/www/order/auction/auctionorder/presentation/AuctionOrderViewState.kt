/*
 * Records every AuctionOrderView call as a command object and forwards it to whichever views are
 * attached, so a presenter can call the view at any time and a view that attaches later still
 * receives the queued commands. Each override builds its command and hands it to the command queue
 * through beforeApply. It returns early when no view is attached; otherwise it calls every
 * attached view and then afterApply. The strategy class passed to each command's constructor
 * decides what stays queued: AddToEndSingle replaces an earlier command of the same class, and
 * OneExecution drops a command once it has run.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderState

/**
 * Implements the view interface itself, so the presenter holds this object as its view; views (the
 * attached views) and viewCommands (the pending queue) are inherited from MvpViewState.
 */
class `AuctionOrderView$$State` : MvpViewState<AuctionOrderView>(), AuctionOrderView {

    override fun renderCost(cost: Float) {
        // The command captures the argument value, so a later replay shows the cost as it was at
        // this call.
        val command = RenderCostCommand(cost)
        // The command is queued before the attachment check so the call is not lost while no view
        // is attached; for this AddToEndSingle command, any earlier RenderCostCommand is removed
        // first.
        viewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; the command then stays queued, and
        // afterApply is skipped.
        if (hasNotView()) {
            return
        }

        // More than one view may be attached, and each receives the same call.
        views.forEach {
            it.renderCost(cost)
        }

        // afterApply lets the strategy react after the views have run the call; AddToEndSingle
        // keeps the command for later replay.
        viewCommands.afterApply(command)
    }

    override fun renderConfirmButton(cost: Float, isCostMatches: Boolean) {
        // Both values travel in one command, so a replay restores the cost and its match flag as a
        // pair rather than from separate calls.
        val command = RenderConfirmButtonCommand(cost, isCostMatches)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderConfirmButton(cost, isCostMatches)
        }

        viewCommands.afterApply(command)
    }

    override fun renderRefuseTimeout(timeout: Long) {
        val command = RenderRefuseTimeoutCommand(timeout)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderRefuseTimeout(timeout)
        }

        viewCommands.afterApply(command)
    }

    override fun showStatusMessage(status: AuctionOrderStatus) {
        val command = ShowStatusMessageCommand(status)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showStatusMessage(status)
        }

        viewCommands.afterApply(command)
    }

    override fun renderCancelRefuse() {
        // A command without arguments still replaces any earlier one of its class, so repeated
        // calls leave a single queued entry.
        val command = RenderCancelRefuseCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderCancelRefuse()
        }

        viewCommands.afterApply(command)
    }

    override fun renderChangeCostVisibility(isVisible: Boolean) {
        val command = RenderChangeCostVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderChangeCostVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderInfoMessage(isVisible: Boolean, isOnOrder: Boolean) {
        val command = RenderInfoMessageCommand(isVisible, isOnOrder)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderInfoMessage(isVisible, isOnOrder)
        }

        viewCommands.afterApply(command)
    }

    override fun renderSettingsLimit(minValue: Float, maxValue: Float) {
        val command = RenderSettingsLimitCommand(minValue, maxValue)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.renderSettingsLimit(minValue, maxValue)
        }

        viewCommands.afterApply(command)
    }

    override fun showCostLimitError(showError: Boolean) {
        val command = ShowCostLimitErrorCommand(showError)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showCostLimitError(showError)
        }

        viewCommands.afterApply(command)
    }

    override fun showWaitingStatusDialog(orderId: Int, confirmCost: Float) {
        val command = ShowWaitingStatusDialogCommand(orderId, confirmCost)
        // Unlike the render methods, this OneExecution command stays queued only until a view has
        // run it: without a view it waits, and afterApply removes it once the dialog is shown, so
        // a later reattach does not show it twice.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWaitingStatusDialog(orderId, confirmCost)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This follows the same pattern with a OneExecution command: a close request made while no
     * view is attached runs on the next attach and is then discarded.
     */
    override fun closeOrder() {
        val command = CloseOrderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.closeOrder()
        }

        viewCommands.afterApply(command)
    }

    override fun showToastAssignedOrder() {
        val command = ShowToastAssignedOrderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToastAssignedOrder()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderCostChanged() {
        val command = ShowOrderCostChangedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showOrderCostChanged()
        }

        viewCommands.afterApply(command)
    }

    override fun showToastDisposedOrder() {
        val command = ShowToastDisposedOrderCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToastDisposedOrder()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setState comes from BaseView and is queued with AddToEndSingle, so only the most recent
     * AuctionOrderState is replayed to a new view.
     */
    override fun setState(state: AuctionOrderState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class holds the arguments of one call, and its apply repeats that call on a
     * given view; this is how queued calls reach views that attach later.
     */
    inner class RenderCostCommand(
        val cost: Float
    ) : ViewCommand<AuctionOrderView>("renderCost", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderCost(cost)
        }
    }

    inner class RenderConfirmButtonCommand(
        val cost: Float,
        val isCostMatches: Boolean
    ) : ViewCommand<AuctionOrderView>("renderConfirmButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderConfirmButton(cost, isCostMatches)
        }
    }

    inner class RenderRefuseTimeoutCommand(
        val timeout: Long
    ) : ViewCommand<AuctionOrderView>("renderRefuseTimeout", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderRefuseTimeout(timeout)
        }
    }

    /**
     * The tag string passed to ViewCommand matches the method name, and the strategy class given
     * as the second argument decides how the queue treats the command.
     */
    inner class ShowStatusMessageCommand(
        val status: AuctionOrderStatus
    ) : ViewCommand<AuctionOrderView>("showStatusMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showStatusMessage(status)
        }
    }

    inner class RenderCancelRefuseCommand : ViewCommand<AuctionOrderView>("renderCancelRefuse", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderCancelRefuse()
        }
    }

    inner class RenderChangeCostVisibilityCommand(
        val isVisible: Boolean
    ) : ViewCommand<AuctionOrderView>("renderChangeCostVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderChangeCostVisibility(isVisible)
        }
    }

    inner class RenderInfoMessageCommand(
        val isVisible: Boolean,
        val isOnOrder: Boolean
    ) : ViewCommand<AuctionOrderView>("renderInfoMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderInfoMessage(isVisible, isOnOrder)
        }
    }

    inner class RenderSettingsLimitCommand(
        val minValue: Float,
        val maxValue: Float
    ) : ViewCommand<AuctionOrderView>("renderSettingsLimit", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.renderSettingsLimit(minValue, maxValue)
        }
    }

    inner class ShowCostLimitErrorCommand(
        val showError: Boolean
    ) : ViewCommand<AuctionOrderView>("showCostLimitError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showCostLimitError(showError)
        }
    }

    inner class ShowWaitingStatusDialogCommand(
        val orderId: Int,
        val confirmCost: Float
    ) : ViewCommand<AuctionOrderView>("showWaitingStatusDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showWaitingStatusDialog(orderId, confirmCost)
        }
    }

    inner class CloseOrderCommand : ViewCommand<AuctionOrderView>("closeOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.closeOrder()
        }
    }

    inner class ShowToastAssignedOrderCommand : ViewCommand<AuctionOrderView>("showToastAssignedOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showToastAssignedOrder()
        }
    }

    inner class ShowOrderCostChangedCommand : ViewCommand<AuctionOrderView>("showOrderCostChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showOrderCostChanged()
        }
    }

    inner class ShowToastDisposedOrderCommand : ViewCommand<AuctionOrderView>("showToastDisposedOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.showToastDisposedOrder()
        }
    }

    /**
     * Stores the passed state reference unchanged; no copy is made here, so a replay hands views
     * that same object.
     */
    inner class SetStateCommand(
        val state: AuctionOrderState
    ) : ViewCommand<AuctionOrderView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: AuctionOrderView) {
            mvpView.setState(state)
        }
    }

}
