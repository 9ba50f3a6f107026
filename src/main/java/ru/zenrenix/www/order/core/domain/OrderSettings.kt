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
