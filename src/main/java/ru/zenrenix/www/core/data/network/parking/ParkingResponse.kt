package ru.zenrenix.www.core.data.network.parking

/**
 * A parking (taxi rank) and the number of cars standing on it.
 */
data class ParkingResponse(
    val id: Long,
    val name: String,
    val carsCount: Int
)
