/*
 * Declares an interactor over OrderInfoState. Its inputs are set through setOrderInfoTypes, and
 * its observe methods return Completables, so they signal only completion or error rather than
 * emitting values.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

interface OrderInfoInteractor : Interactor<OrderInfoState> {

    fun setOrderInfoTypes(
        orderId: Int,
        orderCategory: OrderInfoCategory,
        infoTypes: List<OrderInfoType>,
        combineOrderPartId: Int
    )

    fun observeOrderInfo(): Completable
    fun observeOrderSettings(): Completable
    fun observeLocaleSettings(): Completable
    fun observeUnreadClientMessagesCount(): Completable
    fun phoneConnectClientAndDriver()
}
