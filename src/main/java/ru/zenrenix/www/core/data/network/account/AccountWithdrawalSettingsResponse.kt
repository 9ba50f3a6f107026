/*
 * Withdrawal rules; every field defaults to off, zero or empty text.
 */
package ru.zenrenix.www.core.data.network.account

data class AccountWithdrawalSettingsResponse(
    val isWithdrawalAllowed: Boolean = false,
    val minWithdrawalSum: Float = 0f,
    val withdrawalFee: Float = 0f,
    val withdrawalFeeText: String = ""
)
