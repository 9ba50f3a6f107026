/*
 * A terminal's name and its account string.
 */
package ru.zenrenix.www.core.data.network.account

data class TerminalAccountResponse(
    val name: String,
    val account: String
)
