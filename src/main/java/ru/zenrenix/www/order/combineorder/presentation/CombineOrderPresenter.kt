package ru.zenrenix.www.order.combineorder.presentation

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.order.combineorder.domain.CombineOrderAddress
import ru.zenrenix.www.order.combineorder.domain.CombineOrderInteractor
import ru.zenrenix.www.order.combineorder.domain.CombineOrderState
import ru.zenrenix.www.order.core.domain.OrderAccessType
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.isOrderAccessGranted
import ru.zenrenix.www.order.core.domain.isRefuseEnabled
import ru.zenrenix.www.order.core.presentation.OrderPaymentItem

/**
 * Shows the parts of a combined order and takes the driver's steps on it: taking an order that is
 * not his current one, on my way, and on the current one's parts at place, client not out, client
 * inside, stop checked, finish; refusing it as the regular order is refused.
 */
class CombineOrderPresenter @Inject constructor(
    private val combineOrderInteractor: CombineOrderInteractor
) : BasePresenter<CombineOrderState, CombineOrderView>(combineOrderInteractor) {

    fun setArguments(orderId: Int, orderCategory: OrderCategory) = combineOrderInteractor.setArguments(orderId, orderCategory)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listOf(
            combineOrderInteractor.observeOrderSettings(),
            combineOrderInteractor.observeLocaleSettings(),
            combineOrderInteractor.observeCrewState(),
            combineOrderInteractor.observeIsCurrentOrderExist(),
            combineOrderInteractor.observeOrdersInQueueCount(),
            combineOrderInteractor.observeCombineOrder(),
            combineOrderInteractor.observeIsAtPlaceCalcEnabled()
        ).forEach { addDisposable(it.subscribeLogged()) }

        addDisposable(
            combineOrderInteractor.observeState()
                .map { it.toPartItems() }
                .distinctUntilChanged()
                .subscribe { viewState.renderParts(it) }
        )
        addDisposable(
            combineOrderInteractor.observeState().map { it.isRefuseVisible() }.distinctUntilChanged()
                .subscribe { viewState.renderRefuseButton(it) }
        )
        addDisposable(
            combineOrderInteractor.observeState()
                .filter { it.isOrderTerminated }
                .take(1)
                .subscribe { viewState.finish() }
        )
    }

    fun onPartSelected(index: Int) = combineOrderInteractor.updateCurrentPart(index)

    fun onPartActionClick(item: CombineOrderPartItem) {
        val partId = item.orderPart.remoteId
        val (action, fail) = when (item.action) {
            CombineOrderPartAction.AT_PLACE -> combineOrderInteractor.setOrderPartAtPlace(partId) to null
            CombineOrderPartAction.CLIENT_INSIDE -> combineOrderInteractor.setOrderPartClientInside(partId) to null
            CombineOrderPartAction.STOP_CHECKED -> combineOrderInteractor.setOrderPartStopChecked(partId) to null
            CombineOrderPartAction.FINISH -> combineOrderInteractor.setOrderPartFinish(partId) to null
            CombineOrderPartAction.MOVE_TO_ADDRESS -> combineOrderInteractor.setMoveToAddress() to null
            CombineOrderPartAction.ACCEPT -> combineOrderInteractor.setAcceptOrder() to CombineOrderMessageItem.ACCEPT_ORDER_FAIL
            CombineOrderPartAction.IN_QUEUE -> combineOrderInteractor.setInQueueOrder() to CombineOrderMessageItem.IN_QUEUE_ORDER_FAIL
            CombineOrderPartAction.IN_QUEUE_CONFIRM ->
                combineOrderInteractor.setInQueueOrderConfirm() to CombineOrderMessageItem.IN_QUEUE_ORDER_FAIL
            CombineOrderPartAction.GET_PRE_ORDER -> combineOrderInteractor.getPreOrder() to CombineOrderMessageItem.GET_ORDER_FAIL
            CombineOrderPartAction.GET_PRE_ORDER_CONFIRM -> combineOrderInteractor.getPreOrderConfirm() to CombineOrderMessageItem.GET_ORDER_FAIL
            null -> return
        }
        addDisposable(action.subscribe({}, { error ->
            LogUtils.error(error)
            fail?.let { viewState.showMessage(it) }
        }))
    }

    fun onClientNotOutClick(item: CombineOrderPartItem) {
        addDisposable(
            combineOrderInteractor.setOrderPartClientNotOut(item.orderPart.remoteId)
                .subscribe({ viewState.showMessage(CombineOrderMessageItem.OPERATOR_NOTIFIED) }, { LogUtils.error(it) })
        )
    }

    fun onRefuseClick() {
        addDisposable(combineOrderInteractor.isRefuseReasonsExist().subscribe({ isExist ->
            if (isExist) viewState.showRefuseReasonDialog() else viewState.showRefuseOrderDialog()
        }, LogUtils::error))
    }

    fun onRefuseDialogResultOk() = refuse(combineOrderInteractor.setCancelOrder())

    fun onRefuseReasonDialogResult(refuseReasonId: Int, refuseReasonComment: String) =
        refuse(combineOrderInteractor.setCancelOrderByReason(refuseReasonId, refuseReasonComment))

    /**
     * A refused order that was not the current one ends the screen; the current one ends it when
     * it leaves the database.
     */
    private fun refuse(action: Completable) {
        addDisposable(action.subscribe({
            if (combineOrderInteractor.state.orderCategory.orElse(null) != OrderCategory.CategoryCurrent) viewState.finish()
        }, LogUtils::error))
    }

    private fun Completable.subscribeLogged() = subscribe({}, { LogUtils.error(it) })
}

