/*
 * Mirrors the dispatch server's order settings and current order into the local database. Network
 * streams are subscribed when the controller is created, and each emission is written on the io
 * scheduler. Settings are joined with the chat-settings flag and converted by
 * toOrderSettingsEntity. Each current-order emission is joined with the stored tariff list and
 * either deletes the stored order or goes through saveCurrentOrder, which writes the client, the
 * order row, and then the combined-order parts and attributes keyed to the order's local id, so
 * the order row must be written first. calcTimeToStartAddress recomputes the pickup minutes from
 * stored speed settings, and the remaining functions map network enums, route points and speed
 * intervals to their database forms by constant name.
 */
package ru.zenrenix.www.order.controller.order

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientType
import ru.zenrenix.www.core.data.database.dao.ClientDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao
import ru.zenrenix.www.core.data.database.entity.ClientEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderAttributeEntity
import ru.zenrenix.www.core.data.network.chat.ChatNetwork
import ru.zenrenix.www.core.data.network.chat.ChatSettingsResponse
import ru.zenrenix.www.core.data.network.order.OrderNetwork
import ru.zenrenix.www.core.data.network.order.OrderSettingsNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController
import ru.zenrenix.www.core.presentation.media.MediaWrapper
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter
import ru.zenrenix.www.core.data.database.converter.map.DBRoutePoint
import ru.zenrenix.www.core.data.database.converter.map.DBRoutePointType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAccessType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAvgSpeedInterval
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientCallStatus
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientConnectType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientSmsStatus
import ru.zenrenix.www.core.data.database.converter.order.DBOrderCreationWay
import ru.zenrenix.www.core.data.database.converter.order.DBOrderListSortType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketChanel
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderPaymentSystem
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity
import ru.zenrenix.www.core.data.network.order.OrderResponse
import ru.zenrenix.www.core.data.network.order.OrderSettingAvgSpeedIntervalResponse
import ru.zenrenix.www.core.data.network.order.OrderSettingsResponse
import ru.zenrenix.www.core.domain.map.RoutePoint
import ru.zenrenix.www.core.domain.map.RoutePointType

/**
 * Fallback average speed per hour that calcTimeToStartAddress uses when the settings switch off
 * the average-speed rule and the locale is not set to miles.
 */
private const val AVG_SPEED_KM = 23
/**
 * The same fallback when the locale settings say miles are used.
 */
private const val AVG_SPEED_MILE = 13

/**
 * Keeps the driver's order settings and current order (with its attributes and combined-order
 * parts) from the dispatch server in the local database, where the order screens read them.
 */
