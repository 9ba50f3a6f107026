/*
 * Bundles the balance screen's data into one value object: optional pay-gate settings for
 * replenishing and withdrawing, the account list, the selected account and boolean feature and
 * error flags.
 */
package ru.zenrenix.www.account.balance.domain

import java.util.Optional
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.domain.PayGateSettings

/**
 * Every property has a default, so BalanceState() has no accounts, no selection and every flag
 * false.
 */
data class BalanceState(
    val replenishPayGateSettings: Optional<PayGateSettings> = Optional.empty(),
    val withdrawalPayGateSettings: Optional<PayGateSettings> = Optional.empty(),
    val accounts: List<Account> = listOf(),
    val currentAccount: Optional<Account> = Optional.empty(),
    val isWithdrawalEnabled: Boolean = false,
    val isReplenishEnabled: Boolean = false,
    val isLifePayReplenishEnabled: Boolean = false,
    val isOperationsEnabled: Boolean = false,
    val isTerminalAccountsExist: Boolean = false,
    val isVirtualCardEnabled: Boolean = false,
    val isReplenishError: Boolean = false,
    val isWithdrawalError: Boolean = false
)
