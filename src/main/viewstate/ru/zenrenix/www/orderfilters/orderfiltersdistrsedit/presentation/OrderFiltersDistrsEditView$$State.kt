/*
 * Records view commands for the edit screen of filters and distributions so they survive the view
 * detaching and are replayed when a view attaches, following Moxy's view-state pattern. Each view
 * method wraps its arguments in an inner ViewCommand, hands it to viewCommands.beforeApply,
 * returns if no view is attached, and otherwise calls the same method on every attached view and
 * then afterApply. The strategy named in each command decides what stays queued:
 * AddToEndSingleStrategy keeps only the latest command with that tag, while
 * OneExecutionStateStrategy runs a command once and then drops it.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditState

class `OrderFiltersDistrsEditView$$State` : MvpViewState<OrderFiltersDistrsEditView>(), OrderFiltersDistrsEditView {

    /**
     * Tagged renderFilterContent with AddToEndSingleStrategy, so a newly attached view receives
     * only the most recent list.
     */
    inner class RenderFilterContentCommand(val list: List<OrderFilterDistrContentItemResponse>) :
        ViewCommand<OrderFiltersDistrsEditView>(
            "renderFilterContent", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.renderFilterContent(list)
        }
    }

    override fun renderFilterContent(list: List<OrderFilterDistrContentItemResponse>) {
        val command = RenderFilterContentCommand(list)
        viewCommands.beforeApply(command)

        // Leaving here keeps the command that beforeApply queued, so it is replayed to the next
        // view that attaches; afterApply is skipped.
        if (hasNotView()) return

        for (view in views) {
            view.renderFilterContent(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-time command: the dialog is shown once and is not reopened when a view reattaches after
     * it has run.
     */
    inner class ShowContentValuesDialogCommand(val list: List<BaseContentValueResponse>) :
        ViewCommand<OrderFiltersDistrsEditView>(
            "showContentValuesDialog", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.showContentValuesDialog(list)
        }
    }

    override fun showContentValuesDialog(list: List<BaseContentValueResponse>) {
        val command = ShowContentValuesDialogCommand(list)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showContentValuesDialog(list)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Carries the whole list plus a nullable position, both passed through unchanged; under
     * AddToEndSingle only the last call's pair is replayed.
     */
    inner class UpdateContentListItemCommand(
        val list: List<OrderFilterDistrContentItemResponse>,
        val position: Int?
    ) :
        ViewCommand<OrderFiltersDistrsEditView>(
            "updateContentListItem", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.updateContentListItem(list, position)
        }
    }

    override fun updateContentListItem(
        list: List<OrderFilterDistrContentItemResponse>,
        position: Int?
    ) {
        val command = UpdateContentListItemCommand(list, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateContentListItem(list, position)
        }
        viewCommands.afterApply(command)
    }

    inner class SetActionButtonStateCommand(val enabled: Boolean) :
        ViewCommand<OrderFiltersDistrsEditView>(
            "setActionButtonState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.setActionButtonState(enabled)
        }
    }

    override fun setActionButtonState(enabled: Boolean) {
        val command = SetActionButtonStateCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setActionButtonState(enabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-time command with no arguments, so a save signal reaches a view once rather than on
     * every reattach.
     */
    inner class OnFilterListItemSaveCommand :
        ViewCommand<OrderFiltersDistrsEditView>(
            "onFilterListItemSave", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.onFilterListItemSave()
        }
    }

    override fun onFilterListItemSave() {
        val command = OnFilterListItemSaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onFilterListItemSave()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps just the latest state object, so a reattached view is restored from the
     * last setState call.
     */
    inner class SetStateCommand(val state: OrderFiltersDistrsEditState) :
        ViewCommand<OrderFiltersDistrsEditView>(
            "setState", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: OrderFiltersDistrsEditView) {
            view.setState(state)
        }
    }

    override fun setState(state: OrderFiltersDistrsEditState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setState(state)
        }
        viewCommands.afterApply(command)
    }
}
