package ru.zenrenix.www.map.roadeventviewer.domain

import io.reactivex.Observable
import ru.zenrenix.www.core.domain.Interactor

interface RoadEventViewerInteractor : Interactor<RoadEventViewerState> {

    fun setRoadEventId(roadEventId: Long)

    /** The road event of the state, asked for anew on subscription; it comes once it is known. */
    fun observeRoadEvent(): Observable<RoadEvent>
}
