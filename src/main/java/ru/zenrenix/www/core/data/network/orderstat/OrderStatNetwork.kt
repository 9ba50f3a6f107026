/*
 * Contract for order statistics: a request takes a date range, results arrive as a buffer plus its
 * size, and three Observables publish the statistics and two settings flags.
 */
package ru.zenrenix.www.core.data.network.orderstat

import io.reactivex.Observable
import java.time.LocalDate

interface OrderStatNetwork {

    fun sendGetOrderStat(dateFrom: LocalDate, dateTo: LocalDate)

    fun receiveOrderStat(inBuffer: ByteArray, inBufferSize: Int)

    fun receiveOrderStatSettings(useStat: Boolean, useProfit: Boolean)

    fun observeOrderStat(): Observable<OrderStatResponse>

    fun observeUseOrderStat(): Observable<Boolean>

    fun observeUseOrderProfit(): Observable<Boolean>
}
