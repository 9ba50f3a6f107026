/*
 * Decodes a driver-block packet into three streams: blocked for missing coordinates, blocked by
 * balance, and an optional blocking time. Every received packet pushes all three values, and
 * distinctUntilChanged on each observer hides the ones that did not change. The time is wrapped in
 * Optional because RxJava 2 subjects cannot carry null.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.utils.Utils.ByteaToInt

/**
 * Holds a blocking time per packet, so receiving a new packet overwrites all three states at once.
 */
class DriverBlockNetworkImpl @Inject constructor() : BaseNetwork(), DriverBlockNetwork {

    private val blockByNoCoordsSubject = NetworkSubject(false)
    private val blockedByBalanceSubject = NetworkSubject(false)
    /**
     * Starts empty, meaning no blocking time, until the first packet arrives.
     */
    private val driverBlockingTimeSubject = NetworkSubject<Optional<LocalDateTime>>(Optional.empty())

    override fun observeBlockByNoCoords(): Observable<Boolean> {
        return blockByNoCoordsSubject.observeValue().distinctUntilChanged()
    }

    override fun observeBlockedByBalance(): Observable<Boolean> {
        return blockedByBalanceSubject.observeValue().distinctUntilChanged()
    }

    override fun observeDriverBlockingTime(): Observable<Optional<LocalDateTime>> {
        return driverBlockingTimeSubject.observeValue().distinctUntilChanged()
    }

    /**
     * A blocking time of 0 means the driver is not blocked until a time.
     */
    override fun receiveDriverBlock(inBuffer: ByteArray) {
        // Reads four bytes from offset 2 as epoch seconds, so the buffer needs at least 6 bytes.
        // The read happens before any subject is touched.
        val blockingTime = ByteaToInt(inBuffer, 2)

        // Only the exact byte 1 counts as blocked; 0, 2 or any other value clears the flag.
        blockByNoCoordsSubject.onNext(inBuffer[0].toInt() == 1)
        blockedByBalanceSubject.onNext(inBuffer[1].toInt() == 1)
        // The check is greater than 0, so negative values also give empty. A positive value
        // becomes a LocalDateTime through epochSecondToLocalDateTime.
        driverBlockingTimeSubject.onNext(
            if (blockingTime > 0) Optional.of(blockingTime.epochSecondToLocalDateTime()) else Optional.empty()
        )
    }
}
