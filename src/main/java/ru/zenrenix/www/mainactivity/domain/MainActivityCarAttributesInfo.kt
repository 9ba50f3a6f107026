package ru.zenrenix.www.mainactivity.domain

/**
 * Автомобиль, атрибуты которого ведет водитель.
 */
data class MainActivityCarAttributesInfo(
    val carId: Int
)
