/*
 * Holds both flags in BehaviorSubjects, so each new subscriber first gets the latest value and
 * then every later setter call; the observe methods hand out the subjects themselves.
 */
package ru.zenrenix.www.authorization.core.data

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.Optional

import javax.inject.Inject

class AuthMainSourceImpl @Inject constructor() : AuthMainSource {

    /**
     * Starts empty, so observers can tell "never set" apart from an explicit false.
     */
    private val authModeSubject = BehaviorSubject.createDefault<Optional<Boolean>>(Optional.empty())
    private val authSettingsConnectSubject = BehaviorSubject.createDefault(false)

    override fun observeAuthMode(): Observable<Optional<Boolean>> = authModeSubject
    override fun observeAuthSettingsConnect(): Observable<Boolean> = authSettingsConnectSubject

    override fun setLoadingAuthSettingsMode(authMode: Boolean) {
        authModeSubject.onNext(Optional.of(authMode))
    }

    override fun setAuthSettingsConnect(waiting: Boolean) {
        authSettingsConnectSubject.onNext(waiting)
    }
}
