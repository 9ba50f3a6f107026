/*
 * Groups a photo GUID, camera angle id, inspection type code, sent and total part counts and a
 * photo type into one value.
 */
package ru.zenrenix.www.photoinspection.controller

import ru.zenrenix.www.core.data.database.converter.DBPhotoType

internal data class SendPhotoPart(
    val guid: String,
    val cameraAngleId: Int,
    val photoInspectionType: Int,
    val sendParts: Long,
    val totalParts: Long,
    val DBPhotoType: DBPhotoType
)
