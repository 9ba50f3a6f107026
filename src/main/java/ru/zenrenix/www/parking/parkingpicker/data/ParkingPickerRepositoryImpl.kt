/*
 * Exposes parking lists from ParkingNetwork as domain Parking objects by converting every item of
 * each emitted list with toParking.
 */
package ru.zenrenix.www.parking.parkingpicker.data

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.parking.parkingpicker.domain.Parking

class ParkingPickerRepositoryImpl @Inject constructor(
    private val parkingNetwork: ParkingNetwork
) : ParkingPickerRepository {

    /**
     * Errors and completion pass through unchanged, and only emitted lists are converted.
     */
    override fun observeParkingList(): Observable<List<Parking>> =
        parkingNetwork.observeParkingList()
            .map { parkingList ->
                parkingList.map { parkingNetworkItem ->
                    parkingNetworkItem.toParking()
                }
            }
}
