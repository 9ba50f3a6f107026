/*
 * Joins the network's lists of road event types and road events into one RoadEvent for the
 * requested id. Each new subscription also asks the network again for both lists.
 */
package ru.zenrenix.www.map.roadeventviewer.data

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.data.network.map.MapNetwork
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEvent
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventType

class RoadEventViewerRepositoryImpl @Inject constructor(
    private val mapNetwork: MapNetwork
) : RoadEventViewerRepository {

    /** The event once both it and its type are known; an event of an unknown type waits. */
    override fun observeRoadEvent(roadEventId: Long): Observable<RoadEvent> =
        Observable.combineLatest(
            mapNetwork.observeRoadEventTypes(),
            mapNetwork.observeRoadEvents()
        ) { types, events ->
            events.filter { it.id == roadEventId }.mapNotNull { event ->
                types.roadEventTypes.firstOrNull { it.id == event.typeId }?.let { type ->
                    RoadEvent(event.id, RoadEventType(type.id, type.name), event.comment, event.attributes)
                }
            }
        }.filter { it.isNotEmpty() }
            .map { it.first() }
            .distinctUntilChanged()
            .doOnSubscribe {
                // combineLatest emits only after both streams have given a value, so the event
                // arrives once both lists are in. distinctUntilChanged drops an update equal to
                // the last RoadEvent.
                mapNetwork.requestRoadEventTypes()
                mapNetwork.requestRoadEvents()
            }
}
