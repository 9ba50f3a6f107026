package ru.zenrenix.www.authorization.core.domain

/**
 * The server's authorization settings: [accepted] once the server has sent them, [useAuthSMS] for
 * login by phone and SMS code, [authAvailable] while the login form may be used,
 * [usePasswordRecovery] when a forgotten password can be recovered by SMS.
 */
data class AuthServerSettings(
    val accepted: Boolean = false,
    val useAuthSMS: Boolean = false,
    val authAvailable: Boolean = true,
    val usePasswordRecovery: Boolean = false
)
