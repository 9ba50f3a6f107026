/*
 * Defines the contract between the auth screen's view model and its model. It mixes streams that
 * report connection, candidate, theme, deep-link, auth-type and duplicate-driver events with
 * commands that change the sheet, the loading mode or the SMS code, all on top of the
 * AuthMainState interactor base.
 */
package ru.zenrenix.www.authorization.authmain.domain

import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional
import ru.zenrenix.www.authorization.core.domain.AuthConnectResultData
import ru.zenrenix.www.core.domain.Interactor

/**
 * Интерфейс интерактора для связи между MainViewModel и Model.
 *
 */
interface AuthMainInteractor: Interactor<AuthMainState> {

    /**
     * In AuthMainModel this calls the repository's finish only when the flow neither authorized
     * nor is already finishing.
     */
    fun onDestroy()

    fun getConnectResult(): Observable<AuthConnectResultData>

    fun getConnectStatus(): Observable<Boolean>

    fun getTaxiPhone(): Single<String>

    fun onChangedSheet(destination: Int)

    fun getCandidateStateObservable(): Observable<AuthSheet>

    fun observeLoadingAuthSettingsMode(): Observable<Boolean>

    fun useCandidate(): Boolean

    fun onChangeTheme(): Observable<Unit>

    fun onStartAuth()

    /**
     * An empty Optional means there is nothing to apply; AuthMainModel ignores it.
     */
    fun applyDeepLinkObservable(): Observable<Optional<Boolean>>

    fun onCandidateStart()

    fun setLoadingAuthSettingsMode(authMode: Boolean)

    fun setSMSCode(code: String)

    fun getNewAuthType(): Observable<Boolean>

    fun observeDuplicateDriver(): Observable<Boolean>
}
