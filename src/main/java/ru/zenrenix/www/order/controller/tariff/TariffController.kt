/*
 * Mirrors the server's order tariffs into the local database using two subscriptions set up in
 * onCreate. The first compares the server's list of tariff versions with the stored rows. It
 * deletes rows whose remote id is no longer listed and requests each tariff whose id and version
 * pair is not stored. The second writes each requested tariff as it arrives. The extension
 * functions at the top turn network responses into database rows, and they match enum fields by
 * constant name.
 */
package ru.zenrenix.www.order.controller.tariff

import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketTariffParamType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffParamEntity
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffParamResponse
import ru.zenrenix.www.core.data.network.ordertariff.MarketTariffResponse
import ru.zenrenix.www.core.data.network.ordertariff.TariffResponse
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.AppDatabase
import ru.zenrenix.www.core.data.database.dao.TableVersionDao
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffParamDao
import ru.zenrenix.www.core.data.network.ordermarket.OrderMarketNetwork
import ru.zenrenix.www.core.data.network.ordertariff.TariffNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * A server market type with no DBOrderMarketType constant of the same name makes valueOf throw
 * IllegalArgumentException.
 */
internal fun OrderMarketResponse.toOrderMarketEntity() =
    OrderMarketEntity(
        remoteId = id,
        name = name,
        type = DBOrderMarketType.valueOf(type.name),
        isUseMarketConnect = isUseMarketConnect
    )

internal fun TariffResponse.toTariffEntity() =
    OrderTariffEntity(
        remoteId = id,
        name = name,
        version = version,
        isExec = exec
    )

/**
 * The parent market's id comes from the caller, not the response, so the caller must already know
 * the stored market row.
 */
internal fun MarketTariffResponse.toOrderMarketTariffEntity(marketId: Long) =
    OrderMarketTariffEntity(
        remoteId = id,
        name = name,
        version = version,
        isExec = exec,
        marketId = marketId
    )

/**
 * tariffId is written to marketTariffId, which links the parameter to its tariff row.
 */
internal fun MarketTariffParamResponse.toOrderMarketTariffParamEntity(tariffId: Long) =
    OrderMarketTariffParamEntity(
        code = code,
        marketTariffId = tariffId,
        type = DBOrderMarketTariffParamType.valueOf(type.name),
        description = description,
        defaultValue = defaultValue
    )

/**
 * Keeps the order tariffs in the database as the server versions them: a tariff the server lists
 * with a version the database does not hold is asked for, and the one that comes takes the place
 * of the stored one (by remote id); a tariff the server no longer lists is removed.
 *
 * The markets and their tariffs are not stored: the first commit's [OrderMarketDao] reads a table
 * the database does not have, so a market row cannot be found again for its tariffs.
 */
class TariffController @Inject constructor(
    private val marketNetwork: OrderMarketNetwork,
    private val tariffNetwork: TariffNetwork,
    private val database: AppDatabase,
    private val marketDao: OrderMarketDao,
    private val tariffDao: OrderTariffDao,
    private val marketTariffDao: OrderMarketTariffDao,
    private val marketTariffParamDao: OrderMarketTariffParamDao,
    private val tableVersionDao: TableVersionDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        // Each emitted list is taken as the full set of current tariffs, so an empty list deletes
        // every stored tariff and requests none. The stored rows are read once, before the delete.
        // A tariff is requested when its remote id is stored with another version or is not stored
        // at all. Example: stored {12 v3, 15 v1} and server {12 v4} deletes 15 and requests 12.
        tariffNetwork.observeTariffVersions()
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { versions ->
                val stored = tariffDao.getTariffs()
                tariffDao.delete(stored.filter { tariff -> versions.none { it.tariffId == tariff.remoteId } })
                versions.filter { version -> stored.none { it.remoteId == version.tariffId && it.version == version.tariffVersion } }
                    .forEach { tariffNetwork.requestTariff(it.tariffId) }
            }, onError = LogUtils::error)
            .disposeOnDestroy()

        tariffNetwork.observeTariff()
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = { response ->
                database.runInTransaction {
                    val entity = response.toTariffEntity()
                    // The match is by remote id only, not by version, and if several rows share a
                    // remote id, only the first is taken.
                    val stored = tariffDao.getTariffs().firstOrNull { it.remoteId == entity.remoteId }
                    // toTariffEntity sets no local id, so copying in the stored id makes update
                    // hit the existing row. Example: stored id 5, remote 12, v3, plus a response
                    // for remote 12, v4, rewrites row 5 as v4.
                    if (stored == null) tariffDao.insert(entity) else tariffDao.update(entity.copy(id = stored.id))
                }
            }, onError = LogUtils::error)
            .disposeOnDestroy()
    }
}
