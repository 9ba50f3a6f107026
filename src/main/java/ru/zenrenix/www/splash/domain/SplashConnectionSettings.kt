package ru.zenrenix.www.splash.domain

/**
 * Connection settings that a deep link carries.
 */
data class SplashConnectionSettings(
    val address: String,
    val port: String,
    val login: String,
    val passwordHash: String
)
