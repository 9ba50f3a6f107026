/*
 * Holds the data for one regular order as one immutable snapshot. Only orderId and orderCategory
 * are required; every other field starts empty, zero, false or NOT_AVAILABLE. That lets a state be
 * built before any repository stream emits and then be changed through copy().
 */
package ru.zenrenix.www.order.regularorder.domain

import java.time.LocalDateTime
import java.util.Optional
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderClientNotOutSettings
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton
import ru.zenrenix.www.order.core.domain.orderinfo.OrderInfoType

data class RegularOrderState(
    val orderId: Int,
    val orderCategory: OrderCategory,
    val orderInfoTypes: List<OrderInfoType> = emptyList(),
    val order: Optional<RegularOrder> = Optional.empty(),
    val orderSettings: Optional<OrderSettings> = Optional.empty(),
    val navigatorSettings: Optional<NavigatorSettings> = Optional.empty(),
    val clientNotOutSettings: Optional<OrderClientNotOutSettings> = Optional.empty(),
    val isCurrentOrderExist: Boolean = false,
    val isAlarmEnabled: Boolean = false,
    val isAtPlaceEnabled: Boolean = false,
    val ordersInQueueCount: Int = 0,
    val tariffScriptButtons: List<OrderTariffScriptButton> = emptyList(),
    val crewState: OrderCrewState = OrderCrewState.NOT_AVAILABLE,
    val isInProgress: Boolean = false,
    val getTime: Optional<Long> = Optional.empty(),
    val waitTime: Optional<Long> = Optional.empty(),
    val isPayWaiting: Boolean = false,
    val durationEnableRefuseAfterAccept: Long = 0,
    val ordersToAccept: List<Pair<Int, Long>> = emptyList(),
    val firstRequestToAcceptTime: Long = 0L,
    val isOrderTerminated: Boolean = false,
    val startWaiting: Pair<Boolean, LocalDateTime> = Pair(false, LocalDateTime.MIN),
)
