/*
 * Keeps AppPreference.isAvailableCarId in line with the server. When ServerSettings reports no
 * support, the flag is forced true at construction. Otherwise it takes the server's byte, and
 * clearCache resets it to false.
 */
package ru.zenrenix.www.core.data.network

import javax.inject.Inject

import ru.zenrenix.www.ServerSettings
import ru.zenrenix.www.core.data.network.carpreference.CarPreferenceNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

class CarPreferenceNetworkImpl @Inject constructor(
    private val appPreference: AppPreference
) : BaseNetwork(), CarPreferenceNetwork {

    init {
        if (!ServerSettings.isAvailableCarIdSupported()) {
            appPreference.isAvailableCarId = true
        }
    }

    override fun receiveAvailableCarId(inBuffer: ByteArray, inOffset: Int) {
        // Only the byte at inOffset is read, and only exactly 1 means true.
        appPreference.isAvailableCarId = inBuffer[inOffset] == 1.toByte()
    }

    override fun clearCache() {
        if (ServerSettings.isAvailableCarIdSupported()) {
            appPreference.isAvailableCarId = false
        }
    }
}
