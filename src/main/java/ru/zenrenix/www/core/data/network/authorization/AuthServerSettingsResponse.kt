/*
 * The server's login settings: accepted, SMS login, password recovery and new login flags.
 */
package ru.zenrenix.www.core.data.network.authorization

data class AuthServerSettingsResponse(
    val accepted: Boolean,
    val useAuthSMS: Boolean,
    val usePasswordRecovery: Boolean,
    val useNewAuthType: Boolean
)
