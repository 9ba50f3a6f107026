/*
 * An account's id, its balance sum, and whether it is the main account.
 */
package ru.zenrenix.www.core.data.network.account

data class AccountBalanceResponse(
    val id: Int,
    val sum: Float,
    val isMain: Boolean
)
