/*
 * Shift flags: on shift, may start a shift, finish without coordinates, auto start.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

data class OneButtonShiftInfo(
    val isOnShift: Boolean,
    val canStartShift: Boolean,
    val useFinishShiftWithoutCoordinates: Boolean,
    val isAutoStartShift: Boolean
)
