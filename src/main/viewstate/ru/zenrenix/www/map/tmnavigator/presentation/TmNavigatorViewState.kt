/*
 * Queues each TmNavigatorView call as a Moxy view command and forwards it to all attached views,
 * using two replay strategies. Route drawing, route points, road events, progress, the draw-route
 * flag, camera moves to the route or its points, and setState use AddToEndSingleStrategy, so only
 * the latest call of each kind is replayed to a view that attaches later. The location animation,
 * messages, pickers, event creation and event display use OneExecutionStateStrategy, so each call
 * reaches a view once: if no view is attached, it waits in the queue and fires on the next attach.
 * Every method records its command first, returns early without a view, and otherwise applies the
 * call and then calls afterApply.
 */
package ru.zenrenix.www.map.tmnavigator.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorRoutePoint
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorState

class `TmNavigatorView$$State` : MvpViewState<TmNavigatorView>(), TmNavigatorView {
    /**
     * Route, zoom and padding travel in one command, so a replay redraws the route with the camera
     * values from the same call and never mixes values from different calls.
     */
    override fun renderRoute(routePoints: List<TmNavigatorRoutePoint>, zoom: Float, padding: Int) {
        val command = RenderRouteCommand(routePoints, zoom, padding)
        // The strategy must see the call even when no view is attached, because the queue is what
        // delivers it later.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-shot command stays queued until a view
        // attaches and consumes it.
        if (hasNotView()) return

        views.forEach {
            it.renderRoute(routePoints, zoom, padding)
        }

        viewCommands.afterApply(command)
    }

    override fun renderRoutePoints(routePoints: List<TmNavigatorRoutePoint>) {
        val command = RenderRoutePointsCommand(routePoints)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderRoutePoints(routePoints)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike animateToRoute, this camera move is one-shot: if requested while detached it runs
     * once on the next attach and does not repeat on later reattaches.
     */
    override fun animateToMyLocation() {
        val command = AnimateToMyLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.animateToMyLocation()
        }

        viewCommands.afterApply(command)
    }

    override fun animateToRoute() {
        val command = AnimateToRouteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.animateToRoute()
        }

