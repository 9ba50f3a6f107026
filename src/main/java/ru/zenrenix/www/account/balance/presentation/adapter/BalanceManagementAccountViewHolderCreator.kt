/*
 * Makes the view holders for the balance screen's action list, using
 * BalanceItemType.MANAGEMENT_ACCOUNT's ordinal as view type and passing each holder the callback
 * that reports the action type.
 */
package ru.zenrenix.www.account.balance.presentation.adapter

import android.view.View
import ru.zenrenix.www.account.R
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

class BalanceManagementAccountViewHolderCreator(
    private val onItemClick: (BalanceManagementAccountItemType) -> Unit
) : BaseViewHolderCreator<BalanceManagementAccountItem, BalanceManagementAccountViewHolder>(
    BalanceItemType.MANAGEMENT_ACCOUNT.ordinal,
    R.layout.item_balance_management_account
) {
    override fun createViewHolder(itemView: View) = BalanceManagementAccountViewHolder(itemView, onItemClick)
}
