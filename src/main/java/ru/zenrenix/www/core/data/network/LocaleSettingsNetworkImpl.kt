/*
 * Decodes two locale settings from the server, the currency name and whether distances are in
 * miles, into one cached LocaleSettingsResponse. Observers receive it wrapped in NetworkHolder,
 * and only when it changes.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsResponse
import ru.zenrenix.www.utils.Utils

class LocaleSettingsNetworkImpl @Inject constructor(
    private val network: Network
) : BaseNetwork(), LocaleSettingsNetwork {

    private val localeSettingsSubject = NetworkSubject(LocaleSettingsResponse())

    override fun observeLocaleSettings(): Observable<NetworkHolder<LocaleSettingsResponse>> {
        return localeSettingsSubject.observeNetworkHolder().distinctUntilChanged()
    }

    /**
     * Layout: an int length at offset 0, then that many bytes of currency name in the network
     * charset. The name is merged into a copy of the cached settings, so the miles flag is kept.
     */
    override fun receiveSettingCurrency(inBuffer: ByteArray) {
        var dataOffset = 0
        val textLength = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val currencyName = Utils.ByteaToString(
            inBuffer,
            dataOffset,
            textLength,
            network.charsetName
        )

        localeSettingsSubject.onNext(
            localeSettingsSubject.notNullValue.copy(currencyName = currencyName)
        )
    }

    override fun receiveSettingIsUsedMiles(inBuffer: ByteArray) {
        // Byte 0 equal to 1 means miles; any other value gives false. The currency name already
        // cached is kept.
        val isUsedMiles = inBuffer[0].toInt() == 1

        localeSettingsSubject.onNext(
            localeSettingsSubject.notNullValue.copy(isUsedMiles = isUsedMiles)
        )
    }
}
