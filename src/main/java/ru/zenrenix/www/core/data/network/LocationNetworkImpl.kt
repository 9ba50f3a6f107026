/*
 * Sends locations through Network and keeps the A-GPS settings and a new-coordinates flag received
 * from the server. Both fields are volatile because they are written when a packet arrives and
 * read from other threads.
 */
package ru.zenrenix.www.core.data.network

import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.location.AGpsSettingsResponse
import ru.zenrenix.www.core.data.network.location.LocationNetwork

class LocationNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), LocationNetwork {

    /**
     * Stays disabled until the first settings packet arrives.
     */
    @Volatile
    private var aGpsSettings = AGpsSettingsResponse(false)

    @Volatile
    private var usedNewCoordinates = false

    /**
     * Reads Network's live connection state on each call; the value is not cached.
     */
    override fun isConnectionServer(): Boolean = network.isConnectionServer

    override fun send(
        latitude: Double,
        longitude: Double,
        speed: Float,
        bearing: Float,
        provider: String,
        satellitesAmount: Int
    ) {
        network.sendLocation(latitude, longitude, speed, bearing, provider, satellitesAmount)
    }

    override fun getAGpsSettings(): AGpsSettingsResponse = aGpsSettings

    override fun receiveAGpsSettings(buffer: ByteArray) {
        // Byte 0 equal to 1 enables A-GPS and byte 1 equal to 1 sets the new-coordinates flag; any
        // other value clears them. The two writes are separate, so a reader may briefly see one
        // new value and one old.
        aGpsSettings = AGpsSettingsResponse(buffer[0].toInt() == 1)
        usedNewCoordinates = buffer[1].toInt() == 1
    }

    override fun isUsedNewCoordinates(): Boolean = usedNewCoordinates
}
