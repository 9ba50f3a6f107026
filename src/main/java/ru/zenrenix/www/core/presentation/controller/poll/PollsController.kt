package ru.zenrenix.www.core.presentation.controller.poll

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.RepositoryFeatures
import ru.zenrenix.www.core.data.database.dao.poll.PollAttributesDao
import ru.zenrenix.www.core.data.database.dao.poll.PollTypesDao
import ru.zenrenix.www.core.data.network.polls.PollsNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Keeps the server's poll types in the database: the version the server tells after the login
 * has the types asked for, and the types that come (with the cities each is limited to) take the
 * place of the stored ones; the network is then told that the database holds them.
 */
class PollsController @Inject constructor(
    private val pollsNetwork: PollsNetwork,
    private val database: AppDatabase,
    private val pollTypesDao: PollTypesDao,
    private val pollAttributesDao: PollAttributesDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        pollsNetwork.observePollTypesVersion()
            .subscribeBy(onNext = { pollsNetwork.sendGetPollTypes() }, onError = LogUtils::error)
            .disposeOnDestroy()

        Observable.zip(pollsNetwork.observePollTypes(), pollsNetwork.observePollAttributes()) { types, attributes -> types to attributes.first }
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { (types, attributes) ->
                database.runInTransaction {
                    pollTypesDao.deleteAll()
                    pollTypesDao.insert(types.map { RepositoryFeatures.Polls(remoteId = it.id) })
                    pollAttributesDao.insert(attributes.map { RepositoryFeatures.PollAttributes(remoteId = it.id, pollTypeId = it.pollTypeId) })
                }
                pollsNetwork.receiveDaoPollTypesUpdated()
            }, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}
