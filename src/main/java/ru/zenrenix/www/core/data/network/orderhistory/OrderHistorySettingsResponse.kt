package ru.zenrenix.www.core.data.network.orderhistory

/**
 * Whether the server keeps the driver's order history.
 */
data class OrderHistorySettingsResponse(
    val isOrderHistoryData: Boolean = false
)
