package ru.zenrenix.www.core.data.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Tables of the information the server hands out with versions.
 */
object RepositoryInformationFeatures {
    @Entity
    data class TableVersions(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    @Entity
    data class SoundRules(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )
}
