package ru.zenrenix.www.core.data.network.shift

/**
 * The driver's shift as the server last sent it. [isOnStartShift] is true from the moment the app
 * asks to start a shift until the server answers with the shift's state.
 */
data class ShiftSettingsResponse(
    val shiftId: Int = 0,
    val isOnShift: Boolean = false,
    val canStartShift: Boolean = false,
    val useFinishShiftWithoutCoords: Boolean = false,
    val isOnStartShift: Boolean = false
)
