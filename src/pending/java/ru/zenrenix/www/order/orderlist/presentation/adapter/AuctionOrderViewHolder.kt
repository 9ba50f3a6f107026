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

    /**
     * Registered once per holder and reads the item from the tag, so a recycled view reports the
     * item it currently shows. Clicks before the first bind are ignored.
     */
    init {
        itemView.setOnClickListener {
            (itemView.tag as? AuctionOrderItem)?.let { item ->
                itemClick(item.id)
            }
        }
    }

    override fun bind(listItem: AuctionOrderItem) {
        // Set before rendering so that clicks always resolve to the item on screen now.
        itemView.tag = listItem

        // Auction cards always use the free-category background and are highlighted only when the
        // order can be taken.
        binding.root.renderOrderListCardBackground(
            category = OrderListCategory.CategoryFree,
            isHighlighted = listItem.order.isCanGetOrder
        )

        binding.orderTopPanel.renderOrderListTopPanel(
            isFill = true,
            textTopPanel = itemView.context.getString(R.string.auction),
            colorResTopPanel = R.color.Red_0,
            icTopPanel = R.drawable.ic_hammer
        )

        // Fast-action labels never apply to auction cards.
        binding.orderInformationMessage.renderOrderListInformationMessage(
            category = OrderListCategory.CategoryFree,
            showFastInQueueLabel = false,
            showFastGetLabel = false,
            showAliveTimeLabel = false,
            showFastConfirmLabel = false
        )

        binding.orderDistancePayment.renderOrderListDistancePayment(
            orderData = listItem.order
        )

        // An empty start address switches to the short address layout.
        renderOrderListAddress(
            isFullAddress = listItem.order.startAddress.isNotEmpty(),
            addressView = binding.addressView,
            start = listItem.order.startAddress,
            stops = listItem.order.stopAddressSize,
            finish = listItem.order.finishAddress
        )

        binding.orderDistanceWay.renderOrderListDistanceWay(
            orderData = listItem.order
        )

        binding.chipGroup.renderOrderListAttributesProperties(
            orderData = listItem.order
        )

        // The comment text is shown only when it is not displayed as an icon and is not blank
        renderOrderListText(
            show = itemView.context.resources.getBoolean(R.bool.show_comment_in_order_list_by_icon).not()
                    && listItem.order.comment.isNotBlank(),
            textBinding = binding.orderComment,
            text = listItem.order.comment
        )
    }
}
