/*
 * Callback the pager adapter uses to report that the calendar item was closed.
 */
package ru.zenrenix.www.menu.dashboard.presentation

interface OnCloseTabCalendar {
    fun onCloseItemClick()
}
