package ru.zenrenix.www.mainactivity.domain

import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Заказ.
 */
data class MainActivityOrder(
    /**
     * Идентификатор заказа.
     */
    val orderId: Int,

    /**
     * Статус заказа.
     */
    val status: OrderStatus,

    /**
     * Является ли заказ объединенным.
     */
    val isCombineOrder: Boolean,

    /**
     * Является ли заказ пограничным.
     */
    val isBorderOrder: Boolean,

    /**
     * Подтвержден ли заказ.
     */
    val isConfirmed: Boolean
)
