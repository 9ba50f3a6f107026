/*
 * Supplies the combined-order screens with data and carries out their actions. A current order is
 * assembled from three local sources (the order row, its parts and its attribute values) and is
 * emitted again whenever any of them changes. An order in any other category comes from the
 * network source, with its attribute values resolved against the stored attribute list. Both
 * routes end in the same CombineOrder shape through the private mappers above the class. The
 * remaining methods read preferences or settings, or pass a command to OrderNetworkSource as a
 * Completable.
 */
package ru.zenrenix.www.order.combineorder.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.presentation.alarm.AlarmDelegate
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.combineorder.domain.CombineOrderRepository
import ru.zenrenix.www.order.core.data.orderinfo.tariffName
import ru.zenrenix.www.order.core.data.orderinfo.toAttributes
import ru.zenrenix.www.order.core.data.toOrderSettings
import ru.zenrenix.www.order.core.data.toOrderTariffScriptButton
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderNetworkSource
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton
import ru.zenrenix.www.order.combineorder.domain.CombineOrder
import ru.zenrenix.www.order.combineorder.domain.CombineOrderPart
import ru.zenrenix.www.order.core.data.toRoutePoint
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.toOrderAccessStatus

/**
 * Builds a part from the server's reply. The status is matched by enum name, so a name that
 * OrderStatus lacks makes valueOf throw. The route is taken as it stands.
 */
private fun OrderResponse.toCombineOrderPart() =
    CombineOrderPart(
        remoteId = orderId,
        status = OrderStatus.valueOf(status.name),
        clientName = clientName,
        customerName = customerName,
        startAddress = startAddressFull,
        stopAddress = stopAddress,
        finishAddress = finishAddress,
        route = route,
    )

/**
 * The access status depends only on isHangingOrder: true gives HANGING_ORDER and false gives
 * OTHER. observeCombineOrder passes false, so server orders read there get OTHER.
 */
private fun OrderResponse.toCombineOrder(
    isHangingOrder: Boolean,
    tariff: String,
    attributes: List<Attribute>,
) = CombineOrder(
    remoteId = orderId,
    status = OrderStatus.valueOf(status.name),
    statusDate = statusDate,
    orderAccessStatus = when {
        isHangingOrder -> OrderAccessStatus.HANGING_ORDER
        else -> OrderAccessStatus.OTHER
    },
    isPreOrder = isPreOrder,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = isCanGetOrder,
    tariff = tariff,
    sum = sum,
    isUsedAccountPay = isUsedAccountPay,
    isUsedBonusPay = isUsedBonusPay,
    isUsedBankCardPay = isUsedBankCardPay,
    isUsedCashPay = isUsedCashPay,
    isUsedQrCodePay = isUsedQrCodePay,
    isCountryOrder = isCountryOrder,
    isBetweenCityOrder = isBetweenCityOrder,
    isHourlyOrder = isHourlyOrder,
    isPrizeOrder = isPrizeOrder,
    isMobileAppOrder = isMobileAppOrder,
    isMarketOrder = isMarketOrder,
    startAddressDate = startAddressDate,
    timeToStartAddress = timeToStartAddress,
    distanceToStartAddress = distanceToStartAddress,
    startAddressShort = startAddressShort,
    startAddressFull = startAddressFull,
    stopAddress = stopAddress,
    finishAddress = finishAddress,
    route = route,
    parts = combineOrderParts.map { it.toCombineOrderPart() },
    attributes = attributes,
    comment = comment,
    driverSentOrderAcceptRequest = driverSentOrderAcceptRequest,
)

/**
 * Gives the same part shape from the stored row; here each route element goes through
 * toRoutePoint.
 */
private fun CurrentCombineOrderPartEntity.toCombineOrderPart() = CombineOrderPart(
    remoteId = remoteId,
    status = OrderStatus.valueOf(status.name),
    clientName = clientName,
    customerName = customerName,
    startAddress = startAddress,
    stopAddress = stopAddress,
    finishAddress = finishAddress,
    route = route.map { it.toRoutePoint() },
)

