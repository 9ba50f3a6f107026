package ru.zenrenix.www.menu.profile.domain

import android.net.Uri
import java.util.Optional

/**
 * The profile: the login, the driver and the rating, the driver's photo, and whether the driver is
 * on an order (then the account may not be left).
 */
data class ProfileState(
    val login: String = "",
    val driverInfo: DriverInfo = DriverInfo(),
    val rating: Float = 0f,
    val useDriverPhoto: Boolean = false,
    val driverPhoto: Optional<Uri> = Optional.empty(),
    val isOnOrder: Boolean = false
)
