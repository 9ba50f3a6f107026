/*
 * Commands the payment-method presenter sends to its screen. Moxy keeps the three render calls and
 * replays them to a recreated view. The dialogs, the progress dialog's show and hide, and messages
 * run once.
 */
package ru.zenrenix.www.account.paymentmethod.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodAccount
import ru.zenrenix.www.account.paymentmethod.domain.PaymentMethodState
import ru.zenrenix.www.core.presentation.BaseView

interface PaymentMethodView : BaseView<PaymentMethodState> {

    @AddToEndSingle
    fun renderPaymentMethodAccount(isAccountPresent: Boolean)

    @AddToEndSingle
    fun renderPaymentMethodDescription(isVisible: Boolean)

    @AddToEndSingle
    fun renderPaymentMethod(isVisible: Boolean, account: PaymentMethodAccount?)

    @OneExecution
    fun showEditPhoneDialog()

    @OneExecution
    fun showRemoveAccountDialog()

    @OneExecution
    fun showProgressDialog()

    @OneExecution
    fun hideProgressDialog()

    @OneExecution
    fun showMessage(message: String)
}
