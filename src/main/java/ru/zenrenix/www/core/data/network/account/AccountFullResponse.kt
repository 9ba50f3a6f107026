/*
 * An account with its id, name, balance sum and main-account flag.
 */
package ru.zenrenix.www.core.data.network.account

data class AccountFullResponse(
    val id: Int,
    val name: String,
    val sum: Float,
    val isMain: Boolean
)
