/*
 * Starts the interactor's data streams when the view first attaches, then redraws the order screen
 * from each state the interactor emits once the order settings are present. The many observe
 * streams are subscribed only to keep them running, and any error in them is just logged.
 * subscribeOrders here is paired with unsubscribeOrders in onDestroy. Each render builds every
 * panel from one state snapshot. The driver's actions go to the interactor as Completables through
 * the run helper, which logs a failure and passes its message to a view method.
 */
package ru.zenrenix.www.order.regularorder.presentation

import io.reactivex.Completable
import java.time.Duration
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.core.presentation.extensions.epochMilliToLocalDateTime
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.isRefuseEnabled
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType
import ru.zenrenix.www.order.core.presentation.OrderInformationMessageItem
import ru.zenrenix.www.order.core.presentation.OrderMenuItem
import ru.zenrenix.www.order.regularorder.domain.RegularOrderInteractor
import ru.zenrenix.www.order.regularorder.domain.RegularOrderState

/**
 * Renders the regular order from the model's state: the top panel's timers, the main action by
 * category and status, the refuse button with its time limit, the menu and the order's
 * information block; hands the driver's actions to the model.
 */
class RegularOrderPresenter @Inject constructor(
    private val regularOrderInteractor: RegularOrderInteractor
) : BasePresenter<RegularOrderState, RegularOrderView>(regularOrderInteractor) {

    /**
     * Only onRefuseTimeOver sets this, and nothing here resets it. Once it is true, every later
     * render keeps the refuse button and its menu item hidden, whatever the state says.
     */
    private var isRefuseTimeOver = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        regularOrderInteractor.getNavigatorSettings()
        regularOrderInteractor.getTariffScriptButtons()
        // Every stream is subscribed with an empty success handler and registered with
        // addDisposable. ignoreElements drops the items of the orders-to-accept stream, so only
        // its completion or error counts.
        listOf(
            regularOrderInteractor.observeOrderSettings(),
            regularOrderInteractor.observeIsAlarmEnabled(),
            regularOrderInteractor.observeIsCurrentOrderExist(),
            regularOrderInteractor.observeOrdersInQueueCount(),
            regularOrderInteractor.observeCrewState(),
            regularOrderInteractor.observeOrder(),
            regularOrderInteractor.observeGetTime(),
            regularOrderInteractor.observeWaitTime(),
            regularOrderInteractor.observeOrderRequestToAcceptTime(),
            regularOrderInteractor.observeDurationEnableRefuseAfterAccept(),
            regularOrderInteractor.observeClientNotOutSettings(),
            regularOrderInteractor.observeOrdersToAccept().ignoreElements()
        ).forEach { addDisposable(it.subscribe({}, { error -> LogUtils.error(error) })) }
        regularOrderInteractor.subscribeOrders()

        // The toolbar and the order information are drawn once, from the state at attach time.
        // They are not redrawn when the state changes later.
        val state = regularOrderInteractor.state
        viewState.renderToolbar(state.orderCategory != OrderCategory.CategoryCurrent)
        viewState.renderOrderInfo(state.orderId, state.orderCategory, OrderInfoType.values().toList())

        // The full render waits for order settings, because render calls orderSettings.get() with
        // no check.
        addDisposable(
            regularOrderInteractor.observeState()
                .filter { it.orderSettings.isPresent }
                .subscribe { render(it) }
        )
        // distinctUntilChanged passes only changes, and skip(1) drops the first value, so
        // attaching alone never shows or hides the dialog. For values false, false, true, false
        // the view gets one show and then one hide.
        addDisposable(
            regularOrderInteractor.observeState().map { it.isInProgress }.distinctUntilChanged().skip(1)
                .subscribe { isInProgress -> if (isInProgress) viewState.showProgressDialog() else viewState.hideProgressDialog() }
        )
        // take(1) makes finish run at most once, even if more terminated states follow.
        addDisposable(
            regularOrderInteractor.observeState().filter { it.isOrderTerminated }.take(1).subscribe { viewState.finish() }
        )
    }

    override fun onDestroy() {
        regularOrderInteractor.unsubscribeOrders()
        super.onDestroy()
    }

    /**
     * The tariff script buttons are fetched again on every resume, so the menu can pick up buttons
     * that changed while the screen was paused.
     */
    fun onResume() {
        regularOrderInteractor.getTariffScriptButtons()
    }

    fun onPause() {
    }

    private fun render(state: RegularOrderState) {
        val settings = state.orderSettings.get()
        viewState.renderMessageNoAccessibleOrders(!state.order.isPresent)
        // With no order, only a reduced accent button, a hidden refuse button with zero times and
        // an empty menu are drawn, and the method returns before the remaining panels.
        val order = state.order.orElse(null) ?: run {
            viewState.renderAccentButton(RegularOrderAccentButtonItem(state.orderCategory, state.crewState, state.isCurrentOrderExist))
            viewState.renderRefuseButton(false, 0, 0)
            viewState.renderMenu(emptyList())
            return
        }
        viewState.renderTopPanel(
            RegularOrderTopPanelItem(
                state.orderCategory, order.status, order.isPreOrder, order.isSpecialEquipmentOrder, order.startAddressDate,
                state.getTime.orElse(null), state.waitTime.orElse(null), state.isPayWaiting
            )
        )
        viewState.renderInformationMessage(
            OrderInformationMessageItem(
                state.orderCategory, order.status, order.isPreOrder, order.isConfirmedInMyQueue, order.isConfirmedInMyPre,
                order.isCanGetOrder, settings.canConfirmMyPreOrders
            )
        )
        // Queueing is offered only when fast get-order is on and the queue is below its limit.
        // With a limit of 3, two queued orders allow it and three do not.
        viewState.renderAccentButton(
            RegularOrderAccentButtonItem(
                orderCategory = state.orderCategory,
                crewState = state.crewState,
                isCurrentOrderExist = state.isCurrentOrderExist,
                orderStatus = order.status,
                isPreOrder = order.isPreOrder,
                isConfirmed = order.isConfirmed,
                isCanGetOrder = order.isCanGetOrder,
                isInQueueEnabled = settings.isUseFastGetOrder && state.ordersInQueueCount < settings.enabledOrdersInQueueCount,
                isConfirmMyPreEnabled = settings.canConfirmMyPreOrders,
                isMoveToAddressEnabled = settings.isMoveToAddressEnabled,
                isAtPlaceEnabled = state.isAtPlaceEnabled,
                timeToStartAddress = order.timeToStartAddress,
                isOrderRequestedToAccept = regularOrderInteractor.isOrderRequestedToAccept(order.orderId),
                useAcceptDelayed = settings.isUseDelayedAccept,
                driverSentOrderAcceptRequest = order.driverSentOrderAcceptRequest
            )
        )
        val isWaitingAccept = state.orderCategory != OrderCategory.CategoryCurrent && settings.isUseDelayedAccept &&
            order.driverSentOrderAcceptRequest
        // This counts whole seconds since the first accept request, and integer division
        // truncates. For example, 12,500 ms gives 12.
        val acceptWaited = if (isWaitingAccept) {
            (regularOrderInteractor.currentTimeInMillis - state.firstRequestToAcceptTime) / 1000
        } else {
            0
        }
        viewState.renderRequestToAcceptWaiting(isWaitingAccept, settings.delayedAcceptTime.toLong(), acceptWaited)

        // An accepted current order may be refused for the server's seconds since its state began.
        val refuseDuration = state.durationEnableRefuseAfterAccept
        // The limit applies only at ACCEPTED or later in OrderStatus's ordering, and a duration of
        // 0 or less turns it off.
        val isRefuseTimed = state.orderCategory == OrderCategory.CategoryCurrent && order.status >= OrderStatus.ACCEPTED &&
            refuseDuration > 0
        val refuseTime = if (isRefuseTimed) {
            Duration.between(order.statusDate, epochMilliToLocalDateTime(regularOrderInteractor.currentTimeInMillis)).seconds
        } else {
            0
        }
        // With a 60-second limit, 45 elapsed seconds keep the button visible and 60 hide it. The
        // server settings for the category and status must also allow refusing.
        val isRefuseVisible = settings.isRefuseEnabled(state.orderCategory, order.status) && !isRefuseTimeOver && (!isRefuseTimed || refuseTime < refuseDuration)
        // The view gets the duration only when the limit applies; otherwise both values it gets
        // are 0.
        viewState.renderRefuseButton(isRefuseVisible, if (isRefuseTimed) refuseDuration else 0, refuseTime)
        // The menu gets the same visibility, so the refuse menu item matches the button.
        viewState.renderMenu(menuItems(state, isRefuseVisible))
    }

    private fun menuItems(state: RegularOrderState, isRefuseVisible: Boolean): List<OrderMenuItem> {
        if (state.orderCategory != OrderCategory.CategoryCurrent) return emptyList()
        // This expects both settings and order to be present, which render checks before it calls
        // here.
        val settings = state.orderSettings.get()
        val status = state.order.get().status
        val isWaiting = status == OrderStatus.AT_PLACE || status == OrderStatus.CLIENT_NOT_OUT
        val clientNotOut = state.clientNotOutSettings.orElse(null)
        // listOfNotNull keeps the fixed order navigator, call operator, alarm, client-not-out,
        // refuse, and drops each item whose condition fails. The tariff script buttons follow in
        // state order.
        return listOfNotNull(
            OrderMenuItem.Navigator.takeIf { state.navigatorSettings.map { it.isMapNavigatorEnabled }.orElse(false) },
            OrderMenuItem.CallOperator.takeIf { settings.operatorPhone.isNotEmpty() },
            OrderMenuItem.Alarm(regularOrderInteractor.getIsAlarmLongPress()).takeIf { state.isAlarmEnabled },
            OrderMenuItem.ClientNotOut.takeIf {
                // This needs the client-not-out settings to be loaded and to be both visible and
                // enabled, and the driver must be at the place or already in CLIENT_NOT_OUT.
                isWaiting && clientNotOut != null && clientNotOut.isClientNotOutVisible && clientNotOut.isClientNotOutEnabled
            },
            OrderMenuItem.RefuseOrder.takeIf { isRefuseVisible }
        ) + state.tariffScriptButtons.map { OrderMenuItem.TariffScriptButton(it.name, it.isLongClickable, it.action) }
    }

    fun onAcceptClick() {
        val settings = regularOrderInteractor.state.orderSettings.orElse(null)
        // When template minutes are on and some exist, the driver picks a minute first. Otherwise
        // the order is accepted with no minute.
        if (settings != null && settings.isUseTemplateMinutes && settings.templateMinutes.isNotEmpty()) {
            viewState.renderMinuteButtons(true, settings.templateMinutes)
        } else {
            accept(null)
        }
    }

    fun onAcceptByTime() = accept(null)

    fun onAcceptByMinuteClick(minute: Int) {
        // The minute buttons are hidden before accepting, whatever the outcome.
        viewState.renderMinuteButtons(false, emptyList())
        accept(minute)
    }

    /**
     * Both queue actions report a failure with the same in-queue message. The two get-order
     * actions below share the get-order message.
     */
    fun onInQueueClick() = run(regularOrderInteractor.setInQueueOrder()) { viewState.showMessageFailInQueueOrder(it) }

    fun onInQueueConfirmClick() = run(regularOrderInteractor.setInQueueOrderConfirm()) { viewState.showMessageFailInQueueOrder(it) }

    fun onGetOrderClick() = run(regularOrderInteractor.preOrder) { viewState.showMessageFailGetOrder(it) }

    fun onGetOrderConfirmClick() = run(regularOrderInteractor.preOrderConfirm) { viewState.showMessageFailGetOrder(it) }

    /**
     * For these three actions a failure is only logged, and the driver sees nothing.
     */
    fun onMoveToAddressClick() = run(regularOrderInteractor.setMoveToAddress()) {}

    fun onAtPlaceClick() = run(regularOrderInteractor.setAtPlaceOrder()) {}

    fun onClientInsideClick() = run(regularOrderInteractor.setClientInside()) {}

    fun onMenuItemClick(item: OrderMenuItem) {
        val state = regularOrderInteractor.state
        when (item) {
            OrderMenuItem.Navigator -> state.order.ifPresent { viewState.showNavigator(it.route) }
            OrderMenuItem.CallOperator -> state.orderSettings.ifPresent { viewState.showCallPhone(it.operatorPhone) }
            is OrderMenuItem.Alarm -> viewState.showAlarm()
            // The operator-notified message shows only after setClientNotOut completes; an error
            // is only logged.
            OrderMenuItem.ClientNotOut ->
                addDisposable(regularOrderInteractor.setClientNotOut().subscribe({ viewState.showMessageOperatorNotified() }, LogUtils::error))
            OrderMenuItem.RefuseOrder -> onRefuseClick()
            OrderMenuItem.Taximeter -> Unit
            is OrderMenuItem.TariffScriptButton -> item.action()
        }
    }

    fun onRefuseClick() {
        // When refuse reasons exist, the reason dialog opens; otherwise the plain confirmation
        // opens. An error only logs.
        addDisposable(regularOrderInteractor.isRefuseReasonsExist().subscribe({ isExist ->
            if (isExist) viewState.showRefuseReasonDialog() else viewState.showRefuseOrderDialog()
        }, LogUtils::error))
    }

    fun onRefuseTimeOver() {
        isRefuseTimeOver = true
        // The button and menu are hidden at once, without waiting for the next state emission.
        viewState.renderRefuseButton(false, 0, 0)
        viewState.renderMenu(menuItems(regularOrderInteractor.state, false))
    }

    fun onRefuseDialogResultOk() = refuse(regularOrderInteractor.setCancelOrder())

    fun onRefuseReasonDialogResult(refuseReasonId: Int, refuseReasonComment: String) =
        refuse(regularOrderInteractor.setCancelOrderByReason(refuseReasonId, refuseReasonComment))

    /**
     * A refused order that was not the current one ends the screen; the current one ends it when
     * it leaves the database.
     */
    private fun refuse(action: Completable) {
        addDisposable(action.subscribe({
            // The category is read when the cancel completes, not when it was requested.
            if (regularOrderInteractor.state.orderCategory != OrderCategory.CategoryCurrent) viewState.finish()
        }, LogUtils::error))
    }

    private fun accept(minute: Int?) =
        run(regularOrderInteractor.setAcceptOrder(minute)) { viewState.showMessageFailAcceptOrder(it) }

    private fun run(action: Completable, onFail: (String) -> Unit) {
        addDisposable(action.subscribe({}, { error ->
            LogUtils.error(error)
            // A null error message becomes an empty string for the view.
            onFail(error.message.orEmpty())
        }))
    }
}
