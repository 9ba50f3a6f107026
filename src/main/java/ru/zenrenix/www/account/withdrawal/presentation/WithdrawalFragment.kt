/*
 * Shows the withdrawal screen and forwards user input to WithdrawalPresenter, which calls back
 * through the WithdrawalView methods to render the account, the card list, the limit message and
 * the button state. Typed sums are parsed here into a Float before they reach the presenter.
 * Adding and removing a card go through the main activity router with a request code. The result
 * listeners registered in onCreate under the same keys pass the outcome back to the presenter, so
 * the codes in the companion object must match on both sides.
 */
package ru.zenrenix.www.account.withdrawal.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.presentation.adapter.AddBankCardViewHolderCreator
import ru.zenrenix.www.account.core.presentation.adapter.BankCardViewHolderCreator
import ru.zenrenix.www.account.databinding.FragmentWithdrawalBinding
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalState
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.account.BankCardOperationType
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.presentation.listadapter.BaseViewHolder
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.utils.TextChangedListener
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

/**
 * Withdrawal from an account to a bank card.
 */
@AndroidEntryPoint(BaseFragment::class)
class WithdrawalFragment :
    Hilt_WithdrawalFragment<FragmentWithdrawalBinding, WithdrawalState, WithdrawalParcelableState, WithdrawalPresenter>(),
    WithdrawalView {

    /**
     * Built on first access, which happens in onViewCreated. The bound references capture the
     * presenter instance at that moment, so card clicks, remove clicks and the trailing add item
     * all reach that same presenter.
     */
    private val adapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            registerViewHolderCreators(
                BankCardViewHolderCreator(presenter::onBankCardClick, presenter::onRemoveBankCardClick),
                AddBankCardViewHolderCreator(presenter::onAddBankCardClick)
            )
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentWithdrawalBinding =
        FragmentWithdrawalBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle rather than the view's. The add-card result carries
        // nothing used here; it only makes the presenter reload the cards.
        setFragmentResultListener(ADD_BANK_CARD_REQUEST_CODE) { _, _ -> presenter.onAddBankCardResult() }
        // Only an OK answer removes a card. The bundle carries no card id, so the presenter
        // removes the id it stored when the dialog was asked for.
        setFragmentResultListener(REMOVE_BANK_CARD_REQUEST_CODE) { _, bundle ->
            if (bundle[MessageDialogFragment.MESSAGE_DIALOG_RESULT] == MessageDialogResult.OK) presenter.onRemoveBankCardDialogOk()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { mainActivityRouter.back() }
        binding.recyclerBankCards.adapter = adapter
        binding.editTextSum.addTextChangedListener(object : TextChangedListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A comma is accepted as the decimal mark, so "12,5" becomes 12.5. Empty or
                // non-numeric text such as "12a" becomes 0, which the presenter receives like any
                // other sum.
                presenter.onSumChanged(s.toString().replace(',', '.').toFloatOrNull() ?: 0F)
            }
        })
        binding.buttonWithdrawal.setThrottleClickListener { presenter.onButtonWithdrawalClick() }
    }

    override fun renderTopMessageReachedLimitSum(isVisible: Boolean) {
        binding.textTopMessage.isVisible = isVisible
    }

    override fun renderAccount(account: Account) {
        binding.layoutAccount.accountName.text = if (account.isMain) getString(R.string.s_main_account) else account.name
        // Shows two decimals in the device's default locale, so 1234.5 with currency RUB reads
        // "1234.50 RUB" or "1234,50 RUB" depending on the locale.
        binding.layoutAccount.accountSum.text = "${"%.2f".format(account.sum)} ${account.currency}"
    }

    override fun renderList(items: List<BaseListItem>) = adapter.submitList(items)

    override fun renderButtonWithdrawal(isEnabled: Boolean) {
        binding.buttonWithdrawal.isEnabled = isEnabled
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showAddBankCard() =
        mainActivityRouter.showAddBankCard(ADD_BANK_CARD_REQUEST_CODE, BankCardOperationType.WITHDRAWAL)

    /**
     * The dialog's answer comes back through the REMOVE_BANK_CARD_REQUEST_CODE listener set in
     * onCreate.
     */
    override fun showRemoveBankCardDialog(cardName: String) =
        mainActivityRouter.showMessageDialog(
            REMOVE_BANK_CARD_REQUEST_CODE, getString(R.string.remove_bank_card), cardName,
            positiveButtonText = getString(R.string.remove), negativeButtonText = getString(R.string.s_cancel)
        )

    override fun close() = mainActivityRouter.back()

    companion object {
        const val ADD_BANK_CARD_REQUEST_CODE = "ADD_BANK_CARD_REQUEST_CODE"
        const val REMOVE_BANK_CARD_REQUEST_CODE = "REMOVE_BANK_CARD_REQUEST_CODE"
    }
}
