package ru.zenrenix.www.mainactivity.domain

/**
 * Настройки таксометра: запускается ли он сам, когда клиент сел.
 */
data class MainActivityTaximeterInfo(
    val isAutoStartOnInside: Boolean
)
