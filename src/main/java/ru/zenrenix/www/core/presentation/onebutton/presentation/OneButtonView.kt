/*
 * Declares what a presenter can tell the one-button screen. render keeps only the latest mode for
 * a view that reattaches. The location-settings, balance, photo-inspection and finish commands run
 * once.
 */
package ru.zenrenix.www.core.presentation.onebutton.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonState

interface OneButtonView : BaseView<OneButtonState> {
    @AddToEndSingle
    fun render(mode: OneButtonMode)

    @OneExecution
    fun showLocationSettings()

    @OneExecution
    fun showBalance()

    @OneExecution
    fun showPhotoInspection()

    @OneExecution
    fun finish()
}
