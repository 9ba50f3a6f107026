/*
 * Lists every screen switch the main presenter can ask of its view, on top of BaseView's setState.
 * Each is marked @OneExecution, so the view state holds a call only until a view has carried it
 * out once, and a recreated activity does not replay old navigation.
 */
package ru.zenrenix.www.mainactivity.presentation

import moxy.viewstate.strategy.alias.OneExecution

import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.mainactivity.domain.MainActivityState

interface MainActivityView : BaseView<MainActivityState> {

    @OneExecution
    fun showMain()

    @OneExecution
    fun showOneButtonFragment(isUsedAutoOpen : Boolean)

    @OneExecution
    fun showShiftList()

    @OneExecution
    fun showParking()

    @OneExecution
    fun showFreeOrderList()

    @OneExecution
    fun showFreePreOrderList()

    @OneExecution
    fun showCategoryMessages()

    @OneExecution
    fun showMenu()

    @OneExecution
    fun showMyQueueOrderList()

    @OneExecution
    fun showMyPreOrderList()

    /**
     * isCombineOrder selects between the combined and the regular order screen on the activity
     * side.
     */
    @OneExecution
    fun showCurrentOrder(orderId : Int, isCombineOrder : Boolean)

    @OneExecution
    fun showOrderInQueue(orderId : Int, isCombineOrder : Boolean)

    @OneExecution
    fun showBorderOrder()

    @OneExecution
    fun showRegularOrder(orderId : Int)

    @OneExecution
    fun showRegularOrderTaximeter()

    @OneExecution
    fun showHandSum()

    @OneExecution
    fun showBill()

    @OneExecution
    fun showPoll(pollId : Int, pollTypeId : Int)

    @OneExecution
    fun showAuctionOrder(orderId: Int)

    @OneExecution
    fun showNeedRestart()

    @OneExecution
    fun restartApplication()
}
