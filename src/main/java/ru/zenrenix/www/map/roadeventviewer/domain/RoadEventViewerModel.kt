/*
 * Keeps the viewed road event's id in its state and turns it into the repository's stream for that
 * event. observeRoadEvent reads the id once, when it is called, so setRoadEventId must come first;
 * a later change does not affect a stream already made. The stream goes through ioToMain with the
 * model's schedulers.
 */
package ru.zenrenix.www.map.roadeventviewer.domain

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.map.roadeventviewer.data.RoadEventViewerRepository

class RoadEventViewerModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: RoadEventViewerRepository
) : BaseModel<RoadEventViewerState>(RoadEventViewerState(), schedulers), RoadEventViewerInteractor {

    override fun setRoadEventId(roadEventId: Long) {
        updateState { copy(roadEventId = roadEventId) }
    }

    override fun observeRoadEvent(): Observable<RoadEvent> =
        repository.observeRoadEvent(state.roadEventId).ioToMain(schedulers)
}
