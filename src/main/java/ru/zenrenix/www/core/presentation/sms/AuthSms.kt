/*
 * Pairs a method taking SMS text with an RxJava Observable of code strings.
 */
package ru.zenrenix.www.core.presentation.sms

import io.reactivex.Observable

interface AuthSms {
    fun observeAuthSmsCode(): Observable<String>

    fun receiveAuthSmsCode(sms: String)
}
