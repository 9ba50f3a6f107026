package ru.zenrenix.www.core.data.network.photoinspection

/**
 * The photo inspections the server asks for and the camera angles each needs.
 */
data class PhotoInspectionsResponse(
    val isNeedPlan: Boolean = false,
    val isNeedExpress: Boolean = false,
    val cameraAngleIds: List<Int> = emptyList()
)
