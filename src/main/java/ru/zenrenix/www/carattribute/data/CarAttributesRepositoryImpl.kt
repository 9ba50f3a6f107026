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

    fun getCarAttributes(): Single<List<Attribute>> = networkSource.getCarAttributes()

    fun saveAttributes(attributes: List<Attribute>) = networkSource.saveCarAttributes(attributes)
}
