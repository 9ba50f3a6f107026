/*
 * Implements SMS sign-in by passing requests and status streams to AuthorizationNetwork, incoming
 * codes to AuthSmsImpl, and stored credentials to AppPreference. Each network emission is mapped
 * to its domain type, so subscribers only see domain objects. A send call and the Observable that
 * reports its result are separate calls, linked only through the network layer.
 */
package ru.zenrenix.www.authorization.authsms.data

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.authorization.core.data.AuthSmsImpl
import ru.zenrenix.www.authorization.core.data.toAuthStatusData
import ru.zenrenix.www.authorization.core.data.toResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.data.toResultStartAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.AuthStatusData
import ru.zenrenix.www.authorization.core.domain.ResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.ResultStartAuthWithSMS
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

class AuthSmsRepositoryImpl @Inject constructor(
    private val network: AuthorizationNetwork,
    private val appPreference: AppPreference,
    private val authSmsImpl: AuthSmsImpl
) : AuthSmsRepository {

    /**
     * Returns the stored phoneOrDriverId value, which saveResultAuthData sets to the phone.
     */
    override fun getPhone() = appPreference.phoneOrDriverId

    override fun getConnectStatus(): Observable<AuthStatusData> =
        network.observeNetworkStatusData().map { it.toAuthStatusData() }

    override fun getSmsCodeObservable(): Observable<String> =
        authSmsImpl.observeAuthSmsCode()

    override fun startAuthWithSMS(phone: String, recovery: Boolean) =
        network.sendStartAuthWithSMSConfirm(phone, recovery)

    override fun getResultStartAuthWithSMSObservable(): Observable<ResultStartAuthWithSMS> =
        network.observeStartAuthWithSms().map { it.toResultStartAuthWithSMS() }

    override fun finishAuthWithSMS(phone: String, recovery: Boolean, code: String) =
        network.sendFinishAuthWithSMSConfirm(phone, recovery, code)

    override fun getResultFinishAuthWithSMSObservable(): Observable<ResultFinishAuthWithSMS> =
        network.observeFinishAuthWithSms().map { it.toResultFinishAuthWithSMS() }

    /**
     * Writes the phone, the login (set from driverId) and the password, then calls connect() last,
     * after all three values are stored.
     */
    override fun saveResultAuthData(phone: String, driverId: String, password: String) {
        appPreference.phoneOrDriverId = phone
        appPreference.login = driverId
        appPreference.setPassword(password)
        appPreference.connect()
    }

    override fun isConnectionServer(): Boolean = network.isConnectionServer()

    /**
     * Resumes the network first and then sets needAuth on it.
     */
    override fun startNetwork(needAuth: Boolean) {
        network.resumeNetwork()
        network.setNeedAuth(needAuth)
    }
}
