package ru.zenrenix.www.order.core.domain

/** The names are those of DBOrderAccessType. */
enum class OrderAccessType {
    ALWAYS_ENABLED,
    ENABLED_FOR_HANGING_ORDERS,
    ENABLED_AFTER_AT_PLACE,
    ENABLED_AFTER_CLIENT_IN_CAR,
    ENABLED_AFTER_CONFIRM,
    ENABLED_AFTER_CLIENT_NOT_OUT,
    DISABLED
}
