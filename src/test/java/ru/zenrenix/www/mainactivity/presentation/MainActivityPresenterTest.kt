/*
 * Drives MainActivityPresenter through a real MainActivityModel whose changing inputs are
 * BehaviorSubjects. Each test pushes a new value and reads which view method the presenter called
 * last. Every scheduler is the trampoline, both those passed to the model and the global Rx and
 * RxAndroid ones, so a push runs through the model and the presenter before the next assertion.
 * The view is a dynamic proxy that records each screen call as name plus arguments, for example
 * showCurrentOrder(7, false). tearDown destroys the presenter and clears the global handlers.
 */
package ru.zenrenix.www.mainactivity.presentation

import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.Optional
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.mainactivity.domain.MainActivityAuctionOrder
import ru.zenrenix.www.mainactivity.domain.MainActivityAuthorizationInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityAvailableCarsInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityBlockInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityCarAttributesInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityModel
import ru.zenrenix.www.mainactivity.domain.MainActivityOrder
import ru.zenrenix.www.mainactivity.domain.MainActivityPhotoInspectionInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityPollInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityRepository
import ru.zenrenix.www.mainactivity.domain.MainActivityShiftInfo
import ru.zenrenix.www.mainactivity.domain.MainActivityTaximeterInfo
import ru.zenrenix.www.order.core.domain.OrderSettings
import ru.zenrenix.www.order.core.domain.OrderStatus

/**
 * M1 at the main screen's presenter: which screen each state of the model asks for, in the
 * presenter's order (current order, auction offer, order in the queue, poll, gate, order lists).
 * The inputs come from a repository held in memory; the screens are the view's calls.
 */
class MainActivityPresenterTest {

    /**
     * A BehaviorSubject hands the model its current value on subscribe and again on each onNext.
     * Inputs no test changes are fixed with just, never, empty or a fresh subject.
     */
    private class MemoryRepository : MainActivityRepository {
        val currentOrder = BehaviorSubject.createDefault(Optional.empty<MainActivityOrder>())
        val myQueue = BehaviorSubject.createDefault(listOf<MainActivityOrder>())
        val auctionOrder = BehaviorSubject.createDefault(Optional.empty<MainActivityAuctionOrder>())
        val poll = BehaviorSubject.createDefault(Optional.empty<MainActivityPollInfo>())
        /**
         * Starts unblocked; the queue test sets (true, false, true), which turns the screen to
         * showOneButtonFragment(false) once no poll is pending.
         */
        val block = BehaviorSubject.createDefault(Optional.of(MainActivityBlockInfo(false, false, false)))
        /**
         * Starts with shift info that lets the free order list show; (0, false, true, false,
         * false, false) brings the gate back instead.
         */
        val shift = BehaviorSubject.createDefault(Optional.of(MainActivityShiftInfo(1, true, true, false, false, false)))

        override fun observeCurrentOrder(): Observable<Optional<MainActivityOrder>> = currentOrder
        override fun observeMyQueueOrders(): Observable<List<MainActivityOrder>> = myQueue
        override fun observeAuctionOrder(): Observable<Optional<MainActivityAuctionOrder>> = auctionOrder
        /**
         * Never emits, so no auction send confirmation reaches the presenter here.
         */
        override fun observeAuctionOrderSendConfirm(): Observable<Boolean> = Observable.never()
        override fun observeAuthorizationInfo(): Observable<Optional<MainActivityAuthorizationInfo>> =
            Observable.just(Optional.of(MainActivityAuthorizationInfo(true, "")))
        override fun observeAvailableCarsInfo(): Observable<Optional<MainActivityAvailableCarsInfo>> = Observable.never()
        override fun observeCombineOrderPartsTerminated(): Observable<Optional<Boolean>> = Observable.never()
        override fun observeBlockInfo(): Observable<Optional<MainActivityBlockInfo>> = block
        override fun observeIsNetworkConnected(): Observable<Boolean> = Observable.just(true)
        override fun observeTaximeterInfo(): Observable<Optional<MainActivityTaximeterInfo>> = Observable.never()
        override fun observeCarAttributes(): Observable<Optional<MainActivityCarAttributesInfo>> = Observable.never()
        override fun observeConnectSettingsChanged(): Observable<Boolean> = PublishSubject.create()
        override fun observeHasLocationCoordinates(): Observable<Boolean> = Observable.just(true)
        override fun observePollInfo(): Observable<Optional<MainActivityPollInfo>> = poll
        override fun observePhotoInspectionInfo(): Observable<Optional<MainActivityPhotoInspectionInfo>> =
            Observable.just(Optional.of(MainActivityPhotoInspectionInfo(false, false, false)))
        override fun observeShiftInfo(): Observable<Optional<MainActivityShiftInfo>> = shift
        override fun observeShowShiftList(): Observable<Boolean> = Observable.empty()
        override fun observeOrderSettings(): Observable<Optional<OrderSettings>> = Observable.never()
        override fun sendFinishShift() {}
        override fun useAutoStartShift(): Boolean = false
    }

    /**
     * Passed into the model; trampoline runs every task on the calling thread, in order.
     */
    private val schedulers = object : RxSchedulers {
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun main() = Schedulers.trampoline()
    }

