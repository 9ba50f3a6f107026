/*
 * Turns an AccountItem into a row of the layout_account layout. The creator pairs view type 0 and
 * that layout with a factory for holders. Each holder writes the account's label and balance into
 * the row and reports clicks by account id through the callback passed down from the creator.
 */
package ru.zenrenix.www.account.core.presentation.adapter

import android.graphics.Typeface
import android.view.View
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.databinding.LayoutAccountBinding
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolderCreator

/**
 * The view type 0 given here equals AccountItem.typeId, which is also 0, so account items are
 * routed to these holders.
 */
class AccountViewHolderCreator(
    private val onAccountClick: (Long) -> Unit
) : BaseViewHolderCreator<AccountItem, AccountViewHolder>(0, R.layout.layout_account) {
    override fun createViewHolder(itemView: View) = AccountViewHolder(itemView, onAccountClick)
}

/**
 * The account's name (the main account's label for the main one) and balance; the selected
 * account is shown in bold.
 */
class AccountViewHolder(
    itemView: View,
    private val onAccountClick: (Long) -> Unit
) : BaseViewHolder<AccountItem>(itemView) {

    private val binding = LayoutAccountBinding.bind(itemView)

    override fun bind(listItem: AccountItem) {
        val account = listItem.account
        binding.accountName.text =
            if (account.isMain) itemView.context.getString(R.string.s_main_account) else account.name
        // The balance is shown with two decimals and then the currency. For example, sum 7.5f with
        // currency "X" gives "7.50 X". The decimal separator follows the default locale.
        binding.accountSum.text = "${"%.2f".format(account.sum)} ${account.currency}"
        val typeface = if (listItem.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.accountName.typeface = typeface
        binding.accountSum.typeface = typeface
        // The listener is set in bind rather than in the constructor, so the lambda captures the
        // id of the account passed to this bind.
        itemView.setThrottleClickListener { onAccountClick(account.id) }
    }
}
