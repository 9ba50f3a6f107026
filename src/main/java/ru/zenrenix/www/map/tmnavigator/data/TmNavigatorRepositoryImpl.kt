/*
 * Serves the navigator from the map network. buildRoute sends a route request under an id taken
 * from the points' hashCode and waits on the route stream for an answer under the same key.
 * observeRoadEvents joins the event types with the events so that each event gets a name. Both
 * send their requests in doOnSubscribe, so nothing is requested until something subscribes.
 */
package ru.zenrenix.www.map.tmnavigator.data

import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.core.data.network.map.RoutePointRequest
import ru.zenrenix.www.location.BaseLocationSource
import ru.zenrenix.www.map.tmnavigator.domain.TmNavigatorRoutePoint

private const val ROUTE_TIMEOUT_SECONDS = 30L

class TmNavigatorRepositoryImpl @Inject constructor(
    private val mapNetwork: MapNetwork,
    private val locationSource: BaseLocationSource
) : TmNavigatorRepository {

    /**
     * Asks the server for the route under an id of its own and waits for the answer with it; no
     * answer in time gives an empty route.
     */
    override fun buildRoute(routePoints: List<TmNavigatorRoutePoint>): Single<List<TmNavigatorRoutePoint>> {
        // Equal point lists give equal ids, so two identical requests running at once both take
        // the first answer under that key.
        val id = routePoints.hashCode()
        // Only answers that carry this id as a key pass, and only the first is used. Its points
        // are numbered 0, 1, 2 in order and get empty titles, so only the coordinates come from
        // the server.
        return mapNetwork.observeRoute()
            .filter { it.containsKey(id.toString()) }
            .firstOrError()
            .map { routes ->
                routes.getValue(id.toString()).routePoints.mapIndexed { index, point ->
                    TmNavigatorRoutePoint(index.toLong(), "", point.latitude, point.longitude)
                }
            }
            .timeout(ROUTE_TIMEOUT_SECONDS, TimeUnit.SECONDS, Single.just(emptyList()))
            .doOnSubscribe {
                mapNetwork.requestRoute(id, routePoints.map { RoutePointRequest(it.latitude, it.longitude) })
            }
    }

    /** Only types of a known version (see [RoadEventVersionFilter]) name the events. */
    override fun observeRoadEvents(): Observable<List<TmNavigatorRoutePoint>> =
        Observable.combineLatest(
            mapNetwork.observeRoadEventTypes().filter { RoadEventVersionFilter(it) },
            mapNetwork.observeRoadEvents()
        ) { types, events ->
            val names = types.roadEventTypes.associate { it.id to it.name }
            // An event whose typeId has no entry in the types list gets an empty title.
            events.map { TmNavigatorRoutePoint(it.id, names[it.typeId].orEmpty(), it.latitude, it.longitude) }
        }.doOnSubscribe {
            // combineLatest emits only after both streams have given a value, and again after each
            // new value from either stream.
            mapNetwork.requestRoadEventTypes()
            mapNetwork.requestRoadEvents()
        }

    /**
     * Null when the location source has no last location.
     */
    override fun getMyLocation(): GeoLocation? = locationSource.getLastLocation()
}
