/*
 * Keeps a queue of view commands for the regular order screen, so a presenter can call the view
 * whether or not a view is attached. Each override wraps its arguments in a command object, lets
 * the command's strategy update the queue, forwards the call to every attached view and then lets
 * the strategy act again. Commands stay queued while no view is attached, and Moxy's MvpViewState
 * replays them to a view when it attaches. The strategy named in each command class decides which
 * calls survive that replay.
 */
package ru.zenrenix.www.order.regularorder.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.presentation.OrderInformationMessageItem
import ru.zenrenix.www.order.core.presentation.OrderMenuItem
import ru.zenrenix.www.order.regularorder.domain.RegularOrderState

/**
 * Implements RegularOrderView itself so the presenter can hold this object as its view. The real
 * views are reached through the inherited views collection.
 */
class `RegularOrderView$$State`: MvpViewState<RegularOrderView>(), RegularOrderView {

    /**
     * beforeApply runs first so the command is queued even when no view is attached. With
     * AddToEndSingleStrategy any earlier queued command of the same kind is removed, so after
     * three calls made while detached only the third is replayed on attach.
     */
    override fun renderRefuseButton(isVisible: Boolean, totalTime: Long, currentTime: Long) {
        val command = RenderRefuseButtonCommand(isVisible, totalTime, currentTime)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue as beforeApply left
        // it until a view attaches.
        if (hasNotView()) return

        views.forEach { it.renderRefuseButton(isVisible, totalTime, currentTime) }
        // afterApply lets the strategy act after delivery. AddToEndSingleStrategy leaves the
        // command queued, so a view attached later still receives this latest call.
        viewCommands.afterApply(command)
    }

