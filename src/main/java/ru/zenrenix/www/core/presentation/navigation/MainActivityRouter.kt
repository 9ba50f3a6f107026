/*
 * Declares the navigation contract that screens use to open dialogs and the order, shift, message,
 * chat, parking and balance screens. None of its methods take a Context or FragmentManager, so the
 * implementing class has to supply whatever host it navigates in. Dialog methods take a
 * requestCode string, usually with an optional data string. Screen methods take only ids, flags or
 * parcelable models. The interface keeps no state of its own, so the home screen id that is set
 * and read here has to live in the implementation.
 */
package ru.zenrenix.www.core.presentation.navigation

import androidx.annotation.StyleRes
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.presentation.account.AccountParcelable
import ru.zenrenix.www.core.presentation.account.BankCardOperationType
import ru.zenrenix.www.core.presentation.chat.ParcelableChatOpponent
import ru.zenrenix.www.core.presentation.order.AuctionOrderCategoryParcelable
import ru.zenrenix.www.core.presentation.order.OrderCategoryParcelable

interface MainActivityRouter {

    fun back()
    fun showOneButtonFragment()

    fun showMain()

    /**
     * Kotlin does not let overriding functions declare their own default values, so these defaults
     * apply to every implementation. For example, showEditTextDialog("k", "Title") arrives with
     * text, value, hint, mask, maxLength and data as null and onlyNumbers as false.
     */
    fun showEditTextDialog(requestCode: String, title: String, text: String? = null, value: String? = null,
                           hint: String? = null, mask: String? = null, maxLength: Int? = null,
                           onlyNumbers: Boolean = false, data: String? = null)

    /**
     * index defaults to 0 and nothing here checks it against items.size, so an empty items list
     * with the default still passes index 0.
     */
    fun showItemPickerDialog(requestCode: String, title: String, items: List<String>,
                             index: Int = 0, data: String? = null)

    fun showMessageDialog(requestCode: String, title: String, text: String? = null,
                          positiveButtonText: String? = null, negativeButtonText: String? = null,
                          neutralButtonText: String? = null, isClosable: Boolean = true,
                          data: String? = null, @StyleRes theme: Int = R.style.UiKitAlertDialog)

    /**
     * Unlike the other dialog methods this takes the order id as an Int rather than a title or
     * text, and isCancelable defaults to true.
     */
    fun showClientRatingDialog(requestCode: String, orderId: Int, isCancelable: Boolean = true, data: String? = null)

    /**
     * The parameter list matches showMessageDialog exactly, including the default theme, so a
     * caller switches between the two only by method name.
     */
    fun showOrderMessageDialog(requestCode: String, title: String, text: String? = null,
                               positiveButtonText: String? = null, negativeButtonText: String? = null,
                               neutralButtonText: String? = null, isClosable: Boolean = true,
                               data: String? = null, @StyleRes theme: Int = R.style.UiKitAlertDialog)

    fun showTemplateMessages(requestCode: String)

    //region Order list
    fun showMyQueueOrderList()
    fun showFreeOrderList()
    fun showMyPreOrderList()
    fun showFreePreOrderList()
    //endregion

    fun showMenu()

    /**
     * This is the setter half of a get/set pair; storing the id between calls is left to the
     * implementing class.
     */
    fun setHomeScreenId(screenId: Int)
    fun getHomeScreenId(): Int

    //region Shifts
    fun showShiftList()
    fun showMyShift()
    //endregion

    //region Order
    fun showRegularOrder(orderId: Int, orderCategory: OrderCategoryParcelable)

    /**
     * This takes AuctionOrderCategoryParcelable rather than OrderCategoryParcelable, and it is the
     * only order method with a parking id, which defaults to 0 when omitted.
     */
    fun showAuctionOrder(orderId: Int, orderCategory: AuctionOrderCategoryParcelable, parkingId: Int = 0)

    fun showCombineOrder(orderId: Int, orderCategory: OrderCategoryParcelable)
    fun showMeetingLogo(orderId: Int)
    fun showPhotoInspection(isShowWaitPlan: Boolean)
    fun showMarketTariffInfo(orderId: Int, orderCategory: OrderCategoryParcelable)
    fun showOrderFilters()
    fun showParkingOrders(parkingId: Int)
    //endregion

    //region Order history
    fun showOrderHistoryList()
    /**
     * position and orderIds are passed together, and nothing here ties position to the bounds of
     * orderIds.
     */
    fun showOrderHistory(position: Int, orderIds: List<Int>, isShowNavigationButtons: Boolean, orderDate: Int)
    //endregion

    //region Regular order
    fun showRegularOrderTaximeter()
    fun showRegularOrderHandSum()
    //endregion

    //region Regular taximeter
    fun showTaximeter()
    fun showHandSum()
    fun showAvailableCars(shiftId: Int)
    fun showBorderOrder()
    //endregion

    //region Message
    fun showSystemMessages()
    fun showCategoryMessages()
    fun showAddCategoryMessage()
    //endregion

    //region Parking
    fun showParking()
    //endregion

    //region Chat
    fun showChat(opponent: ParcelableChatOpponent)
    //endregion

    fun showDistribs()
    fun showVirtualAccount()

    //region Balance
    fun showBill()
    fun showTerminalAccounts()
    fun showAddBankCardAgreement(agreementText: String)
    /**
     * This pairs a requestCode with the url, whereas showReplenishWebConfirmation takes the url
     * alone.
     */
    fun showAddBankCardWebConfirmation(requestCode: String, url: String)
    fun showAddBankCard(requestCode: String, bankCardOperationType: BankCardOperationType)
    //endregion

    //region Account
    fun showAccountBalance()
    //endregion

    fun showAccountOperations(account: AccountParcelable)
    fun showReplenishWebConfirmation(url: String)

    /**
     * Withdrawal, replenish and LifePay replenish all take the same AccountParcelable as
     * showAccountOperations.
     */
    fun showAccountWithdrawal(account: AccountParcelable)

    fun showAccountReplenish(account: AccountParcelable)

    fun showLifePayReplenish(account: AccountParcelable)
}
