/*
 * Stores one Room row per photo inspection shot for a user, linked to UserEntity through userId.
 * Each row holds the inspection type, camera angle name and remote id, an optional photo Uri and
 * sending state. A row built with defaults has no photo, WAITING_PHOTO status and sendProgress 0.
 */
package ru.zenrenix.www.core.data.database.entity

import android.net.Uri
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionType
import ru.zenrenix.www.core.data.database.converter.DBPhotoPlaceholderKind
import ru.zenrenix.www.core.data.database.converter.DBPhotoType

/**
 * Deleting a user row also deletes that user's photo inspection rows. The userId index lets
 * SQLite find those child rows without scanning the whole table.
 */
@Entity(tableName = "PhotoInspection",
    foreignKeys = [(ForeignKey(
    entity = UserEntity::class,
    parentColumns = [("id")],
    childColumns = [("userId")],
    onDelete = ForeignKey.CASCADE
))],
    indices = [(Index("userId"))]
)
/**
 * PrimaryKey(true) turns on autoGenerate, so id 0 on insert lets Room assign the key. The SQL
 * default "0" on photoPlaceholderKind only fills rows written without that column, while UNKNOWN
 * applies to objects built in Kotlin.
 */
data class PhotoInspectionEntity(
    @PrimaryKey(true)
    val id: Long = 0,

    @ColumnInfo(name = "type")
    val type: DBPhotoInspectionType,

    @Nullable @ColumnInfo(name = "photo")
    val photo: Uri? = null,

    @ColumnInfo(name = "cameraAngle")
    val cameraAngle: String,

    @ColumnInfo(name = "cameraAngleRemoteId")
    val cameraAngleRemoteId: Int,

    @ColumnInfo(name = "userId")
    val userId: Long,

    @ColumnInfo(name = "carId")
    val carId: Int = 0,

    @ColumnInfo(name = "status")
    val status: DBPhotoInspectionStatus = DBPhotoInspectionStatus.WAITING_PHOTO,

    @ColumnInfo(name = "isNeed")
    val isNeed: Boolean,

    @ColumnInfo(name = "sendProgress")
    val sendProgress: Int = 0,

    @ColumnInfo(name = "photoType")
    val photoType: DBPhotoType = DBPhotoType.PHOTO_INSPECTION,

    @ColumnInfo(name = "photoPlaceholderKind", defaultValue = "0")
    val photoPlaceholderKind: DBPhotoPlaceholderKind = DBPhotoPlaceholderKind.UNKNOWN,
)
