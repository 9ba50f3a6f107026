/*
 * Shows a special equipment order as a list row: a top panel with a fixed title, blue color and
 * excavator icon, then the start date, the start and finish addresses, and attribute chips. bind
 * stores the item in the view tag, and the click listener set once at construction reads it back.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View

import java.time.format.DateTimeFormatter

import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.ItemSpecialEquipmentOrderBinding

private const val DATE_FORMAT = "dd.MM.yy HH:mm"

class SpecialEquipmentOrderViewHolder(
    itemView: View,
    private val itemClick: (Long) -> Unit
) : BaseViewHolder<SpecialEquipmentOrderItem>(itemView) {

    /**
     * The tag is null until bind runs, so a tap before the first bind does nothing; after a
     * rebind, the tap reports the newest item's id.
     */
    init {
        itemView.setOnClickListener {
            (itemView.tag as? SpecialEquipmentOrderItem)?.let { item -> itemClick(item.id) }
        }
    }

    private val binding = ItemSpecialEquipmentOrderBinding.bind(itemView)
    private val dateFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)

    override fun bind(listItem: SpecialEquipmentOrderItem) {
        // This is set on every bind, so a reused holder reports the order it currently shows
        // rather than the one it was first bound to.
        itemView.tag = listItem
        renderOrderListTopPanel(
            binding.orderTopPanel,
            true,
            itemView.context.getString(R.string.special_equipment_order),
            R.color.Blue_1,
            R.drawable.ic_excavator
        )
        renderStartAddressDate(listItem)
        renderOrderListAddress(
            listItem.order.startAddress.isNotEmpty(),
            binding.addressView,
            listItem.order.startAddress,
            0,
            listItem.order.finishAddress
        )
        renderOrderListAttributesProperties(binding.chipGroup, listItem.order)
    }

    private fun renderStartAddressDate(listItem: SpecialEquipmentOrderItem) {
        // The pattern includes hours and minutes, so startAddressDate must carry both date and
        // time fields or format throws.
        binding.textStartAddressDate.text = dateFormatter.format(listItem.order.startAddressDate)
    }
}
