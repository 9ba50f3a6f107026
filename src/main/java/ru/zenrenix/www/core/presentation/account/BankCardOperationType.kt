package ru.zenrenix.www.core.presentation.account

/**
 * What a bank card is added for.
 */
enum class BankCardOperationType {
    REPLENISH,
    WITHDRAWAL
}
