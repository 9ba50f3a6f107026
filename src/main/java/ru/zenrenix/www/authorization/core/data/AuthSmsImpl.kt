/*
 * Passes each SMS code given to receiveAuthSmsCode to current subscribers of observeAuthSmsCode,
 * with one instance per singleton scope.
 */
package ru.zenrenix.www.authorization.core.data

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject
import javax.inject.Singleton

import ru.zenrenix.www.core.presentation.sms.AuthSms

@Singleton
class AuthSmsImpl @Inject constructor() : AuthSms {

    /**
     * Keeps no history, so codes sent before someone subscribes are lost.
     */
    private val authSmsSubject = PublishSubject.create<String>()

    override fun observeAuthSmsCode(): Observable<String> {
        return authSmsSubject.hide()
    }

    override fun receiveAuthSmsCode(sms: String) {
        authSmsSubject.onNext(sms)
    }
}
