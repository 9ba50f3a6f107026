/*
 * Keeps the zones version and the zone list in two separate NetworkSubjects and sends the request
 * for zones. The version comes in its own packet as one int at offset 0; the zones packet also
 * carries a version.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.zone.ZoneNetwork
import ru.zenrenix.www.core.data.network.zone.ZonePathResponse
import ru.zenrenix.www.core.data.network.zone.ZoneResponse
import ru.zenrenix.www.core.data.network.zone.ZonesResponse
import ru.zenrenix.www.utils.Utils

class ZoneNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), ZoneNetwork {

    private val zonesVersionSubject = NetworkSubject(0)
    private val zonesSubject = NetworkSubject(ZonesResponse(0, emptyList(), emptyList()))

    override fun observeZonesVersion(): Observable<Int> = zonesVersionSubject.observeValue()

    override fun observeZones(): Observable<ZonesResponse> = zonesSubject.observeValue()

    override fun requestZones() {
        network.sendZonesReq()
    }

    /** i version. */
    override fun receiveZonesVersion(inBuffer: ByteArray) {
        zonesVersionSubject.onNext(Utils.ByteaToInt(inBuffer, 0))
    }

    /** See [ru.zenrenix.www.Network.Commands.ZONES]. */
    override fun receiveZones(inBuffer: ByteArray) {
        var offset = 0
        // These helpers read at offset and move it past what they read; string reads an i length,
        // then that many bytes.
        fun int() = Utils.ByteaToInt(inBuffer, offset).also { offset += 4 }
        fun float() = Utils.ByteaToFloat(inBuffer, offset).also { offset += 4 }
        fun string() = int().let { length -> Utils.ByteaToString(inBuffer, offset, length, network.charsetName).also { offset += length } }

        val version = int()
        // Kotlin evaluates arguments left to right, so the argument order here is the field order
        // of the packet. A zone with empty strings takes 28 bytes, and a path takes 20.
        val zones = List(int()) { ZoneResponse(int().toLong(), string(), float(), float(), float(), int(), string()) }
        val paths = List(int()) { ZonePathResponse(int(), int(), int(), float(), int()) }
        zonesSubject.onNext(ZonesResponse(version, zones, paths))
    }
}
