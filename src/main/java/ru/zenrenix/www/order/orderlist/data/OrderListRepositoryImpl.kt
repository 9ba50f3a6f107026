/*
 * Builds the driver's order lists by joining the server's order streams with stored attributes,
 * the delayed-accept setting, the list of orders waiting for acceptance and the current order id,
 * and turns each server order into a list item through toOrderListOrder. Subscribe, accept,
 * pre-order and queue calls go straight to OrderNetwork and keep no state here. Settings, locale,
 * crew state and block flags are exposed as Observables. Order settings follow the current user,
 * and the time is local time corrected by a stored server delta.
 */
package ru.zenrenix.www.order.orderlist.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.network.NetworkHolder
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork
import ru.zenrenix.www.core.data.network.order.OrderCreationWayResponse
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderPaymentSystemResponse
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.data.orderinfo.toAttributes
import ru.zenrenix.www.order.core.data.toOrderSettings
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.orderlist.domain.OrderListCategory
import ru.zenrenix.www.order.orderlist.domain.OrderListOrder
import ru.zenrenix.www.order.orderlist.domain.OrderListRepository

/**
 * The order lists as the server sends them (OrderNetwork), with the driver's order settings from
 * the database, the locale settings and the crew state from the server.
 */
class OrderListRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val orderNetwork: OrderNetwork,
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val crewStateNetwork: CrewStateNetwork,
    private val driverBlockNetwork: DriverBlockNetwork,
    private val crewStateDao: CrewStateDao,
    private val orderSettingsDao: OrderSettingsDao,
    private val attributeDao: AttributeDao,
    private val appPreference: AppPreference,
    private val userSource: UserSource
) : OrderListRepository {

    /**
     * The navigator choice comes from preferences, but automatic navigation with an order comes
     * from a boolean app resource, not from preferences.
     */
    override fun getNavigatorSettings(): NavigatorSettings = NavigatorSettings(
        isMapNavigatorEnabled = appPreference.isMapNavigatorEnabled,
        mapNavigatorType = appPreference.mapNavigatorType,
        isMapNavigatorWithOrderEnabled = context.resources.getBoolean(R.bool.use_automatic_navigation_with_order)
    )

    /**
     * Each list kind has its own subscribe and unsubscribe pair, and each call returns what
     * OrderNetwork returns. Parking calls carry the parking id of the list they refer to.
     */
    override fun subscribeFreeOrders() = orderNetwork.sendSubscribeFreeOrders()

    override fun unsubscribeFreeOrders() = orderNetwork.sendUnSubscribeFreeOrders()

    override fun subscribeFreePreOrders() = orderNetwork.sendSubscribeFreePreOrders()

    override fun unsubscribeFreePreOrders() = orderNetwork.sendUnSubscribeFreePreOrders()

    override fun subscribeParkingOrders(parkingId: Int) = orderNetwork.sendSubscribeParkingOrders(parkingId)

    override fun unsubscribeParkingOrders(parkingId: Int) = orderNetwork.sendUnSubscribeParkingOrders(parkingId)

    /**
     * All four arguments go to the network unchanged. Nothing local changes here, so any change to
     * the list can only show up through the streams in observeOrders.
     */
    override fun acceptOrder(orderId: Int, minutes: Int, isUsedDelayAccept: Boolean, delayedAcceptTime: Int): Completable =
        orderNetwork.sendAcceptOrder(orderId, minutes, isUsedDelayAccept, delayedAcceptTime)

    override fun getPreOrder(orderId: Int): Completable = orderNetwork.sendGetPreOrder(orderId)

    override fun getPreOrderConfirm(orderId: Int): Completable = orderNetwork.sendGetPreOrderConfirm(orderId)

    override fun inQueueOrder(orderId: Int): Completable = orderNetwork.sendInQueueOrder(orderId)

    override fun inQueueOrderConfirm(orderId: Int): Completable = orderNetwork.sendInQueueOrderConfirm(orderId)

    /**
     * The driver's own lists have no subscription: they are asked for when observed.
     */
    override fun observeOrders(orderCategory: OrderListCategory): Observable<List<OrderListOrder>> {
        // The free, free-pre and parking streams need a subscribe call made elsewhere. The two
        // "my" lists send their request in doOnSubscribe instead, so every new subscriber sends a
        // fresh request.
        val orders = when (orderCategory) {
            OrderListCategory.CategoryFree -> orderNetwork.observeFreeOrders()
            OrderListCategory.CategoryFreePre -> orderNetwork.observeFreePreOrders()
            OrderListCategory.CategoryMyQueue -> orderNetwork.observeMyQueueOrders()
                .doOnSubscribe { orderNetwork.sendGetMyQueueOrders() }
            OrderListCategory.CategoryMyPre -> orderNetwork.observeMyPreOrders()
                .doOnSubscribe { orderNetwork.sendGetMyPreOrders() }
            is OrderListCategory.CategoryParking -> orderNetwork.observeParkingOrders(orderCategory.parkingId)
        }
        // startWith(false) gives combineLatest a value before the database answers, so the list
        // first shows with delayed accept off. distinctUntilChanged drops repeated values, so a
        // settings row that changes in other fields does not rebuild the list.
        val isUseDelayedAccept = observeOrderSettings().subscribeOn(Schedulers.io())
            .map { it.isUseDelayedAccept }.startWith(false).distinctUntilChanged()
        // An empty holder maps to 0, so no order is marked current unless an order itself has id
        // 0.
        val currentOrderId = orderNetwork.observeCurrentOrder().map { it.getOrNull()?.orderId ?: 0 }
        // For each new list, switchMap drops the previous attribute query and opens one for the
        // distinct attribute ids in that list, so the stored attributes always match the latest
        // list. For example, orders with attribute ids [3,5] and [5,7] query [3,5,7].
        val ordersWithAttributes = orders.switchMap { list ->
            attributeDao.observeAttributes(list.flatMap { order -> order.attributes.map { it.attributeId } }.distinct())
                .map { stored -> list to stored }
        }
        // combineLatest emits only after all four sources have emitted, then again on any change.
        // An order is current when its id equals currentId, and it is not in the accept list when
        // no pair in toAccept has its id as first. Tariff, market tariff and market are passed as
        // null here, so the item gets empty strings and a null market.
        return Observable.combineLatest(
            ordersWithAttributes, orderNetwork.observeOrdersToAccept(), isUseDelayedAccept, currentOrderId
        ) { (list, stored), toAccept, isDelayed, currentId ->
            list.map { order ->
                order.toOrderListOrder(
                    isHangingOrder = false,
                    isCurrentOrder = order.orderId == currentId,
                    tariff = null,
                    marketTariff = null,
                    orderMarket = null,
                    attributes = order.attributes.toAttributes(stored),
                    isUseDelayedAccept = isDelayed,
                    orderNotInAcceptList = toAccept.none { it.first == order.orderId }
                )
            }
        }
    }

    override fun observeOrdersInQueueCount(): Observable<Int> = orderNetwork.observeMyQueueOrdersCount()

    /**
     * When the user changes, switchMap leaves the old user's settings query and follows the new
     * user's row.
     */
    override fun observeOrderSettings(): Observable<OrderSettings> =
        userSource.observeUser()
            .switchMap { orderSettingsDao.observeOrderSettings(it.id) }
            .map { it.toOrderSettings() }

    /**
     * Only NetworkHolder.Value emissions get through, so the !! after getOrNull is reached only
     * for values. Other holder states are skipped instead of emitted, and only the currency name
     * and the miles flag are kept.
     */
    override fun observeLocaleSettings(): Observable<LocaleSettings> =
        localeSettingsNetwork.observeLocaleSettings()
            .filter { it is NetworkHolder.Value }
            .map { it.getOrNull()!!.let { settings -> LocaleSettings(settings.currencyName, settings.isUsedMiles) } }

    /**
     * The crew state id selects a stored row, and the row's name is mapped to OrderCrewState by
     * valueOf. A name with no matching constant throws and ends the stream with an error.
     */
    override fun observeCrewState(): Observable<OrderCrewState> =
        crewStateNetwork.observeCurrentCrewStateId()
            .switchMap { crewStateDao.observeCrewState(it) }
            .map { OrderCrewState.valueOf(it.name) }

    /**
     * This is true only while the current-order holder is a Value, and false for any other holder
     * state.
     */
    override fun observeIsCurrentOrderExist(): Observable<Boolean> =
        orderNetwork.observeCurrentOrder().map { it is NetworkHolder.Value }

    /**
     * The block flags pass through unchanged from DriverBlockNetwork.
     */
    override fun observeBlockedByCoords(): Observable<Boolean> = driverBlockNetwork.observeBlockByNoCoords()

    override fun observeBlockedByBalance(): Observable<Boolean> = driverBlockNetwork.observeBlockedByBalance()

    /**
     * The stored server delta is added to the device clock: a local 1_000_000 with a delta of
     * 2_500 gives 1_002_500, and a negative delta moves the time back.
     */
    override fun getCurrentTimeInMillis(): Long = System.currentTimeMillis() + appPreference.serverTimeDelta
}

