package ru.zenrenix.www.core.data.network.carreservation

/**
 * The reservation calendar's settings: whether the schedule may be used, whether its days are
 * unlimited (the server sends 0 days) and its days.
 */
data class ReservationCalendarSettingsResponse(
    val allowCarReservationSchedule: Boolean = false,
    val isUnlimitedScheduleDays: Boolean = false,
    val carReservationScheduleDays: Int = 0
)
