/*
 * Declares an order's taximeter properties and waiting options. Its commands are named for order
 * stages, trip-calculation state, border start and reset. This interface fixes no call order and
 * holds no state of its own.
 */
package ru.zenrenix.www.core.presentation.taximeter

import ru.zenrenix.www.core.data.network.order.TripCalcOrderState

interface AppTaximeter {
    val orderId: Int
    val taximeterDriverInfo: AppTaximeterDriverInfo?

    val isCanCallCreator: Boolean

    val tariffScriptButtons: List<AppTaximeterTariffScriptButton>

    val freeWaitingTime: Long
    val isClientNotOutEnabled: Boolean
    val isClientNotOutVisible: Boolean
    val isUsePayWaiting: Boolean
    val isUseFreeWaitingTime: Boolean

    val isStarted: Boolean

    fun cityRangeHasCities(): Boolean

    fun showTaximeter()

    fun setStartStopMode()

    fun setAtPlace()

    fun setGetOrder()

    /**
     * actualWaitTime is an Int here, as in setActualWaitTime, while freeWaitingTime is a Long.
     */
    fun setClientInside(actualWaitTime: Int)

    fun startWaiting()

    fun setMoveToAddress(isCombineOrder: Boolean)

    fun setFinishOrder(isSuccess: Boolean)

    fun setTripCalcState(state: TripCalcOrderState)

    fun reset()

    fun setActualWaitTime(waitTime: Int)

    fun startBorder(isHourlyOrder: Boolean, isCountryOrder: Boolean)

    fun updateTaximeterTripParams()

    fun resetTaximeterTripParams()
}
