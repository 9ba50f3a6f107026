package ru.zenrenix.www.orderfilters.orderfiltersdistrslists.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.order.controller.orderFilterDistr.toFilterEntity

/**
 * The filter and distribution lists: the server's system sets (its latest full answer), after the
 * "off" filter, and after the default and (when the server allows it) the "off" distribution, and
 * the driver's own set last. A set shows as enabled while its rules are the ones last sent to the
 * server, the "off" distribution while distribution was last turned off. Switching and deleting go
 * to the stored sets.
 */
class OrderFiltersDistrsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val orderFiltersNetwork: OrderFiltersNetwork,
    private val orderDistribsNetwork: OrderDistribsNetwork,
    private val orderFiltersDao: OrderFiltersDao,
    private val userSource: UserSource
) : OrderFiltersDistrsRepository {

    override fun isDistribsEnabled(): Boolean = orderDistribsNetwork.isDistribsEnabled()

    override fun isFiltersEnabled(): Boolean = orderFiltersNetwork.isFiltersEnabled()

    override fun canTurnOffDistrib(): Boolean = orderDistribsNetwork.canTurnOffDistrib()

    override fun getFilterListItems(): Observable<List<OrderFilterDistrListItem>> =
        Observable.combineLatest(
            orderFiltersNetwork.systemOrderFilters,
            orderFiltersNetwork.filterSendEvent.map { Optional.of(it) }.startWith(Optional.empty())
        ) { systemFilters, sent ->
            (listOf(disabledFilter()) + systemFilters).withSent(sent.orElse(null), false, R.string.order_filter_own)
        }.doOnSubscribe { requestSystemSets() }

    override fun getDistribsListItems(): Observable<List<OrderFilterDistrListItem>> =
        Observable.combineLatest(
            orderFiltersNetwork.systemOrderDistribs,
            orderDistribsNetwork.observeCanTurnOffDistrib().startWith(false),
            orderDistribsNetwork.getDistribSendEvent().map { Optional.of(it) }.startWith(Optional.empty()),
            orderDistribsNetwork.getDistribRulesSendEvent().map { Optional.of(it) }.startWith(Optional.empty())
        ) { systemDistribs, canTurnOff, isUsed, sent ->
            (listOfNotNull(defaultDistrib(), disabledDistrib().takeIf { canTurnOff }) + systemDistribs)
                .withSent(sent.orElse(null), isUsed == Optional.of(false), R.string.order_distrib_own)
        }.doOnSubscribe { requestSystemSets() }

    /**
     * The sets with the driver's own one (the rules last sent, when no set has them) after them,
     * the one sent marked: the "off" one while [isOff], else the one with the rules sent.
     */
    private fun List<OrderFilterDistrListItem>.withSent(
        sent: List<OrderFilterDistrContentItemResponse>?, isOff: Boolean, ownName: Int
    ): List<OrderFilterDistrListItem> {
        val own = sent?.takeIf { !isOff && none { item -> item.contents.rules() == it.rules() } }
            ?.let { OrderFilterDistrListItem(0, 0, context.getString(ownName), filterType = CollectionType.USER, contents = it) }
        return (this + listOfNotNull(own)).mapIndexed { index, item ->
            item.copy(sort = index, enabled = if (isOff) item.filterType == CollectionType.DISABLED else sent?.rules() == item.contents.rules())
        }
    }

    /**
     * Asks the server for its system sets in full unless they came already.
     */
    private fun requestSystemSets() {
        if (!orderFiltersNetwork.systemOrderFilters.hasValue()) {
            orderFiltersNetwork.sendFilterDistribRequest()
        }
    }

    override fun getDisabledStateFilter(): Observable<OrderFilterDistrListItem> = Observable.just(disabledFilter())

    override fun getDisabledStateDistrib(): Observable<OrderFilterDistrListItem> = Observable.just(disabledDistrib())

    override fun getDefaultStateDistrib(): Observable<OrderFilterDistrListItem> = Observable.just(defaultDistrib())

    override fun getFilterContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>> =
        orderFiltersNetwork.orderFilters.take(1).map { contentItems(item, it) }

    override fun getDistribContentItems(item: OrderFilterDistrListItem): Observable<List<OrderFilterDistrContentItemResponse>> =
        orderDistribsNetwork.getOrderDistribs().take(1).map { contentItems(item, it) }

    /**
     * The add button shows while the server offers collections to build a filter from.
     */
    override fun observeActionBtnVisible(): Observable<Boolean> = orderFiltersNetwork.orderFilters.map { it.isNotEmpty() }

    override fun sendOrderFilter(list: List<OrderFilterDistrContentItemResponse>) {
        orderFiltersNetwork.sendOrderFilters(list)
    }

    override fun sendOrderDistrib(list: List<OrderFilterDistrContentItemResponse>) {
        orderDistribsNetwork.sendOrderDistribs(list)
    }

    override fun sendDistribOrdersParams() {
        orderDistribsNetwork.sendDistribOrdersParams()
    }

    override fun sendDefaultDistribOrdersParams() {
        orderDistribsNetwork.sendDefaultDistribOrdersParams()
    }

    override fun sendDisabledDistribOrdersParams() {
        orderDistribsNetwork.sendDisabledDistribOrdersParams()
    }

    /**
     * Filters and distributions are kept in the database only; there are no files of theirs.
     */
    override fun deleteOldDataFiles() {
    }

    override fun updateEntity(itemId: Long, enabled: Boolean, entityType: DBOrderFilterDistrType): Observable<Int> =
        Observable.fromCallable {
            orderFiltersDao.setEnabledState(itemId, enabled, entityType.ordinal, userSource.getUser().id.toInt())
        }

    /**
     * Rows are deleted by their id alone, whatever their kind.
     */
    override fun deleteEntity(item: OrderFilterDistrListItem): Observable<Int> =
        Observable.fromCallable { orderFiltersDao.delete(item.toFilterEntity()) }

    /**
     * Every collection the server offers, with the item's own rule of its type where it has one.
     */
    private fun contentItems(item: OrderFilterDistrListItem, collections: List<CollectionResponse>) =
        collections.map { collection ->
            val rule = item.getContentItemByType(collection.type)
            OrderFilterDistrContentItemResponse(
                id = collection.id,
                type = collection.type,
                listItemType = collection.viewType,
                use = rule?.use ?: false,
                values = collection.values,
                selectedValues = rule?.values
            )
        }

    private fun List<OrderFilterDistrContentItemResponse>.rules() = map { Triple(it.type, it.use, it.toNameStringList(true)) }

    private fun disabledFilter() =
        OrderFilterDistrListItem(0, 0, context.getString(R.string.order_filter_off), filterType = CollectionType.DISABLED,
            userId = null, version = orderFiltersNetwork.getFiltersVersionSync())

    private fun disabledDistrib() =
        OrderFilterDistrListItem(0, 0, context.getString(R.string.order_distrib_off), filterType = CollectionType.DISABLED,
            userId = null, version = orderFiltersNetwork.getDistribVersionSync())

    private fun defaultDistrib() =
        OrderFilterDistrListItem(0, 0, context.getString(R.string.order_distrib_default), filterType = CollectionType.DEFAULT,
            contents = OrderFilterDistrListItem.getFilledDistribs(), userId = null,
            version = orderFiltersNetwork.getDistribVersionSync())
}
