/*
 * Feeds a ViewPager2 four pages (positions 0 to 3), each an OrderStatFragment built for the
 * ordinal that toDatePeriodEnum gives its position, with the same close callback handed to every
 * page.
 */
package ru.zenrenix.www.menu.dashboard.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import ru.zenrenix.www.menu.dashboard.domain.toDatePeriodEnum
import ru.zenrenix.www.menu.orderstat.presentation.OrderStatFragment

class DatePeriodAdapter(
    manager: FragmentManager,
    lifeCycle: Lifecycle,
    private val onCloseItemClick: () -> Unit
) : FragmentStateAdapter(manager, lifeCycle) {

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {
        return OrderStatFragment.newInstance(
            position.toDatePeriodEnum().ordinal,
            onCloseItemClick
        )
    }
}
