/*
 * Bridges order statistics between the app and Network. sendGetOrderStat turns a date range into
 * UTC epoch seconds for the request. receiveOrderStat parses the binary reply into OrdersStat
 * records and publishes them in an OrderStatResponse. The reply is a count followed by 20-byte
 * per-day records, then optional blocks: per-record extras, a start/finish date pair and
 * per-record sums, each read only when enough bytes remain. Settings replies update two flag
 * streams.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.orderstat.OrderStatNetwork
import ru.zenrenix.www.core.data.network.orderstat.OrderStatResponse
import ru.zenrenix.www.core.data.network.orderstat.OrdersStat
import ru.zenrenix.www.core.presentation.extensions.epochSecondToLocalDateTime
import ru.zenrenix.www.core.presentation.extensions.replace
import ru.zenrenix.www.utils.Utils

class OrderStatNetworkImpl @Inject constructor(
    private val network: Network
) : OrderStatNetwork {

    /**
     * Starts as an empty OrderStatResponse(), so a subscriber gets a value before any reply
     * arrives; hide() keeps callers from pushing into it.
     */
    private val orderStatSubject = BehaviorSubject.createDefault(OrderStatResponse())
    private val useOrderStatSubject = BehaviorSubject.createDefault(false)
    private val useOrderProfitSubject = OldNetworkSubject(false)

    override fun observeOrderStat(): Observable<OrderStatResponse> {
        return orderStatSubject.hide()
    }

    override fun observeUseOrderProfit(): Observable<Boolean> {
        return useOrderProfitSubject.observeValueDistinctUntilChanged()
    }

    override fun observeUseOrderStat(): Observable<Boolean> {
        return useOrderStatSubject.hide()
    }

    override fun sendGetOrderStat(startDate: LocalDate, finishDate: LocalDate) {
        // Each date becomes its midnight in UTC as epoch seconds narrowed to Int, e.g. 1970-01-02
        // gives 86400; the finish date is also sent as its own midnight.
        val startInt = startDate.atStartOfDay().atZone(ZoneOffset.UTC).toEpochSecond().toInt()
        val finishInt = finishDate.atStartOfDay().atZone(ZoneOffset.UTC).toEpochSecond().toInt()

        network.sendGetOrderStat(startInt, finishInt)
    }

    override fun receiveOrderStat(inBuffer: ByteArray, size: Int) {
        var offset = 0
        // Reads stay within both the declared size and the real array length; fewer than 4 bytes
        // cannot hold the count, so nothing is emitted.
        val limit = minOf(size, inBuffer.size)
        if (limit < 4) {
            return
        }
        val count = Utils.ByteaToInt(inBuffer, offset)
        // Each main record is five 4-byte fields (20 bytes) after the 4-byte count, e.g. limit 44
        // accepts at most (44-4)/20 = 2 records, and a larger count drops the reply; a negative
        // count reads no records.
        if (count > (limit - 4) / 20) {
            return
        }
        var listOrderStat = mutableListOf<OrdersStat>()

        offset += 4

        var startDate = Optional.empty<LocalDate>()
        var finishDate = Optional.empty<LocalDate>()

        for (j in 0 until count) {
            val intValue = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            val numOfOrdersByDay = Utils.ByteaToInt(inBuffer, offset)
            offset += 4

            val distanceMin = Utils.ByteaToFloat(inBuffer, offset)
            offset += 4

            val accumDistance = Utils.ByteaToFloat(inBuffer, offset)
            offset += 4

            val accumProfit = Utils.ByteaToFloat(inBuffer, offset)
            offset += 4

            val singleDay = LocalDate.from(intValue.toLong().epochSecondToLocalDateTime())

            // The loop index j becomes the id, which the later blocks match on to fill in the same
            // record.
            val ordersStat = OrdersStat(j, singleDay, numOfOrdersByDay, distanceMin, accumDistance, accumProfit)

            listOrderStat.add(ordersStat)
        }

        // Further sections are optional and present only if the buffer has more bytes
        if (offset < limit && offset + count.coerceAtLeast(0) * 12 <= limit) {
            // The extras take 12 bytes per record and are read only if the whole block fits, e.g.
            // count 2 at offset 44 needs a limit of at least 68; the values for index i go to the
            // record with id i.
            for (i in 0 until count) {
                val orderDuration = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val pickUpDistance = Utils.ByteaToInt(inBuffer, offset)
                offset += 4

                val orderProfit = Utils.ByteaToFloat(inBuffer, offset)
                offset += 4

                listOrderStat = listOrderStat.replace(
                    { it.id == i },
                    {
                        it.copy(
                            orderDuration = orderDuration,
                            pickUpDistance = pickUpDistance,
                            orderProfit = orderProfit
                        )
                    }
                ).toMutableList()
            }

            // The date pair lies between the extras and the sums, so it is consumed first; with
            // fewer than 8 bytes left, both dates stay empty.
            if (offset + 8 <= limit) {
                val nOrder1 = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                startDate = Optional.of(LocalDate.from(nOrder1.toLong().epochSecondToLocalDateTime()))

                val nOrder2 = Utils.ByteaToInt(inBuffer, offset)
                offset += 4
                finishDate = Optional.of(LocalDate.from(nOrder2.toLong().epochSecondToLocalDateTime()))
            }

            // The sums take 8 bytes per record and are likewise read only when the whole block
            // fits.
            if (offset < limit && offset + count.coerceAtLeast(0) * 8 <= limit) {
                for (i in 0 until count) {
                    val sumPickupDistance = Utils.ByteaToFloat(inBuffer, offset)
                    offset += 4

                    val sumOrderDuration = Utils.ByteaToFloat(inBuffer, offset)
                    offset += 4

                    listOrderStat = listOrderStat.replace(
                        { it.id == i },
                        {
                            it.copy(
                                sumPickupDistance = sumPickupDistance,
                                sumOrderDuration = sumOrderDuration
                            )
                        }
                    ).toMutableList()
                }
            }
        }

        // Once the count is valid, a response is emitted even if only the main records were
        // present.
        orderStatSubject.onNext(
            OrderStatResponse(startDate, finishDate, listOrderStat)
        )
    }

    override fun receiveOrderStatSettings(useStat: Boolean, useProfit: Boolean) {
        useOrderStatSubject.onNext(useStat)
        useOrderProfitSubject.onNext(useProfit)
    }
}
