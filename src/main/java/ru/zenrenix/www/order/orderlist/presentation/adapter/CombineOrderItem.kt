/*
 * List row for a combined order, carrying the order with its category, crew state and the flags
 * for quick actions and delayed acceptance, under the combine view type.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

data class CombineOrderItem(
    override val id: Long,
    val order: CommonOrderItem,
    val orderCategory: OrderListCategory,
    val crewState: OrderCrewState,
    val combineOrderSize: Int,
    val isCurrentOrderExist: Boolean,
    val isFastAcceptOrderEnabled: Boolean,
    val isFastInQueueOrderEnabled: Boolean,
    val isFastGetOrderEnabled: Boolean,
    val isFastConfirmMyPreEnabled: Boolean,
    val isUseDelayedAccept: Boolean,
    val delayedAcceptTime: Int
) : BaseListItem {

    /**
     * The type id is the enum ordinal, so it must equal the viewType that its creator registers.
     */
    override val typeId: Int = OrderListItemType.COMBINE_ORDER.ordinal
}
