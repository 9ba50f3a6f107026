/*
 * Mirrors the server's attribute list into the database. A version notice triggers a request, and
 * each list that arrives is merged inside one transaction on the io scheduler. For each attribute,
 * store first resolves a type row id through the two mapping functions, then reuses the stored row
 * id that has the same remote id, so known rows are updated and new ones inserted.
 */
package ru.zenrenix.www.core.presentation.controller.attribute

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.converter.DBAttributeType
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.data.network.attribute.AttributeNetwork
import ru.zenrenix.www.core.data.network.attribute.AttributeResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

fun AttributeResponse.toAttributeEntity(typeId: Long): AttributeEntity {
    return AttributeEntity(
        remoteId = id,
        name = name,
        sum = extraCharge,
        percent = extraChargePercent,
        shortName = shortName,
        shortNameColor = color,
        isGlobal = isGlobal,
        isHidden = isHidden,
        typeId = typeId,
    )
}

fun AttributeResponse.toAttributeTypeEntity(): AttributeTypeEntity {
    // If two enum entries share an intValue, associate keeps the name of the last one.
    val enums = typeEnumList
        .associate { it.intValue to it.stringName }

    return AttributeTypeEntity(
        type = DBAttributeType.valueOf(attributeType.name),
        numberFractionLength = precision,
        numberStep = step.toDouble(),
        numberMinValue = typeNumberMinValue,
        numberMaxValue = typeNumberMaxValue,
        numberList = AttributeTypeEntity.numberListToString(values),
        stringMaxLength = typeStringMaxLength,
        enumList = AttributeTypeEntity.enumMapToString(enums),
        dateTimeIsShowSeconds = typeDateTimeIsShowSeconds
    )
}

/**
 * Keeps the server's order attributes in the database, where the orders' attribute values find
 * them: a version the server announces asks for the list, and the list that comes takes the
 * stored one's place, each attribute keeping its row by its remote id. A type row is shared by the
 * attributes whose types are equal; a new one takes the next free id.
 */
class AttributeController @Inject constructor(
    private val attributeNetwork: AttributeNetwork,
    private val database: AppDatabase,
    private val attributeDao: AttributeDao
) : BaseSimpleController() {

    private val attributeTypeDao get() = database.attributeTypeDao

    override fun onCreate() {
        // Version notices only ask for a fresh list. The list arrives on the second stream, which
        // moves store onto the io scheduler so database work leaves the emitting thread.
        disposeOnDestroy(
            attributeNetwork.observeAttributesVersion()
                .subscribeBy(onNext = { attributeNetwork.requestAttributes() }, onError = LogUtils::error),
            attributeNetwork.observeAttributes()
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { database.runInTransaction { store(it.attributes) } }, onError = LogUtils::error)
        )
    }

    private fun store(attributes: List<AttributeResponse>) {
        val stored = attributeDao.getAttributes().map { it.attributeEntity }
        // Stored rows whose remote id is missing from the new list are deleted, so an empty list
        // clears them all.
        attributeDao.delete(stored.filter { entity -> attributes.none { it.id == entity.remoteId } })
        // This is the candidate id for a new type row: one past the largest existing id, or 1 when
        // there are no type rows.
        var nextTypeId = (attributeTypeDao.getAttributeTypes().maxOfOrNull { it.id } ?: 0) + 1
        val entities = attributes.map { attribute ->
            val typeId = attributeTypeDao.getAttributeTypeId(attribute.toAttributeTypeEntity().copy(id = nextTypeId))
            // When the returned id equals the candidate, that id is now taken, so the counter
            // moves on. For example, with type ids 1 to 3 the candidate is 4. A new type returns 4
            // and the counter becomes 5, while a type matching row 2 returns 2 and leaves the
            // counter at 4.
            if (typeId == nextTypeId) nextTypeId++
            attribute.toAttributeEntity(typeId).copy(id = stored.firstOrNull { it.remoteId == attribute.id }?.id ?: 0)
        }
        val (known, added) = entities.partition { it.id != 0L }
        attributeDao.update(known)
        added.forEach(attributeDao::insert)
    }
}
