/*
 * Maps a navigation destination id to the AuthSheet it stands for. The login destination becomes
 * SuccessCandidateStart or StartLoginSheet depending on isSuccessCandidate, and any unlisted id
 * becomes AuthSheet.Unknown.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import androidx.annotation.IdRes
import ru.zenrenix.www.authorization.R
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet

fun @receiver:IdRes Int.toAuthSheet(isSuccessCandidate: Boolean): AuthSheet = when (this) {
    R.id.fragment_auth_login -> {
        if (isSuccessCandidate) {
            AuthSheet.SuccessCandidateStart
        } else {
            AuthSheet.StartLoginSheet
        }
    }
    R.id.fragment_auth_settings -> AuthSheet.SettingsSheet
    R.id.fragment_auth_sms -> AuthSheet.SmsSheet
    R.id.fragment_auth_result -> AuthSheet.ResultSheet
    R.id.fragment_auth_quest -> AuthSheet.QuestSheet
    R.id.fragment_connect_error -> AuthSheet.ErrorSheet
    R.id.fragment_auth_start -> AuthSheet.EmptySheet
    else -> AuthSheet.Unknown
}
