/*
 * Holds the state of the authorization screen. The values fixed when the screen opens are
 * constructor arguments without defaults. The connection outcome, the sheet on screen, the loading
 * flags, the taxi phone and the deep-link and theme flags start at their defaults.
 */
package ru.zenrenix.www.authorization.authmain.domain

import ru.zenrenix.www.authorization.core.domain.AuthConnectResultData

data class AuthMainState(
    val isTablet: Boolean,
    val startState: AuthSheet,
    val isShowPhoneInput: Boolean,
    val wasSuccessAuth: Boolean,
    val startAuthBeforeSettings: Boolean,
    val successAuthorization: Boolean = false,
    val finishActivity: Boolean = false,
    val connectResult: AuthConnectResultData = AuthConnectResultData(),
    val currentSheet: AuthSheet = AuthSheet.EmptySheet,
    val isLoadingAuthSettingsMode: Boolean = false,
    val isShowLoading: Boolean = false,
    val taxiPhone: String = "",
    val nightModeChanged: Boolean = false,
    val applyDeepLinkMode: Boolean = false,
    val useNewAuth: Boolean = false
)
