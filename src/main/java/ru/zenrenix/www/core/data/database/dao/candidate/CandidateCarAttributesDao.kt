/*
 * Reads and rewrites the attribute rows of candidate cars, adding two queries to those of BaseDao.
 */
package ru.zenrenix.www.core.data.database.dao.candidate

import androidx.room.Dao
import androidx.room.Query
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarAttributeEntity

@Dao
interface CandidateCarAttributesDao : BaseDao<CandidateCarAttributeEntity> {

    /**
     * Sets all three value columns of the row with this id together; an id that matches no row
     * changes nothing.
     */
    @Query("Update CandidateCarAttributes Set boolValue = :boolValue, stringValue= :stringValue, floatValue = :floatValue Where id = :id")
    fun updateCarAttribute(id: Long, boolValue: Byte, stringValue: String, floatValue: Double)

    @Query("Select * From CandidateCarAttributes where carId=:carId")
    fun getCarAttributes(carId: Long): List<CandidateCarAttributeEntity>
}
