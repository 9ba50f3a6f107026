/*
 * Moxy view state that stands between a presenter and its referral-code views. Each view method
 * wraps the call in a ViewCommand, records it in the command queue under the command's strategy,
 * and then applies it to every attached view. With no view attached the command stays queued, and
 * Moxy replays the queue to a view when it attaches. AddToEndSingle commands keep only their
 * latest instance for replay, while one-execution commands are dropped after they run once.
 */
package ru.zenrenix.www.candidate.candidatereferralcode.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.candidate.candidatereferralcode.domain.CandidateReferralCodeState
import ru.zenrenix.www.candidate.candidatereferralcode.domain.Router

// Moxy resolves the view state by the "$$State" class name
class `CandidateReferralCodeView$$State` : MvpViewState<CandidateReferralCodeView>(),
    CandidateReferralCodeView {

    /**
     * AddToEndSingle keeps only the most recent code, so a view that attaches later sees the
     * latest value.
     */
    inner class RenderReferralCodeCommand(val referralCode: String) :
        ViewCommand<CandidateReferralCodeView>(
            "renderReferralCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderReferralCode(referralCode)
        }
    }

    override fun renderReferralCode(referralCode: String) {
        val command = RenderReferralCodeCommand(referralCode)
        // beforeApply records the command in the queue according to its strategy before any view
        // sees it.
        viewCommands.beforeApply(command)
        // Returning here keeps the command queued, so it is applied when a view next attaches
        // instead of being lost.
        if (hasNotView()) return
        views.forEach { it.renderReferralCode(referralCode) }
        // afterApply lets the strategy trim the queue, which removes one-execution commands once
        // they have run.
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the incorrect-code hint is shown once and is not replayed to a recreated
     * view.
     */
    inner class RenderIncorrectReferralCodeCommand :
        ViewCommand<CandidateReferralCodeView>(
            "renderIncorrectReferralCode",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderIncorrectReferralCode()
        }
    }

    override fun renderIncorrectReferralCode() {
        val command = RenderIncorrectReferralCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderIncorrectReferralCode() }
        viewCommands.afterApply(command)
    }

    /**
     * Kept as the latest command, so a recreated view still shows the skip button.
     */
    inner class RenderSkipButtonCommand :
        ViewCommand<CandidateReferralCodeView>(
            "renderSkipButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderSkipButton()
        }
    }

    override fun renderSkipButton() {
        val command = RenderSkipButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderSkipButton() }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier instance, so replay shows the correct-code state only once.
     */
    inner class RenderCorrectReferralCodeCommand :
        ViewCommand<CandidateReferralCodeView>(
            "renderCorrectReferralCode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderCorrectReferralCode()
        }
    }

    override fun renderCorrectReferralCode() {
        val command = RenderCorrectReferralCodeCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderCorrectReferralCode() }
        viewCommands.afterApply(command)
    }

    /**
     * Navigation runs once; if no view is attached it waits in the queue, fires on the next attach
     * and is then removed.
     */
    inner class RouteToWorksheetCommand(val router: Router) :
        ViewCommand<CandidateReferralCodeView>(
            "routeToWorksheet",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.routeToWorksheet(router)
        }
    }

    override fun routeToWorksheet(router: Router) {
        val command = RouteToWorksheetCommand(router)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.routeToWorksheet(router) }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest value is replayed; for example, true followed by false replays just false.
     */
    inner class RenderEnabledNextButtonCommand(val enabled: Boolean) :
        ViewCommand<CandidateReferralCodeView>(
            "renderEnabledNextButton",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderEnabledNextButton(enabled)
        }
    }

    override fun renderEnabledNextButton(enabled: Boolean) {
        val command = RenderEnabledNextButtonCommand(enabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderEnabledNextButton(enabled) }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution: the connection error is reported once and not shown again after the view is
     * recreated.
     */
    inner class RenderErrorConnectionCommand :
        ViewCommand<CandidateReferralCodeView>(
            "renderErrorConnection",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CandidateReferralCodeView) {
            view.renderErrorConnection()
        }
    }

    override fun renderErrorConnection() {
        val command = RenderErrorConnectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.renderErrorConnection() }
        viewCommands.afterApply(command)
    }

    /**
     * A full state snapshot; only the newest is kept, so a re-attached view gets the current state
     * in a single command.
     */
    inner class SetStateCommand(val state: CandidateReferralCodeState) :
        ViewCommand<CandidateReferralCodeView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CandidateReferralCodeView) {
            view.setState(state)
        }
    }

    override fun setState(state: CandidateReferralCodeState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setState(state) }
        viewCommands.afterApply(command)
    }
}
