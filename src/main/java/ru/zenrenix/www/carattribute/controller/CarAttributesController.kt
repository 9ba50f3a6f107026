/*
 * Keeps a stored copy of the working car's attribute values in line with the server. The
 * controller reacts to each car id from the crew info and ignores ids of zero or less. For each
 * remaining id it asks the network source for the attributes. The answer is written on the io
 * scheduler, replacing the rows kept for the current user and that car. The helper at the end of
 * the file turns each attribute into one such row.
 */
package ru.zenrenix.www.carattribute.controller

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.carattribute.data.networksource.CarAttributesNetworkSource
import ru.zenrenix.www.carattribute.data.networksource.value
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.RepositoryFeatures
import ru.zenrenix.www.core.data.database.dao.CarAttributeValuesDao
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Once the crew info names the driver's car, asks the server for the car's attributes and keeps
 * their values in the database for the driver and that car, in place of the ones kept before.
 */
class CarAttributesController @Inject constructor(
    private val carAttributeNetwork: CarAttributeNetwork,
    private val carAttributesNetworkSource: CarAttributesNetworkSource,
    private val database: AppDatabase,
    private val carAttributeValuesDao: CarAttributeValuesDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        // switchMapSingle drops a pending request when a newer car id comes, so only the latest
        // car's answer gets written. The rows take the car id that came back with the answer, not
        // the observed one.
        carAttributeNetwork.observeCarId()
            .filter { it > 0 }
            .switchMapSingle { carAttributesNetworkSource.getCarAttributes() }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { (carId, attributes) ->
                val userId = getUser().id
                database.runInTransaction {
                    // Delete and insert share one transaction, so no reader sees the car with no
                    // values or with old and new ones mixed. An empty answer leaves the car with
                    // no rows.
                    carAttributeValuesDao.delete(userId, carId)
                    carAttributeValuesDao.insert(attributes.map { it.toCarAttributeValues(userId, carId) })
                }
            }, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}

/**
 * The value is kept as text from value(): a boolean gives "true" or "false", a string attribute
 * gives its own text, and any other kind gives an empty string.
 */
private fun Attribute.toCarAttributeValues(userId: Long, carId: Int) = RepositoryFeatures.CarAttributeValues(
    userId = userId,
    carId = carId,
    remoteId = remoteId,
    value = value()
)
