/*
 * Client data for the presenter: groupId selects the clientNameAccess entry, and an id above zero
 * allows chat.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

import ru.zenrenix.www.order.core.domain.OrderClientType

data class OrderInfoClient(
    val id: Long,
    val groupId: Int,
    val name: String,
    val type: OrderClientType?,
    val rating: Float,
    val info: String
)
