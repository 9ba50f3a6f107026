/*
 * Declares what the presenter can tell the order list screen to do: render the list, show or hide
 * progress, open order dialogs and order screens, launch the navigator and show failure messages.
 * Each method's annotation sets how a call made while no view is attached is kept. With
 * AddToEndSingle, only the newest list is kept. With OneExecution, each call runs once.
 */
package ru.zenrenix.www.order.orderlist.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListState

/**
 * Through BaseView it also receives setState with an OrderListState. Each method here has a
 * matching override and command class in OrderListView$$State, so adding or changing a method here
 * needs the same change there.
 */
interface OrderListView : BaseView<OrderListState> {

    //
    // List
    //

    @AddToEndSingle
    fun renderList(list: List<BaseListItem>)

    //
    // State
    //

    @OneExecution
    fun showProgressDialog(timeOut: Int = 0)

    /**
     * Both this and showProgressDialog run once and are queued in call order. A show and then a
     * hide sent while detached reach the view in that order.
     */
    @OneExecution
    fun hideProgressDialog()

    @OneExecution
    fun showAcceptOrderDialog(orderId: Int)

    @OneExecution
    fun showInQueueOrderDialog(orderId: Int)

    @OneExecution
    fun showInQueueOrderConfirmDialog(orderId: Int)

    @OneExecution
    fun showGetOrderDialog(orderId: Int)

    @OneExecution
    fun showGetOrderConfirmDialog(orderId: Int)

    @OneExecution
    fun showCurrentOrder(orderId: Int,
                         isCombineOrder: Boolean)

    @OneExecution
    fun showRegularOrder(orderId: Int, orderCategory: OrderListCategory)

    @OneExecution
    fun showCombineOrder(orderId: Int, orderCategory: OrderListCategory)

    @OneExecution
    fun showAuctionOrder(orderId: Int, orderCategory: OrderListCategory, parkingId: Int)

    @OneExecution
    fun showNavigator(route: List<RoutePoint>)

    @OneExecution
    fun showMessageFailAcceptOrder(message: String)

    @OneExecution
    fun showMessageFailGetOrder(message: String)

    @OneExecution
    fun showMessageFailInQueueOrder(message: String)

    @OneExecution
    fun showMessageNoPermissionsToOrderDetail()

}
