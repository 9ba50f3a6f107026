/*
 * Requests routes, road event types and road events through Network and decodes the binary answers
 * into values held by three BehaviorSubjects. Each request is fire-and-forget, and its answer
 * arrives later through the matching receive method. Observers get the current value at once and
 * every later update, through hide() so they cannot push values themselves. Routes are kept in a
 * map by request id, so callers match an answer to the id they sent.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.core.data.network.map.RoadEventResponse
import ru.zenrenix.www.core.data.network.map.RoadEventTypeResponse
import ru.zenrenix.www.core.data.network.map.RoadEventTypesResponse
import ru.zenrenix.www.core.data.network.map.RoutePointRequest
import ru.zenrenix.www.core.data.network.map.RoutePointResponse
import ru.zenrenix.www.core.data.network.map.RouteResponse
import ru.zenrenix.www.utils.Utils

class MapNetworkImpl @Inject constructor(
    private val network: Network
) : MapNetwork {

    /**
     * Keyed by the request id as a string; the code here never removes an entry, so the map grows
     * with each distinct id.
     */
    private val routeSubject = BehaviorSubject.createDefault<Map<String, RouteResponse>>(emptyMap())
    /**
     * Holds the defaults of RoadEventTypesResponse until the first answer arrives.
     */
    private val roadEventTypesSubject = BehaviorSubject.createDefault(RoadEventTypesResponse())
    private val roadEventsSubject = BehaviorSubject.createDefault<List<RoadEventResponse>>(emptyList())

    override fun observeRoute(): Observable<Map<String, RouteResponse>> = routeSubject.hide()

    /**
     * The id comes back in the answer and becomes the key in the route map.
     */
    override fun requestRoute(id: Int, routePoints: List<RoutePointRequest>) {
        network.sendRouteReq(id, routePoints)
    }

    /**
     * Layout: the request id, the point count, then per point the latitude and longitude in
     * millionths of a degree (4 bytes each).
     */
    override fun receiveRoute(inBuffer: ByteArray) {
        // Reads the id at offset 0, the count at offset 4, and for point i the latitude at 8+8i
        // and the longitude at 12+8i; point 1 therefore reads offsets 16 and 20.
        val id = Utils.ByteaToInt(inBuffer, 0)
        val count = Utils.ByteaToInt(inBuffer, 4)
        // Dividing by a million turns the ints into degrees; for example, 55750000 becomes 55.75.
        val points = (0 until count).map { index ->
            RoutePointResponse(
                latitude = Utils.ByteaToInt(inBuffer, 8 + index * 8) / 1_000_000.0,
                longitude = Utils.ByteaToInt(inBuffer, 12 + index * 8) / 1_000_000.0
            )
        }
        // Adds or overwrites the route for this id and emits a new map that keeps the other ids,
        // so an answer for id 7 replaces only the earlier id-7 route.
        routeSubject.onNext(routeSubject.value.orEmpty() + (id.toString() to RouteResponse(points)))
    }

    override fun observeRoadEventTypes(): Observable<RoadEventTypesResponse> = roadEventTypesSubject.hide()

    override fun requestRoadEventTypes() {
        network.sendRoadEventTypesReq()
    }

    /** Layout: the version, the type count, then per type its id and name. */
    override fun receiveRoadEventTypes(inBuffer: ByteArray) {
        // Reader walks the buffer forward only, so every field has to be read in wire order.
        val reader = Reader(inBuffer)
        val version = reader.int()
        // List(n) builds its items in index order, and Kotlin evaluates arguments left to right,
        // so each type's id is read before its name.
        val types = List(reader.int()) { RoadEventTypeResponse(reader.int(), reader.string()) }
        roadEventTypesSubject.onNext(RoadEventTypesResponse(version, types))
    }

    override fun observeRoadEvents(): Observable<List<RoadEventResponse>> = roadEventsSubject.hide()

    override fun requestRoadEvents() {
        network.sendRoadEventsReq()
    }

    /**
     * Layout: the event count, then per event its id, type id, latitude and longitude in
     * millionths of a degree, comment, and its attributes (a count, then name and value each).
     */
    override fun receiveRoadEvents(inBuffer: ByteArray) {
        val reader = Reader(inBuffer)
        // The count read here sets how many events are decoded before the list is built.
        val events = List(reader.int()) {
            // Named arguments are still evaluated in the order written, so these reads follow the
            // layout; for each attribute the name is read before the value.
            RoadEventResponse(
                id = reader.int().toLong(),
                typeId = reader.int(),
                latitude = reader.int() / 1_000_000.0,
                longitude = reader.int() / 1_000_000.0,
                comment = reader.string(),
                attributes = List(reader.int()) { reader.string() to reader.string() }
            )
        }
        // Replaces the whole list, so any event missing from this answer disappears for observers.
        roadEventsSubject.onNext(events)
    }

    /**
     * An inner class so that string() can use network.charsetName. Each Reader serves one buffer,
     * since offset only moves forward.
     */
    private inner class Reader(private val buffer: ByteArray) {
        private var offset = 0

        /**
         * Returns the int at the current offset, then moves the offset 4 bytes on.
         */
        fun int(): Int = Utils.ByteaToInt(buffer, offset).also { offset += 4 }

        fun string(): String {
            // A string is a 4-byte byte length followed by that many bytes; for example, a length
            // of 5 read at offset 8 takes bytes 12 to 16 and leaves the offset at 17.
            val length = int()
            return Utils.ByteaToString(buffer, offset, length, network.charsetName).also { offset += length }
        }
    }
}
