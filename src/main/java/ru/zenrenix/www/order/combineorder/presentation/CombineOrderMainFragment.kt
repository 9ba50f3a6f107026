/*
 * Fills one part page from the parent CombineOrderFragment's partItems, picking the item by the
 * index that newInstance stores in the arguments. onViewCreated calls render once the binding
 * exists. render is public, so it can be called again to refresh the page, and it returns early
 * while there is no view or no item at that index. A client-not-out button click or a slide on the
 * action slider is passed to the parent's presenter with the item that was rendered.
 */
package ru.zenrenix.www.order.combineorder.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.presentation.renderOrderAttributeItems
import ru.zenrenix.www.order.core.presentation.renderOrderPaymentItem
import ru.zenrenix.www.order.databinding.FragmentCombineOrderMainBinding
import ru.zenrenix.www.order.databinding.OrderAttributesBinding
import ru.zenrenix.www.order.orderlist.presentation.adapter.renderOrderListAddress

private const val DATE_FORMAT = "HH:mm dd.MM.yy"

/**
 * The page of one part of a combined order (CombineOrderFragment): its number, the order's tariff,
 * payment and attributes, the part's addresses and the step the driver may take; client not out
 * while he waits at the start address.
 */
class CombineOrderMainFragment : Fragment() {

    companion object {
        private const val ARGUMENT_PART_INDEX = "ARGUMENT_PART_INDEX"

        /**
         * The index is kept in the arguments bundle so it survives when the framework recreates
         * the fragment.
         */
        fun newInstance(index: Int) = CombineOrderMainFragment().apply { arguments = bundleOf(ARGUMENT_PART_INDEX to index) }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; render relies on this to skip work
     * when there is no view.
     */
    private var binding: FragmentCombineOrderMainBinding? = null

    /**
     * The cast runs on each access, so this fragment must be a child of CombineOrderFragment or it
     * throws.
     */
    private val orderFragment: CombineOrderFragment
        get() = requireParentFragment() as CombineOrderFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCombineOrderMainBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not retained while the fragment object lives
        // on.
        binding = null
        super.onDestroyView()
    }

    fun render() {
        val binding = binding ?: return
        // An index past the end of partItems, for example 3 when only three parts exist, yields
        // null and leaves the page as last drawn.
        val item = orderFragment.partItems.getOrNull(requireArguments().getInt(ARGUMENT_PART_INDEX)) ?: return
        val part = item.orderPart
        binding.orderId.textOrderId.text = getString(R.string.combine_order_part_id, item.orderPartNumber, part.remoteId)
        renderOrderPaymentItem(binding.orderPayment, item.payment)
        OrderAttributesBinding.bind(binding.root.findViewById(R.id.layout_attributes)).renderOrderAttributeItems(item.attributes, 0, false) {}
        // Passes only the count of stop addresses, not the list itself.
        renderOrderListAddress(true, binding.addressView, part.startAddress, part.stopAddress.size, part.finishAddress)
        binding.orderMenu.layoutMenu.apply {
            // Cleared first because render can run several times and would otherwise stack
            // duplicate buttons.
            removeAllViews()
            if (item.isClientNotOutEnabled) {
                addView(Button(context).apply {
                    setText(R.string.client_not_out)
                    setOnClickListener { orderFragment.presenter.onClientNotOutClick(item) }
                })
            }
            // The menu hides itself when no button was added.
            isVisible = childCount > 0
        }
        // With no action the slider is hidden, though its text still falls to the finish label
        // below.
        binding.layoutButtonSlider.isVisible = item.action != null
        binding.buttonSlider.apply {
            // The when must cover every CombineOrderPartAction value plus null, so a new enum
            // value fails compilation here until it gets a label.
            text = getString(when (item.action) {
                CombineOrderPartAction.AT_PLACE -> R.string.at_place
                CombineOrderPartAction.CLIENT_INSIDE -> R.string.client_inside
                CombineOrderPartAction.STOP_CHECKED -> R.string.stop_checked
                CombineOrderPartAction.FINISH, null -> R.string.finish_order_part
                CombineOrderPartAction.MOVE_TO_ADDRESS -> R.string.btn_moving_to_source_address
                CombineOrderPartAction.ACCEPT -> R.string.accept_order
                // Both queue actions share one label.
                CombineOrderPartAction.IN_QUEUE, CombineOrderPartAction.IN_QUEUE_CONFIRM -> R.string.into_queue
                CombineOrderPartAction.GET_PRE_ORDER -> R.string.accept_pre_order
                CombineOrderPartAction.GET_PRE_ORDER_CONFIRM -> R.string.s_confirm_order
            })
            // The listener holds this render's item, and each later render replaces it with the
            // current one.
            setOnSlideListener { orderFragment.presenter.onPartActionClick(item) }
        }
    }
}
