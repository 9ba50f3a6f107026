/*
 * Sits between the presenter and any attached OrderListView. It records each view call as a
 * command object and forwards the call to every attached view. Every method keeps the same order:
 * build the command, pass it to viewCommands.beforeApply so its strategy can queue it, stop if no
 * view is attached, otherwise call each view and finish with afterApply. Queued commands are
 * replayed through their apply methods when a view attaches, so each command keeps the arguments
 * of its call. Only renderList and setState use AddToEndSingleStrategy and keep their latest
 * value; every other command uses OneExecutionStateStrategy and runs once.
 */
package ru.zenrenix.www.order.orderlist.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListState

/**
 * MvpViewState supplies the views and viewCommands used by every method below. Implementing
 * OrderListView lets the presenter call this object exactly as it would call the screen.
 */
class `OrderListView$$State` : MvpViewState<OrderListView>(), OrderListView {

    //
    // List
    //

    override fun renderList(list: List<BaseListItem>) {
        // The command stores the same list object it was given, not a copy.
        val command = RenderListCommand(list)
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached. Under AddToEndSingleStrategy any earlier renderList command is dropped and
        // this one goes to the end, so a view that attaches later gets only the newest list.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and skips afterApply. The queued command
        // delivers the list once a view attaches.
        if (hasNotView()) return

        // Each attached view gets the same list, one after another.
        for (view in views)
            view.renderList(list)

        // For AddToEndSingleStrategy the command stays queued after being applied, so views that
        // attach later still receive this list.
        viewCommands.afterApply(command)
    }

    /**
     * The tag "renderList" is what AddToEndSingleStrategy compares to find earlier commands to
     * replace. Renaming it would stop older lists from being dropped.
     */
    inner class RenderListCommand(val list: List<BaseListItem>) : ViewCommand<OrderListView>(
        "renderList",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Runs when the queue is replayed to an attaching view and repeats the original call with
         * the stored list.
         */
        override fun apply(mvpView: OrderListView) {
            mvpView.renderList(list)
        }
    }

    //
    // State
    //

    override fun showProgressDialog(timeOut: Int) {
        // timeOut is passed on unchanged. When a caller omits it, the default of 0 declared in
        // OrderListView applies to this override too.
        val command = ShowProgressDialogCommand(timeOut)
        // Under OneExecutionStateStrategy the command joins the queue here, then is removed in
        // afterApply once the attached views have run it.
        viewCommands.beforeApply(command)

        // If no view is attached the command stays queued, runs on the next attach and then leaves
        // the queue, so the dialog appears once.
        if (hasNotView()) return

        for (view in views)
            view.showProgressDialog(timeOut)

        // Removing the command here keeps a view that attaches later from showing the dialog a
        // second time.
        viewCommands.afterApply(command)
    }

