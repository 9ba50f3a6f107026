/*
 * Keeps the current user's order-distribution filters in sync between the local database and the
 * server for as long as the controller lives. onCreate opens four independent subscriptions: one
 * compares system-filter versions and asks for a redistribution, one stores incoming system
 * filters, one inserts a disabled placeholder filter when the user has no usable filter, and one
 * resends the selected filter merged with fresh server collections. They share state only through
 * the DAO and the network object, and errors in every stream are only logged.
 */
package ru.zenrenix.www.order.controller.orderFilterDistr

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

import io.reactivex.functions.BiFunction

import java.lang.reflect.Type

/**
 * Both dependencies are injected; currentUserId is read through userSource on each access.
 */
class OrderFilterController @Inject constructor(
    private val orderFiltersDao: OrderFiltersDao,
    private val orderFiltersNetwork: OrderFiltersNetwork
) : BaseSimpleController() {

    override fun onCreate() {
        // All four subscriptions are handed to disposeOnDestroy so they end with the controller; a
        // failed stream logs its error and stops without affecting the others.
        disposeOnDestroy(
            orderFiltersNetwork.systemOrderFiltersVersion
                .observeOn(Schedulers.io())
                .doOnNext { systemVersionOnServer ->
                    val currentSystemVersion =
                        orderFiltersDao.getSystemFiltersVersion(currentUserId)
                    // Any difference, including a server version older than the stored one,
                    // triggers a redistribution request; equal versions send nothing.
                    if (systemVersionOnServer != currentSystemVersion) {
                        orderFiltersNetwork.sendFilterDistribRequest()
                    }
                }
                .subscribeBy(onError = LogUtils::error),

            orderFiltersNetwork.systemOrderFilters
                .observeOn(Schedulers.io())
                .map { systemFiltersOnServer ->
                    systemFiltersOnServer.map { filterOnServer ->
                        filterOnServer.copy(userId = currentUserId).toFilterEntity()
                    }
                }
                .doOnNext { systemFiltersOnServer ->
                    orderFiltersDao.updateCurrentSystemFilters(systemFiltersOnServer, currentUserId)
                    // Runs after the current user's system filters are stored, so FILTER entities
                    // belonging to other users are disabled. The enum ordinal is passed as the
                    // integer type code.
                    orderFiltersDao.setDisabledAllEntitiesAnotherUsers(
                        DBOrderFilterDistrType.FILTER.ordinal, currentUserId
                    )
                }
                .subscribeBy(onError = LogUtils::error),

            orderFiltersDao.selectAllOrderFilters(currentUserId)
                .subscribeOn(Schedulers.io())
                .doOnNext { allFiltersOnDevice ->
                    val hasEnabledFilter = allFiltersOnDevice.none { it.enabled }
                    // Both flags hold only when no filter is enabled and none has the DISABLED
                    // type. An empty list satisfies both, so a user with no filters also gets the
                    // placeholder.
                    val hasDisabledFilter = allFiltersOnDevice.none {
                        it.filterType == CollectionType.DISABLED
                    }
                    if (hasEnabledFilter && hasDisabledFilter) {
                        // Нет активных фильтров у пользователя. Создаем
                        // фильтр-заглушку и гасим распределение.
                        val disabledStateCollection = createDisabledStateCollection(currentUserId)
                        val entity = disabledStateCollection.toFilterEntity()
                        // The id returned by insert is used to enable the new row as a FILTER. The
                        // server is then sent an empty filter list.
                        val filterId = orderFiltersDao.insert(entity)
                        orderFiltersDao.setEnabledState(
                            filterId, true, DBOrderFilterDistrType.FILTER.ordinal, currentUserId
                        )
                        orderFiltersNetwork.sendOrderFilters(emptyList())
                    }
                }
                .subscribeBy(onError = LogUtils::error),
            // Отправляем выбранный фильтр с актуальными значениями коллекций с сервера.
            Observable.combineLatest(
                orderFiltersDao.getSelectedFilterMaybe(currentUserId).toObservable(),
                orderFiltersNetwork.orderFilters,
                BiFunction { filterEntity: OrderFilterDistrEntity, filterCollections: List<CollectionResponse> ->
                    Pair(
                        filterEntity,
                        filterCollections
                    )
                })
                .subscribeOn(Schedulers.io())
                .doOnNext { pair ->
                    val (filterEntity, distrList) = pair

                    // Only the selected field, which holds the saved JSON, is read downstream; the
                    // second argument is a fixed 0.
                    val distribPlacholder = OrderFilterDistrListItem(
                        filterEntity.id, 0, name = filterEntity.name, enabled = filterEntity.enabled,
                        filterType = filterEntity.filterType, selected = filterEntity.selected,
                        userId = filterEntity.userId
                    )

                    val updatedDistribList = updateContentList(distribPlacholder, distrList)
                    orderFiltersNetwork.sendOrderFilters(updatedDistribList)
                }
                .subscribeBy(onError = LogUtils::error)
        )
    }

    /**
     * Output follows the order of the remote list. Each entry takes id, type, listItemType and use
     * from the saved entry, values from the server and selectedValues from the saved values. For
     * example, saved types [1, 3] and remote types [3, 2] yield one entry of type 3.
     */
    private fun updateContentList(
        distrib: OrderFilterDistrListItem,
        remoteList: List<BaseListItem?>
    ): MutableList<OrderFilterDistrContentItemResponse> {

        val globalRules = mutableListOf<OrderFilterDistrContentItemResponse>()

        val savedItems = getSavedItems(distrib.selected)

        // With no saved JSON, an empty list is returned and an empty list is sent to the server.
        savedItems ?: return globalRules

        for (remoteCollection in remoteList) {
            remoteCollection ?: continue
            // Every non-null element must be a CollectionResponse or the cast throws. The cast
            // also makes type and values accessible below.
            remoteCollection as CollectionResponse
            val savedCollection = getDistribByType(savedItems, remoteCollection.type)
                ?: continue

            val localCollection = OrderFilterDistrContentItemResponse(
                id = savedCollection.id,
                type = savedCollection.type,
                listItemType = savedCollection.listItemType,
                use = savedCollection.use,
                values = remoteCollection.values,
                selectedValues = savedCollection.values
            )

            globalRules.add(localCollection)
        }

        return globalRules
    }

    private fun getDistribByType(
        items: MutableList<OrderFilterDistrContentItemResponse>,
        type: Int
    ): OrderFilterDistrContentItemResponse? {
        // If several saved entries share a type, the first one wins.
        return items.firstOrNull { it.type == type }
    }

    private fun getSavedItems(items: String?): MutableList<OrderFilterDistrContentItemResponse>? {
        if (items.isNullOrEmpty()) {
            return null
        }

        // The anonymous subclass keeps the generic element type at runtime, so Gson builds typed
        // items instead of generic maps.
        val typeToken = object : TypeToken<MutableList<OrderFilterDistrContentItemResponse>>() {}
        val type: Type? = typeToken.type

        return Gson().fromJson(items, type)
    }

    private fun createDisabledStateCollection(userId: Int): OrderFilterDistrListItem {

        val filterType = CollectionType.DISABLED
        val emptyFilterName = ""
        val filterId = 0L

        // The version is fetched synchronously, blocking whichever thread runs the caller.
        val version = orderFiltersNetwork.getFiltersVersionSync()

        return OrderFilterDistrListItem(
            filterId, 0, emptyFilterName, filterType = filterType,
            userId = userId, version = version
        )
    }

    /**
     * Read afresh on each access, so every callback uses whichever user is current at that moment.
     */
    private val currentUserId: Int
        get() {
            return userSource.getUser().id.toInt()
        }
}
