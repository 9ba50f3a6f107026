/*
 * Drives the navigator screen. On first attach it subscribes to the road events for as long as the
 * presenter lives. setRoute stores the points, shows them, enables the draw button only when there
 * are any, and can start a build at once. onDrawRouteClick builds the route with the button
 * disabled and a progress indicator shown until the build ends. Every subscription goes through
 * addDisposable.
 */
package ru.zenrenix.www.map.tmnavigator.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorInteractor
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorRoutePoint
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorState

/**
 * The zoom and padding handed to the view with each built route.
 */
private const val ROUTE_ZOOM = 13f
private const val ROUTE_PADDING = 48

/**
 * Shows the route points, the route the server builds through them and the road events; a tap
 * on a road event opens it.
 */
class TmNavigatorPresenter @Inject constructor(
    private val tmNavigatorInteractor: TmNavigatorInteractor
) : BasePresenter<TmNavigatorState, TmNavigatorView>(tmNavigatorInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(
            tmNavigatorInteractor.observeRoadEvents()
                .subscribe({ viewState.renderRoadEvents(it) }, { LogUtils.error(it) })
        )
    }

    fun setRoute(routePoints: List<TmNavigatorRoutePoint>, isDrawRoute: Boolean) {
        tmNavigatorInteractor.setRoute(routePoints, isDrawRoute)
        viewState.renderRoutePoints(routePoints)
        // An empty list has nothing to route through, so the button stays disabled.
        viewState.renderDrawRouteEnabled(routePoints.isNotEmpty())
        // Centering is skipped for an empty list.
        if (routePoints.isNotEmpty()) viewState.animateToRoutePoints()
        // With isDrawRoute set, the route is built right away, just as after a tap.
        if (isDrawRoute && routePoints.isNotEmpty()) onDrawRouteClick()
    }

    fun onDrawRouteClick() {
        viewState.renderRouteProgress(true)
        viewState.renderDrawRouteEnabled(false)
        addDisposable(
            tmNavigatorInteractor.buildRoute()
                .doFinally {
                    viewState.renderRouteProgress(false)
                    viewState.renderDrawRouteEnabled(true)
                }
                .subscribe({ route ->
                    if (route.isEmpty()) {
                        viewState.showMessageGetRouteFailed()
                    } else {
                        viewState.renderRoute(route, ROUTE_ZOOM, ROUTE_PADDING)
                        viewState.animateToRoute()
                    }
                }, {
                    LogUtils.error(it)
                    viewState.showMessageGetRouteFailed()
                })
        )
    }

    fun onMyLocationClick() {
        // Relies on the last known location, so no location fix yet means the message is shown
        // instead.
        if (tmNavigatorInteractor.hasMyLocation()) {
            viewState.animateToMyLocation()
        } else {
            viewState.showMessageNoMyLocation()
        }
    }

    fun onRoadEventClick(id: Long) {
        viewState.showRoadEvent(id)
    }
}
