/*
 * List row for an auction order, tagged with the auction view type so the matching view holder
 * draws it.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

data class AuctionOrderItem(
    override val id: Long,
    val order: CommonOrderItem,
    val isCanGet: Boolean
) : BaseListItem {

    override val typeId: Int = OrderListItemType.AUCTION_ORDER.ordinal
}
