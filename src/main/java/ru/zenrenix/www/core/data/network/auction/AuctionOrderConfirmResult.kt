package ru.zenrenix.www.core.data.network.auction

/**
 * The result of the driver's offer, by the server's code.
 */
enum class AuctionOrderConfirmResult {
    ORDER_NOT_FOUND
}
