package ru.zenrenix.www.account.paymentmethod.presentation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodInteractor
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodState
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter

/**
 * The wallet's block offers to connect it (by phone) or to remove it; with a wallet the payments
 * go to it or to the card, as the driver chooses.
 */
class PaymentMethodPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentMethodInteractor: PaymentMethodInteractor
) : BasePresenter<PaymentMethodState, PaymentMethodView>(paymentMethodInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(paymentMethodInteractor.observeState().subscribe { state ->
            val account = state.account.orElse(null)
            viewState.renderPaymentMethodAccount(account != null)
            viewState.renderPaymentMethodDescription(state.isLoaded && account == null)
            viewState.renderPaymentMethod(account != null, account)
        })
        run(paymentMethodInteractor.loadAccount().ignoreElement())
    }

    fun onAddRemoveAccountClick() {
        if (paymentMethodInteractor.state.account.isPresent) viewState.showRemoveAccountDialog()
        else viewState.showEditPhoneDialog()
    }

    fun onEditPhoneDialogResult(phone: String) = run(paymentMethodInteractor.addAccount(phone))

    fun onRemoveAccountDialogOkResult() = run(paymentMethodInteractor.removeAccount())

    fun onPaymentMethodChanged(isAccountPayment: Boolean) =
        run(paymentMethodInteractor.setPaymentEnabled(!isAccountPayment))

    /** Runs a call to the pay gate under the progress dialog; a failure is told. */
    private fun run(call: Completable) {
        viewState.showProgressDialog()
        addDisposable(call.doFinally { viewState.hideProgressDialog() }.subscribe({}, {
            LogUtils.error(it)
            viewState.showMessage(context.getString(R.string.pay_gate_error))
        }))
    }
}

/**
 * The screen keeps nothing across its recreation: the wallet comes again from the pay gate.
 */
class PaymentMethodParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentMethodParcelableState> {
        override fun createFromParcel(parcel: Parcel) = PaymentMethodParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<PaymentMethodParcelableState>(size)
    }
}
