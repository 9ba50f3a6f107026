/*
 * Plain JUnit tests of the action that toPartItems picks for a combined order's part. step builds
 * a CombineOrderState around one part at a time. That state holds the order category, an order
 * whose parts list is that part, the part's start, stop and finish addresses, and three settings
 * sets. Each settings set holds the part's remoteId when the case turns the setting on and is
 * empty otherwise. The one item produced is read for its action, and null means no step is
 * offered.
 */
package ru.zenrenix.www.order.combineorder

import java.time.LocalDateTime
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenrenix.www.order.combineorder.domain.CombineOrder
import ru.zenrenix.www.order.combineorder.domain.CombineOrderAddress
import ru.zenrenix.www.order.combineorder.domain.CombineOrderPart
import ru.zenrenix.www.order.combineorder.domain.CombineOrderState
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderPartAction
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderPartAction.AT_PLACE
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderPartAction.CLIENT_INSIDE
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderPartAction.FINISH
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderPartAction.STOP_CHECKED
import ru.zenrenix.www.order.combineorder.presentation.toPartItems
import ru.zenrenix.www.order.core.domain.OrderAccessStatus
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * O8's rules for a part's next step: at place only where the settings let it be, the client
 * inside once at place, the stops checked before the finish, the finish only where the settings
 * let it be, and no steps on an order that is not the driver's current one.
 */
class CombineOrderPartStepsTest {

    /**
     * remoteId 1, with start and finish addresses and the given stops.
     */
    private fun part(status: OrderStatus, stops: List<String> = emptyList()) =
        CombineOrderPart(1, status, "", "", "start", stops, "finish", emptyList())

    private fun step(
        part: CombineOrderPart,
        category: OrderCategory = OrderCategory.CategoryCurrent,
        atPlaceEnabled: Boolean = true,
        finishEnabled: Boolean = true,
        stopChecked: Boolean = false
    ): CombineOrderPartAction? {
        // The one timestamp fills both date arguments of the order.
        val now = LocalDateTime.now()
        // Positional constructor. Only the parts list changes between cases; every other argument
        // stays the same.
        val order = CombineOrder(
            7, OrderStatus.ACCEPTED, now, OrderAccessStatus.OTHER, false, true, false, false, true, "", 0f,
            false, false, false, true, false, false, false, false, false, false, false, now, 0, 0f,
            "", "", emptyList(), "", emptyList(), listOf(part), emptyList(), ""
        )
        // Addresses are built in order: the start, each stop, then the finish, all under part
        // number 1.
        val addresses = listOf(CombineOrderAddress.StartAddress(part.startAddress, 1, part)) +
            part.stopAddress.map { CombineOrderAddress.StopAddress(it, 1, part) } +
            CombineOrderAddress.FinishAddress(part.finishAddress, 1, part)
        // The settings sets are keyed by the part's remoteId.
        val ids = setOf(part.remoteId)
        // single() fails the test unless exactly one part item is built.
        return CombineOrderState(
            orderCategory = Optional.of(category),
            order = Optional.of(order),
            orderAddress = addresses,
            orderPartAtPlaceEnabled = if (atPlaceEnabled) ids else emptySet(),
            orderPartFinishEnabled = if (finishEnabled) ids else emptySet(),
            orderPartStopChecked = if (stopChecked) ids else emptySet()
        ).toPartItems().single().action
    }

    @Test
    fun atPlaceAndClientInsideFollowTheSettingsAndThePartsState() {
        assertEquals(AT_PLACE, step(part(OrderStatus.ACCEPTED)))
        // An accepted part offers at place only when the at-place setting holds its id.
        assertEquals(null, step(part(OrderStatus.ACCEPTED), atPlaceEnabled = false))
        assertEquals(CLIENT_INSIDE, step(part(OrderStatus.AT_PLACE)))
        // Client not out still leads to client inside, as at place does.
        assertEquals(CLIENT_INSIDE, step(part(OrderStatus.CLIENT_NOT_OUT)))
        // In a parking category (4) the order is not the current one, so no step is offered.
        assertEquals(null, step(part(OrderStatus.ACCEPTED), category = OrderCategory.CategoryParking(4)))
    }

    @Test
    fun theFinishWaitsForTheStopsAndTheSettings() {
        val withStop = part(OrderStatus.CLIENT_INSIDE, listOf("stop"))
        assertEquals(STOP_CHECKED, step(withStop))
        // While a stop is unchecked, the stop is the step, whatever the finish setting says.
        assertEquals(STOP_CHECKED, step(withStop, finishEnabled = false))
        assertEquals(FINISH, step(withStop, stopChecked = true))
        // Once the stop is checked, the finish still needs its setting. Without it there is no
        // step.
        assertEquals(null, step(withStop, stopChecked = true, finishEnabled = false))
        assertEquals(FINISH, step(part(OrderStatus.CLIENT_INSIDE)))
        // A finished part has no step left.
        assertEquals(null, step(part(OrderStatus.FINISHED)))
    }
}
