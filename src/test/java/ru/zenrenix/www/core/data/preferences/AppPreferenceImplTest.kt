/*
 * Runs AppPreferenceImpl on Robolectric's application context. It checks the values read before
 * any write, that writes are still there in a second instance built on the same context, how the
 * login and password emptiness checks combine, and which change streams emit. Robolectric gives
 * each test a fresh application, so every test starts from the same defaults.
 */
package ru.zenrenix.www.core.data.preferences

import android.app.Application
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferenceImplTest {

    private val preference = AppPreferenceImpl(RuntimeEnvironment.getApplication())

    @Test
    fun startFlagsComeFromResourcesAndStick() {
        // Nothing has been written yet, so these are the values AppPreferenceImpl returns by
        // default.
        assertFalse(preference.wasSuccessAuthorization())
        assertFalse(preference.isFirstRunEventSend)
        assertFalse(preference.useStartOnBoarding)
        assertTrue(preference.showDialogUpdateApplication)
        assertEquals("127.0.0.1", preference.serverAddress1)
        assertEquals("7000", preference.serverPort1)

        preference.setSuccessAuthorization(true)
        preference.setFirstRunEventSend()
        preference.resetShowDialogUpdateApplication()
        preference.serverPort1 = "7100"

        // A new instance on the same context must see the writes, so they cannot be held only in
        // the first instance.
        val reread = AppPreferenceImpl(RuntimeEnvironment.getApplication())
        assertTrue(reread.wasSuccessAuthorization())
        assertTrue(reread.isFirstRunEventSend)
        assertFalse(reread.showDialogUpdateApplication)
        assertEquals("7100", reread.serverPort1)
    }

    @Test
    fun emptyChecksFollowLoginAndBothPasswordHashes() {
        assertTrue(preference.isEmptyLoginAndPass)
        assertTrue(preference.isEmptyLoginOrPass)

        // With only a login set, the and-check turns false but the or-check stays true until a
        // password exists too.
        preference.login = "42"
        assertFalse(preference.isEmptyLoginAndPass)
        assertTrue(preference.isEmptyLoginOrPass)

        preference.setPassword("secret")
        // setPassword stores the String hashCode of its argument, not the text itself.
        assertEquals("secret".hashCode(), preference.password)
        // isEmptyNewPassword follows the separate hash set by setPasswordHash, so a password set
        // through setPassword leaves it empty.
        assertTrue(preference.isEmptyNewPassword)
        assertFalse(preference.isEmptyLoginOrPass)

        preference.setPasswordHash("a1b2")
        assertFalse(preference.isEmptyNewPassword)
        assertFalse(preference.isEmptyPassword)

        // For the empty string, setPassword stores a hash code of 0, and the check below reports
        // that as an empty password.
        preference.setPassword("")
        assertTrue(preference.isEmptyPassword)

        // The two-argument form sets password from its first argument read as a number, which is
        // 1234 here.
        preference.setPasswordHash("1234", "")
        assertEquals(1234, preference.password)

        // After clearDriverAuthData the and-check is back to the value it had at the start of the
        // test.
        preference.clearDriverAuthData()
        assertTrue(preference.isEmptyLoginAndPass)
    }

    @Test
    fun observablesFireOnChange() {
        // observeApplyDeepLink emits its current value on subscription, which is Optional.empty
        // while the flag has never been set, and then each new value.
        val deepLink = preference.observeApplyDeepLink().test()
        preference.setApplyDeepLink(true)
        deepLink.assertValues(Optional.empty(), Optional.of(true))

        val obd = preference.observeUseOBDChanged().test()
        val theme = preference.observeThemeChanged().test()
        preference.setUseOBD(true)
        obd.assertValueCount(1)
        // Changing OBD must leave the theme stream silent; unlike the deep-link stream, that
        // stream emits nothing on subscription.
        theme.assertNoValues()
        assertTrue(preference.useOBD())

        val connect = preference.observeIsConnectionSettingsChanged().test()
        // connect() on its own is enough to signal a connection-settings change, with the value
        // true.
        preference.connect()
        connect.assertValue(true)
    }
}
