/*
 * Buffers and forwards AuthMainView calls for Moxy. Each override wraps its arguments in a command
 * object and lets the command queue apply that command's strategy. It then stops if no view is
 * attached, or otherwise calls the same method on every attached view. The queue later replays the
 * commands it retained to a view that attaches, so the presenter can issue commands while the
 * activity is absent. Each strategy matches the annotation on the AuthMainView method, and
 * setState uses AddToEndSingleStrategy.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet

open class `AuthMainView$$State` : MvpViewState<AuthMainView>(), AuthMainView {

    override fun finishActivity() {
        val command = FinishActivityCommand()
        // beforeApply runs before the view check, so the strategy queues the command even when no
        // view is attached.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here and skips afterApply, leaving the command
        // queued for the next view that attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.finishActivity()
        }

        // afterApply lets the strategy drop the command once it has been delivered, so this
        // one-execution command is not replayed again.
        viewCommands.afterApply(command)
    }

    override fun setPortraitOrientation() {
        val command = SetPortraitOrientationCommand()
        // Under AddToEndSingleStrategy, beforeApply replaces any earlier orientation command, so
        // the queue holds at most one.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setPortraitOrientation()
        }

        viewCommands.afterApply(command)
    }

    override fun renderFirstFragment(sheet: AuthSheet) {
        // The sheet is captured in the command so a later replay uses the value from this call.
        val command = RenderFirstFragmentCommand(sheet)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderFirstFragment(sheet)
        }

        viewCommands.afterApply(command)
    }

    override fun renderConnectToServer(successAuth: Boolean, showAuth: Boolean, showError: Boolean, isAuthBeforeStart: Boolean, useCandidate: Boolean) {
        // All five flags are captured in the command, so a view that attaches later receives this
        // call's exact combination once.
        val command = RenderConnectToServerCommand(successAuth, showAuth, showError, isAuthBeforeStart, useCandidate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderConnectToServer(successAuth, showAuth, showError, isAuthBeforeStart, useCandidate)
        }

        viewCommands.afterApply(command)
    }

    override fun renderProgressBar(isVisible: Boolean) {
        // Repeated calls collapse to the latest visibility, so a reattached view sees only the
        // final progress-bar state.
        val command = RenderProgressBarCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderProgressBar(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderButtonPhone(phone: String) {
        // Only the most recent phone number is retained for replay.
        val command = RenderButtonPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderButtonPhone(phone)
        }

        viewCommands.afterApply(command)
    }

    override fun renderFragmentContainer(isFragmentVisible: Boolean) {
        val command = RenderFragmentContainerCommand(isFragmentVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderFragmentContainer(isFragmentVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun onChangeTheme() {
        // If no view is attached, the theme change waits in the queue and runs once on the next
        // attach.
        val command = OnChangeThemeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onChangeTheme()
        }

        viewCommands.afterApply(command)
    }

    override fun renderLoadingAuthSettings(isAuthMode: Boolean) {
        // This is a one-execution command, so it is not replayed once any attached view has
        // received it.
        val command = RenderLoadingAuthSettingsCommand(isAuthMode)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.renderLoadingAuthSettings(isAuthMode)
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: AuthMainState) {
        // Only the latest state object is kept, so a reattached view gets the current state rather
        // than every step.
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

    /**
     * The first ViewCommand argument is the command's tag and the second is the strategy class
     * that decides how the queue keeps it; apply replays the call on a given view.
     */
    open inner class FinishActivityCommand : ViewCommand<AuthMainView>("finishActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.finishActivity()
        }
    }

    open inner class SetPortraitOrientationCommand : ViewCommand<AuthMainView>("setPortraitOrientation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.setPortraitOrientation()
        }
    }

    /**
     * arg0 holds the sheet passed to renderFirstFragment.
     */
    open inner class RenderFirstFragmentCommand(val arg0: AuthSheet) : ViewCommand<AuthMainView>("renderFirstFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.renderFirstFragment(arg0)
        }
    }

    /**
     * arg0 to arg4 hold successAuth, showAuth, showError, isAuthBeforeStart and useCandidate, in
     * that order.
     */
    open inner class RenderConnectToServerCommand(val arg0: Boolean, val arg1: Boolean, val arg2: Boolean, val arg3: Boolean, val arg4: Boolean) : ViewCommand<AuthMainView>("renderConnectToServer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.renderConnectToServer(arg0, arg1, arg2, arg3, arg4)
        }
    }

    /**
     * Because this uses AddToEndSingleStrategy, a newer progress-bar command replaces this one in
     * the queue.
     */
    open inner class RenderProgressBarCommand(val arg0: Boolean) : ViewCommand<AuthMainView>("renderProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.renderProgressBar(arg0)
        }
    }

    /**
     * arg0 is the phone number handed back to renderButtonPhone on replay.
     */
    open inner class RenderButtonPhoneCommand(val arg0: String) : ViewCommand<AuthMainView>("renderButtonPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.renderButtonPhone(arg0)
        }
    }

    /**
     * arg0 is the visibility flag for the fragment container.
     */
    open inner class RenderFragmentContainerCommand(val arg0: Boolean) : ViewCommand<AuthMainView>("renderFragmentContainer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.renderFragmentContainer(arg0)
        }
    }

    open inner class OnChangeThemeCommand : ViewCommand<AuthMainView>("onChangeTheme", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.onChangeTheme()
        }
    }

    /**
     * arg0 is the isAuthMode flag; true hides the container.
     */
    open inner class RenderLoadingAuthSettingsCommand(val arg0: Boolean) : ViewCommand<AuthMainView>("renderLoadingAuthSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.renderLoadingAuthSettings(arg0)
        }
    }

    /**
     * arg0 is the AuthMainState passed to setState.
     */
    open inner class SetStateCommand(val arg0: AuthMainState) : ViewCommand<AuthMainView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AuthMainView) {
            view.setState(arg0)
        }
    }
}
