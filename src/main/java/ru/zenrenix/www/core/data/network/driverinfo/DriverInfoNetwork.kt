/*
 * Callers subscribe to the observe streams, while the receive methods take raw server packets. The
 * last three receivers read from an offset the caller gives, so each can parse its field out of a
 * larger buffer. resetCarInfo and sendClientRating are the only calls that act without a packet.
 */
package ru.zenrenix.www.core.data.network.driverinfo

import io.reactivex.Observable

/**
 * The driver, the car and the driver's settings as the server sends them.
 */
interface DriverInfoNetwork {
    fun observeDriverInfo(): Observable<DriverInfoResponse>
    fun observeDriverSettings(): Observable<DriverSettingsResponse>
    fun observeCarInfo(): Observable<CarInfoResponse>
    fun observeCarId(): Observable<Int>
    fun resetCarInfo()
    /**
     * Sends the driver's rating and comment about the client of the given order.
     */
    fun sendClientRating(orderId: Int, rating: Int, comment: String)
    fun receiveDriverInfo(size: Int, inBuffer: ByteArray)
    fun receiveDriverRating(inBuffer: ByteArray)
    fun receiveCrewInfo(inBuffer: ByteArray, size: Int)
    fun receiveDriverPerformanceIndicator(inBuffer: ByteArray)
    fun receiveIsDriverCanSetRatingToClient(inBuffer: ByteArray, offset: Int)
    fun receiveIsDriverPerformanceIndicatorEnabled(inBuffer: ByteArray, offset: Int)
    fun receiveAlwaysCanStartBorder(inBuffer: ByteArray, offset: Int)
}
