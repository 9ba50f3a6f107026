/*
 * A parking with its id, display name and car count.
 */
package ru.zenrenix.www.parking.parkingpicker.domain

data class Parking(
    val id: Long,
    val name: String,
    val carsCount: Int
)
