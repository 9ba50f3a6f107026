package ru.zenrenix.www.core.data.network.carreservation

/** The calendar: each reservation with its car. */
data class ReservationCalendarMapResponse(
    val map: Map<ReservationCalendarResponse, ReservationCalendarCarResponse>
)
