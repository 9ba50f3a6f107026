/*
 * Keeps the current user's order distribution rows in the local database in step with the server,
 * and sends the selected distribution to the network layer. onCreate starts four independent Rx
 * subscriptions and hands their disposables to disposeOnDestroy, so they run until the controller
 * is destroyed. The first two seed default and disabled rows and ask for fresh data when the
 * server version differs. The third stores the system distributions. The fourth joins the selected
 * database row with the server collections, turning saved JSON selections into content items.
 * Every step reads currentUserId again when it runs.
 */
package ru.zenrenix.www.order.controller.orderFilterDistr

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionViewTypeEnum
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

class OrderDistribController @Inject constructor(private val orderFiltersDao: OrderFiltersDao,
                                                 private val orderFiltersNetwork: OrderFiltersNetwork,
                                                 private val orderDistribsNetwork: OrderDistribsNetwork) : BaseSimpleController() {

    override fun onCreate() {
        // Each of the four slots is filled below before the array is spread into disposeOnDestroy.
        val disposables = arrayOfNulls<Disposable>(4)

        // Установка состояния по умолчанию для списков заказов
        disposables[0] = orderDistribsNetwork.observeCanTurnOffDistrib()
            .switchMap {
                // switchMap drops the previous getOrderDistribs stream on each new emission; the
                // collections it emits only trigger doOnNext and are not read there.
                orderDistribsNetwork.getOrderDistribs()
            }
            .observeOn(Schedulers.io())
            .doOnNext {
                // A null result is treated as no rows, so the first run for a user takes both the
                // default-creation path and the disabled-row insert.
                val allDistribs = orderFiltersDao.selectAllOrderDistributions(currentUserId) ?: emptyList()
                val defaultDistrib = allDistribs.filter { distrib -> distrib.filterType.isDefault() }
                val enabledDistrib = allDistribs.any { distrib -> distrib.enabled }
                val disabledDistrib = allDistribs.any { distrib -> distrib.filterType == CollectionType.DISABLED }

                // getDefaultDistribId is called whenever no row reports isDefault(), and it may
                // insert a default row even if another row is already enabled; enabling happens
                // only when no row at all is enabled.
                if (defaultDistrib.isEmpty()) {
                    val defaultDistribId = getDefaultDistribId(currentUserId)
                    if (!enabledDistrib) {
                        orderFiltersDao.setEnabledState(defaultDistribId, true, DBOrderFilterDistrType.DISTRIB.ordinal, currentUserId)
                    }
                }

                // After this insert, later emissions find the DISABLED row, so at most one is
                // added per emission chain.
                if (!disabledDistrib) {
                    orderFiltersDao.insert(createDisabledStateCollection(currentUserId).toDistribEntity())
                }

            }.subscribeBy(onError = LogUtils::error)

        // Проверяем обновления на сервере
        disposables[1] = orderFiltersNetwork.systemOrderDistribVersion
                .observeOn(Schedulers.io())
                .doOnNext { version ->
                    val currentDistribVersion = orderFiltersDao.getSystemDistribVersion(currentUserId)
                    // A null version from the server also triggers a new request, since it can
                    // never match the stored one.
                    if (version == null || version != currentDistribVersion) {
                        orderFiltersNetwork.sendFilterDistribRequest()
                    }
                }.subscribeBy(onError = LogUtils::error)

        // Сохраняем системные распределения текущего пользователя
        disposables[2] = orderFiltersNetwork.systemOrderDistribs
                .observeOn(Schedulers.io())
                .map {
                    // Each system item is stamped with the current user id before becoming an
                    // entity, so updateCurrentSystemDistribs gets rows owned by that user.
                    it.map { systemDistribListItem ->
                        systemDistribListItem.copy(userId = currentUserId)
                    }
                }
                .map { systemDistribs ->
                    systemDistribs.map(Mapper.toOrderDistribEntity)
                }
                .doOnNext{ systemDistribs ->
                    orderFiltersDao.updateCurrentSystemDistribs(systemDistribs, currentUserId)

                    // Отключаем фильтры других пользователей
                    orderFiltersDao.setDisabledAllEntitiesAnotherUsers(DBOrderFilterDistrType.DISTRIB.ordinal, currentUserId)
                    // Включаем распределение по умолчанию для других пользователей
                    orderFiltersDao.setEnabledDefaultDistributionForAnotherUsers(currentUserId)
                }
                .subscribeBy(onError = LogUtils::error)

        // При включении/отключении фильтра отправляем новый набор фильтров
        disposables[3] = Observable.combineLatest(
                orderFiltersDao.getSelectedDistribution(currentUserId),
                orderDistribsNetwork.getOrderDistribs(),
                BiFunction { distrib: OrderFilterDistrEntity, collectionDistribs: List<CollectionResponse> ->
                    distrib to collectionDistribs
                }).subscribeOn(Schedulers.io())
                .doOnNext { (distribItem, collectionDistribs) ->
                    val distrib = OrderFilterDistrListItem(
                            id = distribItem.id,
                            sort = 0,
                            name = distribItem.name,
                            enabled = distribItem.enabled,
                            filterType = distribItem.filterType,
                            selected = distribItem.selected,
                            userId = distribItem.userId
                    )

                    // Runs once both the selected row and the collection list have emitted at
                    // least once, and again whenever either one changes.
                    val contentItems = updateContentList(distrib, collectionDistribs)
                    // The filter type chooses which params call goes first; types outside these
                    // four send nothing.
                    when (distrib.filterType) {
                        CollectionType.USER, CollectionType.SYSTEM -> {
                            orderDistribsNetwork.sendDistribOrdersParams()
                            orderDistribsNetwork.sendOrderDistribs(contentItems)
                        }
                        CollectionType.DEFAULT -> {
                            orderDistribsNetwork.sendDefaultDistribOrdersParams()
                            // An empty content list is replaced with
                            // OrderFilterDistrListItem.getFilledDistribs(); USER and SYSTEM send an
                            // empty list as it is.
                            orderDistribsNetwork.sendOrderDistribs(if (contentItems.isEmpty()) OrderFilterDistrListItem.getFilledDistribs() else contentItems)
                        }
                        // DISABLED uses the same empty-list fallback as DEFAULT.
                        CollectionType.DISABLED -> {
                            orderDistribsNetwork.sendDisabledDistribOrdersParams()
                            orderDistribsNetwork.sendOrderDistribs(if (contentItems.isEmpty()) OrderFilterDistrListItem.getFilledDistribs() else contentItems)
                        }
                        else -> {
                        }
                    }
                }.subscribeBy(onError = LogUtils::error)

        // The spread operator passes the four disposables as separate vararg arguments.
        disposeOnDestroy(*disposables)
    }

    /**
     * -1 marks a missing default row; the Long returned by insert is then used as its id.
     */
    private fun getDefaultDistribId(userId: Int) : Long {
        var defaultDistrib = orderFiltersDao.getDistributionForDefaultState(userId)?.id ?: -1L

        //Если нет распределения по умолчанию, создаем
        if (defaultDistrib == -1L) {
            defaultDistrib = orderFiltersDao.insert(createDefaultStateCollection(userId).toDistribEntity())
        }

        return defaultDistrib
    }

    /**
     * getDistribVersionSync runs on the caller's thread, which in onCreate's chain is an io
     * scheduler thread.
     */
    private fun createDefaultStateCollection(userId: Int) : OrderFilterDistrListItem {
       return OrderFilterDistrListItem(
                id = 0L,
                sort = 0,
                name = "",
                filterType = CollectionType.DEFAULT,
                userId = userId,
               version = orderFiltersNetwork.getDistribVersionSync()
        )
    }

    /**
     * Same as the default collection except for the DISABLED filter type.
     */
    private fun createDisabledStateCollection(userId: Int) : OrderFilterDistrListItem {
        return OrderFilterDistrListItem(
                id = 0L,
                sort = 0,
                name = "",
                filterType = CollectionType.DISABLED,
                userId = userId,
                version = orderFiltersNetwork.getDistribVersionSync()
        )
    }

    /**
     * The TypeToken keeps the generic element type so Gson builds typed items. A null or empty
     * string gives null, which makes updateContentList return an empty list.
     */
    private fun getSavedItems(items: String?) : List<OrderFilterDistrContentItemResponse>? {
        return if (!items.isNullOrEmpty()) {
            val listType = object : TypeToken<List<OrderFilterDistrContentItemResponse>>() {}.type
            Gson().fromJson(items, listType)
        } else
            null
    }

    /**
     * Returns the first saved item whose type matches, so with duplicate types the earlier one
     * wins; an empty list gives null.
     */
    private fun getDistribByType(savedItems: List<OrderFilterDistrContentItemResponse>, type: Int) : OrderFilterDistrContentItemResponse? {
        if (savedItems.isNotEmpty()) {
            savedItems.forEach {
                if (it.type == type)
                    return it
            }
        }
        return null
    }

    /**
     * Builds one content item per server collection, in server order, filling use and
     * selectedValues from the saved item of the same type. Example: saved [{type 2, use true,
     * values X}] with collections of types 1 and 2 gives type 1 with use false and null
     * selectedValues, and type 2 with use true and selectedValues X. Each element is cast to
     * CollectionResponse, which matches what onCreate passes in.
     */
    private fun updateContentList(distrib: OrderFilterDistrListItem, defaultDistribValues: List<BaseListItem>) : List<OrderFilterDistrContentItemResponse> {
        val contentItems = mutableListOf<OrderFilterDistrContentItemResponse>()

        getSavedItems(distrib.selected)?.let { savedContentItems ->
            for (defaultDistrib in defaultDistribValues.indices) {
                defaultDistribValues[defaultDistrib]?.let {collection ->
                    getDistribByType(savedContentItems, (collection as CollectionResponse).type).let {
                        contentItems.add(
                            OrderFilterDistrContentItemResponse(
                                id = collection.id,
                                type = collection.type,
                                listItemType = CollectionViewTypeEnum.fromOrderFiltersType(collection.type).ordinal,
                                use = it?.use ?: false,
                                values = collection.values,
                                selectedValues = it?.values
                            )
                        )
                    }
                }
            }
        }

        return contentItems
    }

    /**
     * Read from userSource on every access rather than cached, and narrowed to Int with toInt.
     */
    private val currentUserId: Int
        get() = userSource.getUser().id.toInt()
}
