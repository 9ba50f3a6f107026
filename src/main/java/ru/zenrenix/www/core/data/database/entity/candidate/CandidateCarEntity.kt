/*
 * Declares the CandidateCar table, whose rows hold only a generated id, and the name of the
 * CandidateCarAttributes table.
 */
package ru.zenrenix.www.core.data.database.entity.candidate

import androidx.room.Entity
import androidx.room.PrimaryKey

const val TABLE_CANDIDATE_CAR_ATTRIBUTE = "CandidateCarAttributes"

@Entity(tableName = "CandidateCar")
data class CandidateCarEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
