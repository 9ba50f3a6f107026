/*
 * The withdrawal sum and its last date; the defaults are zero and epoch day 0.
 */
package ru.zenrenix.www.core.data.network.account

import java.time.LocalDate

data class AccountWithdrawalSumResponse(
    val lastDate: LocalDate = LocalDate.ofEpochDay(0),
    val withdrawalSum: Float = 0f
)
