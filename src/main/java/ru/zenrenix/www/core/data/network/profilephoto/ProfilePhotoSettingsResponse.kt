package ru.zenrenix.www.core.data.network.profilephoto

/**
 * Whether the driver's profile asks for a photo of the driver and of the car.
 */
data class ProfilePhotoSettingsResponse(
    val isNeedDriverPhoto: Boolean = false,
    val isNeedCarPhoto: Boolean = false
)
