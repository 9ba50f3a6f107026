package ru.zenrenix.www.order.controller.orderFilterDistr

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.network.zone.ZoneNetwork
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Checks the driver's own filters and distributions (the stored ones that are not the server's)
 * against the zones and parkings the service has now: a set with a used zone or parking rule that
 * names one the service no longer has is marked invalid, and an invalid one that names only known
 * ones is set off again. The zones are the stored ones while the server's version is theirs, else
 * those the server sends. The filter and distribution networks its factory hands it are kept; no
 * code shows what it would send them.
 */
class FilterDistribValidationController @Inject constructor(
    private val orderFiltersDistribsDao: OrderFiltersDao,
    private val orderFiltersNetwork: OrderFiltersNetwork,
    private val orderDistribsNetwork: OrderDistribsNetwork,
    private val zoneNetwork: ZoneNetwork,
    private val zoneDao: ZoneDao,
    private val parkingNetwork: ParkingNetwork
) : BaseSimpleController() {

    override fun onCreate() {
        val zoneIds = zoneNetwork.observeZonesVersion()
            .observeOn(Schedulers.io())
            .switchMap { version ->
                if (version == zoneDao.getZonesVersion()) {
                    Observable.just(zoneDao.selectAllZones().map { it.id.toString() })
                } else {
                    zoneNetwork.observeZones().filter { it.version == version }.map { response -> response.zones.map { it.id.toString() } }
                }
            }
        disposeOnDestroy(
            Observable.combineLatest(
                zoneIds,
                parkingNetwork.observeParkingList().map { list -> list.map { it.id.toString() } },
                BiFunction { zones: List<String>, parkings: List<String> -> zones to parkings }
            )
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { (zones, parkings) -> validate(zones, parkings) }, onError = LogUtils::error)
        )
    }

    private fun validate(zones: List<String>, parkings: List<String>) {
        val (valid, invalid) = orderFiltersDistribsDao.getAllEntitiesSync(getUser().id.toInt()).partition { entity ->
            savedRules(entity.selected).filter { it.use }.all { rule ->
                val known = when {
                    rule.isZoneType() -> zones
                    rule.isParkingType() -> parkings
                    else -> null
                }
                known == null || known.containsAll(rule.toNameStringList(true))
            }
        }
        if (invalid.isNotEmpty()) {
            orderFiltersDistribsDao.setInvalid(invalid.map { it.id })
        }
        valid.filter { it.invalid }.map { it.id }.takeIf { it.isNotEmpty() }?.let { orderFiltersDistribsDao.setDisabledState(it) }
    }

    private fun savedRules(selected: String): List<OrderFilterDistrContentItemResponse> =
        if (selected.isEmpty()) emptyList()
        else Gson().fromJson(selected, object : TypeToken<List<OrderFilterDistrContentItemResponse>>() {}.type)
}