/**
 * Only the current order's parts take steps: at place while the part is not reached (where the
 * settings allow it), client inside once at place, each part's stops checked once the client is
 * inside, then the finish (where the settings allow it). Before them the order's own step, as the
 * regular order's slider offers it: on my way, or the taking of an order that is not the current
 * one. Each page shows the order's tariff and payment as the settings allow, and its attributes.
 */
internal fun CombineOrderState.toPartItems(): List<CombineOrderPartItem> {
    val isCurrent = orderCategory.map { it == OrderCategory.CategoryCurrent }.orElse(false)
    val parts = order.map { it.parts }.orElse(emptyList())
    val combineOrder = order.orElse(null)
    val settings = orderSettings.orElse(null)
    fun granted(type: OrderAccessType) = combineOrder != null && isOrderAccessGranted(type, combineOrder.orderAccessStatus)
    val orderAction = if (combineOrder == null || settings == null) null else CombineOrderAccentButtonItem(
        orderCategory = orderCategory.orElse(OrderCategory.CategoryCurrent),
        crewState = crewState,
        orderStatus = combineOrder.status,
        isConfirmed = combineOrder.isConfirmed,
        isCanGetOrder = combineOrder.isCanGetOrder,
        isInQueueEnabled = settings.isUseFastGetOrder && ordersInQueueCount < settings.enabledOrdersInQueueCount,
        isConfirmMyPreEnabled = settings.canConfirmMyPreOrders,
        isCurrentOrderExist = isCurrentOrderExist,
        isMoveToAddressEnabled = settings.isMoveToAddressEnabled,
        isOrderRequestedToAccept = ordersToAccept.any { it.first == combineOrder.remoteId },
        useAcceptDelayed = settings.isUseDelayedAccept,
        driverSentOrderAcceptRequest = combineOrder.driverSentOrderAcceptRequest
    ).toAction()
    val payment = if (combineOrder == null || settings == null) OrderPaymentItem() else OrderPaymentItem(
        isEnabled = true,
        tariff = if (granted(settings.tariffAccess)) combineOrder.tariff else "",
        isAccountPay = combineOrder.isUsedAccountPay,
        isAccountPayEnabled = granted(settings.accountPayAccess),
        isBonusPay = combineOrder.isUsedBonusPay,
        isBonusPayEnabled = granted(settings.bonusPayAccess),
        isBankCardPay = combineOrder.isUsedBankCardPay,
        isBankCardPayEnabled = granted(settings.bankCardPayAccess),
        isCashPay = combineOrder.isUsedCashPay,
        isQrCodePay = combineOrder.isUsedQrCodePay,
        sum = if (granted(settings.sumAccess)) combineOrder.sum else 0f,
        currency = localeSettings.map { it.currencyName }.orElse("")
    )
    return parts.mapIndexed { index, part ->
        val isStopsChecked = part.stopAddress.isEmpty() || part.remoteId in orderPartStopChecked
        val addresses = orderAddress.filter { it.orderPart?.remoteId == part.remoteId }.map { address ->
            when (address) {
                is CombineOrderAddress.StartAddress -> CombineOrderAddressItem.StartAddressItem(
                    address.address, address.orderPartNumber, address.orderPart,
                    isMoveToAddressEnabled = false,
                    isAtPlaceEnabled = isCurrent && part.status < OrderStatus.AT_PLACE && part.remoteId in orderPartAtPlaceEnabled
                )
                is CombineOrderAddress.StopAddress -> CombineOrderAddressItem.StopAddressItem(
                    address.address, address.orderPartNumber, address.orderPart,
                    isStopCheckedEnabled = isCurrent && part.status == OrderStatus.CLIENT_INSIDE && !isStopsChecked
                )
                is CombineOrderAddress.FinishAddress -> CombineOrderAddressItem.FinishAddressItem(
                    address.address, address.orderPartNumber, address.orderPart,
                    isFinishEnabled = isCurrent && part.status == OrderStatus.CLIENT_INSIDE && isStopsChecked &&
                        part.remoteId in orderPartFinishEnabled
                )
            }
        }
        val isWaitingClient = isCurrent && (part.status == OrderStatus.AT_PLACE || part.status == OrderStatus.CLIENT_NOT_OUT)
        val action = when {
            orderAction != null -> orderAction
            addresses.any { it is CombineOrderAddressItem.StartAddressItem && it.isAtPlaceEnabled } -> CombineOrderPartAction.AT_PLACE
            isWaitingClient -> CombineOrderPartAction.CLIENT_INSIDE
            addresses.any { it is CombineOrderAddressItem.StopAddressItem && it.isStopCheckedEnabled } -> CombineOrderPartAction.STOP_CHECKED
            addresses.any { it is CombineOrderAddressItem.FinishAddressItem && it.isFinishEnabled } -> CombineOrderPartAction.FINISH
            else -> null
        }
        CombineOrderPartItem(index + 1, part, addresses, action, isClientNotOutEnabled = isCurrent && part.status == OrderStatus.AT_PLACE,
            payment = payment, attributes = combineOrder?.attributes.orEmpty())
    }
}

