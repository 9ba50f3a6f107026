/*
 * Carries the driver's profile as parsed from the server: name, crew code, car, call sign, rating,
 * group and performance indicator.
 */
package ru.zenrenix.www.core.data.network.driverinfo

data class DriverInfoResponse(
    val driverName: String = "",
    val driverCrewCode: String = "",
    val carName: String = "",
    val callSign: String = "",
    val rating: Float = 0f,
    val groupId: Int = 0,
    val groupName: String = "",
    val performanceIndicator: Float = 0f
)
