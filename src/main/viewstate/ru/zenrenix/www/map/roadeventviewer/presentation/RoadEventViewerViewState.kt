/*
 * Records each RoadEventViewerView call as a Moxy view command and forwards it to every attached
 * view, so that a view attaching later has the recorded state replayed to it. Each render or
 * setState method builds its command and passes it to viewCommands.beforeApply so the strategy can
 * store it. It returns early when no view is attached, and otherwise calls the same method on each
 * view and then afterApply. All six commands use AddToEndSingleStrategy, so only the latest
 * command of each kind is kept for replay.
 */
package ru.zenrenix.www.map.roadeventviewer.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventType
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerState
import ru.zenrenix.www.map.roadeventviewer.presentation.adapter.RoadEventViewerItem

class `RoadEventViewerView$$State` : MvpViewState<RoadEventViewerView>(), RoadEventViewerView {
    override fun renderRoadEventType(type: RoadEventType) {
        val command = RenderRoadEventTypeCommand(type)
        // Recording must come before the attach check below; otherwise a call made while the view
        // is detached would be lost instead of being delivered on the next attach.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, leaving the queued
        // command to be replayed when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.renderRoadEventType(type)
        }

        viewCommands.afterApply(command)
    }

    override fun renderProgressBarVisibility(visible: Boolean) {
        val command = RenderProgressBarVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderProgressBarVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderRoadEventAttributes(items: List<RoadEventViewerItem>) {
        val command = RenderRoadEventAttributesCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderRoadEventAttributes(items)
        }

        viewCommands.afterApply(command)
    }

    override fun renderRoadEventCommentVisibility(visible: Boolean) {
        val command = RenderRoadEventCommentVisibilityCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderRoadEventCommentVisibility(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderRoadEventComment(comment: String) {
        val command = RenderRoadEventCommentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderRoadEventComment(comment)
        }

        viewCommands.afterApply(command)
    }

    override fun setState(state: RoadEventViewerState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command captures the argument of the call, so a replay shows the road event type as it
     * was requested, not a value read later.
     */
    inner class RenderRoadEventTypeCommand(val type: RoadEventType) :
        ViewCommand<RoadEventViewerView>("renderRoadEventType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoadEventViewerView) {
            view.renderRoadEventType(type)
        }
    }

    inner class RenderProgressBarVisibilityCommand(val visible: Boolean) :
        ViewCommand<RoadEventViewerView>("renderProgressBarVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoadEventViewerView) {
            view.renderProgressBarVisibility(visible)
        }
    }

    inner class RenderRoadEventAttributesCommand(val items: List<RoadEventViewerItem>) :
        ViewCommand<RoadEventViewerView>("renderRoadEventAttributes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoadEventViewerView) {
            view.renderRoadEventAttributes(items)
        }
    }

    inner class RenderRoadEventCommentVisibilityCommand(val visible: Boolean) :
        ViewCommand<RoadEventViewerView>("renderRoadEventCommentVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoadEventViewerView) {
            view.renderRoadEventCommentVisibility(visible)
        }
    }

    /**
     * The comment text is stored as given, and a newer call replaces this command in the queue, so
     * a reattached view shows only the last comment.
     */
    inner class RenderRoadEventCommentCommand(val comment: String) :
        ViewCommand<RoadEventViewerView>("renderRoadEventComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoadEventViewerView) {
            view.renderRoadEventComment(comment)
        }
    }

    /**
     * Holds the whole RoadEventViewerState; a new setState replaces the queued one, so a
     * reattached view receives only the latest state.
     */
    inner class SetStateCommand(val state: RoadEventViewerState) :
        ViewCommand<RoadEventViewerView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoadEventViewerView) {
            view.setState(state)
        }
    }

}
