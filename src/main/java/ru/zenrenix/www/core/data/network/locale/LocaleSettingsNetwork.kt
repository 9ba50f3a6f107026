/*
 * Currency and mile settings come in through two separate receivers. Callers observe both as one
 * LocaleSettingsResponse wrapped in NetworkHolder.
 */
package ru.zenrenix.www.core.data.network.locale

import io.reactivex.Observable

import ru.zenrenix.www.core.data.network.NetworkHolder

interface LocaleSettingsNetwork {
    fun observeLocaleSettings(): Observable<NetworkHolder<LocaleSettingsResponse>>
    fun receiveSettingCurrency(inBuffer: ByteArray)
    fun receiveSettingIsUsedMiles(inBuffer: ByteArray)
}
