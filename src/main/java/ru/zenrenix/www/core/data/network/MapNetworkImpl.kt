package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.core.data.network.map.RoutePointRequest
import ru.zenrenix.www.core.data.network.map.RoutePointResponse
import ru.zenrenix.www.core.data.network.map.RouteResponse
import ru.zenrenix.www.utils.Utils

class MapNetworkImpl @Inject constructor(
    private val network: Network
) : MapNetwork {

    private val routeSubject = BehaviorSubject.createDefault<Map<String, RouteResponse>>(emptyMap())

    override fun observeRoute(): Observable<Map<String, RouteResponse>> = routeSubject.hide()

    override fun requestRoute(id: Int, routePoints: List<RoutePointRequest>) {
        network.sendRouteReq(id, routePoints)
    }

    /**
     * Layout: the request id, the point count, then per point the latitude and longitude in
     * millionths of a degree (4 bytes each).
     */
    override fun receiveRoute(inBuffer: ByteArray) {
        val id = Utils.ByteaToInt(inBuffer, 0)
        val count = Utils.ByteaToInt(inBuffer, 4)
        val points = (0 until count).map { index ->
            RoutePointResponse(
                latitude = Utils.ByteaToInt(inBuffer, 8 + index * 8) / 1_000_000.0,
                longitude = Utils.ByteaToInt(inBuffer, 12 + index * 8) / 1_000_000.0
            )
        }
        routeSubject.onNext(routeSubject.value.orEmpty() + (id.toString() to RouteResponse(points)))
    }
}
