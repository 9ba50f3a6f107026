/*
 * Drives the order list screen from OrderListInteractor's state. On first attach it starts the
 * interactor's sources, starts the orders feed and subscribes to three views of the state: the
 * card list, the progress flag and the request-accepted timer. onDestroy stops the orders feed.
 * Card taps from the fragment's adapter either ask for a confirmation dialog or run the interactor
 * action at once, and a dialog OK reaches the same run path, which turns errors into failure
 * toasts. Every subscription is handed to addDisposable.
 */
package ru.zenrenix.www.order.orderlist.presentation

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListInteractor
import ru.zenrenix.www.order.orderlist.domain.OrderListState
import ru.zenrenix.www.order.orderlist.presentation.adapter.AuctionOrderItem
import ru.zenrenix.www.order.orderlist.presentation.adapter.CombineOrderItem
import ru.zenrenix.www.order.orderlist.presentation.adapter.RegularOrderItem
import ru.zenrenix.www.order.orderlist.presentation.adapter.SpecialEquipmentOrderItem

/**
 * Keeps the list's sources subscribed while the screen lives, renders the cards from the state,
 * takes an order from its card (after a confirmation when the card asks for one) and opens the
 * order that was tapped.
 */
class OrderListPresenter @Inject constructor(
    private val orderListInteractor: OrderListInteractor
) : BasePresenter<OrderListState, OrderListView>(orderListInteractor) {

    /**
     * Only one countdown is kept here: a new start signal disposes the previous timer before
     * starting the next.
     */
    private var requestAcceptedTimer: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Navigator settings are read once into the state. The six streams below are Completables
        // that only write into the state, so their values reach the screen through observeState.
        orderListInteractor.getNavigatorSettings()
        listOf(
            orderListInteractor.observeOrderSettings(),
            orderListInteractor.observeLocaleSettings(),
            orderListInteractor.observeCrewState(),
            orderListInteractor.observeIsCurrentOrderExist(),
            orderListInteractor.observeOrdersInQueueCount(),
            orderListInteractor.observeOrders()
        ).forEach { addDisposable(it.subscribeLogged()) }
        // The orders feed starts after its observers are subscribed; onDestroy stops it.
        orderListInteractor.subscribeOrders()

        // No cards render until both settings have arrived, because toListItems calls get() on
        // them. distinctUntilChanged skips a render when the new list equals the last one.
        addDisposable(
            orderListInteractor.observeState()
                .filter { it.orderSettings.isPresent && it.localeSettings.isPresent }
                .map { it.toListItems() }
                .distinctUntilChanged()
                .subscribe { viewState.renderList(it) }
        )
        // skip(1) drops the value the state holds at subscription time, so only later changes show
        // or hide the progress dialog.
        addDisposable(
            orderListInteractor.observeState()
                .map { it.isInProgress }
                .distinctUntilChanged()
                .skip(1)
                .subscribe { isInProgress -> if (isInProgress) viewState.showProgressDialog() else viewState.hideProgressDialog() }
        )
        // A state whose timer has start set cancels any running countdown and starts one for that
        // order with its total seconds.
        addDisposable(
            orderListInteractor.observeState()
                .map { it.requestAcceptedTimer }
                .filter { it.start }
                .subscribe { timer ->
                    requestAcceptedTimer?.dispose()
                    // Timer errors are only logged. The disposable is also passed to addDisposable
                    // alongside the other subscriptions.
                    requestAcceptedTimer = orderListInteractor
                        .getStartRequestAcceptedTimer(timer.orderId, timer.allSeconds)
                        .subscribe({}, { LogUtils.error(it) })
                        .also { addDisposable(it) }
                }
        )
    }

    /**
     * The orders feed is stopped before the base onDestroy runs.
     */
    override fun onDestroy() {
        orderListInteractor.unsubscribeOrders()
        super.onDestroy()
    }

    /**
     * Card ids are longs in the adapter, while the interactor uses Int order ids, so the id must
     * fit in an Int. chooseOrder must run first, because the state read next must hold the chosen
     * order for get() to succeed.
     */
    fun onItemClick(id: Long) {
        val orderId = id.toInt()
        orderListInteractor.chooseOrder(orderId)
        val state = orderListInteractor.state
        val order = state.chosenOrder.get()
        val category = state.orderCategory
        // The order of checks matters. The current order opens even where detail is forbidden. The
        // forbid setting applies only in the free, free pre-order and parking lists, and a missing
        // setting counts as not forbidden. Auction, combined and regular orders follow, and an
        // auction order gets the parking list's id, or 0 outside a parking list.
        when {
            order.isCurrentOrder -> viewState.showCurrentOrder(orderId, order.isCombineOrder)
            state.orderSettings.map { it.isForbidOrderDetailBeforeAccept }.orElse(false)
                && (category == OrderListCategory.CategoryFree || category == OrderListCategory.CategoryFreePre
                    || category is OrderListCategory.CategoryParking) ->
                viewState.showMessageNoPermissionsToOrderDetail()
            order.isAuctionOrder -> viewState.showAuctionOrder(
                orderId, category, (category as? OrderListCategory.CategoryParking)?.parkingId ?: 0
            )
            order.isCombineOrder -> viewState.showCombineOrder(orderId, category)
            else -> viewState.showRegularOrder(orderId, category)
        }
    }

    /**
     * With double confirmation the fragment shows a dialog whose OK returns to
     * onAcceptOrderDialogResultOk; without it the action runs at once. The other click handlers
     * follow the same pattern with their own dialogs.
     */
    fun onAcceptOrderClick(id: Long, isUsedDoubleConfirmation: Boolean) {
        if (isUsedDoubleConfirmation) viewState.showAcceptOrderDialog(id.toInt()) else onAcceptOrderDialogResultOk(id.toInt())
    }

    /**
     * Accepting by time takes the same path as a plain accept.
     */
    fun onAcceptOrderByTimeClick(id: Long, isUsedDoubleConfirmation: Boolean) = onAcceptOrderClick(id, isUsedDoubleConfirmation)

    fun onInQueueOrderClick(id: Long, isUsedDoubleConfirmation: Boolean) {
        if (isUsedDoubleConfirmation) viewState.showInQueueOrderDialog(id.toInt()) else onInQueueOrderDialogResultOk(id.toInt())
    }

    fun onInQueueConfirmClick(id: Long, isUsedDoubleConfirmation: Boolean) {
        if (isUsedDoubleConfirmation) viewState.showInQueueOrderConfirmDialog(id.toInt())
        else onInQueueOrderConfirmDialogResultOk(id.toInt())
    }

    fun onGetOrderClick(id: Long, isUsedDoubleConfirmation: Boolean) {
        if (isUsedDoubleConfirmation) viewState.showGetOrderDialog(id.toInt()) else onGetOrderDialogResultOk(id.toInt())
    }

    fun onGetOrderConfirmClick(id: Long, isUsedDoubleConfirmation: Boolean) {
        if (isUsedDoubleConfirmation) viewState.showGetOrderConfirmDialog(id.toInt())
        else onGetOrderConfirmDialogResultOk(id.toInt())
    }

    /**
     * Each OK handler runs one interactor Completable. The queue confirm and get-order confirm
     * reuse the failure message of their first step.
     */
    fun onAcceptOrderDialogResultOk(orderId: Int) =
        run(orderListInteractor.acceptOrder(orderId)) { viewState.showMessageFailAcceptOrder(it) }

    fun onInQueueOrderDialogResultOk(orderId: Int) =
        run(orderListInteractor.inQueueOrder(orderId)) { viewState.showMessageFailInQueueOrder(it) }

    fun onInQueueOrderConfirmDialogResultOk(orderId: Int) =
        run(orderListInteractor.inQueueOrderConfirm(orderId)) { viewState.showMessageFailInQueueOrder(it) }

    fun onGetOrderDialogResultOk(orderId: Int) =
        run(orderListInteractor.getPreOrder(orderId)) { viewState.showMessageFailGetOrder(it) }

    fun onGetOrderConfirmDialogResultOk(orderId: Int) =
        run(orderListInteractor.getPreOrderConfirm(orderId)) { viewState.showMessageFailGetOrder(it) }

    /**
     * The action is subscribed once and kept through addDisposable, and success does nothing here.
     * A failure is logged and its message, or an empty string when null, goes to onFail.
     */
    private fun run(action: Completable, onFail: (String) -> Unit) {
        addDisposable(action.subscribe({}, { error ->
            LogUtils.error(error)
            onFail(error.message.orEmpty())
        }))
    }

    /**
     * Both settings are present here because of the filter in onFirstViewAttach. Fast queueing is
     * on only while the queue holds fewer orders than allowed: with a limit of 3, counts 0 to 2
     * enable it and 3 disables it.
     */
    private fun OrderListState.toListItems(): List<BaseListItem> {
        val settings = orderSettings.get()
        val isFastInQueueEnabled = settings.isUseFastGetOrder && ordersInQueueCount < settings.enabledOrdersInQueueCount
        return orders.map { order ->
            val item = order.toCommonOrderItem(localeSettings.get(), settings)
            val id = order.remoteId.toLong()
            // The first matching flag picks the card type, so an order flagged both auction and
            // combined becomes an auction card.
            when {
                order.isAuctionOrder -> AuctionOrderItem(id, item, order.isCanGetOrder)
                order.isSpecialEquipmentOrder -> SpecialEquipmentOrderItem(id, item)
                order.isCombineOrder -> CombineOrderItem(
                    id, item, orderCategory, crewState, order.combineOrdersSize, isCurrentOrderExist,
                    settings.isUseFastGetOrder, isFastInQueueEnabled, settings.isUseFastGetOrder,
                    settings.canConfirmMyPreOrders, settings.isUseDelayedAccept, settings.delayedAcceptTime
                )
                else -> RegularOrderItem(
                    id, item, orderCategory, crewState, isCurrentOrderExist,
                    settings.isUseFastGetOrder, isFastInQueueEnabled, settings.isUseFastGetOrder,
                    settings.canConfirmMyPreOrders, settings.isUseDelayedAccept, settings.delayedAcceptTime
                )
            }
        }
    }

    /**
     * Errors of the state-feeding streams are only logged, and completion does nothing.
     */
    private fun Completable.subscribeLogged() = subscribe({}, { LogUtils.error(it) })
}
