package ru.zenrenix.www.Network

/**
 * One dispatch-server address: host name or IP and TCP port.
 */
data class NetworkAddressSettings(
    val address: String = "",
    val port: Int = 0
) {

    fun isNotNull(): Boolean = address.isNotEmpty() && port > 0
}
