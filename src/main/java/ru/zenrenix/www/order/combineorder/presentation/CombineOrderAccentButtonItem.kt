/*
 * Holds an immutable snapshot of order, crew and acceptance values for one accent button item,
 * with value equality, copy and destructuring from Kotlin's data class.
 */
package ru.zenrenix.www.order.combineorder.presentation

import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Callers must pass orderCategory, crewState and isCurrentOrderExist; every other value defaults
 * to null, false or zero when omitted.
 */
data class CombineOrderAccentButtonItem(
    val orderCategory: OrderCategory,
    val crewState: OrderCrewState,
    val orderStatus: OrderStatus? = null,
    val isPreOrder: Boolean = false,
    val isConfirmed: Boolean = false,
    val isCanGetOrder: Boolean = false,
    val isInQueueEnabled: Boolean = false,
    val isConfirmMyPreEnabled: Boolean = false,
    val isCurrentOrderExist: Boolean,
    val timeToStartAddress: Int = 0,
    val isMoveToAddressEnabled: Boolean = false,
    val partsCount: Int = 0,
    val isOrderRequestedToAccept: Boolean = false,
    val useAcceptDelayed: Boolean = false,
    val driverSentOrderAcceptRequest: Boolean = false
)