    inner class ShowProgressDialogCommand(val timeOut: Int) : ViewCommand<OrderListView>(
        "showProgressDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showProgressDialog(timeOut)
        }
    }

    /**
     * Queued like showProgressDialog under its own tag, so neither command replaces the other. A
     * pending show and hide replay in the order they were called.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.hideProgressDialog()

        viewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so every instance repeats the same call.
     */
    inner class HideProgressDialogCommand : ViewCommand<OrderListView>(
        "hideProgressDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.hideProgressDialog()
        }
    }

    /**
     * orderId is kept in the command so a delayed delivery opens the dialog for the same order.
     */
    override fun showAcceptOrderDialog(orderId: Int) {
        val command = ShowAcceptOrderDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showAcceptOrderDialog(orderId)

        viewCommands.afterApply(command)
    }

    /**
     * Runs once, so a view that attaches after delivery does not reopen the accept dialog.
     */
    inner class ShowAcceptOrderDialogCommand(val orderId: Int) : ViewCommand<OrderListView>(
        "showAcceptOrderDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showAcceptOrderDialog(orderId)
        }
    }

    override fun showInQueueOrderDialog(orderId: Int) {
        val command = ShowInQueueOrderDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showInQueueOrderDialog(orderId)

        viewCommands.afterApply(command)
    }

    inner class ShowInQueueOrderDialogCommand(val orderId: Int) : ViewCommand<OrderListView>(
        "showInQueueOrderDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showInQueueOrderDialog(orderId)
        }
    }

    /**
     * The confirm dialog has its own tag. A pending showInQueueOrderDialog is not replaced by it,
     * and both replay in call order.
     */
    override fun showInQueueOrderConfirmDialog(orderId: Int) {
        val command = ShowInQueueOrderConfirmDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showInQueueOrderConfirmDialog(orderId)

        viewCommands.afterApply(command)
    }

    inner class ShowInQueueOrderConfirmDialogCommand(val orderId: Int) : ViewCommand<OrderListView>(
        "showInQueueOrderConfirmDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showInQueueOrderConfirmDialog(orderId)
        }
    }

    /**
     * Follows the same one-shot pattern as the in-queue dialogs, keyed only by orderId.
     */
    override fun showGetOrderDialog(orderId: Int) {
        val command = ShowGetOrderDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showGetOrderDialog(orderId)

        viewCommands.afterApply(command)
    }

    inner class ShowGetOrderDialogCommand(val orderId: Int) : ViewCommand<OrderListView>(
        "showGetOrderDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showGetOrderDialog(orderId)
        }
    }

    /**
     * Separate from showGetOrderDialog, so both can be pending at once and replay in order.
     */
    override fun showGetOrderConfirmDialog(orderId: Int) {
        val command = ShowGetOrderConfirmDialogCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showGetOrderConfirmDialog(orderId)

        viewCommands.afterApply(command)
    }

    inner class ShowGetOrderConfirmDialogCommand(val orderId: Int) : ViewCommand<OrderListView>(
        "showGetOrderConfirmDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showGetOrderConfirmDialog(orderId)
        }
    }

    /**
     * Both arguments travel in one command, so a replay uses the orderId and isCombineOrder from
     * the same call.
     */
    override fun showCurrentOrder(orderId: Int, isCombineOrder: Boolean) {
        val command = ShowCurrentOrderCommand(orderId, isCombineOrder)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showCurrentOrder(orderId, isCombineOrder)

        viewCommands.afterApply(command)
    }

    /**
     * Stores both values as read-only properties, so the call that apply replays cannot change
     * after the command is built.
     */
    inner class ShowCurrentOrderCommand(
        val orderId: Int,
        val isCombineOrder: Boolean
    ) : ViewCommand<OrderListView>(
        "showCurrentOrder",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showCurrentOrder(orderId, isCombineOrder)
        }
    }

    /**
     * orderCategory is stored beside orderId and passed through as is.
     */
    override fun showRegularOrder(orderId: Int, orderCategory: OrderListCategory) {
        val command = ShowRegularOrderCommand(orderId, orderCategory)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showRegularOrder(orderId, orderCategory)

        viewCommands.afterApply(command)
    }

    inner class ShowRegularOrderCommand(
        val orderId: Int,
        val orderCategory: OrderListCategory
    ) : ViewCommand<OrderListView>("showRegularOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showRegularOrder(orderId, orderCategory)
        }
    }

    /**
     * Same one-shot handling as showRegularOrder; the two are told apart only by their tags.
     */
    override fun showCombineOrder(orderId: Int, orderCategory: OrderListCategory) {
        val command = ShowCombineOrderCommand(orderId, orderCategory)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showCombineOrder(orderId, orderCategory)

        viewCommands.afterApply(command)
    }

    inner class ShowCombineOrderCommand(
        val orderId: Int,
        val orderCategory: OrderListCategory
    ) : ViewCommand<OrderListView>("showCombineOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showCombineOrder(orderId, orderCategory)
        }
    }

    /**
     * All three arguments are stored; parkingId is forwarded without any checks.
     */
    override fun showAuctionOrder(orderId: Int, orderCategory: OrderListCategory, parkingId: Int) {
        val command = ShowAuctionOrderCommand(orderId, orderCategory, parkingId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showAuctionOrder(orderId, orderCategory, parkingId)

        viewCommands.afterApply(command)
    }

    inner class ShowAuctionOrderCommand(
        val orderId: Int,
        val orderCategory: OrderListCategory,
        val parkingId: Int
    ) : ViewCommand<OrderListView>("showAuctionOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showAuctionOrder(orderId, orderCategory, parkingId)
        }
    }

    /**
     * The route list object itself is stored and forwarded. An empty route is passed through as
     * is, since nothing here inspects it.
     */
    override fun showNavigator(route: List<RoutePoint>) {
        val command = ShowNavigatorCommand(route)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showNavigator(route)

        viewCommands.afterApply(command)
    }

    inner class ShowNavigatorCommand(
        val route: List<RoutePoint>
    ) : ViewCommand<OrderListView>("showNavigator", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showNavigator(route)
        }
    }

    /**
     * The message runs once. If it was sent while detached it appears on the next attach and not
     * again after that.
     */
    override fun showMessageFailAcceptOrder(message: String) {
        val command = ShowMessageFailAcceptOrderCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessageFailAcceptOrder(message)

        viewCommands.afterApply(command)
    }

    inner class ShowMessageFailAcceptOrderCommand(val message: String) :
        ViewCommand<OrderListView>(
            "showMessageFailAcceptOrder",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showMessageFailAcceptOrder(message)
        }
    }

    /**
     * Same one-shot delivery as showMessageFailAcceptOrder, under its own tag.
     */
    override fun showMessageFailGetOrder(message: String) {
        val command = ShowMessageFailGetOrderCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessageFailGetOrder(message)

        viewCommands.afterApply(command)
    }

    inner class ShowMessageFailGetOrderCommand(val message: String) :
        ViewCommand<OrderListView>(
            "showMessageFailGetOrder",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(mvpView: OrderListView) {
            mvpView.showMessageFailGetOrder(message)
        }
    }

    /**
     * Runs once like the other failure messages. Several calls while detached each stay queued and
     * show in order.
     */
    override fun showMessageFailInQueueOrder(message: String) {
        val command = ShowMessageFailInQueueOrderCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessageFailInQueueOrder(message)

        viewCommands.afterApply(command)
    }

    inner class ShowMessageFailInQueueOrderCommand(val message: String) :
        ViewCommand<OrderListView>(
            "showMessageFailInQueueOrder",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showMessageFailInQueueOrder(message)
        }
    }

    /**
     * Has no arguments, so each call queues an identical one-shot command.
     */
    override fun showMessageNoPermissionsToOrderDetail() {
        val command = ShowMessageNoPermissionsToOrderDetailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.showMessageNoPermissionsToOrderDetail()

        viewCommands.afterApply(command)
    }

    inner class ShowMessageNoPermissionsToOrderDetailCommand : ViewCommand<OrderListView>(
        "showMessageNoPermissionsToOrderDetail",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: OrderListView) {
            mvpView.showMessageNoPermissionsToOrderDetail()
        }
    }

    //
    // BaseView
    //

    override fun setState(state: OrderListState) {
        // Like renderList this uses AddToEndSingleStrategy. Only the latest OrderListState stays
        // queued, and it is replayed to every view that attaches later.
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views)
            view.setState(state)

        viewCommands.afterApply(command)
    }

    /**
     * The "setState" tag is what the strategy uses to find and drop the previous state command.
     */
    inner class SetStateCommand(val state: OrderListState) :
        ViewCommand<OrderListView>("setState", AddToEndSingleStrategy::class.java) {
        /**
         * Runs on each replay with the stored state, so a reattached view is brought back to the
         * last state sent.
         */
        override fun apply(mvpView: OrderListView) {
            mvpView.setState(state)
        }
    }
}
