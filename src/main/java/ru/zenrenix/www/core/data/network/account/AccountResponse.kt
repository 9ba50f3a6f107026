/*
 * An account as just its id and name.
 */
package ru.zenrenix.www.core.data.network.account

data class AccountResponse(
    val id: Int,
    val name: String
)
