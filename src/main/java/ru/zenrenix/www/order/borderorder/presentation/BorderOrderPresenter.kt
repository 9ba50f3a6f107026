package ru.zenrenix.www.order.borderorder.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.order.borderorder.domain.BorderOrderInteractor
import ru.zenrenix.www.order.borderorder.domain.BorderOrderState
import ru.zenrenix.www.order.borderorder.domain.BorderOrderType

/**
 * Starts the taximeter for a border (street) order once the driver is linked, on shift and has no
 * other orders (unless the server always lets him), with the tariff kind he picks where the
 * server lets him pick it.
 */
class BorderOrderPresenter @Inject constructor(
    private val borderOrderInteractor: BorderOrderInteractor
) : BasePresenter<BorderOrderState, BorderOrderView>(borderOrderInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addDisposable(borderOrderInteractor.observeConditions().subscribe({}, LogUtils::error))
        if (borderOrderInteractor.isTaximeterStarted()) {
            viewState.showTaximeter()
        }
    }

    fun onCreateBorderClick() {
        val state = borderOrderInteractor.state
        when {
            !state.isConnected -> viewState.showMessageNoConnection()
            !state.isOnShift -> viewState.showMessageNoShift()
            state.hasOtherOrders && !state.alwaysCanStartBorder -> viewState.showMessageThereAreOrders()
            state.isAllowedSelectBorderType -> viewState.showBorderTypeDialog(BorderOrderType.values().toList())
            else -> startBorderOrder(BorderOrderType.CITY)
        }
    }

    fun onBorderTypeDialogResult(position: Int) {
        BorderOrderType.values().getOrNull(position)?.let { startBorderOrder(it) }
    }

    private fun startBorderOrder(type: BorderOrderType) {
        borderOrderInteractor.startBorderOrder(type)
        viewState.showTaximeter()
    }
}
