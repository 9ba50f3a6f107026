package ru.zenrenix.www.order.combineorder.presentation

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.order.combineorder.domain.CombineOrderAddress
import ru.zenrenix.www.order.combineorder.domain.CombineOrderInteractor
import ru.zenrenix.www.order.combineorder.domain.CombineOrderState
import ru.zenrenix.www.order.core.domain.OrderCategory
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * Shows the parts of a combined order and takes the driver's steps on the current one's parts:
 * at place, client not out, client inside, stop checked, finish.
 */
class CombineOrderPresenter @Inject constructor(
    private val combineOrderInteractor: CombineOrderInteractor
) : BasePresenter<CombineOrderState, CombineOrderView>(combineOrderInteractor) {

    fun setArguments(orderId: Int, orderCategory: OrderCategory) = combineOrderInteractor.setArguments(orderId, orderCategory)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        listOf(
            combineOrderInteractor.observeOrderSettings(),
            combineOrderInteractor.observeCombineOrder(),
            combineOrderInteractor.observeIsAtPlaceCalcEnabled()
        ).forEach { addDisposable(it.subscribeLogged()) }

        addDisposable(
            combineOrderInteractor.observeState()
                .map { it.toPartItems() }
                .distinctUntilChanged()
                .subscribe { viewState.renderParts(it) }
        )
        addDisposable(
            combineOrderInteractor.observeState()
                .filter { it.isOrderTerminated }
                .take(1)
                .subscribe { viewState.finish() }
        )
    }

    fun onPartSelected(index: Int) = combineOrderInteractor.updateCurrentPart(index)

    fun onPartActionClick(item: CombineOrderPartItem) {
        val partId = item.orderPart.remoteId
        when (item.action) {
            CombineOrderPartAction.AT_PLACE -> combineOrderInteractor.setOrderPartAtPlace(partId)
            CombineOrderPartAction.CLIENT_INSIDE -> combineOrderInteractor.setOrderPartClientInside(partId)
            CombineOrderPartAction.STOP_CHECKED -> combineOrderInteractor.setOrderPartStopChecked(partId)
            CombineOrderPartAction.FINISH -> combineOrderInteractor.setOrderPartFinish(partId)
            null -> return
        }.let { addDisposable(it.subscribeLogged()) }
    }

    fun onClientNotOutClick(item: CombineOrderPartItem) {
        addDisposable(
            combineOrderInteractor.setOrderPartClientNotOut(item.orderPart.remoteId)
                .subscribe({ viewState.showMessage(CombineOrderMessageItem.OPERATOR_NOTIFIED) }, { LogUtils.error(it) })
        )
    }

    private fun Completable.subscribeLogged() = subscribe({}, { LogUtils.error(it) })
}

/**
 * Only the current order's parts take steps: at place while the part is not reached (where the
 * settings allow it), client inside once at place, each part's stops checked once the client is
 * inside, then the finish (where the settings allow it).
 */
internal fun CombineOrderState.toPartItems(): List<CombineOrderPartItem> {
    val isCurrent = orderCategory.map { it == OrderCategory.CategoryCurrent }.orElse(false)
    val parts = order.map { it.parts }.orElse(emptyList())
    return parts.mapIndexed { index, part ->
        val isStopsChecked = part.stopAddress.isEmpty() || part.remoteId in orderPartStopChecked
        val addresses = orderAddress.filter { it.orderPart?.remoteId == part.remoteId }.map { address ->
            when (address) {
                is CombineOrderAddress.StartAddress -> CombineOrderAddressItem.StartAddressItem(
                    address.address, address.orderPartNumber, address.orderPart,
                    isMoveToAddressEnabled = false,
                    isAtPlaceEnabled = isCurrent && part.status < OrderStatus.AT_PLACE && part.remoteId in orderPartAtPlaceEnabled
                )
                is CombineOrderAddress.StopAddress -> CombineOrderAddressItem.StopAddressItem(
                    address.address, address.orderPartNumber, address.orderPart,
                    isStopCheckedEnabled = isCurrent && part.status == OrderStatus.CLIENT_INSIDE && !isStopsChecked
                )
                is CombineOrderAddress.FinishAddress -> CombineOrderAddressItem.FinishAddressItem(
                    address.address, address.orderPartNumber, address.orderPart,
                    isFinishEnabled = isCurrent && part.status == OrderStatus.CLIENT_INSIDE && isStopsChecked &&
                        part.remoteId in orderPartFinishEnabled
                )
            }
        }
        val isWaitingClient = isCurrent && (part.status == OrderStatus.AT_PLACE || part.status == OrderStatus.CLIENT_NOT_OUT)
        val action = when {
            addresses.any { it is CombineOrderAddressItem.StartAddressItem && it.isAtPlaceEnabled } -> CombineOrderPartAction.AT_PLACE
            isWaitingClient -> CombineOrderPartAction.CLIENT_INSIDE
            addresses.any { it is CombineOrderAddressItem.StopAddressItem && it.isStopCheckedEnabled } -> CombineOrderPartAction.STOP_CHECKED
            addresses.any { it is CombineOrderAddressItem.FinishAddressItem && it.isFinishEnabled } -> CombineOrderPartAction.FINISH
            else -> null
        }
        CombineOrderPartItem(index + 1, part, addresses, action, isClientNotOutEnabled = isCurrent && part.status == OrderStatus.AT_PLACE)
    }
}
