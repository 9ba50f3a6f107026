/*
 * Declares what a login screen can call: streams for auth result codes, server settings, deep-link
 * requests and duplicate-driver checks, plus commands that check and save credentials, start SMS
 * login or phone recovery, and resync on resume, all over AuthLoginState.
 */
package ru.zenrenix.www.authorization.authlogin.domain

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings
import ru.zenrenix.www.core.domain.Interactor

interface AuthLoginInteractor: Interactor<AuthLoginState> {
    val authResult: Observable<Int>

    fun observeAuthServerSettings(): Observable<AuthServerSettings>

    val authServerSettings: Completable

    fun saveLoginData(login: String, password: String, carId: String, visibleCarId: Boolean)

    fun onLoadingAuthSettingsMode()

    fun saveLoginAndCarId(login: String, carId: String)

    fun authWithSMS(login: String)

    fun checkPhone(login: String)

    fun onResume()

    val applyDeepLinkObservable: Observable<Optional<Boolean>>

    fun setLoadingAuthSettingsMode(authMode: Boolean)

    fun observeDuplicateDriver(): Observable<Boolean>
}
