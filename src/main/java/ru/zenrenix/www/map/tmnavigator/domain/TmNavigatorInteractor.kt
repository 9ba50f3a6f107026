package ru.zenrenix.www.map.tmnavigator.domain

import io.reactivex.Observable
import io.reactivex.Single
import ru.zenrenix.www.core.domain.Interactor

interface TmNavigatorInteractor : Interactor<TmNavigatorState> {

    fun setRoute(routePoints: List<TmNavigatorRoutePoint>, isDrawRoute: Boolean)

    /**
     * The route the server builds through the route points; an empty one when it could not.
     */
    fun buildRoute(): Single<List<TmNavigatorRoutePoint>>

    /**
     * The road events with their types' names, asked for anew on subscription.
     */
    fun observeRoadEvents(): Observable<List<TmNavigatorRoutePoint>>

    fun hasMyLocation(): Boolean
}
