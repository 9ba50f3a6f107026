package ru.zenrenix.www.authorization.authsms.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.zenrenix.www.authorization.authsms.domain.AuthSmsState
import ru.zenrenix.www.authorization.authsms.domain.FieldResult
import ru.zenrenix.www.authorization.core.domain.AuthWithSmsResponse
import ru.zenrenix.www.core.presentation.BaseView

/**
 * The view state replays these calls to a reattached view. AddToEndSingle keeps only the latest
 * call of each method, and OneExecution runs once and is not replayed.
 */
interface AuthSmsView : BaseView<AuthSmsState> {

    @AddToEndSingle
    fun renderPhone(phone: String)

    //Показывает новый таймер повторной отправки кода
    @AddToEndSingle
    fun renderTime(sec: Int, timeStr: String)

    //Подсвечиваем поле с ошибкой
    @AddToEndSingle
    fun renderFieldError(field: FieldResult)

    //Изменяем состояние кнопки
    @AddToEndSingle
    fun renderEnterButton(enableEnterButton: Boolean)

    //Показывает результат после попытки наборки кода
    @AddToEndSingle
    fun renderResponseAuth(result: AuthWithSmsResponse)

    //Подставляем код в поле ввода из sms, если он пришел
    @OneExecution
    fun renderSMSCode(smsCode: String)

    //Показываем временную подсказку о повторной попытке регистрации
    @OneExecution
    fun renderRequestSuccessStartAuth()
}
