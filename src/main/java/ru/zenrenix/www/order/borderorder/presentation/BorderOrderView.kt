/*
 * Declares the border screen's view calls. Each is @OneExecution, so Moxy runs it once and does
 * not replay it when the view attaches again.
 */
package ru.zenrenix.www.order.borderorder.presentation

import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.order.borderorder.domain.BorderOrderState
import ru.zenrenix.www.order.borderorder.domain.BorderOrderType

interface BorderOrderView : BaseView<BorderOrderState> {

    @OneExecution
    fun showBorderTypeDialog(borderTypes: List<BorderOrderType>)

    @OneExecution
    fun showTaximeter()

    @OneExecution
    fun showHandSum()

    @OneExecution
    fun showMessageNoShift()

    @OneExecution
    fun showMessageThereAreOrders()

    @OneExecution
    fun showMessageNoConnection()
}
