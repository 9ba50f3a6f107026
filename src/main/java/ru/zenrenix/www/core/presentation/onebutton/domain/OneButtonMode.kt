/*
 * Lists the modes the one button can be in as a sealed hierarchy, so a when over it can cover
 * every case exhaustively.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

sealed class OneButtonMode {
    data class NoAuthorization(val message: String) : OneButtonMode()
    data class NoShift(
        val canStartShift: Boolean,
        val usedFinishShiftWithoutCoordinates: Boolean,
        val hasLocationCoordinates: Boolean
    ) : OneButtonMode()

    data class BlockedByReason(val reason: String) : OneButtonMode()
    /**
     * A block given as a duration in seconds rather than as a reason.
     */
    data class BlockedByTime(val seconds: Long) : OneButtonMode()
    object BlockedByLocation : OneButtonMode()
    object BlockedByBalance : OneButtonMode()
    object BlockedByUnknown : OneButtonMode()
    object NoNetworkConnection : OneButtonMode()
    object NeedPhotoInspection : OneButtonMode()
}
