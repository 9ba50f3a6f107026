package ru.zenrenix.www.account.core.domain

import ru.zenrenix.www.core.presentation.account.AccountParcelable

/**
 * A driver's account with its balance; the main account has id 0 and no name of its own.
 */
data class Account(
    val id: Long,
    val name: String,
    val sum: Float,
    val currency: String,
    val isMain: Boolean
) {
    fun toParcelable() = AccountParcelable(id)
}
