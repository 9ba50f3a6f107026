package ru.zenrenix.www.order.orderlist.presentation.adapter

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

/**
 * Holds one regular order row with the crew state and fast-action and delayed-accept settings it
 * is shown with; as a data class, two items are equal only when every value matches.
 */
data class RegularOrderItem(
        override val id: Long,
        val order: CommonOrderItem,
        val orderCategory: OrderListCategory,
        val crewState: OrderCrewState,
        val isCurrentOrderExist: Boolean,
        val isFastAcceptOrderEnabled: Boolean,
        val isFastInQueueOrderEnabled: Boolean,
        val isFastGetOrderEnabled: Boolean,
        val isFastConfirmMyPreEnabled: Boolean,
        val isUseDelayedAccept: Boolean,
        val delayedAcceptTime: Int
) : BaseListItem {
    /**
     * Taken from the enum ordinal, so reordering OrderListItemType constants changes the number
     * this item reports.
     */
    override val typeId: Int = OrderListItemType.REGULAR_ORDER.ordinal
}
