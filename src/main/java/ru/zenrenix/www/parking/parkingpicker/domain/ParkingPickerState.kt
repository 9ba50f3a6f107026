package ru.zenrenix.www.parking.parkingpicker.domain

/**
 * The parkings to choose from and the one chosen before (null: none).
 */
data class ParkingPickerState(
    val parkingId: Long? = null,
    val parkingList: List<Parking> = emptyList()
)
