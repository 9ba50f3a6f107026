package ru.zenrenix.www.core.data.network.order

/**
 * Which order list an update of [OrderNetworkState] changes.
 */
internal enum class OrderChangeType {
    PARKING_ORDERS,
    SUBSCRIBE_ORDERS
}
