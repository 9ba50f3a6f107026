/*
 * Drives the replenishment screen from ReplenishInteractor's state. On first attach it starts the
 * account and terms streams, loads the pay gate limits and the cards, and redraws the list and
 * button on every state change. A payment goes from replenish to a confirmation, on the bank's
 * page or in a dialog, and then to its result. A card removal goes from the tap to a dialog to OK.
 * Errors are logged and shown as one pay gate message.
 */
package ru.zenrenix.www.account.replenish.presentation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.data.ReplenishAccountResponse
import ru.zenrenix.www.account.core.presentation.adapter.AddBankCardItem
import ru.zenrenix.www.account.core.presentation.adapter.BankCardItem
import ru.zenrenix.www.account.replenish.domain.ReplenishInteractor
import ru.zenrenix.www.account.replenish.presentation.adapter.ReplenishDescriptionItem
import ru.zenrenix.www.account.replenish.domain.ReplenishState
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * Replenishes the account from the chosen card with the sum entered; the payment is confirmed on
 * the bank's page when the pay gate gives one, else in a dialog, and its result is shown.
 */
class ReplenishPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val replenishInteractor: ReplenishInteractor
) : BasePresenter<ReplenishState, ReplenishView>(replenishInteractor) {

    /**
     * The last card asked about; set on the removal tap and read when the dialog's OK comes.
     */
    private var removingBankCardId: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Stream errors are only logged, so the screen keeps what it already shows.
        addDisposable(replenishInteractor.observeAccount().subscribe({ viewState.renderAccount(it) }, { LogUtils.error(it) }))
        // Subscribed so the model stores the terms in state for the description row.
        addDisposable(replenishInteractor.observeReplenishSettings().subscribe({}, { LogUtils.error(it) }))
        addDisposable(replenishInteractor.loadSettings().subscribe({}, { onError(it) }))
        loadBankCards(false)
        // Rows in order: the description first, then one row per card with the chosen one marked,
        // then the add-card row. Example: cards A and B with B chosen give [description, A, B
        // selected, add]. The currency is empty until the account arrives.
        addDisposable(
            replenishInteractor.observeState().subscribe { state ->
                viewState.renderList(
                    listOf(ReplenishDescriptionItem(
                        state.replenishSettings.sum,
                        state.account.map { it.currency }.orElse(""),
                        state.replenishSettings.comment
                    )) + state.bankCards.map { BankCardItem(it, it.id == state.selectedBankCardId) } + AddBankCardItem
                )
                viewState.renderButtonReplenish(
                    state.isReplenishEnabled,
                    state.settings.map { it.isWebConfirmation }.orElse(false)
                )
            }
        )
    }

    private fun loadBankCards(isAfterAdding: Boolean) {
        addDisposable(replenishInteractor.loadBankCards(isAfterAdding).subscribe({}, { onError(it) }))
    }

    fun onSumChanged(sum: Float) = replenishInteractor.setSum(sum)

    fun onBankCardClick(id: String) = replenishInteractor.selectBankCard(id)

    fun onRemoveBankCardClick(id: String) {
        removingBankCardId = id
        // No dialog opens if the card is not in the current list, though its id is still kept.
        replenishInteractor.state.bankCards.find { it.id == id }?.let { viewState.showRemoveBankCardDialog(it.name) }
    }

    fun onRemoveBankCardDialogOk() {
        // Nothing happens if no card was tapped for removal before.
        removingBankCardId?.let { id ->
            addDisposable(replenishInteractor.removeBankCard(id).subscribe({}, { onError(it) }))
        }
    }

    fun onAddBankCardClick() = viewState.showAddBankCard()

    /**
     * Reloads the cards with isAfterAdding set, whatever the add screen returned.
     */
    fun onAddBankCardResult() = loadBankCards(true)

    fun onButtonReplenishClick() {
        addDisposable(
            replenishInteractor.replenish().subscribe({ payment ->
                val url = payment.confirmationUrl
                // A null or empty confirmation URL means the payment is confirmed in the app's own
                // dialog. Otherwise the bank's page opens, and its closing later asks for the
                // result.
                if (url.isNullOrEmpty()) viewState.showReplenishConfirmationDialog() else viewState.showReplenishWebConfirmation(url)
            }, { onError(it) })
        )
    }

    fun onReplenishConfirmationDialogOk() {
        // Uses the payment id stored by replenish; the result decides whether the screen closes.
        addDisposable(replenishInteractor.confirmReplenish().subscribe({ showResult(it) }, { onError(it) }))
    }

    fun onReplenishConfirmationDialogCancel() {
        // The model clears the payment id after the cancel, and the screen stays open.
        addDisposable(replenishInteractor.cancelReplenish().subscribe({}, { onError(it) }))
    }

    fun onReplenishWebConfirmationFinished() {
        // The page's closing does not carry the outcome, so the gate is asked for it.
        addDisposable(replenishInteractor.getReplenishResult().subscribe({ showResult(it) }, { onError(it) }))
    }

    /** A paid replenishment closes the screen; any other status is told and the screen stays. */
    private fun showResult(payment: ReplenishAccountResponse) {
        // Only the exact status string PAID counts as paid.
        if (payment.status == PAYMENT_PAID) {
            viewState.showMessage(context.getString(R.string.replenish_paid))
            viewState.close()
        } else {
            viewState.showMessage(context.getString(R.string.replenish_not_paid))
        }
    }

    /**
     * The error is logged, and the user sees the same pay gate message for any failure.
     */
    private fun onError(error: Throwable) {
        LogUtils.error(error)
        viewState.showMessage(context.getString(R.string.pay_gate_error))
    }

    private companion object {
        const val PAYMENT_PAID = "PAID"
    }
}

/**
 * Writes and restores nothing; createFromParcel always gives an empty instance.
 */
class ReplenishParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplenishParcelableState> {
        override fun createFromParcel(parcel: Parcel) = ReplenishParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<ReplenishParcelableState>(size)
    }
}
