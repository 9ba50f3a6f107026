package ru.zenrenix.www.authorization.core.domain

/**
 * The server's answer to an SMS code: on success the driver id and password to log in with.
 */
data class ResultFinishAuthWithSMS(
    val success: Boolean,
    val driverId: Int,
    val password: String,
    val errorCode: Int
)
