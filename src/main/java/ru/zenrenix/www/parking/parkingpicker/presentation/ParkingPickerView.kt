/*
 * Parking picker view; it takes only the state, through BaseView.
 */
package ru.zenrenix.www.parking.parkingpicker.presentation

import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.parking.parkingpicker.domain.ParkingPickerState

interface ParkingPickerView : BaseView<ParkingPickerState>
