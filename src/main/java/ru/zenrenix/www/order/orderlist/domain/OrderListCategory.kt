package ru.zenrenix.www.order.orderlist.domain

/**
 * The list a screen shows: free orders, free pre-orders, the driver's queue and pre-orders, or the
 * orders of one parking.
 */
sealed class OrderListCategory {
    object CategoryFree : OrderListCategory()
    object CategoryFreePre : OrderListCategory()
    object CategoryMyQueue : OrderListCategory()
    object CategoryMyPre : OrderListCategory()
    data class CategoryParking(val parkingId: Int) : OrderListCategory()
}
