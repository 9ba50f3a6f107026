/*
 * Seven access levels, from ALWAYS_ENABLED to DISABLED, each named after an order stage.
 */
package ru.zenrenix.www.core.data.database.converter.order

enum class DBOrderAccessType {
    ALWAYS_ENABLED,
    ENABLED_FOR_HANGING_ORDERS,
    ENABLED_AFTER_AT_PLACE,
    ENABLED_AFTER_CLIENT_IN_CAR,
    ENABLED_AFTER_CONFIRM,
    ENABLED_AFTER_CLIENT_NOT_OUT,
    DISABLED
}
