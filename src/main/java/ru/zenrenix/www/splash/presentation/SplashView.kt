/*
 * Commands the splash presenter sends to its screen; with OneExecution, Moxy runs each once and
 * does not replay it to a recreated view.
 */
package ru.zenrenix.www.splash.presentation

import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.splash.domain.SplashState

interface SplashView : BaseView<SplashState> {

    @OneExecution
    fun showUpdateApplicationDialog()

    @OneExecution
    fun showGooglePlay()

    @OneExecution
    fun showOnBoarding()

    @OneExecution
    fun showDriverManual()

    @OneExecution
    fun showAuthorization()

    @OneExecution
    fun showMainActivity()
}
