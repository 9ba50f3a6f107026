/*
 * One account operation: date, type, source, sum, warning flag, account and payment number.
 */
package ru.zenrenix.www.core.data.network.account

import java.time.LocalDateTime

data class AccountOperationResponse(
    val id: Int,
    val date: LocalDateTime,
    val type: AccountOperationTypeResponse,
    val source: String,
    val sum: Float,
    val isWarning: Boolean,
    val account: Int,
    val paymentNumber: String
)