/**
 * The status is mapped by constant name, so valueOf throws IllegalArgumentException if OrderStatus
 * has no constant with that name. The shown amount is costForDriver unless that is exactly 0f: sum
 * 500 and costForDriver 0 give 500, while costForDriver 350 gives 350. The count of stop addresses
 * becomes stopAddressSize.
 */
internal fun OrderResponse.toOrderListOrder(
    isHangingOrder: Boolean,
    isCurrentOrder: Boolean,
    tariff: String?,
    marketTariff: String?,
    orderMarket: OrderMarket?,
    attributes: List<Attribute>?,
    isUseDelayedAccept: Boolean,
    orderNotInAcceptList: Boolean
): OrderListOrder = OrderListOrder(
    remoteId = orderId,
    status = OrderStatus.valueOf(status.name),
    orderAccessStatus = if (isHangingOrder) OrderAccessStatus.HANGING_ORDER else OrderAccessStatus.OTHER,
    isCurrentOrder = isCurrentOrder,
    isConfirmed = isConfirmed,
    isConfirmedInMyQueue = isConfirmedInMyQueue,
    isConfirmedInMyPre = isConfirmedInMyPre,
    isCanGetOrder = isCanGetOrder,
    distanceToStartAddress = distanceToStartAddress,
    timeToStartAddress = timeToStartAddress,
    startAddressDate = startAddressDate,
    distanceWay = distanceWay,
    distanceWayTime = distanceWayTime,
    tariff = tariff.orEmpty(),
    // the order sum is shown only when there is no separate cost for the driver
    sum = sum.takeIf { costForDriver == 0f } ?: costForDriver,
    isUsedAccountPay = isUsedAccountPay,
    isUsedBonusPay = isUsedBonusPay,
    isUsedBankCardPay = isUsedBankCardPay,
    isUsedCashPay = isUsedCashPay,
    isUsedQrCodePay = (paymentSystem == OrderPaymentSystemResponse.QR_CODE),
    startAddressFull = startAddressFull,
    startAddressShort = startAddressShort,
    stopAddressSize = stopAddress.count(),
    finishAddress = finishAddress,
    isPreOrder = isPreOrder,
    isRealPreOrder = isRealPreOrder,
    isAuctionOrder = isAuctionOrder,
    isCombineOrder = isCombineOrder,
    combineOrdersSize = combineOrdersCount,
    isSpecialEquipmentOrder = isSpecialEquipmentOrder,
    marketTariff = marketTariff.orEmpty(),
    isMarketOrder = isMarketOrder,
    orderMarket = orderMarket,
    isCountryOrder = isCountryOrder,
    isBetweenCityOrder = isBetweenCityOrder,
    isHourlyOrder = isHourlyOrder,
    isPrizeOrder = isPrizeOrder,
    isMobileAppOrder = (creationWay == OrderCreationWayResponse.TAXOPHONE),
    route = route,
    attributes = attributes.orEmpty(),
    comment = comment,
    driverSentOrderAcceptRequest = driverSentOrderAcceptRequest,
    firstRequestAcceptedTime = firstRequestAcceptedTime,
    isAcceptButtonVisible = when {
        // Without delayed accept the button is always shown. With it, the button is hidden once
        // the driver has sent an accept request. Otherwise it is shown only while the order is
        // missing from the accept list, so an order already in that list hides the button.
        isUseDelayedAccept ->
            when {
                driverSentOrderAcceptRequest -> false
                orderNotInAcceptList -> true
                else -> false
            }
        else -> true
    }
)
