/*
 * Tests the screen for payments to a card, opened from the balance screen. The tests connect a
 * wallet by phone, switch where payments go, remove the wallet, start with a wallet already
 * connected, and meet a refused token. Dialogs are reached as DialogFragments in the fragment's
 * parent manager. Their AlertDialog buttons and EditText are driven directly. Every result is
 * checked both on screen and in the pay gate's paymentAccounts.
 */
package ru.zenrenix.www.account

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.util.concurrent.TimeUnit
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.account.paymentmethod.presentation.PaymentMethodFragment
import ru.zenrenix.www.core.presentation.dialog.EditTextDialogFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.core.presentation.dialog.ProgressDialogFragment
import ru.zenrenix.www.stubs.PayGatePaymentAccount
import ru.zenrenix.www.waitFor

/**
 * P7: from the balance's payments to a card, the driver connects the wallet by phone at the pay
 * gate, sends the payments to the card or to the wallet, and removes the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class PaymentMethodTest {

    private val screens = AccountScreens()

    @After
    fun tearDown() = screens.close()

    private fun openPaymentMethod(): PaymentMethodFragment {
        screens.open().router.showAccountBalance()
        screens.click("Выплаты на банковскую карту")
        return screens.currentFragment as PaymentMethodFragment
    }

    /**
     * Waits for a DialogFragment of type T and returns its AlertDialog. single() fails if more
     * than one such fragment is present.
     */
    private inline fun <reified T : DialogFragment> dialog(fragment: PaymentMethodFragment): AlertDialog {
        assertTrue(waitFor { fragment.parentFragmentManager.fragments.any { it is T } })
        return fragment.parentFragmentManager.fragments.filterIsInstance<T>().single().dialog as AlertDialog
    }

    /**
     * Returns the first EditText, searching depth-first in child order.
     */
    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun walletIsConnectedChosenForPaymentsAndRemoved() {
        val paymentMethod = openPaymentMethod()
        val account = paymentMethod.binding.layoutPaymentMethodAccount
        // With no wallet, the description layout shows and the method layout stays hidden.
        assertTrue(waitFor { paymentMethod.binding.layoutPaymentMethodDescription.root.isShown })
        assertEquals("Подключить кошелёк CKassa", account.textAccount.text.toString())
        assertFalse(paymentMethod.binding.layoutPaymentMethod.root.isShown)

        account.imageAddRemoveAccount.performClick()
        val phoneDialog = dialog<EditTextDialogFragment>(paymentMethod)
        editText(phoneDialog.window!!.decorView)!!.setText("+79991234567")
        // The positive button sends the phone number. The pay gate then holds one payment account
        // with it.
        phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitFor { account.textAccount.text.toString() == "Кошелёк CKassa" })
        assertEquals(listOf("+79991234567"), screens.payGate.data.paymentAccounts.map { it.phone })
        val method = paymentMethod.binding.layoutPaymentMethod
        assertTrue(method.root.isShown)
        assertFalse(paymentMethod.binding.layoutPaymentMethodDescription.root.isShown)
        assertEquals("Выплаты на карту", method.radioButtonPaymentToCard.text.toString())
        // Once the wallet is connected, payments to the wallet are selected at first.
        assertTrue(method.radioButtonPaymentToAccount.isChecked)

        method.radioButtonPaymentToCard.performClick()
        // Choosing card payments sets isPaymentEnabled on the pay gate's single account, and the
        // screen then shows the radio button checked.
        assertTrue(waitFor { screens.payGate.data.paymentAccounts.single().isPaymentEnabled })
        assertTrue(waitFor { method.radioButtonPaymentToCard.isChecked })

        // Moves the main looper's clock two seconds ahead and runs what was posted for that time,
        // before the removal click.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        account.imageAddRemoveAccount.performClick()
        val removeDialog = dialog<MessageDialogFragment>(paymentMethod)
        removeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(waitFor { account.textAccount.text.toString() == "Подключить кошелёк CKassa" })
        assertTrue(screens.payGate.data.paymentAccounts.isEmpty())
    }

    @Test
    fun cardPaymentsTurnedOffAtTheWalletLeaveOnlyTheWallet() {
        // The wallet is in the pay gate's data before the screen opens, so the method layout shows
        // from the first load.
        screens.payGate.data = screens.payGate.data.copy(
            paymentAccounts = listOf(PayGatePaymentAccount("account-1", "+79990000000", "ACCOUNT", true))
        )
        val paymentMethod = openPaymentMethod()
        val method = paymentMethod.binding.layoutPaymentMethod
        assertTrue(waitFor { method.root.isShown })
        assertEquals("Выплаты на карту отключены, проверьте настройки CKassa", method.radioButtonPaymentToCard.text.toString())
        assertFalse(method.radioButtonPaymentToCard.isEnabled)
        assertTrue(method.radioButtonPaymentToAccount.isChecked)
    }

    @Test
    fun payGateRefusalIsTold() {
        val paymentMethod = openPaymentMethod()
        assertTrue(waitFor { paymentMethod.binding.layoutPaymentMethodDescription.root.isShown })
        // The token is changed only after the screen has loaded, so only the connect request meets
        // the refusal.
        screens.payGate.data = screens.payGate.data.copy(token = "another")

        paymentMethod.binding.layoutPaymentMethodAccount.imageAddRemoveAccount.performClick()
        val phoneDialog = dialog<EditTextDialogFragment>(paymentMethod)
        editText(phoneDialog.window!!.decorView)!!.setText("+79991234567")
        phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Платёжный шлюз не ответил" })
        // On the refusal the progress dialog is also dismissed, and the account row keeps its
        // connect label.
        assertTrue(waitFor { paymentMethod.parentFragmentManager.fragments.none { it is ProgressDialogFragment } })
        assertEquals("Подключить кошелёк CKassa", paymentMethod.binding.layoutPaymentMethodAccount.textAccount.text.toString())
    }
}
