/*
 * Immutable state of one order list screen, tied to its category. Settings start as empty
 * Optionals until they are loaded. The defaults describe an empty list with no chosen order and no
 * current order, crew state NOT_AVAILABLE, and nothing in progress, with 0 as the order id.
 */
package ru.zenrenix.www.order.orderlist.domain

import java.util.Optional

import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings

data class OrderListState(
    val orderCategory: OrderListCategory,
    val orders: List<OrderListOrder> = listOf(),
    val chosenOrder: Optional<OrderListOrder> = Optional.empty(),
    val orderSettings: Optional<OrderSettings> = Optional.empty(),
    val localeSettings: Optional<LocaleSettings> = Optional.empty(),
    val navigatorSettings: Optional<NavigatorSettings> = Optional.empty(),
    val isCurrentOrderExist: Boolean = false,
    val crewState: OrderCrewState = OrderCrewState.NOT_AVAILABLE,
    val ordersInQueueCount: Int = 0,
    val isInProgress: Boolean = false,
    val orderIdInProgress: Int = 0,
    val requestAcceptedTimer: RequestAcceptedTimer = RequestAcceptedTimer(),
)
