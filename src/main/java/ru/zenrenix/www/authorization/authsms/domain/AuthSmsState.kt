/*
 * Holds the SMS sign-in screen's state as one immutable value. Every field has a default, so
 * changes come from copies; the timer starts at -1 and the code is empty.
 */
package ru.zenrenix.www.authorization.authsms.domain

import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse

data class AuthSmsState(
    val result: FieldResult = FieldResult.None,
    val smsData: SMSData = SMSData(),
    val timerSeconds: Int = -1,
    val isCodeButtonEnabled: Boolean = false,
    val authResponse: AuthWithSmsResponse = AuthWithSmsResponse(),
    val firstSendSms: Boolean = false,
    val smsCode: String = "",
    val timerText: String = "",
    val sendSmsAgainAfterSeconds: Int = 0,
    val lastSuccessCodeReceived: Boolean = false,
)
