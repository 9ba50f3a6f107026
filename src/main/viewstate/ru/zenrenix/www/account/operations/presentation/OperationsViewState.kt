/*
 * Records each call made on OperationsView and forwards it to the attached views, so a view that
 * attaches or reattaches later can be brought up to date from the stored commands. Each method
 * wraps its arguments in a command object, hands it to the Moxy command queue, calls the same
 * method on every attached view, and then notifies the queue. Render and state calls use
 * AddToEndSingleStrategy, so only the latest of each kind survives for replay. Dialogs, order
 * history and messages use OneExecutionStateStrategy and are dropped once delivered.
 */
package ru.zenrenix.www.account.operations.presentation

import java.time.LocalDate

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.account.core.presentation.adapter.AccountItem
import ru.zenrenix.www.account.operations.domain.OperationSort
import ru.zenrenix.www.account.operations.domain.OperationTypeFilter
import ru.zenrenix.www.account.operations.domain.OperationsState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * Implements OperationsView itself, so callers use it like a view while it keeps the replay queue
 * in viewCommands and the attached views in views.
 */
class `OperationsView$$State` : MvpViewState<OperationsView>(), OperationsView {

    /**
     * Captures the accounts and selected position at call time; apply replays exactly those values
     * on a view that attaches later.
     */
    inner class RenderAccountsCommand(
        val accounts: List<AccountItem>, val position: Int
    ) : ViewCommand<OperationsView>(
        "renderAccounts",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderAccounts(accounts, position)
        }
    }

    override fun renderAccounts(accounts: List<AccountItem>, position: Int) {
        val command = RenderAccountsCommand(accounts, position)
        // The queue is updated before the check for views, so the command is stored even when
        // nothing is attached. Under AddToEndSingleStrategy an earlier renderAccounts command is
        // replaced, so two calls while detached leave one, which the view receives on attach.
        viewCommands.beforeApply(command)

        // With no attached view, delivery and afterApply are skipped; the stored command is
        // applied once a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.renderAccounts(accounts, position)
        }
        // For AddToEndSingleStrategy afterApply leaves the queue unchanged, so this command stays
        // available for the next attach.
        viewCommands.afterApply(command)
    }

    inner class RenderChipResetToDefaultCommand(
        val visible: Boolean
    ) : ViewCommand<OperationsView>(
        "renderChipResetToDefault",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderChipResetToDefault(visible)
        }
    }

    /**
     * Only the latest visibility is replayed: calls with true and then false while detached give
     * the view only false.
     */
    override fun renderChipResetToDefault(visible: Boolean) {
        val command = RenderChipResetToDefaultCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderChipResetToDefault(visible)
        }
        viewCommands.afterApply(command)
    }

    inner class RenderChipDateCommand(
        val date: LocalDate
    ) : ViewCommand<OperationsView>(
        "renderChipDate",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderChipDate(date)
        }
    }

    /**
     * The command keeps the LocalDate it was given, so a replay shows the last date passed in
     * rather than any later value.
     */
    override fun renderChipDate(date: LocalDate) {
        val command = RenderChipDateCommand(date)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderChipDate(date)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy replaces by command class, so a later call for a different filter
     * also replaces this one; only the last filter and selected pair is replayed.
     */
    inner class RenderChipOperationTypeCommand(
        val filter: OperationTypeFilter, val selected: Boolean
    ) : ViewCommand<OperationsView>(
        "renderChipOperationType",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderChipOperationType(filter, selected)
        }
    }

    override fun renderChipOperationType(filter: OperationTypeFilter, selected: Boolean) {
        val command = RenderChipOperationTypeCommand(filter, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderChipOperationType(filter, selected)
        }
        viewCommands.afterApply(command)
    }

    /**
     * As with the filter chip, only the last sort and selected pair is kept for replay, whichever
     * sort the earlier calls named.
     */
    inner class RenderChipSortTypeCommand(
        val sort: OperationSort, val selected: Boolean
    ) : ViewCommand<OperationsView>(
        "renderChipSortType",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderChipSortType(sort, selected)
        }
    }

    override fun renderChipSortType(sort: OperationSort, selected: Boolean) {
        val command = RenderChipSortTypeCommand(sort, selected)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderChipSortType(sort, selected)
        }
        viewCommands.afterApply(command)
    }

    inner class RenderListCommand(
        val list: List<BaseListItem>
    ) : ViewCommand<OperationsView>(
        "renderList",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderList(list)
        }
    }

    /**
     * The command holds the same list instance it received, so changes made to that list later
     * show up in a replay.
     */
    override fun renderList(list: List<BaseListItem>) {
        val command = RenderListCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderList(list)
        }
        viewCommands.afterApply(command)
    }

    inner class RenderProgressBarCommand(
        val visible: Boolean
    ) : ViewCommand<OperationsView>(
        "renderProgressBar",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.renderProgressBar(visible)
        }
    }

    /**
     * Replay restores only the last progress visibility, so a view attaching after loading ended
     * sees the bar hidden.
     */
    override fun renderProgressBar(visible: Boolean) {
        val command = RenderProgressBarCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderProgressBar(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-shot command: it is meant to open the dialog once, not on every reattach.
     */
    inner class ShowCalendarDialogCommand(
        val startDate: LocalDate, val endDate: LocalDate
    ) : ViewCommand<OperationsView>(
        "showCalendarDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.showCalendarDialog(startDate, endDate)
        }
    }

    override fun showCalendarDialog(
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        val command = ShowCalendarDialogCommand(startDate, endDate)
        // OneExecutionStateStrategy appends the command here. If no view is attached, it stays
        // queued and the dialog opens when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCalendarDialog(startDate, endDate)
        }
        // afterApply removes the delivered command from the queue, so a later reattach does not
        // reopen the calendar.
        viewCommands.afterApply(command)
    }

    inner class ShowFilterAndSortDialogCommand(
        val filter: OperationTypeFilter, val sort: OperationSort
    ) : ViewCommand<OperationsView>(
        "showFilterAndSortDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.showFilterAndSortDialog(filter, sort)
        }
    }

    /**
     * Follows the same one-shot path as the calendar: it is queued while detached and removed
     * after delivery.
     */
    override fun showFilterAndSortDialog(filter: OperationTypeFilter, sort: OperationSort) {
        val command = ShowFilterAndSortDialogCommand(filter, sort)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showFilterAndSortDialog(filter, sort)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowOrderHistoryCommand(
        val orderId: Long
    ) : ViewCommand<OperationsView>(
        "showOrderHistory",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.showOrderHistory(orderId)
        }
    }

    /**
     * The order id is delivered once; after delivery a reattaching view is not sent to the order
     * history again.
     */
    override fun showOrderHistory(orderId: Long) {
        val command = ShowOrderHistoryCommand(orderId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showOrderHistory(orderId)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageOrderIsNotAccessibleCommand : ViewCommand<OperationsView>(
        "showMessageOrderIsNotAccessible",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.showMessageOrderIsNotAccessible()
        }
    }

    /**
     * The command has no arguments, so if several calls are made while detached, each stays queued
     * and the view gets the message that many times.
     */
    override fun showMessageOrderIsNotAccessible() {
        val command = ShowMessageOrderIsNotAccessibleCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageOrderIsNotAccessible()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<OperationsView>(
        "showMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.showMessage(message)
        }
    }

    /**
     * Each message is queued and shown once, in call order, even when several arrive while no view
     * is attached.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessage(message)
        }
        viewCommands.afterApply(command)
    }

    inner class SetStateCommand(
        val state: OperationsState
    ) : ViewCommand<OperationsView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: OperationsView) {
            view.setState(state)
        }
    }

    /**
     * The state is replayed like the render calls, so the latest OperationsState is restored
     * whenever a view attaches.
     */
    override fun setState(state: OperationsState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }
        viewCommands.afterApply(command)
    }
}
