/*
 * Keeps the main screen's state in step with repository streams. Each observe method subscribes to
 * one repository stream and copies every emitted value into the shared MainActivityState through
 * updateState, then drops the items. The caller gets only a Completable, which completes or fails
 * along with its source. Nothing runs until the returned Completable is subscribed to. All
 * handlers read and replace the same state held by BaseModel, so the shift-list, combine-order and
 * auction handlers depend on values written by the other handlers.
 */
package ru.zenrenix.www.mainactivity.domain

import io.reactivex.Completable
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.extensions.ioToMain

/**
 * isStartShiftAfterLogon is read from the repository once, when the model is built.
 * clearAutoStartShift is the only method here that sets it back to false.
 */
class MainActivityModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: MainActivityRepository
) : BaseModel<MainActivityState>(
    MainActivityState(
        isStartShiftAfterLogon = repository.useAutoStartShift()
    ),
    schedulers
), MainActivityInteractor {
    /**
     * observeOn comes before doOnNext, so the state is read and replaced on the main scheduler.
     * Each emission overwrites isNetworkConnected with the latest value.
     */
    override fun observeIsNetworkConnected(): Completable = repository.observeIsNetworkConnected()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    isNetworkConnected = it
                )
            )
        }
        .ignoreElements()

    override fun observeHasLocationCoordinates(): Completable =
        repository.observeHasLocationCoordinates()
            .observeOn(schedulers.main())
            .doOnNext {
                updateState(
                    state.copy(
                        hasLocationCoordinates = it
                    )
                )
            }
            .ignoreElements()

    override fun observeBlockInfo(): Completable = repository.observeBlockInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    blockInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observeAuthorizationInfo(): Completable = repository.observeAuthorizationInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    authorizationInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observeShiftInfo(): Completable = repository.observeShiftInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    shiftInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observeShowShiftList(): Completable = repository.observeShowShiftList()
        .observeOn(schedulers.main())
        .doOnNext {
            // The shift-list flag is applied only when shiftInfo is already present. An emission
            // that arrives before observeShiftInfo has delivered a value is dropped, not kept for
            // later. A later shiftInfo emission replaces the whole object, including this flag.
            if (state.shiftInfo.isPresent) {
                val shiftInfo = state.shiftInfo.get()
                val shiftInfoNew = shiftInfo.copy(isShowShiftList = it)
                updateState(
                    state.copy(
                        shiftInfo = Optional.of(shiftInfoNew)
                    )
                )
            }

        }
        .ignoreElements()

    override fun observePhotoInspectionInfo(): Completable = repository.observePhotoInspectionInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    photoInspectionInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observeCurrentOrder(): Completable = repository.observeCurrentOrder()
        .ioToMain()
        .observeOn(schedulers.main())
        .doOnNext { data ->
            updateState(
                state.copy(
                    currentOrder = data
                )
            )

            // The second updateState reads the state that already holds the new currentOrder. When
            // the order becomes empty, combineOrderParts.isFinished is reset to false, so a
            // finished flag from the previous order does not carry over.
            if (!data.isPresent) {
                updateState(
                    state.copy(
                        combineOrderParts = state.combineOrderParts.copy(isFinished = false)
                    )
                )
            }
        }
        .ignoreElements()

    override fun observeCombineOrderPartsTerminated(): Completable =
        repository.observeCombineOrderPartsTerminated()
            .ioToMain()
            .doOnNext {
                // An empty Optional leaves isFinished as it was. Only a present Boolean is
                // written.
                if (it.isPresent) {
                    updateState(
                        state.copy(
                            combineOrderParts = state.combineOrderParts.copy(
                                isFinished = it.get()
                            )
                        )
                    )
                }
            }
            .ignoreElements()

    override fun observeMyQueueOrders(): Completable = repository.observeMyQueueOrders()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    myQueueOrders = it
                )
            )
        }
        .ignoreElements()

    /**
     * launchApp is read once, when this method is called, not on each emission. The choice of
     * debounce is therefore fixed for the life of that subscription. With debounce, a value passes
     * only if no newer one arrives within 500 ms. For example, values at 0, 200 and 900 ms yield
     * the 200-ms value at 700 ms and the 900-ms value at 1400 ms.
     */
    override fun observeAuctionOrder(): Completable {
        // Debounced only while the app is launching
        val dataSource = if (state.launchApp) {
            repository.observeAuctionOrder().debounce(AUCTION_ORDER_DEBOUNCE, TimeUnit.MILLISECONDS)
        } else {
            repository.observeAuctionOrder()
        }

        return dataSource.observeOn(schedulers.main())
            .doOnNext { data ->

                if (data.isPresent.not()) {
                    // An empty value always clears auctionOrder and leaves launchApp untouched.
                    updateState(
                        state.copy(
                            auctionOrder = data
                        )
                    )
                } else {

                    // While an auction order is held, only a non-accepted update replaces it. An
                    // accepted update is ignored, and the previous value stays.
                    if (state.auctionOrder.isPresent) {
                        if (data.get().orderAccepted.not()) {
                            updateState(
                                state.copy(
                                    auctionOrder = data,
                                    launchApp = false
                                )
                            )
                        }
                    } else {
                        // With no order held, an accepted order is stored only if
                        // wasAuctionTrading is false, and a non-accepted order is always stored.
                        // Every stored present value clears launchApp, so later calls to this
                        // method subscribe without debounce.
                        if (data.get().orderAccepted && !state.wasAuctionTrading) {
                            updateState(
                                state.copy(
                                    auctionOrder = data,
                                    launchApp = false
                                )
                            )
                        } else if (data.get().orderAccepted.not()) {
                            updateState(
                                state.copy(
                                    auctionOrder = data,
                                    launchApp = false
                                )
                            )
                        }
                    }
                }
            }
            .ignoreElements()
    }

    override fun observeAuctionOrderSendConfirm(): Completable =
        repository.observeAuctionOrderSendConfirm()
            .observeOn(schedulers.main())
            .doOnNext {
                // The confirmation flag is only ever set to true, and only while wasAuctionTrading
                // is false. False emissions are ignored, so this handler never resets the flag.
                if (!state.wasAuctionTrading) {
                    if (it) {
                        updateState(
                            state.copy(
                                isAuctionOrderSendConfirmed = it
                            )
                        )
                    }
                }
            }
            .ignoreElements()

    override fun observeOrderSettings(): Completable = repository.observeOrderSettings()
        .ioToMain()
        .doOnNext {
            updateState(
                state.copy(
                    orderSettings = it
                )
            )
        }
        .ignoreElements()

    override fun observeConnectSettingsChanged(): Completable =
        repository.observeConnectSettingsChanged()
            .observeOn(schedulers.main())
            .doOnNext {
                // Any emission sets the flag to true, whatever its value. The flag is never
                // cleared here. sendFinishShift is then called from inside doOnNext, after
                // observeOn, so it runs on the main scheduler once for each emission.
                updateState(
                    state.copy(
                        isConnectedSettingChanged = true
                    )
                )

                repository.sendFinishShift()
            }
            .ignoreElements()

    override fun observeAvailableCarsInfo(): Completable = repository.observeAvailableCarsInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    availableCarsInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observeCarAttributes(): Completable = repository.observeCarAttributes()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    carAttributesInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observePollInfo(): Completable = repository.observePollInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    pollInfo = it
                )
            )
        }
        .ignoreElements()

    override fun observeTaximeterInfo(): Completable = repository.observeTaximeterInfo()
        .observeOn(schedulers.main())
        .doOnNext {
            updateState(
                state.copy(
                    taximeterInfo = it
                )
            )
        }
        .ignoreElements()

    /**
     * Runs synchronously on the caller's thread, outside any stream.
     */
    override fun clearAutoStartShift() {
        updateState(
            state.copy(
                isStartShiftAfterLogon = false
            )
        )
    }

    private companion object {
        /**
         * Milliseconds. Used by observeAuctionOrder only while state.launchApp is true.
         */
        private const val AUCTION_ORDER_DEBOUNCE = 500L
    }
}
