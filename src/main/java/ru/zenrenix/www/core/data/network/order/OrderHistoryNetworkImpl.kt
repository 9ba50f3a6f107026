/*
 * Passes order-history calls on to Network: it requests the history by order id and checks whether
 * an id is in the history stream. The order-history settings live in a NetworkSubject, which
 * receiveIsOrderHistoryEnabled updates and observeOrderHistorySettings streams without repeats.
 */
package ru.zenrenix.www.core.data.network.order

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.ServerSettings
import ru.zenrenix.www.core.data.network.BaseNetwork
import ru.zenrenix.www.core.data.network.NetworkSubject
import ru.zenrenix.www.core.data.network.orderhistory.OrderHistoryNetwork
import ru.zenrenix.www.core.data.network.orderhistory.OrderHistorySettingsResponse

class OrderHistoryNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), OrderHistoryNetwork {

    private val orderHistorySettingsSubject = NetworkSubject(OrderHistorySettingsResponse())

    override fun isRequestOrderHistoryByIdEnabled(): Boolean {
        // True only when the server's extra protocol version is 242 or higher.
        return ServerSettings.getExtraProtoVersion() >= 242
    }

    override fun requestOrderHistoryById(orderId: Long) {
        // toInt keeps only the low 32 bits of an id outside the Int range.
        network.sendOrderReq(orderId.toInt())
    }

    override fun isOrderHistoryExist(orderId: Long): Single<Boolean> {
        // Answers from the first history list emitted; fails if the stream ends without one.
        return network.observeOrdersHistory()
            .flatMapSingle { ordersHistory ->
                Single.just(ordersHistory.any { it.id.toLong() == orderId })
            }
            .firstOrError()
    }

    override fun observeOrderHistorySettings(): Observable<OrderHistorySettingsResponse> {
        return orderHistorySettingsSubject.observeValue()
            .distinctUntilChanged()
    }

    override fun receiveIsOrderHistoryEnabled(inBuffer: ByteArray) {
        // Only the byte value 1 means enabled; copy then changes its first field and keeps the
        // rest.
        val isOrderHistoryData = inBuffer[0] == 1.toByte()
        val settings = orderHistorySettingsSubject.notNullValue.copy(isOrderHistoryData)
        orderHistorySettingsSubject.onNext(settings)
    }
}
