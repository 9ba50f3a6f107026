/*
 * onCreate links two io-scheduler streams through the stored version. The version stream asks for
 * zones when either table lacks that version, and the zones answer rewrites both tables stamped
 * with the answer's version, so a later emission of the same version asks for nothing.
 */
package ru.zenrenix.www.order.controller.zone

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao
import ru.zenrenix.www.core.data.database.dao.zones.ZonePathDao
import ru.zenrenix.www.core.data.database.entity.zones.ZoneEntity
import ru.zenrenix.www.core.data.database.entity.zones.ZonePathEntity
import ru.zenrenix.www.core.data.network.zone.ZoneNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Keeps the server's tariff zones and their paths in the database: a version the stored ones do
 * not have asks for them, and the answer takes the stored ones' place.
 */
class ZoneController @Inject constructor(
    private val zoneNetwork: ZoneNetwork,
    private val zoneDao: ZoneDao,
    private val zonePathDao: ZonePathDao
) : BaseSimpleController() {

    override fun onCreate() {
        // The filter reads both DAOs, so it runs after observeOn(io). With zones stored at 5 and
        // paths at 4, a server version of 5 still asks again.
        disposeOnDestroy(
            zoneNetwork.observeZonesVersion()
                .observeOn(Schedulers.io())
                .filter { version -> version != zoneDao.getZonesVersion() || version != zonePathDao.getZonesVersion() }
                .subscribeBy(onNext = { zoneNetwork.requestZones() }, onError = LogUtils::error),
            zoneNetwork.observeZones()
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { response ->
                    zoneDao.updateCurrentZones(response.zones.map {
                        // Each row takes response.version, the value the filter compares against
                        // next time.
                        ZoneEntity(it.id, it.name, it.inCost, it.outCost, it.stopCost, it.cityId, it.coordinates, response.version)
                    })
                    zonePathDao.updateCurrentZonePaths(response.paths.map {
                        // Paths get the same version, so both tables agree after one answer.
                        ZonePathEntity(it.id, it.fromZone, it.toZone, it.cost, it.groupId, response.version)
                    })
                }, onError = LogUtils::error)
        )
    }
}
