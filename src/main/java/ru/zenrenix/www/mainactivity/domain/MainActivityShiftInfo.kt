package ru.zenrenix.www.mainactivity.domain

/**
 * Data class equality compares all seven fields, so any flag change differs.
 */
data class MainActivityShiftInfo(
    val shiftId: Int,
    val isOnShift: Boolean,
    val isCanStartShift: Boolean,
    val useFinishShiftWithoutCoordinates: Boolean,
    val isUsedAutoStartShift: Boolean,
    val isOnStartShift: Boolean,
    val isShowShiftList: Boolean = false,
)
