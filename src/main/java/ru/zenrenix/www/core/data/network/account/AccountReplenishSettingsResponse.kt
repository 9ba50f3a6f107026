/*
 * Replenish settings; every field defaults to off, zero or empty text.
 */
package ru.zenrenix.www.core.data.network.account

data class AccountReplenishSettingsResponse(
    val isReplenishAllowed: Boolean = false,
    val sum: Float = 0f,
    val comment: String = "",
    val isLifePayReplenishEnabled: Boolean = false
)
