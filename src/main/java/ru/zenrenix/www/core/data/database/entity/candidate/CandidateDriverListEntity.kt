/*
 * Declares the Room table CandidateDriver, whose rows carry only an id that Room generates when it
 * is 0.
 */
package ru.zenrenix.www.core.data.database.entity.candidate

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CandidateDriver")
data class CandidateDriverListEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
