/*
 * Drives AuthLoginPresenter over a real AuthLoginModel whose repository and view are replaced by
 * recording classes, then asserts on what they recorded. Every Rx scheduler is the trampoline, so
 * each presenter call has finished and recorded its effects before the next line of a test runs.
 * The view keeps field errors and routes in call order, and the repository keeps a tag for each
 * save, connect or SMS start. A test can therefore compare whole ordered lists.
 */
package ru.zenrenix.www.authorization.authlogin

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.zenrenix.www.authorization.authlogin.data.AuthLoginRepository
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginModel
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState
import ru.zenrenix.www.authorization.authlogin.domain.FieldError
import ru.zenrenix.www.authorization.authlogin.domain.LoginData
import ru.zenrenix.www.authorization.authlogin.presentation.AuthLoginPresenter
import ru.zenrenix.www.authorization.authlogin.presentation.AuthLoginView
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings
import ru.zenrenix.www.core.domain.RxSchedulers

/**
 * A6: the login sheet's checks before anything is sent: an empty login, an empty password, an
 * empty car id when it is asked for, a phone too short for recovery. Each reaches the view as the
 * field error the model names, and nothing is saved or sent.
 */
@RunWith(RobolectricTestRunner::class)
class AuthLoginFieldCheckTest {

    /**
     * Trampoline runs queued work on the calling thread, which makes the presenter's chains
     * synchronous. With background schedulers, the assertions could run before any error or save
     * was recorded.
     */
    private object Immediate : RxSchedulers {
        override fun io(): Scheduler = Schedulers.trampoline()
        override fun computation(): Scheduler = Schedulers.trampoline()
        override fun main(): Scheduler = Schedulers.trampoline()
    }

    /** Records what the sheet would be told to show. */
    private class RecordingView : AuthLoginView {
        val fieldErrors = mutableListOf<FieldError>()
        /**
         * Each route is kept as its kind plus the phone, for example "recovery 79001234567", so
         * one string comparison checks both.
         */
        val routes = mutableListOf<String>()
        override fun renderLoginData(loginData: LoginData) {}
        override fun renderAuthServerSettings(authServerSettings: AuthServerSettings) {}
        override fun renderLoading(isLoading: Boolean) {}
        override fun renderFieldError(fieldError: FieldError) { fieldErrors += fieldError }
        override fun routeToAuthSms(phone: String) { routes += "sms $phone" }
        override fun routeToPasswordRecovery(phone: String) { routes += "recovery $phone" }
        override fun setState(state: AuthLoginState) {}
    }

    /** Keeps what the model saves and sends; the server is not reached in these checks. */
    private class RecordingRepository : AuthLoginRepository {
        /**
         * Holds tags in call order: "password", "login", "connect", or "sms <phone> <recovery
         * flag>". An empty list means nothing was saved or sent.
         */
        val sent = mutableListOf<String>()
        /**
         * never() emits nothing, so no auth result ever comes back and a test sees only what the
         * presenter does before a server would answer.
         */
        override val authResult: Observable<Int> = Observable.never()
        override val loginDataSingle: Single<LoginData> = Single.just(LoginData())
        override val applyDeepLinkObservable: Observable<Optional<Boolean>> = Observable.just(Optional.empty())
        override fun isUserChanged() = false
        override fun savePassword(password: String) { sent += "password" }
        override fun stopAuth() {}
        override fun observeAuthServerSettings(): Observable<AuthServerSettings> = Observable.never()
        override fun getAuthBeforeStart() = false
        override fun wasSuccessAuth() = false
        override fun connectWithAuth() { sent += "connect" }
        override fun getHashPassword(password: String) = password.hashCode()
        override fun saveLoginOrPhoneData(login: String, carId: String) { sent += "login" }
        override fun getLoginData() = LoginData()
        override fun startNetwork() {}
        override fun saveLoginAndCarId(login: String, carId: String) {}
        override fun savePasswordHash(candidatePasswordHash: String, candidateNewPasswordHash: String) {}
        /**
         * This returns true, yet the second test sends an empty car id with false as the last
         * argument of onEnterClick and expects no error. The tests therefore rely on that argument
         * to decide whether the car id is checked.
         */
        override fun useCarId() = true
        override fun setLoadingAuthSettingsMode(authMode: Boolean) {}
        override fun observeDuplicateDriver(): Observable<Boolean> = Observable.never()
        override fun startAuthWithSMS(phone: String, recovery: Boolean) { sent += "sms $phone $recovery" }
    }

    /**
     * JUnit builds a new instance for each test, so these recorders start empty in every test.
     */
    private val repository = RecordingRepository()
    private val view = RecordingView()
    /**
     * The view is attached at construction, so errors and routes reach RecordingView from the
     * first call.
     */
    private val presenter = AuthLoginPresenter(AuthLoginModel(Immediate, repository)).also { it.attachView(view) }

    @Test
    fun emptyFieldsShowTheirErrorsAndSendNothing() {
        // Each of these three calls leaves exactly one field empty with the car id asked for
        // (true), and they match the first three expected errors one by one: login, password, car
        // id.
        presenter.onEnterClick("", "secret", "12", true)
        presenter.onEnterClick("driver", "", "12", true)
        presenter.onEnterClick("driver", "secret", "", true)
        // An empty phone is expected to report FieldError.Login, and the five-digit "12345" to
        // report FieldError.Phone, giving the last two entries of the list.
        presenter.onPasswordRecoveryClick("")
        presenter.onPasswordRecoveryClick("12345")

        assertEquals(
            listOf(FieldError.Login, FieldError.Password, FieldError.CarId, FieldError.Login, FieldError.Phone),
            view.fieldErrors
        )
        // A failed check must leave both lists untouched: no tag from the repository and no route
        // from the view.
        assertTrue(repository.sent.isEmpty())
        assertTrue(view.routes.isEmpty())
    }

    @Test
    fun filledFieldsAreSavedAndSent() {
        // Expected order: the password is saved first, then the login and car id, then the
        // connection starts.
        presenter.onEnterClick("driver", "secret", "", false)
        assertEquals(listOf("password", "login", "connect"), repository.sent)
        assertTrue(view.fieldErrors.isEmpty())
    }

    @Test
    fun aPhoneLongEnoughStartsRecoveryBySms() {
        // An eleven-digit phone passes the check. The route records that phone, and the SMS start
        // has its recovery flag set to true.
        presenter.onPasswordRecoveryClick("79001234567")
        assertEquals(listOf("recovery 79001234567"), view.routes)
        assertEquals(listOf("sms 79001234567 true"), repository.sent)
    }
}
