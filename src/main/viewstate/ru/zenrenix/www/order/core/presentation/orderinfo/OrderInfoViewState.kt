/*
 * Buffers the presenter's calls to OrderInfoView so they reach any attached views now and can be
 * replayed to views that attach later. Each interface method wraps its arguments in a command,
 * lets the command's strategy update the stored queue, forwards the call to every attached view,
 * then lets the strategy finish. Render commands and setState use AddToEndSingleStrategy, so the
 * queue holds at most one command of each class, with the latest arguments. The three show
 * commands use OneExecutionStateStrategy, so they stay queued only until delivered once.
 */
package ru.zenrenix.www.order.core.presentation.orderinfo

import java.time.LocalDateTime

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.core.domain.OrderClientCallStatus
import ru.zenrenix.www.order.core.domain.OrderClientSmsStatus
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoState
import ru.zenrenix.www.order.core.presentation.OrderClientItem
import ru.zenrenix.www.order.core.presentation.OrderDistanceItem
import ru.zenrenix.www.order.core.presentation.OrderDistanceWayItem
import ru.zenrenix.www.order.core.presentation.OrderIdItem
import ru.zenrenix.www.order.core.presentation.OrderPaymentItem
import ru.zenrenix.www.order.core.presentation.OrderPropertiesItem

/**
 * Implements OrderInfoView itself so that a presenter can call it like a view; views and
 * viewCommands come from MvpViewState.
 */
class `OrderInfoView$$State` : MvpViewState<OrderInfoView>(), OrderInfoView {

    override fun renderOrderId(isEnabled: Boolean, orderIdItem: OrderIdItem) {
        // beforeApply runs before the view check, so a call made with no view is still queued.
        // Because let is inline, the return inside it leaves renderOrderId itself, and afterApply
        // is skipped until the command is replayed.
        RenderOrderIdCommand(isEnabled, orderIdItem).let { command ->
            viewCommands.beforeApply(command)
            // With no attached view, the call only updates the queue; the stored command is
            // applied when a view attaches.
            if (hasNotView()) return
            // Every attached view receives the call, so two attached views both render it.
            views.forEach { it.renderOrderId(isEnabled, orderIdItem) }
            // afterApply runs once per call, after all views, and lets the strategy drop commands
            // that must not replay. For AddToEndSingleStrategy, nothing is removed here.
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderOrderClient(clientItem: OrderClientItem) {
        // Follows the same steps as renderOrderId. A second call made before any view attaches
        // replaces the first queued client command, so only the latest client is replayed.
        RenderOrderClientCommand(clientItem).let { command -> 
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderClient(clientItem) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderOrderPayment(orderId: Int, orderCategory: OrderInfoCategory, paymentItem: OrderPaymentItem) {
        // All three arguments are captured, so the replayed payment block still knows the order
        // and category for its tariff tap.
        RenderOrderPaymentCommand(orderId, orderCategory, paymentItem).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderPayment(orderId, orderCategory, paymentItem) }
            viewCommands.afterApply(command)
        }
    }

    override fun renderOrderDistance(distanceItem: OrderDistanceItem) {
        RenderOrderDistanceCommand(distanceItem).let { command -> 
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderDistance(distanceItem) }
            viewCommands.afterApply(command)
        }
    }

    override fun renderStartAddressDate(isEnabled: Boolean, startDate: LocalDateTime?) {
        // The nullable date is stored as given; a null is replayed as null, and the fragment then
        // hides the date block.
        RenderStartAddressDateCommand(isEnabled, startDate).let { command -> 
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderStartAddressDate(isEnabled, startDate) }
            viewCommands.afterApply(command)
        }
    }

