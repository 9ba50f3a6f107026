/*
 * Tests the card flows that start from the balance screen: a replenishment confirmed on a web
 * page, one confirmed in a dialog, adding a card, and a withdrawal. Each test changes the pay
 * gate's data before open() when it needs different settings. It then asserts on the fragment
 * shown, on the requests and payments the pay gate recorded, and on the server state. The web page
 * is never rendered: tests read the URL the WebView was asked to load.
 */
package ru.zenrenix.www.account

import android.view.View
import android.webkit.WebView
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.zenrenix.www.account.addbankcard.presentation.AddBankCardFragment
import ru.zenrenix.www.account.addbankcard.presentation.AddBankCardWebConfirmationFragment
import ru.zenrenix.www.account.balance.presentation.BalanceFragment
import ru.zenrenix.www.account.replenish.presentation.ReplenishFragment
import ru.zenrenix.www.account.withdrawal.presentation.WithdrawalFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogFragment
import ru.zenrenix.www.stubs.PayGateSettingsData

/**
 * P3, P4 and P5 from the balance screen against the pay gate stand-in: a replenishment from a
 * card confirmed on the bank's page or in a dialog (the stand-in leaves it unpaid), a card added
 * through its confirmation page, and a withdrawal to a card done by the dispatch server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CardPaymentsTest {

    private val screens = AccountScreens()

    @After
    fun tearDown() = screens.close()

    private fun openFromBalance(action: String) {
        screens.open().router.showAccountBalance()
        // The action acts once the screen has its account: it is clicked until the screen changes.
        assertTrue(screens.waitFor {
            // Returns true once the balance fragment has been replaced. Until then it clicks the
            // action if it is shown and returns false through also, so every poll tries the click
            // again.
            screens.currentFragment !is BalanceFragment || false.also { screens.findText(screens.currentFragment?.view, action)?.performClick() }
        })
    }

    private fun webPage(): WebView {
        assertTrue(screens.waitFor { screens.currentFragment is AddBankCardWebConfirmationFragment })
        // The app's R is named in full because this file does not import it.
        return screens.currentFragment!!.requireView().findViewById(ru.zenrenix.www.R.id.web_view)
    }

    @Test
    fun replenishmentIsConfirmedOnTheBanksPageAndStaysUnpaid() {
        openFromBalance("Пополнить баланс")
        val replenish = screens.currentFragment as ReplenishFragment
        assertTrue(screens.waitFor { screens.findText(replenish.view, "VISA •••• 1111") != null })
        assertTrue(screens.waitFor { screens.findText(replenish.view, "Минимальная сумма пополнения: 100.00\u00A0руб.") != null })
        assertNotNull(screens.findText(replenish.view, "Комиссия банка 0%"))

        // 50 is below the 100.00 minimum shown above, so the button stays off at once. 500 enables
        // it only once validation runs, hence the wait.
        replenish.binding.editTextSum.setText("50")
        assertFalse(replenish.binding.buttonReplenish.isEnabled)
        replenish.binding.editTextSum.setText("500")
        assertTrue(screens.waitFor { replenish.binding.buttonReplenish.isEnabled })
        replenish.binding.buttonReplenish.performClick()

        val page = webPage()
        // The page URL is the pay gate's base URL followed by confirm/payment/ and the id of the
        // payment just created.
        assertEquals("${screens.payGate.url}confirm/payment/payment-1", shadowOf(page).lastLoadedUrl)
        // single() also checks that exactly one payment was created.
        val payment = screens.payGate.payments.single()
        assertEquals(500f, payment.sum)
        assertEquals("card-visa", payment.cardId)

        // Going back from the page makes the app ask the pay gate for the payment's status, as the
        // last assertion checks. The payment was never confirmed, so the toast tells it was not
        // carried out.
        screens.router.back()
        assertTrue(screens.waitFor { ShadowToast.getTextOfLatestToast() == "Платёж не проведён" })
        assertTrue(screens.currentFragment is ReplenishFragment)
        assertTrue("GET /api/v2/payments/balance/payment-1" in screens.payGate.requests)
    }

    @Test
    fun replenishmentIsConfirmedInADialog() {
        // Adds a REPLENISH entry with 100 and 15000 and a false flag to the pay gate's settings.
        // Under these settings the test expects a dialog tagged
        // REPLENISH_CONFIRMATION_REQUEST_CODE instead of the web page.
        screens.payGate.data = screens.payGate.data.copy(
            settings = screens.payGate.data.settings + ("REPLENISH" to PayGateSettingsData(100f, 15000f, false))
        )
        openFromBalance("Пополнить баланс")
        val replenish = screens.currentFragment as ReplenishFragment
        replenish.binding.editTextSum.setText("300")
        assertTrue(screens.waitFor { replenish.binding.buttonReplenish.isEnabled })
        replenish.binding.buttonReplenish.performClick()

        assertTrue(screens.waitFor {
            screens.activity.supportFragmentManager.findFragmentByTag("REPLENISH_CONFIRMATION_REQUEST_CODE") != null
        })
        val dialog = screens.activity.supportFragmentManager
            .findFragmentByTag("REPLENISH_CONFIRMATION_REQUEST_CODE") as MessageDialogFragment
        // android.R.id.button1 is the positive button of a platform alert dialog.
        dialog.dialog!!.findViewById<View>(android.R.id.button1).performClick()

        assertTrue(screens.waitFor { ShadowToast.getTextOfLatestToast() == "Платёж не проведён" })
        assertTrue("POST /api/v2/payments/balance/payment-1/confirm" in screens.payGate.requests)
    }

    @Test
    fun cardAddedThroughItsConfirmationPageJoinsTheCards() {
        openFromBalance("Пополнить баланс")
        screens.click("Добавить карту")
        val addCard = screens.currentFragment as AddBankCardFragment
        assertTrue(screens.waitFor { addCard.binding.buttonAddBankCard.isEnabled })
        addCard.binding.buttonAddBankCard.performClick()

        // The holder opens the bank's page (the WebView of these tests loads nothing itself).
        val url = shadowOf(webPage()).lastLoadedUrl
        assertTrue(url.startsWith("${screens.payGate.url}confirm/card/"))
        // Fetching the confirmation URL over HTTP plays the holder's visit, since the WebView
        // loads nothing. After it, the card МИР •••• 4321 is expected in the list.
        URL(url).readText()

        screens.router.back()
        assertTrue(screens.waitFor { screens.currentFragment is ReplenishFragment })
        assertTrue(screens.waitFor { screens.findText(screens.currentFragment?.view, "МИР •••• 4321") != null })
        assertTrue("GET /api/v2/cards" in screens.payGate.requests)
    }

    @Test
    fun withdrawalToACardTakesTheSumWithTheFee() {
        openFromBalance("Вывести на карту")
        val withdrawal = screens.currentFragment as WithdrawalFragment
        assertTrue(screens.waitFor { screens.findText(withdrawal.view, "VISA •••• 1111") != null })

        // 1240 is refused: the top message shows and the button stays off. The balance is 1250.50.
        withdrawal.binding.editTextSum.setText("1240")
        assertTrue(screens.waitFor { withdrawal.binding.textTopMessage.isShown })
        assertFalse(withdrawal.binding.buttonWithdrawal.isEnabled)

        withdrawal.binding.editTextSum.setText("600")
        assertTrue(screens.waitFor { withdrawal.binding.buttonWithdrawal.isEnabled })
        assertFalse(withdrawal.binding.textTopMessage.isShown)
        withdrawal.binding.buttonWithdrawal.performClick()

        assertTrue(screens.waitFor { screens.currentFragment is BalanceFragment })
        // The main account's sum on the server went from 1250.50 to 625.50. That is 625.00 taken
        // for 600 withdrawn, so a fee of 25 was added.
        assertEquals(625.5f, screens.server.state.accounts.first { it.isMain }.sum)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
