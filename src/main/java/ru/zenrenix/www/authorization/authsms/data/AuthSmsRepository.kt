/*
 * Declares the data-side contract for SMS sign-in. The request methods return nothing, so the
 * result of a start or finish request, an incoming code or the link status reaches the caller only
 * through the matching Observable.
 */
package ru.zenrenix.www.authorization.authsms.data

import io.reactivex.Observable
import ru.zenrenix.www.authorization.core.domain.AuthStatusData
import ru.zenrenix.www.authorization.core.domain.ResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.ResultStartAuthWithSMS

interface AuthSmsRepository {

    fun getPhone(): String

    fun getConnectStatus(): Observable<AuthStatusData>

    fun getSmsCodeObservable(): Observable<String>

    /**
     * The same phone and recovery pair is passed again to finishAuthWithSMS, together with the
     * code.
     */
    fun startAuthWithSMS(phone: String, recovery: Boolean)

    fun getResultStartAuthWithSMSObservable(): Observable<ResultStartAuthWithSMS>

    fun finishAuthWithSMS(phone: String, recovery: Boolean, code: String)

    fun getResultFinishAuthWithSMSObservable(): Observable<ResultFinishAuthWithSMS>

    fun saveResultAuthData(phone: String, driverId: String, password: String)

    fun isConnectionServer(): Boolean

    fun startNetwork(needAuth: Boolean)
}
