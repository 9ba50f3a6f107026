/*
 * Builds the order information screen's data as Rx streams of Optional<OrderInfo>. The current
 * order and its combined-order parts are read from the database for the user the user source
 * emits, while orders from the free, pre-order, queue and parking lists come from the server. Both
 * paths end in one of three mappers that fill the same OrderInfo shape. Each stream uses switchMap
 * to re-subscribe when the user or the order changes, then uses combineLatest to join the market,
 * the attributes and, for parking orders, the parking's car count. Tariff names and clients are
 * read synchronously inside the combiner, so they are fetched again on every emission but never
 * trigger one.
 */
package ru.zenrenix.www.order.core.data.orderinfo

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.ClientDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeRelation
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.parking.ParkingNetwork
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.core.presentation.extensions.getOrNull
import ru.zenrenix.www.order.core.data.toOrderMarket
import ru.zenrenix.www.order.core.data.toOrderSettings
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoCategory
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoRepository
import ru.zenrenix.www.core.data.database.entity.ClientEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.network.order.OrderAttributeResponse
import ru.zenrenix.www.core.data.network.order.OrderCreationWayResponse
import ru.zenrenix.www.core.data.network.order.OrderPaymentSystemResponse
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderClientCallStatus
import ru.zenrenix.www.order.core.domain.OrderClientSmsStatus
import ru.zenrenix.www.order.core.domain.OrderClientType
import ru.zenrenix.www.order.core.domain.OrderMarket
import ru.zenrenix.www.order.core.domain.OrderStatus
import ru.zenrenix.www.order.core.domain.toOrderAccessStatus
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfo
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoClient

/**
 * Maps the database's current order using lookups the caller has already resolved. Status, SMS
 * status and call status are converted by constant name with valueOf, which throws
 * IllegalArgumentException when the domain enum lacks the entity's name. The QR-code and
 * mobile-app flags are copied as stored, unlike the server mapper, which derives them.
 */
private fun CurrentOrderEntity.toOrderInfo(
    client: OrderInfoClient,
    tariff: String,
    marketTariff: String,
    orderMarket: OrderMarket?,
    specialEquipmentType: String,
    attributes: List<Attribute>
): OrderInfo {
    // Sum rule traced: a sum of 500 with costForDriver 0 gives 500, while the same order with
    // costForDriver 350 gives 350 whatever the sum is.
    return OrderInfo(
        orderId = remoteId,
        orderAccessStatus = status.toOrderAccessStatus(),
        orderStatus = OrderStatus.valueOf(status.name),

        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        smsStatus = OrderClientSmsStatus.valueOf(smsStatus.name),
        callStatus = OrderClientCallStatus.valueOf(callStatus.name),
        client = client,

        tariff = tariff,
        // The order sum is shown only when no separate cost for the driver is set
        sum = sum.takeIf { costForDriver == 0f } ?: costForDriver,
        isUsedAccountPay = isUsedAccountPay,
        isUsedBonusPay = isUsedBonusPay,
        isUsedBankCardPay = isUsedBankCardPay,
        isUsedCashPay = isUsedCashPay,
        isUsedQrCodePay = isUsedQrCodePay,

        marketTariff = marketTariff,
        market = orderMarket,
        marketServiceName = marketServiceName,
        isMarketOrder = isMarketOrder,

        distanceToStartAddress = distanceToStartAddress,
        timeToStartAddress = timeToStartAddress,

        startAddressDate = startAddressDate,
        distanceWay = distanceWay,
        distanceWayTime = distanceWayTime,
        startAddressFull = startAddressFull,
        startAddressShort = startAddressShort,
        stopAddress = stopAddress,
        finishAddress = finishAddress,

        isPreOrder = isPreOrder,
        isCountryOrder = isCountryOrder,
        isBetweenCityOrder = isBetweenCityOrder,
        isHourlyOrder = isHourlyOrder,
        isPrizeOrder = isPrizeOrder,
        isMobileAppOrder = isMobileAppOrder,

        isSpecialEquipmentOrder = isSpecialEquipmentOrder,
        specialEquipmentType = specialEquipmentType,
        specialEquipmentComment = specialEquipmentComment,

        isAuctionOrder = isAuctionOrder,

        attributes = attributes,

        comment = comment
    )

}

/**
 * Maps one part of a combined order, which carries only its id, statuses, customer and passenger
 * names, phone, date, addresses and comment. Every money, payment, market, distance and order-kind
 * field is set to zero, empty or false, and the single startAddress fills both the full and the
 * short start address.
 */
