package ru.zenrenix.www.authorization.authlogin.domain

import ru.zenrenix.www.authorization.core.domain.AuthServerSettings

data class AuthLoginState(
    val loginData: LoginData = LoginData(),
    val authServerSettings: AuthServerSettings = AuthServerSettings(),
    val connectError: FieldError = FieldError.None,
    val router: Router = Router.StartRoute,
    val isLoading: Boolean = false,
    /** A login's result is awaited: at first the one of a saved login sent before the sheet opened. */
    val waitConnect: Boolean = true,
    val applyDeepLinkMode: Boolean = false
)
