/*
 * Screen for replenishing an account: it passes taps, the typed sum and dialog results to
 * ReplenishPresenter, and draws what it is told through ReplenishView. Bank cards, the add-card
 * row and the terms description share one RecyclerView through a multi-holder adapter. Results
 * from the add-card screen, the web confirmation page and two message dialogs come back as
 * fragment results keyed by the companion's request codes. Each code used to open a screen must
 * match the one listened for.
 */
package ru.zenrenix.www.account.replenish.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.domain.Account
import ru.zenrenix.www.account.core.presentation.adapter.AddBankCardViewHolderCreator
import ru.zenrenix.www.account.core.presentation.adapter.BankCardViewHolderCreator
import ru.zenrenix.www.account.databinding.FragmentReplenishBinding
import ru.zenrenix.www.account.replenish.domain.ReplenishState
import ru.zenrenix.www.account.replenish.presentation.adapter.ReplenishDescriptionViewHolderCreator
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
 * Replenishment of an account from a bank card through the pay gate.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReplenishFragment :
    Hilt_ReplenishFragment<FragmentReplenishBinding, ReplenishState, ReplenishParcelableState, ReplenishPresenter>(),
    ReplenishView {

    /**
     * The holder creators take presenter methods as callbacks, so the presenter must exist when
     * onViewCreated first reads the adapter.
     */
    private val adapter by unsafeLazy {
        MultiHolderAdapter<BaseListItem, BaseViewHolder<BaseListItem>>().apply {
            // Card rows, the add-card row and the description row each register under their own
            // view type.
            registerViewHolderCreators(
                BankCardViewHolderCreator(presenter::onBankCardClick, presenter::onRemoveBankCardClick),
                AddBankCardViewHolderCreator(presenter::onAddBankCardClick),
                ReplenishDescriptionViewHolderCreator()
            )
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentReplenishBinding =
        FragmentReplenishBinding.inflate(layoutInflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered in onCreate, so a result sent while this fragment is not
        // started is delivered once it is started again.
        setFragmentResultListener(ADD_BANK_CARD_REQUEST_CODE) { _, _ -> presenter.onAddBankCardResult() }
        // Any closing of the web page, whatever the bundle holds, makes the presenter ask the gate
        // for the payment's result.
        setFragmentResultListener(REPLENISH_WEB_CONFIRMATION_REQUEST_CODE) { _, _ ->
            presenter.onReplenishWebConfirmationFinished()
        }
        // Only OK removes the card; any other result is ignored.
        setFragmentResultListener(REMOVE_BANK_CARD_REQUEST_CODE) { _, bundle ->
            if (bundle[MessageDialogFragment.MESSAGE_DIALOG_RESULT] == MessageDialogResult.OK) presenter.onRemoveBankCardDialogOk()
        }
        // Anything but OK cancels the waiting payment at the gate.
        setFragmentResultListener(REPLENISH_CONFIRMATION_REQUEST_CODE) { _, bundle ->
            if (bundle[MessageDialogFragment.MESSAGE_DIALOG_RESULT] == MessageDialogResult.OK) {
                presenter.onReplenishConfirmationDialogOk()
            } else {
                presenter.onReplenishConfirmationDialogCancel()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { mainActivityRouter.back() }
        binding.recyclerBankCards.adapter = adapter
        binding.editTextSum.addTextChangedListener(object : TextChangedListener() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Called on every keystroke. It accepts a comma or a dot as the decimal mark, and
                // empty or unparseable text counts as 0, which disables the button. Examples:
                // "12,5" gives 12.5, and "" gives 0.
                presenter.onSumChanged(s.toString().replace(',', '.').toFloatOrNull() ?: 0F)
            }
        })
        binding.buttonReplenish.setThrottleClickListener { presenter.onButtonReplenishClick() }
    }

    override fun renderAccount(account: Account) {
        // The main account shows a fixed label instead of its name.
        binding.layoutAccount.accountName.text = if (account.isMain) getString(R.string.s_main_account) else account.name
        // Sum to two places in the default locale, then the currency, e.g. "1250.00" followed by
        // the account's currency.
        binding.layoutAccount.accountSum.text = "${"%.2f".format(account.sum)} ${account.currency}"
    }

    override fun renderList(items: List<BaseListItem>) = adapter.submitList(items)

    override fun renderButtonReplenish(isEnabled: Boolean, isWebEnabled: Boolean) {
        binding.buttonReplenish.isEnabled = isEnabled
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showAddBankCard() =
        mainActivityRouter.showAddBankCard(ADD_BANK_CARD_REQUEST_CODE, BankCardOperationType.REPLENISH)

    override fun showRemoveBankCardDialog(cardName: String) =
        mainActivityRouter.showMessageDialog(
            REMOVE_BANK_CARD_REQUEST_CODE, getString(R.string.remove_bank_card), cardName,
            positiveButtonText = getString(R.string.remove), negativeButtonText = getString(R.string.s_cancel)
        )

    override fun showReplenishWebConfirmation(url: String) = mainActivityRouter.showReplenishWebConfirmation(url)

    /**
     * Opened with isClosable false; its answer comes back under
     * REPLENISH_CONFIRMATION_REQUEST_CODE to the listener in onCreate.
     */
    override fun showReplenishConfirmationDialog() =
        mainActivityRouter.showMessageDialog(
            REPLENISH_CONFIRMATION_REQUEST_CODE, getString(R.string.s_confirm_operation), getString(R.string.replenish_confirmation),
            positiveButtonText = getString(R.string.confirm), negativeButtonText = getString(R.string.s_cancel), isClosable = false
        )

    /**
     * Leaves the screen the same way as the toolbar's back button.
     */
    override fun close() = mainActivityRouter.back()

    /**
     * Each code pairs a screen or dialog opened here with its result listener in onCreate.
     */
    companion object {
        const val ADD_BANK_CARD_REQUEST_CODE = "ADD_BANK_CARD_REQUEST_CODE"
        const val REMOVE_BANK_CARD_REQUEST_CODE = "REMOVE_BANK_CARD_REQUEST_CODE"
        const val REPLENISH_CONFIRMATION_REQUEST_CODE = "REPLENISH_CONFIRMATION_REQUEST_CODE"
        /** The web confirmation page reports under this code when it closes. */
        const val REPLENISH_WEB_CONFIRMATION_REQUEST_CODE = "REPLENISH_WEB_CONFIRMATION_REQUEST_CODE"
    }
}