class OrderController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val orderNetwork: OrderNetwork,
    private val orderSettingsNetwork: OrderSettingsNetwork,
    private val chatNetwork: ChatNetwork,
    private val tariffDao: OrderTariffDao,
    private val marketTariffDao: OrderMarketTariffDao,
    private val currentOrderDao: CurrentOrderDao,
    private val currentOrderAttributeDao: CurrentOrderAttributeDao,
    private val currentCombineOrderPartDao: CurrentCombineOrderPartDao,
    private val attributeDao: AttributeDao,
    private val orderSettingsDao: OrderSettingsDao,
    private val localeSettingsDao: LocaleSettingsDao,
    private val clientDao: ClientDao,
    private val appTaximeter: AppTaximeter,
    private val mediaWrapper: MediaWrapper
) : BaseSimpleController() {

    /**
     * Starts two subscriptions that live until the controller is destroyed; both do their database
     * writes on the io scheduler and send stream errors to LogUtils instead of rethrowing.
     */
    override fun onCreate() {
        super.onCreate()
        // Emissions without a value are filtered out, so a stored settings row is never
        // overwritten by an empty result. Chat settings start with a default ChatSettingsResponse
        // so combineLatest emits as soon as the first order settings arrive; a later chat emission
        // rewrites the same settings with the new flag.
        Observable.combineLatest(
            orderSettingsNetwork.observeOrderSettings().filter { it.getOrNull() != null }.map { it.getOrNull()!! },
            chatNetwork.observeChatSettings().startWith(ChatSettingsResponse()).map { it.isEnabledClientMessages }
        ) { settings, isClientChatEnabled -> settings to isClientChatEnabled }
            .observeOn(Schedulers.io())
            .subscribe({ (settings, isClientChatEnabled) ->
                val userId = getUser().id
                // The user id is read at each write, not once at subscription, and the settings
                // row is stored under it.
                orderSettingsDao.updateOrderSettings(userId, settings.toOrderSettingsEntity(userId, isClientChatEnabled))
            }, LogUtils::error)
            .disposeOnDestroy()

        // The order names its tariff by the stored row: it is saved again as the tariffs are stored.
        Observable.combineLatest(orderNetwork.observeCurrentOrder(), tariffDao.observeTariffs()) { holder, tariffs -> holder to tariffs }
            .observeOn(Schedulers.io())
            .subscribe({ (holder, tariffs) ->
                val userId = getUser().id
                // A holder without a value means the driver has no current order, so the stored
                // order for this user is removed instead of updated.
                val response = holder.getOrNull()
                // A failed write is logged and the next state of the order is written again.
                runCatching {
                    if (response == null) {
                        currentOrderDao.deleteCurrentOrder(userId)
                    } else {
                        // The enum mappings inside saveCurrentOrder use valueOf and throw
                        // IllegalArgumentException for a constant name the database enum lacks;
                        // runCatching confines that to this emission, and the subscription keeps
                        // running.
                        saveCurrentOrder(userId, response, tariffs)
                    }
                }.onFailure(LogUtils::error)
            }, LogUtils::error)
            .disposeOnDestroy()
    }

    private fun saveCurrentOrder(userId: Long, response: OrderResponse, tariffs: List<OrderTariffEntity>) {
        // A client row is written only for a positive server client id; zero or negative leaves
        // the order's clientId null. The value returned by updateClient becomes the order's
        // clientId, and the client type is matched to DBOrderClientType by constant name.
        val clientId = response.clientId.takeIf { it > 0 }?.let { remoteId ->
            clientDao.updateClient(
                ClientEntity(
                    name = response.clientName,
                    remoteId = remoteId,
                    type = response.clientType?.let { DBOrderClientType.valueOf(it.name) },
                    groupId = response.clientGroupId,
                    groupName = response.clientGroupName,
                    rating = response.clientRating,
                    info = response.clientInfo
                )
            )
        }
        // With stored settings the pickup time is recalculated from the distance and speed rules,
        // assuming kilometres when no locale settings row exists. Without stored settings the
        // server's timeToStartAddress is kept, which can happen when the first order arrives
        // before the settings subscription has written anything.
        val settings = orderSettingsDao.getOrderSettings(userId)
        val timeToStartAddress = settings?.let {
            calcTimeToStartAddress(
                response.distanceToStartAddress,
                localeSettingsDao.getLocaleSettings()?.isUsedMiles ?: false,
                it.isUseAvgSpeedToStartAddress,
                it.defaultAvgSpeed,
                it.rushHourAvgSpeed,
                it.speedIntervals,
                it.isRushHour
            )
        } ?: response.timeToStartAddress
        // If no stored tariff has the order's remoteId, or the order has no tariff, the row gets a
        // null tariffId; a later tariffs emission reruns this method and fills it in.
        currentOrderDao.updateCurrentOrder(
            userId,
            toCurrentOrderEntity(
                response,
                userId,
                clientId,
                // The order names the server's tariff; the database references its own row of it.
                // Market tariffs are not stored, so there is no row for the market tariff.
                response.tariffId?.let { remoteId -> tariffs.firstOrNull { it.remoteId == remoteId }?.id },
                null,
                timeToStartAddress,
                response.startWaitDate
            )
        )

        // The local id is read back after the write because parts and attributes reference it.
        // Only the first row returned is used, and if there is none nothing further is written.
        val orderId = currentOrderDao.getCurrentOrder(userId).firstOrNull()?.id ?: return
        currentCombineOrderPartDao.updateOrderParts(
            orderId,
            response.combineOrderParts.map { it.toCurrentCombineOrderPartEntity(orderId) }
        )
        // Response attributes are matched by server attribute id against the attribute catalogue.
        // One with no catalogue entry is dropped, and each stored attribute keeps both the server
        // id and the catalogue row id.
        val attributes = attributeDao.getAttributes().map { it.attributeEntity }
        currentOrderAttributeDao.updateCurrentOrderAttributes(
            orderId,
            response.attributes.mapNotNull { attribute ->
                attributes.firstOrNull { it.remoteId == attribute.attributeId }?.let {
                    CurrentOrderAttributeEntity(
                        remoteId = attribute.attributeId,
                        attributeId = it.id,
                        orderId = orderId,
                        booleanValue = attribute.booleanValue,
                        stringValue = attribute.stringValue,
                        doubleValue = attribute.doubleValue
                    )
                }
            }
        )
    }
}

