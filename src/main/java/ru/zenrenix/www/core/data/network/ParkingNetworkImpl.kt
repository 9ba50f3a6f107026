/*
 * Holds the latest parking list and parking settings and exposes them as streams: the whole list,
 * one parking looked up by id, and the settings. A settings message changes only the show-parking
 * flag and keeps the other settings fields.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingResponse
import ru.zenrenix.www.core.data.network.parking.ParkingSettingsResponse

class ParkingNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), ParkingNetwork {

    private val parkingSubject = OldNetworkSubject<List<ParkingResponse>>(emptyList())
    private val parkingSettingsSubject = OldNetworkSubject(ParkingSettingsResponse())

    override fun observeParkingList(): Observable<List<ParkingResponse>> {
        return parkingSubject.observeValue()
    }

    override fun observeParking(parkingId: Long): Observable<Optional<ParkingResponse>> {
        // The selector takes the first parking with a matching id, so an absent or removed id
        // yields Optional.empty().
        return parkingSubject.observeValueDistinctUntilChanged {
            val parking = it.find { parking -> parking.id == parkingId }
            return@observeValueDistinctUntilChanged if (parking != null) Optional.of(parking) else Optional.empty()
        }
    }

    override fun observeParkingSettings(): Observable<ParkingSettingsResponse> {
        return parkingSettingsSubject.observeValueDistinctUntilChanged()
    }

    override fun receiveParkingList(parkingList: List<ParkingResponse>) {
        parkingSubject.onNext(parkingList)
    }

    override fun receiveParkingSettingIsShowParking(inBuffer: ByteArray) {
        // Needs at least one byte: a zero first byte sets show parking to true, and any other
        // value, e.g. 0x01, sets it to false.
        val isParK = inBuffer[0] == 0.toByte()
        // Copying the current settings and changing only isShowParking keeps the fields set by
        // other messages.
        val settings = parkingSettingsSubject.getNotNullValue()
        parkingSettingsSubject.onNext(
            settings.copy(isShowParking = isParK)
        )
    }

    override fun clearCache() {
    }
}
