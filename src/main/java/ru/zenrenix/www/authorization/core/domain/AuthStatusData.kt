/*
 * Whether the authorization server is connected; false until set.
 */
package ru.zenrenix.www.authorization.core.domain

data class AuthStatusData(
    val isConnectServer: Boolean = false
)
