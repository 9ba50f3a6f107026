/*
 * Source of the parkings as a stream of whole lists.
 */
package ru.zenrenix.www.parking.parkingpicker.data

import io.reactivex.Observable
import ru.zenrenix.www.parking.parkingpicker.domain.Parking

interface ParkingPickerRepository {

    fun observeParkingList(): Observable<List<Parking>>
}
