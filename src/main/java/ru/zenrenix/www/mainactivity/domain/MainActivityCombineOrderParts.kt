package ru.zenrenix.www.mainactivity.domain

/**
 * Части объединенного заказа: завершены ли все.
 */
data class MainActivityCombineOrderParts(
    val isFinished: Boolean = false
)
