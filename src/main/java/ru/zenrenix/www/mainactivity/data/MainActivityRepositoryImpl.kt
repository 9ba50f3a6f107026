/*
 * Builds the main screen's data by mapping database and network streams into MainActivity domain
 * objects, mostly wrapped in Optional. Streams that depend on the user, namely the current order,
 * its combined parts and the order settings, are keyed by the user through switchMap, so a new
 * user replaces the previous user's query. Several outputs use combineLatest and emit nothing
 * until every source has emitted once. Preference values are read when a network value arrives
 * rather than observed. observeMyQueueOrders also has a side effect: while it is subscribed, each
 * successful login triggers a request for the queue.
 */
package ru.zenrenix.www.mainactivity.data

import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.location.LocationSource
import ru.zenrenix.www.core.data.network.auction.AuctionNetwork
import ru.zenrenix.www.core.data.network.auction.AuctionOrderInfoResponse
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork
import ru.zenrenix.www.core.data.network.driverblock.DriverBlockNetwork
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.network.polls.PollsNetwork
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.presentation.extensions.getOrNull
import ru.zenrenix.www.mainactivity.domain.MainActivityAuctionOrder
import ru.zenrenix.www.mainactivity.domain.MainActivityAuthorizationInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityAvailableCarsInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityBlockInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityCarAttributesInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityOrder
import ru.zenrenix.www.mainactivity.domain.MainActivityPhotoInspectionInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityPollInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityRepository
import ru.zenrenix.www.mainactivity.domain.MainActivityShiftInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityTaximeterInfo
import ru.zenrenix.www.order.core.data.toOrderSettings
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * The status is mapped by enum name, so a status name that OrderStatus lacks makes valueOf throw.
 * orderId takes the server's remoteId, not the local row id.
 */
internal fun CurrentOrderEntity.toMainActivityOrder(): MainActivityOrder = MainActivityOrder(
    orderId = remoteId,
    status = OrderStatus.valueOf(status.name),
    isCombineOrder = isCombineOrder,
    isBorderOrder = isBorderOrder,
    isConfirmed = isConfirmed
)

/**
 * This maps the status by name in the same way as the entity mapping, and it fails the same way on
 * an unknown name.
 */
internal fun OrderResponse.toMainActivityOrder(): MainActivityOrder = MainActivityOrder(
    orderId = orderId,
    status = OrderStatus.valueOf(status.name),
    isCombineOrder = isCombineOrder,
    isBorderOrder = isBorderOrder,
    isConfirmed = isConfirmed
)

internal fun AuctionOrderInfoResponse.toMainActivityAuctionOrder(orderSum: Float, orderAccepted: Boolean):
        MainActivityAuctionOrder {
    // The caller supplies the sum and the accepted flag. observeAuctionOrder passes orderCost and
    // isWinner.
    return MainActivityAuctionOrder(
        orderId = orderId,
        orderSum = orderSum,
        orderAccepted = orderAccepted
    )
}

/**
 * The main screen's inputs: the current order and its parts and the order settings from the
 * database, the rest from the dispatch server's networks, the location and the preferences.
 */
