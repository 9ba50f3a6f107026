/*
 * A Room row per profile photo, tied to a user and a car. It holds the photo type, a hash, a local
 * Uri if any, a verified flag, and send and receive status enums.
 */
package ru.zenrenix.www.core.data.database.entity.profile

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBProfilePhotoType
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBReceivePhotoStatus
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBRemotePhotoStatus

/**
 * Uri and the three enums are stored only through type converters. No index or unique key limits
 * the rows for one user, car and photo type.
 */
@Entity(tableName = "ProfileRemotePhoto")
data class ProfileRemotePhotoEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: Long,
    val carId: Int,
    val photoType: DBProfilePhotoType,
    val hash: String,
    val photoUri: Uri?,
    val isVerified: Boolean,
    val photoStatus: DBRemotePhotoStatus,
    val receivePhotoStatus: DBReceivePhotoStatus
)
