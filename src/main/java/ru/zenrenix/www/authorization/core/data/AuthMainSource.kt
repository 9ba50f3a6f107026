/*
 * Exposes two observable flags, an optional auth mode and a settings-connect flag, each with a
 * setter.
 */
package ru.zenrenix.www.authorization.core.data

import io.reactivex.Observable

import java.util.Optional

interface AuthMainSource {

    fun observeAuthMode(): Observable<Optional<Boolean>>
    fun setLoadingAuthSettingsMode(authMode: Boolean)

    fun observeAuthSettingsConnect(): Observable<Boolean>
    fun setAuthSettingsConnect(waiting: Boolean)
}
