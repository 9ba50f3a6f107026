/*
 * Shows one list, filters or distributions, as single-choice rows of item names; the
 * ARGUMENT_ENTITY_TYPE argument picks which. renderList, called from the presenter, fills the
 * rows, and setState only shows or hides the add button. A tap hands the tapped item back to the
 * presenter, and the add button swaps this fragment for the edit screen of the same type. The
 * parcelable state carries no fields.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.databinding.FragmentOrderFiltersDistrsListsBinding
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation.OrderFiltersDistrsEditFragment
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.di.ARGUMENT_ENTITY_TYPE
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.domain.OrderFiltersDistrsState

/**
 * The order filters or the order distributions, one of them picked; a new one is made on the edit
 * screen while the server offers collections to make it from.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderFiltersDistrsListsFragment :
    Hilt_OrderFiltersDistrsListsFragment<FragmentOrderFiltersDistrsListsBinding, OrderFiltersDistrsState,
        OrderFiltersDistrsListsParcelableState, OrderFiltersDistrsListsPresenter>(),
    OrderFiltersDistrsListsView {

    /**
     * Last list given to renderList, kept so a tapped row position maps back to its item. The
     * adapter is built from this same list in the same order.
     */
    private var items: List<OrderFilterDistrListItem> = emptyList()

    override fun inflateBinding(container: ViewGroup?): FragmentOrderFiltersDistrsListsBinding =
        FragmentOrderFiltersDistrsListsBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Anything other than DISTRIB, including a missing argument, counts as filters, as in the
        // module's provider.
        val isDistribs = arguments?.getSerializable(ARGUMENT_ENTITY_TYPE) == DBOrderFilterDistrType.DISTRIB
        binding.textTitle.setText(if (isDistribs) R.string.order_distribs_title else R.string.order_filters_title)
        binding.listItems.choiceMode = ListView.CHOICE_MODE_SINGLE
        binding.listItems.setOnItemClickListener { _, _, position, _ -> presenter.onItemClick(items[position]) }
        binding.buttonAdd.setOnClickListener {
            val entityType = if (isDistribs) DBOrderFilterDistrType.DISTRIB else DBOrderFilterDistrType.FILTER
            // Replaces this fragment in its own container, since Fragment.id is that container's
            // id. The change goes on the back stack, so Back returns to this list.
            parentFragmentManager.beginTransaction()
                .replace(id, OrderFiltersDistrsEditFragment.newInstance(entityType))
                .addToBackStack(null)
                .commit()
        }
    }

    override fun setState(state: OrderFiltersDistrsState) {
        // Only the add button depends on the state; the title and the rows are set elsewhere.
        binding.buttonAdd.isVisible = state.actionBtnVisible
    }

    override fun renderList(items: List<OrderFilterDistrListItem>) {
        this.items = items
        binding.listItems.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, items.map { it.name })
        // Checks the first enabled item. indexOfFirst gives -1 when none is enabled, and then no
        // row is checked. Example: enabled flags false, true, true check row 1 only.
        items.indexOfFirst { it.enabled }.takeIf { it >= 0 }?.let { binding.listItems.setItemChecked(it, true) }
    }

    companion object {
        /**
         * Puts the type in the arguments, where both onViewCreated and the module's provider read
         * it.
         */
        fun newInstance(entityType: DBOrderFilterDistrType) =
            OrderFiltersDistrsListsFragment().apply { arguments = bundleOf(ARGUMENT_ENTITY_TYPE to entityType) }
    }
}

/**
 * The screen keeps nothing across its recreation: the lists come again from their sources.
 */
class OrderFiltersDistrsListsParcelableState : Parcelable {
    /**
     * Writes no fields, and createFromParcel reads none back, building a fresh empty instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderFiltersDistrsListsParcelableState> {
        override fun createFromParcel(parcel: Parcel) = OrderFiltersDistrsListsParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<OrderFiltersDistrsListsParcelableState>(size)
    }
}
