/*
 * Gives the road event viewer a stream of one road event, found by its id.
 */
package ru.zenrenix.www.map.roadeventviewer.data

import io.reactivex.Observable
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEvent

interface RoadEventViewerRepository {

    fun observeRoadEvent(roadEventId: Long): Observable<RoadEvent>
}
