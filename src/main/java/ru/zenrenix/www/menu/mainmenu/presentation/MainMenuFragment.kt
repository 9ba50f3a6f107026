/*
 * Shows the menu's views and passes their taps on, taking every value it shows from the
 * presenter's calls. Taps that only open another screen go straight to the routers. Taps that
 * depend on the current state go to the presenter, which reads that state and calls back a route
 * or show method of this view. The presenter calls the render methods only when their part of
 * MenuState changes. The earnings dashboard sits inside the menu as a child fragment, which is
 * added once.
 */
package ru.zenrenix.www.menu.mainmenu.presentation

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Toast
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.Optional
import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.menu.R
import ru.zenrenix.www.menu.core.sumToStr
import ru.zenrenix.www.menu.dashboard.presentation.DashboardFragment
import ru.zenrenix.www.menu.databinding.FragmentMainMenuBinding
import ru.zenrenix.www.menu.mainmenu.domain.DriverInfo
import ru.zenrenix.www.menu.mainmenu.domain.MenuState
import ru.zenrenix.www.menu.mainmenu.domain.RoutePoint
import ru.zenrenix.www.menu.mainmenu.domain.WaybillInfo
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.CrewStateItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.MenuViewItem

/**
 * The main menu over the main screen: the driver, the balance, the crew states, the shift, the car,
 * the waybill, the filters and distribution, the call to the dispatcher, the photo inspection,
 * the way home, the referral code, the "more" list and the earnings dashboard.
 */
