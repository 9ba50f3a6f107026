/*
 * Runs the SMS login and recovery flow. It asks the repository to send a code, checks the code the
 * user enters, turns the numeric error codes from the repository's result streams into FieldResult
 * values in state, and runs the resend countdowns. All state changes go through state.copy and
 * updateState. The flow starts with setRecoveryMode, which fills smsData and then calls
 * getSMSData. If the server is not connected yet, getConnectStatus sends the first SMS once a
 * connection is reported. Most results are set and then reset to None right away, so observers see
 * each one as a single event.
 */
package ru.zenrenix.www.authorization.authsms.domain

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.authorization.authsms.data.AuthSmsRepository
import ru.zenrenix.www.authorization.core.domain.AuthStatusData
import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse
import ru.zenrenix.www.authorization.core.domain.ResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.ResultStartAuthWithSMS
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

class AuthSmsModel @Inject constructor(
    schedulers: RxSchedulers,
    private val authSmsRepository: AuthSmsRepository
) :
    AuthSmsInteractor, BaseModel<AuthSmsState>(AuthSmsState(), schedulers) {

    /**
     * Only resends after a first send has already happened; before that, firstSendSms is false and
     * nothing is sent.
     */
    override fun startAuth() {
        if (state.firstSendSms)
            authSmsRepository.startAuthWithSMS(state.smsData.phone,state.smsData.recovery)

    }

    override fun getSMSData() {
        // When there is no server connection, nothing is sent here, and getConnectStatus sends the
        // SMS later once the connection arrives.
        if (authSmsRepository.isConnectionServer()) {
            // The flag is set before the request so that getConnectStatus does not send a second
            // SMS.
            updateState(state.copy(firstSendSms = true))
            authSmsRepository.startAuthWithSMS(state.smsData.phone,state.smsData.recovery)
        }
    }

    override fun getResultStartAuthSubject(): Observable<ResultStartAuthWithSMS> {
        return authSmsRepository.getResultStartAuthWithSMSObservable()
            .ioToMain(schedulers)
            .doOnNext { sms: ResultStartAuthWithSMS ->
                LogUtils.debug("getResultStartAuthWithSMSObservable $sms")
                // onEditText reads lastSuccessCodeReceived, so the code button can only turn on
                // after a successful start response.
                updateState(state.copy(lastSuccessCodeReceived = sms.success))
                handleErrorStartAuth(sms.errorCode, sms.canSendSmsAgainAfterMin)
            }
    }

    override fun getResultFinishAuthSubject(): Observable<ResultFinishAuthWithSMS> {
        return authSmsRepository.getResultFinishAuthWithSMSObservable()
            .ioToMain(schedulers)
            .doOnNext { sms: ResultFinishAuthWithSMS ->
                when {
                    // On success, saves the phone, the driverId as a string and the password, and
                    // records the response with the current recovery flag. Only then does it call
                    // connect.
                    sms.success -> {
                        authSmsRepository.saveResultAuthData(
                            state.smsData.phone,
                            sms.driverId.toString(), sms.password)
                        updateState(
                            state.copy(
                                authResponse = AuthWithSmsResponse(
                                    success = true,
                                    driverId = sms.driverId,
                                    password = sms.password,
                                    isRecovery = state.smsData.recovery
                                )
                            )
                        )
                        connect()
                    }
                    else -> handleErrorFinishAuth(sms.errorCode)
                }
            }
    }

    override fun checkCode(code: String) {
        val result = when {
            // Rejects any code shorter than 4 characters, such as "123", and also whitespace-only
            // input of any length.
            code.isBlank() || code.length < 4 -> FieldResult.IncorrectCode
            else -> FieldResult.None
        }

        when {
            result.isError() -> {
                // Setting the error and then resetting it to None makes it a one-shot event for
                // observers.
                updateState(state.copy(result = result))
                updateState(state.copy(result = FieldResult.None))
            }
            else -> {
                // Clearing lastSuccessCodeReceived keeps onEditText from turning the button back
                // on until a new successful start result arrives.
                updateState(state.copy(isCodeButtonEnabled = false, lastSuccessCodeReceived = false))
                authSmsRepository.finishAuthWithSMS(state.smsData.phone,
                    state.smsData.recovery, code)
            }
        }
    }

    private fun handleErrorStartAuth(result: Int, min: Int) {
        // An error code outside 0..7 leaves result unchanged before the reset below.
        when (result) {
            0 -> updateState(state.copy(result = FieldResult.Success))
            1 -> updateState(state.copy(result = FieldResult.IncorrectPhone))
            2 -> updateState(state.copy(result = FieldResult.CantAuthOrRecoveryBySMS))
            3 -> updateState(state.copy(result = FieldResult.PhoneNotFound))
            4 -> updateState(state.copy(result = FieldResult.WaitCode))
            5 -> updateState(state.copy(result = FieldResult.CrewNotFound))
            6 -> updateState(state.copy(result = FieldResult.DriverFired))
            7 -> updateState(state.copy(result = FieldResult.DriverBlock))
        }
        updateState(state.copy(result = FieldResult.None))

        // min is in minutes, so a value of 2 stores 120 seconds and disables the code button.
        if (min > 0) updateState(state.copy(isCodeButtonEnabled = false, sendSmsAgainAfterSeconds = min * 60))
    }

    /**
     * Emits one tick per second, sec ticks in total. left counts from 0 up to sec - 1.
     */
    override fun startTimerObservable(sec: Int): Observable<Long> {
        return Observable.interval(1, TimeUnit.SECONDS)
            .take(sec.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { left: Long ->

                if (sec < 0) {
                    updateState(state.copy(isCodeButtonEnabled = true))
                    updateState(state.copy(result = FieldResult.ClearError))
                    updateState(state.copy(result = FieldResult.None))
                }
                // For example, with sec = 125 the first tick gives 125, which is 2 minutes and 5
                // seconds. The minutes get a literal "0" prefix and the seconds go through
                // withZeroPrefix. The last tick shows 1 second, and doOnComplete then sets the
                // timer to 0.
                val leftWithSec: Int = sec - left.toInt()
                val leftWithSecWithMin = leftWithSec / 60
                val leftWithSecToMin = leftWithSec % 60

                updateState(
                    state.copy(
                        timerSeconds = leftWithSec,
                        timerText = "0$leftWithSecWithMin:${leftWithSecToMin.toString()
                            .withZeroPrefix()}"
                    )
                )
            }.doOnComplete {
                // When the countdown ends, it zeroes the timer and the pending resend delay, turns
                // the code button back on, and then sends ClearError followed by None.
                updateState(
                    state.copy(
                        timerSeconds = 0,
                        isCodeButtonEnabled = true,
                        sendSmsAgainAfterSeconds = 0
                    )
                )
                updateState(state.copy(result = FieldResult.ClearError))
                updateState(state.copy(result = FieldResult.None))
            }
    }

    /**
     * Counts minutes * 60 ticks, one per second. For minutes = 1, timerSeconds goes from 60 down
     * to 1.
     */
    override fun getSmsTimer(minutes: Int): Observable<Long> {
        return Observable.interval(1, TimeUnit.SECONDS)
            .take((minutes * 60).toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sec: Long ->
                if (sec <= 0) {
                    updateState(state.copy(result = FieldResult.ClearError))
                    updateState(state.copy(result = FieldResult.None))
                }
                updateState(state.copy(timerSeconds = minutes * 60 - sec.toInt()))
            }
    }

    private fun handleErrorFinishAuth(result: Int) {
        // Code 0 is not handled here because success is dealt with by the caller. Code 4 means
        // OutOfTime here, while in the start response it means WaitCode.
        when (result) {
            1 -> updateState(state.copy(result = FieldResult.IncorrectPhone))
            2 -> updateState(state.copy(result = FieldResult.CantAuthOrRecoveryBySMS))
            3 -> updateState(state.copy(result = FieldResult.PhoneNotFound))
            4 -> updateState(state.copy(result = FieldResult.OutOfTime))
            5 -> updateState(state.copy(result = FieldResult.IncorrectCode))
        }

        updateState(state.copy(result = FieldResult.None))
    }

    /**
     * Called only after the SMS login has succeeded and the credentials have been saved.
     */
    fun connect() {
        authSmsRepository.startNetwork(true)
    }

    override fun getConnectStatus(): Observable<AuthStatusData> {
        return authSmsRepository.getConnectStatus()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Sends at most once: only when the connection is reported and no SMS has gone out
                // yet.
                if (it.isConnectServer && !state.firstSendSms) {
                    updateState(state.copy(firstSendSms = true))
                    authSmsRepository.startAuthWithSMS(
                        state.smsData.phone,
                        state.smsData.recovery
                    )
                }
            }
    }

    override fun getCode(): Observable<String> {
        return authSmsRepository.getSmsCodeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Keeps the code from the repository's SMS code stream in state.
                updateState(state.copy(smsCode = it))
            }
    }

    override fun setRecoveryMode(isRecovery: Boolean) {
        // Passes the repository's phone and the recovery flag to smsData.copy by position, then
        // starts sending.
        updateState(state.copy(smsData = state.smsData.copy(authSmsRepository.getPhone(), isRecovery)))
        getSMSData()
    }

    /**
     * Uses the same 4-character minimum as checkCode. The button also needs a successful start
     * response first.
     */
    override fun onEditText(text: String) {
        updateState(
            state.copy(
                isCodeButtonEnabled = text.length >= 4 && state.lastSuccessCodeReceived
            )
        )
    }


}
