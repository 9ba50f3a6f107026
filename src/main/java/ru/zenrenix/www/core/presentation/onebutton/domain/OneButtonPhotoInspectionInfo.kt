/*
 * Holds three photo-inspection flags, of which OneButtonModel reads only isNeedPhotoInspection.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

data class OneButtonPhotoInspectionInfo(
    val isNeedPhotoInspection: Boolean,
    val isNeedPlan: Boolean,
    val isNeedExpress: Boolean
)
