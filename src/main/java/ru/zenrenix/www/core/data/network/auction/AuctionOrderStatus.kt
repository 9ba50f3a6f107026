package ru.zenrenix.www.core.data.network.auction

/**
 * The trading state of an auction order, by the server's code.
 */
enum class AuctionOrderStatus {
    UNKNOWN
}
