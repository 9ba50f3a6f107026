package ru.zenrenix.www.order.combineorder.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.order.combineorder.domain.CombineOrderState

interface CombineOrderView : BaseView<CombineOrderState> {

    /**
     * The parts of the order, each with its addresses and the step the driver may take on it.
     */
    @AddToEndSingle
    fun renderParts(items: List<CombineOrderPartItem>)

    @AddToEndSingle
    fun renderRefuseButton(isVisible: Boolean)

    @OneExecution
    fun showMessage(messageItem: CombineOrderMessageItem)

    @OneExecution
    fun showRefuseOrderDialog()

    @OneExecution
    fun showRefuseReasonDialog()

    @OneExecution
    fun finish()
}
