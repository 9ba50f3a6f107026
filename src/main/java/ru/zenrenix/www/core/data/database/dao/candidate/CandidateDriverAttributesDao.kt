/*
 * Room DAO for the CandidateDriverAttributes table: it inherits its writes from BaseDao, rewrites
 * the value columns of one row by id, and lists a driver's rows.
 */
package ru.zenrenix.www.core.data.database.dao.candidate

import androidx.room.Dao
import androidx.room.Query
import ru.zenrenix.www.core.data.database.dao.BaseDao
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverAttributeEntity

@Dao
interface CandidateDriverAttributesDao : BaseDao<CandidateDriverAttributeEntity> {

    /**
     * Writes all three value columns at once, so callers must pass the unchanged ones too. An id
     * with no row changes nothing.
     */
    @Query("Update CandidateDriverAttributes Set boolValue = :boolValue, stringValue= :stringValue, floatValue = :floatValue Where id = :id")
    fun updateDriverAttribute(id: Long, boolValue: Byte, stringValue: String, floatValue: Double)

    @Query("Select * From CandidateDriverAttributes where driverId=:driverId")
    fun getDriverAttributes(driverId: Long): List<CandidateDriverAttributeEntity>
}
