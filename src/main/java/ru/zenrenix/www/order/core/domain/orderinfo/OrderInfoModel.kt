/*
 * setOrderInfoTypes names the order. Each observe method returns a Completable that keeps writing
 * one part of OrderInfoState while it is subscribed, and the presenter subscribes to all four.
 * observeOrderInfo follows the named order, and observeUnreadClientMessagesCount follows the
 * loaded order, so the count starts only after order info arrives. Settings are wrapped in
 * Optional, so an empty value means they have not loaded yet.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

import io.reactivex.Completable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * The order information block's state: the order its screen names, the order settings (what the
 * driver may see) and the locale (currency, miles).
 */
class OrderInfoModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: OrderInfoRepository
) : BaseModel<OrderInfoState>(OrderInfoState(), schedulers), OrderInfoInteractor {

    /**
     * A part id of 0 or less becomes empty: 0 gives no part, and 7 gives part 7.
     */
    override fun setOrderInfoTypes(orderId: Int, orderCategory: OrderInfoCategory, infoTypes: List<OrderInfoType>, combineOrderPartId: Int) {
        // The new state reaches observeOrderInfo, which switches to the named order.
        updateState {
            copy(
                orderId = Optional.of(orderId),
                orderCategory = orderCategory,
                infoTypes = infoTypes,
                combineOrderPartId = Optional.of(combineOrderPartId).filter { it > 0 }
            )
        }
    }

    /**
     * Follows the order named last; a combined order's part when one is named.
     */
    override fun observeOrderInfo(): Completable =
        observeState()
            .filter { it.orderId.isPresent && it.orderCategory != null }
            .map { Triple(it.orderId.get(), it.orderCategory!!, it.combineOrderPartId) }
            .distinctUntilChanged()
            .switchMap { (orderId, category, partId) ->
                when {
                    // The part is checked before the category, and the current order and its part
                    // are found without orderId. distinctUntilChanged skips a repeat of the same
                    // order, and switchMap drops the previous order's stream.
                    partId.isPresent && category == OrderInfoCategory.CategoryCurrent ->
                        repository.observeCurrentCombineOrderPartInfo(partId.get())
                    partId.isPresent -> repository.observeCombineOrderPartInfo(orderId, partId.get(), category)
                    category == OrderInfoCategory.CategoryCurrent -> repository.observeCurrentOrderInfo()
                    else -> repository.observeOrderInfo(orderId, category)
                }.ioToMain(schedulers)
            }
            .doOnNext { value -> updateState { copy(orderInfo = value) } }
            .ignoreElements()

    /**
     * Each new value replaces the old settings, and the presenter renders nothing until the first
     * one arrives.
     */
    override fun observeOrderSettings(): Completable =
        repository.observeOrderSettings().ioToMain(schedulers).doOnNext { value -> updateState { copy(orderSettings = Optional.of(value)) } }
            .ignoreElements()

    override fun observeLocaleSettings(): Completable =
        repository.observeLocaleSettings().ioToMain(schedulers).doOnNext { value -> updateState { copy(localeSettings = Optional.of(value)) } }
            .ignoreElements()

    /**
     * This restarts only when the loaded order's client id or order id changes, not on every order
     * info update.
     */
    override fun observeUnreadClientMessagesCount(): Completable =
        observeState()
            .filter { it.orderInfo.isPresent }
            .map { it.orderInfo.get().client.id to it.orderInfo.get().orderId }
            .distinctUntilChanged()
            .switchMap { (clientId, orderId) -> repository.observeUnreadClientMessagesCount(clientId, orderId).ioToMain(schedulers) }
            .doOnNext { value -> updateState { copy(unreadClientMessagesCount = value) } }
            .ignoreElements()

    /**
     * Does nothing before an order has been named.
     */
    override fun phoneConnectClientAndDriver() {
        state.orderId.ifPresent { repository.phoneConnectClientAndDriver(it) }
    }
}
