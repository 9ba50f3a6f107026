package ru.zenrenix.www

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck

import javax.inject.Singleton

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.Network.NetworkAddressSettings
import ru.zenrenix.www.Network.NetworkConnectSettings
import ru.zenrenix.www.Network.NetworkReceivers
import ru.zenrenix.www.core.data.network.AuthorizationNetworkImpl
import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference

/**
 * The dispatch-server client and the network interfaces over it, one instance each.
 */
@Module
@DisableInstallInCheck
interface NetworkModule {

    @Binds
    @Singleton
    fun bindAuthorizationNetwork(authorizationNetworkImpl: AuthorizationNetworkImpl): AuthorizationNetwork

    companion object {

        /**
         * The receivers come lazily: the network interfaces take the Network in their turn.
         */
        @Provides
        @Singleton
        fun provideNetwork(appPreference: AppPreference, networkReceivers: Lazy<NetworkReceivers>): Network =
            Network(
                { appPreference.toNetworkConnectSettings() },
                { command, buffer, size -> networkReceivers.get().receive(command, buffer, size) }
            )

        /**
         * The first address is the one set in the connection settings, the second the reserve
         * one from the resources.
         */
        private fun AppPreference.toNetworkConnectSettings() = NetworkConnectSettings(
            address1 = NetworkAddressSettings(serverAddress1, serverPort1.toIntOrNull() ?: 0),
            address2 = NetworkAddressSettings(resAddress2, resPort2.toIntOrNull() ?: 0),
            phone = phoneOrDriverId,
            login = login,
            passwordHash = password,
            carId = carId.toIntOrNull() ?: 0,
            minuteForReconnect = resMinForReconnect.toIntOrNull() ?: 0
        )
    }
}
