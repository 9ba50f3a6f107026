/*
 * Holds the immutable state of the order-info interactor. Every field defaults to empty, null or
 * zero, so a fresh OrderInfoState() means nothing is selected or loaded yet. Missing values are
 * Optional, except orderCategory, which is nullable.
 */
package ru.zenrenix.www.order.core.domain.orderinfo

import java.util.Optional
import ru.zenrenix.www.core.domain.locale.LocaleSettings
import ru.zenrenix.www.order.core.domain.OrderSettings

data class OrderInfoState(
    val orderId: Optional<Int> = Optional.empty(),
    val orderCategory: OrderInfoCategory? = null,
    val infoTypes: List<OrderInfoType> = emptyList(),
    val combineOrderPartId: Optional<Int> = Optional.empty(),
    val orderInfo: Optional<OrderInfo> = Optional.empty(),
    val orderSettings: Optional<OrderSettings> = Optional.empty(),
    val localeSettings: Optional<LocaleSettings> = Optional.empty(),
    val unreadClientMessagesCount: Long = 0
)
