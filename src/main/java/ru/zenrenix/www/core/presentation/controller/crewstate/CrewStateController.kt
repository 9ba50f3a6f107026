package ru.zenrenix.www.core.presentation.controller.crewstate

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.converter.DBCrewState
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Asks for the crew states each time the driver logs in and keeps the list the server sends in
 * the database, in place of the one kept before.
 */
class CrewStateController @Inject constructor(
    private val authorizationNetwork: AuthorizationNetwork,
    private val crewStateNetwork: CrewStateNetwork,
    private val crewStateDao: CrewStateDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        authorizationNetwork.observeAuthorizationResult()
            .filter { it == 0 }
            .subscribeBy(onNext = { crewStateNetwork.requestCrewStates() }, onError = LogUtils::error)
            .disposeOnDestroy()

        crewStateNetwork.observeCrewStates()
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = { response ->
                    crewStateDao.delete(crewStateDao.getCrewStateList())
                    crewStateDao.insert(response.list.map { it.toCrewStateEntity() })
                },
                onError = LogUtils::error
            )
            .disposeOnDestroy()
    }
}

/**
 * Every state of the server's list is one the driver may set.
 */
private fun CrewStateResponse.toCrewStateEntity() = CrewStateEntity(
    remoteId = id,
    name = name,
    systemState = DBCrewState.valueOf(systemState.name),
    canSet = true
)
