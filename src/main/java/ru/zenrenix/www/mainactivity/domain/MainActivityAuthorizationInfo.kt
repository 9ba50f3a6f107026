package ru.zenrenix.www.mainactivity.domain

/**
 * Информация об авторизации.
 */
data class MainActivityAuthorizationInfo(
    /**
     * Авторизован ли водитель.
     */
    val isAuthorized: Boolean,

    /**
     * Текст авторизации.
     */
    val authorizationText: String
)
