package ru.zenrenix.www.core.data.database.entity.profile

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local photos of the driver (carId 0) and of a car, with the hash of what was sent.
 */
@Entity(tableName = "ProfileInfo")
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: Long,
    val carId: Int,
    val driverPhotoUri: Uri?,
    val driverPhotoHash: String,
    val carPhotoUri: Uri?,
    val carPhotoHash: String
)
