/*
 * Builds auction order view holders for the list adapter under the auction view type and layout,
 * and passes each holder the shared callback that receives the tapped order id.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator
import ru.zenrenix.www.order.R

class AuctionOrderViewHolderCreator(
    private val itemClick: (Long) -> Unit
) : BaseViewHolderCreator<AuctionOrderItem, AuctionOrderViewHolder>(
    viewType = OrderListItemType.AUCTION_ORDER.ordinal,
    layoutResId = R.layout.item_auction_order
) {

    override fun createViewHolder(itemView: View): AuctionOrderViewHolder =
        AuctionOrderViewHolder(
            itemView = itemView,
            itemClick = itemClick
        )
}
