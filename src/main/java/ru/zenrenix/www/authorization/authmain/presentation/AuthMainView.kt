/*
 * Declares the commands the authorization presenter sends to its screen, each tagged with a Moxy
 * strategy. OneExecution commands are delivered once and are not replayed. AddToEndSingle keeps
 * only the latest call of that method, to be replayed to a view that attaches later.
 */
package ru.zenrenix.www.authorization.authmain.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.authorization.authmain.domain.AuthMainState
import ru.zenrenix.www.authorization.authmain.domain.AuthSheet
import ru.zenrenix.www.core.presentation.BaseView

interface AuthMainView : BaseView<AuthMainState> {

    @OneExecution
    fun renderFirstFragment(sheet: AuthSheet)

    @AddToEndSingle
    fun setPortraitOrientation()

    @OneExecution
    fun renderConnectToServer(
        successAuth: Boolean,
        showAuth: Boolean,
        showError: Boolean,
        isAuthBeforeStart: Boolean,
        useCandidate: Boolean
    )

    @AddToEndSingle
    fun renderProgressBar(isVisible: Boolean)

    @AddToEndSingle
    fun renderButtonPhone(phone: String)

    @AddToEndSingle
    fun renderFragmentContainer(isFragmentVisible: Boolean)

    @OneExecution
    fun onChangeTheme()

    @OneExecution
    fun renderLoadingAuthSettings(isAuthMode: Boolean)

    @OneExecution
    fun finishActivity()
}
