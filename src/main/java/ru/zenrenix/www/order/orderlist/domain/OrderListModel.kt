/*
 * Keeps the order-list screen state for one order category and keeps it in step with repository
 * streams. Each observe method subscribes to a repository stream, moves emissions to the main
 * scheduler and writes them into the shared state through updateState. The orders stream also
 * sorts the list, carries countdown values over from the previous list and decides whether the
 * in-progress flag survives. Actions such as accepting, queueing or taking a pre-order set
 * isInProgress when subscribed and clear it on failure or termination. The delayed-accept flow
 * posts a one-shot timer request into state, and getStartRequestAcceptedTimer then counts
 * requestAcceptedSeconds down for that order.
 */
package ru.zenrenix.www.order.orderlist.domain

import io.reactivex.Completable
import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.min
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.extensions.replace
import ru.zenrenix.www.core.presentation.extensions.toEpochMilli
import ru.zenrenix.www.order.core.domain.OrderListSortType
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory.CategoryFree
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory.CategoryFreePre
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory.CategoryMyPre
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory.CategoryParking

/**
 * The initial state holds only the injected category, and the observe methods fill in every other
 * field later.
 */
class OrderListModel @Inject constructor(
    schedulers: RxSchedulers,
    orderCategory: OrderListCategory,
    private val repository: OrderListRepository
) : BaseModel<OrderListState>(
    initialState = OrderListState(orderCategory = orderCategory),
    schedulers = schedulers
), OrderListInteractor {

    /**
     * The returned Completable emits no values, and each emitted order list only changes state.
     * Its doOnNext runs on the main scheduler, so state is read and written on one thread.
     */
    override fun observeOrders(): Completable =
        repository.observeOrders(orderCategory = getOrderCategory())
            .observeOn(schedulers.main())
            .doOnNext { remoteOrders ->

                val orderSettings = state.orderSettings
                val orderListCategory = getOrderCategory()
                // This is false until order settings have arrived.
                val isDelayedAccept = orderSettings.map { it.isUseDelayedAccept }.orElse(false)

                var orders = remoteOrders
                // Until settings arrive, the list keeps the repository order. Pre-order categories
                // always sort by start address date, whatever sort type is configured.
                if (orderSettings.isPresent) {
                    orders = if (orderListCategory == CategoryFreePre || orderListCategory == CategoryMyPre) {
                        remoteOrders.sortedBy { it.startAddressDate }
                    } else {
                        when (orderSettings.get().orderListSortType) {
                            OrderListSortType.START_ADDRESS_DATE -> remoteOrders.sortedBy { it.startAddressDate }
                            OrderListSortType.DISTANCE -> remoteOrders.sortedBy { it.distanceToStartAddress }
                        }
                    }
                }

                // The timer analysis compares the fresh list with state.orders, which still holds
                // the previous list, so it must run before the updateState below.
                if (isDelayedAccept) {
                    analyseToStartTimerForRequestToAcceptedOrder(remoteOrders = orders)
                }

                if (isDelayedAccept) {
                    // Countdown values already held in state are copied into the fresh list, so a
                    // refresh from the repository does not wipe a running countdown.
                    orders = addCalculatedItemsValue(remoteOrders = orders)
                }


                // Признак выполнения сохраняется, только если статус заказа в обработке не изменился
                val selectedOrder = state.orders.firstOrNull { it.remoteId == state.orderIdInProgress }
                // Example: order 7 is in progress with status A. If the new list has order 7 with
                // status B, or has no order 7, isInProgress becomes false. If it still has status
                // A, the previous isInProgress is kept.
                val newSelectedOrder = orders.firstOrNull { it.remoteId == state.orderIdInProgress }
                val isAllowGoToDetailsForSelectedOrder = if (selectedOrder != null && newSelectedOrder != null) {
                    selectedOrder.status == newSelectedOrder.status
                } else {
                    false
                }

                val isInProgress = if (isAllowGoToDetailsForSelectedOrder) state.isInProgress else false

                updateState {
                    copy(
                        orders = orders,
                        isInProgress = isInProgress
                    )
                }

            }.ignoreElements()

    /**
     * Once any settings arrive, orderSettings stays present, which sorting, delayed accept and
     * acceptOrder rely on.
     */
    override fun observeOrderSettings(): Completable =
        repository.observeOrderSettings()
            .ioToMain()
            .doOnNext { orderSettings -> updateState { copy(orderSettings = Optional.of(orderSettings)) } }
            .ignoreElements()

    override fun observeLocaleSettings(): Completable =
        repository.observeLocaleSettings()
            .ioToMain()
            .doOnNext { localeSettings -> updateState { copy(localeSettings = Optional.of(localeSettings)) } }
            .ignoreElements()

    override fun observeIsCurrentOrderExist(): Completable =
        repository.observeIsCurrentOrderExist()
            .ioToMain()
            .doOnNext { isCurrentOrderExist -> updateState { copy(isCurrentOrderExist = isCurrentOrderExist) } }
            .ignoreElements()

    override fun observeOrdersInQueueCount(): Completable =
        repository.observeOrdersInQueueCount()
            .observeOn(schedulers.main())
            .doOnNext { ordersInQueueCount -> updateState { copy(ordersInQueueCount = ordersInQueueCount) } }
            .ignoreElements()

    override fun observeCrewState(): Completable =
        repository.observeCrewState()
            .observeOn(schedulers.main())
            .doOnNext { crewState -> updateState { copy(crewState = crewState) } }
            .ignoreElements()

    /**
     * This is a one-off synchronous read stored in state, not a stream.
     */
    override fun getNavigatorSettings() {
        updateState { copy(navigatorSettings = Optional.of(repository.getNavigatorSettings())) }
    }

    /**
     * The countdown first resets the seconds to totalSeconds, then writes totalSeconds minus the
     * elapsed seconds each second, with a floor of 0. Example: with totalSeconds = 30, ticks 0, 1
     * and 2 write 29, 28 and 27, and tick 29 writes 0.
     */
    override fun getStartRequestAcceptedTimer(orderId: Int, totalSeconds: Int): Observable<Long> {
        val resetRequestAcceptedSeconds = Completable
            .fromAction { updateRequestAcceptedSeconds(orderId, seconds = Optional.of(totalSeconds)) }

        return Observable.interval(1, TimeUnit.SECONDS)
            .takeWhile {
                // Ticking stops once the order leaves the list, loses its request flag, or has no
                // seconds or negative seconds. The reset runs before the interval, so the first
                // check finds seconds present.
                val order = state.orders.firstOrNull { order -> order.remoteId == orderId }
                if (order == null) {
                    false//Заказ на экране пропал
                } else {
                    if (order.driverSentOrderAcceptRequest && order.requestAcceptedSeconds.isPresent) {
                        order.requestAcceptedSeconds.get() >= 0
                    } else {
                        false
                    }
                }
            }
            .ioToMain(schedulers)
            .doOnNext { second ->
                val localSecond = second.toInt() + 1
                // Ticks for an order whose request flag has been cleared write nothing.
                val remoteOrder = state.orders.firstOrNull { it.remoteId == orderId && it.driverSentOrderAcceptRequest }
                if (remoteOrder == null) {
                    return@doOnNext
                }

                // The interval counts from 0 after its first one-second delay, so one is added to
                // get the elapsed seconds.
                val timerValue = totalSeconds - localSecond
                val seconds = if (timerValue >= 0) timerValue else 0
                // When the stream completes or errors, doOnTerminate clears the seconds to empty.
                // Disposal does not trigger doOnTerminate.
                updateRequestAcceptedSeconds(orderId, seconds = Optional.of(seconds))
            }
            .doOnTerminate { updateRequestAcceptedSeconds(orderId, seconds = Optional.empty()) }
            .let { timerObservable -> resetRequestAcceptedSeconds.andThen(timerObservable) }
    }

    /**
     * Only the Free, FreePre and Parking categories open a repository subscription, and Parking
     * passes its parkingId. Any other category does nothing.
     */
    override fun subscribeOrders() {
        when (val orderCategory = getOrderCategory()) {
            CategoryFree -> repository.subscribeFreeOrders()
            CategoryFreePre -> repository.subscribeFreePreOrders()
            is CategoryParking -> repository.subscribeParkingOrders(orderCategory.parkingId)
            else -> {}
        }
    }

    /**
     * This mirrors subscribeOrders for the same category, so the calls pair up.
     */
    override fun unsubscribeOrders() {
        when (val orderCategory = getOrderCategory()) {
            CategoryFree -> repository.unsubscribeFreeOrders()
            CategoryFreePre -> repository.unsubscribeFreePreOrders()
            is CategoryParking -> repository.unsubscribeParkingOrders(orderCategory.parkingId)
            else -> {}
        }
    }

    /**
     * first throws if the id is not in the list. Clearing the chosen order before setting it means
     * the value changes even when the same order is chosen twice.
     */
    override fun chooseOrder(orderId: Int) {
        val order = state.orders.first { order -> order.remoteId == orderId }

        updateState { copy(chosenOrder = Optional.empty()) }
        updateState { copy(chosenOrder = Optional.of(order)) }
    }


    /**
     * @param orderId - идентификатор заказа
     * */
    override fun acceptOrder(orderId: Int): Completable {
        // Both calls throw if the order is missing or settings have not arrived yet.
        val remoteOrder = state.orders.first { order -> order.remoteId == orderId }
        val orderSettings = state.orderSettings.get()

        // Minutes are chosen in this order: 255 for pre-orders, then the order's own time if
        // positive, then the default setting if positive, else 0. Example: timeToStartAddress 0
        // and default 10 give 10.
        val preliminaryTimeToStartAddress = when {
            remoteOrder.isPreOrder -> 255

            remoteOrder.timeToStartAddress > 0 -> remoteOrder.timeToStartAddress

            orderSettings.defaultTimeToStartAddress > 0 -> orderSettings.defaultTimeToStartAddress

            else -> 0
        }

        return repository
            .acceptOrder(
                orderId = remoteOrder.remoteId,
                minutes = preliminaryTimeToStartAddress,
                isUsedDelayAccept = orderSettings.isUseDelayedAccept,
                delayedAcceptTime = orderSettings.delayedAcceptTime
            )
            .observeOn(schedulers.main())
            .doOnSubscribe {
                // With delayed accept, this order's accept button is hidden as soon as the request
                // is subscribed. doOnSubscribe runs on the subscribing thread, because observeOn
                // does not move subscription.
                val orders = if (orderSettings.isUseDelayedAccept) {
                    state.orders.replace({ order -> order.remoteId == orderId }) { it.copy(isAcceptButtonVisible = false) }
                } else {
                    state.orders
                }
                // orderIdInProgress lets observeOrders decide later whether isInProgress survives.
                // Success leaves isInProgress true, and only an error clears it here.
                updateState {
                    copy(
                        orders = orders,
                        isInProgress = true,
                        orderIdInProgress = remoteOrder.remoteId
                    )
                }
            }
            .doOnError { updateState { copy(isInProgress = false) } }
    }

    /**
     * Each queue and pre-order action follows this pattern: isInProgress is true from subscription
     * until completion or error.
     */
    override fun inQueueOrder(orderId: Int): Completable =
        repository
            .inQueueOrder(orderId = orderId)
            .observeOn(schedulers.main())
            .doOnSubscribe { updateState { copy(isInProgress = true) } }
            .doOnTerminate { updateState { copy(isInProgress = false) } }

    override fun inQueueOrderConfirm(orderId: Int): Completable =
        repository
            .inQueueOrderConfirm(orderId = orderId)
            .observeOn(schedulers.main())
            .doOnSubscribe { updateState { copy(isInProgress = true) } }
            .doOnTerminate { updateState { copy(isInProgress = false) } }

    override fun getPreOrder(orderId: Int): Completable =
        repository
            .getPreOrder(orderId = orderId)
            .observeOn(schedulers.main())
            .doOnSubscribe { updateState { copy(isInProgress = true) } }
            .doOnTerminate { updateState { copy(isInProgress = false) } }

    override fun getPreOrderConfirm(orderId: Int): Completable =
        repository
            .getPreOrderConfirm(orderId = orderId)
            .observeOn(schedulers.main())
            .doOnSubscribe { updateState { copy(isInProgress = true) } }
            .doOnTerminate { updateState { copy(isInProgress = false) } }

    /**
     * Only orders that sent an accept request but have no seconds are changed. Each takes the
     * seconds of the same id from the previous state, or empty if none. Example: if new order 5
     * has no seconds and the previous order 5 had 12, it gets 12.
     */
    private fun addCalculatedItemsValue(remoteOrders: List<OrderListOrder>): List<OrderListOrder> =
        remoteOrders.replace(
            { order -> order.driverSentOrderAcceptRequest && !order.requestAcceptedSeconds.isPresent },
            { order ->
                order.copy(
                    requestAcceptedSeconds = state.orders
                        .firstOrNull { item ->
                            item.remoteId == order.remoteId && item.requestAcceptedSeconds.isPresent
                        }
                        ?.requestAcceptedSeconds ?: Optional.empty()
                )
            }
        )

    /**
     * state.orders is rebuilt with the given seconds on the order with this id, and other orders
     * keep theirs.
     */
    private fun updateRequestAcceptedSeconds(orderId: Int, seconds: Optional<Int>) {
        val orders = state.orders.replace(
            { order -> order.remoteId == orderId },
            { order -> order.copy(requestAcceptedSeconds = seconds) }
        )
        updateState { copy(orders = orders) }
    }

    private fun analyseToStartTimerForRequestToAcceptedOrder(remoteOrders: List<OrderListOrder>) {
        // The candidates are orders flagged as having sent the request whose
        // firstRequestAcceptedTime is after LocalDateTime.now().min.
        for (remoteOrder in remoteOrders.filter { it.driverSentOrderAcceptRequest && it.firstRequestAcceptedTime.isAfter(LocalDateTime.now().min) }) {
            for (item in state.orders) {
                // A timer starts only when the previous state had this order without the request
                // flag and without seconds, and it is not already the timer's order.
                if (item.remoteId == remoteOrder.remoteId && state.requestAcceptedTimer.orderId != remoteOrder.remoteId && !item.driverSentOrderAcceptRequest && !item.requestAcceptedSeconds.isPresent) {
                    // Elapsed time is counted in whole seconds. Example: with delayedAcceptTime 60
                    // and a first request 15.4 s ago, elapsed is 15 and remaining is 45.
                    val elapsed = (repository.getCurrentTimeInMillis() - remoteOrder.firstRequestAcceptedTime.toEpochMilli()) / 1000
                    // get holds here because this method runs only when delayed accept was read
                    // from present settings.
                    val timeForChooseOrder = state.orderSettings.map { it.delayedAcceptTime }.get()
                    val remaining = timeForChooseOrder - elapsed
                    if (remaining > 0) {
                        LogUtils.debug("Start timer for orderId = ${remoteOrder.remoteId}")
                        // The timer request exists in state only between these two updates, then
                        // returns to the default RequestAcceptedTimer.
                        updateState { copy(requestAcceptedTimer = RequestAcceptedTimer(true, orderId = item.remoteId, allSeconds = remaining.toInt())) }
                        updateState { copy(requestAcceptedTimer = RequestAcceptedTimer()) }
                    }
                }
            }
        }
    }

    /**
     * The category is fixed at construction, and nothing here changes it.
     */
    private fun getOrderCategory(): OrderListCategory = state.orderCategory

}
