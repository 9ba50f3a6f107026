package ru.zenrenix.www.order.core.domain

/** The names are those of DBOrderListSortType. */
enum class OrderListSortType {
    START_ADDRESS_DATE,
    DISTANCE
}
