/*
 * Immutable value carrying the order details a top panel shows, with only the order category
 * required.
 */
package ru.zenrenix.www.order.regularorder.presentation

import java.time.LocalDateTime

import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * When no value is given, startAddressDate defaults to LocalDateTime.MIN, and getTime and waitTime
 * default to null.
 */
data class RegularOrderTopPanelItem(
    val orderCategory: OrderCategory,
    val orderStatus: OrderStatus? = null,
    val isPreOrder: Boolean = false,
    val isSpecialEquipmentOrder: Boolean = false,
    val startAddressDate: LocalDateTime = LocalDateTime.MIN,
    val getTime: Long? = null,
    val waitTime: Long? = null,
    val isPayWaiting: Boolean = false,
)
