package ru.zenrenix.www.order.combineorder.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.combineorder.domain.CombineOrderState
import ru.zenrenix.www.order.core.presentation.toOrderCategory
import ru.zenrenix.www.order.databinding.FragmentCombineOrderBinding
import ru.zenrenix.www.order.refusereason.presentation.RefuseReasonDialogFragment

/**
 * A combined order: a tab and a page (CombineOrderMainFragment) for each of its parts, and the
 * refuse button with the regular order's dialogs.
 */
@AndroidEntryPoint(BaseFragment::class)
class CombineOrderFragment :
    Hilt_CombineOrderFragment<FragmentCombineOrderBinding, CombineOrderState, CombineOrderParcelableState, CombineOrderPresenter>(),
    CombineOrderView {

    companion object {
        const val ARGUMENT_ORDER_ID = "ARGUMENT_ORDER_ID"
        const val ARGUMENT_ORDER_CATEGORY = "ARGUMENT_ORDER_CATEGORY"

        fun newInstance(orderId: Int, orderCategory: OrderCategoryParcelable) = CombineOrderFragment().apply {
            arguments = bundleOf(ARGUMENT_ORDER_ID to orderId, ARGUMENT_ORDER_CATEGORY to orderCategory)
        }
    }

    /** The parts as last rendered; a page reads its own when it is created. */
    var partItems: List<CombineOrderPartItem> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        presenter.setArguments(
            arguments.getInt(ARGUMENT_ORDER_ID),
            (arguments.getParcelable<OrderCategoryParcelable>(ARGUMENT_ORDER_CATEGORY)
                ?: OrderCategoryParcelable.CategoryCurrentParcelable).toOrderCategory()
        )
        setFragmentResultListener("DIALOG_REFUSE_ORDER_REQUEST_CODE") { _, result ->
            if (result["MESSAGE_DIALOG_RESULT"] == MessageDialogResult.OK) presenter.onRefuseDialogResultOk()
        }
        setFragmentResultListener("DIALOG_REFUSE_REASON_REQUEST_CODE") { _, result ->
            presenter.onRefuseReasonDialogResult(result.getInt("DIALOG_RESULT_REFUSE_REASON_ID"),
                result.getString("DIALOG_RESULT_REFUSE_REASON_COMMENT").orEmpty())
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentCombineOrderBinding =
        FragmentCombineOrderBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { mainActivityRouter.back() }
        binding.buttonRefuse.setTitle(getString(R.string.refuse))
        binding.buttonRefuse.setOnClickListener { presenter.onRefuseClick() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = partItems.size
            override fun createFragment(position: Int): Fragment = CombineOrderMainFragment.newInstance(position)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.tabButtons.selectTab(position)
                presenter.onPartSelected(position)
            }
        })
        binding.tabButtons.setListener { binding.viewPager.currentItem = it }
    }

    override fun renderParts(items: List<CombineOrderPartItem>) {
        val isCountChanged = items.size != partItems.size
        partItems = items
        binding.orderTopPanel.textView.text = getString(R.string.combine_order_parts, items.size)
        binding.tabButtons.setItems(items.map { getString(R.string.combine_order_part, it.orderPartNumber) })
        binding.tabButtons.selectTab(binding.viewPager.currentItem)
        if (isCountChanged) {
            binding.viewPager.adapter?.notifyDataSetChanged()
        }
        childFragmentManager.fragments.filterIsInstance<CombineOrderMainFragment>().forEach { it.render() }
    }

    override fun renderRefuseButton(isVisible: Boolean) {
        binding.buttonRefuse.isVisible = isVisible
    }

    override fun showRefuseOrderDialog() = mainActivityRouter.showOrderMessageDialog(
        requestCode = "DIALOG_REFUSE_ORDER_REQUEST_CODE",
        title = getString(R.string.refuse),
        text = getString(R.string.msg_refuse_order),
        positiveButtonText = getString(R.string.s_yes),
        negativeButtonText = getString(R.string.s_no)
    )

    override fun showRefuseReasonDialog() = RefuseReasonDialogFragment.newInstance("DIALOG_REFUSE_REASON_REQUEST_CODE")
        .show(parentFragmentManager, RefuseReasonDialogFragment::class.simpleName)

    override fun showMessage(messageItem: CombineOrderMessageItem) {
        val text = when (messageItem) {
            CombineOrderMessageItem.ACCEPT_ORDER_FAIL -> R.string.fail_accept_order
            CombineOrderMessageItem.IN_QUEUE_ORDER_FAIL -> R.string.fail_in_queue_order
            CombineOrderMessageItem.GET_ORDER_FAIL -> R.string.fail_get_order
            CombineOrderMessageItem.OPERATOR_NOTIFIED -> R.string.operator_notified
            CombineOrderMessageItem.COMBINE_ORDER_HAS_FINISHED_AUTOMATICALLY -> R.string.combine_order_has_finished_automatically
        }
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun finish() {
        mainActivityRouter.back()
    }
}
