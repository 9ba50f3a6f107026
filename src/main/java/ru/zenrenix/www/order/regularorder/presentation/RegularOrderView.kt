/*
 * Defines what a presenter can ask the regular order screen to do, with each command tagged with a
 * Moxy strategy that decides how it is kept for views that attach later. The render methods use
 * AddToEndSingle, so only the latest call of each is replayed, and that call must describe the
 * full current look. The show, hide and finish methods use OneExecution, so each call reaches a
 * view once and is then dropped.
 */
package ru.zenrenix.www.order.regularorder.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.presentation.OrderInformationMessageItem
import ru.zenrenix.www.order.core.presentation.OrderMenuItem
import ru.zenrenix.www.order.regularorder.domain.RegularOrderState

interface RegularOrderView: BaseView<RegularOrderState> {

    /**
     * Only the last call survives for replay, so each call carries the visibility and both time
     * values together rather than a change against an earlier call.
     */
    @AddToEndSingle
    fun renderRefuseButton(isVisible: Boolean, totalTime: Long, currentTime: Long)

    @AddToEndSingle
    fun renderRequestToAcceptWaiting(isVisible: Boolean, totalTime: Long, currentTime: Long)

    @AddToEndSingle
    fun renderToolbar(isVisible: Boolean)

    @AddToEndSingle
    fun renderTopPanel(item: RegularOrderTopPanelItem)

    @AddToEndSingle
    fun renderInformationMessage(messageItem: OrderInformationMessageItem)

    @AddToEndSingle
    fun renderMessageNoAccessibleOrders(isVisible: Boolean)

    @AddToEndSingle
    fun renderOrderInfo(orderId: Int, orderCategory: OrderCategory, orderInfoTypes: List<OrderInfoType>)

    @AddToEndSingle
    fun renderAccentButton(item: RegularOrderAccentButtonItem)

    @AddToEndSingle
    fun renderMinuteButtons(isVisible: Boolean, minutes: List<Int>)

    @AddToEndSingle
    fun renderMenu(items: List<OrderMenuItem>)

    @OneExecution
    fun showRefuseOrderDialog()

    @OneExecution
    fun showRefuseReasonDialog()

    /**
     * Callers that omit timeOut pass 0. What the view does with 0 is up to the implementation.
     */
    @OneExecution
    fun showProgressDialog(timeOut: Int = 0)

    @OneExecution
    fun hideProgressDialog()

    @OneExecution
    fun showNavigator(route: List<RoutePoint>)

    @OneExecution
    fun showCallPhone(phone: String)

    @OneExecution
    fun showAlarm()

    @OneExecution
    fun showMessageFailAcceptOrder(message: String)

    @OneExecution
    fun showMessageFailInQueueOrder(message: String)

    @OneExecution
    fun showMessageFailGetOrder(message: String)

    @OneExecution
    fun showMessageOperatorNotified()

    @OneExecution
    fun finish()
}
