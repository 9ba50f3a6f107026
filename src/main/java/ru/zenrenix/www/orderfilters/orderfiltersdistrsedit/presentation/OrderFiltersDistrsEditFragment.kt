/*
 * Lists the rules being edited as one text line each, and passes taps on a rule and on save to the
 * presenter. It opens a single- or multiple-choice dialog for a rule's values. The state given to
 * setState is cached, and rendering reads the entity type and the edited rule from it. The
 * parcelable state beside the fragment writes nothing and restores an empty instance.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionViewTypeEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.databinding.FragmentOrderFiltersDistrsEditBinding
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditState
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.di.ARGUMENT_ENTITY_TYPE

/**
 * A new filter or distribution: its rules, each switched on or given its values, then saved.
 */
@AndroidEntryPoint(BaseFragment::class)
class OrderFiltersDistrsEditFragment :
    Hilt_OrderFiltersDistrsEditFragment<FragmentOrderFiltersDistrsEditBinding, OrderFiltersDistrsEditState,
        OrderFiltersDistrsEditParcelableState, OrderFiltersDistrsEditPresenter>(),
    OrderFiltersDistrsEditView {

    /**
     * This is null until setState first runs. In that case rendering falls back to filter type
     * names, and the values dialog to multiple choice.
     */
    private var state: OrderFiltersDistrsEditState? = null

    override fun inflateBinding(container: ViewGroup?): FragmentOrderFiltersDistrsEditBinding =
        FragmentOrderFiltersDistrsEditBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the entity type in the arguments that newInstance set.
        val isDistribs = arguments?.getSerializable(ARGUMENT_ENTITY_TYPE) == DBOrderFilterDistrType.DISTRIB
        binding.textTitle.setText(if (isDistribs) R.string.order_distribs_title else R.string.order_filters_title)
        // The adapter is built one line per rule, so the tapped position is also the rule's index
        // in the state's contents.
        binding.listContent.setOnItemClickListener { _, _, position, _ -> presenter.onContentItemClick(position) }
        binding.buttonSave.setOnClickListener { presenter.onSaveClick() }
    }

    override fun setState(state: OrderFiltersDistrsEditState) {
        this.state = state
    }

    override fun renderFilterContent(list: List<OrderFilterDistrContentItemResponse>) {
        val types = resources.getStringArray(
            if (state?.entityType == DBOrderFilterDistrType.DISTRIB) R.array.order_distrib_types else R.array.order_filter_types
        )
        // The whole adapter is replaced on every render, not updated line by line.
        binding.listContent.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list.map { rule ->
            val value = if (rule.listItemType == CollectionViewTypeEnum.SWITCH.ordinal) {
                // A switch rule shows on or off. A value rule shows its toNameStringList(true)
                // names joined with ", ".
                getString(if (rule.use) R.string.order_filter_rule_on else R.string.order_filter_rule_off)
            } else {
                rule.toNameStringList(true).joinToString(", ")
            }
            // The type name is looked up by rule.type. An index outside the array shows the number
            // itself, so type 7 against five names shows "7".
            getString(R.string.order_filter_rule, types.getOrElse(rule.type) { rule.type.toString() }, value)
        })
    }

    /**
     * The position is ignored; the whole list is redrawn.
     */
    override fun updateContentListItem(list: List<OrderFilterDistrContentItemResponse>, position: Int?) =
        renderFilterContent(list)

    override fun showContentValuesDialog(list: List<BaseContentValueResponse>) {
        val names = list.map { it.name }.toTypedArray()
        val rule = state?.editedPosition?.let { state?.contents?.getOrNull(it) }
        val builder = AlertDialog.Builder(requireContext())
        if (rule?.listItemType == CollectionViewTypeEnum.SINGLE_VALUE.ordinal) {
            // indexOfFirst gives -1 when no value is selected, and then the dialog starts with no
            // item checked. A pick reports the value as checked and closes the dialog.
            builder.setSingleChoiceItems(names, list.indexOfFirst { it.selected }) { dialog, which ->
                presenter.onValueChecked(which, true)
                dialog.dismiss()
            }
        } else {
            // Each toggle goes to the presenter at once. The OK button has no listener and only
            // closes the dialog.
            builder.setMultiChoiceItems(names, list.map { it.selected }.toBooleanArray()) { _, which, isChecked ->
                presenter.onValueChecked(which, isChecked)
            }.setPositiveButton(android.R.string.ok, null)
        }
        builder.show()
    }

    override fun setActionButtonState(enabled: Boolean) {
        binding.buttonSave.isEnabled = enabled
    }

    /**
     * The screen goes back right after save is called, without waiting for any server reply.
     */
    override fun onFilterListItemSave() = mainActivityRouter.back()

    companion object {
        fun newInstance(entityType: DBOrderFilterDistrType) =
            OrderFiltersDistrsEditFragment().apply { arguments = bundleOf(ARGUMENT_ENTITY_TYPE to entityType) }
    }
}

/**
 * The screen keeps nothing across its recreation: the rules come again from the server's collections.
 */
class OrderFiltersDistrsEditParcelableState : Parcelable {
    /**
     * Nothing is written, so a recreated screen reloads its rules when the presenter first
     * attaches.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderFiltersDistrsEditParcelableState> {
        override fun createFromParcel(parcel: Parcel) = OrderFiltersDistrsEditParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<OrderFiltersDistrsEditParcelableState>(size)
    }
}
