package ru.zenrenix.www.core.presentation.controller.waybill

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao
import ru.zenrenix.www.core.data.database.entity.waybill.WaybillEntity
import ru.zenrenix.www.core.data.network.waybill.WaybillNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Keeps the driver's waybill the server names after the login in the database. Its state stands
 * as the stored version: another waybill or a changed state replaces the row, and with it the
 * file kept for the old one.
 */
class WaybillController @Inject constructor(
    private val waybillNetwork: WaybillNetwork,
    private val waybillDao: WaybillDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        waybillNetwork.observeWaybill()
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { response ->
                val userId = getUser().id
                val stored = waybillDao.getWaybill(userId)
                if (stored?.remoteId != response.id || stored.version != response.state) {
                    waybillDao.insert(
                        WaybillEntity(id = stored?.id ?: 0, remoteId = response.id, version = response.state, userId = userId, waybillUri = null)
                    )
                }
            }, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}
