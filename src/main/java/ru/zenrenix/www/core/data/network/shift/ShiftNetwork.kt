/*
 * Sends shift start and finish requests. Shift settings and the connection state are observed as
 * streams.
 */
package ru.zenrenix.www.core.data.network.shift

import io.reactivex.Observable

interface ShiftNetwork {
    fun observeIsConnected(): Observable<Boolean>
    fun observeShiftSettings(): Observable<ShiftSettingsResponse>
    fun sendStartShift()
    fun sendFinishShift()
    fun receiveShiftSettings(inBuffer: ByteArray)
}
