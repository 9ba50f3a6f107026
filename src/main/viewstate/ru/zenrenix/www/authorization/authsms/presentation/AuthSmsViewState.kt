/*
 * Moxy view state for AuthSmsView. Each view method wraps its arguments in a command and lets the
 * command's strategy update the queue in viewCommands. It then forwards the call to every attached
 * view. With no view attached the call returns early and leaves the command queued, so Moxy
 * replays it when a view attaches. AddToEndSingle commands keep only the newest of their kind, and
 * the two OneExecution commands are dropped once they have run.
 */
package ru.zenrenix.www.authorization.authsms.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState
import ru.zenrenix.www.authorization.authsms.domain.FieldResult
import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse

/**
 * Implements AuthSmsView itself, so the presenter can call it as if it were the view while real
 * views attach and detach.
 */
class `AuthSmsView$$State` : MvpViewState<AuthSmsView>(), AuthSmsView {
    override fun renderPhone(phone: String) {
        val command = RenderPhoneCommand(phone)
        // The strategy must see the command before any view does; with AddToEndSingle this
        // replaces an older queued renderPhone, so a later attach shows only the newest phone.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so even a one-shot command stays queued until a view is
        // attached.
        if (hasNotView()) {
            return
        }

        // views may hold more than one attached view, and each one gets the same call.
        views.forEach { it.renderPhone(phone) }

        // For AddToEndSingle this leaves the command queued for re-attach; for one-shot commands
        // this same step removes them.
        viewCommands.afterApply(command)
    }

    override fun renderTime(sec: Int, timeStr: String) {
        val command = RenderTimeCommand(sec, timeStr)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderTime(sec, timeStr) }

        viewCommands.afterApply(command)
    }

    override fun renderFieldError(field: FieldResult) {
        val command = RenderFieldErrorCommand(field)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderFieldError(field) }

        viewCommands.afterApply(command)
    }

    override fun renderEnterButton(enableEnterButton: Boolean) {
        val command = RenderEnterButtonCommand(enableEnterButton)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderEnterButton(enableEnterButton) }

        viewCommands.afterApply(command)
    }

    override fun renderResponseAuth(result: AuthWithSmsResponse) {
        val command = RenderResponseAuthCommand(result)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderResponseAuth(result) }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: afterApply removes this command, so a re-attached view does not show the hint
     * again.
     */
    override fun renderRequestSuccessStartAuth() {
        val command = RenderRequestSuccessStartAuthCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderRequestSuccessStartAuth() }

        viewCommands.afterApply(command)
    }

    /**
     * Also one-shot, so an SMS code that was already shown is not inserted again when a view
     * re-attaches.
     */
    override fun renderSMSCode(smsCode: String) {
        val command = RenderSMSCodeCommand(smsCode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.renderSMSCode(smsCode) }

        viewCommands.afterApply(command)
    }

    /**
     * setState comes from BaseView and uses AddToEndSingle, so a view that attaches late receives
     * only the latest AuthSmsState.
     */
    override fun setState(state: AuthSmsState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.setState(state) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command keeps its arguments in arg fields so it can be replayed later; the string
     * passed up is its tag.
     */
    inner class RenderPhoneCommand(val arg0: String) : ViewCommand<AuthSmsView>(
            "renderPhone",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderPhone(arg0)
        }
    }

    /**
     * Keeps both the seconds and the text; a newer renderTime call replaces this command while it
     * is still queued.
     */
    inner class RenderTimeCommand(val arg0: Int, val arg1: String) : ViewCommand<AuthSmsView>(
            "renderTime",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderTime(arg0, arg1)
        }
    }

    inner class RenderFieldErrorCommand(val arg0: FieldResult) : ViewCommand<AuthSmsView>(
            "renderFieldError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderFieldError(arg0)
        }
    }

    inner class RenderEnterButtonCommand(val arg0: Boolean) : ViewCommand<AuthSmsView>(
            "renderEnterButton",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderEnterButton(arg0)
        }
    }

    inner class RenderResponseAuthCommand(val arg0: AuthWithSmsResponse) : ViewCommand<AuthSmsView>(
            "renderResponseAuth",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderResponseAuth(arg0)
        }
    }

    /**
     * OneExecutionStateStrategy keeps this queued only until it has run on a view once.
     */
    inner class RenderSMSCodeCommand(val arg0: String) : ViewCommand<AuthSmsView>(
            "renderSMSCode",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderSMSCode(arg0)
        }
    }

    inner class RenderRequestSuccessStartAuthCommand : ViewCommand<AuthSmsView>(
            "renderRequestSuccessStartAuth",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.renderRequestSuccessStartAuth()
        }
    }

    inner class SetStateCommand(val arg0: AuthSmsState) : ViewCommand<AuthSmsView>(
            "setState",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: AuthSmsView) {
            view.setState(arg0)
        }
    }
}
