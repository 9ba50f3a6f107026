/*
 * Turns each navigation request from the main screen into a change of the fragment in
 * R.id.main_container of the host activity. Most screens go through showScreen, which replaces the
 * container and adds a back stack entry, so back returns to the screen before. showScreenOnce
 * first applies queued transactions, then skips the request if a fragment of the same class is
 * already on top. Dialogs are built by RouterMediatorImpl on this activity's fragment manager. The
 * parking list is a separate activity started through a result launcher made with the router, and
 * its result opens that parking's orders.
 */
package ru.zenrenix.www.mainactivity.presentation

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import ru.zenrenix.www.R
import ru.zenrenix.www.account.addbankcard.presentation.AddBankCardFragment
import ru.zenrenix.www.account.addbankcard.presentation.AddBankCardWebConfirmationFragment
import ru.zenrenix.www.account.balance.presentation.BalanceFragment
import ru.zenrenix.www.account.operations.presentation.OperationsFragment
import ru.zenrenix.www.account.paymentmethod.presentation.PaymentMethodFragment
import ru.zenrenix.www.account.replenish.presentation.ReplenishFragment
import ru.zenrenix.www.account.withdrawal.presentation.WithdrawalFragment
import ru.zenrenix.www.account.di.ARGUMENT_ACCOUNT
import ru.zenrenix.www.account.lifepayreplenish.presentation.LifePayReplenishFragment
import ru.zenrenix.www.chat.chatlist.presentation.ChatFragment
import ru.zenrenix.www.chat.templatemessages.TemplateMessagesDialogFragment
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType
import ru.zenrenix.www.core.presentation.account.AccountParcelable
import ru.zenrenix.www.core.presentation.account.BankCardOperationType
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl
import ru.zenrenix.www.core.presentation.onebutton.presentation.OneButtonFragment
import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable
import ru.zenrenix.www.menu.mainmenu.presentation.MainMenuFragment
import ru.zenrenix.www.order.combineorder.presentation.CombineOrderFragment
import ru.zenrenix.www.order.auction.auctionorder.presentation.AuctionOrderFragment
import ru.zenrenix.www.order.borderorder.presentation.BorderOrderFragment
import ru.zenrenix.www.order.meetinglogo.presentation.MeetingLogoFragment
import ru.zenrenix.www.order.orderlist.presentation.OrderListFragment
import ru.zenrenix.www.order.regularorder.presentation.RegularOrderFragment
import ru.zenrenix.www.orderfilters.orderfiltersdistrslists.presentation.OrderFiltersDistrsListsFragment
import ru.zenrenix.www.parking.parkingpicker.presentation.ParkingPickerActivity
import ru.zenrenix.www.photoinspection.presentation.PhotoInspectionFragment
import ru.zenrenix.www.systemmessage.messagelist.presentation.SystemMessagesFragment
import ru.zenrenix.www.ui.OrderHistFragment
import ru.zenrenix.www.ui.fragments.BillFragment
import ru.zenrenix.www.ui.fragments.HandSumFragment
import ru.zenrenix.www.ui.fragments.OrderFragment

/**
 * Opens the main screen's fragments and dialogs in the activity that hosts them. A screen whose
 * class is not in the build yet is not opened.
 */
