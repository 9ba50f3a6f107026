package ru.zenrenix.www.menu.profile.domain

/**
 * The profile's driver: name, crew code, call sign, car and group.
 */
data class DriverInfo(
    val driverName: String = "",
    val crewCode: String = "",
    val callSign: String = "",
    val carName: String = "",
    val groupName: String = ""
)
