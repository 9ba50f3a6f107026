/*
 * Declares the calls a presenter makes on the auction order screen, on top of the state setter
 * inherited from BaseView.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderState

interface AuctionOrderView : BaseView<AuctionOrderState> {

    /**
     * AddToEndSingle keeps only the latest call of each such method for replay to a reattached
     * view, so these methods describe lasting screen content.
     */
    @AddToEndSingle
    fun renderCost(cost: Float)

    @AddToEndSingle
    fun renderConfirmButton(cost: Float, isCostMatches: Boolean)

    @AddToEndSingle
    fun renderRefuseTimeout(timeout: Long)

    @AddToEndSingle
    fun showStatusMessage(status: AuctionOrderStatus)

    @AddToEndSingle
    fun renderCancelRefuse()

    @AddToEndSingle
    fun renderChangeCostVisibility(isVisible: Boolean)

    @AddToEndSingle
    fun renderInfoMessage(isVisible: Boolean, isOnOrder: Boolean)

    @AddToEndSingle
    fun renderSettingsLimit(minValue: Float, maxValue: Float)

    @AddToEndSingle
    fun showCostLimitError(showError: Boolean)

    /**
     * OneExecution calls are delivered to a view once and then dropped, which suits dialogs,
     * toasts and closing the screen.
     */
    @OneExecution
    fun showWaitingStatusDialog(orderId: Int, confirmCost: Float)

    @OneExecution
    fun closeOrder()

    @OneExecution
    fun showToastAssignedOrder()

    @OneExecution
    fun showOrderCostChanged()

    @OneExecution
    fun showToastDisposedOrder()
}