private fun CurrentCombineOrderPartEntity.toOrderInfo(
    client: OrderInfoClient
): OrderInfo {
    // The status conversions follow the same by-name rule as the current-order mapper, so a status
    // name that the domain enums lack throws.
    return OrderInfo(
        orderId = remoteId,
        orderAccessStatus = status.toOrderAccessStatus(),
        orderStatus = OrderStatus.valueOf(status.name),

        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        smsStatus = OrderClientSmsStatus.valueOf(smsStatus.name),
        callStatus = OrderClientCallStatus.valueOf(callStatus.name),
        client = client,

        tariff = "",
        sum = 0f,
        isUsedAccountPay = false,
        isUsedBonusPay = false,
        isUsedBankCardPay = false,
        isUsedCashPay = false,
        isUsedQrCodePay = false,

        marketTariff = "",
        market = null,
        marketServiceName = "",
        isMarketOrder = false,

        distanceToStartAddress = 0f,
        timeToStartAddress = 0,

        startAddressDate = startAddressDate,
        distanceWay = 0f,
        distanceWayTime = 0,
        startAddressFull = startAddress,
        startAddressShort = startAddress,
        stopAddress = stopAddress,
        finishAddress = finishAddress,

        isPreOrder = false,
        isCountryOrder = false,
        isBetweenCityOrder = false,
        isHourlyOrder = false,
        isPrizeOrder = false,
        isMobileAppOrder = false,

        isSpecialEquipmentOrder = false,
        specialEquipmentType = "",
        specialEquipmentComment = "",

        isAuctionOrder = false,

        attributes = emptyList(),

        comment = comment
    )
}

/**
 * Maps an order from the server's lists. Access status comes only from isHangingOrder, giving
 * HANGING_ORDER when it is true and OTHER otherwise, and never from the response's status.
 */
private fun OrderResponse.toOrderInfo(
    isHangingOrder: Boolean,
    client: OrderInfoClient,
    tariff: String,
    marketTariff: String,
    orderMarket: OrderMarket?,
    specialEquipmentType: String,
    attributes: List<Attribute>
): OrderInfo {
    // Two flags are derived rather than copied: QR-code payment is true only when paymentSystem is
    // QR_CODE, and the mobile-app flag is true only when creationWay equals the one creation way
    // compared below. Any other value gives false. The sum follows the same driver-cost rule as
    // the current order.
    return OrderInfo(
        orderId = orderId,
        orderAccessStatus = if (isHangingOrder) OrderAccessStatus.HANGING_ORDER else OrderAccessStatus.OTHER,
        orderStatus = OrderStatus.valueOf(status.name),

        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        smsStatus = OrderClientSmsStatus.valueOf(smsStatus.name),
        callStatus = OrderClientCallStatus.valueOf(callStatus.name),
        client = client,

        tariff = tariff,
        // The order sum is shown only when no separate cost for the driver is set
        sum = sum.takeIf { costForDriver == 0f } ?: costForDriver,
        isUsedAccountPay = isUsedAccountPay,
        isUsedBonusPay = isUsedBonusPay,
        isUsedBankCardPay = isUsedBankCardPay,
        isUsedCashPay = isUsedCashPay,
        isUsedQrCodePay = paymentSystem == OrderPaymentSystemResponse.QR_CODE,

        marketTariff = marketTariff,
        market = orderMarket,
        marketServiceName = marketServiceName,
        isMarketOrder = isMarketOrder,

        distanceToStartAddress = distanceToStartAddress,
        timeToStartAddress = timeToStartAddress,

        startAddressDate = startAddressDate,
        distanceWay = distanceWay,
        distanceWayTime = distanceWayTime,
        startAddressFull = startAddressFull,
        startAddressShort = startAddressShort,
        stopAddress = stopAddress,
        finishAddress = finishAddress,

        isPreOrder = isPreOrder,
        isCountryOrder = isCountryOrder,
        isBetweenCityOrder = isBetweenCityOrder,
        isHourlyOrder = isHourlyOrder,
        isPrizeOrder = isPrizeOrder,
        isMobileAppOrder = creationWay == OrderCreationWayResponse.TAXOPHONE,

        isSpecialEquipmentOrder = isSpecialEquipmentOrder,
        specialEquipmentType = specialEquipmentType,
        specialEquipmentComment = specialEquipmentComment,

        isAuctionOrder = isAuctionOrder,

        attributes = attributes,

        comment = comment
    )
}

/**
 * The client's id is the server's, as his chat is addressed. A null client type stays null.
 * Otherwise it is mapped by constant name, which throws if the domain enum has no such name.
 */
private fun ClientEntity.toOrderInfoClient(): OrderInfoClient {
    return OrderInfoClient(
        id = remoteId.toLong(),
        groupId = groupId,
        name = name,
        type = type?.let { OrderClientType.valueOf(it.name) },
        rating = rating,
        info = info
    )
}

