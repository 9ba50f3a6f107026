/*
 * Adapts the shared TaximeterData and CityRanges objects to the AppTaximeter interface. Read-only
 * properties are computed on every access from TaximeterData's current fields. The setters
 * translate order lifecycle steps into TaximeterData state changes. The usual order is get order,
 * move to address, at place, client inside, then finish. A combined order skips straight to the
 * inside step.
 */
package ru.zenrenix.www

import javax.inject.Inject

import ru.zenrenix.www.core.data.network.order.TripCalcOrderState
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeter
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeterDriverInfo
import ru.zenrenix.www.core.presentation.taximeter.AppTaximeterTariffScriptButton
import ru.zenrenix.www.misc.Enums
import ru.zenrenix.www.misc.TaximeterState
import ru.zenrenix.www.service.CityRanges
import ru.zenrenix.www.service.TaximeterData

class AppTaximeterImpl @Inject constructor(
    private val taximeterData: TaximeterData,
    private val cityRanges: CityRanges
) : AppTaximeter {

    override val isStarted: Boolean get() {
        return taximeterData.state.isStarted
    }

    override val taximeterDriverInfo: AppTaximeterDriverInfo get() {
        // A missing drvInfo yields empty strings rather than null fields.
        val drvCrewCode = taximeterData.drvInfo?.drvCrewCode ?: ""
        val drvName = taximeterData.drvInfo?.drvName ?: ""
        return AppTaximeterDriverInfo(drvCrewCode, drvName)
    }

    override val orderId: Int get() {
        return taximeterData.orderId
    }

    override val isUseFreeWaitingTime: Boolean get() {
        return taximeterData.isUseFreeWaitingTime
    }

    override val freeWaitingTime: Long get() {
        // The stored value is an absolute deadline in milliseconds, and this returns the seconds
        // left. For example, 90,500 ms ahead gives 90 because integer division truncates. Once the
        // deadline has passed the result goes negative, so 1,500 ms past it gives -1.
        return (taximeterData.freeWaitingTime - System.currentTimeMillis()) / 1000
    }

    override val isUsePayWaiting: Boolean get() {
        return taximeterData.isPaidWait
    }

    override fun cityRangeHasCities(): Boolean {
        return cityRanges.hasCities()
    }

    override val isCanCallCreator: Boolean get() {
        return taximeterData.isCanCallCreatorTaxiPhone
    }

    override val isClientNotOutVisible: Boolean get() {
        return taximeterData.buttonClientAbsentVisible()
    }

    override val isClientNotOutEnabled: Boolean get() {
        return taximeterData.isButtonClientAbsentEnabled
    }

    override fun showTaximeter() {
        // Nothing is shown when the taximeter is switched off for this order.
        if (!taximeterData.isNotUseTaximeter) {
            Core.showTaximeter()
        }
    }

    override fun startBorder(isHourlyOrder: Boolean, isCountryOrder: Boolean) {
        taximeterData.startBorder(isHourlyOrder, isCountryOrder)
    }

    override fun setGetOrder() {
        taximeterData.setOrderState(Enums.OrderState.Confirmed)
    }

    override fun setMoveToAddress(isCombineOrder: Boolean) {
        // A combined order never sets the moving-to-source flag. It goes directly into the inside
        // state with an actual wait time of 0.
        if (isCombineOrder) {
            setClientInside(0)
        } else {
            taximeterData.setDriverMovingToSourceAddress(true)
        }
    }

    override fun setAtPlace() {
        // For a prior order this returns before anything changes, so neither the state nor the
        // at-place time is recorded.
        if (taximeterData.orderData.isPrior) return

        taximeterData.setOrderState(Enums.OrderState.AtPlace)
        val currentOrder = Orders.getCurrentOrder()
        // The at-place time is stored only when a current order exists.
        currentOrder?.let { Orders.setLastAtPlaceOrderTime(it.id) }
        // The timer settings are applied with a callback that ignores both arguments.
        Orders.setAtPlaceTimerSettings { _, _ -> }
    }

    override fun setClientInside(actualWaitTime: Int) {
        // The state is set to Inside first, waiting is stopped before the actual wait time is
        // stored, and init runs last once both are in place.
        taximeterData.setOrderState(Enums.OrderState.Inside)
        taximeterData.stopWaiting()
        taximeterData.setActualWaitTime(actualWaitTime)
        taximeterData.init()
    }

    override fun setStartStopMode() {
        taximeterData.startStoppingMode()
    }

    override fun setFinishOrder(isSuccess: Boolean) {
        taximeterData.closeOrder(isSuccess)
    }

    override fun setActualWaitTime(waitTime: Int) {
        taximeterData.setActualWaitTime(waitTime)
    }

    override fun setTripCalcState(state: TripCalcOrderState) {
        taximeterData.setTripCalcOrderState(state)
    }

    override fun startWaiting() {
        taximeterData.startWaiting()
    }

    override fun reset() {
        // The state is forced to None before reset() runs, so reset sees the taximeter as already
        // stopped.
        taximeterData.state = TaximeterState.None
        taximeterData.reset()
    }

    override fun resetTaximeterTripParams() {
        taximeterData.resetTaximeterTripParams()
    }

    override fun updateTaximeterTripParams() {
        taximeterData.updateTaximeterTripParams()
    }

    override val tariffScriptButtons: List<AppTaximeterTariffScriptButton> get() {
        // Buttons with a blank name or no listener are dropped. Each remaining button gets a
        // lambda that reads the listener at click time, so a listener cleared later makes the
        // click do nothing.
        return taximeterData.scriptBtnsList
            .filter { it.name.isNotBlank() && it.listener != null }
            .map { item ->
                AppTaximeterTariffScriptButton(item.name, item.longClicked) { item.listener?.onClick(null) }
            }
    }
}
