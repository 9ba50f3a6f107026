/*
 * Two subscriptions made in onCreate carry refuse reasons from the server into the database: an
 * authorization result triggers the request, and each list the network delivers is converted and
 * written. disposeOnDestroy ties both to the controller's lifetime.
 */
package ru.zenrenix.www.order.controller.refusereason

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.refusereason.RefuseReasonNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Asks for the reasons to refuse an order each time the driver logs in and keeps the server's
 * list in the database, where the refuse dialog reads them.
 */
class RefuseReasonController @Inject constructor(
    private val authorizationNetwork: AuthorizationNetwork,
    private val refuseReasonNetwork: RefuseReasonNetwork,
    private val refuseReasonDao: RefuseReasonDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        // Only a result equal to 0 triggers the request, and each such result triggers it again.
        authorizationNetwork.observeAuthorizationResult()
            .filter { it == 0 }
            .subscribeBy(onNext = { refuseReasonNetwork.requestRefuseReasons() }, onError = LogUtils::error)
            .disposeOnDestroy()

        // The answer moves to the io scheduler before the DAO write, and each item keeps its
        // server id as remoteId.
        refuseReasonNetwork.observeRefuseReasons()
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { list ->
                refuseReasonDao.updateRefuseReasons(list.map { RefuseReasonEntity(remoteId = it.id, name = it.name, isNeedComment = it.isNeedComment) })
            }, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}
