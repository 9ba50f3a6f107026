/*
 * Holds an order's category with its optional status and several boolean flags as one immutable
 * value; the status defaults to null and every flag to false.
 */
package ru.zenrenix.www.order.core.presentation

import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus

data class OrderInformationMessageItem(
    val orderCategory: OrderCategory,
    val orderStatus: OrderStatus? = null,
    val isPreOrder: Boolean = false,
    val isConfirmedInMyQueue: Boolean = false,
    val isConfirmedInMyPre: Boolean = false,
    val isCanGetOrder: Boolean = false,
    val isConfirmMyPreEnabled: Boolean = false
)
