package ru.zenrenix.www.core.data.database.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * The common writes of a DAO over one entity. insert aborts on a key clash, insertWithReplace
 * replaces the stored row.
 */
interface BaseDao<T> {

    @Insert
    fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertWithReplace(entity: T): Long

    @Insert
    fun insertList(list: List<T>): List<Long>

    @Delete
    fun delete(entity: T)

    @Delete
    fun deleteList(list: List<T>)

    @Update
    fun update(entity: T)

    @Update
    fun updateList(list: List<T>)
}
