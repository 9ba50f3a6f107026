/*
 * Holds the navigator's state and leaves the data work to the repository. setRoute stores the
 * points and the draw flag. buildRoute reads the stored points at the moment it is called, so
 * setRoute must come first or the request goes out with an empty list. Results are moved by
 * ioToMain, and a built route is also written into state.
 */
package ru.zenrenix.www.map.tmnavigator.domain

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.map.tmnavigator.data.TmNavigatorRepository

class TmNavigatorModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: TmNavigatorRepository
) : BaseModel<TmNavigatorState>(TmNavigatorState(), schedulers), TmNavigatorInteractor {

    override fun setRoute(routePoints: List<TmNavigatorRoutePoint>, isDrawRoute: Boolean) {
        // Replaces both fields at once and leaves any route built earlier in state.
        updateState { copy(routePoints = routePoints, isDrawRoute = isDrawRoute) }
    }

    override fun buildRoute(): Single<List<TmNavigatorRoutePoint>> =
        repository.buildRoute(state.routePoints).ioToMain(schedulers)
            .doOnSuccess { route -> updateState { copy(route = route) } }

    override fun observeRoadEvents(): Observable<List<TmNavigatorRoutePoint>> =
        repository.observeRoadEvents().ioToMain(schedulers)

    /**
     * True when the repository currently has a last known location.
     */
    override fun hasMyLocation(): Boolean = repository.getMyLocation() != null
}
