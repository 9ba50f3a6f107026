package ru.zenrenix.www.core.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The driver who logged in. PhotoInspection, CurrentOrder and OrderSettings rows point at it and
 * go with it on delete.
 */
@Entity(tableName = "Users")
data class UserEntity(
    @PrimaryKey
    val id: Long
)
