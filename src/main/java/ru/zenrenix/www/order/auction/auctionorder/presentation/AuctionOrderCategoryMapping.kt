/*
 * Turns the parcelable category a screen receives into the auction's own category: a parking
 * category gives PARKING, and every other category gives ORDER_LIST.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderCategory

fun AuctionOrderCategoryParcelable.toAuctionOrderCategory(): AuctionOrderCategory =
    if (category is OrderCategoryParcelable.CategoryParkingParcelable) AuctionOrderCategory.PARKING
    else AuctionOrderCategory.ORDER_LIST
