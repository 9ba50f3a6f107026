/*
 * Drives the main menu from the interactor's single MenuState. On the first attach it subscribes
 * every interactor stream, dropping their values and logging their errors. Each render call then
 * maps observeState to one part of the state and calls the view only when that part changes. Click
 * handlers read the interactor's current state and either route the view or call an interactor
 * action.
 */
package ru.zenrenix.www.menu.mainmenu.presentation

import io.reactivex.Completable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.menu.mainmenu.domain.MainMenuInteractor
import ru.zenrenix.www.menu.mainmenu.domain.MenuState
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.CrewStateItem

/**
 * Keeps the menu's streams subscribed while the menu lives, renders each part of the state as it
 * changes and does what the items ask.
 */
class MainMenuPresenter @Inject constructor(
    private val menuInteractor: MainMenuInteractor
) : BasePresenter<MenuState, MainMenuView>(menuInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        with(menuInteractor) {
            // Each stream's values are discarded here and only errors are logged; every
            // subscription is kept through addDisposable.
            listOf(
                observeDriverInfo(), observeRating(), observeIsPerformanceIndicatorEnabled(), observeBalance(),
                observeCrewStateList(), observeAllCrewStateList(), observeCurrentCrewState(), observeUseShift(),
                observeUseStartShift(), observeUseFinishShift(), observeIsOnShift(), observeCurrentShift(),
                observeCarInfo(), observeRemoteCarId(), observeUseCarAttribute(), observeUseCarReservation(),
                observeUseCarReservationCalendar(), observeUseCarPhoto(), observeCarPhoto(), observeIsVerifiedCarPhoto(),
                observeChangingCarPhoto(), observeCanSendCarPhoto(), observeIsSendingCarPhoto(), observeDriverPhoto(),
                observeNeedPhotoInspectionNow(), observeUsePhotoInspection(), observePhotoInspectionDescription(),
                observeUseWayBill(), observeUseLoadWaybill(), observeUseOpenWaybill(), observeWaybillUri(),
                observeDispatcherPhone(), observeUseCallCenter(), observeTMConnect(), observeUseReturnHome(),
                observeHomePoint(), observeOrderFilters(), observeOrderFilterList(), observeOrderDistribs(),
                observeOrderDistribList(), observeUseDistribSwitcher(), observeDistribSwitchChecked(),
                observeUseDriverFilter(), observeUseDriverDistrib(), observePriority(), observeReferralCode(),
                observeUseOrderHistory(), observeUseOBD(), observeCurrentOrder()
            ).forEach { addDisposable(it.subscribe({}, { error -> LogUtils.error(error) })) }
            // These two are Completables, so they go through subscribeLogged instead of the list
            // above.
            listOf(observeUseDriverPhoto(), observeIsMenuDistribVisible()).forEach { it.subscribeLogged() }
            // Each emission of the waybill error shows the toast once.
            addDisposable(observeWaybillError().subscribe({ viewState.showWaybillError() }, { LogUtils.error(it) }))
        }

        render({ driver to rating }) { (driver, rating) -> viewState.renderProfile(driver, rating) }
        render({ isPerformanceIndicatorEnabled to driver.performanceIndicator }) { (isVisible, performance) ->
            viewState.renderPerformanceIndicator(isVisible, performance)
        }
        // The balance fills renderAccount's rating slot. The count is always empty, and the
        // balance is always visible and enabled.
        render({ balance }) { viewState.renderAccount(Optional.empty(), it, true, true) }
        // Crew states can be changed only without a current order: when currentOrderId is present,
        // isEnabled is false and every radio button is disabled.
        render({ currentCrewState to !currentOrderId.isPresent }) { (crewState, isEnabled) ->
            viewState.renderCrewStates(crewState.list.map { CrewStateItem(it, it.remoteId == crewState.currentStateId) })
            viewState.renderCrewStateEnabled(isEnabled)
        }
        // Selects the whole state, so this runs whenever a new state is not equal to the previous
        // one.
        render({ this }) { state ->
            val current = state.currentCrewState.list.firstOrNull { it.remoteId == state.currentCrewState.currentStateId }
            // The system state comes from the current item, else the first of all crew states,
            // else FREE. With an unknown current id and an empty full list, the result is FREE
            // with the name "".
            viewState.renderCurrentCrewState(
                current?.name.orEmpty(), state.currentShift.name,
                current?.systemState ?: state.allCrewStateList.firstOrNull()?.systemState
                    ?: ru.zenrenix.www.core.data.network.crewstate.CrewSystemState.FREE,
                state.isOnShift, state.currentOrderId.isPresent, state.currentCrewState.list.isNotEmpty(),
                state.useStartShift, state.useFinishShift
            )
        }
        render({ currentShift.name }) { viewState.renderShift(it) }
        render({ carInfo }) { viewState.renderCarInfo(it) }
        render({ menuRemoteSettings.useCarAttribute }) { viewState.renderCarAttributes(it) }
        render({ Triple(menuRemoteSettings.useCarReservation, menuRemoteSettings.useCarReservationCalendar, carInfo.isNotEmpty()) }) {
            (useReservation, useCalendar, isCarInfoVisible) -> viewState.renderCarItem(useReservation, useCalendar, isCarInfoVisible)
        }
        render({ waybillInfo }) { viewState.renderWaybill(it) }
        render({ menuRemoteSettings.useOrderHistory }) { viewState.renderOrderHistItem(it) }
        render({ menuRemoteSettings.useOBD }) { viewState.renderCloseApplicationButton(it) }
        render({ orderFilterList.isNotEmpty() }) { viewState.renderOrderFiltersVisibility(it) }
        render({ orderFilterList }) { viewState.renderOrderFilters(it) }
        render({ distribFilterList }) { viewState.renderDistribFilters(it) }
        render({ isMenuDistribVisible }) { viewState.renderDistribFiltersMenuVisibility(it) }
        render({ menuList }) { viewState.renderMenuMore(it) }
        // An empty Optional reaches no view, but distinctUntilChanged still records it. So
        // Optional.of(true), then empty, then Optional.of(true) shows the popup again.
        render({ isPopupMenu }) { popup -> popup.ifPresent { viewState.onPopupMenu(it) } }
        // This flag and the three below act only on true. Because of distinctUntilChanged, a
        // second true with no false in between does not fire again.
        render({ routeToCall }) { if (it) viewState.routeToCall(menuInteractor.dispatcherPhone) }
        render({ routeToPhotoInspection }) { if (it) viewState.routeToPhotoInspection() }
        render({ showOnCallMessage }) { if (it) viewState.showCallMessage() }
        render({ showOnPhotoInspectionWarningMessage }) { if (it) viewState.showNotNeedPhotoInspectionMessage() }
        // Only an explicit Optional.of(false) shows the message, and an empty value is ignored.
        render({ isConnectTM }) { connected -> if (connected == Optional.of(false)) viewState.showDisconnectMessage() }
    }

    /**
     * Each call opens its own subscription to observeState. The part selector runs on every state,
     * and render gets only values that differ from the previous one, compared with equals.
     */
    private fun <T : Any> render(part: MenuState.() -> T, render: (T) -> Unit) {
        addDisposable(menuInteractor.observeState().map { it.part() }.distinctUntilChanged().subscribe { render(it) })
    }

    private fun Completable.subscribeLogged() = addDisposable(subscribe({}, { LogUtils.error(it) }))

    fun onCrewStateClick(item: CrewStateItem) {
        menuInteractor.sendCrewState(item.crewState.remoteId)
    }

    fun onShiftClick() {
        // The stat is sent before startShift, so it reflects the shift as it was before the tap:
        // off a shift, it records a start.
        viewState.sendShiftClickStat(!menuInteractor.state.isOnShift)
        menuInteractor.startShift()
    }

    fun onCallClick() = menuInteractor.onCall()

    fun onPhotoInspectionClick() = menuInteractor.onPhotoInspectionClick()

    fun onWaybillClick() {
        val uri = menuInteractor.state.waybillInfo.uri
        // With a known URI the PDF opens; otherwise only a request for the waybill is sent.
        if (uri.isPresent) viewState.routeToWaybill(uri.get()) else menuInteractor.sendGetWaybill()
    }

    fun onReturnHomeClick() {
        // Does nothing when no home point is known.
        menuInteractor.state.homePoint.ifPresent { viewState.routeToReturnHome(it) }
    }

    fun onReferralCodeClick() {
        menuInteractor.state.referralCode.takeIf { it.isNotEmpty() }?.let { viewState.routeToShareReferralCode(it) }
    }

    fun onMoreClick() {
        // The list is built before the popup is asked for.
        menuInteractor.buildMoreMenuList()
        menuInteractor.onPopupMenu()
    }

    fun onDismissMenu() = menuInteractor.onDismissMenu()

}
