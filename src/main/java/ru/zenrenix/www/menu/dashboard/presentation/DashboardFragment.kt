/*
 * Shows the dashboard date-period picker. A tab row (day, week, month and a hidden calendar tab)
 * drives a pager that cannot be swiped, and a calendar button opens a range dialog whose result
 * returns through the fragment result API to the presenter. renderDashboard rebuilds the tabs and
 * tab listener on every call and hides the button, tabs and pager when order statistics are
 * unused. The calendar button's selected look is set on click and reset when the hidden tab loses
 * selection or on each render. The pager adapter, created in onViewCreated, calls
 * onCloseItemClick, which moves the selection back to the first tab.
 */
package ru.zenrenix.www.menu.dashboard.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.menu.R
import ru.zenrenix.www.menu.dashboard.domain.DashboardState
import ru.zenrenix.www.menu.dashboard.presentation.adapter.DatePeriodAdapter
import ru.zenrenix.www.menu.databinding.FragmentDashboardBinding

@AndroidEntryPoint(BaseFragment::class)
class DashboardFragment :
    Hilt_DashboardFragment<FragmentDashboardBinding, DashboardState, DashboardParcelableState, DashboardPresenter>(),
    DashboardView, OnCloseTabCalendar {

    companion object {
        fun newInstance(): DashboardFragment = DashboardFragment()
    }

    override fun inflateBinding(container: ViewGroup?): FragmentDashboardBinding {
        return FragmentDashboardBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listener exists before the dialog result arrives; the key
        // matches the literal passed to navigateToCalendarRangeDialog. The result is cast
        // unchecked to a pair of dates, and any other value is ignored, so nothing reaches the
        // presenter.
        setFragmentResultListener("CALENDAR_REQUEST_CODE") { _, bundle ->
            bundle["DIALOG_RESULT"]
                .let { it as? Pair<LocalDate, LocalDate> }
                ?.let { presenter.onCalendarDialogResult(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pagerDatePeriod.apply {
            // The adapter uses childFragmentManager and the fragment's lifecycle for its pages,
            // and it gets onCloseItemClick as the callback for closing the calendar item.
            adapter = DatePeriodAdapter(
                manager = childFragmentManager,
                lifeCycle = lifecycle,
                onCloseItemClick = ::onCloseItemClick
            )
        }
        // Swiping is off, so the page changes only through tab selection in onTabSelected.
        binding.pagerDatePeriod.isUserInputEnabled = false
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is torn down, so the pager no longer holds it after
        // the view is gone.
        binding.pagerDatePeriod.adapter = null
        super.onDestroyView()
    }

    override fun renderDashboard(isUsedOrderStat: Boolean) = with(binding) {
        buttonCalendar.visibility = if (isUsedOrderStat) View.VISIBLE else View.GONE
        tabDatePeriodPicker.apply {
            visibility = if (isUsedOrderStat) View.VISIBLE else View.GONE

            // Tabs are rebuilt from scratch, so a repeated render still yields exactly four tabs
            // at positions 0 to 3.
            removeAllTabs()

            addTab(newTab().setText(getString(R.string.s_day)))
            addTab(newTab().setText(getString(R.string.s_week)))
            addTab(newTab().setText(getString(R.string.s_month)))
            // Hidden tab that stays selected while a period from the calendar is shown
            newTab()
                .apply {
                    // Hiding the tab's view keeps it out of the visible row, while it can still be
                    // selected by index at position 3.
                    view.visibility = View.GONE
                }
                .let(::addTab)

            // Drops the listener from an earlier render before adding the new one, so each
            // selection triggers only one pager change.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tab positions map one to one to pager pages, and false skips the scroll
                    // animation. For example, selecting the week tab at position 1 shows page 1.
                    binding.pagerDatePeriod.setCurrentItem(tab.position, false)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Position 3 is the hidden calendar tab. Leaving it, for example by picking
                    // the day tab, resets the calendar button to its unselected look.
                    if (tab.position == 3) {
                        renderCalendarBackground(false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        pagerDatePeriod.visibility = if (isUsedOrderStat) View.VISIBLE else View.GONE

        // Each render starts with the calendar button unselected, even if the hidden tab was
        // selected before.
        renderCalendarBackground(false)

        buttonCalendar.setThrottleClickListener {
            // The button is styled as selected and the hidden last tab is selected before the
            // dialog opens. Picking another tab afterwards resets the style through
            // onTabUnselected.
            renderCalendarBackground(true)
            tabDatePeriodPicker.apply {
                selectTab(getTabAt(tabCount - 1))
            }
            // The result comes back through parentFragmentManager under the same request key that
            // the listener in onCreate uses.
            router.navigateToCalendarRangeDialog(
                parentFragmentManager,
                "CALENDAR_REQUEST_CODE",
                getString(R.string.s_select_date),
                LocalDate.now(),
                LocalDate.of(1970, 1, 1),
                3
            )
        }
    }

    /**
     * Switches the button between two looks: true gives the selected background with the calendar
     * icon tinted in the inverted text color, and false gives the default background with the
     * title color.
     */
    fun renderCalendarBackground(isSelected: Boolean) {
        val backgroundRes =
            if (isSelected) R.drawable.tab_item_date_period_background_selected else R.drawable.tab_item_date_period_background
        val colorRes = if (isSelected) R.color.uikit_text_invert else R.color.uikit_title
        val binding = this.binding
        binding.buttonCalendar.background =
            ContextCompat.getDrawable(requireContext(), backgroundRes)
        val drawable =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_dashboard_calendar)
                ?.also {
                    DrawableCompat.setTint(
                        DrawableCompat.wrap(it),
                        ContextCompat.getColor(requireContext(), colorRes)
                    )
                }

        // If the icon cannot be loaded, the button keeps its current image and only the background
        // changes.
        drawable?.let {
            binding.buttonCalendar.setImageDrawable(it)
        }
    }

    /**
     * Called by the pager adapter. Selecting tab 0 shows page 0 through onTabSelected, and if the
     * hidden calendar tab was selected, onTabUnselected resets the button style.
     */
    override fun onCloseItemClick() {
        binding.tabDatePeriodPicker.apply {
            selectTab(getTabAt(0))
        }
    }
}
