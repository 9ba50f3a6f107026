/*
 * The commands the navigator presenter sends to its screen. AddToEndSingle commands keep the last
 * call of each and replay it to a reattached view, so the map, the markers, the progress and the
 * button come back after recreation. OneExecution commands, the messages and the navigation, run
 * once and are not replayed.
 */
package ru.zenrenix.www.map.tmnavigator.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorRoutePoint
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorState

interface TmNavigatorView : BaseView<TmNavigatorState> {

    @AddToEndSingle
    fun renderRoute(routePoints: List<TmNavigatorRoutePoint>, zoom: Float, padding: Int)

    @AddToEndSingle
    fun renderRoutePoints(routePoints: List<TmNavigatorRoutePoint>)

    @OneExecution
    fun animateToMyLocation()

    @AddToEndSingle
    fun animateToRoute()

    @AddToEndSingle
    fun animateToRoutePoints()

    @AddToEndSingle
    fun renderRouteProgress(visible: Boolean)

    @AddToEndSingle
    fun renderDrawRouteEnabled(enabled: Boolean)

    @OneExecution
    fun showMessageNoMyLocation()

    @OneExecution
    fun showMessageGetRouteFailed()

    @OneExecution
    fun showRoutePicker(routePoints: List<TmNavigatorRoutePoint>)

    @OneExecution
    fun showMapPointPicker(point: TmNavigatorRoutePoint)

    @AddToEndSingle
    fun renderRoadEvents(routePoints: List<TmNavigatorRoutePoint>)

    @OneExecution
    fun createRouteEvent(latitude: Double, longitude: Double)

    @OneExecution
    fun showRoadEvent(id: Long)

    @OneExecution
    fun showMessageNoRightsToCreateRoadEvent()
}
