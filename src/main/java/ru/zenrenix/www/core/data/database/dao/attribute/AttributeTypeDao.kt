/*
 * Finds the id of an AttributeTypeEntity row with the given settings, creating the row if needed,
 * so attributes with identical type settings share one type row. getAttributeTypeId loads every
 * type row and compares the listed settings fields. It inserts only when no row matches.
 */
package ru.zenrenix.www.core.data.database.dao.attribute

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity

@Dao
abstract class AttributeTypeDao {
    @Query("SELECT * FROM AttributeTypeEntity")
    internal abstract fun getAttributeTypes(): List<AttributeTypeEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    internal abstract fun insert(entityList: AttributeTypeEntity): Long

    open fun getAttributeTypeId(entity: AttributeTypeEntity): Long {
        // Every listed settings field is compared, but id is not. A field added to the entity but
        // left out of this check would let types that differ only in that field share one id.
        val oldEntity = getAttributeTypes().firstOrNull {
            entity.type == it.type &&
            entity.numberMinValue == it.numberMinValue &&
            entity.numberMaxValue == it.numberMaxValue &&
            entity.numberStep == it.numberStep &&
            entity.numberFractionLength == it.numberFractionLength &&
            entity.numberList == it.numberList &&
            entity.enumList == it.enumList &&
            entity.stringMaxLength == it.stringMaxLength &&
            entity.dateTimeIsShowSeconds == it.dateTimeIsShowSeconds
        }

        // With IGNORE, Room returns -1 when an insert is skipped, so a conflicting insert yields
        // -1 rather than the id of an existing row.
        return oldEntity?.id ?: insert(entity)
    }
}
