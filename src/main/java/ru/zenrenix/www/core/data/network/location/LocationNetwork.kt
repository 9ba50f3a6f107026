/*
 * Declares sending a position fix to the server with speed, bearing, provider and satellite count,
 * plus reading A-GPS settings and receiving them from raw bytes.
 */
package ru.zenrenix.www.core.data.network.location

interface LocationNetwork {

    fun isConnectionServer(): Boolean
    /**
     * Отправка координаты на сервер
     */
    fun send(
        latitude: Double,
        longitude: Double,
        speed: Float,
        bearing: Float,
        provider: String,
        satellitesAmount: Int
    )

    fun getAGpsSettings(): AGpsSettingsResponse
    fun receiveAGpsSettings(buffer: ByteArray)
    fun isUsedNewCoordinates(): Boolean

}
