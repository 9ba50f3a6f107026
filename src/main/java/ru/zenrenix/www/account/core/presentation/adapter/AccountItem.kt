package ru.zenrenix.www.account.core.presentation.adapter

import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem

/**
 * An account in the account selector; the selected one is the screen's current account.
 */
data class AccountItem(
    val account: Account,
    val isSelected: Boolean
) : BaseListItem {
    override val id: Long = account.id
    override val typeId: Int = 0
}
