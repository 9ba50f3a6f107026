/*
 * Implements OneButtonView as a Moxy view state. Each method wraps its call in a command and
 * records it in viewCommands. It then forwards the call to every attached view and lets the
 * strategy finish. Commands recorded while no view is attached are replayed through their apply
 * when a view attaches. render and setState use AddToEndSingle, so only the newest of each kind
 * stays queued. The other four commands use OneExecution and are dropped once delivered.
 */
package ru.zenrenix.www.core.presentation.onebutton.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonState

// Moxy resolves the view state class by this exact name.
class `OneButtonView$$State` : MvpViewState<OneButtonView>(), OneButtonView {

    /**
     * beforeApply must run before the early return, so the command is queued even with no view and
     * can reach a view that attaches later.
     */
    override fun render(mode: OneButtonMode) {
        val command = RenderCommand(mode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.render(mode)
        }

        // afterApply runs only after the views were called. For AddToEndSingle it leaves the
        // command queued, so a reattached view still gets the latest mode.
        viewCommands.afterApply(command)
    }

    /**
     * Stores the mode so a later replay passes the same value. A newer RenderCommand replaces this
     * one in the queue.
     */
    inner class RenderCommand constructor(val mode: OneButtonMode) : ViewCommand<OneButtonView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) {
            mvpView.render(mode)
        }
    }

    override fun showLocationSettings() {
        val command = ShowLocationSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLocationSettings()
        }

        // For a one-shot command, afterApply removes it from the queue once delivered, so a later
        // attach does not repeat it. If no view was attached, the early return keeps it queued
        // until one attaches.
        viewCommands.afterApply(command)
    }

    /**
     * The command takes no arguments, so its replay behaves like the direct call.
     */
    inner class ShowLocationSettingsCommand constructor() : ViewCommand<OneButtonView>(
        "showLocationSettings",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(mvpView: OneButtonView) {
            mvpView.showLocationSettings()
        }
    }

    override fun showBalance() {
        val command = ShowBalanceCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBalance()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot path as showLocationSettings.
     */
    inner class ShowBalanceCommand constructor() : ViewCommand<OneButtonView>(
        "showBalance",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(mvpView: OneButtonView) {
            mvpView.showBalance()
        }
    }

    override fun showPhotoInspection() {
        val command = ShowPhotoInspectionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPhotoInspection()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Follows the same one-shot path as showLocationSettings.
     */
    inner class ShowPhotoInspectionCommand constructor() : ViewCommand<OneButtonView>(
        "showPhotoInspection",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(mvpView: OneButtonView) {
            mvpView.showPhotoInspection()
        }
    }

    /**
     * If finish arrives while detached, it waits in the queue and runs on the next attach, then is
     * removed.
     */
    override fun finish() {
        val command = FinishCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finish()
        }

        viewCommands.afterApply(command)
    }

    inner class FinishCommand constructor() : ViewCommand<OneButtonView>(
        "finish",
        OneExecutionStateStrategy::class.java,
    ) {

        override fun apply(mvpView: OneButtonView) {
            mvpView.finish()
        }
    }

    /**
     * setState comes from BaseView. It is kept like render, so the last state is reapplied when a
     * view reattaches.
     */
    override fun setState(state: OneButtonState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    inner class SetStateCommand constructor(val state: OneButtonState) : ViewCommand<OneButtonView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: OneButtonView) {
            mvpView.setState(state)
        }
    }
}