    override fun renderOrderAddress(
        isEnabled: Boolean,
        startAddress: String,
        stopAddress: List<String>,
        finishAddress: String
    ) {
        // The four arguments are held together, so one replay restores visibility, start address,
        // stop count and finish together.
        RenderOrderAddressCommand(isEnabled, startAddress, stopAddress, finishAddress).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderAddress(isEnabled, startAddress, stopAddress, finishAddress) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderOrderDistanceWay(distanceWayItem: OrderDistanceWayItem) {
        // Same queue-then-deliver order; a later route update replaces the queued one.
        RenderOrderDistanceWayCommand(distanceWayItem).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderDistanceWay(distanceWayItem) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderMarketServiceName(marketServiceName: String) {
        // An empty name is queued like any other; the fragment decides on apply to hide the block.
        RenderMarketServiceNameCommand(marketServiceName).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderMarketServiceName(marketServiceName) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderSmsStatus(isEnabled: Boolean, smsStatus: OrderClientSmsStatus) {
        // Status enums are held as values and only turned into text by the fragment on apply.
        RenderSmsStatusCommand(isEnabled, smsStatus).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderSmsStatus(isEnabled, smsStatus) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderCallStatus(isEnabled: Boolean, callStatus: OrderClientCallStatus) {
        // The call status works like the SMS status, each with its own queue slot because their
        // command classes differ.
        RenderCallStatusCommand(isEnabled, callStatus).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderCallStatus(isEnabled, callStatus) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderOrderComment(isEnabled: Boolean, comment: String) {
        // The comment text is held raw; the fragment adds the title string when it renders.
        RenderOrderCommentCommand(isEnabled, comment).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderComment(isEnabled, comment) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderSpecialEquipmentType(isEnabled: Boolean, specialEquipmentType: String) {
        RenderSpecialEquipmentTypeCommand(isEnabled, specialEquipmentType).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderSpecialEquipmentType(isEnabled, specialEquipmentType) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderSpecialEquipmentComment(isEnabled: Boolean, specialEquipmentComment: String) {
        // Special equipment type and comment are separate command classes, so each replaces only
        // its own earlier call.
        RenderSpecialEquipmentCommentCommand(isEnabled, specialEquipmentComment).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderSpecialEquipmentComment(isEnabled, specialEquipmentComment) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderOrderAttributes(
        orderId: Int,
        attributes: List<Attribute>,
        meetingAttributeId: Int,
        isMeetingAttributeEnabled: Boolean
    ) {
        // orderId is kept with the attributes, so a replayed meeting tap still opens that order's
        // screen.
        RenderOrderAttributesCommand(orderId, attributes, meetingAttributeId, isMeetingAttributeEnabled).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderAttributes(orderId, attributes, meetingAttributeId, isMeetingAttributeEnabled) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun renderOrderProperties(propertiesItem: OrderPropertiesItem) {
        RenderOrderPropertiesCommand(propertiesItem).let { command ->
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.renderOrderProperties(propertiesItem) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun showCallPhone(phone: String) {
        // One-shot: if no view is attached, the dial request waits in the queue and is made once
        // when a view attaches.
        ShowCallPhoneCommand(phone).let { command ->
            viewCommands.beforeApply(command)
            // Returning here skips afterApply, which is what keeps an undelivered one-shot command
            // in the queue.
            if (hasNotView()) return
            views.forEach { it.showCallPhone(phone) }
            // For OneExecutionStateStrategy, afterApply removes the command, so a view that
            // attaches later does not dial again.
            viewCommands.afterApply(command)
        }
    }

    override fun showClientChat(clientId: Long, clientName: String, orderId: Int) {
        // Opening the chat follows the same one-shot rule; the Long clientId is kept unchanged
        // until the fragment narrows it.
        ShowClientChatCommand(clientId, clientName, orderId).let { command -> 
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showClientChat(clientId, clientName, orderId) }
            viewCommands.afterApply(command)
        }
    }
    
    override fun showMessageConnectClientAndDriver() {
        // Takes no arguments, and each call queues a fresh command. Two calls made with no view
        // therefore both show once when a view attaches.
        ShowMessageConnectClientAndDriverCommand().let { command -> 
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showMessageConnectClientAndDriver() }
            viewCommands.afterApply(command)
        }
    }

    override fun setState(state: OrderInfoState) {
        // setState is inherited from BaseView and uses the single-entry strategy, so only the
        // newest OrderInfoState is replayed.
        SetStateCommand(state).let { command -> 
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.setState(state) }
            viewCommands.afterApply(command)
        }
    }
    
    /**
     * In each command class, the tag string is the method name and the strategy class decides
     * queue handling. apply replays the stored arguments on one view, and Moxy calls it for views
     * that attach after the call.
     */
    inner class RenderOrderIdCommand(
        val isEnabled: Boolean,
        val orderIdItem: OrderIdItem
    ) : ViewCommand<OrderInfoView>("renderOrderId", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderId(isEnabled, orderIdItem)
    }

    inner class RenderOrderClientCommand(
        val clientItem: OrderClientItem
    ) : ViewCommand<OrderInfoView>("renderOrderClient", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderClient(clientItem)
    }
    
    inner class RenderOrderPaymentCommand(
        val orderId: Int,
        val orderCategory: OrderInfoCategory,
        val paymentItem: OrderPaymentItem
    ) : ViewCommand<OrderInfoView>("renderOrderPayment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderPayment(orderId, orderCategory, paymentItem)
    }
    
    /**
     * Like every render command, holds its argument until a newer call of the same class replaces
     * it or Moxy replays it.
     */
    inner class RenderOrderDistanceCommand(
        val distanceItem: OrderDistanceItem
    ) : ViewCommand<OrderInfoView>("renderOrderDistance", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderDistance(distanceItem)
    }

    inner class RenderStartAddressDateCommand(
        val isEnabled: Boolean,
        val startDate: LocalDateTime?
    ) : ViewCommand<OrderInfoView>("renderStartAddressDate", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderStartAddressDate(isEnabled, startDate)
    }

    inner class RenderOrderAddressCommand(
        val isEnabled: Boolean,
        val startAddress: String,
        val stopAddress: List<String>,
        val finishAddress: String
    ) : ViewCommand<OrderInfoView>("renderOrderAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderAddress(isEnabled, startAddress, stopAddress, finishAddress)
    }

    inner class RenderOrderDistanceWayCommand(
        val distanceWayItem: OrderDistanceWayItem
    ) : ViewCommand<OrderInfoView>("renderOrderDistanceWay", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderDistanceWay(distanceWayItem)
    }

    inner class RenderMarketServiceNameCommand(
        val marketServiceName: String
    ) : ViewCommand<OrderInfoView>("renderMarketServiceName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderMarketServiceName(marketServiceName)
    }

    inner class RenderSmsStatusCommand(
        val isEnabled: Boolean,
        val smsStatus: OrderClientSmsStatus
    ) : ViewCommand<OrderInfoView>("renderSmsStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderSmsStatus(isEnabled, smsStatus)
    }

    inner class RenderCallStatusCommand(
        val isEnabled: Boolean,
        val callStatus: OrderClientCallStatus
    ) : ViewCommand<OrderInfoView>("renderCallStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderCallStatus(isEnabled, callStatus)
    }

    inner class RenderOrderCommentCommand(
        val isEnabled: Boolean,
        val comment: String
    ) : ViewCommand<OrderInfoView>("renderOrderComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderComment(isEnabled, comment)
    }
    
    inner class RenderSpecialEquipmentTypeCommand(
        val isEnabled: Boolean,
        val specialEquipmentType: String
    ) : ViewCommand<OrderInfoView>("renderSpecialEquipmentType", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderSpecialEquipmentType(isEnabled, specialEquipmentType)
    }

    inner class RenderSpecialEquipmentCommentCommand(
        val isEnabled: Boolean,
        val specialEquipmentComment: String
    ) : ViewCommand<OrderInfoView>("renderSpecialEquipmentComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderSpecialEquipmentComment(isEnabled, specialEquipmentComment)
    }

    inner class RenderOrderAttributesCommand(
        val orderId: Int,
        val attributes: List<Attribute>,
        val meetingAttributeId: Int,
        val isMeetingAttributeEnabled: Boolean
    ) : ViewCommand<OrderInfoView>("renderOrderAttributes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) =
            mvpView.renderOrderAttributes(orderId, attributes, meetingAttributeId, isMeetingAttributeEnabled)
    }

    inner class RenderOrderPropertiesCommand(
        val propertiesItem: OrderPropertiesItem
    ) : ViewCommand<OrderInfoView>("renderOrderProperties", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.renderOrderProperties(propertiesItem)
    }

    /**
     * The one-shot commands: OneExecutionStateStrategy keeps them only until they have been
     * applied once.
     */
    inner class ShowCallPhoneCommand(
        val phone: String
    ) : ViewCommand<OrderInfoView>("showCallPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.showCallPhone(phone)
    }

    inner class ShowClientChatCommand(
        val clientId: Long,
        val clientName: String,
        val orderId: Int
    ) : ViewCommand<OrderInfoView>("showClientChat", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.showClientChat(clientId, clientName, orderId)
    }

    inner class ShowMessageConnectClientAndDriverCommand :
        ViewCommand<OrderInfoView>("showMessageConnectClientAndDriver", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.showMessageConnectClientAndDriver()
    }

    /**
     * Replays the newest state on any view that attaches after the call.
     */
    inner class SetStateCommand(
        val state: OrderInfoState
    ) : ViewCommand<OrderInfoView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderInfoView) = mvpView.setState(state)
    }
}
