/*
 * Holds boolean flags describing an order's kinds and an enabled switch, all false by default.
 */
package ru.zenrenix.www.order.core.presentation

data class OrderPropertiesItem(
    val isEnabled: Boolean = false,
    val isCountryOrder: Boolean = false,
    val isHourlyOrder: Boolean = false,
    val isBetweenCityOrder: Boolean = false,
    val isPrizeOrder: Boolean = false,
    val isMobileAppOrder: Boolean = false,
    val isMarketOrder: Boolean = false
)