    /**
     * The latest visibility and both time values are queued and replayed together as one command,
     * as in renderRefuseButton.
     */
    override fun renderRequestToAcceptWaiting(isVisible: Boolean, totalTime: Long, currentTime: Long) {
        val command = RenderRequestToAcceptWaitingCommand(isVisible, totalTime, currentTime)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderRequestToAcceptWaiting(isVisible, totalTime, currentTime) }
        viewCommands.afterApply(command)
    }

    override fun renderToolbar(isVisible: Boolean) {
        val command = RenderToolbarCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderToolbar(isVisible) }
        viewCommands.afterApply(command)
    }

    override fun renderTopPanel(item: RegularOrderTopPanelItem) {
        val command = RenderTopPanelCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderTopPanel(item) }
        viewCommands.afterApply(command)
    }

    override fun renderInformationMessage(messageItem: OrderInformationMessageItem) {
        val command = RenderInformationMessageCommand(messageItem)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderInformationMessage(messageItem) }
        viewCommands.afterApply(command)
    }

    override fun renderMessageNoAccessibleOrders(isVisible: Boolean) {
        val command = RenderMessageNoAccessibleOrdersCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderMessageNoAccessibleOrders(isVisible) }
        viewCommands.afterApply(command)
    }

    /**
     * Order id, category and info types travel in one command, so a replay never mixes the id of
     * one call with the types of another.
     */
    override fun renderOrderInfo(orderId: Int, orderCategory: OrderCategory, orderInfoTypes: List<OrderInfoType>) {
        val command = RenderOrderInfoCommand(orderId, orderCategory, orderInfoTypes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderOrderInfo(orderId, orderCategory, orderInfoTypes) }
        viewCommands.afterApply(command)
    }

    override fun renderAccentButton(item: RegularOrderAccentButtonItem) {
        val command = RenderAccentButtonCommand(item)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderAccentButton(item) }
        viewCommands.afterApply(command)
    }

    /**
     * isVisible and minutes are replaced together, so a call with isVisible false still replaces
     * an earlier queued call that carried minutes.
     */
    override fun renderMinuteButtons(isVisible: Boolean, minutes: List<Int>) {
        val command = RenderMinuteButtonsCommand(isVisible, minutes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderMinuteButtons(isVisible, minutes) }
        viewCommands.afterApply(command)
    }

    /**
     * A replay shows only the last list of menu items passed here.
     */
    override fun renderMenu(items: List<OrderMenuItem>) {
        val command = RenderMenuCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderMenu(items) }
        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends without removing duplicates. Two calls made while detached
     * therefore both reach the view when it attaches, in call order.
     */
    override fun showRefuseOrderDialog() {
        val command = ShowRefuseOrderDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRefuseOrderDialog() }
        // For this strategy afterApply removes the command from the queue, so a view that attaches
        // later does not open the dialog again.
        viewCommands.afterApply(command)
    }

    override fun showRefuseReasonDialog() {
        val command = ShowRefuseReasonDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRefuseReasonDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * timeOut has no default here. The default of 0 comes from the interface declaration, so a
     * call through this class without the argument still sends 0.
     */
    override fun showProgressDialog(timeOut: Int) {
        val command = ShowProgressDialogCommand(timeOut)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showProgressDialog(timeOut) }
        viewCommands.afterApply(command)
    }

    /**
     * Show and hide are separate one-shot commands. If both are called while detached, both are
     * queued and replayed in order, so on attach the dialog opens and then closes.
     */
    override fun hideProgressDialog() {
        val command = HideProgressDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.hideProgressDialog() }
        viewCommands.afterApply(command)
    }

    /**
     * The route is delivered once, so a view attached after delivery does not receive it again.
     */
    override fun showNavigator(route: List<RoutePoint>) {
        val command = ShowNavigatorCommand(route)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showNavigator(route) }
        viewCommands.afterApply(command)
    }

    override fun showCallPhone(phone: String) {
        val command = ShowCallPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCallPhone(phone) }
        viewCommands.afterApply(command)
    }

    override fun showAlarm() {
        val command = ShowAlarmCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAlarm() }
        viewCommands.afterApply(command)
    }

    /**
     * Failure messages are one-shot, so a view attached after delivery does not show the same
     * error a second time.
     */
    override fun showMessageFailAcceptOrder(message: String) {
        val command = ShowMessageFailAcceptOrderCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageFailAcceptOrder(message) }
        viewCommands.afterApply(command)
    }

    override fun showMessageFailInQueueOrder(message: String) {
        val command = ShowMessageFailInQueueOrderCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageFailInQueueOrder(message) }
        viewCommands.afterApply(command)
    }

    override fun showMessageFailGetOrder(message: String) {
        val command = ShowMessageFailGetOrderCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageFailGetOrder(message) }
        viewCommands.afterApply(command)
    }

    override fun showMessageOperatorNotified() {
        val command = ShowMessageOperatorNotifiedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showMessageOperatorNotified() }
        viewCommands.afterApply(command)
    }

    /**
     * finish is one-shot: it is queued while detached, run once on attach, and then dropped, so a
     * later view does not receive it.
     */
    override fun finish() {
        val command = FinishCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.finish() }
        viewCommands.afterApply(command)
    }

    /**
     * setState comes from BaseView and is queued with AddToEndSingleStrategy, so only the most
     * recent RegularOrderState is replayed to an attaching view.
     */
    override fun setState(state: RegularOrderState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }


    /**
     * Each inner command stores its call's arguments as properties and passes its method name and
     * strategy class to ViewCommand. This class uses the strategy passed here, not the annotation
     * on RegularOrderView, so the two must be changed together.
     */
    inner class RenderRefuseButtonCommand(
            val isVisible: Boolean,
            val totalTime: Long,
            val currentTime: Long
    ) : ViewCommand<RegularOrderView>("renderRefuseButton", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply during replay, and it repeats the original call with the stored
         * arguments.
         */
        override fun apply(view: RegularOrderView) = view.renderRefuseButton(isVisible, totalTime, currentTime)
    }

    inner class RenderRequestToAcceptWaitingCommand(
            val isVisible: Boolean,
            val totalTime: Long,
            val currentTime: Long
    ) : ViewCommand<RegularOrderView>("renderRequestToAcceptWaiting", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderRequestToAcceptWaiting(isVisible, totalTime, currentTime)
    }

    inner class RenderToolbarCommand(
            val isVisible: Boolean
    ) : ViewCommand<RegularOrderView>("renderToolbar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderToolbar(isVisible)
    }

    inner class RenderTopPanelCommand(
            val item: RegularOrderTopPanelItem
    ) : ViewCommand<RegularOrderView>("renderTopPanel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderTopPanel(item)
    }

    inner class RenderInformationMessageCommand(
            val messageItem: OrderInformationMessageItem
    ) : ViewCommand<RegularOrderView>("renderInformationMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderInformationMessage(messageItem)
    }

    inner class RenderMessageNoAccessibleOrdersCommand(
            val isVisible: Boolean
    ) : ViewCommand<RegularOrderView>("renderMessageNoAccessibleOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderMessageNoAccessibleOrders(isVisible)
    }

    inner class RenderOrderInfoCommand(
            val orderId: Int,
            val orderCategory: OrderCategory,
            val orderInfoTypes: List<OrderInfoType>
    ) : ViewCommand<RegularOrderView>("renderOrderInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderOrderInfo(orderId, orderCategory, orderInfoTypes)
    }

    inner class RenderAccentButtonCommand(
            val item: RegularOrderAccentButtonItem
    ) : ViewCommand<RegularOrderView>("renderAccentButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderAccentButton(item)
    }

    inner class RenderMinuteButtonsCommand(
            val isVisible: Boolean,
            val minutes: List<Int>
    ) : ViewCommand<RegularOrderView>("renderMinuteButtons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderMinuteButtons(isVisible, minutes)
    }

    inner class RenderMenuCommand(
            val items: List<OrderMenuItem>
    ) : ViewCommand<RegularOrderView>("renderMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.renderMenu(items)
    }

    /**
     * Commands for calls without arguments hold no data, but each call still creates a new
     * instance, so each one is queued separately.
     */
    inner class ShowRefuseOrderDialogCommand
        : ViewCommand<RegularOrderView>("showRefuseOrderDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showRefuseOrderDialog()
    }

    inner class ShowRefuseReasonDialogCommand
        : ViewCommand<RegularOrderView>("showRefuseReasonDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showRefuseReasonDialog()
    }

    /**
     * timeOut is stored so that a replayed progress dialog uses the value of the original call.
     */
    inner class ShowProgressDialogCommand(
            val timeOut: Int
    ) : ViewCommand<RegularOrderView>("showProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showProgressDialog(timeOut)
    }

    inner class HideProgressDialogCommand
        : ViewCommand<RegularOrderView>("hideProgressDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.hideProgressDialog()
    }

    inner class ShowNavigatorCommand(
            val route: List<RoutePoint>
    ) : ViewCommand<RegularOrderView>("showNavigator", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showNavigator(route)
    }

    inner class ShowCallPhoneCommand(
            val phone: String
    ) : ViewCommand<RegularOrderView>("showCallPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showCallPhone(phone)
    }

    inner class ShowAlarmCommand
        : ViewCommand<RegularOrderView>("showAlarm", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showAlarm()
    }

    inner class ShowMessageFailAcceptOrderCommand(
            val message: String
    ) : ViewCommand<RegularOrderView>("showMessageFailAcceptOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showMessageFailAcceptOrder(message)
    }

    inner class ShowMessageFailInQueueOrderCommand(
            val message: String
    ) : ViewCommand<RegularOrderView>("showMessageFailInQueueOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showMessageFailInQueueOrder(message)
    }

    inner class ShowMessageFailGetOrderCommand(
            val message: String
    ) : ViewCommand<RegularOrderView>("showMessageFailGetOrder", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showMessageFailGetOrder(message)
    }

    inner class ShowMessageOperatorNotifiedCommand
        : ViewCommand<RegularOrderView>("showMessageOperatorNotified", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.showMessageOperatorNotified()
    }

    inner class FinishCommand
        : ViewCommand<RegularOrderView>("finish", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.finish()
    }

    /**
     * Uses AddToEndSingleStrategy like the render commands, so a newer state replaces any pending
     * one.
     */
    inner class SetStateCommand(
            val state: RegularOrderState
    ) : ViewCommand<RegularOrderView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegularOrderView) = view.setState(state)
    }
}
