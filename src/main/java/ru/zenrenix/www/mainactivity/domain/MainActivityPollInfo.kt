package ru.zenrenix.www.mainactivity.domain

/**
 * Опрос, на который водителю нужно ответить.
 */
data class MainActivityPollInfo(
    val pollId: Int,
    val pollTypeId: Int
)
