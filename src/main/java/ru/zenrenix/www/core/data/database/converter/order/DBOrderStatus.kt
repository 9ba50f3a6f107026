package ru.zenrenix.www.core.data.database.converter.order

/**
 * The order of the constants matters: CurrentOrderDao lets a status only move forward by comparing them.
 */
enum class DBOrderStatus {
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
