package ru.zenrenix.www.core.presentation.taximeter

/**
 * Crew code and name of the driver working the taximeter's order.
 */
data class AppTaximeterDriverInfo(
    val drvCrewCode: String,
    val drvName: String
)
