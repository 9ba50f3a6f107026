/*
 * Holds one order as received over the network, as an immutable value in which every property has
 * a default, so an instance can be built from any subset of fields. Its only behaviour is what a
 * Kotlin data class generates over the constructor properties: equals, hashCode, toString, copy
 * and componentN. Most absent values use a default rather than null. Dates default to
 * LocalDateTime.MIN, text to an empty string, numbers to zero, lists to empty, and enums to NEW or
 * UNKNOWN. Only clientType and a few ids are nullable, so null can be told apart from zero for
 * them. The parts of a combined order reuse this same type.
 */
package ru.zenrenix.www.core.data.network.order

import java.time.LocalDateTime
import ru.zenrenix.www.core.domain.map.RoutePoint

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor on the JVM,
 * so OrderResponse() gives an order with orderId 0 and status NEW. copy(status = x) keeps every
 * other field, including the same list instances. Equality covers all fields, so two responses
 * with the same orderId but different statusDate are unequal. equals, hashCode and toString
 * descend into combineOrderParts, and therefore into the parts of those parts. Nothing ties
 * related fields together: isCombineOrder, combineOrdersCount and combineOrderParts.size are
 * independent, and each isUsed…Pay flag is separate from its sum. For example, isUsedCashPay =
 * true with cashSum = 0f is a valid value.
 */
data class OrderResponse(
    val orderId: Int = 0,
    val status: OrderStateResponse = OrderStateResponse.NEW,
    /**
     * Дата время выставление текущего статуса
     */
    val statusDate: LocalDateTime = LocalDateTime.MIN,
    val startWaitDate: LocalDateTime = LocalDateTime.MIN,
    val isConfirmed: Boolean = false,
    val isConfirmedInMyQueue: Boolean = false,
    /**
     * true, Если "мой" заказ в предварительных
     */
    val isConfirmedInMyPre: Boolean = false,
    val isCanGetOrder: Boolean = false,
    val clientId: Int = 0,
    val clientGroupId: Int = 0,
    val clientGroupName: String = "",
    /**
     * Должно быть пустое значение, если имя клиента не установлено
     */
    val clientName: String = "",
    val customerName: String = "",
    val passengerName: String = "",
    val clientType: OrderClientTypeResponse? = null,
    /**
     * Рейтинг клиента
     */
    val clientRating: Float = 0f,
    val customerPhone: String = "",
    val clientInfo: String = "",
    val smsStatus: OrderClientSmsStatusResponse = OrderClientSmsStatusResponse.UNKNOWN,
    val callStatus: OrderClientCallStatusResponse = OrderClientCallStatusResponse.UNKNOWN,
    val tariffId: Int? = null,
    val paymentSystem: OrderPaymentSystemResponse = OrderPaymentSystemResponse.UNKNOWN,
    val isUsedBankCardPay: Boolean = false,
    val bankCardSum: Float = 0f,
    val isUsedCashPay: Boolean = false,
    val cashSum: Float = 0f,
    val isUsedAccountPay: Boolean = false,
    val accountSum: Float = 0f,
    val isUsedBonusPay: Boolean = false,
    val bonusSum: Float = 0f,
    val isUsedQrCodePay: Boolean = false,
    val sum: Float = 0f,
    val costForDriver: Float = 0f,
    val isMarketOrder: Boolean = false,
    /**
     * id площадки
     */
    val marketId: Int? = null,
    /**
     * имя площадки
     */
    val marketName: String = "",
    /**
     * тип площадки
     */
    val marketType: OrderMarketTypeResponse = OrderMarketTypeResponse.UNKNOWN,
    val marketServiceId: Int? = null,
    /**
     * имя сервиса
     */
    val marketServiceName: String = "",
    val marketIsVirtualOrder: Boolean = false,
    /**
     * id заказа на площадке
     */
    val marketOrderId: String = "",
    val marketTariffId: Int? = null,
    val marketTariffParams: String = "",
    val marketFixedSum: Float = 0f,
    /**
     * скидка суммой
     */
    val marketDiscountSum: Float = 0f,
    /**
     * скидка в процентах
     */
    val marketDiscountPercent: Float = 0f,
    val marketChannel: OrderMarketChanelResponse = OrderMarketChanelResponse.UNKNOWN,
    /**
     * Расстояние до заказа
     */
    val distanceToStartAddress: Float = 0f,
    /**
     * Время до начала адреса
     */
    val timeToStartAddress: Int = 0,
    /**
     * Расстояние от местоположения до следующего адреса
     */
    val distanceWay: Float = 0f,
    /**
     * Время движения от местоположения до следующего адреса
     */
    val distanceWayTime: Int = 0,
    val startAddressDate: LocalDateTime = LocalDateTime.MIN,
    val driverStartAddressDate: LocalDateTime = LocalDateTime.MIN,
    val startAddressFull: String = "",
    val startAddressShort: String = "",
    /**
     * список промежуточных адресов заказа, если есть
     */
    val stopAddress: List<String> = emptyList(),
    val finishAddress: String = "",
    /**
     * точки маршрута
     */
    val route: List<RoutePoint> = emptyList(),
    val isPreOrder: Boolean = false,
    val isRealPreOrder: Boolean = false,
    /**
     * если заказ торгуемый
     */
    val isAuctionOrder: Boolean = false,
    /**
     * Признак составного заказа
     */
    val isCombineOrder: Boolean = false,
    val combineOrderParts: List<OrderResponse> = emptyList(),
    val combineOrdersCount: Int = 0,
    val isSpecialEquipmentOrder: Boolean = false,
    val specialEquipmentId: Int = 0,
    val specialEquipmentTypeId: Int = 0,
    val specialEquipmentComment: String = "",
    val isBorderOrder: Boolean = false,
    val borderOrderGuid: String = "",
    val isCountryOrder: Boolean = false,
    val isBetweenCityOrder: Boolean = false,
    val isHourlyOrder: Boolean = false,
    val isPrizeOrder: Boolean = false,
    val isMobileAppOrder: Boolean = false,
    val creationWay: OrderCreationWayResponse = OrderCreationWayResponse.UNKNOWN,
    val attributes: List<OrderAttributeResponse> = emptyList(),
    val comment: String = "",
    /**
     * Время принятия первого запроса
     */
    val firstRequestAcceptedTime: LocalDateTime = LocalDateTime.MIN,
    /**
     * Были ли отправлены запросы на принятие заказа
     */
    val driverSentOrderAcceptRequest: Boolean = false,
)
