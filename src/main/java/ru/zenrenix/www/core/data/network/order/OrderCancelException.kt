package ru.zenrenix.www.core.data.network.order

/**
 * Ошибка, возникающая при отмене заказа во время его получения.
 */
class OrderCancelException : GetOrderException("заказ отменён")
