package ru.zenrenix.www.order.combineorder.presentation

import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.order.combineorder.domain.CombineOrderPart
import ru.zenrenix.www.order.core.presentation.OrderPaymentItem

/**
 * One part of a combined order as its page shows it: its number, addresses and the next step the
 * driver may take (none while it waits for him or is done), with the order's payment and attributes.
 */
data class CombineOrderPartItem(
    val orderPartNumber: Int,
    val orderPart: CombineOrderPart,
    val addresses: List<CombineOrderAddressItem>,
    val action: CombineOrderPartAction?,
    val isClientNotOutEnabled: Boolean,
    val payment: OrderPaymentItem,
    val attributes: List<Attribute>
)

enum class CombineOrderPartAction {
    AT_PLACE,
    CLIENT_INSIDE,
    STOP_CHECKED,
    FINISH,
    MOVE_TO_ADDRESS,
    ACCEPT,
    IN_QUEUE,
    IN_QUEUE_CONFIRM,
    GET_PRE_ORDER,
    GET_PRE_ORDER_CONFIRM
}
