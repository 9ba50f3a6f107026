/*
 * Holds the attribute values of current orders in CurrentOrderAttributes, keyed to the order by
 * orderId. updateCurrentOrderAttributes compares an incoming list with the stored rows inside one
 * transaction. It sends each non-empty group to the internal insert, update or delete.
 * observeCurrentOrderAttributes joins each value with its Attributes and AttributeTypes rows and
 * re-emits when the queried tables change. Its rows map into CurrentOrderAttributeRelation, which
 * rebuilds the prefixed columns as embedded entities.
 */
package ru.zenrenix.www.core.data.database.dao.order

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderAttributeEntity

@Dao
abstract class CurrentOrderAttributeDao {

    @Insert
    internal abstract fun insert(entityList: List<CurrentOrderAttributeEntity>)

    @Delete
    internal abstract fun delete(entityList: List<CurrentOrderAttributeEntity>)

    @Update
    internal abstract fun update(entityList: List<CurrentOrderAttributeEntity>)

    /**
     * Makes the stored attributes of the order equal the given list, matched by remoteId: missing
     * ones are deleted, changed ones updated under their stored id, new ones inserted.
     */
    @Transaction
    open fun updateCurrentOrderAttributes(orderId: Long, updateAttributes: List<CurrentOrderAttributeEntity>) {
        // This read runs inside the transaction, so the three groups below come from one snapshot.
        val oldAttributes = getCurrentOrderAttributes(orderId)

        // An empty incoming list deletes every stored attribute of the order, since nothing
        // matches.
        val deletedList = oldAttributes.filterNot { old -> updateAttributes.any { it.remoteId == old.remoteId } }
        if (deletedList.isNotEmpty()) {
            delete(deletedList)
        }

        // The copy takes the stored id and this orderId, and takeIf drops it when it equals the
        // stored row, so an unchanged attribute causes no write. Example: incoming remoteId 5,
        // with the same values as stored row 12, equals that row after the copy and is skipped.
        val updatingList = oldAttributes.mapNotNull { old ->
            updateAttributes.firstOrNull { it.remoteId == old.remoteId }
                ?.copy(id = old.id, orderId = orderId)
                ?.takeIf { it != old }
        }
        if (updatingList.isNotEmpty()) {
            update(updatingList)
        }

        // If the incoming list repeats a remoteId, the update uses its first occurrence. A repeat
        // with no stored match is inserted once per copy.
        val addedList = updateAttributes
            .filterNot { new -> oldAttributes.any { it.remoteId == new.remoteId } }
            .map { it.copy(orderId = orderId) }
        if (addedList.isNotEmpty()) {
            insert(addedList)
        }
    }

    @Query("Select * From CurrentOrderAttributes Where orderId = :orderId")
    internal abstract fun getCurrentOrderAttributes(orderId: Long): List<CurrentOrderAttributeEntity>

    /**
     * The aliases keep the id and remoteId columns of the three tables apart.
     */
    @Query("""
        Select 
             CurrentOrderAttributes.booleanValue,
             CurrentOrderAttributes.stringValue,
             CurrentOrderAttributes.doubleValue,
             Attributes.id as attr_id,
             Attributes.remoteId as attr_remoteId,
             Attributes.name as attr_name,
             Attributes.sum as attr_sum,
             Attributes.percent as attr_percent,
             Attributes.shortName as attr_shortName,
             Attributes.shortNameColor as attr_shortNameColor,
             Attributes.isGlobal as attr_isGlobal,
             Attributes.isHidden as attr_isHidden,
             Attributes.typeId as attr_typeId,
             AttributeTypes.id as attrtype_id,
             AttributeTypes.type as attrtype_type,
             AttributeTypes.numberFractionLength as attrtype_numberFractionLength,
             AttributeTypes.numberStep as attrtype_numberStep,
             AttributeTypes.numberMinValue as attrtype_numberMinValue,
             AttributeTypes.numberMaxValue as attrtype_numberMaxValue,
             AttributeTypes.numberList as attrtype_numberList,
             AttributeTypes.stringMaxLength as attrtype_stringMaxLength,
             AttributeTypes.enumList as attrtype_enumList,
             AttributeTypes.dateTimeIsShowSeconds as attrtype_dateTimeIsShowSeconds
        From CurrentOrderAttributes
            Left join Attributes On CurrentOrderAttributes.attributeId = Attributes.id
            Left join AttributeTypes On Attributes.typeId = AttributeTypes.id
        Where CurrentOrderAttributes.orderId = :orderId""")
    /**
     * Left joins keep every value row of the order even without a matching Attributes or
     * AttributeTypes row. So the list has one entry per stored value of the order.
     */
    abstract fun observeCurrentOrderAttributes(orderId: Long): Observable<List<CurrentOrderAttributeRelation>>
}
