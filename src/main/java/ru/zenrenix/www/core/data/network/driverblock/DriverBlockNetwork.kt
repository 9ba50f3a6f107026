/*
 * Gives three block states, each as a stream: block for no coordinates, block for balance, and a
 * blocking time that may be empty. The one receiver takes the raw block packet.
 */
package ru.zenrenix.www.core.data.network.driverblock

import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional

interface DriverBlockNetwork {
    fun observeBlockByNoCoords(): Observable<Boolean>
    fun observeBlockedByBalance(): Observable<Boolean>
    fun observeDriverBlockingTime(): Observable<Optional<LocalDateTime>>
    fun receiveDriverBlock(inBuffer: ByteArray)
}
