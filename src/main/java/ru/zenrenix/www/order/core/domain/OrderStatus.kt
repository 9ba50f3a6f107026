package ru.zenrenix.www.order.core.domain

/**
 * Built by name from OrderStateResponse and DBOrderStatus, so the names and their order are theirs;
 * callers compare statuses by declaration order.
 */
enum class OrderStatus {
    NEW,
    WAIT_ACCEPT,
    ACCEPTED,
    MOVE_TO_ADDRESS,
    AT_PLACE,
    CLIENT_NOT_OUT,
    CLIENT_INSIDE,
    CALCULATED,
    CANCELED,
    FINISHED,
    WAIT_REMOVING
}
