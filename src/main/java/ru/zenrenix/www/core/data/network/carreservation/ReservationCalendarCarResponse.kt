package ru.zenrenix.www.core.data.network.carreservation

/** The reserved car: its id and the five names the server gives it. */
data class ReservationCalendarCarResponse(
    val carId: Int,
    val name: String,
    val name1: String,
    val name2: String,
    val name3: String,
    val name4: String
)
