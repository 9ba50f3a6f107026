/*
 * Holds what the screen depends on: network and coordinate flags, optional shift, block,
 * authorization and photo inspection info, and the mode to render.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

import java.util.Optional

/**
 * The defaults describe a start with no data and the NoNetworkConnection mode.
 */
data class OneButtonState(
    val isNetworkConnected: Boolean = false,
    val hasLocationCoordinates: Boolean = false,
    val shiftInfo: Optional<OneButtonShiftInfo> = Optional.empty(),
    val driverBlockInfo: Optional<OneButtonDriverBlockInfo> = Optional.empty(),
    val authorizationInfo: Optional<OneButtonAuthorizationInfo> = Optional.empty(),
    val photoInspectionInfo: Optional<OneButtonPhotoInspectionInfo> = Optional.empty(),
    val currentMode: OneButtonMode = OneButtonMode.NoNetworkConnection
)
