/*
 * Hilt bindings for the parking picker in the activity component. The interactor interface
 * resolves to ParkingPickerModel and the repository interface to ParkingPickerRepositoryImpl, so
 * the presenter asks for interfaces only.
 */
package ru.zenrenix.www.parking.parkingpicker.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import ru.zenrenix.www.parking.parkingpicker.data.ParkingPickerRepository
import ru.zenrenix.www.parking.parkingpicker.data.ParkingPickerRepositoryImpl
import ru.zenrenix.www.parking.parkingpicker.domain.ParkingPickerInteractor
import ru.zenrenix.www.parking.parkingpicker.domain.ParkingPickerModel

@Module
@InstallIn(ActivityComponent::class)
interface ParkingPickerModule {

    @Binds
    fun bindParkingPickerInteractor(parkingPickerModel: ParkingPickerModel): ParkingPickerInteractor

    @Binds
    fun bindParkingPickerRepository(parkingPickerRepositoryImpl: ParkingPickerRepositoryImpl): ParkingPickerRepository
}
