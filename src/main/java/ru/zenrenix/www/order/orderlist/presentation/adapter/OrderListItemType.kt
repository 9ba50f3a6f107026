/*
 * Lists the kinds of order list rows; their ordinals serve as adapter view types.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

enum class OrderListItemType {
    REGULAR_ORDER,
    COMBINE_ORDER,
    AUCTION_ORDER,
    SPECIAL_EQUIPMENT_ORDER
}
