/*
 * Dashboard state holding one flag, which is false until order statistics are reported as used.
 */
package ru.zenrenix.www.menu.dashboard.domain

data class DashboardState(
    val useOrderStat: Boolean = false
)
