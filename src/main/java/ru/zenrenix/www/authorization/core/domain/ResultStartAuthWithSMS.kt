package ru.zenrenix.www.authorization.core.domain

/**
 * The server's answer to a request for an SMS code; a new code can be asked for after
 * [canSendSmsAgainAfterMin] minutes.
 */
data class ResultStartAuthWithSMS(
    val success: Boolean,
    val errorCode: Int,
    val canSendSmsAgainAfterMin: Int
)
