/*
 * Tests three authorization pieces without a server, each built by hand. The first calls
 * SmsReceiver.onReceive directly with a retriever broadcast. The second wires AuthSmsPresenter to
 * a repository whose SMS code stream comes from an AuthSmsImpl, then pushes a code into it. The
 * third adds AuthResultFragment to a bare activity and reads its texts. Immediate schedulers keep
 * the Rx chains on the test thread.
 */
package ru.zenrenix.www.authorization

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.zenrenix.www.authorization.authresult.AuthResultFragment
import ru.zenrenix.www.authorization.authsms.data.AuthSmsRepository
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsModel
import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState
import ru.zenrenix.www.authorization.authsms.domain.FieldResult
import ru.zenrenix.www.authorization.authsms.presentation.AuthSmsPresenter
import ru.zenrenix.www.authorization.authsms.presentation.AuthSmsView
import ru.zenrenix.www.authorization.core.data.AuthSmsImpl
import ru.zenrenix.www.authorization.core.domain.AuthStatusData
import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse
import ru.zenrenix.www.authorization.core.domain.ResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.ResultStartAuthWithSMS
import ru.zenrenix.www.authorization.databinding.FragmentAuthResultBinding
import ru.zenrenix.www.core.domain.RxSchedulers

/**
 * A7, A8 without the server: the SMS retriever's broadcast reaches the SMS sheet's receiver with
 * the consent intent; a code handed to AuthSmsImpl (as the host screen does with the message the
 * driver allowed) is put into the code field; a recovery ends on the new credentials.
 */
@RunWith(RobolectricTestRunner::class)
class AuthSheetsTest {

    /**
     * Schedulers.trampoline() runs work on the calling thread, so every Rx emission reaches the
     * view before the call that caused it returns.
     */
    private object Immediate : RxSchedulers {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun main(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun theRetrieverBroadcastHandsOverTheConsentIntent() {
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        val received = mutableListOf<Intent>()
        val receiver = SmsReceiver().apply {
            setSmsBroadcastReceiverListener(object : SmsReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent) {
                    received += intent
                }

                override fun onFailure() {}
            })
        }

        // The receiver is called directly, with no registration. Its status extra is SUCCESS and
        // its consent extra is an intent.
        receiver.onReceive(
            RuntimeEnvironment.getApplication(),
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        )

        // The listener gets the whole broadcast intent, so the consent intent is read back from
        // its extra. The getParcelableExtra overload without a class is deprecated, hence the
        // suppression.
        @Suppress("DEPRECATION")
        assertEquals(consent.action, received.single().getParcelableExtra<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)!!.action)
    }

    @Test
    fun aCodeFromTheSmsIsPutIntoTheField() {
        val authSmsImpl = AuthSmsImpl()
        // Only getPhone and getSmsCodeObservable give values. The other streams never emit and the
        // commands do nothing, so only the phone and the code reach the view.
        val repository = object : AuthSmsRepository {
            override fun getPhone() = "79001234567"
            override fun getConnectStatus(): Observable<AuthStatusData> = Observable.never()
            override fun getSmsCodeObservable(): Observable<String> = authSmsImpl.observeAuthSmsCode()
            override fun startAuthWithSMS(phone: String, recovery: Boolean) {}
            override fun getResultStartAuthWithSMSObservable(): Observable<ResultStartAuthWithSMS> = Observable.never()
            override fun finishAuthWithSMS(phone: String, recovery: Boolean, code: String) {}
            override fun getResultFinishAuthWithSMSObservable(): Observable<ResultFinishAuthWithSMS> = Observable.never()
            override fun saveResultAuthData(phone: String, driverId: String, password: String) {}
            override fun isConnectionServer() = false
            override fun startNetwork(needAuth: Boolean) {}
        }
        val codes = mutableListOf<String>()
        val phones = mutableListOf<String>()
        val view = object : AuthSmsView {
            override fun renderPhone(phone: String) { phones += phone }
            override fun renderTime(sec: Int, timeStr: String) {}
            override fun renderFieldError(field: FieldResult) {}
            override fun renderEnterButton(enableEnterButton: Boolean) {}
            override fun renderResponseAuth(result: AuthWithSmsResponse) {}
            override fun renderSMSCode(smsCode: String) { codes += smsCode }
            override fun renderRequestSuccessStartAuth() {}
            override fun setState(state: AuthSmsState) {}
        }
        val presenter = AuthSmsPresenter(AuthSmsModel(Immediate, repository))
        // The presenter starts before the view attaches. The assertions still expect the phone to
        // be rendered exactly once.
        presenter.onFirstViewAttach(false)
        presenter.attachView(view)

        // The code goes into the same AuthSmsImpl whose observable the repository handed to the
        // model.
        authSmsImpl.receiveAuthSmsCode("4821")
        // Drains the main looper, so any step posted there has run before the assertions.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("79001234567"), phones)
        assertEquals(listOf("4821"), codes)
    }

    @Test
    fun aRecoveryShowsTheNewCredentials() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AuthResultFragment().apply {
            // The login is passed as an Int and is expected on screen as the digits 1024.
            arguments = bundleOf(AuthResultFragment.ARGUMENT_LOGIN to 1024, AuthResultFragment.ARGUMENT_PASSWORD to "s3cret")
        }
        // commitNow attaches the fragment synchronously, so requireView succeeds on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val sheet = FragmentAuthResultBinding.bind(fragment.requireView())
        assertEquals("Ваш логин: 1024", sheet.textLogin.text.toString())
        assertEquals("Ваш новый пароль: s3cret", sheet.textPassword.text.toString())
    }
}
