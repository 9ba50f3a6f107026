/*
 * Holds three driver permissions set by the server, each false by default.
 */
package ru.zenrenix.www.core.data.network.driverinfo

data class DriverSettingsResponse(
    val canSetRatingToClient: Boolean = false,
    val performanceIndicatorEnabled: Boolean = false,
    val alwaysCanStartBorder: Boolean = false
)
