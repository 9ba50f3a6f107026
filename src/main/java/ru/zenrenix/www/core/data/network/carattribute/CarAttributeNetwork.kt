package ru.zenrenix.www.core.data.network.carattribute

import io.reactivex.Observable

/**
 * The car whose attributes the driver keeps: its id comes with the crew info.
 */
interface CarAttributeNetwork {
    fun observeCarId(): Observable<Int>
    fun receiveCarId(carId: Int)
}
