/*
 * Builds the view holders for regular orders in the order list. It is registered under the
 * REGULAR_ORDER ordinal with the item_regular_order layout. It keeps the seven click callbacks and
 * hands all of them to every holder it creates, so the holders report taps back to whoever built
 * this creator.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View

import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator
import ru.zenrenix.www.order.R

class RegularOrderViewHolderCreator(
    private val itemClick: (Long) -> Unit,
    private val onAcceptOrderClick: (orderId: Long, proposed: Boolean) -> Unit,
    private val onAcceptOrderByTimeClick: (orderId: Long, proposed: Boolean) -> Unit,
    private val onInQueueOrderClick: (orderId: Long, proposed: Boolean) -> Unit,
    private val onInQueueConfirmClick: (orderId: Long, proposed: Boolean) -> Unit,
    private val onGetOrderClick: (orderId: Long, proposed: Boolean) -> Unit,
    private val onGetOrderConfirmClick: (orderId: Long, proposed: Boolean) -> Unit
) : BaseViewHolderCreator<RegularOrderItem, RegularOrderViewHolder>(
    OrderListItemType.REGULAR_ORDER.ordinal,
    R.layout.item_regular_order
) {
    /**
     * The argument order must match the RegularOrderViewHolder constructor: the six order-action
     * callbacks share one type, so swapping two would still compile but wire the wrong action.
     */
    override fun createViewHolder(itemView: View): RegularOrderViewHolder =
        RegularOrderViewHolder(
            itemView,
            itemClick,
            onAcceptOrderClick,
            onAcceptOrderByTimeClick,
            onInQueueOrderClick,
            onInQueueConfirmClick,
            onGetOrderClick,
            onGetOrderConfirmClick
        )
}
