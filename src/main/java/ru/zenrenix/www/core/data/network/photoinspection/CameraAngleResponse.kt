package ru.zenrenix.www.core.data.network.photoinspection

/**
 * One camera angle of a photo inspection: the side of the car (or the driver) to photograph.
 */
data class CameraAngleResponse(
    val id: Int,
    val name: String,
    val templateKind: PhotoTemplateKindResponse
)
