/*
 * Small settings values; as data classes, they compare by every field.
 */
package ru.zenrenix.www.order.core.domain

/** The average speed from startTimeMinuteOfDay on the ISO dayOfWeek (Monday 1). */
data class OrderAvgSpeedInterval(
    val dayOfWeek: Int,
    val startTimeMinuteOfDay: Int,
    val avgSpeed: Int
)

/**
 * Filled from OrderMarketEntity by toOrderMarket.
 */
data class OrderMarket(
    val id: Long,
    val remoteId: Int,
    val name: String,
    val isUseMarketConnect: Boolean
)

data class NavigatorSettings(
    val isMapNavigatorEnabled: Boolean,
    val mapNavigatorType: ru.zenrenix.www.core.presentation.map.MapNavigatorType?,
    val isMapNavigatorWithOrderEnabled: Boolean
)

data class OrderClientNotOutSettings(
    val isClientNotOutVisible: Boolean,
    val isClientNotOutEnabled: Boolean
)

/**
 * action is a function, so two buttons are equal only when they hold the same function instance.
 */
data class OrderTariffScriptButton(
    val name: String,
    val isLongClickable: Boolean,
    val action: () -> Unit
)
