package ru.zenrenix.www.authorization.core.domain

/**
 * A confirmed SMS code: the driver id and password the server gave, and whether it was a password
 * recovery (the new credentials are then shown) or a login.
 */
data class AuthWithSmsResponse(
    val success: Boolean = false,
    val driverId: Int = 0,
    val password: String = "",
    val isRecovery: Boolean = false
)
