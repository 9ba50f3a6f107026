package ru.zenrenix.www.mainactivity.domain

/**
 * Информация о блокировке водителя.
 */
data class MainActivityBlockInfo(
    /**
     * Заблокирован ли водитель.
     */
    val isBlocked: Boolean,

    /**
     * Заблокирован ли водитель из-за отсутствия текущих координат.
     */
    val isBlockedByNoCoordinates: Boolean,

    /**
     * Заблокирован ли водитель из-за баланса.
     */
    val isBlockedByBalance: Boolean
)
