package ru.zenrenix.www.order.auction.auctionorder.domain

/**
 * Where the auction order was opened from: a parking's orders, or any other order list.
 */
enum class AuctionOrderCategory {
    ORDER_LIST,
    PARKING
}
