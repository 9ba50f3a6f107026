package ru.zenrenix.www.menu.mainmenu.domain

/**
 * The menu's header: the driver's name, crew code and performance indicator.
 */
data class DriverInfo(
    val driverName: String = "",
    val crewCode: String = "",
    val performanceIndicator: Float = 0f
)
