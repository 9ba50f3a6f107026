/*
 * Holds whether parkings are shown to the driver; this is false by default.
 */
package ru.zenrenix.www.core.data.network.parking

data class ParkingSettingsResponse(
    val isShowParking: Boolean = false
)