    /**
     * Property initializers and init blocks run in declaration order. So this block runs before
     * the repository, the model and the presenter below are built, and they already find the
     * trampoline handlers.
     */
    init {
        // The model reads the current order on the app's io and main schedulers, and holds back
        // an auction offer for a while at the start (on the computation scheduler).
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    private val repository = MemoryRepository()
    /**
     * Built anew for each test, as JUnit 4 creates a new instance of the class per test method.
     */
    private val presenter = MainActivityPresenter(MainActivityModel(schedulers, repository))
    private val shown = mutableListOf<String>()

    /**
     * Answers the Object methods itself so the presenter can compare and hold the view. setState
     * is dropped so only screen calls land in shown. Every other call is recorded and returns
     * null, so the view methods called here are expected to return nothing.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MainActivityView::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            "toString" -> "recorded view"
            "setState" -> null
            else -> null.also { shown.add(method.name + args.orEmpty().joinToString(prefix = "(", postfix = ")")) }
        }
    } as MainActivityView

    @After
    fun tearDown() {
        // The presenter goes first, then the global handlers set in init are cleared so later
        // classes get the default schedulers.
        presenter.onDestroy()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The defaults give an accepted, confirmed, plain order; each call overrides only the field
     * that picks the screen.
     */
    private fun order(id: Int, status: OrderStatus = OrderStatus.ACCEPTED, isCombine: Boolean = false,
                      isBorder: Boolean = false, isConfirmed: Boolean = true) =
        MainActivityOrder(id, status, isCombine, isBorder, isConfirmed)

    /**
     * Throws NoSuchElementException if no screen has been shown yet.
     */
    private fun lastShown(): String = shown.last()

    @Test
    fun currentOrderScreenFollowsTheOrder() {
        presenter.attachView(view)
        // With no current order, auction offer, queue or poll, and the shift info open, the
        // presenter falls back to the free order list.
        assertEquals("showFreeOrderList()", lastShown())

        // Order 7 unconfirmed gets the regular order screen. Once confirmed, the same id moves to
        // the current-order screen, whose second argument matches isCombine in both cases checked
        // here.
        repository.currentOrder.onNext(Optional.of(order(7, isConfirmed = false)))
        assertEquals("showRegularOrder(7)", lastShown())
        repository.currentOrder.onNext(Optional.of(order(7)))
        assertEquals("showCurrentOrder(7, false)", lastShown())
        // CLIENT_INSIDE moves a plain order to the taximeter, and CALCULATED moves it to the bill.
        repository.currentOrder.onNext(Optional.of(order(7, OrderStatus.CLIENT_INSIDE)))
        assertEquals("showRegularOrderTaximeter()", lastShown())
        repository.currentOrder.onNext(Optional.of(order(7, OrderStatus.CALCULATED)))
        assertEquals("showBill()", lastShown())
        // A combined order stays on the current-order screen even in CLIENT_INSIDE, where a plain
        // order shows the taximeter.
        repository.currentOrder.onNext(Optional.of(order(8, OrderStatus.CLIENT_INSIDE, isCombine = true)))
        assertEquals("showCurrentOrder(8, true)", lastShown())
        // isBorder alone changes the screen for an otherwise plain, accepted, confirmed order.
        repository.currentOrder.onNext(Optional.of(order(9, isBorder = true)))
        assertEquals("showBorderOrder()", lastShown())

        // The current order comes before an auction offer; without it the offer shows.
        repository.auctionOrder.onNext(Optional.of(MainActivityAuctionOrder(11, 300f, false)))
        assertEquals("showBorderOrder()", lastShown())
        repository.currentOrder.onNext(Optional.empty())
        assertEquals("showAuctionOrder(11)", lastShown())
    }

    @Test
    fun queueThenPollThenGateThenOrderLists() {
        // Seeded before attachView so the first screen already reflects a queue and a pending
        // poll.
        repository.myQueue.onNext(listOf(order(21), order(22, isConfirmed = false)))
        repository.poll.onNext(Optional.of(MainActivityPollInfo(3, 3)))
        presenter.attachView(view)
        // The queue wins over the poll, and the order shown is 22, the unconfirmed one, not the
        // first in the list.
        assertEquals("showOrderInQueue(22, false)", lastShown())

        // A queue holding only the confirmed order 21 no longer asks for the queue screen, so the
        // poll takes over.
        repository.myQueue.onNext(listOf(order(21)))
        assertEquals("showPoll(3, 3)", lastShown())

        // The gate ranks below the poll: blocking leaves the poll screen until the poll is
        // cleared.
        repository.block.onNext(Optional.of(MainActivityBlockInfo(true, false, true)))
        assertEquals("showPoll(3, 3)", lastShown())
        repository.poll.onNext(Optional.empty())
        assertEquals("showOneButtonFragment(false)", lastShown())

        // Unblocking while the shift info is still open returns to the free order list.
        repository.block.onNext(Optional.of(MainActivityBlockInfo(false, false, false)))
        assertEquals("showFreeOrderList()", lastShown())
        // Shift info (0, false, ...) brings the gate back without any block.
        repository.shift.onNext(Optional.of(MainActivityShiftInfo(0, false, true, false, false, false)))
        assertEquals("showOneButtonFragment(false)", lastShown())
        // The full record shows each screen was asked for once per change. Pushes that leave the
        // chosen screen as it was, such as the block change while the poll was pending, added no
        // call.
        assertEquals(
            listOf("showOrderInQueue(22, false)", "showPoll(3, 3)", "showOneButtonFragment(false)",
                "showFreeOrderList()", "showOneButtonFragment(false)"),
            shown
        )
    }
}
