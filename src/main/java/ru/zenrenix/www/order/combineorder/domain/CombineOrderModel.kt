/*
 * Holds the combined order screen's state and passes the driver's actions on the order and its
 * parts to the repository. setArguments has to run first, because observeCombineOrder and the
 * id-based actions call get() on the stored order id, which throws while it is empty. The settings
 * and status streams fill state fields, and the order stream recomputes the chosen part and the
 * address list. A location stream combined with state decides, per part, where at place and finish
 * are allowed. Most actions hold isInProgress while they run, but marking a stop checked records
 * the part id when the call completes.
 */
package ru.zenrenix.www.order.combineorder.domain

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.domain.map.RoutePointType
import ru.zenrenix.www.order.core.domain.OrderCategory

/**
 * The combined order of the screen with its parts and their addresses in route order, the part
 * chosen, and the steps of each part: at place, client inside, stops checked, finish.
 */
class CombineOrderModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: CombineOrderRepository
) : BaseModel<CombineOrderState>(
    initialState = CombineOrderState(),
    schedulers = schedulers
), CombineOrderInteractor {

    override fun getIsAlarmLongPress(): Boolean = repository.getIsAlarmLongPress()

    /**
     * Reads the navigator settings once, when called; later changes reach state only through
     * another call.
     */
    override fun getNavigatorSettings() {
        updateState { copy(navigatorSettings = Optional.of(repository.getNavigatorSettings())) }
    }

    override fun getTariffScriptButtons() {
        updateState { copy(tariffScriptButtons = repository.getTariffScriptButtons()) }
    }

    /**
     * Each observe method writes every value it gets into one state field, until its Completable
     * is disposed or its source ends or fails.
     */
    override fun observeOrderSettings(): Completable =
        repository.observeOrderSettings().ioToMain()
            .doOnNext { value -> updateState { copy(orderSettings = Optional.of(value)) } }.ignoreElements()

    override fun observeCrewState(): Completable =
        repository.observeCrewState().ioToMain()
            .doOnNext { value -> updateState { copy(crewState = value) } }.ignoreElements()

    override fun observeLocaleSettings(): Completable =
        repository.observeLocaleSettings().ioToMain()
            .doOnNext { value -> updateState { copy(localeSettings = Optional.of(value)) } }.ignoreElements()

    override fun observeIsUsedTaximeter(): Completable =
        repository.observeIsUsedTaximeter().ioToMain()
            .doOnNext { value -> updateState { copy(isUsedTaximeter = value) } }.ignoreElements()

    override fun observeIsAlarmEnabled(): Completable =
        repository.observeIsAlarmEnabled().ioToMain()
            .doOnNext { value -> updateState { copy(isAlarmEnabled = value) } }.ignoreElements()

    override fun observeOrdersInQueueCount(): Completable =
        repository.observeOrdersInQueueCount().ioToMain()
            .doOnNext { value -> updateState { copy(ordersInQueueCount = value) } }.ignoreElements()

    override fun observeIsCurrentOrderExist(): Completable =
        repository.observeIsCurrentOrderExist().ioToMain()
            .doOnNext { value -> updateState { copy(isCurrentOrderExist = value) } }.ignoreElements()

    /**
     * The chosen part stays chosen while the order still has it; an order that goes away after it
     * was shown is terminated.
     */
    override fun observeCombineOrder(): Completable =
        repository.observeCombineOrder(state.orderId.get(), state.orderCategory.orElse(null)).ioToMain()
            .doOnNext { order ->
                updateState {
                    // An empty order gives no parts, so both the chosen part and the address list
                    // become empty.
                    val parts = order.map { it.parts }.orElse(emptyList())
                    // The chosen part is looked up by remoteId among the new parts, otherwise the
                    // first part is taken; e.g. chosen 7 with new parts 5 and 7 stays 7, and with
                    // 5 and 9 becomes 5. isOrderTerminated stays true once set. It is set only
                    // when a present order turns empty, not when the first value is already empty.
                    copy(
                        order = order,
                        currentPart = Optional.ofNullable(
                            parts.firstOrNull { it.remoteId == currentPart.map { part -> part.remoteId }.orElse(null) }
                                ?: parts.firstOrNull()
                        ),
                        orderAddress = order.map { it.toAddresses() }.orElse(emptyList()),
                        isOrderTerminated = isOrderTerminated || (this.order.isPresent && !order.isPresent)
                    )
                }
            }.ignoreElements()

    /**
     * At place is allowed for a part within the settings' distance of its start address, the
     * finish within the calculation distance of its finish address; without the rule, anywhere.
     */
    override fun observeIsAtPlaceCalcEnabled(): Completable =
        Observable.combineLatest(
            repository.observeLocation().map { Optional.of(it) }.startWith(Optional.empty()),
            observeState().filter { it.orderSettings.isPresent && it.order.isPresent }
                .map { it.orderSettings.get() to it.order.get().parts }.distinctUntilChanged()
        ) { location, (settings, parts) ->
            fun CombineOrderPart.isNear(type: RoutePointType, isUsed: Boolean, meters: Int) = !isUsed ||
                location.isPresent && route.filter { it.type == type }.any { point ->
                    repository.getDistanceBetween(location.get().latitude, location.get().longitude,
                        point.mapPoint.latitude, point.mapPoint.longitude)?.let { it <= meters } ?: false
                }
            // A part qualifies when its rule is off, or when a location is known and any route
            // point of that type lies within the meters; a null distance counts as too far.
            // startWith gives a result before the first fix, and with a rule on, no part qualifies
            // then; e.g. with at place allowed within 100 m, a start point 80 m away adds that
            // part's remoteId. distinctUntilChanged on the settings and parts stops this method's
            // own state writes from triggering it again.
            parts.filter { it.isNear(RoutePointType.Start, settings.isUseEnableAtPlaceInDistance, settings.enableAtPlaceInDistance) }
                .map { it.remoteId }.toSet() to
                parts.filter { it.isNear(RoutePointType.Finish, settings.isUseEnableCalcInDistance, settings.enableCalcInDistance) }
                    .map { it.remoteId }.toSet()
        }
            .ioToMain()
            .doOnNext { (atPlace, finish) -> updateState { copy(orderPartAtPlaceEnabled = atPlace, orderPartFinishEnabled = finish) } }
            .ignoreElements()

    override fun setArguments(orderId: Int, orderCategory: OrderCategory) {
        updateState { copy(orderId = Optional.of(orderId), orderCategory = Optional.of(orderCategory)) }
    }

    /**
     * An index outside the parts, or no order, clears the chosen part instead of failing.
     */
    override fun updateCurrentPart(index: Int) {
        updateState { copy(currentPart = Optional.ofNullable(order.map { it.parts.getOrNull(index) }.orElse(null))) }
    }

    override fun isOrderRequestedToAccept(orderId: Int): Boolean = state.ordersToAccept.any { it.first == orderId }

    override fun isRefuseReasonsExist(): Single<Boolean> = repository.isRefuseReasonsExist().ioToMain()

    override fun setOrderFinish(): Completable = repository.finishOrder().inProgress()

    override fun setOrderPartFinish(orderPartId: Int): Completable = repository.finishOrderPart(orderPartId).inProgress()

    /**
     * Needs both the order and the settings in state, since get() throws otherwise. The minutes
     * are 255 for a pre-order, otherwise the order's own time when positive, otherwise the
     * settings default raised to at least 0; e.g. time 0 and default -5 give 0.
     */
    override fun setAcceptOrder(): Completable {
        val order = state.order.get()
        val settings = state.orderSettings.get()
        val minutes = when {
            order.isPreOrder -> 255
            order.timeToStartAddress > 0 -> order.timeToStartAddress
            else -> settings.defaultTimeToStartAddress.coerceAtLeast(0)
        }
        // No category counts as current, so only other categories pass the delayed accept
        // settings.
        return if (isCurrent()) {
            repository.acceptCurrentOrder(order.remoteId, minutes)
        } else {
            repository.acceptOrder(order.remoteId, minutes, settings.isUseDelayedAccept, settings.delayedAcceptTime)
        }.inProgress()
    }

    override fun setCancelOrder(): Completable = setCancelOrderByReason(0, "")

    override fun setCancelOrderByReason(refuseReasonId: Int, refuseReasonComment: String): Completable {
        val orderId = state.orderId.get()
        // The current path is chosen first, also when no category is set, then the pre-order path,
        // then the general one.
        return when {
            isCurrent() -> repository.cancelCurrentOrder(orderId, refuseReasonId, refuseReasonComment)
            state.order.map { it.isPreOrder }.orElse(false) -> repository.cancelPreOrder(orderId, refuseReasonId, refuseReasonComment)
            else -> repository.cancelOrder(orderId, refuseReasonId, refuseReasonComment)
        }.inProgress()
    }

    override fun setInQueueOrder(): Completable = repository.inQueueOrder(state.orderId.get()).inProgress()

    /**
     * This skips the scheduler switch and isInProgress; the part id is added only on completion,
     * so a failed call leaves the stop unchecked.
     */
    override fun setOrderPartStopChecked(orderPartId: Int): Completable =
        repository.setOrderPartStopChecked(orderPartId)
            .doOnComplete { updateState { copy(orderPartStopChecked = orderPartStopChecked + orderPartId) } }

    override fun setOrderPartClientInside(orderPartId: Int): Completable =
        repository.clientInsideOrderPart(orderPartId).inProgress()

    override fun setOrderPartClientNotOut(orderPartId: Int): Completable =
        repository.clientNotOutOrderPart(orderPartId).inProgress()

    override fun setOrderPartAtPlace(orderPartId: Int): Completable = repository.atPlaceOrderPart(orderPartId).inProgress()

    override fun getPreOrder(): Completable = repository.getPreOrder(state.orderId.get()).inProgress()

    override fun setMoveToAddress(): Completable = repository.moveToAddress(state.orderId.get()).inProgress()

    override fun setInQueueOrderConfirm(): Completable = repository.inQueueOrderConfirm(state.orderId.get()).inProgress()

    override fun getPreOrderConfirm(): Completable = repository.getPreOrderConfirm(state.orderId.get()).inProgress()

    private fun isCurrent() = state.orderCategory.map { it == OrderCategory.CategoryCurrent }.orElse(true)

    /**
     * isInProgress is set when the action is subscribed and cleared when it completes or fails.
     */
    private fun Completable.inProgress(): Completable =
        subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { updateState { copy(isInProgress = true) } }
            .doOnTerminate { updateState { copy(isInProgress = false) } }
}

/**
 * The addresses of the order in route order: each part's start, stops and finish with its number;
 * an order without parts gives its own addresses.
 */
private fun CombineOrder.toAddresses(): List<CombineOrderAddress> =
    if (parts.isEmpty()) {
        // Without parts, the order's own addresses carry no number and no part; e.g. two stops
        // give start, stop, stop, finish.
        listOf(CombineOrderAddress.StartAddress(startAddressFull, null, null)) +
            stopAddress.map { CombineOrderAddress.StopAddress(it, null, null) } +
            CombineOrderAddress.FinishAddress(finishAddress, null, null)
    } else {
        // Each part adds its start, stops and finish, numbered from 1 by position; e.g. part A
        // with one stop and part B with none give A1 start, A1 stop, A1 finish, B2 start, B2
        // finish.
        parts.flatMapIndexed { index, part ->
            listOf(CombineOrderAddress.StartAddress(part.startAddress, index + 1, part)) +
                part.stopAddress.map { CombineOrderAddress.StopAddress(it, index + 1, part) } +
                CombineOrderAddress.FinishAddress(part.finishAddress, index + 1, part)
        }
    }
