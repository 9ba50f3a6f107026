/*
 * Room DAO that clears one user's values for one car and bulk-inserts new values.
 */
package ru.zenrenix.www.core.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import ru.zenrenix.www.core.data.database.RepositoryFeatures

@Dao
interface CarAttributeValuesDao {

    @Query("DELETE FROM CarAttributeValues WHERE userId = :userId AND carId = :carId")
    fun delete(userId: Long, carId: Int)

    /**
     * Aborts on a key clash; an id of 0 is sent as null so SQLite assigns one.
     */
    @Insert
    fun insert(values: List<RepositoryFeatures.CarAttributeValues>)
}
