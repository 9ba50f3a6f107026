/*
 * Fills an auction order card from an AuctionOrderItem and reports taps by item id. bind stores
 * the item in the view tag before drawing. The single click listener set in init reads that tag
 * back, so a recycled view reports the item it last showed.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.ItemAuctionOrderBinding
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

class AuctionOrderViewHolder(
    itemView: View,
    private val itemClick: (Long) -> Unit
) : BaseViewHolder<AuctionOrderItem>(itemView) {

    private val binding = ItemAuctionOrderBinding.bind(itemView)

    init {
        // The listener is set once per view. If the tag is not yet an AuctionOrderItem, as before
        // the first bind, a tap does nothing.
        itemView.setOnClickListener {
            (itemView.tag as? AuctionOrderItem)?.let { item ->
                itemClick(item.id)
            }
        }
    }

    override fun bind(listItem: AuctionOrderItem) {
        // This is set on every bind so that taps report the current item and not the one this
        // recycled view showed before.
        itemView.tag = listItem

        // Auction cards use the free category style, and their background depends on whether the
        // order can be taken.
        renderOrderListCardBackground(
            binding.root,
            OrderListCategory.CategoryFree,
            listItem.order.isCanGetOrder
        )

        renderOrderListTopPanel(
            binding.orderTopPanel,
            true,
            itemView.context.getString(R.string.auction),
            R.color.Red_0,
            R.drawable.ic_hammer
        )

        renderOrderListInformationMessage(
            binding.orderInformationMessage,
            OrderListCategory.CategoryFree,
            false,
            false,
            false,
            false
        )

        renderOrderListDistancePayment(binding.orderDistancePayment, listItem.order)

        // The address block is shown only when the start address is not empty.
        renderOrderListAddress(
            listItem.order.startAddress.isNotEmpty(),
            binding.addressView,
            listItem.order.startAddress,
            listItem.order.stopAddressSize,
            listItem.order.finishAddress
        )

        renderOrderListDistanceWay(binding.orderDistanceWay, listItem.order)

        renderOrderListAttributesProperties(binding.chipGroup, listItem.order)

        // The comment text is shown only when it is not displayed as an icon and is not blank
        renderOrderListText(
            itemView.context.resources.getBoolean(R.bool.show_comment_in_order_list_by_icon).not()
                    && listItem.order.comment.isNotBlank(),
            binding.orderComment,
            listItem.order.comment
        )
    }
}
