/*
 * Shows one order list as a RecyclerView of cards and hands every card tap and dialog answer to
 * OrderListPresenter, which answers through the OrderListView methods below. Cards come from four
 * view holder creators wired to presenter method references. Confirmation dialogs open through
 * mainActivityRouter with a request code and the order id as text data. Their answers come back as
 * fragment results on the parent fragment manager under the same request code. The presenter also
 * drives navigation to order screens, the progress dialog and the failure toasts.
 */
package ru.zenrenix.www.order.orderlist.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.dialog.ProgressDialogFragment
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.core.presentation.utils.unsafeLazy
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.FragmentOrderListBinding
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListState
import ru.zenrenix.www.order.orderlist.presentation.adapter.AuctionOrderViewHolderCreator
import ru.zenrenix.www.order.orderlist.presentation.adapter.CombineOrderViewHolderCreator
import ru.zenrenix.www.order.orderlist.presentation.adapter.RegularOrderViewHolderCreator
import ru.zenrenix.www.order.orderlist.presentation.adapter.SpecialEquipmentOrderViewHolderCreator

/**
 * The orders of one list (free, free pre-orders, my queue, my pre-orders or a parking) as cards.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderListFragment :
    Hilt_OrderListFragment<FragmentOrderListBinding, OrderListState, OrderListParcelableState, OrderListPresenter>(),
    OrderListView {

    /**
     * Each request code pairs one confirmation dialog with its result listener in onViewCreated,
     * so showOrderDialog and the listener must use the same string or the answer is lost.
     */
    companion object {
        /**
         * Key under which newInstance stores the OrderCategoryParcelable in the fragment's
         * arguments.
         */
        const val ARGUMENT_ORDER_CATEGORY = "ARGUMENT_ORDER_CATEGORY"
        private const val DIALOG_ACCEPT_ORDER = "DIALOG_ACCEPT_ORDER"
        private const val DIALOG_IN_QUEUE_ORDER = "DIALOG_IN_QUEUE_ORDER"
        private const val DIALOG_IN_QUEUE_ORDER_CONFIRM = "DIALOG_IN_QUEUE_ORDER_CONFIRM"
        private const val DIALOG_GET_ORDER = "DIALOG_GET_ORDER"
        private const val DIALOG_GET_ORDER_CONFIRM = "DIALOG_GET_ORDER_CONFIRM"

        /**
         * The category goes into the arguments rather than a constructor parameter because
         * arguments survive the fragment being recreated by the system.
         */
        fun newInstance(orderCategory: OrderCategoryParcelable) = OrderListFragment().apply {
            arguments = bundleOf(ARGUMENT_ORDER_CATEGORY to orderCategory)
        }
    }

    /**
     * Built on first access in onViewCreated and kept for the fragment's life, so a recreated view
     * gets the same adapter and registered creators.
     */
    private val adapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            // Regular and combined cards get every action callback, each taking the card id and
            // whether a double confirmation is asked for. Auction and special equipment cards only
            // open the order on tap.
            registerViewHolderCreators(
                RegularOrderViewHolderCreator(
                    presenter::onItemClick,
                    presenter::onAcceptOrderClick,
                    presenter::onAcceptOrderByTimeClick,
                    presenter::onInQueueOrderClick,
                    presenter::onInQueueConfirmClick,
                    presenter::onGetOrderClick,
                    presenter::onGetOrderConfirmClick
                ),
                CombineOrderViewHolderCreator(
                    presenter::onItemClick,
                    presenter::onAcceptOrderClick,
                    presenter::onAcceptOrderByTimeClick,
                    presenter::onInQueueOrderClick,
                    presenter::onInQueueConfirmClick,
                    presenter::onGetOrderClick,
                    presenter::onGetOrderConfirmClick
                ),
                AuctionOrderViewHolderCreator(presenter::onItemClick),
                SpecialEquipmentOrderViewHolderCreator(presenter::onItemClick)
            )
        }
    }

    /**
     * The root is not attached here because the fragment manager adds the returned view itself.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentOrderListBinding =
        FragmentOrderListBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // There is one listener per request code, bound to viewLifecycleOwner, so it is removed
        // with the view and registered again when the view is recreated. The order id comes back
        // as the text written by showOrderDialog.
        listOf(
            DIALOG_ACCEPT_ORDER to presenter::onAcceptOrderDialogResultOk,
            DIALOG_IN_QUEUE_ORDER to presenter::onInQueueOrderDialogResultOk,
            DIALOG_IN_QUEUE_ORDER_CONFIRM to presenter::onInQueueOrderConfirmDialogResultOk,
            DIALOG_GET_ORDER to presenter::onGetOrderDialogResultOk,
            DIALOG_GET_ORDER_CONFIRM to presenter::onGetOrderConfirmDialogResultOk
        ).forEach { (requestCode, onOk) ->
            parentFragmentManager.setFragmentResultListener(requestCode, viewLifecycleOwner) { _, result ->
                val orderId = result.getString(MessageDialogFragment.MESSAGE_DIALOG_DATA)?.toIntOrNull()
                // A missing or non-numeric id, or any result other than OK, is ignored, so "No"
                // only closes the dialog. Example: DIALOG_GET_ORDER with data "1234" and OK calls
                // onGetOrderDialogResultOk(1234), while data "12a" parses to null and nothing
                // happens.
                if (result.getSerializable(MessageDialogFragment.MESSAGE_DIALOG_RESULT) == MessageDialogResult.OK && orderId != null) {
                    onOk(orderId)
                }
            }
        }
    }

    /**
     * The empty-list text is set from the same list given to the adapter, so the text and the
     * cards agree on an empty list.
     */
    override fun renderList(list: List<BaseListItem>) {
        binding.textViewNoOrders.isVisible = list.isEmpty()
        adapter.submitList(list)
    }

    /**
     * The dialog is added to the parent fragment manager, which is where hideProgressDialog looks
     * for it. timeOut is passed through to the router.
     */
    override fun showProgressDialog(timeOut: Int) {
        router.showProgressDialog(parentFragmentManager, null, timeOut, false)
    }

    /**
     * The dialog is looked up by its class's simple name as the tag. If none is shown, or the tag
     * holds another fragment, the as? cast gives null and nothing happens.
     */
    override fun hideProgressDialog() {
        (parentFragmentManager.findFragmentByTag(ProgressDialogFragment::class.simpleName) as? ProgressDialogFragment)?.dismiss()
    }

    /**
     * Each show…Dialog method differs only in request code and text; both confirm dialogs share
     * msg_confirm_order.
     */
    override fun showAcceptOrderDialog(orderId: Int) = showOrderDialog(DIALOG_ACCEPT_ORDER, R.string.msg_accept_order, orderId)

    override fun showInQueueOrderDialog(orderId: Int) = showOrderDialog(DIALOG_IN_QUEUE_ORDER, R.string.msg_in_queue_order, orderId)

    override fun showInQueueOrderConfirmDialog(orderId: Int) =
        showOrderDialog(DIALOG_IN_QUEUE_ORDER_CONFIRM, R.string.msg_confirm_order, orderId)

    override fun showGetOrderDialog(orderId: Int) = showOrderDialog(DIALOG_GET_ORDER, R.string.msg_get_order, orderId)

    override fun showGetOrderConfirmDialog(orderId: Int) =
        showOrderDialog(DIALOG_GET_ORDER_CONFIRM, R.string.msg_confirm_order, orderId)

    /**
     * An order that is already the current one opens in the current category, whichever list it
     * was tapped in.
     */
    override fun showCurrentOrder(orderId: Int, isCombineOrder: Boolean) {
        if (isCombineOrder) {
            mainActivityRouter.showCombineOrder(orderId, OrderCategoryParcelable.CategoryCurrentParcelable)
        } else {
            mainActivityRouter.showRegularOrder(orderId, OrderCategoryParcelable.CategoryCurrentParcelable)
        }
    }

    /**
     * The list category is converted to its parcelable form for the order screens. Auction orders
     * use a separate conversion and also receive the parking id.
     */
    override fun showRegularOrder(orderId: Int, orderCategory: OrderListCategory) {
        mainActivityRouter.showRegularOrder(orderId, orderCategory.toOrderCategoryParcelable())
    }

    override fun showCombineOrder(orderId: Int, orderCategory: OrderListCategory) {
        mainActivityRouter.showCombineOrder(orderId, orderCategory.toOrderCategoryParcelable())
    }

    override fun showAuctionOrder(orderId: Int, orderCategory: OrderListCategory, parkingId: Int) {
        mainActivityRouter.showAuctionOrder(orderId, orderCategory.toAuctionOrderCategoryParcelable(), parkingId)
    }

    override fun showNavigator(route: List<RoutePoint>) {}

    /**
     * Failure toasts show the title from the string resource, followed by the server message when
     * there is one.
     */
    override fun showMessageFailAcceptOrder(message: String) = showFail(R.string.fail_accept_order, message)

    override fun showMessageFailGetOrder(message: String) = showFail(R.string.fail_get_order, message)

    override fun showMessageFailInQueueOrder(message: String) = showFail(R.string.fail_in_queue_order, message)

    override fun showMessageNoPermissionsToOrderDetail() {
        Toast.makeText(requireContext(), R.string.no_permissions_to_order_detail, Toast.LENGTH_SHORT).show()
    }

    /**
     * The order id travels through the dialog as text and is parsed back in the result listener
     * set up in onViewCreated.
     */
    private fun showOrderDialog(requestCode: String, text: Int, orderId: Int) {
        mainActivityRouter.showOrderMessageDialog(
            requestCode = requestCode,
            title = getString(text),
            positiveButtonText = getString(R.string.s_yes),
            negativeButtonText = getString(R.string.s_no),
            data = orderId.toString()
        )
    }

    /**
     * Example: title T with message "" shows just T, and with message "busy" shows "T: busy".
     */
    private fun showFail(title: Int, message: String) {
        Toast.makeText(requireContext(), getString(title) + if (message.isEmpty()) "" else ": $message", Toast.LENGTH_SHORT).show()
    }
}
