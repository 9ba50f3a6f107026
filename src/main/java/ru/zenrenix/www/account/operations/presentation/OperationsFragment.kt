/*
 * Shows the operations screen: a row of accounts, chips for the day, type filter, sort and reset,
 * and the list of operations. Clicks go to the presenter, which answers through the render and
 * show methods here. The calendar's choice comes back as a fragment result, and the
 * filter-and-sort dialog calls the presenter directly on OK. The chips and the dialog both read
 * the same label arrays by enum ordinal, so ordinals, array positions and radio ids stay tied
 * together.
 */
package ru.zenrenix.www.account.operations.presentation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.account.core.presentation.adapter.AccountViewHolderCreator
import ru.zenrenix.www.account.databinding.FragmentOperationsBinding
import ru.zenrenix.www.account.operations.domain.OperationSort
import ru.zenrenix.www.account.operations.domain.OperationTypeFilter
import ru.zenrenix.www.account.operations.domain.OperationsState
import ru.zenrenix.www.account.operations.presentation.adapter.OperationViewHolderCreator
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

/**
 * The operations of the driver's accounts, by day, with a type filter and a sort.
 */
@AndroidEntryPoint(BaseFragment::class)
class OperationsFragment :
    Hilt_OperationsFragment<FragmentOperationsBinding, OperationsState, OperationsParcelableState, OperationsPresenter>(),
    OperationsView {

    /**
     * Built on first use in onViewCreated and held by the fragment, so a recreated view gets the
     * same adapter. Account rows report the clicked id to the presenter.
     */
    private val accountsAdapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            registerViewHolderCreators(AccountViewHolderCreator(presenter::onAccountClick))
        }
    }

    /**
     * Operation rows pass the clicked operation itself, which the presenter turns into an order
     * lookup.
     */
    private val operationsAdapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            registerViewHolderCreators(OperationViewHolderCreator(presenter::onOperationClick))
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentOperationsBinding =
        FragmentOperationsBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered in onCreate, before any view exists, so it is in place
        // however often the view is recreated. A bundle without a LocalDate under DIALOG_RESULT is
        // ignored.
        setFragmentResultListener(CALENDAR_REQUEST_CODE) { _, bundle ->
            (bundle["DIALOG_RESULT"] as? LocalDate)?.let { presenter.onCalendarDialogResult(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { mainActivityRouter.back() }
            recyclerAccounts.adapter = accountsAdapter
            recyclerOperations.adapter = operationsAdapter
            chipDate.setThrottleClickListener { presenter.onChipDateClick() }
            // The type and sort chips open the same dialog, which edits both together.
            chipOperationType.setThrottleClickListener { presenter.onChipFilterOrSortClick() }
            chipSortType.setThrottleClickListener { presenter.onChipFilterOrSortClick() }
            chipResetToDefault.setThrottleClickListener { presenter.onChipResetToDefaultClick() }
        }
    }

    override fun renderAccounts(accounts: List<AccountItem>, position: Int) {
        accountsAdapter.submitList(accounts)
        // position is -1 when no account is selected, because indexOfFirst finds none, and then
        // the list isn't scrolled.
        if (position >= 0) binding.recyclerAccounts.scrollToPosition(position)
    }

    override fun renderChipResetToDefault(visible: Boolean) {
        binding.chipResetToDefault.isVisible = visible
    }

    override fun renderChipDate(date: LocalDate) {
        binding.chipDate.text = date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
    }

    override fun renderChipOperationType(filter: OperationTypeFilter, selected: Boolean) {
        // The label is picked by ordinal, so entries 0, 1 and 2 of operation_type_filters must
        // name ALL, REPLENISH and WITHDRAWAL. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        binding.chipOperationType.text = resources.getStringArray(R.array.operation_type_filters)[filter.ordinal]
        binding.chipOperationType.renderSelected(selected)
    }

    override fun renderChipSortType(sort: OperationSort, selected: Boolean) {
        // In the same way, entries 0 to 3 of operation_sorts must name DATE_DESC, DATE_ASC,
        // SUM_DESC and SUM_ASC.
        binding.chipSortType.text = resources.getStringArray(R.array.operation_sorts)[sort.ordinal]
        binding.chipSortType.renderSelected(selected)
    }

    /** A chip that differs from the default is shown in the accent colour. */
    private fun Chip.renderSelected(selected: Boolean) {
        chipBackgroundColor = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), if (selected) R.color.colorAccent else R.color.uikit_shimmer)
        )
    }

    override fun renderList(list: List<BaseListItem>) = operationsAdapter.submitList(list)

    override fun renderProgressBar(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    /**
     * The calendar runs from the server's earliest day to today. Its choice comes back under
     * CALENDAR_REQUEST_CODE to the listener set in onCreate.
     */
    override fun showCalendarDialog(startDate: LocalDate, endDate: LocalDate) =
        router.navigateToCalendarDialog(parentFragmentManager, CALENDAR_REQUEST_CODE, getString(R.string.select_date),
            startDate, endDate)

    /**
     * The type filter and the sort, each a group of choices; OK applies both.
     */
    override fun showFilterAndSortDialog(filter: OperationTypeFilter, sort: OperationSort) {
        val context = requireContext()
        // Each button's id is its array index plus 1. check(ordinal + 1) selects the current
        // value, and checkedRadioButtonId - 1 gives the ordinal back; for example SUM_DESC,
        // ordinal 2, gets id 3. The title TextView sits in the group without an id.
        fun group(titleId: Int, labelsId: Int, checked: Int) = RadioGroup(context).apply {
            addView(TextView(context).apply { setText(titleId) })
            resources.getStringArray(labelsId).forEachIndexed { index, label ->
                addView(RadioButton(context).apply { id = index + 1; text = label })
            }
            check(checked + 1)
        }
        val filters = group(R.string.operation_type, R.array.operation_type_filters, filter.ordinal)
        val sorts = group(R.string.operation_sort, R.array.operation_sorts, sort.ordinal)
        // check selects a button in each group, and tapping a radio button doesn't clear it. So
        // when OK is pressed, each group reports an id from 1 up, and subtracting 1 gives an
        // ordinal.
        AlertDialog.Builder(context)
            .setView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // setPadding takes raw pixels, not density-independent units.
                setPadding(48, 24, 48, 0)
                addView(filters)
                addView(sorts)
            })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.onFilterAndSortDialogResult(
                    OperationTypeFilter.values()[filters.checkedRadioButtonId - 1],
                    OperationSort.values()[sorts.checkedRadioButtonId - 1]
                )
            }
            .setNegativeButton(R.string.s_cancel, null)
            .show()
    }

    /**
     * The order history screen takes Int ids, so the Long id is narrowed with toInt, which keeps
     * its low 32 bits.
     */
    override fun showOrderHistory(orderId: Long) =
        mainActivityRouter.showOrderHistory(0, listOf(orderId.toInt()), false, 0)

    override fun showMessageOrderIsNotAccessible() = showMessage(getString(R.string.order_is_not_accessible))

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Shared by showCalendarDialog and the listener in onCreate; both must use this same
         * string for the chosen day to arrive.
         */
        const val CALENDAR_REQUEST_CODE = "OPERATIONS_CALENDAR_REQUEST_CODE"
    }
}
