package ru.zenrenix.www.core.data.network.carreservation

/** One reservation of the calendar; dates and times in epoch seconds as the server sends them. */
data class ReservationCalendarResponse(
    val id: Int,
    val clientId: Int,
    val clientName: String,
    val status: ReservationCalendarStatusResponse,
    val startDate: Int,
    val finishDate: Int,
    val creationTime: Int,
    val startTime: Int,
    val finishTime: Int,
    val amount: Float
)
