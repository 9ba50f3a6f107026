/*
 * Keeps a driver's local attribute table in step with the attribute list from the network source
 * and writes edited values back. getDriverAttributes reads both sources and deletes local rows
 * whose remote id has vanished. It then inserts remote attributes that are new and have a value,
 * and returns the table as re-read from the DAO. saveAttributes flattens each typed Attribute into
 * the three value columns of a row. Both methods work inside fromCallable or fromAction, so
 * nothing runs until subscription.
 */
package ru.zenrenix.www.candidate.candidatedriverattribute.data

import io.reactivex.Completable
import io.reactivex.Single
import java.time.ZoneOffset
import javax.inject.Inject
import ru.zenrenix.www.candidate.CandidateNetworkSource
import ru.zenrenix.www.candidate.candidatedriverattribute.domain.DriverAttributeRouter
import ru.zenrenix.www.candidate.candidatedriverattribute.domain.DriverAttributesRepository
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverAttributeEntity
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.toByte
import ru.zenrenix.www.core.presentation.extensions.toEpochSecond

class DriverAttributesRepositoryImpl @Inject constructor(
    private val candidateDriverAttributesDao: CandidateDriverAttributesDao,
    private val candidateSource: CandidateNetworkSource
) : DriverAttributesRepository {

    override fun getDriverAttributes(driverId: Long): Single<List<Attribute>> {
        return Single.fromCallable {
            val driverAttributes = candidateDriverAttributesDao.getDriverAttributes(driverId)
            val attributesList = candidateSource.getDriverAttributes()

            // Rows already stored are kept as they are and are not refreshed from the remote
            // values. Example: local rows have remote ids 1 and 2, and the remote ids are 2 and 3,
            // where 3 has a value. Row 1 is deleted and 3 is inserted, while row 2 keeps its
            // stored value, so the result holds 2 and 3.
            if (driverAttributes.isNotEmpty()) {
                val attributesNeedToDelete = driverAttributes.filter { driverAttributes ->
                    !attributesList.any { attribute -> attribute.id == driverAttributes.remoteAttributeId }
                }
                candidateDriverAttributesDao.deleteList(attributesNeedToDelete)

                val attributesNeedToInsert = attributesList.filter { attribute ->
                    !driverAttributes.any { it.remoteAttributeId == attribute.id } && attribute.attributeRecord.value != null
                }.map { attribute ->
                    attribute.toDriverAttributesEntity(driverId)
                }

                candidateDriverAttributesDao.insertList(attributesNeedToInsert)
            } else {
                // With no local rows, every remote attribute with a non-null value is inserted,
                // and attributes without a value get no row.
                val attributesToInsert = mutableListOf<CandidateDriverAttributeEntity>().apply {
                    attributesList.forEach { attribute ->
                        if (attribute.attributeRecord.value != null) add(attribute.toDriverAttributesEntity(driverId))
                    }
                }
                candidateDriverAttributesDao.insertList(attributesToInsert)
            }

            // The result is re-read after the writes, so it reflects what the DAO holds rather
            // than the remote list.
            candidateDriverAttributesDao.getDriverAttributes(driverId).map { attribute ->
                attribute.toAttribute()
            }
        }
    }

    override fun saveAttributes(attributes: List<Attribute>): Completable {
        return Completable.fromAction {
            // Updates run one by one. An exception stops the loop, so later attributes are not
            // updated, and the Completable ends with that error.
            attributes.forEach { driverAttribute ->
                var boolValue = false
                var stringValue = ""
                var doubleValue = 0.0

                when (driverAttribute) {
                    is Attribute.BooleanAttribute -> boolValue = driverAttribute.value
                    is Attribute.DateAttribute -> doubleValue = driverAttribute.value.toEpochSecond().toDouble()
                    is Attribute.DateTimeAttribute -> doubleValue = driverAttribute.value.toEpochSecond(ZoneOffset.UTC).toDouble()
                    is Attribute.EnumAttribute -> doubleValue = driverAttribute.valueId.toDouble()
                    is Attribute.NumberAttribute -> doubleValue = driverAttribute.value.toDouble()
                    is Attribute.NumberListAttribute -> doubleValue = driverAttribute.value.toDouble()
                    is Attribute.StringAttribute -> stringValue = driverAttribute.value
                }
                // Rows are matched by their id alone, and no driverId is passed.
                candidateDriverAttributesDao.updateDriverAttribute(
                    id = driverAttribute.id,
                    boolValue = boolValue.toByte(),
                    stringValue = stringValue,
                    floatValue = doubleValue
                )
            }
        }
    }

    override fun getNextStep(): DriverAttributeRouter {
        // Always returns RouteToCar, whatever attributes were saved.
        return DriverAttributeRouter.RouteToCar
    }
}