class MainActivityRouterImpl @Inject constructor(
    private val activity: FragmentActivity
) : MainActivityRouter {

    /**
     * The getter reads the activity's supportFragmentManager on each access instead of keeping its
     * own copy.
     */
    private val fragmentManager: FragmentManager
        get() = activity.supportFragmentManager

    /**
     * Holds 0 until setHomeScreenId is called; the router only stores this value and returns it,
     * and never uses it itself.
     */
    private var homeScreenId = 0

    /**
     * Registered as the main screen is made, before it starts: the parking picked in the list
     * opens its orders.
     */
    private val parkingPicker = (activity as? MainActivity)?.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The id comes back as a Long and toInt() keeps its low 32 bits, so 42L opens the
            // orders of parking 42; a missing extra gives 0. A cancelled pick or a result with no
            // data opens nothing.
            result.data?.let { showParkingOrders(it.getLongExtra(ParkingPickerActivity.RESULT_PARKING_ID, 0L).toInt()) }
        }
    }

    override fun back() {
        // Going through the dispatcher lets registered back callbacks take the press before the
        // default pop or finish.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    override fun showOneButtonFragment() {
        // Replaces the container without a back stack entry, so back does not bring back the
        // screen it replaced.
        fragmentManager.beginTransaction()
            .replace(R.id.main_container, OneButtonFragment())
            .commit()
    }

    /**
     * Leaves every screen opened over the home screen.
     */
    override fun showMain() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack; the pop is
        // queued and is applied on the fragment manager's next pass, not in this call.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun showEditTextDialog(requestCode: String, title: String, text: String?, value: String?, hint: String?,
                                    mask: String?, maxLength: Int?, onlyNumbers: Boolean, data: String?) {
        // Every argument is passed through unchanged; the dialog is shown on this activity's
        // fragment manager.
        RouterMediatorImpl.navigateToEditTextDialog(fragmentManager, requestCode, title, text, value, hint, mask,
            maxLength, onlyNumbers, data)
    }

    override fun showItemPickerDialog(requestCode: String, title: String, items: List<String>, index: Int, data: String?) {
        // Null data becomes an empty string here, while the other dialogs pass data as it is.
        RouterMediatorImpl.navigateToItemPickerDialog(fragmentManager, requestCode, title, items, index, data.orEmpty())
    }

    override fun showMessageDialog(requestCode: String, title: String, text: String?, positiveButtonText: String?,
                                   negativeButtonText: String?, neutralButtonText: String?, isClosable: Boolean,
                                   data: String?, theme: Int) {
        RouterMediatorImpl.navigateToMessageDialog(fragmentManager, requestCode, title, text, positiveButtonText,
            negativeButtonText, neutralButtonText, isClosable, data, theme)
    }

    /**
     * Does nothing; no rating dialog is opened from this router.
     */
    override fun showClientRatingDialog(requestCode: String, orderId: Int, isCancelable: Boolean, data: String?) {}

    override fun showOrderMessageDialog(requestCode: String, title: String, text: String?, positiveButtonText: String?,
                                        negativeButtonText: String?, neutralButtonText: String?, isClosable: Boolean,
                                        data: String?, theme: Int) {
        // An order message uses the same plain message dialog with the same arguments.
        showMessageDialog(requestCode, title, text, positiveButtonText, negativeButtonText, neutralButtonText,
            isClosable, data, theme)
    }

    override fun showTemplateMessages(requestCode: String) {
        // The dialog is tagged with its class's simple name.
        TemplateMessagesDialogFragment.newInstance(requestCode)
            .show(fragmentManager, TemplateMessagesDialogFragment::class.java.simpleName)
    }

    /**
     * Each of the four order-list shortcuts opens OrderListFragment for one fixed category through
     * showOrderList.
     */
    override fun showMyQueueOrderList() = showOrderList(OrderCategoryParcelable.CategoryMyQueueParcelable)
    override fun showFreeOrderList() = showOrderList(OrderCategoryParcelable.CategoryFreeParcelable)
    override fun showMyPreOrderList() = showOrderList(OrderCategoryParcelable.CategoryMyPreParcelable)
    override fun showFreePreOrderList() = showOrderList(OrderCategoryParcelable.CategoryFreePreParcelable)
    override fun showMenu() {
        // Same transaction as showScreen, written out in place: a replace that back undoes.
        fragmentManager.beginTransaction()
            .replace(R.id.main_container, MainMenuFragment())
            .addToBackStack(null)
            .commit()
    }

    override fun setHomeScreenId(screenId: Int) {
        homeScreenId = screenId
    }

    override fun getHomeScreenId(): Int = homeScreenId

    /**
     * Like the other empty overrides here, asking for the shift screens opens nothing.
     */
    override fun showShiftList() {}
    override fun showMyShift() {}
    override fun showRegularOrder(orderId: Int, orderCategory: OrderCategoryParcelable) =
        showScreen(RegularOrderFragment().apply {
            // The arguments go into a bundle under the fragment's own keys; the category is stored
            // as a Parcelable.
            arguments = bundleOf(
                RegularOrderFragment.ARGUMENT_ORDER_ID to orderId,
                RegularOrderFragment.ARGUMENT_ORDER_CATEGORY to orderCategory
            )
        })
    override fun showCombineOrder(orderId: Int, orderCategory: OrderCategoryParcelable) =
        showScreenOnce(CombineOrderFragment.newInstance(orderId, orderCategory))
    override fun showAuctionOrder(orderId: Int, orderCategory: AuctionOrderCategoryParcelable, parkingId: Int) =
        showScreen(AuctionOrderFragment().apply {
            // Besides the order and its category, the auction screen gets the parking it was
            // opened from.
            arguments = bundleOf(
                AuctionOrderFragment.ARGUMENT_ORDER_ID to orderId,
                AuctionOrderFragment.ARGUMENT_ORDER_CATEGORY to orderCategory,
                AuctionOrderFragment.ARGUMENT_PARKING_ID to parkingId
            )
        })
    override fun showMeetingLogo(orderId: Int) =
        showScreen(MeetingLogoFragment().apply { arguments = bundleOf(MeetingLogoFragment.ARGUMENT_ORDER_ID to orderId) })
    override fun showPhotoInspection(isShowWaitPlan: Boolean) = showScreen(PhotoInspectionFragment())
    override fun showMarketTariffInfo(orderId: Int, orderCategory: OrderCategoryParcelable) {}
    /**
     * The same list fragment serves the filters (FILTER) and, in showDistribs, the distribs
     * (DISTRIB).
     */
    override fun showOrderFilters() = showScreen(OrderFiltersDistrsListsFragment.newInstance(DBOrderFilterDistrType.FILTER))
    /**
     * This is also where a parking picked in the parking list leads.
     */
    override fun showParkingOrders(parkingId: Int) = showOrderList(OrderCategoryParcelable.CategoryParkingParcelable(parkingId))
    override fun showOrderHistoryList() {}
    override fun showOrderHistory(position: Int, orderIds: List<Int>, isShowNavigationButtons: Boolean, orderDate: Int) =
        showScreen(OrderHistFragment().apply {
            // orderIds is copied into a new ArrayList so the bundle holds a concrete list type and
            // the fragment gets its own copy.
            arguments = bundleOf(
                OrderHistFragment.POSITION to position,
                OrderHistFragment.ORDER_IDS to ArrayList(orderIds),
                OrderHistFragment.ARGUMENT_IS_SHOW_NAVIGATION_BUTTONS to isShowNavigationButtons,
                OrderHistFragment.ARGUMENT_ORDER_DATE to orderDate
            )
        })
    /**
     * The regular-order taximeter and hand sum are the same screens as showTaximeter and
     * showHandSum.
     */
    override fun showRegularOrderTaximeter() = showTaximeter()
    override fun showRegularOrderHandSum() = showHandSum()
    /**
     * For example, with OrderFragment already on top, a second call does nothing; with
     * HandSumFragment on top, OrderFragment is opened over it.
     */
    override fun showTaximeter() = showScreenOnce(OrderFragment())
    override fun showHandSum() = showScreenOnce(HandSumFragment())
    override fun showAvailableCars(shiftId: Int) {}
    override fun showBorderOrder() = showScreen(BorderOrderFragment())
    override fun showSystemMessages() = showScreen(SystemMessagesFragment())
    /**
     * Category messages open the same system message list.
     */
    override fun showCategoryMessages() = showSystemMessages()
    override fun showAddCategoryMessage() {}
    override fun showParking() {
        // The launcher exists only when the host is MainActivity; in any other host this call
        // opens nothing.
        parkingPicker?.let { RouterMediatorImpl.navigateToParkingPicker(activity, activity.getString(R.string.main_parkings), null, it) }
    }
    override fun showChat(opponent: ParcelableChatOpponent) {
        // The chat gets its opponent as a Parcelable under the fragment's own key.
        showScreen(ChatFragment().apply { arguments = bundleOf(ChatFragment.ARGUMENT_OPPONENT to opponent) })
    }

    override fun showDistribs() = showScreen(OrderFiltersDistrsListsFragment.newInstance(DBOrderFilterDistrType.DISTRIB))
    override fun showVirtualAccount() = showScreen(PaymentMethodFragment())
    override fun showBill() = showScreenOnce(BillFragment())
    override fun showTerminalAccounts() {}
    override fun showAddBankCardAgreement(agreementText: String) =
        showMessageDialog("ADD_BANK_CARD_AGREEMENT_REQUEST_CODE", activity.getString(R.string.bank_card_agreement), agreementText)
    override fun showAddBankCardWebConfirmation(requestCode: String, url: String) =
        showScreen(AddBankCardWebConfirmationFragment().apply {
            // These keys are literal strings, so they must match the ones
            // AddBankCardWebConfirmationFragment reads its arguments from.
            arguments = bundleOf(
                "ADD_BANK_CARD_WEB_CONFIRMATION_ARGUMENT_REQUEST_CODE" to requestCode,
                "ADD_BANK_CARD_WEB_CONFIRMATION_ARGUMENT_URL" to url
            )
        })
    override fun showAddBankCard(requestCode: String, bankCardOperationType: BankCardOperationType) =
        showScreen(AddBankCardFragment().apply {
            // The card screen gets the request code and what to do with the card.
            arguments = bundleOf(
                AddBankCardFragment.ARGUMENT_REQUEST_CODE to requestCode,
                AddBankCardFragment.ARGUMENT_OPERATION_TYPE to bankCardOperationType
            )
        })
    override fun showAccountBalance() = showScreen(BalanceFragment())
    /**
     * Every account screen gets its account under the shared ARGUMENT_ACCOUNT key.
     */
    override fun showAccountOperations(account: AccountParcelable) =
        showScreen(OperationsFragment().apply { arguments = bundleOf(ARGUMENT_ACCOUNT to account) })
    /** The bank's page of a replenishment; it reports to the replenishment screen when it closes. */
    override fun showReplenishWebConfirmation(url: String) =
        showAddBankCardWebConfirmation(ReplenishFragment.REPLENISH_WEB_CONFIRMATION_REQUEST_CODE, url)
    override fun showAccountWithdrawal(account: AccountParcelable) =
        showScreen(WithdrawalFragment().apply { arguments = bundleOf(ARGUMENT_ACCOUNT to account) })
    override fun showAccountReplenish(account: AccountParcelable) =
        showScreen(ReplenishFragment().apply { arguments = bundleOf(ARGUMENT_ACCOUNT to account) })
    override fun showLifePayReplenish(account: AccountParcelable) =
        showScreen(LifePayReplenishFragment().apply { arguments = bundleOf(ARGUMENT_ACCOUNT to account) })

    /**
     * Every order list, including a parking's, is opened through showScreen, so back returns to
     * the screen before it.
     */
    private fun showOrderList(orderCategory: OrderCategoryParcelable) = showScreen(OrderListFragment.newInstance(orderCategory))

    /**
     * Opens a screen over the current one unless it is shown already: the end-of-trip screens are
     * asked for both by the screen before them and by the main screen's state.
     */
    private fun showScreenOnce(fragment: Fragment) {
        // Applies commits that are still queued so that findFragmentById sees a fragment committed
        // just before. Without this, two quick calls could both see the old fragment and add two
        // copies.
        fragmentManager.executePendingTransactions()
        // Classes are compared, not instances. An empty container (null) counts as a different
        // class, so the screen is opened.
        if (fragmentManager.findFragmentById(R.id.main_container)?.javaClass != fragment.javaClass) {
            showScreen(fragment)
        }
    }

    /**
     * Opens a screen over the current one; back returns to it.
     */
    private fun showScreen(fragment: Fragment) {
        // The back stack entry has no name; showMain pops all such entries at once.
        fragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment)
            .addToBackStack(null)
            .commit()
    }
}