class MainActivityRepositoryImpl @Inject constructor(
    private val locationSource: LocationSource,
    private val currentOrderDao: CurrentOrderDao,
    private val orderSettingsDao: OrderSettingsDao,
    private val userSource: UserSource,
    private val orderNetwork: OrderNetwork,
    private val photoInspectionNetwork: PhotoInspectionNetwork,
    private val shiftNetwork: ShiftNetwork,
    private val driverBlockNetwork: DriverBlockNetwork,
    private val authorizationNetwork: AuthorizationNetwork,
    private val auctionNetwork: AuctionNetwork,
    private val pollsNetwork: PollsNetwork,
    private val carAttributeNetwork: CarAttributeNetwork,
    private val taximeterNetwork: TaximeterNetwork,
    private val appPreference: AppPreference,
    private val currentCombineOrderPartDao: CurrentCombineOrderPartDao
) : MainActivityRepository {

    /**
     * switchMap drops the previous user's order query as soon as a new user is emitted.
     */
    private fun observeCurrentOrderEntity(): Observable<Optional<CurrentOrderEntity>> =
        userSource.observeUser().switchMap { currentOrderDao.observeCurrentOrder(it.id) }

    /**
     * An empty Optional from the DAO stays empty, and a present one is converted.
     */
    override fun observeCurrentOrder(): Observable<Optional<MainActivityOrder>> =
        observeCurrentOrderEntity().map { order -> order.map { it.toMainActivityOrder() } }

    /**
     * Asked for at each login: the server may hold orders in the driver's queue already.
     */
    override fun observeMyQueueOrders(): Observable<List<MainActivityOrder>> =
        orderNetwork.observeMyQueueOrders().map { orders -> orders.map { it.toMainActivityOrder() } }
            .mergeWith(
                authorizationNetwork.observeAuthorizationResult().filter { it == 0 }
                    .doOnNext { orderNetwork.sendGetMyQueueOrders() }.ignoreElements()
            )

    /**
     * An order the driver refused is not offered again.
     */
    override fun observeAuctionOrder(): Observable<Optional<MainActivityAuctionOrder>> =
        auctionNetwork.observeAuctionOrderInfo().map {
            // The refused id is read anew for every emission. An orderId of 0 or below, or one
            // equal to the refused id, yields empty, which clears the offer on screen.
            if (it.orderId > 0 && it.orderId != auctionNetwork.getRefusedOrderId()) {
                Optional.of(it.toMainActivityAuctionOrder(it.orderCost, it.isWinner))
            } else {
                Optional.empty()
            }
        }

    /**
     * The confirmation counts as sent only when the reply carries a positive order id.
     */
    override fun observeAuctionOrderSendConfirm(): Observable<Boolean> =
        auctionNetwork.observeAuctionOrderConfirm().map { it.orderId > 0 }

    /**
     * This emits once both streams have produced a value, then again on each change of either. A
     * result of 0 means authorized, and absent text becomes an empty string. The Optional is never
     * empty.
     */
    override fun observeAuthorizationInfo(): Observable<Optional<MainActivityAuthorizationInfo>> =
        Observable.combineLatest(
            authorizationNetwork.observeAuthorizationResult(),
            authorizationNetwork.observeAuthorizationText()
        ) { result, text ->
            Optional.of(MainActivityAuthorizationInfo(result == 0, text.getOrNull().orEmpty()))
        }

    override fun observeAvailableCarsInfo(): Observable<Optional<MainActivityAvailableCarsInfo>> =
        shiftNetwork.observeShiftSettings().map {
            // isUseAvailableCars is read only when shift settings arrive. A change to the
            // preference shows up only with the next shift settings emission.
            Optional.of(MainActivityAvailableCarsInfo(it.shiftId, appPreference.isUseAvailableCars))
        }

    /**
     * Empty while there is no current order; true once every part of it is over.
     */
    override fun observeCombineOrderPartsTerminated(): Observable<Optional<Boolean>> =
        observeCurrentOrderEntity().switchMap { order ->
            if (order.isPresent) {
                // Parts are looked up by the local entity id, not the server order id. An empty
                // part list gives false. A part counts as over when its status is CANCELED or
                // ordered after it in DBOrderStatus.
                currentCombineOrderPartDao.observeOrderParts(order.get().id).map { parts ->
                    Optional.of(parts.isNotEmpty() && parts.all { it.status >= DBOrderStatus.CANCELED })
                }
            } else {
                // This emits a single empty value and completes. The next order from switchMap
                // replaces it.
                Observable.just(Optional.empty())
            }
        }

    /**
     * The driver is blocked if either flag is set or the blocking time lies ahead of now. For
     * example, a blocking time of 10:30 checked at 10:00 gives isBlocked true with both flags
     * false. now is read only when a source emits, so an expired time clears the block only on the
     * next emission.
     */
    override fun observeBlockInfo(): Observable<Optional<MainActivityBlockInfo>> =
        Observable.combineLatest(
            driverBlockNetwork.observeBlockByNoCoords(),
            driverBlockNetwork.observeBlockedByBalance(),
            driverBlockNetwork.observeDriverBlockingTime()
        ) { byNoCoords, byBalance, blockingTime ->
            Optional.of(
                MainActivityBlockInfo(
                    isBlocked = byNoCoords || byBalance ||
                            blockingTime.getOrNull()?.isAfter(LocalDateTime.now()) == true,
                    isBlockedByNoCoordinates = byNoCoords,
                    isBlockedByBalance = byBalance
                )
            )
        }

    override fun observeIsNetworkConnected(): Observable<Boolean> = shiftNetwork.observeIsConnected()

    override fun observeTaximeterInfo(): Observable<Optional<MainActivityTaximeterInfo>> =
        taximeterNetwork.observeAutoStartTaximeter().map {
            // Only autoStartOnInside is taken from the auto-start settings.
            Optional.of(MainActivityTaximeterInfo(it.autoStartOnInside))
        }

    override fun observeCarAttributes(): Observable<Optional<MainActivityCarAttributesInfo>> =
        carAttributeNetwork.observeCarId().map {
            // A car id of 0 or below means no car and yields empty.
            if (it > 0) Optional.of(MainActivityCarAttributesInfo(it)) else Optional.empty()
        }

    override fun observeConnectSettingsChanged(): Observable<Boolean> =
        appPreference.observeConnectSettingsChanged()

    override fun observeHasLocationCoordinates(): Observable<Boolean> =
        locationSource.observeLocationStatus()

    /**
     * The poll the server asks the driver to answer now; its id is the id of its poll type.
     */
    override fun observePollInfo(): Observable<Optional<MainActivityPollInfo>> =
        pollsNetwork.observeActivePoll().map {
            // A poll id of 0 or below means no active poll.
            if (it.id > 0) Optional.of(MainActivityPollInfo(it.id, it.id)) else Optional.empty()
        }

    override fun observePhotoInspectionInfo(): Observable<Optional<MainActivityPhotoInspectionInfo>> =
        photoInspectionNetwork.observePhotoInspectionSettings().map {
            Optional.of(
                MainActivityPhotoInspectionInfo(
                    isNeedPhotoInspection = it.isNeedPlan || it.isNeedExpress,
                    isNeedPlan = it.isNeedPlan,
                    isNeedExpress = it.isNeedExpress
                )
            )
        }

    override fun observeShiftInfo(): Observable<Optional<MainActivityShiftInfo>> =
        shiftNetwork.observeShiftSettings().map {
            Optional.of(
                MainActivityShiftInfo(
                    shiftId = it.shiftId,
                    isOnShift = it.isOnShift,
                    isCanStartShift = it.canStartShift,
                    useFinishShiftWithoutCoordinates = it.useFinishShiftWithoutCoords,
                    isUsedAutoStartShift = appPreference.useAutoStartShift,
                    isOnStartShift = it.isOnStartShift
                )
            )
        }

    /**
     * Nothing in the server's packets asks for the shift list yet.
     */
    override fun observeShowShiftList(): Observable<Boolean> = Observable.empty()

    /**
     * Each user change switches to that user's settings row, and every emitted row is converted
     * with toOrderSettings.
     */
    override fun observeOrderSettings(): Observable<Optional<OrderSettings>> =
        userSource.observeUser()
            .switchMap { orderSettingsDao.observeOrderSettings(it.id) }
            .map { Optional.of(it.toOrderSettings()) }

    override fun sendFinishShift() {
        shiftNetwork.sendFinishShift()
    }

    /**
     * The preference is read at call time. Unlike observeShiftInfo, it does not wait for server
     * settings.
     */
    override fun useAutoStartShift(): Boolean = appPreference.useAutoStartShift
}
