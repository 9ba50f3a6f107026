package ru.zenrenix.www.core.data.network.order

/**
 * Ошибка, возникающая когда экипаж на перерыве и не может принимать заказы.
 */
class CrewOnBreakException : GetOrderException("экипаж на перерыве")
