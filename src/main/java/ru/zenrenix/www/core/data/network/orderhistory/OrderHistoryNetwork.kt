package ru.zenrenix.www.core.data.network.orderhistory

import io.reactivex.Observable
import io.reactivex.Single

/**
 * The driver's order history: a request by order id, whether an order has a history entry, and
 * whether the server keeps an order history at all.
 */
interface OrderHistoryNetwork {

    fun isRequestOrderHistoryByIdEnabled(): Boolean

    fun requestOrderHistoryById(orderId: Long)

    fun isOrderHistoryExist(orderId: Long): Single<Boolean>

    fun observeOrderHistorySettings(): Observable<OrderHistorySettingsResponse>

    fun receiveIsOrderHistoryEnabled(inBuffer: ByteArray)
}
