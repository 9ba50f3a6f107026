/*
 * Keeps the conditions for starting a border order in state and passes the taximeter calls through
 * to the repository. The five condition streams are merged into one Completable. Each value is
 * moved to the main scheduler and written into its own state field, so the presenter reads the
 * latest values when the driver taps.
 */
package ru.zenrenix.www.order.borderorder.domain

import io.reactivex.Completable
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers

class BorderOrderModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: BorderOrderRepository
) : BaseModel<BorderOrderState>(BorderOrderState(), schedulers), BorderOrderInteractor {

    /**
     * An error in any one stream ends the merged Completable, and with it all five subscriptions.
     */
    override fun observeConditions(): Completable = Completable.mergeArray(
        repository.observeIsConnected().observeOn(schedulers.main())
            .doOnNext { value -> updateState { it.copy(isConnected = value) } }.ignoreElements(),
        repository.observeIsOnShift().observeOn(schedulers.main())
            .doOnNext { value -> updateState { it.copy(isOnShift = value) } }.ignoreElements(),
        repository.observeHasOrdersInQueue().observeOn(schedulers.main())
            .doOnNext { value -> updateState { it.copy(hasOtherOrders = value) } }.ignoreElements(),
        repository.observeAlwaysCanStartBorder().observeOn(schedulers.main())
            .doOnNext { value -> updateState { it.copy(alwaysCanStartBorder = value) } }.ignoreElements(),
        repository.observeIsAllowedSelectBorderType().observeOn(schedulers.main())
            .doOnNext { value -> updateState { it.copy(isAllowedSelectBorderType = value) } }.ignoreElements()
    )

    override fun isTaximeterStarted(): Boolean = repository.isTaximeterStarted()

    override fun startBorderOrder(type: BorderOrderType) = repository.startTaximeter(type)
}
