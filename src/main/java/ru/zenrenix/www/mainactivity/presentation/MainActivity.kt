/*
 * Hosts the driver's main screen and turns each presenter command into a router call that swaps a
 * fragment or opens a dialog or another screen. On creation it adds itself to a shared instance
 * counter, starts TMService, hands the launching intent's extras to the presenter, and subscribes
 * to two streams: the duplicate-driver flag, which restarts through the splash screen, and the
 * taximeter signal, which opens the taximeter. New intents take the same extras path. onDestroy
 * undoes the counter and both subscriptions. The restart dialog's answer comes back as a fragment
 * result under RESTART_APPLICATION_REQUEST_CODE, the same key showNeedRestart gives the dialog.
 */
package ru.zenrenix.www.mainactivity.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.Core
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.network.drivercollision.DriverCollisionNetwork
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.databinding.ActivityMainBinding
import ru.zenrenix.www.mainactivity.domain.MainActivityState
import ru.zenrenix.www.service.TMService

private const val EXIT_APPLICATION_REQUEST_CODE = "EXIT_APPLICATION_REQUEST_CODE"

private const val RESTART_APPLICATION_REQUEST_CODE = "RESTART_APPLICATION_REQUEST_CODE"

private const val HOME_FRAGMENT_ID = "HOME_FRAGMENT_ID"

private const val REQUEST_BASE_PERMISSION = 608

private const val FOUND_CONNECTION_INTERVAL = 1L

