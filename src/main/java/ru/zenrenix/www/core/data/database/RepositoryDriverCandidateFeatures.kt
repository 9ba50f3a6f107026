/*
 * Gives the candidate entity types shorter names under one object and declares the
 * DriverCandidatePhotos table.
 */
package ru.zenrenix.www.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarAttributeEntity
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarEntity
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverAttributeEntity
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverListEntity
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateEntity

/**
 * A newcomer's application as a driver: the candidate, the car, their attributes and photos.
 */
object RepositoryDriverCandidateFeatures {
    typealias DriverCandidates = CandidateDriverListEntity

    typealias CarCandidates = CandidateCarEntity

    typealias DriverAttributeCandidates = CandidateDriverAttributeEntity

    typealias CarAttributeCandidates = CandidateCarAttributeEntity

    typealias Candidates = CandidateEntity

    @Entity
    data class DriverCandidatePhotos(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )
}
