/*
 * Tests the balance screen and the LifePay replenishment screen. Each test opens the main screen
 * through AccountScreens, calls router.showAccountBalance() and polls the fragment's views for
 * texts. JUnit makes a new test instance per test, so each test gets its own AccountScreens and
 * servers, and tearDown closes them. The data loads asynchronously, so each first read of a screen
 * goes through waitFor.
 */
package ru.zenrenix.www.account

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.zenrenix.www.account.balance.presentation.BalanceFragment
import ru.zenrenix.www.account.lifepayreplenish.presentation.LifePayReplenishFragment

/**
 * P1 and P6: the balance screen lists the driver's accounts with their balances and the actions
 * the dispatch server and the pay gate allow; LifePay replenishment starts the LifePay
 * application with the sum entered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class BalanceTest {

    private val screens = AccountScreens()

    @After
    fun tearDown() = screens.close()

    @Test
    fun balanceShowsTheAccountsAndTheirActions() {
        screens.open().router.showAccountBalance()
        val balance = screens.currentFragment as BalanceFragment

        // Only the first balance is waited for. After it shows, the account names and the second
        // balance are read without waiting.
        assertTrue(screens.waitFor { screens.findText(balance.view, "1250.50 руб.") != null })
        assertNotNull(screens.findText(balance.view, "Основной счёт"))
        assertNotNull(screens.findText(balance.view, "Бонусный"))
        assertNotNull(screens.findText(balance.view, "300.00 руб."))
        listOf("Детализация", "Пополнить через LifePay", "Выплаты на банковскую карту").forEach {
            assertTrue(it, screens.waitFor { screens.findText(balance.view, it) != null })
        }
        // The card actions show once the pay gate's settings came.
        assertTrue(screens.waitFor { screens.findText(balance.view, "Пополнить баланс") != null })
        assertTrue(screens.waitFor { screens.findText(balance.view, "Вывести на карту") != null })
        // The pay gate records each request as a "METHOD path" string, so this proves the settings
        // were fetched.
        assertTrue(screens.payGate.requests.contains("GET /api/v2/settings"))
        assertNull(screens.findText(balance.view, "Счета для терминалов"))
    }

    @Test
    fun payGateRefusalShowsTheCardActionsAsFailed() {
        // The token is changed before open(), so the very first settings request already meets it.
        screens.payGate.data = screens.payGate.data.copy(token = "another")
        screens.open().router.showAccountBalance()
        val balance = screens.currentFragment as BalanceFragment

        assertTrue(screens.waitFor { screens.findText(balance.view, "Не удалось загрузить настройки") != null })
        // The label may still be on screen. The check passes when the label is missing, or when it
        // is present but has no click listener.
        assertNull(screens.findText(balance.view, "Вывести на карту")?.takeIf { it.hasOnClickListeners() })
    }

    @Test
    fun lifePayReplenishmentStartsTheLifePayApplication() {
        screens.open().router.showAccountBalance()
        screens.click("Пополнить через LifePay")
        val lifePay = screens.currentFragment as LifePayReplenishFragment
        // Waits until the screen has loaded the main account. Until a sum is typed, the replenish
        // button stays disabled.
        assertTrue(screens.waitFor { lifePay.binding.layoutAccount.accountSum.text.toString() == "1250.50 руб." })
        assertEquals("Основной счёт", lifePay.binding.layoutAccount.accountName.text.toString())
        assertTrue(!lifePay.binding.buttonReplenish.isEnabled)

        // The sum is typed with a comma as decimal separator. The link is expected to carry 150.5
        // with a dot, so the screen must convert the input.
        lifePay.binding.editTextSum.setText("150,5")
        assertTrue(lifePay.binding.buttonReplenish.isEnabled)
        lifePay.binding.buttonReplenish.performClick()

        // The result of the wait is not asserted. A missing start only shows up when the intent
        // and its data are read next.
        screens.waitFor { shadowOf(screens.application).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(screens.application).nextStartedActivity
        val link: Uri = intent.data!!
        assertEquals("lifepay", link.scheme)
        assertEquals("150.5", link.getQueryParameter("amount"))
        assertEquals("643", link.getQueryParameter("currency"))
        assertEquals("Экипаж 101, Водитель Иванов Иван", link.getQueryParameter("description"))
    }
}
