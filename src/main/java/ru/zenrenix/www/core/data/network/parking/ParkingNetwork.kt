/*
 * Declares the parking data contract: receive methods take parsed parking lists or raw setting
 * bytes, and observe methods expose them as Rx streams.
 */
package ru.zenrenix.www.core.data.network.parking

import io.reactivex.Observable
import java.util.Optional

interface ParkingNetwork {

    fun receiveParkingList(parkingList: List<ParkingResponse>)

    fun receiveParkingSettingIsShowParking(inBuffer: ByteArray)

    fun observeParking(parkingId: Long): Observable<Optional<ParkingResponse>>

    fun observeParkingSettings(): Observable<ParkingSettingsResponse>

    fun observeParkingList(): Observable<List<ParkingResponse>>

}
