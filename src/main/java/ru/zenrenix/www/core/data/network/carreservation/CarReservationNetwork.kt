/*
 * The server side of car reservations: the calendar as a stream or as a one-shot Single, its
 * settings, and a request for a time range.
 */
package ru.zenrenix.www.core.data.network.carreservation

import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime

/**
 * The car reservation calendar and its settings from the server.
 */
interface CarReservationNetwork {
    fun observeReservationCalendar(): Observable<ReservationCalendarMapResponse>
    fun getReservationCalendarSingle(): Single<ReservationCalendarMapResponse>
    fun observeReservationCalendarSettings(): Observable<ReservationCalendarSettingsResponse>
    fun requestReservationCalendar(startTime: LocalDateTime, finishTime: LocalDateTime)
    fun getMenuCarReservationVisible(): Boolean
    fun receiveCarReservationCalendar(inBuffer: ByteArray)
    /**
     * The settings arrive as two values; ReservationCalendarSettingsResponse marks 0 days as
     * unlimited.
     */
    fun receiveCarReservationCalendarSettings(allowCarReservationSchedule: Boolean, carReservationScheduleDays: Int)
}
