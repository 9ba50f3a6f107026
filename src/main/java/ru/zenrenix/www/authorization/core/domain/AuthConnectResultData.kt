package ru.zenrenix.www.authorization.core.domain

/**
 * The outcome of a connection attempt as the authorization screen reads it: whether the server
 * was reached, whether it was asked for, whether the login sheet must be shown, whether another
 * driver was logged in on this device before, and whether the driver is logged in.
 */
data class AuthConnectResultData(
    val successConnect: Boolean = false,
    val request: Boolean = false,
    val showAuth: Boolean = false,
    val isShowDriverChangedDialog: Boolean = false,
    val successAuth: Boolean = false
)