        viewCommands.afterApply(command)
    }

    override fun animateToRoutePoints() {
        val command = AnimateToRoutePointsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.animateToRoutePoints()
        }

        viewCommands.afterApply(command)
    }

    override fun renderRouteProgress(visible: Boolean) {
        val command = RenderRouteProgressCommand(visible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderRouteProgress(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun renderDrawRouteEnabled(enabled: Boolean) {
        val command = RenderDrawRouteEnabledCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderDrawRouteEnabled(enabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageNoMyLocation() {
        val command = ShowMessageNoMyLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageNoMyLocation()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy does not merge repeated calls, so two route failures reported
     * while detached queue two commands and both messages show on the next attach.
     */
    override fun showMessageGetRouteFailed() {
        val command = ShowMessageGetRouteFailedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageGetRouteFailed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The picker opens once with the points passed here; after it has been applied, a later
     * reattach does not reopen it.
     */
    override fun showRoutePicker(routePoints: List<TmNavigatorRoutePoint>) {
        val command = ShowRoutePickerCommand(routePoints)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRoutePicker(routePoints)
        }

        viewCommands.afterApply(command)
    }

    override fun showMapPointPicker(point: TmNavigatorRoutePoint) {
        val command = ShowMapPointPickerCommand(point)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMapPointPicker(point)
        }

        viewCommands.afterApply(command)
    }

    override fun renderRoadEvents(routePoints: List<TmNavigatorRoutePoint>) {
        val command = RenderRoadEventsCommand(routePoints)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.renderRoadEvents(routePoints)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Latitude and longitude are stored in the command, so a request made while detached still
     * starts event creation at the same coordinates on attach.
     */
    override fun createRouteEvent(latitude: Double, longitude: Double) {
        val command = CreateRouteEventCommand(latitude, longitude)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.createRouteEvent(latitude, longitude)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The id is stored in the command, so a delayed delivery shows the event that was requested at
     * call time.
     */
    override fun showRoadEvent(id: Long) {
        val command = ShowRoadEventCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRoadEvent(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showMessageNoRightsToCreateRoadEvent() {
        val command = ShowMessageNoRightsToCreateRoadEventCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showMessageNoRightsToCreateRoadEvent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setState is replayed like the render calls, so a reattached view receives only the most
     * recent TmNavigatorState.
     */
    override fun setState(state: TmNavigatorState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setState(state)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy a later renderRoute replaces an earlier one still in the queue:
     * a call with zoom 12 followed by one with zoom 15 leaves only the zoom 15 command for replay.
     */
    inner class RenderRouteCommand(
        val routePoints: List<TmNavigatorRoutePoint>,
        val zoom: Float,
        val padding: Int
    ) :
        ViewCommand<TmNavigatorView>("renderRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.renderRoute(routePoints, zoom, padding)
        }
    }

    inner class RenderRoutePointsCommand(val routePoints: List<TmNavigatorRoutePoint>) :
        ViewCommand<TmNavigatorView>("renderRoutePoints", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.renderRoutePoints(routePoints)
        }
    }

    inner class AnimateToMyLocationCommand :
        ViewCommand<TmNavigatorView>("animateToMyLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.animateToMyLocation()
        }
    }

    /**
     * Both camera moves to the route and to its points are kept for replay, so each reattach moves
     * the camera again, unlike the one-shot move to the user's location.
     */
    inner class AnimateToRouteCommand :
        ViewCommand<TmNavigatorView>("animateToRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.animateToRoute()
        }
    }

    inner class AnimateToRoutePointsCommand :
        ViewCommand<TmNavigatorView>("animateToRoutePoints", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.animateToRoutePoints()
        }
    }

    inner class RenderRouteProgressCommand(val visible: Boolean) :
        ViewCommand<TmNavigatorView>("renderRouteProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.renderRouteProgress(visible)
        }
    }

    inner class RenderDrawRouteEnabledCommand(val enabled: Boolean) :
        ViewCommand<TmNavigatorView>("renderDrawRouteEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.renderDrawRouteEnabled(enabled)
        }
    }

    /**
     * The message leaves the queue once it has been applied, so a reattached view does not show it
     * a second time.
     */
    inner class ShowMessageNoMyLocationCommand :
        ViewCommand<TmNavigatorView>("showMessageNoMyLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.showMessageNoMyLocation()
        }
    }

    inner class ShowMessageGetRouteFailedCommand :
        ViewCommand<TmNavigatorView>("showMessageGetRouteFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.showMessageGetRouteFailed()
        }
    }

    /**
     * The route point list is stored in the command, so a picker opened on a delayed attach shows
     * the points from the call.
     */
    inner class ShowRoutePickerCommand(val routePoints: List<TmNavigatorRoutePoint>) :
        ViewCommand<TmNavigatorView>("showRoutePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.showRoutePicker(routePoints)
        }
    }

    inner class ShowMapPointPickerCommand(val point: TmNavigatorRoutePoint) :
        ViewCommand<TmNavigatorView>("showMapPointPicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.showMapPointPicker(point)
        }
    }

    /**
     * Road events reuse the route point type, and only the latest list is kept for replay, which
     * replaces any earlier list.
     */
    inner class RenderRoadEventsCommand(val routePoints: List<TmNavigatorRoutePoint>) :
        ViewCommand<TmNavigatorView>("renderRoadEvents", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.renderRoadEvents(routePoints)
        }
    }

    inner class CreateRouteEventCommand(val latitude: Double, val longitude: Double) :
        ViewCommand<TmNavigatorView>("createRouteEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.createRouteEvent(latitude, longitude)
        }
    }

    inner class ShowRoadEventCommand(val id: Long) :
        ViewCommand<TmNavigatorView>("showRoadEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.showRoadEvent(id)
        }
    }

    /**
     * Like the other messages, this notice is shown at most once for each call, even when the view
     * detaches and reattaches.
     */
    inner class ShowMessageNoRightsToCreateRoadEventCommand :
        ViewCommand<TmNavigatorView>("showMessageNoRightsToCreateRoadEvent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.showMessageNoRightsToCreateRoadEvent()
        }
    }

    /**
     * This inner class is separate from the viewer's SetStateCommand of the same name and is bound
     * to TmNavigatorView and TmNavigatorState.
     */
    inner class SetStateCommand(val state: TmNavigatorState) :
        ViewCommand<TmNavigatorView>("setState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TmNavigatorView) {
            view.setState(state)
        }
    }

}
