/*
 * Sits between callers and any attached MainMenuView, turning each call into a command object that
 * is queued and forwarded. Each override builds its command and passes it to
 * viewCommands.beforeApply, which updates the queue according to that command's strategy. If at
 * least one view is attached, it then calls the same method on every view in views and finishes
 * with afterApply. If no view is attached, the method returns after queueing, and the call waits
 * in viewCommands until a view attaches and the queue is replayed onto it. Render calls and
 * setState keep only their latest call, while routing, message, popup and statistic calls run once
 * and then leave the queue.
 */
package ru.zenrenix.www.menu.mainmenu.presentation

import android.net.Uri

import java.util.Optional

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.menu.mainmenu.domain.DriverInfo
import ru.zenrenix.www.menu.mainmenu.domain.MenuState
import ru.zenrenix.www.menu.mainmenu.domain.RoutePoint
import ru.zenrenix.www.menu.mainmenu.domain.WaybillInfo
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.CrewStateItem

/**
 * Implements MainMenuView itself, so callers can hold it as the view. The inherited views set and
 * viewCommands queue are the only state shared by every method below.
 */
class `MainMenuView$$State`() : MvpViewState<MainMenuView>(), MainMenuView {

    /**
     * The same four steps repeat in every override. The order is what makes a call made while no
     * view is attached survive until a view attaches.
     */
    override fun renderCrewStates(crewStates: List<CrewStateItem>) {
        val command = RenderCrewStatesCommand(crewStates)
        // Queueing comes before the hasNotView check. Without it, the early return below would
        // drop the crew-state list entirely when no view is attached, and a view attached later
        // would show nothing.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and afterApply is skipped. For one-execution
        // commands this means they stay queued until a replay delivers them.
        if (hasNotView()) return
        // Every attached view gets the same list reference the command holds. No copy is made at
        // this point.
        for (view in views) {
            view.renderCrewStates(crewStates)
        }
        // Under AddToEndSingleStrategy, afterApply leaves the command queued, so a view attached
        // later is given this list again on replay.
        viewCommands.afterApply(command)
    }

