/*
 * An operations flag and a start date; the defaults are off and epoch day 0.
 */
package ru.zenrenix.www.core.data.network.account

import java.time.LocalDate

data class AccountOperationsSettingsResponse(
    val operationsEnabled: Boolean = false,
    val fromDate: LocalDate = LocalDate.ofEpochDay(0)
)
