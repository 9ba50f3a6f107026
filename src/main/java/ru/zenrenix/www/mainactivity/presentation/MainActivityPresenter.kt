package ru.zenrenix.www.mainactivity.presentation

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.mainactivity.domain.MainActivityInteractor
import ru.zenrenix.www.mainactivity.domain.MainActivityState
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Keeps every input of the main screen subscribed and shows the screen its state asks for: the
 * current order, an auction offer, an order in the queue to confirm, a poll, the one-button gate
 * while the driver may not take orders, else the order lists. A screen is shown once, when the
 * choice changes.
 */
class MainActivityPresenter @Inject constructor(
    private val mainActivityInteractor: MainActivityInteractor
) : BasePresenter<MainActivityState, MainActivityView>(mainActivityInteractor) {

    private sealed class Screen {
        object NeedRestart : Screen()
        object Gate : Screen()
        object ShiftList : Screen()
        object OrderLists : Screen()
        object BorderOrder : Screen()
        object Bill : Screen()
        object Taximeter : Screen()
        data class CurrentOrder(val orderId: Int, val isCombineOrder: Boolean) : Screen()
        data class RegularOrder(val orderId: Int) : Screen()
        data class OrderInQueue(val orderId: Int, val isCombineOrder: Boolean) : Screen()
        data class AuctionOrder(val orderId: Int) : Screen()
        data class Poll(val pollId: Int, val pollTypeId: Int) : Screen()
    }

    /** What a notification's click asked for before the home screen was known. */
    private var askedScreen: (() -> Unit)? = null

    private var isHomeScreenKnown = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        mainActivityInteractor.run {
            listOf(
                observeCurrentOrder(),
                observeMyQueueOrders(),
                observeAuctionOrder(),
                observeAuctionOrderSendConfirm(),
                observeAuthorizationInfo(),
                observeAvailableCarsInfo(),
                observeCombineOrderPartsTerminated(),
                observeBlockInfo(),
                observeIsNetworkConnected(),
                observeTaximeterInfo(),
                observeCarAttributes(),
                observeConnectSettingsChanged(),
                observeHasLocationCoordinates(),
                observePollInfo(),
                observePhotoInspectionInfo(),
                observeShiftInfo(),
                observeShowShiftList(),
                observeOrderSettings()
            )
        }.forEach { addDisposable(it.subscribeLogged()) }

        addDisposable(
            mainActivityInteractor.observeState()
                .map { selectScreen(it) }
                .distinctUntilChanged()
                .subscribe { show(it) }
        )
        addDisposable(
            mainActivityInteractor.observeState()
                .filter { it.authorizationInfo.isPresent && it.shiftInfo.isPresent }
                .firstElement()
                .subscribe {
                    isHomeScreenKnown = true
                    askedScreen?.invoke()
                    askedScreen = null
                }
        )
    }

    /**
     * A notification's click asked for a screen: it opens over the home screen the driver's state
     * picks, so once his authorization and shift are known.
     */
    fun onScreenAsked(show: () -> Unit) {
        if (isHomeScreenKnown) show() else askedScreen = show
    }

    /**
     * The driver agreed to restart after the connection settings changed.
     */
    fun onNeedRestartDialogResult(result: MessageDialogResult) {
        if (result == MessageDialogResult.OK) {
            viewState.restartApplication()
        }
    }

    /** A notification's click, or the bar, asked for the messages; they open over the screen shown. */
    fun onCategoryMessagesAsked() = viewState.showCategoryMessages()

    /** The bar's items: each opens its screen over the one shown. */
    fun onMenuAsked() = viewState.showMenu()

    fun onFreeOrdersAsked() = viewState.showFreeOrderList()

    fun onFreePreOrdersAsked() = viewState.showFreePreOrderList()

    fun onMyQueueOrdersAsked() = viewState.showMyQueueOrderList()

    fun onMyPreOrdersAsked() = viewState.showMyPreOrderList()

    fun onParkingsAsked() = viewState.showParking()

    private fun selectScreen(state: MainActivityState): Screen {
        val currentOrder = state.currentOrder.orElse(null)
        val auctionOrder = state.auctionOrder.orElse(null)
        val orderInQueue = state.myQueueOrders.firstOrNull { !it.isConfirmed }
        val poll = state.pollInfo.orElse(null)
        val shiftInfo = state.shiftInfo.orElse(null)
        val isAuthorized = state.authorizationInfo.map { it.isAuthorized }.orElse(false)
        val isBlocked = state.blockInfo.map { it.isBlocked }.orElse(false)
        val isNeedPhotoInspection = state.photoInspectionInfo.map { it.isNeedPhotoInspection }.orElse(false)

        return when {
            state.isConnectedSettingChanged -> Screen.NeedRestart
            currentOrder != null -> when {
                currentOrder.isBorderOrder -> Screen.BorderOrder
                !currentOrder.isConfirmed -> Screen.RegularOrder(currentOrder.orderId)
                currentOrder.status == OrderStatus.CLIENT_INSIDE && !currentOrder.isCombineOrder ->
                    Screen.Taximeter
                currentOrder.status == OrderStatus.CALCULATED || state.combineOrderParts.isFinished -> Screen.Bill
                else -> Screen.CurrentOrder(currentOrder.orderId, currentOrder.isCombineOrder)
            }
            auctionOrder != null && !auctionOrder.orderAccepted -> Screen.AuctionOrder(auctionOrder.orderId)
            orderInQueue != null -> Screen.OrderInQueue(orderInQueue.orderId, orderInQueue.isCombineOrder)
            poll != null -> Screen.Poll(poll.pollId, poll.pollTypeId)
            !isAuthorized || isBlocked || shiftInfo?.isOnShift != true || isNeedPhotoInspection -> Screen.Gate
            shiftInfo.isShowShiftList -> Screen.ShiftList
            else -> Screen.OrderLists
        }
    }

    private fun show(screen: Screen) {
        when (screen) {
            Screen.NeedRestart -> viewState.showNeedRestart()
            Screen.Gate -> viewState.showOneButtonFragment(mainActivityInteractor.state.isStartShiftAfterLogon)
            Screen.ShiftList -> viewState.showShiftList()
            Screen.OrderLists -> {
                viewState.showFreeOrderList()
                // The auto-start after logon is over once the driver is on shift. The state this
                // changes comes after the list, so a screen asked for opens over it.
                mainActivityInteractor.clearAutoStartShift()
            }
            Screen.BorderOrder -> viewState.showBorderOrder()
            Screen.Bill -> viewState.showBill()
            Screen.Taximeter -> viewState.showRegularOrderTaximeter()
            is Screen.CurrentOrder -> viewState.showCurrentOrder(screen.orderId, screen.isCombineOrder)
            is Screen.RegularOrder -> viewState.showRegularOrder(screen.orderId)
            is Screen.OrderInQueue -> viewState.showOrderInQueue(screen.orderId, screen.isCombineOrder)
            is Screen.AuctionOrder -> viewState.showAuctionOrder(screen.orderId)
            is Screen.Poll -> viewState.showPoll(screen.pollId, screen.pollTypeId)
        }
    }

    private fun Completable.subscribeLogged() = subscribe({}, { LogUtils.error(it) })
}
