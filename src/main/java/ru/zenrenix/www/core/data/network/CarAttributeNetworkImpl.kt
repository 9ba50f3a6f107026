/*
 * Passes car ids received from the server to observers through a NetworkSubject seeded with 0.
 * Observers see a value only when it differs from the one before.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork

class CarAttributeNetworkImpl @Inject constructor() : BaseNetwork(), CarAttributeNetwork {

    private val carIdSubject = NetworkSubject(0)

    override fun observeCarId(): Observable<Int> {
        // distinctUntilChanged drops repeats, so receiving id 5 twice in a row notifies only once.
        return carIdSubject.observeValue().distinctUntilChanged()
    }

    override fun receiveCarId(carId: Int) {
        carIdSubject.onNext(carId)
    }
}
