/*
 * Converts the network's photo template kind into the database placeholder kind, mapping each
 * constant to the one with the same name.
 */
@file:JvmName("PhotoInspectionControllerKt")

package ru.zenrenix.www.photoinspection.controller

import ru.zenrenix.www.core.data.database.converter.DBPhotoPlaceholderKind
import ru.zenrenix.www.core.data.network.photoinspection.PhotoTemplateKindResponse

internal fun PhotoTemplateKindResponse.toPhotoPlaceholderKind(): DBPhotoPlaceholderKind {
    // The when has no else branch, so a new PhotoTemplateKindResponse constant stops this code
    // from compiling until it gets a mapping here.
    return when (this) {
        PhotoTemplateKindResponse.UNKNOWN -> DBPhotoPlaceholderKind.UNKNOWN
        PhotoTemplateKindResponse.FORWARD -> DBPhotoPlaceholderKind.FORWARD
        PhotoTemplateKindResponse.BEHIND -> DBPhotoPlaceholderKind.BEHIND
        PhotoTemplateKindResponse.LEFT -> DBPhotoPlaceholderKind.LEFT
        PhotoTemplateKindResponse.RIGHT -> DBPhotoPlaceholderKind.RIGHT
        PhotoTemplateKindResponse.DRIVER -> DBPhotoPlaceholderKind.DRIVER
    }
}
