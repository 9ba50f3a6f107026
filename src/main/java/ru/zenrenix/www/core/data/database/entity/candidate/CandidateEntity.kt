package ru.zenrenix.www.core.data.database.entity.candidate

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every field has a default, so CandidateEntity() stands for a candidate not stored yet.
 */
@Entity(tableName = "Candidates")
data class CandidateEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int = 0
)
