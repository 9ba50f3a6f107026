/*
 * Bridges the car reservation calendar between the app and the Network connection.
 * requestReservationCalendar sends the time window as epoch seconds and returns nothing. The
 * calendar is published only when receiveCarReservationCalendar decodes a binary reply into a map
 * and pushes it into reservationCalendarSubject. Settings arrive already decoded and go into a
 * second subject. Observers read both subjects through the observe and get methods, and clearCache
 * calls clear on both. Menu visibility comes from ReservationCarStorage rather than from either
 * subject.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.Single

import java.time.LocalDateTime

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Storage.Cars.ReservationCarStorage
import ru.zenrenix.www.core.data.network.carreservation.CarReservationNetwork
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarCarResponse
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarMapResponse
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarResponse
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarSettingsResponse
import ru.zenrenix.www.core.data.network.carreservation.ReservationCalendarStatusResponse
import ru.zenrenix.www.core.presentation.extensions.toEpochSecond
import ru.zenrenix.www.utils.Utils

class CarReservationNetworkImpl @Inject constructor(private val network: Network) :
    BaseNetwork(), CarReservationNetwork {

    private val reservationCalendarSubject =
        OldNetworkSubject(ReservationCalendarMapResponse(mapOf()))

    private val reservationCalendarSettingsSubject =
        OldNetworkSubject(ReservationCalendarSettingsResponse())

    override fun clearCache() {
        reservationCalendarSubject.clear()
        reservationCalendarSettingsSubject.clear()
    }

    override fun observeReservationCalendar(): Observable<ReservationCalendarMapResponse> =
        reservationCalendarSubject.observeValueDistinctUntilChanged()

    /**
     * Takes only the first value from the subject and then completes. If the stream completes
     * without emitting, first supplies an empty map instead of failing.
     */
    override fun getReservationCalendarSingle(): Single<ReservationCalendarMapResponse> =
        reservationCalendarSubject.observeValue<ReservationCalendarMapResponse>().first(ReservationCalendarMapResponse(mapOf()))

    override fun observeReservationCalendarSettings(): Observable<ReservationCalendarSettingsResponse> =
        reservationCalendarSettingsSubject.observeValueDistinctUntilChanged()

    override fun requestReservationCalendar(
        startTime: LocalDateTime,
        finishTime: LocalDateTime
    ) {
        // Both bounds go through toEpochSecond and are then narrowed by toInt, which keeps only
        // the low 32 bits of the Long.
        network.sendCarReservationCalendarReq(
            startTime.toEpochSecond().toInt(),
            finishTime.toEpochSecond().toInt()
        )
    }

    /**
     * Read from ReservationCarStorage, not from a subject, so clearCache does not affect it.
     */
    override fun getMenuCarReservationVisible(): Boolean {
        return ReservationCarStorage.getMenuCarReservationVisible()
    }

    /**
     * Decodes a buffer that starts with a 4-byte record count, followed by that many
     * variable-length records. offset walks the buffer and each field advances it by its width, so
     * the reading order must match the sender's layout exactly. Each record takes 64 fixed bytes
     * plus its six string lengths. For example, with six 10-byte strings the first record runs
     * from offset 4 to 128, and the next record starts there.
     */
    override fun receiveCarReservationCalendar(inBuffer: ByteArray) {
        var offset = 0
        val count: Int = Utils.ByteaToInt(inBuffer, offset)
        offset += 4
        // Keyed by the reservation, with the car as the value. If two records build equal keys,
        // the later record replaces the earlier one.
        val list: MutableMap<ReservationCalendarResponse, ReservationCalendarCarResponse> =
            mutableMapOf()
        // The range check holds exactly when count is 1 or more. A zero or negative count skips
        // the loop, and an empty map is still published below.
        if (count in 1..count) {
            for (i in 1..count) {
                val id: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val carId: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                // Each string is a 4-byte length followed by that many bytes, decoded with
                // network.charsetName and trimmed. The length, not the trimmed text, decides how
                // far offset moves.
                val nLength: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val name: String = Utils.ByteaToString(
                    inBuffer,
                    offset,
                    nLength,
                    network.charsetName
                ).trim()
                offset += nLength
                val n1Length: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val name1: String = Utils.ByteaToString(
                    inBuffer,
                    offset,
                    n1Length,
                    network.charsetName
                ).trim()
                offset += n1Length
                val n2Length: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val name2: String = Utils.ByteaToString(
                    inBuffer,
                    offset,
                    n2Length,
                    network.charsetName
                ).trim()
                offset += n2Length
                val n3Length: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val name3: String = Utils.ByteaToString(
                    inBuffer,
                    offset,
                    n3Length,
                    network.charsetName
                ).trim()
                offset += n3Length
                val n4Length: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val name4: String = Utils.ByteaToString(
                    inBuffer,
                    offset,
                    n4Length,
                    network.charsetName
                ).trim()
                offset += n4Length
                val clientId: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val clientLength: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val clientName: String = Utils.ByteaToString(
                    inBuffer,
                    offset,
                    clientLength,
                    network.charsetName
                ).trim()
                offset += clientLength
                val kind: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val startDate: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val finishDate: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val creationTime: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val startTime: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                val finishTime: Int = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                // amount is the only float field and is also 4 bytes wide.
                val amount: Float = Utils.ByteaToFloat(inBuffer, offset)
                offset += 4
                // A record that fails any check is dropped, but its bytes were already consumed
                // above, so the next record still starts at the right offset. This null check on
                // the status is what lets the requireNotNull below pass.
                if (id > 0 && clientId > 0 && clientName.isNotEmpty() &&
                    ReservationCalendarStatusResponse.valueOf(kind) != null && carId > 0
                ) {
                    list[ReservationCalendarResponse(
                        id,
                        clientId,
                        clientName,
                        requireNotNull(ReservationCalendarStatusResponse.valueOf(kind)),
                        startDate,
                        finishDate,
                        creationTime,
                        startTime,
                        finishTime,
                        amount
                    )] = ReservationCalendarCarResponse(carId, name, name1, name2, name3, name4)
                }
            }
        }
        // Replaces the previous calendar even when the map is empty.
        reservationCalendarSubject.onNext(ReservationCalendarMapResponse(list))
    }

    override fun receiveCarReservationCalendarSettings(
        allowCarReservationSchedule: Boolean,
        carReservationScheduleDays: Int
    ) {
        // The second argument is true only when the day count is 0: 0 days gives true and 7 gives
        // false. The count itself is passed on unchanged.
        reservationCalendarSettingsSubject.onNext(
            ReservationCalendarSettingsResponse(
                allowCarReservationSchedule,
                carReservationScheduleDays == 0,
                carReservationScheduleDays
            )
        )
    }

}
