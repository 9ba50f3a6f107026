package ru.zenrenix.www.authorization.authsms.domain

import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse

/**
 * Immutable screen state. sec at or below zero, as in the default -1, hides the countdown and
 * shows "send again".
 */
data class AuthSmsState(
    val dataResult: FieldResult = FieldResult.None,
    val smsData: SMSData = SMSData(),
    val sec: Int = -1,
    val enableEnterButton: Boolean = false,
    val response: AuthWithSmsResponse = AuthWithSmsResponse(),
    val firstSendSms: Boolean = false,
    val smsCode: String = "",
    val timeStr: String = "",
    val startTimerCounter: Int = 0,
    val lastSuccessCodeReceived: Boolean = false,
)
