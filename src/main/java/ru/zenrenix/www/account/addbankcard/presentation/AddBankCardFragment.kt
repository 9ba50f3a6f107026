/*
 * Lets the driver add a bank card at the pay gate for one operation type. AddBankCardPresenter
 * loads the agreement text when its view first attaches and keeps the add button disabled until
 * that text arrives. A click then asks the repository to create the card, and the confirmation
 * page it returns replaces this screen through the router. Errors from the create call reach the
 * driver as a toast, while errors from the agreement load only go to the log.
 */
package ru.zenrenix.www.account.addbankcard.presentation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.R
import ru.zenrenix.www.account.core.data.BankCardRepository
import ru.zenrenix.www.account.databinding.FragmentAddBankCardBinding
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.extensions.ioToMain
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.account.BankCardOperationType
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.utils.unsafeLazy

interface AddBankCardView : MvpView {

    /**
     * AddToEndSingle keeps only the last call in the view state, so a recreated view gets the
     * latest enabled state of the button.
     */
    @AddToEndSingle
    fun renderAgreement(isReceived: Boolean)

    /**
     * OneExecution commands run once and are not replayed, so navigation and toasts do not repeat
     * when the view is recreated.
     */
    @OneExecution
    fun showAgreement(agreementText: String)

    @OneExecution
    fun showWebConfirmation(url: String)

    @OneExecution
    fun showMessage(message: String)
}

/**
 * Adds a bank card at the pay gate for an operation type: after the agreement the gate gives the
 * page on which the card's holder confirms the card.
 */
class AddBankCardPresenter @Inject constructor(
    private val bankCardRepository: BankCardRepository,
    private val operationType: BankCardOperationType
) : MvpPresenter<AddBankCardView>() {

    private val disposables = CompositeDisposable()
    /**
     * Holds the text from getAgreementText; it stays empty while that call has not finished or
     * after it failed.
     */
    private var agreementText = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The button is disabled before the request, so no card can be created until the agreement
        // text has come; if the load fails, it stays disabled.
        viewState.renderAgreement(false)
        disposables.add(
            bankCardRepository.getAgreementText(operationType).ioToMain().subscribe({
                agreementText = it
                viewState.renderAgreement(true)
            }, { LogUtils.error(it) })
        )
    }

    fun onAgreementClick() = viewState.showAgreement(agreementText)

    fun onAddBankCardClick() {
        // A response without confirmationUrl leads to neither navigation nor a message.
        disposables.add(
            bankCardRepository.createBankCard(operationType).ioToMain().subscribe({ card ->
                card.confirmationUrl?.let { viewState.showWebConfirmation(it) }
            }, { error ->
                LogUtils.error(error)
                // A null message is passed as empty, and the fragment then shows its own pay gate
                // error text instead.
                viewState.showMessage(error.message.orEmpty())
            })
        )
    }

    override fun onDestroy() {
        // Disposing cancels the pending requests, so their results no longer reach the view state
        // after destruction.
        disposables.dispose()
        super.onDestroy()
    }
}

@AndroidEntryPoint(BaseFragment::class)
class AddBankCardFragment :
    Hilt_AddBankCardFragment<FragmentAddBankCardBinding, Unit, AddBankCardParcelableState, AddBankCardPresenter>(),
    AddBankCardView {

    /**
     * Read lazily, on the first confirmation, so a missing argument throws
     * IllegalArgumentException then and not when the screen opens.
     */
    private val argumentRequestCode by unsafeLazy {
        requireNotNull(arguments?.getString(ARGUMENT_REQUEST_CODE)) { "AddBankCardFragment: argument request code isn't specified" }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentAddBankCardBinding =
        FragmentAddBankCardBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { mainActivityRouter.back() }
        binding.textAgreement.setThrottleClickListener { presenter.onAgreementClick() }
        binding.buttonAddBankCard.setThrottleClickListener { presenter.onAddBankCardClick() }
    }

    override fun renderAgreement(isReceived: Boolean) {
        binding.buttonAddBankCard.isEnabled = isReceived
    }

    override fun showAgreement(agreementText: String) = mainActivityRouter.showAddBankCardAgreement(agreementText)

    /** The confirmation page takes this screen's place; it reports to the caller when it closes. */
    override fun showWebConfirmation(url: String) {
        // back() comes before showing the page, so this screen does not stay under the
        // confirmation page.
        mainActivityRouter.back()
        mainActivityRouter.showAddBankCardWebConfirmation(argumentRequestCode, url)
    }

    override fun showMessage(message: String) {
        // Falls back to R.string.pay_gate_error when the message is empty, so the toast is never
        // blank.
        Toast.makeText(requireContext(), message.ifEmpty { getString(R.string.pay_gate_error) }, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val ARGUMENT_REQUEST_CODE = "ARGUMENT_REQUEST_CODE"
        const val ARGUMENT_OPERATION_TYPE = "ARGUMENT_OPERATION_TYPE"
    }
}

/**
 * Writes nothing and restores an empty instance, so the screen carries no state of its own across
 * recreation.
 */
class AddBankCardParcelableState : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddBankCardParcelableState> {
        override fun createFromParcel(parcel: Parcel) = AddBankCardParcelableState()
        override fun newArray(size: Int) = arrayOfNulls<AddBankCardParcelableState>(size)
    }
}
