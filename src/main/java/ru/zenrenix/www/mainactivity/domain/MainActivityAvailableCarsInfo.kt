package ru.zenrenix.www.mainactivity.domain

/**
 * Выбор автомобиля из доступных на смене.
 */
data class MainActivityAvailableCarsInfo(
    val shiftId: Int,
    val isUseAvailableCars: Boolean
)