/**
 * The main screen: its fragments open in [ActivityMainBinding.mainContainer] through
 * [MainActivityRouter], as [MainActivityPresenter] chooses them from the state, and the background
 * service that keeps the server link starts with it. [isCreated] tells whether one exists now.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivity :
    Hilt_MainActivity<ActivityMainBinding, MainActivityState, MainActivityParcelableState, MainActivityPresenter>(),
    MainActivityView {

    companion object {
        /**
         * A count of live instances rather than a flag: if a second instance is created before the
         * first is destroyed, the count goes 1, 2, 1 and isCreated stays true the whole time.
         */
        private var createdCount = 0

        /** Put by the system message notification's click intent: the main screen opens the messages. */
        const val EXTRA_SHOW_CATEGORY_MESSAGES = "EXTRA_SHOW_CATEGORY_MESSAGES"

        /** Put by the chat notification's click intent: the chat with this [ParcelableChatOpponent] opens. */
        const val EXTRA_SHOW_CHAT = "EXTRA_SHOW_CHAT"

        @JvmStatic
        fun isCreated(): Boolean = createdCount > 0

        /**
         * NEW_TASK lets a context that is not an activity start the screen, and CLEAR_TASK removes
         * every activity already in that task, so the main screen ends up alone in a fresh task.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    /**
     * Handles the fragment work for nearly every show call below; showPoll and restartApplication
     * use the base class's router instead.
     */
    @Inject
    lateinit var mainActivityRouter: MainActivityRouter

    /** Made with the activity: it registers its result launchers, which must be done before start. */
    @Inject
    lateinit var mapNavigatorDelegate: MapNavigatorDelegate

    /**
     * Source of the duplicate-driver stream that onCreate subscribes to.
     */
    @Inject
    lateinit var driverCollisionNetwork: DriverCollisionNetwork

    /**
     * Kept so onDestroy can dispose them; each stays null until onCreate subscribes.
     */
    private var collision: Disposable? = null

    private var taximeter: Disposable? = null

    override fun inflateBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the decrement in onDestroy. The result listener is tied to this activity's
        // lifecycle and is registered before any restart dialog can be shown.
        createdCount++

        supportFragmentManager.setFragmentResultListener(RESTART_APPLICATION_REQUEST_CODE, this) { _, bundle ->
            (bundle.get("MESSAGE_DIALOG_RESULT") as? MessageDialogResult)?.let {
                // Only a MessageDialogResult under the MESSAGE_DIALOG_RESULT key reaches the
                // presenter; a bundle with a missing or other value is ignored.
                presenter.onNeedRestartDialogResult(it)
            }
        }

        // Runs on every creation, including recreation; starting a service that is already running
        // does not create a second instance.
        startService(Intent(this, TMService::class.java))
        // Only on a first creation: after recreation the saved state already holds the screen, and
        // handling the same intent again would open the asked screen a second time.
        if (savedInstanceState == null) showAskedScreen(intent)
        // Another device logged in under this login: the start opens authorization, which tells of it.
        collision = driverCollisionNetwork.observeDuplicateDriver().filter { it.orElse(false) }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { restartApplication() }
        // Observed on the main thread because the router changes fragments; every emission opens
        // the taximeter, whatever value it carries.
        taximeter = Core.observeShowTaximeter().observeOn(AndroidSchedulers.mainThread())
            .subscribe { mainActivityRouter.showTaximeter() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An existing instance gets later intents, such as notification clicks, here rather than
        // in onCreate, and the new intent is passed on explicitly.
        showAskedScreen(intent)
    }

    /**
     * The presenter decides when the block runs. Inside it, the messages flag and a chat opponent
     * can both be present, and both are handled, messages first.
     */
    private fun showAskedScreen(intent: Intent) = presenter.onScreenAsked {
        if (intent.getBooleanExtra(EXTRA_SHOW_CATEGORY_MESSAGES, false)) presenter.onCategoryMessagesAsked()
        intent.getParcelableExtra<ParcelableChatOpponent>(EXTRA_SHOW_CHAT)?.let(mainActivityRouter::showChat)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_activity, menu)
        return true
    }

    /**
     * Each known item goes to the presenter, which picks the screen through the view calls below,
     * and the method returns true to consume the click; unknown ids fall through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_menu -> presenter.onMenuAsked()
            R.id.main_free_orders -> presenter.onFreeOrdersAsked()
            R.id.main_free_pre_orders -> presenter.onFreePreOrdersAsked()
            R.id.main_my_queue_orders -> presenter.onMyQueueOrdersAsked()
            R.id.main_my_pre_orders -> presenter.onMyPreOrdersAsked()
            R.id.main_parkings -> presenter.onParkingsAsked()
            R.id.main_messages -> presenter.onCategoryMessagesAsked()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        // Disposing stops the streams from calling into this destroyed activity.
        createdCount--
        collision?.dispose()
        taximeter?.dispose()
        super.onDestroy()
    }

    override fun showMain() = mainActivityRouter.showMain()

    override fun showOneButtonFragment(isUsedAutoOpen: Boolean) = mainActivityRouter.showOneButtonFragment()

    override fun showShiftList() = mainActivityRouter.showShiftList()

    override fun showParking() = mainActivityRouter.showParking()

    override fun showFreeOrderList() = mainActivityRouter.showFreeOrderList()

    override fun showFreePreOrderList() = mainActivityRouter.showFreePreOrderList()

    override fun showCategoryMessages() = mainActivityRouter.showCategoryMessages()

    override fun showMenu() = mainActivityRouter.showMenu()

    override fun showMyQueueOrderList() = mainActivityRouter.showMyQueueOrderList()

    override fun showMyPreOrderList() = mainActivityRouter.showMyPreOrderList()

    /**
     * Current and queued orders share showOrder and differ only in the category passed on.
     */
    override fun showCurrentOrder(orderId: Int, isCombineOrder: Boolean) =
        showOrder(orderId, isCombineOrder, OrderCategoryParcelable.CategoryCurrentParcelable)

    override fun showOrderInQueue(orderId: Int, isCombineOrder: Boolean) =
        showOrder(orderId, isCombineOrder, OrderCategoryParcelable.CategoryMyQueueParcelable)

    /**
     * isCombineOrder chooses the screen; for example, (42, true, current) becomes
     * showCombineOrder(42, current).
     */
    private fun showOrder(orderId: Int, isCombineOrder: Boolean, orderCategory: OrderCategoryParcelable) {
        if (isCombineOrder) {
            mainActivityRouter.showCombineOrder(orderId, orderCategory)
        } else {
            mainActivityRouter.showRegularOrder(orderId, orderCategory)
        }
    }

    override fun showBorderOrder() = mainActivityRouter.showBorderOrder()

    /**
     * Always opens the regular screen with the current category, whereas showCurrentOrder may pick
     * the combined one.
     */
    override fun showRegularOrder(orderId: Int) =
        mainActivityRouter.showRegularOrder(orderId, OrderCategoryParcelable.CategoryCurrentParcelable)

    override fun showRegularOrderTaximeter() = mainActivityRouter.showRegularOrderTaximeter()

    override fun showHandSum() = mainActivityRouter.showHandSum()

    override fun showBill() = mainActivityRouter.showBill()

    /**
     * The two ids travel to the base router as one pair.
     */
    override fun showPoll(pollId: Int, pollTypeId: Int) = router.navigateToPoll(this, pollId to pollTypeId)

    /**
     * Always opened under the free category.
     */
    override fun showAuctionOrder(orderId: Int) = mainActivityRouter.showAuctionOrder(
        orderId,
        AuctionOrderCategoryParcelable(OrderCategoryParcelable.CategoryFreeParcelable),
        0
    )

    /**
     * Uses the same request code as the listener set in onCreate, so the pressed button's result
     * reaches presenter.onNeedRestartDialogResult.
     */
    override fun showNeedRestart() = mainActivityRouter.showMessageDialog(
        RESTART_APPLICATION_REQUEST_CODE,
        getString(R.string.s_need_restart),
        getString(R.string.s_need_restart_text),
        positiveButtonText = getString(R.string.s_restart),
        isClosable = false
    )

    /**
     * Also reached from the duplicate-driver stream in onCreate; finishing leaves the splash
     * screen as the only one of the two.
     */
    override fun restartApplication() {
        router.navigateToSplash(this)
        finish()
    }
}
