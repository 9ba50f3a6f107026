/*
 * Maps a server parking response onto the domain Parking, field for field.
 */
package ru.zenrenix.www.parking.parkingpicker.data

import ru.zenrenix.www.core.data.network.parking.ParkingResponse
import ru.zenrenix.www.parking.parkingpicker.domain.Parking

internal fun ParkingResponse.toParking() = Parking(id = id, name = name, carsCount = carsCount)
