/*
 * Renders one balance-management row by choosing a label and a left icon from the item type, then
 * showing at most one of three views: the clickable text row, a shimmer placeholder or an error
 * caption. bind works out both resources once and passes them to the three render methods, and
 * each method sets only its own view's visibility. For REPLENISH, WITHDRAWAL and VIRTUAL_CARD, the
 * item's flags decide which view appears. Every other type always gets the plain clickable row.
 */
package ru.zenrenix.www.account.balance.presentation.adapter

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.databinding.ItemBalanceManagementAccountBinding
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder

class BalanceManagementAccountViewHolder(
    itemView: View,
    private val onItemClick: (BalanceManagementAccountItemType) -> Unit
) : BaseViewHolder<BalanceManagementAccountItem>(itemView) {

    /**
     * View binding over itemView, created once per holder and reused by every bind call.
     */
    private val binding = ItemBalanceManagementAccountBinding.bind(itemView)

    override fun bind(listItem: BalanceManagementAccountItem) {
        // The when is exhaustive over the enum with no else branch, so adding a type stops
        // compilation until a label is chosen here.
        val textRes = when(listItem.type) {
            BalanceManagementAccountItemType.OPERATIONS -> R.string.detail
            BalanceManagementAccountItemType.REPLENISH -> R.string.btn_put_balance
            BalanceManagementAccountItemType.LIFE_PAY_REPLENISH -> R.string.replenish_by_life_pay
            BalanceManagementAccountItemType.WITHDRAWAL -> R.string.get_balance
            BalanceManagementAccountItemType.VIRTUAL_CARD -> R.string.payments_to_bank_card
            BalanceManagementAccountItemType.TERMINAL_ACCOUNTS -> R.string.s_term_account
        }

        // REPLENISH and LIFE_PAY_REPLENISH share ic_add, and WITHDRAWAL and VIRTUAL_CARD share
        // ic_get; this icon becomes the left drawable of all three views.
        val iconRes = when(listItem.type) {
            BalanceManagementAccountItemType.OPERATIONS -> R.drawable.ic_item
            BalanceManagementAccountItemType.REPLENISH -> R.drawable.ic_add
            BalanceManagementAccountItemType.LIFE_PAY_REPLENISH -> R.drawable.ic_add
            BalanceManagementAccountItemType.WITHDRAWAL -> R.drawable.ic_get
            BalanceManagementAccountItemType.VIRTUAL_CARD -> R.drawable.ic_get
            BalanceManagementAccountItemType.TERMINAL_ACCOUNTS -> R.drawable.ic_terminal
        }

        // The three visibility conditions exclude each other, so call order does not change the
        // result. For example, REPLENISH with isEnabled=true and both other flags false shows only
        // the shimmer; once isSettingsReceived becomes true, the shimmer hides and the clickable
        // text appears.
        renderText(listItem, textRes, iconRes)
        renderShimmerLayout(listItem, iconRes)
        renderTextError(listItem, textRes, iconRes)
    }

    /**
     * Loading placeholder, shown only for the three settings-dependent types when the item is
     * enabled, its settings have not yet been received and it has not failed.
     */
    private fun renderShimmerLayout(listItem: BalanceManagementAccountItem, @DrawableRes drawableLeftRes: Int) {
        val isVisible = when(listItem.type) {
            BalanceManagementAccountItemType.REPLENISH,
            BalanceManagementAccountItemType.WITHDRAWAL,
            BalanceManagementAccountItemType.VIRTUAL_CARD -> listItem.isEnabled && !listItem.isSettingsReceived && !listItem.isError
            else -> false
        }

        binding.shimmerLayout.isVisible = isVisible

        with(binding.shimmerLayout) {
            startShimmer()
        }.also {
            // The placeholder text carries the same left icon and the next arrow as a loaded row.
            binding.textShimmer.setCompoundDrawablesWithIntrinsicBounds(drawableLeftRes, 0, R.drawable.ic_navigate_next, 0)
        }
    }

    /**
     * Error state, visible only for the three settings-dependent types when isError is set,
     * whatever isEnabled or isSettingsReceived hold.
     */
    private fun renderTextError(listItem: BalanceManagementAccountItem, @StringRes textRes: Int, @DrawableRes drawableLeftRes: Int) {
        val isVisible = when(listItem.type) {
            BalanceManagementAccountItemType.REPLENISH,
            BalanceManagementAccountItemType.WITHDRAWAL,
            BalanceManagementAccountItemType.VIRTUAL_CARD -> listItem.isError
            else -> false
        }

        binding.textError.isVisible = isVisible
        binding.textErrorCaption.isVisible = isVisible

        // The caption reuses the row's label and left icon but has no end arrow and gets no click
        // listener.
        with(binding.textErrorCaption) {
            setText(textRes)
            setCompoundDrawablesWithIntrinsicBounds(drawableLeftRes, 0, 0, 0)
        }
    }

    private fun renderText(listItem: BalanceManagementAccountItem, @StringRes textRes: Int, @DrawableRes drawableLeftRes: Int) {
        // For the three settings-dependent types, text stays hidden until settings arrive without
        // error; for example, isEnabled=false, isSettingsReceived=false and isError=false hide the
        // text, shimmer and error alike.
        val isVisible = when(listItem.type) {
            BalanceManagementAccountItemType.REPLENISH,
            BalanceManagementAccountItemType.WITHDRAWAL,
            BalanceManagementAccountItemType.VIRTUAL_CARD -> listItem.isSettingsReceived && !listItem.isError
            else -> true
        }
        // 0 clears the end drawable, so the arrow appears only on a row that is visible and
        // clickable.
        val drawableEndRes = when(listItem.type) {
            BalanceManagementAccountItemType.REPLENISH,
            BalanceManagementAccountItemType.WITHDRAWAL,
            BalanceManagementAccountItemType.VIRTUAL_CARD -> {
                if (listItem.isSettingsReceived && !listItem.isError) R.drawable.ic_navigate_next else 0
            }
            else -> R.drawable.ic_navigate_next
        }

        with(binding.textMenuItem) {
            setText(textRes)
            this.isVisible = isVisible
            setCompoundDrawablesWithIntrinsicBounds(drawableLeftRes, 0, drawableEndRes, 0)

            // A listener is set only while the row is visible, and it passes the item's type to
            // onItemClick.
            if(isVisible) {
                setThrottleClickListener {
                    onItemClick(listItem.type)
                }
            } else {
                // Clearing the listener stops a hidden row from keeping a handler set by an
                // earlier bind of this holder.
                setOnClickListener(null)
            }
        }
    }
}
