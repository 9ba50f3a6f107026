package ru.zenrenix.www.authorization.authlogin.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.authorization.authlogin.domain.AuthLoginState
import ru.zenrenix.www.authorization.authlogin.domain.FieldError
import ru.zenrenix.www.authorization.authlogin.domain.LoginData
import ru.zenrenix.www.authorization.core.domain.AuthServerSettings
import ru.zenrenix.www.core.presentation.BaseView

interface AuthLoginView : BaseView<AuthLoginState> {

    // Логин, номер автомобиля и видимость полей
    @AddToEndSingle
    fun renderLoginData(loginData: LoginData)

    // Вход по SMS, восстановление пароля, доступность формы
    @AddToEndSingle
    fun renderAuthServerSettings(authServerSettings: AuthServerSettings)

    @AddToEndSingle
    fun renderLoading(isLoading: Boolean)

    // Подсвечиваем поле с ошибкой или показываем ошибку входа
    @OneExecution
    fun renderFieldError(fieldError: FieldError)

    @OneExecution
    fun routeToAuthSms(phone: String)

    @OneExecution
    fun routeToPasswordRecovery(phone: String)
}
