/*
 * Keeps the stored attributes of one car matched with the remote attribute list, writes edited
 * values back, and picks the step after the attribute screen. getCarAttributes reads both lists,
 * deletes or inserts rows so they agree, then reads the rows again and maps them through the
 * top-level helpers toCarAttributesEntity and toAttribute. saveAttributes goes the other way and
 * flattens each domain attribute into the bool, string and number columns of its row. The DAO and
 * network calls run only when the Rx source is subscribed, on the thread doing that subscription.
 */
package ru.zenrenix.www.candidate.candidatecarattribute.data

import io.reactivex.Completable
import io.reactivex.Single
import java.time.ZoneOffset
import javax.inject.Inject
import ru.zenrenix.www.candidate.CandidateNetworkSource
import ru.zenrenix.www.candidate.candidatecarattribute.domain.CarAttributeRouter
import ru.zenrenix.www.candidate.candidatecarattribute.domain.CarAttributesRepository
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.toByte
import ru.zenrenix.www.core.presentation.extensions.toEpochSecond

class CarAttributesRepositoryImpl @Inject constructor(
    private val candidateCarAttributesDao: CandidateCarAttributesDao,
    private val candidateSource: CandidateNetworkSource
) : CarAttributesRepository {

    override fun getCarAttributes(carId: Long): Single<List<Attribute>> {
        return Single.fromCallable {

            val carAttributesEntity = candidateCarAttributesDao.getCarAttributes(carId)
            val candidateAttributes = candidateSource.getCarAttributes()

            if (carAttributesEntity.isNotEmpty()) {
                // Bring stored attributes in line with the remote list: drop the gone ones, add the new ones
                val removeAttributes = carAttributesEntity.filterNot { entity ->
                    candidateAttributes.any { it.id == entity.remoteAttributeId }
                }
                candidateCarAttributesDao.deleteList(removeAttributes)

                val newAttributes = candidateAttributes.filterNot { attribute ->
                    carAttributesEntity.any { it.remoteAttributeId == attribute.id }
                }

                // Remote attributes without a value record are skipped here and in the first-load
                // branch, because toCarAttributesEntity throws on a null value.
                candidateCarAttributesDao.insertList(
                    newAttributes.filter { it.attributeRecord.value != null }
                        .map { toCarAttributesEntity(it, carId) }
                )
            } else {
                // On first load for this car, every remote attribute that has a value is stored
                // with its default.
                candidateCarAttributesDao.insertList(
                    candidateAttributes.mapNotNull { candidateAttribute ->
                        if (candidateAttribute.attributeRecord.value != null) {
                            toCarAttributesEntity(candidateAttribute, carId)
                        } else {
                            null
                        }
                    }
                )
            }

            // Rows are read back from the DAO instead of being mapped from the remote list, so the
            // result carries the stored row ids and any values already saved for the attributes
            // that were kept.
            return@fromCallable candidateCarAttributesDao.getCarAttributes(carId).map {
                toAttribute(it)
            }
        }
    }

    override fun saveAttributes(attributes: List<Attribute>): Completable {
        return Completable.fromAction {
            attributes.forEach { attribute ->
                var boolValue = false
                var numberValue = 0.0
                var stringValue = ""
                // Enum choices, dates and date-times all go into the number column: the enum's
                // valueId, or seconds since the epoch (date-time read at UTC), which toAttribute
                // reads back from floatValue.
                when(attribute) {
                    is Attribute.BooleanAttribute -> boolValue = attribute.value
                    is Attribute.NumberAttribute -> numberValue = attribute.value
                    is Attribute.NumberListAttribute -> numberValue = attribute.value
                    is Attribute.StringAttribute -> stringValue = attribute.value
                    is Attribute.EnumAttribute -> numberValue = attribute.valueId.toDouble()
                    is Attribute.DateTimeAttribute ->
                        numberValue = attribute.value.toEpochSecond(ZoneOffset.UTC).toDouble()
                    is Attribute.DateAttribute ->
                        numberValue = attribute.value.toEpochSecond().toDouble()
                }
                // Rows are matched by the local attribute id, not by remoteAttributeId.
                candidateCarAttributesDao.updateCarAttribute(
                    attribute.id,
                    boolValue.toByte(),
                    stringValue,
                    numberValue
                )
            }
        }
    }

    override fun getNextStep(): CarAttributeRouter {
        // Goes to the photo step when the network source reports photo views, otherwise to the
        // worksheet.
        return if (candidateSource.hasPhotoViews) {
            CarAttributeRouter.RouteToPhoto
        } else {
            CarAttributeRouter.RouteToWorksheet
        }
    }
}