@AndroidEntryPoint(BaseFragment::class)
class MainMenuFragment :
    Hilt_MainMenuFragment<FragmentMainMenuBinding, MenuState, MainMenuParcelableState, MainMenuPresenter>(),
    MainMenuView {

    /**
     * Passes false for attaching to the container, because the fragment host adds the returned
     * root view itself.
     */
    override fun inflateBinding(container: ViewGroup?): FragmentMainMenuBinding =
        FragmentMainMenuBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Profile, balance, car, filter and distribution taps need no state, so they open
            // their screens directly; the others go through the presenter.
            textDriverName.setThrottleClickListener { router.navigateToProfile(requireContext()) }
            textBalance.setThrottleClickListener { mainActivityRouter.showAccountBalance() }
            buttonShift.setThrottleClickListener { presenter.onShiftClick() }
            buttonCarAttributes.setThrottleClickListener { router.navigateToCarAttributes(requireContext(), false) }
            buttonCarReservation.setThrottleClickListener { router.navigateToCarReservation(requireContext()) }
            buttonCarReservationCalendar.setThrottleClickListener { router.navigateToCarReservationCalendar(requireContext()) }
            buttonWaybill.setThrottleClickListener { presenter.onWaybillClick() }
            buttonFilters.setThrottleClickListener { mainActivityRouter.showOrderFilters() }
            buttonDistrib.setThrottleClickListener { mainActivityRouter.showDistribs() }
            buttonCall.setThrottleClickListener { presenter.onCallClick() }
            buttonPhotoInspection.setThrottleClickListener { presenter.onPhotoInspectionClick() }
            buttonReturnHome.setThrottleClickListener { presenter.onReturnHomeClick() }
            buttonReferralCode.setThrottleClickListener { presenter.onReferralCodeClick() }
            buttonMore.setThrottleClickListener { presenter.onMoreClick() }
        }
        // The check is false only on a fresh creation. After recreation the child fragment manager
        // restores the DashboardFragment it already had, and replacing it again would throw that
        // one away for a new instance.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.dashboard_container, DashboardFragment.newInstance())
                .commit()
        }
    }

    override fun setState(state: MenuState) {
        // Needs both the remote setting and a known home point. onReturnHomeClick does nothing
        // without a point, so the button is hidden rather than left without effect.
        binding.buttonReturnHome.isVisible = state.menuRemoteSettings.useReturnHome && state.homePoint.isPresent
        // Matches onReferralCodeClick, which ignores an empty code.
        binding.buttonReferralCode.isVisible = state.referralCode.isNotEmpty()
    }

    override fun renderProfile(driver: DriverInfo, rating: Float) {
        binding.textDriverName.text = driver.driverName
        binding.textCrewCode.text = driver.crewCode
    }

    /**
     * The presenter passes MenuState.balance in the rating argument, so the shown sum is the
     * balance. sumToStr formats it into the s_menu_balance string.
     */
    override fun renderAccount(count: Optional<Int>, rating: Float, isVisible: Boolean, isEnabled: Boolean) {
        binding.textBalance.isVisible = isVisible
        binding.textBalance.isEnabled = isEnabled
        binding.textBalance.text = getString(R.string.s_menu_balance, rating.sumToStr())
    }

    /**
     * Sets each radio button rather than the group. The presenter calls this right after
     * renderCrewStates, because that call replaces the buttons and new ones start enabled.
     */
    override fun renderCrewStateEnabled(isEnabled: Boolean) {
        for (index in 0 until binding.radioGroupCrewStates.childCount) {
            binding.radioGroupCrewStates.getChildAt(index).isEnabled = isEnabled
        }
    }

    override fun renderCrewStates(crewStates: List<CrewStateItem>) {
        with(binding.radioGroupCrewStates) {
            // The group is rebuilt from scratch whenever the crew states or the current order
            // change, so the old buttons and their listeners go away.
            removeAllViews()
            crewStates.forEach { item ->
                addView(RadioButton(context).apply {
                    // Gives each new button its own id, which RadioGroup uses to track the checked
                    // child.
                    id = View.generateViewId()
                    text = item.crewState.name
                    // The check comes from the state's current id. A tap sends the picked state
                    // through the presenter, and the group is rebuilt once the state stream
                    // reports the change.
                    isChecked = item.isChecked
                    setOnClickListener { presenter.onCrewStateClick(item) }
                })
            }
        }
    }

    override fun renderCurrentCrewState(stateName: String, singleShiftName: String, systemState: CrewSystemState,
                                        isOnShift: Boolean, isOnOrder: Boolean, hasCrewStates: Boolean,
                                        useStartShift: Boolean, useFinishShift: Boolean) {
        binding.textCrewState.text = stateName
        binding.radioGroupCrewStates.isVisible = hasCrewStates
        // On a shift the button can only finish it, and off a shift it can only start one. For
        // example, with isOnShift true and useFinishShift false, the button is hidden even if
        // useStartShift is true.
        binding.buttonShift.isVisible = if (isOnShift) useFinishShift else useStartShift
        // The button stays disabled while an order is current, whatever the shift.
        binding.buttonShift.isEnabled = !isOnOrder
        binding.buttonShift.text = getString(if (isOnShift) R.string.s_menu_finish_shift else R.string.s_menu_start_shift)
    }

    override fun renderShift(name: String) {
        binding.textShift.text = name
        // An empty shift name hides the text instead of leaving a blank line.
        binding.textShift.isVisible = name.isNotEmpty()
    }

    override fun renderCarInfo(carInfo: String) {
        binding.textCarInfo.text = carInfo
    }

    override fun renderWaybill(waybillInfo: WaybillInfo) {
        // Any non-zero useWaybill shows the button, and only 0 hides it.
        binding.buttonWaybill.isVisible = waybillInfo.useWaybill != 0
    }

    override fun renderOrderFiltersVisibility(isVisible: Boolean) {
        binding.buttonFilters.isVisible = isVisible
    }

    override fun renderDistribFiltersMenuVisibility(isVisible: Boolean) {
        binding.buttonDistrib.isVisible = isVisible
    }

    override fun renderMenuMore(items: List<BaseListItem>) {
        // Only MenuViewItem entries give a line, and any other item kind in the list is skipped.
        // For example, items "A", an OrderFilterItem and "B" give "A\nB".
        binding.textMore.text = items.filterIsInstance<MenuViewItem>().joinToString("\n") { it.title }
    }

    override fun onPopupMenu(needPopup: Boolean) {
        // The presenter calls this only when its popup Optional holds a value.
        binding.textMore.isVisible = needPopup
    }

    override fun renderPopupMenuProgress(isVisible: Boolean) {}
    override fun renderOrderHistItem(isVisible: Boolean) {}
    override fun renderOrderShiftsItem(isVisible: Boolean) {}
    override fun renderCarId(isVisible: Boolean) {}
    override fun renderCarAttributes(isVisible: Boolean) {
        binding.buttonCarAttributes.isVisible = isVisible
    }
    override fun renderCarItem(useCarReservation: Boolean, useCarReservationCalendar: Boolean, isCarInfoVisible: Boolean) {
        binding.buttonCarReservation.isVisible = useCarReservation
        binding.buttonCarReservationCalendar.isVisible = useCarReservationCalendar
        // The presenter passes carInfo.isNotEmpty() here, so an empty car text is hidden.
        binding.textCarInfo.isVisible = isCarInfoVisible
    }
    override fun renderCarChange(canSee: Boolean, canChange: Boolean) {}
    override fun renderCarPhotoOnVerified(isVisible: Boolean) {}
    override fun renderCarPhotoOnSending(isSending: Boolean) {}
    override fun renderCarPhotoSendButton(isVisible: Boolean) {}
    override fun renderCarPhotoEnable(isEnabled: Boolean) {}
    override fun renderCarPhoto(photo: Optional<Uri>) {}
    override fun renderCloseApplicationButton(isVisible: Boolean) {}
    override fun renderPerformanceIndicator(isVisible: Boolean, performance: Float) {
        binding.textPerformance.isVisible = isVisible
        // Locale.ENGLISH keeps a dot as the separator on any device locale, and one decimal is
        // kept: 4.67 becomes "4.7".
        binding.textPerformance.text = String.format(Locale.ENGLISH, "%.1f", performance)
    }
    override fun renderOrderFilters(filters: List<BaseListItem>) {}
    override fun renderDistribFiltersVisibility(isVisible: Boolean, isSwitchChecked: Boolean, isMenuDistribVisible: Boolean) {}
    override fun renderDistribFilters(filters: List<BaseListItem>) {}
    override fun renderDistribSwitcher(checked: Boolean, isVisible: Boolean) {}
    override fun renderDriverPhoto(photo: Uri) {}

    override fun routeToReturnHome(routePoint: RoutePoint) {
        // Kotlin prints a Double with a dot on any locale, so the URI reads as "geo:lat,lon", for
        // example "geo:55.75,37.61".
        router.openLink(requireContext(), "geo:${routePoint.latitude},${routePoint.longitude}")
    }

    override fun routeToShareReferralCode(code: String) {
        router.navigateToShareReferralCode(requireContext(), code)
    }

    override fun routeToWaybill(uri: Uri) {
        router.navigateToOpenPdf(requireContext(), uri)
    }

    override fun routeToPhotoInspection() {
        mainActivityRouter.showPhotoInspection(false)
    }

    override fun routeToCall(phone: String) {
        router.navigateToCall(requireContext(), phone)
    }

    override fun showCallMessage() = toast(R.string.s_menu_call_message)

    override fun showNotNeedPhotoInspectionMessage() = toast(R.string.s_menu_not_need_photo_inspection)

    /**
     * isStart is true when a shift is about to start, because the presenter passes !isOnShift
     * before acting. Nothing is sent if the host activity is not a BaseActivity.
     */
    override fun sendShiftClickStat(isStart: Boolean) {
        (activity as? BaseActivity<*, *, *, *>)?.sendStatEvent(EventModel(if (isStart) "menu_start_shift" else "menu_finish_shift"))
    }

    override fun showWaybillError() = toast(R.string.s_menu_waybill_error)

    override fun showCarIdDialog(carId: String) {}

    override fun showDisconnectMessage() = toast(R.string.no_connecting)

    /**
     * text is a string resource id, never a literal.
     */
    private fun toast(text: Int) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}
