package ru.zenrenix.www.order.borderorder.domain

/**
 * What a border order may be started with: the link, the shift, the driver's other orders and
 * the server's settings.
 */
data class BorderOrderState(
    val isConnected: Boolean = false,
    val isOnShift: Boolean = false,
    val hasOtherOrders: Boolean = false,
    val alwaysCanStartBorder: Boolean = false,
    val isAllowedSelectBorderType: Boolean = false
)
