/*
 * Copies six repository streams into OneButtonState and derives from them the mode of a single
 * shift button. Each observe method returns a Completable that never emits values, so the state
 * changes only while a caller stays subscribed to it. The first six observers write raw inputs.
 * observeCurrentMode and observeAutoStartShift read those inputs back through observeState(), so
 * they react only to fields the other observers have already written. startAction acts on the mode
 * that observeCurrentMode last stored.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

import io.reactivex.Completable
import io.reactivex.Observable
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.domain.Six
import ru.zenrenix.www.core.presentation.extensions.getOrNull
import ru.zenrenix.www.core.presentation.extensions.toEpochSecond

class OneButtonModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: OneButtonRepository
) : BaseModel<OneButtonState>(
    initialState = OneButtonState(),
    schedulers = schedulers
), OneButtonInteractor {

    /**
     * Every updateState call in this class follows observeOn(schedulers.main()), so all state
     * writes happen on the main scheduler. An error from the repository stream ends this
     * Completable.
     */
    override fun observeIsNetworkConnected(): Completable {
        return repository.observeIsNetworkConnected()
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(isNetworkConnected = it)) }
            .ignoreElements()

    }

    override fun observeHasLocationCoordinates(): Completable {
        return repository.observeHasLocationCoordinates()
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(hasLocationCoordinates = it)) }
            .ignoreElements()
    }

    /**
     * The Optional is stored as it is. While it is empty, observeAutoStartShift never starts a
     * shift and observeCurrentMode skips the shift branch.
     */
    override fun observeShiftInfo(): Completable {
        return repository.observeShiftInfo()
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(shiftInfo = it)) }
            .ignoreElements()
    }

    override fun observeDriverBlockInfo(): Completable {
        return repository.observeDriverBlockInfo()
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(driverBlockInfo = it)) }
            .ignoreElements()
    }

    override fun observeAuthorizationInfo(): Completable {
        return repository.observeAuthorizationInfo()
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(authorizationInfo = it)) }
            .ignoreElements()
    }

    override fun observePhotoInspectionInfo(): Completable {
        return repository.observePhotoInspectionInfo()
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(photoInspectionInfo = it)) }
            .ignoreElements()
    }

    /**
     * Starts the shift each time the shift info turns to requesting an auto-start. An empty shift
     * info never passes the filter.
     */
    override fun observeAutoStartShift(): Completable {
        // The key compared is only the auto-start flag, so a change to any other field never
        // triggers a second start. For example, null to true starts once, a further true with new
        // fields does nothing, and true to false to true starts again.
        return observeState()
            .distinctUntilChanged { state -> state.shiftInfo.getOrNull()?.isAutoStartShift }
            .filter { it.shiftInfo.getOrNull()?.isAutoStartShift == true }
            .flatMapCompletable {
                repository.startShift()
            }
    }

    override fun observeCurrentMode(): Completable {
        // Counts down the seconds left until the time block ends
        fun blockedByTime(leftSecond: Long): (second: Long) -> OneButtonMode {
            // Maps the tick number to the seconds left. With leftSecond 3, ticks 1, 2 and 3 become
            // 3, 2 and 1.
            return { second: Long ->
                OneButtonMode.BlockedByTime(leftSecond - second + 1)
            }
        }

        return observeState()
            .map {
                // Only these six fields decide the mode, and distinctUntilChanged compares the
                // bundle with equals. Writing currentMode further down therefore does not restart
                // the chain, and neither does a change to any other state field.
                Six(
                    it.shiftInfo,
                    it.driverBlockInfo,
                    it.authorizationInfo,
                    it.photoInspectionInfo,
                    it.isNetworkConnected,
                    it.hasLocationCoordinates
                )
            }
            .distinctUntilChanged()
            .switchMap { (
                             shiftInfo,
                             driverBlockInfo,
                             authorizationInfo,
                             photoInspectionInfo,
                             isNetworkConnected,
                             hasLocationCoordinates
                         ) ->
                when {
                    // The branches are checked in a fixed priority: block, then authorization,
                    // then shift, then photo inspection. Because switchMap disposes the previous
                    // inner stream, a running countdown stops as soon as any of the six inputs
                    // changes.
                    driverBlockInfo.isPresent && driverBlockInfo.get().isBlocked -> {
                        val info = driverBlockInfo.get()
                        // Only a blocking time in the future starts a countdown. A null or past
                        // time falls through to the reason checks.
                        if (info.blockingTime?.isAfter(LocalDateTime.now()) == true) {
                            // blockingTime is read again here, and checkNotNull supplies the
                            // non-null type that the safe call above has already proved.
                            val seconds = checkNotNull(info.blockingTime).toEpochSecond() - LocalDateTime.now().toEpochSecond()
                            // The second now() call can land at or past blockingTime after
                            // truncation to whole seconds. RxJava's intervalRange rejects a
                            // negative count, while a count of 0 completes without emitting.
                            val leftSeconds = if (seconds < 0) 0L else seconds
                            // The arguments are start 1, count leftSeconds, initial delay 0 and
                            // period 1 second, so the first tick is immediate. For example, a
                            // block ending 90 s from now emits 90 down to 1.
                            return@switchMap Observable.intervalRange(
                                1,
                                leftSeconds,
                                0,
                                1,
                                TimeUnit.SECONDS
                            )
                                .map(blockedByTime(leftSeconds))
                        }

                        // Inside a block, the order is a non-blank reason, then balance, then
                        // missing coordinates, then unknown.
                        if (info.blockingReason.isNotBlank()) {
                            return@switchMap Observable.fromCallable {
                                OneButtonMode.BlockedByReason(info.blockingReason)
                            }
                        }

                        if (info.isBlockedByBalance) {
                            return@switchMap Observable.fromCallable { OneButtonMode.BlockedByBalance }
                        }

                        if (info.isBlockedByNoCoordinates) {
                            return@switchMap Observable.fromCallable { OneButtonMode.BlockedByLocation }
                        }

                        return@switchMap Observable.fromCallable { OneButtonMode.BlockedByUnknown }
                    }
                    // Blank authorization text is shown as NoNetworkConnection.
                    authorizationInfo.isPresent && !authorizationInfo.get().isAuthorized -> {
                        val info = authorizationInfo.get()
                        return@switchMap Observable.fromCallable {
                            if (info.authorizationText.isNotBlank()) {
                                OneButtonMode.NoAuthorization(info.authorizationText)
                            } else {
                                OneButtonMode.NoNetworkConnection
                            }
                        }
                    }
                    shiftInfo.isPresent && !shiftInfo.get().isOnShift -> {
                        val info = shiftInfo.get()
                        return@switchMap Observable.fromCallable {
                            // Without a network, the mode becomes NoNetworkConnection instead of
                            // NoShift, which also makes startAction do nothing.
                            if (isNetworkConnected) {
                                OneButtonMode.NoShift(
                                    info.canStartShift,
                                    info.useFinishShiftWithoutCoordinates,
                                    hasLocationCoordinates
                                )
                            } else {
                                OneButtonMode.NoNetworkConnection
                            }
                        }
                    }
                    // If no branch matches, the mode falls back to NoNetworkConnection. This
                    // covers all four Optionals being empty, or a driver who is on shift with no
                    // inspection needed.
                    photoInspectionInfo.isPresent && photoInspectionInfo.get().isNeedPhotoInspection -> {
                        return@switchMap Observable.fromCallable { OneButtonMode.NeedPhotoInspection }
                    }
                    else -> return@switchMap Observable.fromCallable { OneButtonMode.NoNetworkConnection }
                }
            }
            .observeOn(schedulers.main())
            .doOnNext { updateState(state.copy(currentMode = it)) }
            .ignoreElements()
    }

    override fun startAction(): Completable {
        // Any mode other than NoShift completes at once without calling the repository.
        if (state.currentMode !is OneButtonMode.NoShift) return Completable.complete()

        return repository.startShift()
    }
}