/**
 * Copies server settings one to one except the enums, which are mapped by constant name through
 * valueOf, so a server constant missing from the database enum throws IllegalArgumentException.
 * The chat flag comes from the separate chat stream. Several fields are renamed: source address
 * becomes start address, destination becomes finish, orderCommentAccess becomes commentAccess and
 * useStartWaitingOrderState becomes useStartWaitingState.
 */
internal fun OrderSettingsResponse.toOrderSettingsEntity(userId: Long, isClientChatEnabled: Boolean): OrderSettingsEntity {
    return OrderSettingsEntity(
        userId = userId,
        isOrderIdEnabled = isOrderIdEnabled,
        customerNameAccess = DBOrderAccessType.valueOf(customerNameAccess.name),
        customerPhoneAccess = DBOrderAccessType.valueOf(customerPhoneAccess.name),
        clientNameAccess = clientNameAccess.mapValues { DBOrderAccessType.valueOf(it.value.name) },
        clientRatingAccess = DBOrderAccessType.valueOf(clientRatingAccess.name),
        clientCommentAccess = DBOrderAccessType.valueOf(clientCommentAccess.name),
        isClientChatEnabled = isClientChatEnabled,
        smsStatusAccess = DBOrderAccessType.valueOf(smsStatusAccess.name),
        callStatusAccess = DBOrderAccessType.valueOf(callStatusAccess.name),
        clientConnectType = DBOrderClientConnectType.valueOf(clientConnectType.name),
        operatorServicePhone = operatorServicePhone,
        operatorPhone = operatorPhone,
        tariffAccess = DBOrderAccessType.valueOf(tariffAccess.name),
        accountPayAccess = DBOrderAccessType.valueOf(accountPayAccess.name),
        bonusPayAccess = DBOrderAccessType.valueOf(bonusPayAccess.name),
        bankCardPayAccess = DBOrderAccessType.valueOf(bankCardPayAccess.name),
        sumAccess = DBOrderAccessType.valueOf(sumAccess.name),
        isUseShortStartAddressBeforeConfirm = isUseShortSourceAddressBeforeConfirm,
        stopAndFinishAddressAccess = DBOrderAccessType.valueOf(stopAndDestinationAddressAccess.name),
        routeTypeAccess = DBOrderAccessType.valueOf(routeTypeAccess.name),
        defaultTimeToStartAddress = defaultTimeToStartAddress,
        isUseAvgSpeedToStartAddress = avgSpeedRules.isUseAvgSpeedToStartAddress,
        defaultAvgSpeed = avgSpeedRules.defaultAvgSpeed,
        rushHourAvgSpeed = avgSpeedRules.rushHourAvgSpeed,
        speedIntervals = avgSpeedRules.speedIntervals.map { it.toDBAvgSpeedInterval() },
        isRushHour = isRushHour,
        orderListSortType = DBOrderListSortType.valueOf(orderListSortType.name),
        serviceCreatorAccess = DBOrderAccessType.valueOf(serviceCreatorAccess.name),
        marketOrderAccess = DBOrderAccessType.valueOf(marketOrderAccess.name),
        serviceCreatorPhone = serviceCreatorPhone,
        isUseTemplateMinutes = isUseTemplateMinutes,
        templateMinutes = templateMinutes,
        prizeOrderAccess = DBOrderAccessType.valueOf(prizeOrderAccess.name),
        mobileAppOrderAccess = DBOrderAccessType.valueOf(mobileAppOrderAccess.name),
        commentAccess = DBOrderAccessType.valueOf(orderCommentAccess.name),
        meetingAttributeId = meetingAttributeId,
        isEnabledRefuseAfterAccept = isEnabledRefuseAfterAccept,
        enableSecondsToRefuseAfterAccept = enableSecondsToRefuseAfterAccept,
        refuseSecondsRegularOrder = refuseSecondsRegularOrder,
        isEnabledRefusePreOrders = isEnabledRefusePreOrders,
        refuseSecondsPreOrder = refuseSecondsPreOrder,
        isEnabledRefuseOrdersInQueue = isEnabledRefuseOrdersInQueue,
        refuseSecondsOrderInQueue = refuseSecondsOrderInQueue,
        isUseDelayedAccept = isUseDelayedAccept,
        delayedAcceptTime = delayedAcceptTime,
        isUseEnableAtPlaceInTime = isUseEnableAtPlaceInTime,
        enableAtPlaceInTime = enableAtPlaceInTime,
        isUseEnableAtPlaceInDistance = isUseEnableAtPlaceInDistance,
        enableAtPlaceInDistance = enableAtPlaceInDistance,
        isUseEnableAtPlaceInSpeed = isUseEnableAtPlaceInSpeed,
        enableAtPlaceInSpeed = enableAtPlaceInSpeed,
        isUseEnableCalcInDistance = isUseEnableCalcInDistance,
        enableCalcInDistance = enableCalcInDistance,
        isUseEnableCalcInSpeed = isUseEnableCalcInSpeed,
        enableCalcInSpeed = enableCalcInSpeed,
        isMoveToAddressEnabled = isMoveToAddressEnabled,
        isForbidOrderDetailBeforeAccept = isForbidOrderDetailBeforeAccept,
        isUseFastGetOrder = isUseFastGetOrder,
        enabledOrdersInQueueCount = enabledOrdersInQueueCount,
        canSeeMyPreOrders = canSeeMyPreOrders,
        canConfirmMyPreOrders = canConfirmMyPreOrders,
        isBorderEnabled = isBorderEnabled,
        isAllowedSelectBorderType = isAllowedSelectBorderType,
        isUseAutoCloseCombineOrder = isUseAutoCloseCombineOrder,
        useStartWaitingState = useStartWaitingOrderState,
        distanceWayAccess = DBOrderAccessType.valueOf(distanceWayAccess.name),
        distanceWayTimeAccess = DBOrderAccessType.valueOf(distanceWayTimeAccess.name)
    )
}

