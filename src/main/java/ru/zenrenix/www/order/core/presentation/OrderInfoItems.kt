/*
 * View data the presenter builds for each order info block, which the view draws as given.
 */
package ru.zenrenix.www.order.core.presentation

import ru.zenrenix.www.order.core.domain.OrderClientType

/**
 * Fields the settings do not grant arrive blank or as zero.
 */
data class OrderClientItem(
    val isEnabled: Boolean,
    val customerName: String,
    val clientName: String,
    val clientType: OrderClientType?,
    val clientRating: Float,
    val clientComment: String,
    val passengerName: String,
    val isPhoneEnabled: Boolean,
    val isButtonChatVisible: Boolean,
    val unreadMessagesCount: Long
)

data class OrderDistanceItem(
    val isEnabled: Boolean,
    val distanceToStartAddress: Float,
    val timeToStartAddress: Int,
    val isUsedMiles: Boolean
)

/**
 * isFinishAddressEnabled carries the presenter's stop-and-finish access.
 */
data class OrderDistanceWayItem(
    val isDistanceWayEnabled: Boolean,
    val distanceWay: Float,
    val isDistanceWayTimeEnabled: Boolean,
    val distanceWayTime: Int,
    val isUsedMiles: Boolean,
    val isFinishAddressEnabled: Boolean
)

/**
 * isEnabled already combines the screen's choice with the order id setting.
 */
data class OrderIdItem(
    val isEnabled: Boolean,
    val orderId: Int
)
