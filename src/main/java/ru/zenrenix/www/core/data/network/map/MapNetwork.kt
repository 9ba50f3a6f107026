package ru.zenrenix.www.core.data.network.map

import io.reactivex.Observable

/**
 * Routes that the server builds: a request carries its id, the answer comes back under the same
 * id (as a string key of the map of the routes received).
 */
interface MapNetwork {

    fun observeRoute(): Observable<Map<String, RouteResponse>>

    fun requestRoute(id: Int, routePoints: List<RoutePointRequest>)

    fun receiveRoute(inBuffer: ByteArray)

    fun observeRoadEventTypes(): Observable<RoadEventTypesResponse>

    fun requestRoadEventTypes()

    fun receiveRoadEventTypes(inBuffer: ByteArray)

    fun observeRoadEvents(): Observable<List<RoadEventResponse>>

    fun requestRoadEvents()

    fun receiveRoadEvents(inBuffer: ByteArray)
}
