package ru.zenrenix.www.order.auction.auctionorder.domain

import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Named
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.order.auction.auctionorder.data.AuctionOrderRepository

/**
 * The driver's bid on an auction order: the client's cost (and its changes), the cost the driver
 * offers within the auction's limits, the offer or the refusal sent to the server.
 */
class AuctionOrderModel @Inject constructor(
    rxSchedulers: RxSchedulers,
    private val repository: AuctionOrderRepository,
    @Named("ARGUMENT_ORDER_ID") private val orderId: Int,
    @Named("ARGUMENT_PARKING_ID") private val parkingId: Int,
    private val orderCategory: AuctionOrderCategory
) : BaseModel<AuctionOrderState>(AuctionOrderState(remoteOrderId = orderId), rxSchedulers), AuctionOrderInteractor {

    override fun observeOrder(): Completable =
        (if (orderCategory == AuctionOrderCategory.PARKING) repository.observeParkingOrder(orderId, parkingId)
        else repository.observeOrder(orderId))
            .filter { it.isPresent }
            .map { it.get() }
            .observeOn(schedulers.main())
            .doOnNext { info ->
                updateState { it.copy(orderInfo = info, canGetOrder = info.canGetOrder).withClientCost(info.cost) }
            }
            .ignoreElements()

    /**
     * The trading state of this order: the client's cost as the server has it now.
     */
    override fun observeAuctionInfo(): Completable =
        repository.observeAuctionOrderInfo()
            .filter { it.orderId == orderId && it.orderCost > 0f }
            .observeOn(schedulers.main())
            .doOnNext { info -> updateState { it.copy(status = info.status).withClientCost(info.orderCost) } }
            .ignoreElements()

    override fun observeSettings(): Completable =
        repository.observeAuctionSettings()
            .observeOn(schedulers.main())
            .doOnNext { settings ->
                updateState {
                    it.copy(auctionSettings = settings, isVisibleChangingCost = settings.isChangingCostEnabled)
                        .withCostLimitError()
                }
            }
            .ignoreElements()

    override fun observeCurrentOrder(): Completable =
        repository.observeHasCurrentOrder()
            .observeOn(schedulers.main())
            .doOnNext { hasCurrentOrder -> updateState { it.copy(hasCurrentOrder = hasCurrentOrder) } }
            .ignoreElements()

    override fun changeCost(cost: Float) {
        updateState { it.copy(bufferOrderCost = cost).withCostLimitError() }
    }

    /**
     * Offers the driver's cost; a cost out of the limits, or an order the driver may not take, is not offered.
     */
    override fun confirmOrder() {
        if (state.showCostLimitError || !state.canGetOrder || state.hasCurrentOrder || state.closeOrder) {
            return
        }
        val cost = state.bufferOrderCost
        updateState { it.copy(confirmOrderCost = cost, autoShowWaitingStatusDialog = true, closeOrder = true) }
        repository.sendConfirmOrder(orderId, cost)
    }

    override fun refuseOrder() {
        if (state.closeOrder) {
            return
        }
        updateState { it.copy(closeOrder = true) }
        repository.sendRefuseOrder(orderId)
    }

    /**
     * A new cost of the client becomes the driver's cost too; a change of a cost already shown is told.
     */
    private fun AuctionOrderState.withClientCost(cost: Float): AuctionOrderState =
        if (cost == clientOrderCost) this
        else copy(
            lastClientOrderCost = clientOrderCost,
            clientOrderCost = cost,
            bufferOrderCost = cost,
            isCostChanged = clientOrderCost > 0f,
            clientSumIsChanged = clientOrderCost > 0f
        ).withCostLimitError()

    private fun AuctionOrderState.withCostLimitError(): AuctionOrderState = copy(
        showCostLimitError = bufferOrderCost < auctionSettings.minCost(clientOrderCost) ||
            bufferOrderCost > auctionSettings.maxCost(clientOrderCost)
    )
}