/**
 * startWaitDate is the time passed in, not a value from the response. clientId, tariffId,
 * marketTariffId and timeToStartAddress are also supplied by the caller instead of being read from
 * the response.
 */
internal fun toCurrentOrderEntity(
    response: OrderResponse,
    userId: Long,
    clientId: Long?,
    tariffId: Long?,
    marketTariffId: Long?,
    timeToStartAddress: Int,
    startWaitDate: LocalDateTime
): CurrentOrderEntity {
    // Status, SMS and call status, payment system, market type, market channel and creation way
    // are mapped by constant name, so each database enum needs the same names as its network
    // counterpart or valueOf throws. Route points are converted one by one together with their
    // types.
    return CurrentOrderEntity(
        userId = userId,
        remoteId = response.orderId,
        status = DBOrderStatus.valueOf(response.status.name),
        statusDate = response.statusDate,
        startWaitDate = startWaitDate,
        isConfirmed = response.isConfirmed,
        isConfirmedInMyQueue = response.isConfirmedInMyQueue,
        isConfirmedInMyPre = response.isConfirmedInMyPre,
        isPreOrder = response.isPreOrder,
        clientId = clientId,
        customerName = response.customerName,
        passengerName = response.passengerName,
        customerPhone = response.customerPhone,
        smsStatus = DBOrderClientSmsStatus.valueOf(response.smsStatus.name),
        callStatus = DBOrderClientCallStatus.valueOf(response.callStatus.name),
        tariffId = tariffId,
        paymentSystem = DBOrderPaymentSystem.valueOf(response.paymentSystem.name),
        isUsedBankCardPay = response.isUsedBankCardPay,
        bankCardSum = response.bankCardSum,
        isUsedCashPay = response.isUsedCashPay,
        cashSum = response.cashSum,
        isUsedAccountPay = response.isUsedAccountPay,
        accountSum = response.accountSum,
        isUsedBonusPay = response.isUsedBonusPay,
        bonusSum = response.bonusSum,
        isUsedQrCodePay = response.isUsedQrCodePay,
        sum = response.sum,
        costForDriver = response.costForDriver,
        isMarketOrder = response.isMarketOrder,
        marketId = response.marketId,
        marketName = response.marketName,
        marketType = DBOrderMarketType.valueOf(response.marketType.name),
        marketServiceId = response.marketServiceId,
        marketServiceName = response.marketServiceName,
        marketIsVirtualOrder = response.marketIsVirtualOrder,
        marketOrderId = response.marketOrderId,
        marketTariffId = marketTariffId,
        marketTariffParams = response.marketTariffParams,
        marketFixedSum = response.marketFixedSum,
        marketDiscountSum = response.marketDiscountSum,
        marketDiscountPercent = response.marketDiscountPercent,
        marketChannel = DBOrderMarketChanel.valueOf(response.marketChannel.name),
        distanceToStartAddress = response.distanceToStartAddress,
        timeToStartAddress = timeToStartAddress,
        startAddressDate = response.startAddressDate,
        driverStartAddressDate = response.driverStartAddressDate,
        distanceWay = response.distanceWay,
        distanceWayTime = response.distanceWayTime,
        startAddressFull = response.startAddressFull,
        startAddressShort = response.startAddressShort,
        stopAddress = response.stopAddress,
        finishAddress = response.finishAddress,
        route = response.route.map { it.toDBRoutePoint() },
        isCountryOrder = response.isCountryOrder,
        isBetweenCityOrder = response.isBetweenCityOrder,
        isHourlyOrder = response.isHourlyOrder,
        isPrizeOrder = response.isPrizeOrder,
        isMobileAppOrder = response.isMobileAppOrder,
        isCombineOrder = response.isCombineOrder,
        isSpecialEquipmentOrder = response.isSpecialEquipmentOrder,
        specialEquipmentId = response.specialEquipmentId,
        specialEquipmentTypeId = response.specialEquipmentTypeId,
        specialEquipmentComment = response.specialEquipmentComment,
        isBorderOrder = response.isBorderOrder,
        borderOrderGuid = response.borderOrderGuid,
        isAuctionOrder = response.isAuctionOrder,
        creationWay = DBOrderCreationWay.valueOf(response.creationWay.name),
        comment = response.comment
    )
}

