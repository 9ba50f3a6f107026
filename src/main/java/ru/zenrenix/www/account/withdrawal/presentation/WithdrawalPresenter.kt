/*
 * Drives the withdrawal screen from WithdrawalInteractor. On first attach it subscribes to the
 * account, settings, withdrawal result and state streams, starts loading the pay gate settings and
 * cards, and turns each emission into WithdrawalView calls. User actions arrive as on... methods
 * and go to the interactor, which feeds the changes back through observeState. Card removal spans
 * two calls: the id is stored on the remove click and used when the dialog's OK comes back.
 * WithdrawalParcelableState writes and restores no data.
 */
package ru.zenrenix.www.account.withdrawal.presentation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.presentation.adapter.AddBankCardItem
import ru.zenrenix.www.account.core.presentation.adapter.BankCardItem
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalInteractor
import ru.zenrenix.www.account.withdrawal.domain.WithdrawalState
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * Withdraws the sum entered to the chosen card; a sum that with the fee is more than the account
 * holds is told at the top and cannot be withdrawn.
 */
class WithdrawalPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val withdrawalInteractor: WithdrawalInteractor
) : BasePresenter<WithdrawalState, WithdrawalView>(withdrawalInteractor) {

    /**
     * Set on each remove click and not cleared afterwards. It is null only until the first such
     * click, and while it is null the dialog OK does nothing.
     */
    private var removingBankCardId: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(withdrawalInteractor.observeAccount().subscribe({ viewState.renderAccount(it) }, { LogUtils.error(it) }))
        // The values from this stream are not used here; only its errors are handled, by logging
        // them.
        addDisposable(withdrawalInteractor.observeSettings().subscribe({}, { LogUtils.error(it) }))
        // A positive sum means the withdrawal is done: the toast shows the sum and the screen
        // closes. Zero or a negative sum keeps the screen open and reports a refusal.
        addDisposable(withdrawalInteractor.observeWithdrawalResult().subscribe({ sum ->
            if (sum > 0) {
                viewState.showMessage(context.getString(R.string.withdrawal_done, sum))
                viewState.close()
            } else {
                viewState.showMessage(context.getString(R.string.withdrawal_refused))
            }
        }, { LogUtils.error(it) }))
        addDisposable(withdrawalInteractor.loadPayGateSettings().subscribe({}, { onError(it) }))
        loadBankCards(false)
        addDisposable(
            withdrawalInteractor.observeState().subscribe { state ->
                viewState.renderList(state.bankCards.map { BankCardItem(it, it.id == state.selectedBankCardId) } + AddBankCardItem)
                viewState.renderTopMessageReachedLimitSum(state.isLimitSumReached)
                viewState.renderButtonWithdrawal(state.isWithdrawalEnabled)
            }
        )
    }

    private fun loadBankCards(isAfterAdding: Boolean) {
        addDisposable(withdrawalInteractor.loadBankCards(isAfterAdding).subscribe({}, { onError(it) }))
    }

    fun onSumChanged(sum: Float) = withdrawalInteractor.setSum(sum)

    fun onBankCardClick(id: String) = withdrawalInteractor.selectBankCard(id)

    fun onRemoveBankCardClick(id: String) {
        removingBankCardId = id
        // The dialog is shown only when the id is in the current state. An unknown id is still
        // stored.
        withdrawalInteractor.state.bankCards.find { it.id == id }?.let { viewState.showRemoveBankCardDialog(it.name) }
    }

    fun onRemoveBankCardDialogOk() {
        removingBankCardId?.let { id ->
            addDisposable(withdrawalInteractor.removeBankCard(id).subscribe({}, { onError(it) }))
        }
    }

    fun onAddBankCardClick() = viewState.showAddBankCard()

    fun onAddBankCardResult() = loadBankCards(true)

    fun onButtonWithdrawalClick() {
        // Checked against the interactor's current state rather than the button, so a click that
        // lands after the state has changed does not start a withdrawal.
        if (withdrawalInteractor.state.isWithdrawalEnabled) withdrawalInteractor.withdraw()
    }

    private fun onError(error: Throwable) {
        LogUtils.error(error)
        viewState.showMessage(context.getString(R.string.pay_gate_error))
    }
}

class WithdrawalParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WithdrawalParcelableState> {
        override fun createFromParcel(parcel: Parcel) = WithdrawalParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<WithdrawalParcelableState>(size)
    }
}
