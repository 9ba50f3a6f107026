package ru.zenrenix.www.account.balance.presentation.adapter

/**
 * The account actions, in the order the balance screen lists them.
 */
enum class BalanceManagementAccountItemType {
    OPERATIONS,
    REPLENISH,
    LIFE_PAY_REPLENISH,
    WITHDRAWAL,
    VIRTUAL_CARD,
    TERMINAL_ACCOUNTS
}

enum class BalanceItemType {
    MANAGEMENT_ACCOUNT
}
