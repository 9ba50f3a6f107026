package ru.zenrenix.www.parking.parkingpicker.domain

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

interface ParkingPickerInteractor : Interactor<ParkingPickerState> {

    fun setParkingId(parkingId: Long?)

    /**
     * Keeps the state's parking list up to date while it is subscribed.
     */
    fun observeParkingList(): Completable
}
