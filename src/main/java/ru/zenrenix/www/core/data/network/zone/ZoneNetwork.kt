package ru.zenrenix.www.core.data.network.zone

import io.reactivex.Observable

/**
 * The service's tariff zones and the paths between them, as the server sends them: their version
 * after the login, the zones themselves when asked for.
 */
interface ZoneNetwork {
    fun observeZonesVersion(): Observable<Int>
    fun observeZones(): Observable<ZonesResponse>
    fun requestZones()
    fun receiveZonesVersion(inBuffer: ByteArray)
    fun receiveZones(inBuffer: ByteArray)
}

data class ZonesResponse(
    val version: Int,
    val zones: List<ZoneResponse>,
    val paths: List<ZonePathResponse>
)

data class ZoneResponse(
    val id: Long,
    val name: String,
    val inCost: Float,
    val outCost: Float,
    val stopCost: Float,
    val cityId: Int,
    val coordinates: String
)

data class ZonePathResponse(
    val id: Int,
    val fromZone: Int,
    val toZone: Int,
    val cost: Float,
    val groupId: Int
)
