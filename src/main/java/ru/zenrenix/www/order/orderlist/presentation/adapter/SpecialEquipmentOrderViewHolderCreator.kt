/*
 * Creates special equipment order view holders for the SPECIAL_EQUIPMENT_ORDER ordinal and the
 * item_special_equipment_order layout, giving each one the same item click callback, which
 * receives the tapped order's id.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import android.view.View

import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator
import ru.zenrenix.www.order.R

class SpecialEquipmentOrderViewHolderCreator(
    private val itemClick: (Long) -> Unit
) : BaseViewHolderCreator<SpecialEquipmentOrderItem, SpecialEquipmentOrderViewHolder>(
    OrderListItemType.SPECIAL_EQUIPMENT_ORDER.ordinal,
    R.layout.item_special_equipment_order
) {
    override fun createViewHolder(itemView: View) = SpecialEquipmentOrderViewHolder(itemView, itemClick)
}
