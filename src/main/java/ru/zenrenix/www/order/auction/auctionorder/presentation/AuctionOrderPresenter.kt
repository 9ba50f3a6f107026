/*
 * Wires the auction model to its view. On first attach it subscribes the model's four feeding
 * streams, then splits the state stream into pieces and renders each piece only when it changes.
 * View events go straight to the model. Closing the order shows the waiting dialog if an offer was
 * sent, then leaves the screen.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderInteractor
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderState

class AuctionOrderPresenter @Inject constructor(
    private val auctionOrderInteractor: AuctionOrderInteractor
) : BasePresenter<AuctionOrderState, AuctionOrderView>(auctionOrderInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // These subscriptions are held in the presenter's disposables, and errors are only logged,
        // so a failing stream just stops feeding the state.
        listOf(
            auctionOrderInteractor.observeOrder(),
            auctionOrderInteractor.observeAuctionInfo(),
            auctionOrderInteractor.observeSettings(),
            auctionOrderInteractor.observeCurrentOrder()
        ).forEach { addDisposable(it.subscribeLogged()) }

        val states = auctionOrderInteractor.observeState()
        render(states.map { it.clientOrderCost }) { viewState.renderCost(it) }
        render(states.map { Pair(it.bufferOrderCost, it.bufferOrderCost == it.clientOrderCost) }) {
            viewState.renderConfirmButton(it.first, it.second)
        }
        render(states.map { with(it.auctionSettings) { Pair(minCost(it.clientOrderCost), maxCost(it.clientOrderCost)) } }) {
            viewState.renderSettingsLimit(it.first, it.second)
        }
        render(states.map { it.showCostLimitError }) { viewState.showCostLimitError(it) }
        render(states.map { it.isVisibleChangingCost }) { viewState.renderChangeCostVisibility(it) }
        render(states.map { it.status }) { viewState.showStatusMessage(it) }
        render(states.map { Pair(!it.canGetOrder || it.hasCurrentOrder, it.hasCurrentOrder) }) {
            viewState.renderInfoMessage(it.first, it.second)
        }
        // Once isCostChanged is set, each new client cost shows one toast, and
        // distinctUntilChanged on the cost keeps a repeated state from showing it twice.
        render(states.filter { it.isCostChanged }.map { it.clientOrderCost }) { viewState.showOrderCostChanged() }
        render(states.map { it.closeOrder }) { isClosed ->
            if (isClosed) {
                // The current state is read here, so it holds the confirm cost and dialog flag
                // that the same update set along with closeOrder.
                val state = auctionOrderInteractor.state
                if (state.autoShowWaitingStatusDialog) {
                    viewState.showWaitingStatusDialog(state.remoteOrderId, state.confirmOrderCost)
                }
                viewState.closeOrder()
            }
        }
    }

    fun onCostChanged(cost: Float) = auctionOrderInteractor.changeCost(cost)

    fun onConfirmOrder() = auctionOrderInteractor.confirmOrder()

    fun onRefuseOrder() = auctionOrderInteractor.refuseOrder()

    /**
     * distinctUntilChanged makes each view call fire only when its mapped piece changes, not on
     * every new state.
     */
    private fun <T : Any> render(values: Observable<T>, action: (T) -> Unit) {
        addDisposable(values.distinctUntilChanged().subscribe(action, LogUtils::error))
    }

    private fun Completable.subscribeLogged() = subscribe({}, { LogUtils.error(it) })
}