/** The name of the stored tariff that [match] picks, empty when none is stored. */
internal fun OrderTariffDao.tariffName(match: (OrderTariffEntity) -> Boolean): String = getTariffs().firstOrNull(match)?.name.orEmpty()

/** The order's attribute values as the stored attributes they name; a value of one not stored is left out. */
internal fun List<OrderAttributeResponse>.toAttributes(stored: List<AttributeRelation>): List<Attribute> = mapNotNull { value ->
    stored.firstOrNull { it.attributeEntity.remoteId == value.attributeId }
        ?.toAttribute(value.booleanValue, value.stringValue, doubleValue = value.doubleValue)
}

/**
 * The order information block's data: the current order (and its combined-order parts) from the
 * database, the other orders from the server's lists, each with its tariff's name (the tariffs
 * the database keeps) and its attribute values. Market tariffs and special equipment types are
 * not stored, so they come empty.
 */
class OrderInfoRepositoryImpl @Inject constructor(
    private val orderNetwork: OrderNetwork,
    private val parkingNetwork: ParkingNetwork,
    private val userSource: UserSource,
    private val tariffDao: OrderTariffDao,
    private val marketTariffDao: OrderMarketTariffDao,
    private val chatClientDao: ChatClientDao,
    private val attributeDao: AttributeDao,
    private val currentOrderDao: CurrentOrderDao,
    private val currentOrderAttributeDao: CurrentOrderAttributeDao,
    private val orderSettingsDao: OrderSettingsDao,
    private val localeSettingsDao: LocaleSettingsDao,
    private val specialEquipmentTypeDao: SpecialEquipmentTypeDao,
    private val currentCombineOrderPartDao: CurrentCombineOrderPartDao,
    private val orderMarketDao: OrderMarketDao,
    private val clientDao: ClientDao
) : OrderInfoRepository {

    /**
     * Follows the user, then that user's current order, with switchMap, so a new user or a new
     * order row drops the previous inner stream. No current order yields one empty Optional. The
     * client falls back to noClient when the order has no client id or the client is not found.
     * The tariff is matched on the local id, and attributes whose conversion returns null are
     * dropped.
     */
    override fun observeCurrentOrderInfo(): Observable<Optional<OrderInfo>> =
        userSource.observeUser().switchMap { user -> currentOrderDao.observeCurrentOrder(user.id) }
            .switchMap { order ->
                val entity = order.getOrNull() ?: return@switchMap Observable.just(Optional.empty<OrderInfo>())
                // combineLatest emits nothing until both the market stream and the attribute
                // stream have emitted once, and after that a change in either re-runs the mapping.
                // observeMarket turns a failing market query into an empty Optional, so that error
                // does not end this stream.
                Observable.combineLatest(
                    observeMarket(entity.marketId),
                    currentOrderAttributeDao.observeCurrentOrderAttributes(entity.id)
                ) { market, attributes ->
                    Optional.of(
                        entity.toOrderInfo(
                            client = entity.clientId?.let { clientDao.getClient(it) }?.toOrderInfoClient() ?: noClient(),
                            tariff = tariffDao.tariffName { it.id == entity.tariffId },
                            marketTariff = "",
                            orderMarket = market.getOrNull()?.toOrderMarket(),
                            specialEquipmentType = "",
                            attributes = attributes.mapNotNull { it.toAttribute() }
                        )
                    )
                }
            }

    /**
     * Finds one part of the user's current combined order by its server id. The result is empty
     * when there is no current order or when no part has a remoteId equal to orderPartId. A found
     * part always carries noClient.
     */
    override fun observeCurrentCombineOrderPartInfo(orderPartId: Int): Observable<Optional<OrderInfo>> =
        userSource.observeUser().switchMap { user -> currentOrderDao.observeCurrentOrder(user.id) }
            .switchMap { order ->
                val entity = order.getOrNull() ?: return@switchMap Observable.just(Optional.empty<OrderInfo>())
                // Each new parts list for the order is searched again, so the part's info updates,
                // and turns empty once no part matches.
                currentCombineOrderPartDao.observeOrderParts(entity.id).map { parts ->
                    Optional.ofNullable(parts.firstOrNull { it.remoteId == orderPartId }?.toOrderInfo(noClient()))
                }
            }

    override fun observeOrderInfo(orderId: Int, orderCategory: OrderInfoCategory): Observable<Optional<OrderInfo>> {
        // The when is an expression, so it must cover every category, and a new category needs a
        // branch here. Each server branch picks the list the order is looked up in, and parking
        // orders also need the parking id.
        val orders = when (orderCategory) {
            // The current category leaves the function early with the database-backed
            // current-order stream, so none of the server mapping below applies to it.
            OrderInfoCategory.CategoryCurrent -> return observeCurrentOrderInfo()
            OrderInfoCategory.CategoryFree -> orderNetwork.observeFreeOrder(orderId)
            OrderInfoCategory.CategoryFreePre -> orderNetwork.observeFreePreOrder(orderId)
            OrderInfoCategory.CategoryMyPre -> orderNetwork.observeMyPreOrder(orderId)
            OrderInfoCategory.CategoryMyQueue -> orderNetwork.observeMyQueueOrder(orderId)
            is OrderInfoCategory.CategoryParking -> orderNetwork.observeParkingOrder(orderId, orderCategory.parkingId)
        }
        // switchMap restarts the parking, market and attribute lookups on each server emission,
        // and an absent order yields one empty Optional.
        return orders.switchMap { order ->
            val response = order.getOrNull() ?: return@switchMap Observable.just(Optional.empty<OrderInfo>())
            // A parking's order with no cars at the parking hangs: everyone may see it in full.
            val parking = if (orderCategory is OrderInfoCategory.CategoryParking) {
                // Hanging test traced: carsCount 0 gives true and carsCount 3 gives false. An
                // empty parking Optional gives null == 0, which is false.
                parkingNetwork.observeParking(orderCategory.parkingId.toLong()).map { it.getOrNull()?.carsCount == 0 }
            } else {
                // Orders from the other lists are never hanging, so they map to
                // OrderAccessStatus.OTHER.
                Observable.just(false)
            }
            // Only the attributes whose ids this response names are queried, and toAttributes
            // drops values whose ids are missing from the result.
            val attributes = attributeDao.observeAttributes(response.attributes.map { it.attributeId })
            // Emits once all three sources have emitted, and again on any change. The client is
            // built from the response's own fields, with its type mapped by name, so an unknown
            // name throws. The tariff is matched on the server id, unlike the current order's
            // match on the local id.
            Observable.combineLatest(parking, observeMarket(response.marketId), attributes) { isHangingOrder, market, stored ->
                Optional.of(
                    response.toOrderInfo(
                        isHangingOrder = isHangingOrder,
                        client = OrderInfoClient(
                            response.clientId.toLong(), response.clientGroupId, response.clientName,
                            response.clientType?.let { OrderClientType.valueOf(it.name) }, response.clientRating, response.clientInfo
                        ),
                        tariff = tariffDao.tariffName { it.remoteId == response.tariffId },
                        marketTariff = "",
                        orderMarket = market.getOrNull()?.toOrderMarket(),
                        specialEquipmentType = "",
                        attributes = response.attributes.toAttributes(stored)
                    )
                )
            }
        }
    }

    /**
     * Resolves the part among the current order's parts through
     * observeCurrentCombineOrderPartInfo, matched by orderPartId.
     */
    override fun observeCombineOrderPartInfo(orderId: Int, orderPartId: Int, orderCategory: OrderInfoCategory): Observable<Optional<OrderInfo>> =
        observeCurrentCombineOrderPartInfo(orderPartId)

    /**
     * Switches to the new user's settings row whenever the user changes, and maps each emission to
     * the domain settings.
     */
    override fun observeOrderSettings(): Observable<OrderSettings> =
        userSource.observeUser().switchMap { orderSettingsDao.observeOrderSettings(it.id) }.map { it.toOrderSettings() }

    /**
     * Each query result emits only its first row: two rows yield one LocaleSettings built from the
     * first, and an empty list yields nothing, so subscribers wait until a row exists.
     */
    override fun observeLocaleSettings(): Observable<LocaleSettings> =
        localeSettingsDao.queryLocaleSettings().flatMapIterable { it.take(1) }.map { LocaleSettings(it.currencyName, it.isUsedMiles) }

    /**
     * The client chat's messages are not kept in the database, so none is counted unread.
     */
    override fun observeUnreadClientMessagesCount(clientId: Long, orderId: Int): Observable<Long> = Observable.just(0L)

    /**
     * Hands the request to the order network unchanged and returns its result.
     */
    override fun phoneConnectClientAndDriver(orderId: Int) = orderNetwork.sendPhoneConnectClientAndDriver(orderId)

    /**
     * The market DAO's query names a table the database does not have: no market then.
     */
    private fun observeMarket(marketId: Int?) =
        Observable.defer { orderMarketDao.observeOrderMarket(marketId ?: 0) }.onErrorReturnItem(Optional.empty())

    /**
     * The client used when none is known: ids of 0, an empty name and info, no type and a rating
     * of 0.
     */
    private fun noClient() = OrderInfoClient(0, 0, "", null, 0f, "")
}
