/*
 * The navigator's data source: it builds a route through given points, streams the road events and
 * reads the last known location.
 */
package ru.zenrenix.www.map.tmnavigator.data

import io.reactivex.Observable
import io.reactivex.Single
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorRoutePoint

interface TmNavigatorRepository {

    fun buildRoute(routePoints: List<TmNavigatorRoutePoint>): Single<List<TmNavigatorRoutePoint>>

    fun observeRoadEvents(): Observable<List<TmNavigatorRoutePoint>>

    fun getMyLocation(): GeoLocation?
}
