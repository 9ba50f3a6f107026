/*
 * Immutable value holding the order and crew state that an accent button is built from. Only the
 * category, the crew state and the current-order flag are required; every other field defaults to
 * false, zero or null.
 */
package ru.zenrenix.www.order.regularorder.presentation

import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Because this is a data class, two items with equal fields compare equal, and copy() can change
 * single flags while keeping the rest.
 */
data class RegularOrderAccentButtonItem(
    val orderCategory: OrderCategory,
    val crewState: OrderCrewState,
    val isCurrentOrderExist: Boolean,
    val orderStatus: OrderStatus? = null,
    val isPreOrder: Boolean = false,
    val isConfirmed: Boolean = false,
    val isCanGetOrder: Boolean = false,
    val isInQueueEnabled: Boolean = false,
    val isConfirmMyPreEnabled: Boolean = false,
    val isMoveToAddressEnabled: Boolean = false,
    val isAtPlaceEnabled: Boolean = false,
    val timeToStartAddress: Int = 0,
    val isOrderRequestedToAccept: Boolean = false,
    val useAcceptDelayed: Boolean = false,
    val driverSentOrderAcceptRequest: Boolean = false,
)
