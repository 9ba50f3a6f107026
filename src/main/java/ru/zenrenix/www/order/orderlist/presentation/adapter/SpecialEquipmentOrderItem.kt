/*
 * Wraps a common order as a list item of the SPECIAL_EQUIPMENT_ORDER type ordinal.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

data class SpecialEquipmentOrderItem(
    override val id: Long,
    val order: CommonOrderItem
) : BaseListItem {
    override val typeId: Int
        get() = OrderListItemType.SPECIAL_EQUIPMENT_ORDER.ordinal
}
