package ru.zenrenix.www.core.data.network.order

/**
 * Базовое исключение, возникающее при попытке получения заказа.
 */
open class GetOrderException(message: String? = null) : Throwable(message)
