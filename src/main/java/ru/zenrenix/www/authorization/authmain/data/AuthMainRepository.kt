package ru.zenrenix.www.authorization.authmain.data

import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet
import ru.zenrenix.www.authorization.core.domain.AuthConnectResultData

interface AuthMainRepository {

    fun isTablet(): Boolean

    /**
     * The first sheet: the connection progress for a driver with a saved login, else the login
     * sheet.
     */
    fun getStartState(): AuthSheet

    fun needShowPhone(): Boolean

    fun wasSuccessAuth(): Boolean

    fun authBeforeStart(): Boolean

    /**
     * Stops the connection when the screen closes without a login.
     */
    fun finish()

    fun getConnectResult(): Observable<AuthConnectResultData>

    fun getConnectStatus(): Observable<Boolean>

    fun getTaxiPhone(): Single<String>

    fun getCandidateStateObservable(): Observable<AuthSheet>

    fun observeLoadingAuthSettingsMode(): Observable<Boolean>

    fun useCandidate(): Boolean

    fun onChangeTheme(): Observable<Unit>

    fun connect()

    fun setSMSCode(code: String)

    fun applyDeepLinkObservable(): Observable<Optional<Boolean>>

    fun startNetwork(needAuth: Boolean)

    fun setLoadingAuthSettingsMode(authMode: Boolean)

    fun getNewAuthType(): Observable<Boolean>

    fun observeDuplicateDriver(): Observable<Boolean>

    fun isUserChanged(): Boolean
}