/**
 * The order's own step, as the regular order's slider offers it: on my way on the current order
 * where the server asks for it; the queue's or pre-orders' confirmation; a free pre-order taken;
 * a busy driver's queue, else the order accepted by a free crew; none while a delayed accept waits.
 */
private fun CombineOrderAccentButtonItem.toAction(): CombineOrderPartAction? = when (orderCategory) {
    OrderCategory.CategoryCurrent ->
        CombineOrderPartAction.MOVE_TO_ADDRESS.takeIf { orderStatus == OrderStatus.ACCEPTED && isMoveToAddressEnabled }
    OrderCategory.CategoryMyQueue -> CombineOrderPartAction.IN_QUEUE_CONFIRM.takeIf { !isConfirmed }
    OrderCategory.CategoryFreePre -> CombineOrderPartAction.GET_PRE_ORDER.takeIf { isCanGetOrder }
    OrderCategory.CategoryMyPre -> CombineOrderPartAction.GET_PRE_ORDER_CONFIRM.takeIf { !isConfirmed && isConfirmMyPreEnabled }
    else -> if (isCurrentOrderExist || crewState == OrderCrewState.ON_ORDER) {
        CombineOrderPartAction.IN_QUEUE.takeIf { isInQueueEnabled }
    } else {
        CombineOrderPartAction.ACCEPT.takeIf { isCanGetOrder && crewState == OrderCrewState.FREE }
    }
}?.takeIf { orderCategory == OrderCategory.CategoryCurrent || !useAcceptDelayed || !(driverSentOrderAcceptRequest || isOrderRequestedToAccept) }

/** As the regular order's, once the order and the settings are known. */
private fun CombineOrderState.isRefuseVisible(): Boolean {
    val settings = orderSettings.orElse(null) ?: return false
    val status = order.orElse(null)?.status ?: return false
    return settings.isRefuseEnabled(orderCategory.orElse(null), status)
}
