/*
 * Holds the driver's car as the server describes it: brand, model, colour and number.
 */
package ru.zenrenix.www.core.data.network.driverinfo

data class CarInfoResponse(
    val carBrand: String = "",
    val carModel: String = "",
    val carColor: String = "",
    val carNumber: String = ""
)
