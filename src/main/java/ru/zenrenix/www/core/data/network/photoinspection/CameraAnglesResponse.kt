/*
 * Pairs the camera-angle list with the version it was sent under.
 */
package ru.zenrenix.www.core.data.network.photoinspection

data class CameraAnglesResponse(
    val version: Int = 0,
    val cameraAngles: List<CameraAngleResponse> = emptyList()
)
