package ru.zenrenix.www.account.core.domain

/** A bank card bound at the pay gate, by its masked name. */
data class BankCard(
    val id: String,
    val name: String
)
