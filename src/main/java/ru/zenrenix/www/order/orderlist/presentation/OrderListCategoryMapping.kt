/*
 * Converts list categories between the domain sealed class and the parcelable form that fragments
 * keep in their arguments. Parking carries its id both ways, so CategoryParking(7) becomes
 * CategoryParkingParcelable(7) and back again.
 */
package ru.zenrenix.www.order.orderlist.presentation

import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory

/**
 * The when covers every subclass without an else, so adding a domain category stops compilation
 * until it gets a parcelable here.
 */
fun OrderListCategory.toOrderCategoryParcelable(): OrderCategoryParcelable = when (this) {
    OrderListCategory.CategoryFree -> OrderCategoryParcelable.CategoryFreeParcelable
    OrderListCategory.CategoryFreePre -> OrderCategoryParcelable.CategoryFreePreParcelable
    OrderListCategory.CategoryMyQueue -> OrderCategoryParcelable.CategoryMyQueueParcelable
    OrderListCategory.CategoryMyPre -> OrderCategoryParcelable.CategoryMyPreParcelable
    is OrderListCategory.CategoryParking -> OrderCategoryParcelable.CategoryParkingParcelable(parkingId)
}

/**
 * Wraps the same parcelable for the auction order screen.
 */
fun OrderListCategory.toAuctionOrderCategoryParcelable() = AuctionOrderCategoryParcelable(toOrderCategoryParcelable())

/**
 * The current order has no list of its own; it is not opened through an order list.
 */
fun OrderCategoryParcelable.toOrderListCategory(): OrderListCategory = when (this) {
    // CategoryFreeParcelable, and every other subclass without a branch here, goes to the else
    // branch and becomes CategoryFree.
    OrderCategoryParcelable.CategoryFreePreParcelable -> OrderListCategory.CategoryFreePre
    OrderCategoryParcelable.CategoryMyQueueParcelable -> OrderListCategory.CategoryMyQueue
    OrderCategoryParcelable.CategoryMyPreParcelable -> OrderListCategory.CategoryMyPre
    is OrderCategoryParcelable.CategoryParkingParcelable -> OrderListCategory.CategoryParking(parkingId)
    else -> OrderListCategory.CategoryFree
}
