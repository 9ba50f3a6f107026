package ru.zenrenix.www.core.data.network.taximeter

import io.reactivex.Observable

/**
 * The taximeter's settings from the server: when it starts by itself.
 */
interface TaximeterNetwork {
    fun observeAutoStartTaximeter(): Observable<AutoStartTaximeterResponse>
    fun receiveAutoStartTaximeter(inBuffer: ByteArray)
}
