/*
 * Converts order categories between their parcelable and domain forms in three directions:
 * OrderCategoryParcelable to OrderCategory, OrderInfoCategory to OrderCategoryParcelable, and
 * OrderCategory to OrderInfoCategoryParcelable. Each conversion maps the five object categories
 * one to one and carries parkingId through unchanged in the parking case.
 */
package ru.zenrenix.www.order.core.presentation

import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable.CategoryCurrentParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable.CategoryFreeParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable.CategoryFreePreParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable.CategoryMyPreParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable.CategoryMyQueueParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable.CategoryParkingParcelable
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoCategory
import ru.zenrenix.www.order.core.presentation.orderinfo.OrderInfoCategoryParcelable

/**
 * This when has no else branch, so it must be exhaustive. Adding a subtype to
 * OrderCategoryParcelable breaks compilation here until that subtype is mapped. For example,
 * CategoryParkingParcelable with parkingId 7 becomes CategoryParking(7).
 */
fun OrderCategoryParcelable.toOrderCategory(): OrderCategory =
    when (this) {
        CategoryCurrentParcelable -> OrderCategory.CategoryCurrent
        CategoryFreeParcelable -> OrderCategory.CategoryFree
        CategoryFreePreParcelable -> OrderCategory.CategoryFreePre
        CategoryMyPreParcelable -> OrderCategory.CategoryMyPre
        CategoryMyQueueParcelable -> OrderCategory.CategoryMyQueue
        is CategoryParkingParcelable -> OrderCategory.CategoryParking(parkingId)
    }

/**
 * Any OrderInfoCategory beyond the six listed reaches the else branch and yields null, so callers
 * must handle a category that has no parcelable form.
 */
fun OrderInfoCategory.toOrderCategoryParcelable(): OrderCategoryParcelable? = when (this) {
    OrderInfoCategory.CategoryCurrent -> CategoryCurrentParcelable
    OrderInfoCategory.CategoryFree -> CategoryFreeParcelable
    OrderInfoCategory.CategoryFreePre -> CategoryFreePreParcelable
    OrderInfoCategory.CategoryMyPre -> CategoryMyPreParcelable
    OrderInfoCategory.CategoryMyQueue -> CategoryMyQueueParcelable
    is OrderInfoCategory.CategoryParking -> CategoryParkingParcelable(parkingId)
    else -> null
}

/**
 * This when is also exhaustive without an else branch, so a new OrderCategory subtype must be
 * mapped here before the code compiles. CategoryParking(7) becomes CategoryParkingParcelable(7).
 */
fun OrderCategory.toOrderInfoCategoryParcelable(): OrderInfoCategoryParcelable = when (this) {
    OrderCategory.CategoryCurrent -> OrderInfoCategoryParcelable.CategoryCurrentParcelable
    OrderCategory.CategoryFree -> OrderInfoCategoryParcelable.CategoryFreeParcelable
    OrderCategory.CategoryFreePre -> OrderInfoCategoryParcelable.CategoryFreePreParcelable
    OrderCategory.CategoryMyQueue -> OrderInfoCategoryParcelable.CategoryMyQueueParcelable
    OrderCategory.CategoryMyPre -> OrderInfoCategoryParcelable.CategoryMyPreParcelable
    is OrderCategory.CategoryParking -> OrderInfoCategoryParcelable.CategoryParkingParcelable(parkingId)
}
