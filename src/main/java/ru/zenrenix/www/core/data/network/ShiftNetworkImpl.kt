/*
 * Holds the shift settings from the server in a NetworkSubject, passes the connection state
 * through, and sends shift start and finish. observeShiftSettings drops a value equal to the last
 * one, so an unchanged packet reaches no one.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.data.network.shift.ShiftSettingsResponse
import ru.zenrenix.www.utils.Utils.ByteaToInt

class ShiftNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), ShiftNetwork {

    private val shiftSettingsSubject = NetworkSubject(ShiftSettingsResponse())

    override fun observeIsConnected(): Observable<Boolean> {
        return network.observeIsConnected()
    }

    override fun observeShiftSettings(): Observable<ShiftSettingsResponse> {
        return shiftSettingsSubject.observeValue().distinctUntilChanged()
    }

    override fun sendStartShift() {
        // Marks the start as pending locally before sending the request, based on the last
        // settings or the default; the next receiveShiftSettings always clears the mark.
        shiftSettingsSubject.onNext(shiftSettingsSubject.notNullValue.copy(isOnStartShift = true))
        network.sendStartShift()
    }

    override fun sendFinishShift() {
        network.sendFinishShift()
    }

    override fun receiveShiftSettings(inBuffer: ByteArray) {
        // Fixed layout: i shift id at offset 0, then flag bytes at 4, 5 and 6, each true only when
        // it is 1.
        val shiftId = ByteaToInt(inBuffer, 0)

        shiftSettingsSubject.onNext(
            ShiftSettingsResponse(
                shiftId = shiftId,
                isOnShift = inBuffer[4].toInt() == 1,
                canStartShift = inBuffer[5].toInt() == 1,
                useFinishShiftWithoutCoords = inBuffer[6].toInt() == 1,
                isOnStartShift = false
            )
        )
    }
}
