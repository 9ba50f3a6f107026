package ru.zenrenix.www.order.core.domain.orderinfo

/** Where the order info block takes its order from; the cases of OrderCategory. */
sealed class OrderInfoCategory {
    object CategoryCurrent : OrderInfoCategory()
    object CategoryFree : OrderInfoCategory()
    object CategoryFreePre : OrderInfoCategory()
    object CategoryMyPre : OrderInfoCategory()
    object CategoryMyQueue : OrderInfoCategory()
    data class CategoryParking(val parkingId: Int) : OrderInfoCategory()
}
