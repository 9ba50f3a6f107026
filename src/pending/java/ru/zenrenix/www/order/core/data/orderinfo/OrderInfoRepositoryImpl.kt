package ru.zenrenix.www.order.core.data.orderinfo

import ru.zenrenix.www.core.data.database.entity.ClientEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity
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
 * Builds the view of a stored current order. The caller supplies the tariff, market tariff,
 * market, special equipment type and attributes. The access level comes from the stored status.
 */
private fun CurrentOrderEntity.toOrderInfo(
    client: OrderInfoClient,
    tariff: String,
    marketTariff: String,
    orderMarket: OrderMarket?,
    specialEquipmentType: String,
    attributes: List<Attribute>
): OrderInfo {
    // Each valueOf maps by constant name and throws IllegalArgumentException if the domain enum
    // lacks that name. Cost example: sum 500 with costForDriver 0 gives 500, and costForDriver 350
    // gives 350.
    return OrderInfo(
        remoteId = remoteId,
        accessStatus = status.toOrderAccessStatus(),
        status = OrderStatus.valueOf(status.name),

        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        customerSmsStatus = OrderClientSmsStatus.valueOf(smsStatus.name),
        customerCallStatus = OrderClientCallStatus.valueOf(callStatus.name),
        client = client,

        tariff = tariff,
        // The order sum is shown only when no separate cost for the driver is set
        cost = sum.takeIf { costForDriver == 0f } ?: costForDriver,
        isUsedAccountPay = isUsedAccountPay,
        isUsedBonusPay = isUsedBonusPay,
        isUsedBankCardPay = isUsedBankCardPay,
        isUsedCashPay = isUsedCashPay,
        isUsedQrCodePay = isUsedQrCodePay,

        marketTariff = marketTariff,
        orderMarket = orderMarket,
        marketServiceName = marketServiceName,
        isMarketOrder = isMarketOrder,

        distanceToClient = distanceToStartAddress,
        timeToClient = timeToStartAddress,

        startAddressDate = startAddressDate,
        costByMeter = distanceWay,
        countByMeter = distanceWayTime,
        startAddressFull = startAddressFull,
        startAddress = startAddressShort,
        stopAddress = stopAddress,
        finishAddress = finishAddress,

        isPreOrder = isPreOrder,
        isCountryOrder = isCountryOrder,
        isBetweenCityOrder = isBetweenCityOrder,
        isHourlyOrder = isHourlyOrder,
        isPrizeOrder = isPrizeOrder,
        isTaxophoneOrder = isMobileAppOrder,

        isSpecialEquipmentOrder = isSpecialEquipmentOrder,
        specialEquipmentType = specialEquipmentType,
        specialEquipmentComment = specialEquipmentComment,

        isAuctionOrder = isAuctionOrder,

        attributes = attributes,

        comment = comment
    )

}

/**
 * A combined order part carries only status, customer, addresses, date and comment. Every other
 * field is zero, empty, false or null. The part's single startAddress fills both the full and the
 * short address.
 */
private fun CurrentCombineOrderPartEntity.toOrderInfo(
    client: OrderInfoClient
): OrderInfo {
    return OrderInfo(
        remoteId = remoteId,
        accessStatus = status.toOrderAccessStatus(),
        status = OrderStatus.valueOf(status.name),

        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        customerSmsStatus = OrderClientSmsStatus.valueOf(smsStatus.name),
        customerCallStatus = OrderClientCallStatus.valueOf(callStatus.name),
        client = client,

        tariff = "",
        cost = 0f,
        isUsedAccountPay = false,
        isUsedBonusPay = false,
        isUsedBankCardPay = false,
        isUsedCashPay = false,
        isUsedQrCodePay = false,

        marketTariff = "",
        orderMarket = null,
        marketServiceName = "",
        isMarketOrder = false,

        distanceToClient = 0f,
        timeToClient = 0,

        startAddressDate = startAddressDate,
        costByMeter = 0f,
        countByMeter = 0,
        startAddressFull = startAddress,
        startAddress = startAddress,
        stopAddress = stopAddress,
        finishAddress = finishAddress,

        isPreOrder = false,
        isCountryOrder = false,
        isBetweenCityOrder = false,
        isHourlyOrder = false,
        isPrizeOrder = false,
        isTaxophoneOrder = false,

        isSpecialEquipmentOrder = false,
        specialEquipmentType = "",
        specialEquipmentComment = "",

        isAuctionOrder = false,

        attributes = emptyList(),

        comment = comment
    )
}

/**
 * Maps a network order that is not stored locally. Access status is only HANGING_ORDER or OTHER,
 * never an AFTER_* level derived from status as in the entity mapping. The QR payment and
 * taxophone flags come from enum comparisons, not stored booleans.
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
    // The status enums are mapped by name, as for stored orders, so a name missing from the domain
    // enum throws here.
    return OrderInfo(
        remoteId = orderId,
        accessStatus = if (isHangingOrder) OrderAccessStatus.HANGING_ORDER else OrderAccessStatus.OTHER,
        status = OrderStatus.valueOf(status.name),

        customerName = customerName,
        passengerName = passengerName,
        customerPhone = customerPhone,
        customerSmsStatus = OrderClientSmsStatus.valueOf(smsStatus.name),
        customerCallStatus = OrderClientCallStatus.valueOf(callStatus.name),
        client = client,

        tariff = tariff,
        // The order sum is shown only when no separate cost for the driver is set
        cost = sum.takeIf { costForDriver == 0f } ?: costForDriver,
        isUsedAccountPay = isUsedAccountPay,
        isUsedBonusPay = isUsedBonusPay,
        isUsedBankCardPay = isUsedBankCardPay,
        isUsedCashPay = isUsedCashPay,
        isUsedQrCodePay = paymentSystem == OrderPaymentSystemResponse.QR_CODE,

        marketTariff = marketTariff,
        orderMarket = orderMarket,
        marketServiceName = marketServiceName,
        isMarketOrder = isMarketOrder,

        distanceToClient = distanceToStartAddress,
        timeToClient = timeToStartAddress,

        startAddressDate = startAddressDate,
        costByMeter = distanceWay,
        countByMeter = distanceWayTime,
        startAddressFull = startAddressFull,
        startAddress = startAddressShort,
        stopAddress = stopAddress,
        finishAddress = finishAddress,

        isPreOrder = isPreOrder,
        isCountryOrder = isCountryOrder,
        isBetweenCityOrder = isBetweenCityOrder,
        isHourlyOrder = isHourlyOrder,
        isPrizeOrder = isPrizeOrder,
        isTaxophoneOrder = creationWay == OrderCreationWayResponse.TAXOPHONE,

        isSpecialEquipmentOrder = isSpecialEquipmentOrder,
        specialEquipmentType = specialEquipmentType,
        specialEquipmentComment = specialEquipmentComment,

        isAuctionOrder = isAuctionOrder,

        attributes = attributes,

        comment = comment
    )
}

/**
 * A null client type stays null. Otherwise it is mapped by constant name, which throws if the
 * domain enum has no such name.
 */
private fun ClientEntity.toOrderInfoClient(): OrderInfoClient {
    return OrderInfoClient(
        id = id,
        groupId = groupId,
        name = name,
        type = type?.let { OrderClientType.valueOf(it.name) },
        rating = rating,
        info = info
    )
}
