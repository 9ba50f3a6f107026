/*
 * The fragment sends cost edits, the slide to confirm and the refuse tap to the presenter, and the
 * presenter calls its render methods back with separate pieces of the auction state. setState
 * itself only sets the title from the order's addresses. Every cost is shown through formatCost,
 * and the cost field's listener parses that format back.
 */
package ru.zenrenix.www.order.auction.auctionorder.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.data.network.auction.AuctionOrderStatus
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.auction.auctionorder.domain.AuctionOrderState
import ru.zenrenix.www.order.databinding.ActivityAuctionOrderBinding

/**
 * An auction order offered to the driver: the client's cost, the driver's own cost within the
 * auction's limits, the offer (slide to confirm) or the refusal.
 */
@AndroidEntryPoint(BaseFragment::class)
class AuctionOrderFragment :
    Hilt_AuctionOrderFragment<ActivityAuctionOrderBinding, AuctionOrderState, AuctionOrderParcelableState, AuctionOrderPresenter>(),
    AuctionOrderView {

    companion object {
        const val ARGUMENT_ORDER_ID = "ARGUMENT_ORDER_ID"
        const val ARGUMENT_PARKING_ID = "ARGUMENT_PARKING_ID"
        const val ARGUMENT_ORDER_CATEGORY = "ARGUMENT_ORDER_CATEGORY"
    }

    override fun inflateBinding(container: ViewGroup?) =
        ActivityAuctionOrderBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only edits made while the field has focus reach the presenter, so text that renderCost
        // sets while the field is unfocused is not taken as the driver's own cost.
        binding.orderChangeCost.editCost.doAfterTextChanged { text ->
            if (binding.orderChangeCost.editCost.hasFocus()) {
                // A comma is read as a decimal point, and unparsable or empty text becomes 0; e.g.
                // "12,5" gives 12.5. The model checks the result against the limits like any other
                // cost.
                presenter.onCostChanged(text.toString().replace(',', '.').toFloatOrNull() ?: 0f)
            }
        }
        binding.buttonConfirmOrder.setOnSlideListener { presenter.onConfirmOrder() }
        binding.buttonRefuse.setOnClickListener { presenter.onRefuseOrder() }
    }

    override fun setState(state: AuctionOrderState) {
        val info = state.orderInfo
        // Without a start address the generic auction title is shown; otherwise each address shows
        // only its part after the last '/', e.g. "City/Main st 1" gives "Main st 1".
        binding.textAuctionTitle.text = if (info.startAddress.isEmpty()) getString(R.string.auction)
        else getString(R.string.auction_order_title, info.startAddress.substringAfterLast('/'), info.finishAddress.substringAfterLast('/'))
    }

    override fun renderCost(cost: Float) {
        binding.orderChangeCost.editCost.setText(formatCost(cost))
    }

    /**
     * isCostMatches picks the accept wording when the driver's cost equals the client's cost, and
     * the offer wording otherwise.
     */
    override fun renderConfirmButton(cost: Float, isCostMatches: Boolean) {
        binding.buttonConfirmOrder.text = getString(
            if (isCostMatches) R.string.auction_accept_for else R.string.auction_offer_for, formatCost(cost)
        )
    }

    override fun renderRefuseTimeout(timeout: Long) {
        // Starts the refuse button's countdown from timeout; the completion callback does nothing.
        binding.buttonRefuse.startTimeOut(timeout, 0) {}
    }

    override fun showStatusMessage(status: AuctionOrderStatus) {
        // The server's trading states are not told apart yet: every code is UNKNOWN, which shows nothing.
    }

    override fun renderCancelRefuse() {
        binding.buttonRefuse.cancelTimeOut()
    }

    override fun renderChangeCostVisibility(isVisible: Boolean) {
        binding.orderChangeCost.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The message text tells which reason applies: the driver is already on an order, or otherwise
     * may not take this one.
     */
    override fun renderInfoMessage(isVisible: Boolean, isOnOrder: Boolean) {
        binding.orderInformationMessage.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.orderInformationMessage.textView.setText(
            if (isOnOrder) R.string.auction_on_order else R.string.order_crew_cant_get_order
        )
    }

    override fun renderSettingsLimit(minValue: Float, maxValue: Float) {
        binding.orderChangeCost.textCostLimit.text = getString(R.string.auction_cost_limit, formatCost(minValue), formatCost(maxValue))
    }

    /**
     * A cost outside the limits colours the limit text red and disables the slide to confirm, so
     * such a cost can't be offered from here; the model's confirmOrder checks the same flag again.
     */
    override fun showCostLimitError(showError: Boolean) {
        binding.orderChangeCost.textCostLimit.setTextColor(
            resources.getColor(if (showError) R.color.Red_0 else R.color.uikit_text, null)
        )
        binding.buttonConfirmOrder.isEnabled = !showError
    }

    /**
     * orderId is not used; the dialog is keyed by its request code and shows the cost that was
     * sent.
     */
    override fun showWaitingStatusDialog(orderId: Int, confirmCost: Float) {
        mainActivityRouter.showMessageDialog(
            requestCode = "AUCTION_WAITING_STATUS_DIALOG",
            title = getString(R.string.auction_offer_sent),
            text = getString(R.string.auction_waiting_client, formatCost(confirmCost)),
            positiveButtonText = getString(R.string.s_ok)
        )
    }

    override fun closeOrder() {
        mainActivityRouter.back()
    }

    override fun showToastAssignedOrder() {
        Toast.makeText(requireContext(), R.string.auction_order_assigned, Toast.LENGTH_SHORT).show()
    }

    override fun showOrderCostChanged() {
        Toast.makeText(requireContext(), R.string.auction_cost_changed, Toast.LENGTH_SHORT).show()
    }

    override fun showToastDisposedOrder() {
        Toast.makeText(requireContext(), R.string.auction_order_disposed, Toast.LENGTH_SHORT).show()
    }

    /**
     * A whole cost drops its fraction, and any other cost keeps two decimals, e.g. 150.0 shows
     * "150" and 150.5 shows "150.50". String.format uses the default locale, so the decimal mark
     * may be a comma, which the text listener reads back as a point.
     */
    private fun formatCost(cost: Float): String =
        if (cost % 1f == 0f) cost.toInt().toString() else String.format("%.2f", cost)
}
