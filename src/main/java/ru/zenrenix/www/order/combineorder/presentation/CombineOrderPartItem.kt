package ru.zenrenix.www.order.combineorder.presentation

import ru.zenrenix.www.order.combineorder.domain.CombineOrderPart

/**
 * One part of a combined order as its page shows it: its number, addresses and the next step the
 * driver may take on it (none while it waits for him or is done).
 */
data class CombineOrderPartItem(
    val orderPartNumber: Int,
    val orderPart: CombineOrderPart,
    val addresses: List<CombineOrderAddressItem>,
    val action: CombineOrderPartAction?,
    val isClientNotOutEnabled: Boolean
)

enum class CombineOrderPartAction {
    AT_PLACE,
    CLIENT_INSIDE,
    STOP_CHECKED,
    FINISH
}
