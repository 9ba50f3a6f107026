/*
 * Starts the parking list stream once, on the first view attach, and forwards the preselected id
 * to the interactor.
 */
package ru.zenrenix.www.parking.parkingpicker.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.parking.parkingpicker.domain.ParkingPickerInteractor
import ru.zenrenix.www.parking.parkingpicker.domain.ParkingPickerState

class ParkingPickerPresenter @Inject constructor(
    private val parkingPickerInteractor: ParkingPickerInteractor
) : BasePresenter<ParkingPickerState, ParkingPickerView>(parkingPickerInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Errors are only logged; the lists land in the interactor's state, not here.
        addDisposable(parkingPickerInteractor.observeParkingList().subscribe({}, { LogUtils.error(it) }))
    }

    fun setParkingId(parkingId: Long?) {
        parkingPickerInteractor.setParkingId(parkingId)
    }
}
