package ru.zenrenix.www.carattribute.data

import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.activepoll.data.networksource.ActivePollNetworkSource
import ru.zenrenix.www.carattribute.data.networksource.CarAttributesNetworkSource
import ru.zenrenix.www.core.domain.attributes.Attribute

/**
 * The working car's attributes as the server keeps them; the driver's edits go back to it.
 */
class CarAttributesRepositoryImpl @Inject constructor(
    private val networkSource: CarAttributesNetworkSource,
    @Suppress("unused") private val activePollNetwork: ActivePollNetworkSource
) {

    /** The car the attributes shown came for: the edits go back to it. */
    @Volatile
    private var carId = 0

    fun getCarAttributes(): Single<List<Attribute>> =
        networkSource.getCarAttributes().map { (carId, attributes) -> attributes.also { this.carId = carId } }

    fun saveAttributes(attributes: List<Attribute>) = networkSource.saveCarAttributes(carId, attributes)
}
