/*
 * Carries one incoming photo inspection record for PhotoInspectionSync, which matches stored rows
 * on only four of its seven fields.
 */
package ru.zenrenix.www.photoinspection.controller

import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionType
import ru.zenrenix.www.core.data.database.converter.DBPhotoPlaceholderKind

data class PhotoInspectionSyncDto(
    val type: DBPhotoInspectionType,
    val cameraAngle: String,
    val cameraAngleRemoteId: Int,
    val status: DBPhotoInspectionStatus,
    val isNeed: Boolean,
    val userId: Long,
    val photoPlaceholderKind: DBPhotoPlaceholderKind
)
