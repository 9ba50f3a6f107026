package ru.zenrenix.www.order.core.domain

/** Which list or state an order is shown from. */
sealed class OrderCategory {
    object CategoryCurrent : OrderCategory()
    object CategoryFree : OrderCategory()
    object CategoryFreePre : OrderCategory()
    object CategoryMyPre : OrderCategory()
    object CategoryMyQueue : OrderCategory()
    data class CategoryParking(val parkingId: Int) : OrderCategory()
}
