/*
 * Declares the data source that order info is read from. Order info arrives as
 * Observable<Optional<OrderInfo>>, so an order that is missing shows up as an empty Optional
 * rather than as an error. The current-order variants take no id or category, while the other
 * variants need both. phoneConnectClientAndDriver returns nothing, so the caller gets no
 * completion or error signal from it.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

import io.reactivex.Observable
import java.util.Optional
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.OrderSettings

interface OrderInfoRepository {

    fun observeCurrentOrderInfo(): Observable<Optional<OrderInfo>>
    fun observeCurrentCombineOrderPartInfo(orderPartId: Int): Observable<Optional<OrderInfo>>

    fun observeOrderInfo(orderId: Int, orderCategory: OrderInfoCategory): Observable<Optional<OrderInfo>>
    fun observeCombineOrderPartInfo(orderId: Int, orderPartId: Int, orderCategory: OrderInfoCategory): Observable<Optional<OrderInfo>>

    fun observeOrderSettings(): Observable<OrderSettings>
    fun observeLocaleSettings(): Observable<LocaleSettings>
    fun observeUnreadClientMessagesCount(clientId: Long, orderId: Int): Observable<Long>
    fun phoneConnectClientAndDriver(orderId: Int)
}
