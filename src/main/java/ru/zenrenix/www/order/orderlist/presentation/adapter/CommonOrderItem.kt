/*
 * Holds the display state of one order as a single immutable value: booking flags, which payment
 * methods are chosen or enabled, route addresses with distances and times, tariff, price,
 * attributes and acceptance status. It has no logic, since all data comes in through the
 * constructor, and as a data class it gets equals, hashCode and copy built from every property.
 */
package ru.zenrenix.www.order.orderlist.presentation.adapter

import java.time.LocalDateTime
import java.util.Optional
import ru.zenrenix.www.core.domain.attributes.Attribute

/**
 * Only driverSentOrderAcceptRequest (false) and isAcceptButtonVisible (true) have defaults, so
 * every other property must be passed, including the Optional requestAcceptedSeconds, which needs
 * Optional.empty() when there is no value. Calling copy can change those two flags without
 * rebuilding the rest.
 */
data class CommonOrderItem(
    val isPreOrder: Boolean,
    val isCanGetOrder: Boolean,
    val isConfirmed: Boolean,
    val isConfirmedInMyQueue: Boolean,
    val isConfirmedInMyPre: Boolean,
    val isDistanceWayEnabled: Boolean,
    val isDistanceWayTimeEnabled: Boolean,
    val tariff: String,
    val sum: Float,
    val currency: String,
    val isUsedMiles: Boolean,
    val isAccountPay: Boolean,
    val isAccountPayEnabled: Boolean,
    val isBonusPay: Boolean,
    val isBonusPayEnabled: Boolean,
    val isBankCardPay: Boolean,
    val isBankCardPayEnabled: Boolean,
    val isCashPay: Boolean,
    val isQrCodePay: Boolean,
    val startAddressDate: LocalDateTime,
    val timeToStartAddress: Int,
    val distanceToStartAddress: Float,
    val startAddress: String,
    val stopAddressSize: Int,
    val finishAddress: String,
    val distanceWay: Float,
    val distanceWayTime: Int,
    val marketTariff: String,
    val isMarketOrder: Boolean,
    val isCountryOrder: Boolean,
    val isBetweenCityOrder: Boolean,
    val isHourlyOrder: Boolean,
    val isPrizeOrder: Boolean,
    val isMobileAppOrder: Boolean,
    val isAuctionOrder: Boolean,
    val attributes: List<Attribute>,
    val comment: String,
    val firstRequestAcceptedTime: LocalDateTime,
    val driverSentOrderAcceptRequest: Boolean = false,
    val requestAcceptedSeconds: Optional<Int>,
    val isAcceptButtonVisible: Boolean = true
)
