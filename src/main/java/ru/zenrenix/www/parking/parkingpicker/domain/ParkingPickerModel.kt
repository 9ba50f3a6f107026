/*
 * Holds the picker state. The selected id is set through setParkingId, and the parking list is
 * copied in from each repository emission while observeParkingList is subscribed.
 */
package ru.zenrenix.www.parking.parkingpicker.domain

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.parking.parkingpicker.data.ParkingPickerRepository

class ParkingPickerModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: ParkingPickerRepository
) : BaseModel<ParkingPickerState>(ParkingPickerState(), schedulers), ParkingPickerInteractor {

    override fun setParkingId(parkingId: Long?) {
        updateState { copy(parkingId = parkingId) }
    }

    /**
     * Each list from the repository replaces the state's list. ignoreElements drops the lists
     * themselves, so the Completable only ends when the stream ends or fails.
     */
    override fun observeParkingList(): Completable =
        repository.observeParkingList().ioToMain(schedulers)
            .doOnNext { parkingList -> updateState { copy(parkingList = parkingList) } }
            .ignoreElements()
}
