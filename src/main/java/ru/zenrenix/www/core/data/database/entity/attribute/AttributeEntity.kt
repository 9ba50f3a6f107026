package ru.zenrenix.www.core.data.database.entity.attribute

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leave id as 0 on insert so Room generates it. It is separate from remoteId. typeId is indexed
 * but has no foreign key, so deleting a type never cascades here.
 */
@Entity(tableName = "Attributes")
data class AttributeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "remoteId")
    val remoteId: Int,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "sum")
    val sum: Float,

    @ColumnInfo(name = "percent")
    val percent: Float,

    @ColumnInfo(name = "shortName")
    val shortName: String,

    @ColumnInfo(name = "shortNameColor")
    val shortNameColor: Int,

    @ColumnInfo(name = "isGlobal")
    val isGlobal: Boolean,

    @ColumnInfo(name = "isHidden")
    val isHidden: Boolean,

    @ColumnInfo(name = "typeId", index = true)
    val typeId: Long
)
