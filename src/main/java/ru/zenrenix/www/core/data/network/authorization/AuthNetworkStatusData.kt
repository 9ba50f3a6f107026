/*
 * Whether the link is connected and whether loading has finished.
 */
package ru.zenrenix.www.core.data.network.authorization

data class AuthNetworkStatusData(
    val isConnect: Boolean,
    val isLoaded: Boolean
)
