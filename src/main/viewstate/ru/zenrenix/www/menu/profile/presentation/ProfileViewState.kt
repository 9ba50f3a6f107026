/*
 * Records every ProfileView call as a Moxy ViewCommand and forwards it to the attached views, so
 * that a view attaching later can be brought up to date. Each override builds its command and
 * passes it to viewCommands.beforeApply. It then calls the same method on every view in views and
 * finishes with afterApply, but when no view is attached it returns right after beforeApply. The
 * command's strategy decides what stays queued: AddToEndSingleStrategy keeps only the newest
 * command of each class, while OneExecutionStateStrategy drops a command once it has been applied.
 * Each inner command class replays its call through apply, using the arguments captured when the
 * call was made.
 */
package ru.zenrenix.www.menu.profile.presentation

import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.menu.profile.domain.DriverInfo
import ru.zenrenix.www.menu.profile.domain.ProfileState

/**
 * Views are reached only through the inherited views collection and viewCommands queue; this class
 * keeps no state of its own beyond the commands it queues.
 */
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    override fun applyExitAccount() {
        val command = ApplyExitAccountCommand()
        // The command is queued before the attach check so its strategy can store it even when no
        // view is present; with OneExecutionStateStrategy only afterApply removes it, so a call
        // made while detached runs once when a view next attaches.
        viewCommands.beforeApply(command)

        // Skipping afterApply here is what leaves the command queued for replay.
        if (hasNotView()) return

        for (view in views) {
            view.applyExitAccount()
        }

        // For this one-shot command, afterApply removes it from the queue now that every attached
        // view has run it.
        viewCommands.afterApply(command)
    }

    override fun renderDeleteAccountButton(visible: Boolean) {
        // AddToEndSingleStrategy drops any earlier RenderDeleteAccountButtonCommand in
        // beforeApply, so after calls with true and then false, only the false command is
        // replayed.
        val command = RenderDeleteAccountButtonCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDeleteAccountButton(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderLogin(login: String) {
        // A reattached view receives the login captured here, even if showLoginDialog was called
        // later, because the two commands have different classes and do not replace each other.
        val command = RenderLoginCommand(login)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderLogin(login)
        }

        viewCommands.afterApply(command)
    }

    override fun renderPassword(visible: Boolean) {
        val command = RenderPasswordCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderPassword(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun finishActivity() {
        // finishActivity uses AddToEndSingleStrategy, so unlike applyExitAccount its command stays
        // queued after running and is applied again to views that attach later.
        val command = FinishActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.finishActivity()
        }

        viewCommands.afterApply(command)
    }

    override fun showOnOrderMessage() {
        // showOnOrderMessage is likewise kept in the queue after it runs, so views attached later
        // receive it too.
        val command = ShowOnOrderMessageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showOnOrderMessage()
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverPhoto(uri: Uri) {
        // The command keeps a reference to the given Uri, and only the latest photo command is
        // kept for replay.
        val command = RenderDriverPhotoCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverPhoto(uri)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverPhotoOnSending(sending: Boolean) {
        val command = RenderDriverPhotoOnSendingCommand(sending)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverPhotoOnSending(sending)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverInfo(info: DriverInfo) {
        // Replay passes the same DriverInfo instance to the view, not a snapshot of it.
        val command = RenderDriverInfoCommand(info)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverInfo(info)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverRating(rating: Float) {
        // Commands of different classes are independent: a rating call does not remove a queued
        // info or photo command, so replay restores each of them in queue order.
        val command = RenderDriverRatingCommand(rating)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverRating(rating)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverChangePhoto(visible: Boolean) {
        val command = RenderDriverChangePhotoCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverChangePhoto(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverPhotoItem(visible: Boolean) {
        val command = RenderDriverPhotoItemCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverPhotoItem(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderVerifiedDriverPhoto(visible: Boolean) {
        val command = RenderVerifiedDriverPhotoCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderVerifiedDriverPhoto(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDriverPhotoEnable(enabled: Boolean) {
        val command = RenderDriverPhotoEnableCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.renderDriverPhotoEnable(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoginDialog(login: String) {
        // Like applyExitAccount, this dialog call is one-shot: if no view is attached it waits in
        // the queue, runs for the next view, and is then removed, so the dialog is not shown again
        // on later reattaches.
        val command = ShowLoginDialogCommand(login)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoginDialog(login)
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: ProfileState) {
        // setState commands are matched by class, so only the most recent ProfileState is
        // replayed.
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged applyExitAccount with OneExecutionStateStrategy; apply repeats the call with no
     * arguments when the queue is replayed to a view.
     */
    inner class ApplyExitAccountCommand : ViewCommand<ProfileView>(
        "applyExitAccount",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.applyExitAccount()
        }
    }

    inner class RenderDeleteAccountButtonCommand(val visible: Boolean) : ViewCommand<ProfileView>(
        "renderDeleteAccountButton",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDeleteAccountButton(visible)
        }
    }

    inner class RenderLoginCommand(val login: String) : ViewCommand<ProfileView>(
        "renderLogin",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderLogin(login)
        }
    }

    /**
     * Stores the visibility flag as it was when renderPassword was called, not any later value.
     */
    inner class RenderPasswordCommand(val visible: Boolean) : ViewCommand<ProfileView>(
        "renderPassword",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderPassword(visible)
        }
    }

    inner class FinishActivityCommand : ViewCommand<ProfileView>(
        "finishActivity",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.finishActivity()
        }
    }

    inner class ShowOnOrderMessageCommand : ViewCommand<ProfileView>(
        "showOnOrderMessage",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showOnOrderMessage()
        }
    }

    inner class RenderDriverPhotoCommand(val uri: Uri) : ViewCommand<ProfileView>(
        "renderDriverPhoto",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverPhoto(uri)
        }
    }

    inner class RenderDriverPhotoOnSendingCommand(val sending: Boolean) : ViewCommand<ProfileView>(
        "renderDriverPhotoOnSending",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverPhotoOnSending(sending)
        }
    }

    inner class RenderDriverInfoCommand(val info: DriverInfo) : ViewCommand<ProfileView>(
        "renderDriverInfo",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverInfo(info)
        }
    }

    inner class RenderDriverRatingCommand(val rating: Float) : ViewCommand<ProfileView>(
        "renderDriverRating",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverRating(rating)
        }
    }

    inner class RenderDriverChangePhotoCommand(val visible: Boolean) : ViewCommand<ProfileView>(
        "renderDriverChangePhoto",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverChangePhoto(visible)
        }
    }

    inner class RenderDriverPhotoItemCommand(val visible: Boolean) : ViewCommand<ProfileView>(
        "renderDriverPhotoItem",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverPhotoItem(visible)
        }
    }

    /**
     * apply forwards the captured flag, and the tag string matches the ProfileView method it
     * replays.
     */
    inner class RenderVerifiedDriverPhotoCommand(val visible: Boolean) :
        ViewCommand<ProfileView>(
            "renderVerifiedDriverPhoto",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProfileView) {
            view.renderVerifiedDriverPhoto(visible)
        }
    }

    inner class RenderDriverPhotoEnableCommand(val enabled: Boolean) : ViewCommand<ProfileView>(
        "renderDriverPhotoEnable",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.renderDriverPhotoEnable(enabled)
        }
    }

    inner class ShowLoginDialogCommand(val login: String) : ViewCommand<ProfileView>(
        "showLoginDialog",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.showLoginDialog(login)
        }
    }

    /**
     * apply hands the captured ProfileState instance to each view being restored.
     */
    inner class SetStateCommand(val state: ProfileState) : ViewCommand<ProfileView>(
        "setState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProfileView) {
            view.setState(state)
        }
    }
}
