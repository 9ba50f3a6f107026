/*
 * Holds a connection's two server addresses, the credentials and the reconnect settings. It also
 * answers which address to use, whether to run a reconnect timer and whether credentials are
 * missing.
 */
package ru.zenrenix.www.Network

data class NetworkConnectSettings(
    var address1: NetworkAddressSettings? = null,
    var address2: NetworkAddressSettings? = null,
    var phone: String = "",
    var login: String = "",
    var newPasswordHash: String = "",
    var passwordHash: Int = 0,
    var carId: Int = 0,
    var minuteForReconnect: Int = 0,
    var applyDeeplink: Boolean = false
) {

    fun getAddress(isFirst: Boolean): NetworkAddressSettings? {
        // The second address is used only when the caller asks for it and it is present, otherwise
        // the first address is returned.
        return if (isFirst || address2?.isNotNull() != true) {
            address1
        } else {
            address2
        }
    }

    fun isNeedStartTimer(): Boolean {
        if (minuteForReconnect > 0) {
            // The timer needs a positive minuteForReconnect and both addresses present.
            if ( address1?.isNotNull() == true && address2?.isNotNull() == true ) {
                return true
            }
        }
        return false
    }

    fun isEmptyLoginOrPass(): Boolean {
        return isEmptyLogin() || isEmptyPassword()
    }

    private fun isEmptyLogin(): Boolean {
        // The login counts as empty only when both login and phone are empty.
        return login.isEmpty() && phone.isEmpty()
    }

    private fun isEmptyPassword(): Boolean {
        return passwordHash == 0 && newPasswordHash.isEmpty()
    }

    fun isNotEmptyNewPassword() = newPasswordHash.isNotEmpty()
}
