/*
 * Declares what the presenter can ask of the order info block, and each method's annotation picks
 * how the view state replays it. One-shot actions (calling, opening chat, the toast) are delivered
 * once. Render calls keep only the latest call per method, so a view that attaches later is
 * restored to the current content. setState comes from BaseView.
 */
package ru.zenrenix.www.order.core.presentation.orderinfo

import java.time.LocalDateTime

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.BaseView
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

interface OrderInfoView : BaseView<OrderInfoState> {
    /**
     * One-shot: if no view is attached, the call waits in the queue, runs once for the next view
     * and is then dropped.
     */
    @OneExecution
    fun showCallPhone(phone: String)

    @OneExecution
    fun showClientChat(clientId: Long, clientName: String, orderId: Int)

    @OneExecution
    fun showMessageConnectClientAndDriver()

    /**
     * Each render method keeps only its latest call, so repeated updates do not pile up for
     * replay.
     */
    @AddToEndSingle
    fun renderOrderId(isEnabled: Boolean, orderIdItem: OrderIdItem)

    @AddToEndSingle
    fun renderOrderClient(clientItem: OrderClientItem)

    @AddToEndSingle
    fun renderOrderPayment(orderId: Int, orderCategory: OrderInfoCategory, paymentItem: OrderPaymentItem)

    @AddToEndSingle
    fun renderOrderDistance(distanceItem: OrderDistanceItem)

    /**
     * The fragment treats a null date or LocalDateTime.MIN as no date.
     */
    @AddToEndSingle
    fun renderStartAddressDate(isEnabled: Boolean, startDate: LocalDateTime?)

    @AddToEndSingle
    fun renderOrderAddress(isEnabled: Boolean, startAddress: String, stopAddress: List<String>, finishAddress: String)

    @AddToEndSingle
    fun renderOrderDistanceWay(distanceWayItem: OrderDistanceWayItem)

    @AddToEndSingle
    fun renderMarketServiceName(marketServiceName: String)

    @AddToEndSingle
    fun renderSmsStatus(isEnabled: Boolean, smsStatus: OrderClientSmsStatus)

    @AddToEndSingle
    fun renderCallStatus(isEnabled: Boolean, callStatus: OrderClientCallStatus)

    @AddToEndSingle
    fun renderOrderComment(isEnabled: Boolean, comment: String)

    @AddToEndSingle
    fun renderSpecialEquipmentType(isEnabled: Boolean, specialEquipmentType: String)

    @AddToEndSingle
    fun renderSpecialEquipmentComment(isEnabled: Boolean, specialEquipmentComment: String)

    @AddToEndSingle
    fun renderOrderAttributes(orderId: Int, attributes: List<Attribute>, meetingAttributeId: Int, isMeetingAttributeEnabled: Boolean)

    @AddToEndSingle
    fun renderOrderProperties(propertiesItem: OrderPropertiesItem)
}
