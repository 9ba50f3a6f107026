/*
 * Parses the auto-start settings from a fixed 35-byte packet and keeps them in a NetworkSubject.
 * Its stream skips a value equal to the previous one. The class needs no injected dependencies.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.taximeter.AutoStartTaximeterResponse
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork
import ru.zenrenix.www.utils.Utils.ByteaToInt

class TaximeterNetworkImpl @Inject constructor() : BaseNetwork(), TaximeterNetwork {

    /**
     * The default is only what notNullValue gives before any packet arrives;
     * observeAutoStartTaximeter never emits it.
     */
    private val autoStartTaximeterSubject = NetworkSubject(
        AutoStartTaximeterResponse(0, 0, false, 0, 0, false, 0, 0, false, 0, 0)
    )

    override fun observeAutoStartTaximeter(): Observable<AutoStartTaximeterResponse> {
        return autoStartTaximeterSubject.observeValue().distinctUntilChanged()
    }

    override fun receiveAutoStartTaximeter(inBuffer: ByteArray) {
        // Offsets: ints at 0, 4, 9, 13, 18, 22, 27 and 31, and flag bytes at 8, 17 and 26, each
        // true only when it is 1; the last int ends at byte 35.
        autoStartTaximeterSubject.onNext(
            AutoStartTaximeterResponse(
                autoStartTime = ByteaToInt(inBuffer, 0),
                autoStartSpeed = ByteaToInt(inBuffer, 4),
                autoStartAtPlace = inBuffer[8].toInt() == 1,
                autoStartAtPlaceTime = ByteaToInt(inBuffer, 9),
                autoStartAtPlaceSpeed = ByteaToInt(inBuffer, 13),
                autoStartOnStopping = inBuffer[17].toInt() == 1,
                autoStartOnStoppingTime = ByteaToInt(inBuffer, 18),
                autoStartOnStoppingSpeed = ByteaToInt(inBuffer, 22),
                autoStartOnInside = inBuffer[26].toInt() == 1,
                autoStartAtPlaceRadius = ByteaToInt(inBuffer, 27),
                autoStartOnStoppingRadius = ByteaToInt(inBuffer, 31)
            )
        )
    }
}
