/*
 * Gives Room access to AttributeEntity rows. Reads return AttributeRelation, so each attribute
 * arrives together with its type, while writes take bare entities.
 */
package ru.zenrenix.www.core.data.database.dao.attribute

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity

@Dao
interface AttributeDao {
    /**
     * Each result also carries its type row, which Room loads through typeId.
     */
    @Query("SELECT * FROM AttributeEntity")
    fun getAttributes(): List<AttributeRelation>

    /**
     * Re-emits whenever Room sees a change in the tables the query reads. remoteIds with no row
     * are simply left out of the result.
     */
    @Query("SELECT * FROM AttributeEntity WHERE remoteId IN (:remoteIds)")
    fun observeAttributes(remoteIds: List<Int>): Observable<List<AttributeRelation>>

    /**
     * Because of REPLACE, an existing row with the same key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: AttributeEntity)

    @Update
    fun update(entityList: List<AttributeEntity>)

    @Delete
    fun delete(entityList: List<AttributeEntity>)

    /**
     * Completes empty when no attribute has this name.
     */
    @Query("SELECT * FROM AttributeEntity WHERE name = :name")
    fun getAttributeByName(name: String): Maybe<AttributeEntity>
}
