/*
 * Holds RegularOrderState for one order screen and keeps it current. Each observe method wraps a
 * repository stream or a one-second ticker into a Completable that only writes into the state, so
 * the screen must subscribe to them for the state to fill. The action methods return Completables
 * that call the repository on the io scheduler and set isInProgress while they run. Some of them
 * call get() on the order or the order settings, so observeOrder and observeOrderSettings must
 * have delivered first. The category fixed at construction picks the order's source, the refuse
 * limit and which repository calls are used.
 */
package ru.zenrenix.www.order.regularorder.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.Duration
import java.time.LocalDateTime
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.extensions.epochMilliToLocalDateTime
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * These qualifier names are shared with the DI module, tying the Int and OrderCategory constructor
 * parameters to their providers.
 */
const val REGULAR_ORDER_ID = "REGULAR_ORDER_ID"
const val REGULAR_ORDER_CATEGORY = "REGULAR_ORDER_CATEGORY"

/**
 * The regular order screen's state: the order of its category (the current one from the database,
 * the others from the server's lists), the settings that rule its buttons, the timers of the way
 * to the client and of the waiting, and the order's actions at the server.
 */
class RegularOrderModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: RegularOrderRepository,
    @Named(REGULAR_ORDER_ID) orderId: Int,
    @Named(REGULAR_ORDER_CATEGORY) orderCategory: OrderCategory
) : BaseModel<RegularOrderState>(RegularOrderState(orderId, orderCategory), schedulers), RegularOrderInteractor {

    /**
     * The current order is treated apart throughout: it has its own source, accept call and cancel
     * call, and no request-to-accept time.
     */
    private val isCurrent get() = state.orderCategory == OrderCategory.CategoryCurrent

    /**
     * All durations in this class are measured against the repository's current time.
     */
    private val now get() = epochMilliToLocalDateTime(currentTimeInMillis)

    override val currentTimeInMillis: Long
        get() = repository.getCurrentTimeInMillis()

    override fun getIsAlarmLongPress(): Boolean = repository.getIsAlarmLongPress()

    override fun observeIsAlarmEnabled(): Completable =
        repository.observeIsAlarmEnabled().ioToMain(schedulers).doOnNext { value -> updateState { copy(isAlarmEnabled = value) } }.ignoreElements()

    override fun getTariffScriptButtons() = updateState { copy(tariffScriptButtons = repository.getTariffScriptButtons()) }

    override fun getNavigatorSettings() = updateState { copy(navigatorSettings = Optional.of(repository.getNavigatorSettings())) }

    /**
     * True when the orders awaiting an accept answer include this id; the second value of each
     * pair is not read here.
     */
    override fun isOrderRequestedToAccept(orderId: Int): Boolean = state.ordersToAccept.any { it.first == orderId }

    override fun isRefuseReasonsExist(): Single<Boolean> = repository.isRefuseReasonsExist().ioToMain(schedulers)

    override fun observeOrdersToAccept(): Observable<List<Pair<Int, Long>>> =
        repository.observeOrdersToAccept().ioToMain(schedulers).doOnNext { value -> updateState { copy(ordersToAccept = value) } }

    override fun observeIsCurrentOrderExist(): Completable =
        repository.observeIsCurrentOrderExist().ioToMain(schedulers).doOnNext { value -> updateState { copy(isCurrentOrderExist = value) } }
            .ignoreElements()

    override fun observeOrdersInQueueCount(): Completable =
        repository.observeOrdersInQueueCount().ioToMain(schedulers).doOnNext { value -> updateState { copy(ordersInQueueCount = value) } }
            .ignoreElements()

    override fun observeOrderSettings(): Completable =
        repository.observeOrderSettings().ioToMain(schedulers).doOnNext { value -> updateState { copy(orderSettings = Optional.of(value)) } }
            .ignoreElements()

    override fun observeCrewState(): Completable =
        repository.observeCrewState().ioToMain(schedulers).doOnNext { value -> updateState { copy(crewState = value) } }.ignoreElements()

    /**
     * isOrderTerminated is true only for the current order, and only on the step from present to
     * absent, so an order that was never loaded does not end the screen.
     */
    override fun observeOrder(): Completable =
        (if (isCurrent) repository.observeCurrentOrder() else repository.observeOrder(state.orderId, state.orderCategory))
            .ioToMain(schedulers)
            .doOnNext { order ->
                // The current order that is gone (finished or refused) ends the screen.
                updateState {
                    // startWaiting is (true, date) when the order's wait start is after
                    // LocalDateTime.MIN, which marks no value, and (false, MIN) otherwise;
                    // waitStart reads this pair.
                    copy(
                        order = order,
                        isOrderTerminated = isCurrent && !order.isPresent && this.order.isPresent,
                        startWaiting = order.map { it.startWaitDate }.filter { it.isAfter(LocalDateTime.MIN) }
                            .map { true to it }.orElse(false to LocalDateTime.MIN)
                    )
                }
            }
            .ignoreElements()

    /**
     * Every second: the seconds left to the driver's start address time while he is on his way
     * (below zero when late), and whether he may say he is there.
     */
    override fun observeGetTime(): Completable =
        everySecond {
            val order = state.order.orElse(null)
            val isOnWay = order != null && (order.status == OrderStatus.ACCEPTED || order.status == OrderStatus.MOVE_TO_ADDRESS)
            // Example: with the start address time at 10:05:00 and now at 10:03:30 the result is
            // 90; at 10:06:00 it is -60. A date of MIN means none, so no value is given.
            val getTime = if (isOnWay && order!!.driverStartAddressDate.isAfter(LocalDateTime.MIN)) {
                Optional.of(Duration.between(now, order.driverStartAddressDate).seconds)
            } else {
                Optional.empty()
            }
            // isAtPlaceEnabled needs the driver to be on his way and every at-place rule to hold;
            // order!! is reached only when isOnWay is true.
            updateState { copy(getTime = getTime, isAtPlaceEnabled = isOnWay && isAtPlaceAllowed(order!!)) }
        }

    /**
     * Every second while the driver waits at the place: the free waiting left, then the paid
     * waiting gone, as the taximeter counts them; without free waiting the time since the waiting
     * began.
     */
    override fun observeWaitTime(): Completable =
        everySecond {
            val order = state.order.orElse(null)
            // Outside AT_PLACE and CLIENT_NOT_OUT there is no waiting to show.
            if (order == null || (order.status != OrderStatus.AT_PLACE && order.status != OrderStatus.CLIENT_NOT_OUT)) {
                updateState { copy(waitTime = Optional.empty(), isPayWaiting = false) }
            } else if (repository.isUseFreeWaitingTime()) {
                // The free waiting is positive while some is left and zero or below once spent.
                // abs turns both phases into a count to show, and isPayWaiting marks the second
                // phase when paid waiting is in use. Example: 40 shows 40 free seconds, and -25
                // shows 25 paid seconds.
                val freeWaitingTime = repository.getFreeWaitingTime()
                updateState {
                    copy(
                        waitTime = Optional.of(Math.abs(freeWaitingTime)),
                        isPayWaiting = freeWaitingTime <= 0 && repository.isUsePayWaiting()
                    )
                }
            } else {
                // Counted from waitStart, which is the kept waiting start or else the status date.
                updateState { copy(waitTime = Optional.of(Duration.between(waitStart(order), now).seconds), isPayWaiting = false) }
            }
        }

    /**
     * The current order has no request-to-accept time, so its Completable ends at once.
     */
    override fun observeOrderRequestToAcceptTime(): Completable =
        if (isCurrent) {
            Completable.complete()
        } else {
            repository.observeOrderRequestToAcceptTime(state.orderId, state.orderCategory).ioToMain(schedulers)
                .doOnNext { value -> updateState { copy(firstRequestToAcceptTime = value) } }.ignoreElements()
        }

    /**
     * How long the order may be refused, in seconds (0: no limit), by the category's rule.
     */
    override fun observeDurationEnableRefuseAfterAccept(): Completable =
        repository.observeOrderSettings().ioToMain(schedulers)
            .doOnNext { settings ->
                val duration = when (state.orderCategory) {
                    OrderCategory.CategoryCurrent -> settings.enableSecondsToRefuseAfterAccept
                    OrderCategory.CategoryMyQueue -> settings.refuseSecondsOrderInQueue
                    OrderCategory.CategoryMyPre -> settings.refuseSecondsPreOrder
                    else -> settings.refuseSecondsRegularOrder
                }
                // Example: CategoryMyQueue with refuseSecondsOrderInQueue at 30 stores 30. The
                // settings come straight from the repository stream, not from the state.
                updateState { copy(durationEnableRefuseAfterAccept = duration.toLong()) }
            }
            .ignoreElements()

    /**
     * The client-not-out settings are read again every second, so a change reaches the state
     * within a second.
     */
    override fun observeClientNotOutSettings(): Completable =
        everySecond { updateState { copy(clientNotOutSettings = Optional.of(repository.getClientNotOutSettings())) } }

    /**
     * Only the free category uses the repository's free orders feed; other categories do nothing
     * here and in unsubscribeOrders.
     */
    override fun subscribeOrders() {
        if (state.orderCategory == OrderCategory.CategoryFree) repository.subscribeFreeOrders()
    }

    override fun unsubscribeOrders() {
        if (state.orderCategory == OrderCategory.CategoryFree) repository.unsubscribeFreeOrders()
    }

    /**
     * Pre-orders send 255 minutes, as the order list does; other orders the minutes given, their
     * own time to the start address, or the default time.
     */
    override fun setAcceptOrder(minute: Int?): Completable {
        // Both values must be present in the state for get(). Example: no minute given, not a
        // pre-order, timeToStartAddress 0 and a default of 7 sends 7.
        val order = state.order.get()
        val settings = state.orderSettings.get()
        val minutes = when {
            minute != null -> minute
            order.isPreOrder -> 255
            order.timeToStartAddress > 0 -> order.timeToStartAddress
            else -> settings.defaultTimeToStartAddress
        }
        // The current order uses its own accept call, which takes no delayed-accept settings.
        return inProgress(
            if (isCurrent) {
                repository.acceptCurrentOrder(state.orderId, minutes)
            } else {
                repository.acceptOrder(state.orderId, minutes, settings.isUseDelayedAccept, settings.delayedAcceptTime)
            }
        )
    }

    /**
     * The current order and my pre-orders have their own cancel calls; every other category uses
     * the plain one.
     */
    override fun setCancelOrderByReason(refuseReasonId: Int, refuseReasonComment: String): Completable =
        inProgress(
            when (state.orderCategory) {
                OrderCategory.CategoryCurrent -> repository.cancelCurrentOrder(state.orderId, refuseReasonId, refuseReasonComment)
                OrderCategory.CategoryMyPre -> repository.cancelPreOrder(state.orderId, refuseReasonId, refuseReasonComment)
                else -> repository.cancelOrder(state.orderId, refuseReasonId, refuseReasonComment)
            }
        )

    /**
     * A refusal without a reason sends id 0 and an empty comment.
     */
    override fun setCancelOrder(): Completable = setCancelOrderByReason(0, "")

    /**
     * The waiting starts with the taximeter's, and its start is kept with the current order.
     */
    override fun setAtPlaceOrder(): Completable =
        inProgress(
            repository.atPlaceOrder(state.orderId, state.orderSettings.map { it.useStartWaitingState }.orElse(false))
                .doOnComplete { repository.startTaximeterWaiting() }
        ).andThen(Completable.defer { startClientWaiting(now) })

    override fun setMoveToAddress(): Completable = inProgress(repository.moveToAddress(state.orderId))

    override fun setClientInside(): Completable {
        val order = state.order.get()
        // Sends how long the client was waited for, in seconds, or 0 when the order is not in a
        // waiting status. Example: waiting from 10:00:00 to 10:04:10 sends 250.
        val isWaiting = order.status == OrderStatus.AT_PLACE || order.status == OrderStatus.CLIENT_NOT_OUT
        val actualWaitTime = if (isWaiting) Duration.between(waitStart(order), now).seconds.toInt() else 0
        return inProgress(repository.clientInside(state.orderId, actualWaitTime))
    }

    override fun setClientNotOut(): Completable = inProgress(repository.clientNotOut(state.orderId))

    /**
     * Not wrapped in inProgress, so it leaves the progress flag alone. setAtPlaceOrder defers it
     * so that now is read only after the at-place call completes.
     */
    override fun startClientWaiting(startTime: LocalDateTime): Completable =
        repository.startClientWaiting(state.orderId, startTime).subscribeOn(schedulers.io()).observeOn(schedulers.main())

    override fun setInQueueOrder(): Completable = inProgress(repository.inQueueOrder(state.orderId))

    override fun setInQueueOrderConfirm(): Completable = inProgress(repository.inQueueOrderConfirm(state.orderId))

    /**
     * Each access builds a new Completable, and nothing runs until it is subscribed.
     */
    override val preOrder: Completable
        get() = inProgress(repository.getPreOrder(state.orderId))

    override val preOrderConfirm: Completable
        get() = inProgress(repository.getPreOrderConfirm(state.orderId))

    /**
     * The at-place rules the server sets, each one in use must hold: the time since the order was
     * accepted, the distance to the start address and the speed.
     */
    private fun isAtPlaceAllowed(order: RegularOrder): Boolean {
        // Without order settings no rule applies, and the driver may say he is at the place.
        val settings = state.orderSettings.orElse(null) ?: return true
        val location = repository.getCurrentLocation()
        val start = order.route.firstOrNull()?.mapPoint
        // The time rule holds once the seconds since the status date reach the set value.
        val isTimeOk = !settings.isUseEnableAtPlaceInTime ||
            Duration.between(order.statusDate, now).seconds >= settings.enableAtPlaceInTime
        // The distance rule fails without a location or start point, and a null distance counts as
        // Double.MAX_VALUE, so it fails too.
        val isDistanceOk = !settings.isUseEnableAtPlaceInDistance || (location != null && start != null &&
            (repository.getDistanceBetween(location.latitude, location.longitude, start.latitude, start.longitude)
                ?: Double.MAX_VALUE) <= settings.enableAtPlaceInDistance)
        // 3.6 converts metres per second to kilometres per hour; for example, 5 m/s becomes 18 and
        // passes a limit of 20.
        val isSpeedOk = !settings.isUseEnableAtPlaceInSpeed || (location != null && location.speed * 3.6 <= settings.enableAtPlaceInSpeed)
        return isTimeOk && isDistanceOk && isSpeedOk
    }

    /**
     * The waiting began when it was kept with the order, else when the driver arrived.
     */
    private fun waitStart(order: RegularOrder): LocalDateTime =
        state.startWaiting.takeIf { it.first }?.second ?: order.statusDate

    /**
     * interval starts at 0, so the action runs at once and then once a second, always on the main
     * scheduler.
     */
    private fun everySecond(action: () -> Unit): Completable =
        Observable.interval(0, 1, TimeUnit.SECONDS, schedulers.computation())
            .observeOn(schedulers.main())
            .doOnNext { action() }
            .ignoreElements()

    /**
     * isInProgress turns true on subscribe and back to false on completion, error or dispose.
     */
    private fun inProgress(action: Completable): Completable =
        action.subscribeOn(schedulers.io()).observeOn(schedulers.main())
            .doOnSubscribe { updateState { copy(isInProgress = true) } }
            .doFinally { updateState { copy(isInProgress = false) } }
}