/**
 * For the stored current order, the access status is derived from its status, and isCanGetOrder is
 * fixed to true rather than read from the row.
 */
private fun CurrentOrderEntity.toCombineOrder(
    tariff: String,
    attributes: List<Attribute>,
    parts: List<CombineOrderPart>,
) = CombineOrder(
    remoteId = remoteId,
    status = OrderStatus.valueOf(status.name),
    statusDate = statusDate,
    orderAccessStatus = status.toOrderAccessStatus(),
    isPreOrder = isPreOrder,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = true,
    tariff = tariff,
    sum = sum,
    isUsedAccountPay = isUsedAccountPay,
    isUsedBonusPay = isUsedBonusPay,
    isUsedBankCardPay = isUsedBankCardPay,
    isUsedCashPay = isUsedCashPay,
    isUsedQrCodePay = isUsedQrCodePay,
    isCountryOrder = isCountryOrder,
    isBetweenCityOrder = isBetweenCityOrder,
    isHourlyOrder = isHourlyOrder,
    isPrizeOrder = isPrizeOrder,
    isMobileAppOrder = isMobileAppOrder,
    isMarketOrder = isMarketOrder,
    startAddressDate = startAddressDate,
    timeToStartAddress = timeToStartAddress,
    distanceToStartAddress = distanceToStartAddress,
    startAddressShort = startAddressShort,
    startAddressFull = startAddressFull,
    stopAddress = stopAddress,
    finishAddress = finishAddress,
    route = route.map { it.toRoutePoint() },
    parts = parts,
    attributes = attributes,
    comment = comment,
)

/**
 * The combined order: the current one from the database (kept there by OrderController with its
 * parts), any other from the server's lists, with its tariff's name and its attribute values as
 * the database keeps them; the actions go to the server (OrderNetworkSource).
 */
class CombineOrderRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationSource: LocationSource,
    private val orderNetworkSource: OrderNetworkSource,
    private val userSource: UserSource,
    private val appPreference: AppPreference,
    private val parkingNetwork: ParkingNetwork,
    private val alarmNetwork: AlarmNetwork,
    private val crewStateNetwork: CrewStateNetwork,
    private val taximeterNetwork: TaximeterNetwork,
    private val currentOrderDao: CurrentOrderDao,
    private val currentOrderAttributeDao: CurrentOrderAttributeDao,
    private val tariffDao: OrderTariffDao,
    private val localeSettingsDao: LocaleSettingsDao,
    private val attributeDao: AttributeDao,
    private val orderSettingsDao: OrderSettingsDao,
    private val currentCombineOrderPartDao: CurrentCombineOrderPartDao,
    private val crewStateDao: CrewStateDao,
    private val refuseReasonDao: RefuseReasonDao,
    private val appTaximeter: AppTaximeter,
    private val alarmDelegate: AlarmDelegate
) : CombineOrderRepository {

    override fun getIsAlarmLongPress(): Boolean = alarmDelegate.useLongPress

    // Settings rows are keyed by user id. switchMap drops the previous user's subscription, so
    // only the latest user's settings reach subscribers.
    override fun observeOrderSettings(): Observable<OrderSettings> =
        userSource.observeUser().switchMap { orderSettingsDao.observeOrderSettings(it.id) }.map { it.toOrderSettings() }

    override fun observeLocation(): Observable<GeoLocation> = locationSource.observeLocation()

    // The network gives only the id of the current crew state, and the row is looked up locally.
    // Its name must match an OrderCrewState constant, or valueOf throws.
    override fun observeCrewState(): Observable<OrderCrewState> =
        crewStateNetwork.observeCurrentCrewStateId()
            .switchMap { crewStateDao.observeCrewState(it) }
            .map { OrderCrewState.valueOf(it.name) }

    // Each emitted list yields at most its first row. A list of three settings rows emits one
    // LocaleSettings, and an empty list emits nothing for that change.
    override fun observeLocaleSettings(): Observable<LocaleSettings> =
        localeSettingsDao.queryLocaleSettings().flatMapIterable { it.take(1) }.map { LocaleSettings(it.currencyName, it.isUsedMiles) }

    // Returns a snapshot of the taximeter's buttons at call time, not a stream.
    override fun getTariffScriptButtons(): List<OrderTariffScriptButton> =
        appTaximeter.tariffScriptButtons.map { it.toOrderTariffScriptButton() }

    // The last flag comes from a boolean resource, so the build and configuration fix it rather
    // than the user's preferences.
    override fun getNavigatorSettings(): NavigatorSettings = NavigatorSettings(
        isMapNavigatorEnabled = appPreference.isMapNavigatorEnabled,
        mapNavigatorType = appPreference.mapNavigatorType,
        isMapNavigatorWithOrderEnabled = context.resources.getBoolean(R.bool.use_automatic_navigation_with_order)
    )

    // Works on three nested levels: the user picks the order stream, and the order picks the parts
    // and attribute streams. Each switchMap drops the level below it when its own source emits
    // again.
    override fun observeCurrentOrder(): Observable<Optional<CombineOrder>> =
        userSource.observeUser().switchMap { user ->
            currentOrderDao.observeCurrentOrder(user.id).switchMap { order ->
                if (order.isPresent) {
                    // combineLatest emits nothing until both parts and attributes have emitted
                    // once, then emits again on every change of either. The tariff name is read on
                    // each emission by matching the order's tariffId against the local tariff id.
                    // Attribute rows whose toAttribute gives null are dropped.
                    Observable.combineLatest(
                        currentCombineOrderPartDao.observeOrderParts(order.get().id),
                        currentOrderAttributeDao.observeCurrentOrderAttributes(order.get().id)
                    ) { parts, attributes ->
                        Optional.of(order.get().toCombineOrder(tariffDao.tariffName { it.id == order.get().tariffId },
                            attributes.mapNotNull { it.toAttribute() }, parts.map { it.toCombineOrderPart() }))
                    }
                } else {
                    // When there is no current order, one empty Optional is emitted and the stream
                    // stays open for the next change.
                    Observable.just(Optional.empty())
                }
            }
        }

    override fun observeOrdersInQueueCount(): Observable<Int> = orderNetworkSource.observeOrdersInQueueCount()

    // Uses the same source as observeCurrentOrder but reports only presence, so it does not wait
    // on parts or attributes.
    override fun observeIsCurrentOrderExist(): Observable<Boolean> =
        userSource.observeUser().switchMap { currentOrderDao.observeCurrentOrder(it.id) }.map { it.isPresent }

    override fun observeCombineOrder(orderId: Int, orderCategory: OrderCategory?): Observable<Optional<CombineOrder>> {
        val order = when (orderCategory) {
            // Both null and the current category go to the local order and return early. Each
            // other branch picks the server stream for that list.
            null, OrderCategory.CategoryCurrent -> return observeCurrentOrder()
            OrderCategory.CategoryFree -> orderNetworkSource.observeFreeOrder(orderId)
            OrderCategory.CategoryFreePre -> orderNetworkSource.observeFreePreOrder(orderId)
            OrderCategory.CategoryMyQueue -> orderNetworkSource.observeMyQueueOrder(orderId)
            OrderCategory.CategoryMyPre -> orderNetworkSource.observeMyPreOrder(orderId)
            is OrderCategory.CategoryParking -> orderNetworkSource.observeParkingOrder(orderId, orderCategory.parkingId)
        }
        // For each server reply, the attribute definitions for its attribute ids are observed, and
        // the order is rebuilt whenever they change. An empty reply still goes through
        // attributeDao with an empty id list before its empty Optional comes out. Here the tariff
        // is matched by remoteId, whereas the local order matches by local id.
        return order.switchMap { response ->
            val values = response.map { it.attributes }.orElse(emptyList())
            attributeDao.observeAttributes(values.map { it.attributeId }).map { stored ->
                response.map { it.toCombineOrder(false, tariffDao.tariffName { tariff -> tariff.remoteId == it.tariffId }, values.toAttributes(stored)) }
            }
        }
    }

    override fun observeIsAlarmEnabled(): Observable<Boolean> =
        alarmNetwork.observeAlarmSettings().map { it.isAlarmAvailable }

    /** No setting in the build turns the taximeter off, so it is always in use. */
    override fun observeIsUsedTaximeter(): Observable<Boolean> = Observable.just(true)

    // Estimates server time from the local clock plus the stored delta. For example, a local
    // 1,000,000 ms with a delta of -2,000 gives 998,000 ms.
    override fun getCurrentTimeInMillis(): Long = System.currentTimeMillis() + appPreference.serverTimeDelta

    // The count query runs when the Single is subscribed, on whatever scheduler the caller
    // subscribes on. The result is true when at least one refuse reason is stored.
    override fun isRefuseReasonsExist(): Single<Boolean> = Single.fromCallable { refuseReasonDao.getRefuseReasonsCount() > 0 }

    // Forwards to OrderNetworkSource, as do the action methods below except
    // setOrderPartStopChecked. None of them writes to the local tables read above.
    override fun finishOrder(): Completable = orderNetworkSource.finishOrder()

    override fun finishOrderPart(orderPartId: Int): Completable = orderNetworkSource.finishOrderPart(orderPartId)

    // The minutes, the delay flag and delayedAcceptTime are passed through unchanged.
    override fun acceptOrder(orderId: Int, minutes: Int, isUsedDelayAccept: Boolean, delayedAcceptTime: Int): Completable =
        orderNetworkSource.acceptOrder(orderId, minutes, isUsedDelayAccept, delayedAcceptTime)

    // This is a separate network call from acceptOrder, for the order held as current, and it
    // takes no delay options.
    override fun acceptCurrentOrder(orderId: Int, minutes: Int): Completable = orderNetworkSource.acceptCurrentOrder(orderId, minutes)

    override fun cancelOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable =
        orderNetworkSource.cancelOrder(orderId, refuseReasonId, refuseReasonComment)

    override fun cancelCurrentOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable =
        orderNetworkSource.cancelCurrentOrder(orderId, refuseReasonId, refuseReasonComment)

    /** The server is not told of a checked stop (no packet for it): the part's finish waits for it here. */
    override fun setOrderPartStopChecked(orderPartId: Int): Completable = Completable.complete()

    override fun inQueueOrder(orderId: Int): Completable = orderNetworkSource.inQueueOrder(orderId)

    override fun atPlaceOrderPart(orderPartId: Int): Completable = orderNetworkSource.atPlaceOrderPart(orderPartId)

    override fun clientInsideOrderPart(orderPartId: Int): Completable = orderNetworkSource.clientInsideOrderPart(orderPartId)

    override fun clientNotOutOrderPart(orderPartId: Int): Completable = orderNetworkSource.clientNotOutOrderPart(orderPartId)

    override fun getPreOrder(orderId: Int): Completable = orderNetworkSource.getPreOrder(orderId)

    // The second argument to the network call is fixed to true here.
    override fun moveToAddress(orderId: Int): Completable = orderNetworkSource.moveToAddress(orderId, true)

    override fun inQueueOrderConfirm(orderId: Int): Completable = orderNetworkSource.inQueueOrderConfirm(orderId)

    override fun getPreOrderConfirm(orderId: Int): Completable = orderNetworkSource.getPreOrderConfirm(orderId)

    override fun cancelPreOrder(orderId: Int, refuseReasonId: Int, refuseReasonComment: String): Completable =
        orderNetworkSource.cancelPreOrder(orderId, refuseReasonId, refuseReasonComment)

    // Returns null when locationSource gives no distance; otherwise the value is passed on
    // unchanged.
    override fun getDistanceBetween(latitudeA: Double, longitudeA: Double, latitudeB: Double, longitudeB: Double): Double? =
        locationSource.getDistanceBetween(latitudeA, longitudeA, latitudeB, longitudeB)
}
