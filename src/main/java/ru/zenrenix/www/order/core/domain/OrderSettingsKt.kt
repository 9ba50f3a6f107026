package ru.zenrenix.www.order.core.domain

import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus

/**
 * The >= checks compare OrderAccessStatus by declaration order, since Kotlin enums compare by
 * ordinal. Reordering its constants changes which statuses get access.
 */
fun isOrderAccessGranted(orderAccessType: OrderAccessType, orderAccessStatus: OrderAccessStatus): Boolean =
    when (orderAccessType) {
        OrderAccessType.ALWAYS_ENABLED -> true
        OrderAccessType.ENABLED_FOR_HANGING_ORDERS -> orderAccessStatus == OrderAccessStatus.HANGING_ORDER
        OrderAccessType.ENABLED_AFTER_AT_PLACE -> orderAccessStatus >= OrderAccessStatus.AFTER_AT_PLACE
        OrderAccessType.ENABLED_AFTER_CLIENT_IN_CAR -> orderAccessStatus >= OrderAccessStatus.AFTER_CLIENT_IN_CAR
        OrderAccessType.ENABLED_AFTER_CONFIRM -> orderAccessStatus >= OrderAccessStatus.AFTER_CONFIRM
        OrderAccessType.ENABLED_AFTER_CLIENT_NOT_OUT -> orderAccessStatus >= OrderAccessStatus.AFTER_CLINT_NOT_OUT
        OrderAccessType.DISABLED -> false
    }

/**
 * ACCEPTED and MOVE_TO_ADDRESS both give AFTER_CONFIRM. Any status not listed, including finished
 * or free ones, gives OTHER.
 */
fun DBOrderStatus.toOrderAccessStatus(): OrderAccessStatus =
    when {
        this == DBOrderStatus.ACCEPTED || this == DBOrderStatus.MOVE_TO_ADDRESS ->
            OrderAccessStatus.AFTER_CONFIRM
        this == DBOrderStatus.AT_PLACE -> OrderAccessStatus.AFTER_AT_PLACE
        this == DBOrderStatus.CLIENT_NOT_OUT -> OrderAccessStatus.AFTER_CLINT_NOT_OUT
        this == DBOrderStatus.CLIENT_INSIDE -> OrderAccessStatus.AFTER_CLIENT_IN_CAR
        else -> OrderAccessStatus.OTHER
    }

/**
 * Whether the driver may refuse an order of [orderCategory] in [status]: the current one before it
 * is accepted, and after that while the server allows it, until the client is inside; an order of
 * the queue or of the driver's pre-orders while the server allows it; the free lists' orders are
 * not the driver's to refuse.
 */
fun OrderSettings.isRefuseEnabled(orderCategory: OrderCategory?, status: OrderStatus): Boolean =
    when (orderCategory) {
        OrderCategory.CategoryCurrent -> status == OrderStatus.NEW || (isEnabledRefuseAfterAccept && status <= OrderStatus.CLIENT_NOT_OUT)
        OrderCategory.CategoryMyQueue -> isEnabledRefuseOrdersInQueue
        OrderCategory.CategoryMyPre -> isEnabledRefusePreOrders
        else -> false
    }
