/*
 * Declares the SMS sign-in operations on AuthSmsState. Actions such as startAuth, checkCode,
 * onEditText and setRecoveryMode take input and return nothing. Codes, connection status, start
 * and finish results, and timers come back as Observables.
 */
package ru.zenrenix.www.authorization.authsms.domain

import io.reactivex.Observable
import ru.zenrenix.www.authorization.core.domain.AuthStatusData
import ru.zenrenix.www.authorization.core.domain.ResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.ResultStartAuthWithSMS
import ru.zenrenix.www.core.domain.Interactor

interface AuthSmsInteractor : Interactor<AuthSmsState> {

    fun checkCode(code: String)

    fun getCode(): Observable<String>

    fun getConnectStatus(): Observable<AuthStatusData>

    fun getResultFinishAuthSubject(): Observable<ResultFinishAuthWithSMS>

    fun getResultStartAuthSubject(): Observable<ResultStartAuthWithSMS>

    fun getSMSData()

    /**
     * Takes minutes, while startTimerObservable takes seconds. Both return Long emissions.
     */
    fun getSmsTimer(minutes: Int): Observable<Long>

    fun onEditText(text: String)

    fun setRecoveryMode(isRecovery: Boolean)

    fun startAuth()

    fun startTimerObservable(sec: Int): Observable<Long>
}