/**
 * Builds the row for one part of a combined order. The part's own server id becomes remoteId, and
 * combineOrderId, the local id of the stored current order, becomes parentId. Only status, client,
 * contact, address, route and comment data are kept, with the full start address filling
 * startAddress.
 */
internal fun OrderResponse.toCurrentCombineOrderPartEntity(combineOrderId: Long): CurrentCombineOrderPartEntity {
    return CurrentCombineOrderPartEntity(
        remoteId = orderId,
        parentId = combineOrderId,
        status = DBOrderStatus.valueOf(status.name),
        clientGroupId = clientGroupId,
        clientGroupName = clientGroupName,
        clientName = clientName,
        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        smsStatus = DBOrderClientSmsStatus.valueOf(smsStatus.name),
        callStatus = DBOrderClientCallStatus.valueOf(callStatus.name),
        startAddressDate = startAddressDate,
        startAddress = startAddressFull,
        stopAddress = stopAddress,
        finishAddress = finishAddress,
        route = route.map { it.toDBRoutePoint() },
        comment = comment
    )
}

/**
 * Returns the minutes to the pickup address, rounded to the nearest whole minute, from the
 * distance and a chosen average speed. Precedence: the fixed constant when average speeds are off,
 * then the rush-hour speed when isRushHour is set, then a matching weekday interval, then
 * defaultAvgSpeed.
 */
