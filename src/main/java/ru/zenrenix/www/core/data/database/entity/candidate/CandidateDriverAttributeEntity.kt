/*
 * Defines a Room table row for one attribute of a candidate driver, tied to a
 * CandidateDriverListEntity row through candidateId. Separate columns hold boolean, number and
 * string values, alongside number, string, enum and date-time settings, and most columns default
 * to zero or empty.
 */
package ru.zenrenix.www.core.data.database.entity.candidate

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.DBAttributeType

/**
 * Deleting a parent candidate row also deletes its attribute rows, and the candidateId index lets
 * that child lookup avoid a full table scan.
 */
@Entity(
    tableName = "CandidateDriverAttributes",
    foreignKeys = [ForeignKey(
        entity = CandidateDriverListEntity::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("candidateId"),
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("candidateId")]
)
data class CandidateDriverAttributeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val candidateId: Long = 0,
    val driverId: Long,
    val remoteAttributeId: Int,
    val attributeName: String = "",
    val boolValue: Byte = 0,
    val floatValue: Double = 0.00,
    val stringValue: String = "",
    val type: DBAttributeType,
    val numberFractionLength: Int = 0,
    val numberStep: Double = 0.00,
    val numberMinValue: Double = 0.00,
    val numberMaxValue: Double = 0.00,
    val numberList: String = "",
    val stringMaxLength: Int = 0,
    val enumList: String = "",
    val dateTimeIsShowSeconds: Boolean = false
)
