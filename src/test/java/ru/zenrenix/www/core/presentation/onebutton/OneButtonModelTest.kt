/*
 * Drives OneButtonModel with BehaviorSubject inputs and trampoline schedulers. Each onNext in a
 * test runs the model's pipelines to the end before the next line, so model.state can be read at
 * once. subscribeAll subscribes the model's streams into a CompositeDisposable that tearDown
 * disposes. The shift and block helpers build input records, and MemoryRepository counts
 * startShift calls so tests can check how many starts the model sent.
 */
package ru.zenrenix.www.core.presentation.onebutton

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDateTime
import java.util.Optional
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonAuthorizationInfo
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonDriverBlockInfo
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonMode
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonModel
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonPhotoInspectionInfo
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonRepository
import ru.zenrenix.www.core.presentation.onebutton.domain.OneButtonShiftInfo

/**
 * M2 and the shift start of M3 at the gate's domain: the mode that the gate's inputs give, in the
 * model's order, and the start of a shift from the button and by auto-start. The inputs come from
 * a repository held in memory here (the network streams the app's repository reads are not in the
 * build yet).
 */
class OneButtonModelTest {

    /**
     * Connection and coordinates start true, so the mode depends on the other inputs. The four
     * Optional subjects are created without a value and emit nothing until a test pushes one.
     */
    private class MemoryRepository : OneButtonRepository {
        val connected = BehaviorSubject.createDefault(true)
        val coordinates = BehaviorSubject.createDefault(true)
        val shift = BehaviorSubject.create<Optional<OneButtonShiftInfo>>()
        val block = BehaviorSubject.create<Optional<OneButtonDriverBlockInfo>>()
        val authorization = BehaviorSubject.create<Optional<OneButtonAuthorizationInfo>>()
        val photoInspection = BehaviorSubject.create<Optional<OneButtonPhotoInspectionInfo>>()
        var startedShifts = 0

        override fun observeIsNetworkConnected(): Observable<Boolean> = connected
        override fun observeHasLocationCoordinates(): Observable<Boolean> = coordinates
        override fun observeShiftInfo(): Observable<Optional<OneButtonShiftInfo>> = shift
        override fun observeDriverBlockInfo(): Observable<Optional<OneButtonDriverBlockInfo>> = block
        override fun observeAuthorizationInfo(): Observable<Optional<OneButtonAuthorizationInfo>> = authorization
        override fun observePhotoInspectionInfo(): Observable<Optional<OneButtonPhotoInspectionInfo>> = photoInspection
        /**
         * fromAction runs on each subscription, so startedShifts counts the starts the model
         * actually subscribed to, not the Completables it only built.
         */
        override fun startShift(): Completable = Completable.fromAction { startedShifts++ }
    }

    private val schedulers = object : RxSchedulers {
        // Trampoline runs work on the calling thread, which makes every stream synchronous.
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun main() = Schedulers.trampoline()
    }

    private val repository = MemoryRepository()
    private val model = OneButtonModel(schedulers, repository)
    private val disposables = CompositeDisposable()

    private fun subscribeAll(withAutoStart: Boolean = false) {
        // observeAutoStartShift is added only on request, so the other tests cannot trigger a
        // start on their own.
        listOfNotNull(
            model.observeIsNetworkConnected(),
            model.observeHasLocationCoordinates(),
            model.observeShiftInfo(),
            model.observeDriverBlockInfo(),
            model.observeAuthorizationInfo(),
            model.observePhotoInspectionInfo(),
            model.observeCurrentMode(),
            if (withAutoStart) model.observeAutoStartShift() else null
        ).forEach { disposables.add(it.subscribe()) }
    }

    @After
    fun tearDown() {
        disposables.dispose()
    }

    private fun shift(isOnShift: Boolean, canStart: Boolean = true, autoStart: Boolean = false) =
        Optional.of(OneButtonShiftInfo(isOnShift, canStart, false, autoStart))

    private fun block(byNoCoordinates: Boolean = false, byBalance: Boolean = false, reason: String = "",
                      until: LocalDateTime? = null) =
        Optional.of(OneButtonDriverBlockInfo(true, byNoCoordinates, byBalance, reason, until))

