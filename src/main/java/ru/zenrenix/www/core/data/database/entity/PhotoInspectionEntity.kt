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
 * Deleting a user row also deletes that user's photo inspection rows. The user_id index lets
 * SQLite find those child rows without scanning the whole table.
 */
@Entity(foreignKeys = [(ForeignKey(
    entity = UserEntity::class,
    parentColumns = [("id")],
    childColumns = [("user_id")],
    onDelete = ForeignKey.CASCADE
))],
    indices = [(Index("user_id"))]
)
/**
 * Leave id as 0 on insert so Room assigns one. A new row starts with no photo and status
 * WAITING_PHOTO. The placeholder column defaults to 0 in SQL for inserts that leave it out.
 */
data class PhotoInspectionEntity(
    @PrimaryKey(true)
    val id: Long = 0,

    @ColumnInfo(name = "type_id")
    val type: DBPhotoInspectionType,

    @Nullable @ColumnInfo(name = "photo")
    val photo: Uri? = null,

    @ColumnInfo(name = "camera_angle")
    val cameraAngle: String,

    @ColumnInfo(name = "camera_angle_id")
    val cameraAngleRemoteId: Int,

    @ColumnInfo(name = "user_id")
    val userId: Long,

    @ColumnInfo(name = "car_id")
    val carId: Int = 0,

    @ColumnInfo(name = "status")
    val status: DBPhotoInspectionStatus = DBPhotoInspectionStatus.WAITING_PHOTO,

    @ColumnInfo(name = "is_need")
    val isNeed: Boolean,

    @ColumnInfo(name = "send_progress")
    val sendProgress: Int = 0,

    @ColumnInfo(name = "photo_type")
    val photoType: DBPhotoType = DBPhotoType.PHOTO_INSPECTION,

    @ColumnInfo(name = "photo_placeholder_kind", defaultValue = "0")
    val photoPlaceholderKind: DBPhotoPlaceholderKind = DBPhotoPlaceholderKind.UNKNOWN,
)
