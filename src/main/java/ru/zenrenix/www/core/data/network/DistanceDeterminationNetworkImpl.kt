/*
 * Decodes the distance determination setting from the server into two cached streams. They hold
 * GPS only and an update period of 1 until a message arrives, and return to those values after
 * clearCache.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.distancedetermination.DistanceDeterminationNetwork
import ru.zenrenix.www.core.data.network.distancedetermination.DistanceDeterminationType
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.utils.Utils

class DistanceDeterminationNetworkImpl @Inject constructor(
    private val appPreference: AppPreference
) : BaseNetwork(), DistanceDeterminationNetwork {

    private val distanceDeterminationTypeSubject: BehaviorSubject<DistanceDeterminationType> = BehaviorSubject.createDefault(DistanceDeterminationType.ONLY_GPS)
    private val obdiiUpdatePeriodSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(1)

    override fun observeDistanceDetermination(): Observable<DistanceDeterminationType> {
        return distanceDeterminationTypeSubject.hide()
    }

    /**
     * Byte 0 selects a DistanceDeterminationType by ordinal, and bytes 1 to 4 hold the OBD-II
     * update period. Any failure, such as an ordinal out of range or a buffer that is too short,
     * is swallowed. Because the type is published first, a short buffer can leave a new type
     * paired with the old period.
     */
    override fun receiveDistanceDetermination(inBuffer: ByteArray) {
        try {
            val distanceDeterminationType = DistanceDeterminationType.values()[inBuffer[0].toInt()]
            distanceDeterminationTypeSubject.onNext(distanceDeterminationType)
            // Only switches the OBD preference on; a type without OBD leaves an earlier true value
            // in place.
            if (distanceDeterminationType.useOBD()) {
                appPreference.setUseOBD(true)
            }
            obdiiUpdatePeriodSubject.onNext(Utils.ByteaToInt(inBuffer, 1))
        } catch (e: Throwable) {
            //ignore
        }
    }

    /**
     * Restores the same defaults the subjects were created with.
     */
    override fun clearCache() {
        distanceDeterminationTypeSubject.onNext(DistanceDeterminationType.ONLY_GPS)
        obdiiUpdatePeriodSubject.onNext(1)
    }
}
