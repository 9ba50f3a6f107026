/*
 * Holds one immutable snapshot of combined-order data and flags; every field has a default, so a
 * bare CombineOrderState() starts with empty Optionals and collections, zero queued orders,
 * crewState NOT_AVAILABLE and isUsedTaximeter true.
 */
package ru.zenrenix.www.order.combineorder.domain

import java.util.Optional
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.NavigatorSettings
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderCrewState
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderTariffScriptButton

/**
 * As a data class of val fields, a changed state comes from copy() with the new values, and
 * equality compares all twenty fields; each of the three Set<Int> fields holds a number at most
 * once, so adding a duplicate leaves it unchanged.
 */
data class CombineOrderState(
    val orderId: Optional<Int> = Optional.empty(),
    val orderCategory: Optional<OrderCategory> = Optional.empty(),
    val order: Optional<CombineOrder> = Optional.empty(),
    val currentPart: Optional<CombineOrderPart> = Optional.empty(),
    val orderAddress: List<CombineOrderAddress> = listOf(),
    val ordersToAccept: List<Pair<Int, Long>> = listOf(),
    val localeSettings: Optional<LocaleSettings> = Optional.empty(),
    val orderSettings: Optional<OrderSettings> = Optional.empty(),
    val navigatorSettings: Optional<NavigatorSettings> = Optional.empty(),
    val isCurrentOrderExist: Boolean = false,
    val isAlarmEnabled: Boolean = false,
    val crewState: OrderCrewState = OrderCrewState.NOT_AVAILABLE,
    val ordersInQueueCount: Int = 0,
    val isUsedTaximeter: Boolean = true,
    val orderPartAtPlaceEnabled: Set<Int> = setOf(),
    val orderPartFinishEnabled: Set<Int> = setOf(),
    val orderPartStopChecked: Set<Int> = setOf(),
    val isOrderTerminated: Boolean = false,
    val tariffScriptButtons: List<OrderTariffScriptButton> = listOf(),
    val isInProgress: Boolean = false
)
