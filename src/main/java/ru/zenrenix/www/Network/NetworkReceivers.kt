package ru.zenrenix.www.Network

import dagger.Lazy

import javax.inject.Inject

import ru.zenrenix.www.core.data.network.authorization.AuthorizationNetwork
import ru.zenrenix.www.utils.Utils

/**
 * Hands each incoming packet of the [Network] to its parser, by command code (see [Commands]).
 * Packets with no parser in the build are dropped.
 */
class NetworkReceivers @Inject constructor(
    private val authorizationNetwork: Lazy<AuthorizationNetwork>
) : Network.PacketReceiver {

    override fun receive(command: Int, buffer: ByteArray, size: Int) {
        when (command) {
            Commands.AUTH_RESULT -> authorizationNetwork.get().recvAuthorizationResult(Utils.ByteaToInt(buffer, 0))
            Commands.AUTH_SETTINGS -> authorizationNetwork.get().recvOldAuthSettings(buffer, size)
            Commands.START_AUTH_WITH_SMS_RESULT -> authorizationNetwork.get().recvStartAuthWithSMSConfirm(buffer)
            Commands.FINISH_AUTH_WITH_SMS_RESULT -> authorizationNetwork.get().recvFinishAuthWithSMSConfirm(buffer)
        }
    }
}
