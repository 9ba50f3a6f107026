/*
 * Holds the state of one auction order as a single value: four cost figures, order details, remote
 * status, auction settings and a set of flags. Every field is a val, so any change needs a new
 * instance, for example through copy().
 */
package ru.zenrenix.www.order.auction.auctionorder.domain

import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus

/**
 * With no arguments, every cost and remoteOrderId is 0, status is UNKNOWN, and every flag is false
 * except canGetOrder, which starts true.
 */
data class AuctionOrderState(
    val bufferOrderCost: Float = 0f,
    val confirmOrderCost: Float = 0f,
    val clientOrderCost: Float = 0f,
    val lastClientOrderCost: Float = 0f,
    val orderInfo: AuctionOrderInfo = AuctionOrderInfo(),
    val status: AuctionOrderStatus = AuctionOrderStatus.UNKNOWN,
    val isWaitingClientTimeoutResponse: Boolean = false,
    val canCloseOrder: Boolean = false,
    val closeOrder: Boolean = false,
    val saveOrder: Boolean = false,
    val remoteOrderId: Int = 0,
    val clientSumIsChanged: Boolean = false,
    val cancelRefuse: Boolean = false,
    val autoShowWaitingStatusDialog: Boolean = false,
    val isVisibleChangingCost: Boolean = false,
    val canGetOrder: Boolean = true,
    val isCostChanged: Boolean = false,
    val isOrderDisposed: Boolean = false,
    val hasCurrentOrder: Boolean = false,
    val auctionSettings: AuctionSettings = AuctionSettings(),
    val showCostLimitError: Boolean = false,
)
