/*
 * Immutable row state for one balance-management action; its flags drive the holder's rendering,
 * and typeId always reports the MANAGEMENT_ACCOUNT view type.
 */
package ru.zenrenix.www.account.balance.presentation.adapter

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

data class BalanceManagementAccountItem(
    override val id: Long = 0,
    val type: BalanceManagementAccountItemType,
    val isEnabled: Boolean = false,
    val isSettingsReceived: Boolean = false,
    val isError: Boolean = false
) : BaseListItem {
    override val typeId: Int = BalanceItemType.MANAGEMENT_ACCOUNT.ordinal
}