internal fun calcTimeToStartAddress(
    distanceToStartAddress: Float,
    isUsedMiles: Boolean,
    isUseAvgSpeedToStartAddress: Boolean,
    defaultAvgSpeed: Int,
    rushHourAvgSpeed: Int,
    speedIntervals: List<DBOrderAvgSpeedInterval>,
    isRushHour: Boolean
): Int {
    // По умолчанию со скоростью OC
    var avgSpeed = defaultAvgSpeed
    if (!isUseAvgSpeedToStartAddress) {
        // Фиксированная скорость в зависимости от единиц измерения
        avgSpeed = if (isUsedMiles) AVG_SPEED_MILE else AVG_SPEED_KM
    } else if (isRushHour) {
        // Если сегодня чс, то используем его скорость ...
        avgSpeed = rushHourAvgSpeed
    } else {
        // ... иначе ищем подходящий диапазон и пробуем
        // взять оттуда скорость

        val now = LocalDate.now()
        // День недели начинается с 1
        val dayOfWeek = now.dayOfWeek.value
        // Minutes since midnight, truncated: 08:30:45 is 30645 seconds, which gives 510.
        val currentMinutes = LocalTime.now().toSecondOfDay() / 60

        // Only the first interval for today's weekday (java.time counts Monday as 1) is checked,
        // and its speed applies only once the current minute is strictly past its start.
        // Otherwise, or when today has no interval, defaultAvgSpeed stays. Example: an interval
        // for day 1 starting at 480 applies on Monday at 08:30 (minute 510) but not at exactly
        // 08:00 (minute 480).
        speedIntervals.firstOrNull { it.dayOfWeek == dayOfWeek }
            ?.takeIf { currentMinutes > it.startTimeMinuteOfDay }
            ?.let { suitableInterval -> avgSpeed = suitableInterval.avgSpeed }
    }

    // Example: a distance of 5 at speed 23 gives 5 / 23 × 60 ≈ 13.04. A zero speed makes the float
    // division give Infinity for a positive distance, which toInt turns into Int.MAX_VALUE, or NaN
    // for a zero distance, which becomes 0.
    val timeToAddress = distanceToStartAddress / avgSpeed * 60
    // Adding 0.5 before toInt, which truncates toward zero, rounds non-negative values half up:
    // 13.04 becomes 13 and 13.5 becomes 14.
    return (timeToAddress + 0.5).toInt()
}

/**
 * Copies one weekday interval unchanged into its database form, which calcTimeToStartAddress later
 * receives from the stored settings.
 */
private fun OrderSettingAvgSpeedIntervalResponse.toDBAvgSpeedInterval(): DBOrderAvgSpeedInterval {
    return DBOrderAvgSpeedInterval(
        dayOfWeek = dayOfWeek,
        startTimeMinuteOfDay = startTimeMinuteOfDay,
        avgSpeed = avgSpeed
    )
}

/**
 * Flattens the point's mapPoint into address, latitude and longitude alongside the id and
 * converted type.
 */
private fun RoutePoint.toDBRoutePoint(): DBRoutePoint {
    return DBRoutePoint(
        id = id,
        type = type.toDBRoutePointType(),
        address = mapPoint.address,
        latitude = mapPoint.latitude,
        longitude = mapPoint.longitude
    )
}

/**
 * Maps each route point kind to its database counterpart, and a stop keeps its index so stored
 * stops stay distinguishable. Because this when is an expression with no else branch, the compiler
 * requires a case for any new RoutePointType subtype.
 */
private fun RoutePointType.toDBRoutePointType(): DBRoutePointType {
    return when (this) {
        is RoutePointType.Start -> DBRoutePointType.Start
        is RoutePointType.Stop -> DBRoutePointType.Stop(index)
        is RoutePointType.Finish -> DBRoutePointType.Finish
    }
}
