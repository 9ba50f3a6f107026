/*
 * Serves the regular-order screens by merging per-user database state, live network order streams,
 * parking data and local settings into domain objects. Streams that depend on the user switch to
 * the current user's DAO queries, so a user change drops the old query and starts a new one. Order
 * streams build a network response first and then attach market data, and parking data for parking
 * orders. Synchronous getters read preferences, the taximeter and the location source directly.
 * Order actions are passed to `orderNetworkSource` as `Completable`s that the caller subscribes
 * to.
 */
package ru.zenrenix.www.order.regularorder.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.location.GeoLocation
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.data.network.alarm.AlarmNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingResponse
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.presentation.alarm.AlarmDelegate
import ru.zenrenix.www.core.presentation.extensions.getOrNull
import ru.zenrenix.www.core.presentation.extensions.toEpochMilli
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.core.data.toOrderMarket
import ru.zenrenix.www.order.core.data.toOrderSettings
import ru.zenrenix.www.order.core.data.toOrderTariffScriptButton
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderClientNotOutSettings
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderNetworkSource
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton
import ru.zenrenix.www.order.regularorder.domain.RegularOrder
import ru.zenrenix.www.order.regularorder.domain.RegularOrderRepository

/**
 * Holds no mutable state of its own; every result comes from the injected sources at the time it
 * is called or subscribed.
 */
class RegularOrderRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationSource: LocationSource,
    private val orderNetworkSource: OrderNetworkSource,
    private val alarmNetwork: AlarmNetwork,
    private val parkingNetwork: ParkingNetwork,
    private val crewStateNetwork: CrewStateNetwork,
    private val refuseReasonDao: RefuseReasonDao,
    private val currentOrderDao: CurrentOrderDao,
    private val orderSettingsDao: OrderSettingsDao,
    private val orderMarketDao: OrderMarketDao,
    private val crewStateDao: CrewStateDao,
    private val appPreference: AppPreference,
    private val appTaximeter: AppTaximeter,
    private val userSource: UserSource,
    private val alarmDelegate: AlarmDelegate,
    private val orderNetwork: OrderNetwork
) : RegularOrderRepository {

    override fun observeCurrentOrder(): Observable<Optional<RegularOrder>> {
        // The outer `switchMap` drops the previous user's order query when a new user is emitted.
        // The inner one re-subscribes to market data for each new order entity.
        return userSource.observeUser().switchMap { userEntity ->
            currentOrderDao.observeCurrentOrder(userEntity.id).switchMap { optionalOrderEntity ->
                val marketId = optionalOrderEntity.getOrNull()?.marketId ?: 0
                // With `defer`, an exception thrown while building the market query is also
                // caught. Any error becomes an empty market, so the order is still emitted. The
                // market stream then completes, and later market changes are not seen until the
                // order entity emits again.
                Observable.defer { orderMarketDao.observeOrderMarket(marketId) }.onErrorReturnItem(Optional.empty())
                    .map { optionalOrderMarketEntity ->
                        optionalOrderEntity.map { orderEntity ->
                            orderEntity.toRegularOrder(
                                orderMarket = optionalOrderMarketEntity.getOrNull()?.toOrderMarket()
                            )
                        }
                    }
            }
        }
    }

    override fun observeOrder(
        orderId: Int,
        orderCategory: OrderCategory
    ): Observable<Optional<RegularOrder>> {
        // The category is checked eagerly when the method is called, before anything subscribes.
        val observable = when (orderCategory) {
            OrderCategory.CategoryFree -> {
                orderNetworkSource.observeFreeOrder(orderId)
            }
            is OrderCategory.CategoryParking -> {
                // Parking orders use the free-order stream. Only the parking lookup further down
                // treats them differently.
                orderNetworkSource.observeFreeOrder(orderId)
            }
            OrderCategory.CategoryFreePre -> {
                orderNetworkSource.observeFreePreOrder(orderId)
            }
            OrderCategory.CategoryMyQueue -> {
                orderNetworkSource.observeMyQueueOrder(orderId)
            }
            OrderCategory.CategoryMyPre -> {
                orderNetworkSource.observeMyPreOrder(orderId)
            }
            OrderCategory.CategoryCurrent -> {
                // `error` throws `IllegalStateException` right away. Callers must not pass the
                // current category here.
                error("Not supported category for this method")
            }
        }

        // Each new network response cancels the parking and market subscriptions built for the
        // previous one.
        return observable.switchMap { optionalOrderResponse ->
            if (optionalOrderResponse.isPresent) {
                val orderResponse = optionalOrderResponse.get()
                // `parkingId` is widened to `Long` for the parking call, and only parking orders
                // query parking data.
                val parkingObservable = if (orderCategory is OrderCategory.CategoryParking) {
                    parkingNetwork.observeParking(parkingId = orderCategory.parkingId.toLong())
                } else {
                    // `combineLatest` emits only after every source has emitted once. This single
                    // empty value lets it emit for orders that are not parking orders.
                    Observable.fromCallable { Optional.empty<ParkingResponse>() }
                }

                // As in `observeCurrentOrder`, a missing `marketId` falls back to 0, and a failed
                // lookup becomes an empty market.
                val orderMarketObservable = Observable.defer {
                    orderMarketDao.observeOrderMarket(marketId = orderResponse.marketId ?: 0)
                }.onErrorReturnItem(Optional.empty())

                // Emits again whenever parking or market data changes, while `orderResponse` stays
                // the same.
                Observable.combineLatest(
                    parkingObservable,
                    orderMarketObservable
                ) { optionalParkingResponse, optionalOrderMarketEntity ->

                    val isAvailable = orderCategory is OrderCategory.CategoryParking &&
                        optionalParkingResponse.isPresent &&
                        optionalParkingResponse.get().carsCount == 0

                    // `isHangingOrder` is true only for a parking order whose parking reports
                    // exactly zero cars. For example, `carsCount` 0 gives true and `carsCount` 2
                    // gives false.
                    Optional.of(
                        orderResponse.toRegularOrder(
                            isHangingOrder = isAvailable,
                            orderMarket = optionalOrderMarketEntity.getOrNull()?.toOrderMarket()
                        )
                    )
                }
            } else {
                // An absent network order becomes a single empty value, so subscribers can tell
                // that the order is gone.
                Observable.fromCallable { Optional.empty() }
            }
        }
    }

    override fun observeOrdersToAccept(): Observable<List<Pair<Int, Long>>> {
        return orderNetwork.observeOrdersToAccept()
    }

    override fun observeOrderSettings(): Observable<OrderSettings> {
        // Reloads settings for whichever user is current and maps each database row to the domain
        // model.
        return userSource.observeUser()
            .switchMap { userEntity ->
                orderSettingsDao.observeOrderSettings(userEntity.id)
            }
            .map { it.toOrderSettings() }
    }

    override fun observeOrderRequestToAcceptTime(
        orderId: Int,
        orderCategory: OrderCategory
    ): Observable<Long> {
        // Emits only after delayed accept has been enabled at least once and the order shows that
        // the driver sent an accept request. `combineLatest` keeps the last value that passed each
        // filter. So a later settings emission with delayed accept off does not stop order updates
        // from producing times.
        return Observable.combineLatest(
            observeOrderSettings()
                .filter { it.isUseDelayedAccept },
            observeOrder(orderId, orderCategory)
                .filter { it.isPresent && it.get().driverSentOrderAcceptRequest }
                .map { it.get() }
        ) { _, order ->
            order.firstRequestAcceptedTime.toEpochMilli()
        }
    }

    /**
     * True while the database holds a current order for the current user, and re-evaluated when
     * the user changes.
     */
    override fun observeIsCurrentOrderExist(): Observable<Boolean> {
        return userSource.observeUser()
            .switchMap { userEntity ->
                currentOrderDao.observeCurrentOrder(userEntity.id)
            }
            .map {
                it.isPresent
            }
    }

    override fun observeOrdersInQueueCount(): Observable<Int> {
        return orderNetworkSource.observeOrdersInQueueCount()
    }

    override fun observeIsAlarmEnabled(): Observable<Boolean> {
        // Missing alarm settings count as alarm not available.
        return alarmNetwork.observeAlarmSettings().map { it?.isAlarmAvailable ?: false }
    }

    override fun observeCrewState(): Observable<OrderCrewState> {
        // Turns the crew state id into the stored entity and then into the enum by its name. A
        // name that matches no constant makes `valueOf` throw, which ends the stream with an
        // error.
        return crewStateNetwork.observeCurrentCrewStateId()
            .switchMap { crewStateId ->
                crewStateDao.observeCrewState(crewStateId)
            }
            .map { OrderCrewState.valueOf(it.name) }
    }

    override fun isRefuseReasonsExist(): Single<Boolean> {
        // The count query runs on whatever thread subscribes, once per subscription.
        return Single.fromCallable {
            refuseReasonDao.getRefuseReasonsCount() > 0
        }
    }

    override fun getNavigatorSettings(): NavigatorSettings {
        // The first two values come from user preferences. The third comes from a boolean
        // resource, so it cannot change at runtime.
        return NavigatorSettings(
            isMapNavigatorEnabled = appPreference.isMapNavigatorEnabled,
            mapNavigatorType = appPreference.mapNavigatorType,
            isMapNavigatorWithOrderEnabled = context.resources
                .getBoolean(R.bool.use_automatic_navigation_with_order)
        )
    }

    override fun getCurrentTimeInMillis(): Long {
        // Shifts the device clock by the stored server offset. For example, a local time of
        // 1_000_000 ms and a delta of 5_000 ms give 1_005_000 ms.
        return System.currentTimeMillis() + appPreference.serverTimeDelta
    }

    override fun isUseFreeWaitingTime(): Boolean {
        return appTaximeter.isUseFreeWaitingTime
    }

    override fun getFreeWaitingTime(): Long {
        return appTaximeter.freeWaitingTime
    }

    override fun isUsePayWaiting(): Boolean {
        return appTaximeter.isUsePayWaiting
    }

    override fun getCurrentLocation(): GeoLocation? {
        // Returns null when the location source has no last fix.
        return locationSource.getLastLocation()
    }

    override fun getDistanceBetween(
        latitudeA: Double,
        longitudeA: Double,
        latitudeB: Double,
        longitudeB: Double
    ): Double? {
        // The nullable distance is passed through unchanged. Callers handle the case where no
        // distance can be computed.
        return locationSource.getDistanceBetween(latitudeA, longitudeA, latitudeB, longitudeB)
    }

    override fun getTariffScriptButtons(): List<OrderTariffScriptButton> {
        // Converts the taximeter's buttons into domain objects on every call; no result is kept.
        return appTaximeter.tariffScriptButtons.map {
            it.toOrderTariffScriptButton()
        }
    }

    override fun getClientNotOutSettings(): OrderClientNotOutSettings {
        return OrderClientNotOutSettings(
            isClientNotOutVisible = appTaximeter.isClientNotOutVisible,
            isClientNotOutEnabled = appTaximeter.isClientNotOutEnabled
        )
    }

    override fun acceptOrder(
        orderId: Int,
        minutes: Int,
        isUsedDelayAccept: Boolean,
        delayedAcceptTime: Int
    ): Completable {
        // The delayed-accept flag and time are forwarded together. The network source decides how
        // to use them.
        return orderNetworkSource.acceptOrder(
            orderId = orderId,
            minutes = minutes,
            isUsedDelayAccept = isUsedDelayAccept,
            delayedAcceptTime = delayedAcceptTime
        )
    }

    override fun acceptCurrentOrder(orderId: Int, minutes: Int): Completable {
        return orderNetworkSource.acceptCurrentOrder(orderId, minutes)
    }

    override fun inQueueOrder(orderId: Int): Completable {
        return orderNetworkSource.inQueueOrder(orderId)
    }

    override fun inQueueOrderConfirm(orderId: Int): Completable {
        return orderNetworkSource.inQueueOrderConfirm(orderId)
    }

    override fun getPreOrder(orderId: Int): Completable {
        return orderNetworkSource.getPreOrder(orderId)
    }

    override fun getPreOrderConfirm(orderId: Int): Completable {
        return orderNetworkSource.getPreOrderConfirm(orderId)
    }

    override fun moveToAddress(orderId: Int): Completable {
        return orderNetworkSource.moveToAddress(orderId)
    }

    override fun atPlaceOrder(orderId: Int, useStartWaitingState: Boolean): Completable {
        return orderNetworkSource.atPlaceOrder(orderId = orderId, useStartWaitingState = useStartWaitingState)
    }

    override fun clientNotOut(orderId: Int): Completable {
        return orderNetworkSource.clientNotOut(orderId)
    }

    override fun clientInside(orderId: Int, actualWaitTime: Int): Completable {
        return orderNetworkSource.clientInside(
            orderId = orderId,
            actualWaitTime = actualWaitTime
        )
    }

    /**
     * Runs on the taximeter at once, not on subscription like the `Completable` methods.
     */
    override fun startTaximeterWaiting() {
        appTaximeter.startWaiting()
    }

    override fun startClientWaiting(orderId: Int, startTime: LocalDateTime?): Completable {
        // Nothing is written until subscription. The user is read at that moment, so the row
        // updated belongs to whoever is current then.
        return Completable.fromAction {
            // A null start time is stored as `LocalDateTime.MIN`, not as null, so the column
            // always receives a value.
            currentOrderDao.updateCurrentOrderWaitDate(
                userId = userSource.getUser().id,
                orderId = orderId,
                waitDate = startTime ?: LocalDateTime.MIN
            )
        }
    }

    override fun cancelOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String
    ): Completable {
        // The three cancel methods take the same arguments but call different endpoints: the
        // order, the pre-order, or the current order.
        return orderNetworkSource.cancelOrder(
            orderId = orderId,
            refuseReasonId = refuseReasonId,
            refuseReasonComment = refuseReasonComment
        )
    }

    override fun cancelPreOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String
    ): Completable {
        return orderNetworkSource.cancelPreOrder(
            orderId = orderId,
            refuseReasonId = refuseReasonId,
            refuseReasonComment = refuseReasonComment
        )
    }

    override fun cancelCurrentOrder(
        orderId: Int,
        refuseReasonId: Int,
        refuseReasonComment: String
    ): Completable {
        return orderNetworkSource.cancelCurrentOrder(
            orderId = orderId,
            refuseReasonId = refuseReasonId,
            refuseReasonComment = refuseReasonComment
        )
    }

    override fun getIsAlarmLongPress(): Boolean {
        // Read from the alarm delegate on every call.
        return alarmDelegate.useLongPress
    }

    override fun subscribeFreeOrders() {
        // Sends the request once, without returning a result. `unsubscribeFreeOrders` is its
        // counterpart.
        orderNetwork.sendSubscribeFreeOrders()
    }

    override fun unsubscribeFreeOrders() {
        orderNetwork.sendUnSubscribeFreeOrders()
    }
}