    /**
     * An empty Optional is queued like any other value and replaces an earlier photo call. On
     * replay, the view gets the empty case, not the older photo.
     */
    override fun renderCarPhoto(photo: Optional<Uri>) {
        val command = RenderCarPhotoCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarPhoto(photo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: true then false while no view is attached leaves only the false command in the
     * queue, so the button is hidden on replay.
     */
    override fun renderCarPhotoSendButton(isVisible: Boolean) {
        val command = RenderCarPhotoSendButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarPhotoSendButton(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The photo Uri is stored as given. Only the most recent driver photo call is kept for replay.
     */
    override fun renderDriverPhoto(photo: Uri) {
        val command = RenderDriverPhotoCommand(photo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderDriverPhoto(photo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Calls with "A" and then "B" before any view attaches queue only the "B" command, so the view
     * receives a single renderShift("B").
     */
    override fun renderShift(name: String) {
        val command = RenderShiftCommand(name)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderShift(name)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All eight values travel in one command. Because the latest call replaces the previous one as
     * a whole, replay never mixes fields from different calls.
     */
    override fun renderCurrentCrewState(stateName: String, singleShiftName: String, systemState: CrewSystemState, isOnShift: Boolean, isOnOrder: Boolean, hasCrewStates: Boolean, useStartShift: Boolean, useFinishShift: Boolean) {
        val command = RenderCurrentCrewStateCommand(stateName, singleShiftName, systemState, isOnShift, isOnOrder, hasCrewStates, useStartShift, useFinishShift)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCurrentCrewState(stateName, singleShiftName, systemState, isOnShift, isOnOrder, hasCrewStates, useStartShift, useFinishShift)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The interface names the first parameter count. Kotlin matches the override by position and
     * type, so account carries that same Optional, and an empty Optional is passed through
     * unchanged.
     */
    override fun renderAccount(account: Optional<Int>, rating: Float, isVisible: Boolean, isEnabled: Boolean) {
        val command = RenderAccountCommand(account, rating, isVisible, isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderAccount(account, rating, isVisible, isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest driver and rating are kept as a pair in one command, so a replay restores both
     * together.
     */
    override fun renderProfile(driver: DriverInfo, rating: Float) {
        val command = RenderProfileCommand(driver, rating)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderProfile(driver, rating)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only a visibility flag is passed here. The car number text itself is not carried by this
     * call.
     */
    override fun renderCarId(isVisible: Boolean) {
        val command = RenderCarIdCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarId(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution command. If no view is attached, it is queued and delivered once to the next
     * attached view, then removed, so a view attaching after that does not receive it again.
     */
    override fun onPopupMenu(needPopup: Boolean) {
        val command = OnPopupMenuCommand(needPopup)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onPopupMenu(needPopup)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Latest enabled flag only. Earlier queued calls of this kind are discarded by beforeApply.
     */
    override fun renderCrewStateEnabled(isEnabled: Boolean) {
        val command = RenderCrewStateEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCrewStateEnabled(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The items list is forwarded as is. A later call replaces the queued one, and an empty list
     * is a valid latest value.
     */
    override fun renderMenuMore(items: List<BaseListItem>) {
        val command = RenderMenuMoreCommand(items)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderMenuMore(items)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility flag kept as the latest value for replay to a newly attached view.
     */
    override fun renderOrderHistItem(isVisible: Boolean) {
        val command = RenderOrderHistItemCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderOrderHistItem(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same queue-and-forward path as the order history flag, with its own separate command kind.
     */
    override fun renderOrderShiftsItem(isVisible: Boolean) {
        val command = RenderOrderShiftsItemCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderOrderShiftsItem(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier queued attributes flag.
     */
    override fun renderCarAttributes(isVisible: Boolean) {
        val command = RenderCarAttributesCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarAttributes(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three flags are stored together in one command, so replay restores them as one
     * consistent set.
     */
    override fun renderCarItem(useCarReservation: Boolean, useCarReservationCalendar: Boolean, isCarInfoVisible: Boolean) {
        val command = RenderCarItemCommand(useCarReservation, useCarReservationCalendar, isCarInfoVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarItem(useCarReservation, useCarReservationCalendar, isCarInfoVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The canSee and canChange flags are kept together. The view is expected to combine them,
     * since no logic here relates them.
     */
    override fun renderCarChange(canSee: Boolean, canChange: Boolean) {
        val command = RenderCarChangeCommand(canSee, canChange)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarChange(canSee, canChange)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The car info string is forwarded unchanged, and only the newest string is replayed.
     */
    override fun renderCarInfo(carInfo: String) {
        val command = RenderCarInfoCommand(carInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarInfo(carInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The verified mark flag is one of several car-photo calls, and each has its own queued
     * command.
     */
    override fun renderCarPhotoOnVerified(isVisible: Boolean) {
        val command = RenderCarPhotoOnVerifiedCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarPhotoOnVerified(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: sending true and then false before a view attaches leaves only false in the queue,
     * so no progress bar appears on replay.
     */
    override fun renderCarPhotoOnSending(isSending: Boolean) {
        val command = RenderCarPhotoOnSendingCommand(isSending)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarPhotoOnSending(isSending)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This is kept separately from the send-button and sending flags, so replay restores each of
     * the three independently.
     */
    override fun renderCarPhotoEnable(isEnabled: Boolean) {
        val command = RenderCarPhotoEnableCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCarPhotoEnable(isEnabled)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest visibility of the close button is kept for replay.
     */
    override fun renderCloseApplicationButton(isVisible: Boolean) {
        val command = RenderCloseApplicationButtonCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderCloseApplicationButton(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The waybill info object is stored by reference and replayed as the latest value.
     */
    override fun renderWaybill(waybillInfo: WaybillInfo) {
        val command = RenderWaybillCommand(waybillInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderWaybill(waybillInfo)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Visibility and the performance value travel together. The float is passed through without
     * any range check here.
     */
    override fun renderPerformanceIndicator(isVisible: Boolean, performance: Float) {
        val command = RenderPerformanceIndicatorCommand(isVisible, performance)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderPerformanceIndicator(isVisible, performance)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The checked state and visibility are stored as one pair.
     */
    override fun renderDistribSwitcher(checked: Boolean, isVisible: Boolean) {
        val command = RenderDistribSwitcherCommand(checked, isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderDistribSwitcher(checked, isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only this menu item's visibility is carried here, apart from the three-flag call below.
     */
    override fun renderDistribFiltersMenuVisibility(isVisible: Boolean) {
        val command = RenderDistribFiltersMenuVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderDistribFiltersMenuVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The three flags are replayed together as one latest set.
     */
    override fun renderDistribFiltersVisibility(isVisible: Boolean, isSwitchChecked: Boolean, isMenuDistribVisible: Boolean) {
        val command = RenderDistribFiltersVisibilityCommand(isVisible, isSwitchChecked, isMenuDistribVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderDistribFiltersVisibility(isVisible, isSwitchChecked, isMenuDistribVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The filters list replaces any previously queued distribution filters.
     */
    override fun renderDistribFilters(filters: List<BaseListItem>) {
        val command = RenderDistribFiltersCommand(filters)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderDistribFilters(filters)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Order filter section visibility, kept separately from the filter list itself.
     */
    override fun renderOrderFiltersVisibility(isVisible: Boolean) {
        val command = RenderOrderFiltersVisibilityCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderOrderFiltersVisibility(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The latest order filter list is kept for replay, and an empty list counts as a value.
     */
    override fun renderOrderFilters(filters: List<BaseListItem>) {
        val command = RenderOrderFiltersCommand(filters)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderOrderFilters(filters)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike onPopupMenu, this progress flag stays queued, so a newly attached view gets the last
     * progress state but not a popup request that was already handled.
     */
    override fun renderPopupMenuProgress(isVisible: Boolean) {
        val command = RenderPopupMenuProgressCommand(isVisible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.renderPopupMenuProgress(isVisible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * One-execution command. Two calls made while no view is attached are both queued and replayed
     * in order, each once, then removed.
     */
    override fun routeToCall(phone: String) {
        val command = RouteToCallCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.routeToCall(phone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This call has no arguments, so the command carries nothing but its strategy. It runs once
     * per queued call.
     */
    override fun routeToPhotoInspection() {
        val command = RouteToPhotoInspectionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.routeToPhotoInspection()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The route point is held only until the command has been applied once. After that it leaves
     * the queue.
     */
    override fun routeToReturnHome(routePoint: RoutePoint) {
        val command = RouteToReturnHomeCommand(routePoint)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.routeToReturnHome(routePoint)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The referral code string is kept until its single delivery.
     */
    override fun routeToShareReferralCode(code: String) {
        val command = RouteToShareReferralCodeCommand(code)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.routeToShareReferralCode(code)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The waybill Uri is delivered once and is not replayed to later views.
     */
    override fun routeToWaybill(uri: Uri) {
        val command = RouteToWaybillCommand(uri)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.routeToWaybill(uri)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A call made while no view is attached is shown when a view attaches, then dropped.
     */
    override fun showCallMessage() {
        val command = ShowCallMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCallMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each queued call is a separate command, so repeated calls while no view is attached show the
     * message that many times on replay.
     */
    override fun showNotNeedPhotoInspectionMessage() {
        val command = ShowNotNeedPhotoInspectionMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNotNeedPhotoInspectionMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The car id is passed to the dialog once. A view attached after delivery does not reopen it.
     */
    override fun showCarIdDialog(carId: String) {
        val command = ShowCarIdDialogCommand(carId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCarIdDialog(carId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * This disconnect message is queued if no view is present and shown once after a view
     * attaches.
     */
    override fun showDisconnectMessage() {
        val command = ShowDisconnectMessageCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDisconnectMessage()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The waybill error is delivered once, like the other show calls.
     */
    override fun showWaybillError() {
        val command = ShowWaybillErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showWaybillError()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The isStart flag reaches the view once per call. Each delivery happens at most once, and
     * only after a view is attached.
     */
    override fun sendShiftClickStat(isStart: Boolean) {
        val command = SendShiftClickStatCommand(isStart)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.sendShiftClickStat(isStart)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Overrides the state call from BaseView. Only the most recent MenuState is kept, so replay
     * applies just the latest one.
     */
    override fun setState(state: MenuState) {
        val command = SetStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setState(state)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the arguments as vals so apply can repeat the call on any view during replay. The
     * string is the label given to ViewCommand, and the class selects the queue rule.
     */
    inner class RenderCrewStatesCommand(val crewStates: List<CrewStateItem>)
        : ViewCommand<MainMenuView>("renderCrewStates", AddToEndSingleStrategy::class.java) {

        /**
         * Replay and direct delivery end in the same view method, so the view cannot tell them
         * apart.
         */
        override fun apply(view: MainMenuView) {
            view.renderCrewStates(crewStates)
        }
    }

    /**
     * The Optional is kept as is, including when it is empty.
     */
    inner class RenderCarPhotoCommand(val photo: Optional<Uri>)
        : ViewCommand<MainMenuView>("renderCarPhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarPhoto(photo)
        }
    }

    inner class RenderCarPhotoSendButtonCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderCarPhotoSendButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarPhotoSendButton(isVisible)
        }
    }

    /**
     * The Uri stays referenced for as long as the command remains queued.
     */
    inner class RenderDriverPhotoCommand(val photo: Uri)
        : ViewCommand<MainMenuView>("renderDriverPhoto", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderDriverPhoto(photo)
        }
    }

    inner class RenderShiftCommand(val name: String)
        : ViewCommand<MainMenuView>("renderShift", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderShift(name)
        }
    }

    /**
     * All eight constructor values are kept for replay in the same order the view method expects.
     */
    inner class RenderCurrentCrewStateCommand(
            val stateName: String,
            val singleShiftName: String,
            val systemState: CrewSystemState,
            val isOnShift: Boolean,
            val isOnOrder: Boolean,
            val hasCrewStates: Boolean,
            val useStartShift: Boolean,
            val useFinishShift: Boolean
    ) : ViewCommand<MainMenuView>("renderCurrentCrewState", AddToEndSingleStrategy::class.java) {

        /**
         * Arguments are passed positionally, so reordering constructor parameters without changing
         * this call would swap flags of the same type.
         */
        override fun apply(view: MainMenuView) {
            view.renderCurrentCrewState(stateName, singleShiftName, systemState, isOnShift, isOnOrder, hasCrewStates, useStartShift, useFinishShift)
        }
    }

    /**
     * The field is named account to match the override above.
     */
    inner class RenderAccountCommand(val account: Optional<Int>, val rating: Float, val isVisible: Boolean, val isEnabled: Boolean)
        : ViewCommand<MainMenuView>("renderAccount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderAccount(account, rating, isVisible, isEnabled)
        }
    }

    inner class RenderProfileCommand(val driver: DriverInfo, val rating: Float)
        : ViewCommand<MainMenuView>("renderProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderProfile(driver, rating)
        }
    }

    inner class RenderCarIdCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderCarId", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarId(isVisible)
        }
    }

    /**
     * This is the only popup-related command with one-execution strategy. Its counterpart
     * RenderPopupMenuProgressCommand stays queued.
     */
    inner class OnPopupMenuCommand(val needPopup: Boolean)
        : ViewCommand<MainMenuView>("onPopupMenu", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.onPopupMenu(needPopup)
        }
    }

    inner class RenderCrewStateEnabledCommand(val isEnabled: Boolean)
        : ViewCommand<MainMenuView>("renderCrewStateEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCrewStateEnabled(isEnabled)
        }
    }

    inner class RenderMenuMoreCommand(val items: List<BaseListItem>)
        : ViewCommand<MainMenuView>("renderMenuMore", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderMenuMore(items)
        }
    }

    inner class RenderOrderHistItemCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderOrderHistItem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderOrderHistItem(isVisible)
        }
    }

    inner class RenderOrderShiftsItemCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderOrderShiftsItem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderOrderShiftsItem(isVisible)
        }
    }

    inner class RenderCarAttributesCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderCarAttributes", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarAttributes(isVisible)
        }
    }

    /**
     * The three Boolean flags are positional, so their order here must match renderCarItem.
     */
    inner class RenderCarItemCommand(val useCarReservation: Boolean, val useCarReservationCalendar: Boolean, val isCarInfoVisible: Boolean)
        : ViewCommand<MainMenuView>("renderCarItem", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarItem(useCarReservation, useCarReservationCalendar, isCarInfoVisible)
        }
    }

    inner class RenderCarChangeCommand(val canSee: Boolean, val canChange: Boolean)
        : ViewCommand<MainMenuView>("renderCarChange", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarChange(canSee, canChange)
        }
    }

    inner class RenderCarInfoCommand(val carInfo: String)
        : ViewCommand<MainMenuView>("renderCarInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarInfo(carInfo)
        }
    }

    inner class RenderCarPhotoOnVerifiedCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderCarPhotoOnVerified", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarPhotoOnVerified(isVisible)
        }
    }

    inner class RenderCarPhotoOnSendingCommand(val isSending: Boolean)
        : ViewCommand<MainMenuView>("renderCarPhotoOnSending", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarPhotoOnSending(isSending)
        }
    }

    inner class RenderCarPhotoEnableCommand(val isEnabled: Boolean)
        : ViewCommand<MainMenuView>("renderCarPhotoEnable", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCarPhotoEnable(isEnabled)
        }
    }

    inner class RenderCloseApplicationButtonCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderCloseApplicationButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderCloseApplicationButton(isVisible)
        }
    }

    inner class RenderWaybillCommand(val waybillInfo: WaybillInfo)
        : ViewCommand<MainMenuView>("renderWaybill", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderWaybill(waybillInfo)
        }
    }

    /**
     * The float value is stored unchanged.
     */
    inner class RenderPerformanceIndicatorCommand(val isVisible: Boolean, val performance: Float)
        : ViewCommand<MainMenuView>("renderPerformanceIndicator", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderPerformanceIndicator(isVisible, performance)
        }
    }

    inner class RenderDistribSwitcherCommand(val checked: Boolean, val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderDistribSwitcher", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderDistribSwitcher(checked, isVisible)
        }
    }

    inner class RenderDistribFiltersMenuVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderDistribFiltersMenuVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderDistribFiltersMenuVisibility(isVisible)
        }
    }

    /**
     * These flags are all Boolean, so an argument-order mistake would compile without error.
     */
    inner class RenderDistribFiltersVisibilityCommand(val isVisible: Boolean, val isSwitchChecked: Boolean, val isMenuDistribVisible: Boolean)
        : ViewCommand<MainMenuView>("renderDistribFiltersVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderDistribFiltersVisibility(isVisible, isSwitchChecked, isMenuDistribVisible)
        }
    }

    inner class RenderDistribFiltersCommand(val filters: List<BaseListItem>)
        : ViewCommand<MainMenuView>("renderDistribFilters", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderDistribFilters(filters)
        }
    }

    inner class RenderOrderFiltersVisibilityCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderOrderFiltersVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderOrderFiltersVisibility(isVisible)
        }
    }

    inner class RenderOrderFiltersCommand(val filters: List<BaseListItem>)
        : ViewCommand<MainMenuView>("renderOrderFilters", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderOrderFilters(filters)
        }
    }

    /**
     * Kept under AddToEndSingleStrategy, which matches the explicit annotation on
     * renderPopupMenuProgress.
     */
    inner class RenderPopupMenuProgressCommand(val isVisible: Boolean)
        : ViewCommand<MainMenuView>("renderPopupMenuProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.renderPopupMenuProgress(isVisible)
        }
    }

    /**
     * One-execution command. It is removed after its first apply through afterApply or replay.
     */
    inner class RouteToCallCommand(val phone: String)
        : ViewCommand<MainMenuView>("routeToCall", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.routeToCall(phone)
        }
    }

    /**
     * Takes no arguments, so each instance differs only by identity. Every queued call is still
     * delivered.
     */
    inner class RouteToPhotoInspectionCommand
        : ViewCommand<MainMenuView>("routeToPhotoInspection", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.routeToPhotoInspection()
        }
    }

    /**
     * The route point is held until the single apply runs.
     */
    inner class RouteToReturnHomeCommand(val routePoint: RoutePoint)
        : ViewCommand<MainMenuView>("routeToReturnHome", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.routeToReturnHome(routePoint)
        }
    }

    inner class RouteToShareReferralCodeCommand(val code: String)
        : ViewCommand<MainMenuView>("routeToShareReferralCode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.routeToShareReferralCode(code)
        }
    }

    /**
     * The Uri is kept until delivery, then the command leaves the queue.
     */
    inner class RouteToWaybillCommand(val uri: Uri)
        : ViewCommand<MainMenuView>("routeToWaybill", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.routeToWaybill(uri)
        }
    }

    /**
     * A message command with no payload, delivered once.
     */
    inner class ShowCallMessageCommand
        : ViewCommand<MainMenuView>("showCallMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.showCallMessage()
        }
    }

    inner class ShowNotNeedPhotoInspectionMessageCommand
        : ViewCommand<MainMenuView>("showNotNeedPhotoInspectionMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.showNotNeedPhotoInspectionMessage()
        }
    }

    /**
     * The carId is carried to the dialog on its single apply.
     */
    inner class ShowCarIdDialogCommand(val carId: String)
        : ViewCommand<MainMenuView>("showCarIdDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.showCarIdDialog(carId)
        }
    }

    inner class ShowDisconnectMessageCommand
        : ViewCommand<MainMenuView>("showDisconnectMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.showDisconnectMessage()
        }
    }

    /**
     * The error display runs once per queued command.
     */
    inner class ShowWaybillErrorCommand
        : ViewCommand<MainMenuView>("showWaybillError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.showWaybillError()
        }
    }

    /**
     * The isStart flag is replayed at most once.
     */
    inner class SendShiftClickStatCommand(val isStart: Boolean)
        : ViewCommand<MainMenuView>("sendShiftClickStat", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MainMenuView) {
            view.sendShiftClickStat(isStart)
        }
    }

    /**
     * The MenuState is kept as the latest state. A newer setState call replaces this command in
     * the queue.
     */
    inner class SetStateCommand(val state: MenuState)
        : ViewCommand<MainMenuView>("setState", AddToEndSingleStrategy::class.java) {

        /**
         * On replay after a view attaches, this restores whatever state was last set, even if it
         * was set while no view was attached.
         */
        override fun apply(view: MainMenuView) {
            view.setState(state)
        }
    }
}
