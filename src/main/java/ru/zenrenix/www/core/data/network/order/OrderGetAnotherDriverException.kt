package ru.zenrenix.www.core.data.network.order

/**
 * Ошибка, возникающая когда пользователь пытается получить заказ, который принял другой водитель.
 */
class OrderGetAnotherDriverException : GetOrderException("заказ принял другой водитель")