    @Test
    fun modesFollowTheInputsInTheModelsOrder() {
        subscribeAll()
        // With no shift info yet, the first mode is NoNetworkConnection, even though connected is
        // true.
        assertEquals(OneButtonMode.NoNetworkConnection, model.state.currentMode)

        repository.shift.onNext(shift(isOnShift = false))
        assertEquals(OneButtonMode.NoShift(true, false, true), model.state.currentMode)

        repository.connected.onNext(false)
        // Losing the network overrides NoShift. The connection is restored straight away so the
        // later steps are unaffected.
        assertEquals(OneButtonMode.NoNetworkConnection, model.state.currentMode)
        repository.connected.onNext(true)

        repository.photoInspection.onNext(Optional.of(OneButtonPhotoInspectionInfo(true, true, false)))
        // Photo inspection info alone leaves the mode at NoShift. NeedPhotoInspection only wins
        // once the driver is on shift.
        assertTrue(model.state.currentMode is OneButtonMode.NoShift)
        repository.shift.onNext(shift(isOnShift = true))
        assertEquals(OneButtonMode.NeedPhotoInspection, model.state.currentMode)

        repository.authorization.onNext(Optional.of(OneButtonAuthorizationInfo(false, "Неверный пароль")))
        // A failed authorization with a reason outranks both the shift mode and the inspection
        // mode.
        assertEquals(OneButtonMode.NoAuthorization("Неверный пароль"), model.state.currentMode)
        repository.authorization.onNext(Optional.of(OneButtonAuthorizationInfo(false, "")))
        // An empty reason does not give NoAuthorization with empty text; the mode falls back to
        // NoNetworkConnection.
        assertEquals(OneButtonMode.NoNetworkConnection, model.state.currentMode)

        // The block records show a ranking. With both flags set, balance beats location; a
        // non-empty reason beats balance; a block with no flag and no reason gives
        // BlockedByUnknown.
        repository.block.onNext(block(byNoCoordinates = true))
        assertEquals(OneButtonMode.BlockedByLocation, model.state.currentMode)
        repository.block.onNext(block(byNoCoordinates = true, byBalance = true))
        assertEquals(OneButtonMode.BlockedByBalance, model.state.currentMode)
        repository.block.onNext(block(byBalance = true, reason = "Долг"))
        assertEquals(OneButtonMode.BlockedByReason("Долг"), model.state.currentMode)
        repository.block.onNext(block())
        assertEquals(OneButtonMode.BlockedByUnknown, model.state.currentMode)
    }

    @Test
    fun blockedByTimeCountsDown() {
        // The block is pushed before subscribing, and the BehaviorSubject replays it, so the model
        // sees it on the first subscription.
        repository.block.onNext(block(reason = "Долг", until = LocalDateTime.now().plusSeconds(30)))
        subscribeAll()

        // blockingFirst waits for the first BlockedByTime state. The range 28 to 30 allows for the
        // seconds that pass between building the end time and reading the mode.
        val mode = model.observeState().map { it.currentMode }
            .filter { it is OneButtonMode.BlockedByTime }
            .blockingFirst() as OneButtonMode.BlockedByTime
        assertTrue(mode.seconds in 28..30)
    }

    @Test
    fun buttonStartsTheShiftOnlyWithoutOne() {
        subscribeAll()
        // With no shift info at all, the start action completes without calling startShift.
        model.startAction().blockingAwait()
        assertEquals(0, repository.startedShifts)

        repository.shift.onNext(shift(isOnShift = false))
        model.startAction().blockingAwait()
        assertEquals(1, repository.startedShifts)
    }

    @Test
    fun autoStartSendsOneStart() {
        subscribeAll(withAutoStart = true)
        // An off-shift record with autoStart set sends one start. Dropping and restoring the
        // connection afterwards must not send another, so the count stays at 1.
        repository.shift.onNext(shift(isOnShift = false, autoStart = true))
        repository.connected.onNext(false)
        repository.connected.onNext(true)

        assertEquals(1, repository.startedShifts)

        // Cleared and asked again, the shift is started again.
        repository.shift.onNext(shift(isOnShift = false))
        repository.shift.onNext(shift(isOnShift = false, autoStart = true))
        // The record without autoStart in between starts nothing, so the second request brings the
        // count to 2, not 3.
        assertEquals(2, repository.startedShifts)
    }
}
