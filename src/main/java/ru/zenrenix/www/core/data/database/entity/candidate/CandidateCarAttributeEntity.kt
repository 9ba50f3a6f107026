/*
 * A Room table that stores one attribute value of a candidate car per row. The value is held in
 * one of the bool, float or string columns, next to a copy of the attribute type's settings
 * columns.
 */
package ru.zenrenix.www.core.data.database.entity.candidate

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.DBAttributeType

/**
 * Inserts need carId to match an existing car id. Deleting that car removes its attribute rows.
 */
@Entity(
    tableName = TABLE_CANDIDATE_CAR_ATTRIBUTE,
    foreignKeys = [
        ForeignKey(
            entity = CandidateCarEntity::class,
            parentColumns = ["id"],
            childColumns = ["carId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * Room generates the id when it is inserted as 0.
 */
data class CandidateCarAttributeEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val candidateId: Long = 0,
    val carId: Long,
    val remoteAttributeId: Int = 0,
    val attributeName: String,
    val boolValue: Byte = 0,
    val floatValue: Double = 0.0,
    val stringValue: String = "",
    val type: DBAttributeType,
    val numberFractionLength: Int = 0,
    val numberStep: Double = 0.0,
    val numberMinValue: Double = 0.0,
    val numberMaxValue: Double = 0.0,
    val numberList: String = "",
    val stringMaxLength: Int = 0,
    val enumList: String = "",
    val dateTimeIsShowSeconds: Boolean = false
)
