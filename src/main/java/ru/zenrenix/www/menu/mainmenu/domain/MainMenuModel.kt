/*
 * Mirrors the repository's many settings and streams into one menu state, and turns the driver's
 * menu actions into repository calls or short-lived state flags. At construction, the car id, its
 * visibility and the preference-based menu settings are read once from the repository. The other
 * state fields fill only while their observe streams are subscribed, because the writes happen in
 * doOnNext; until then they keep the values the initial state gave them. Several actions read ids
 * and lists from that state, so the matching streams need to have delivered first.
 */
package ru.zenrenix.www.menu.mainmenu.domain

import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import ru.zenrenix.www.core.domain.BaseModel
import ru.zenrenix.www.core.domain.RxSchedulers
import ru.zenrenix.www.menu.mainmenu.data.MainMenuRepository
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.DistribFilterItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.MenuViewItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.OrderFilterItem

/**
 * The main menu's state: each stream the presenter subscribes to keeps its part of [MenuState]
 * up to date on the main scheduler; the actions go to the repository.
 */
class MainMenuModel @Inject constructor(
    schedulers: RxSchedulers,
    private val repository: MainMenuRepository
) : BaseModel<MenuState>(
    MenuState(
        carId = repository.carId,
        isCarIdVisible = repository.isCarIdVisible,
        menuSettings = MenuItemSettings(
            repository.isMenuFeedBackVisible,
            repository.isMenuNavigatorVisible,
            repository.isMenuInstructionVisible,
            repository.menuListFromPreferences
        )
    ), schedulers
), MainMenuInteractor {

    /**
     * These two names come straight from the repository on each read. dispatcherPhone below reads
     * only what observeDispatcherPhone has stored in state.
     */
    override val orderFilterOffName: String
        get() = repository.orderFilterOffName
    override val finishShiftName: String
        get() = repository.finishShiftName
    override val dispatcherPhone: String
        get() = state.dispatcherPhone

    /**
     * Moves each value to the main scheduler before writing it into state, so state updates happen
     * on one thread. The value itself passes on unchanged, so subscribers still see it. Nothing is
     * written unless the returned stream is subscribed.
     */
    private fun <T : Any> Observable<T>.updating(update: MenuState.(T) -> MenuState): Observable<T> =
        observeOn(schedulers.main()).doOnNext { value -> updateState { update(value) } }

    /**
     * Rebuilds the more list from the preference keys read at construction. Each key becomes an
     * item with its index as id and the key passed as both remaining arguments, so a list of three
     * keys yields ids 0, 1 and 2.
     */
    override fun buildMoreMenuList() {
        updateState {
            copy(menuList = menuSettings.menuList.mapIndexed { index, key -> MenuViewItem(index.toLong(), key, key) })
        }
    }

    override fun sendCrewState(stateId: Int) {
        repository.sendCrewState(stateId)
    }

    /**
     * From here on, the observe methods mostly follow one pattern: the repository stream wrapped
     * by updating, with a copy that replaces one field, or one field of a nested settings object,
     * and leaves the rest of the state as it was.
     */
    override fun observeAllCrewStateList() = repository.observeAllCrewStateList().updating { copy(allCrewStateList = it) }
    override fun observeCrewStateList() =
        repository.observeCrewStateList().updating { copy(currentCrewState = currentCrewState.copy(list = it)) }
    override fun observeCurrentCrewState() =
        repository.observeCurrentCrewState().updating { copy(currentCrewState = currentCrewState.copy(currentStateId = it)) }
    override fun observeBalance() = repository.observeBalance().updating { copy(balance = it) }
    override fun observeCarInfo() = repository.observeCarInfo().updating { copy(carInfo = it) }
    /**
     * ignoreElements keeps only completion and errors: the values reach the state through updating
     * but not the caller.
     */
    override fun observeUseDriverPhoto(): Completable =
        repository.observeUseDriverPhoto().updating { copy(useDriverPhoto = it) }.ignoreElements()
    override fun observeDriverPhoto() = repository.observeDriverPhoto().updating { copy(driverPhoto = it) }
    /**
     * The repository reports the opposite flag, so it is negated before storing: a repository true
     * stores needPhotoInspectionNow as false.
     */
    override fun observeNeedPhotoInspectionNow() =
        repository.observeNotNeedPhotoInspectionNow().map { !it }.updating { copy(needPhotoInspectionNow = it) }
    override fun observeUsePhotoInspection() = repository.observeUsePhotoInspection()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(usePhotoInspection = it)) }
    override fun observePhotoInspectionDescription() =
        repository.observePhotoInspectionDescription().updating { copy(photoInspectionDescription = it) }
    override fun observeIsVerifiedCarPhoto() =
        repository.observeVerifiedCarPhoto().updating { copy(verifiedState = verifiedState.copy(isCarPhotoVerified = it)) }
    override fun observeChangingCarPhoto() = repository.observeChangingCarPhoto().updating { copy(useChangingCarPhoto = it) }
    override fun observeCanSendCarPhoto() = repository.observeCanSendCarPhoto().updating { copy(canSendCarPhoto = it) }
    override fun observeIsSendingCarPhoto() =
        repository.observeIsSendingCarPhoto().updating { copy(verifiedState = verifiedState.copy(isSendingCarPhoto = it)) }
    override fun observeIsPerformanceIndicatorEnabled() =
        repository.observeIsPerformanceIndicatorEnabled().updating { copy(isPerformanceIndicatorEnabled = it) }
    /**
     * Uses the remote car id last stored by observeRemoteCarId, so that stream should have emitted
     * before this is called.
     */
    override fun setPhotoSending(): Completable = repository.setPhotoSending(state.remoteCarId)
    override fun observeCarPhoto() = repository.observeCarPhoto().updating { copy(carPhoto = it) }
    override fun onResultCarPhoto(uri: Uri): Completable = repository.updateCarPhoto(uri, state.remoteCarId)
    /**
     * Only moved to the main scheduler. Errors are handed to the subscriber and not kept in state.
     */
    override fun observeWaybillError() = repository.observeWaybillError().observeOn(schedulers.main())
    override fun observeWaybillUri() = repository.observeWaybillUri().updating { copy(waybillInfo = waybillInfo.copy(uri = it)) }
    override fun observeUseWayBill() = repository.observeUseWaybill().updating { copy(waybillInfo = waybillInfo.copy(useWaybill = it)) }
    override fun observeUseLoadWaybill() =
        repository.observeUseLoadWaybill().updating { copy(waybillInfo = waybillInfo.copy(useLoadWaybill = it)) }
    override fun observeUseOpenWaybill() =
        repository.observeUseOpenWaybill().updating { copy(waybillInfo = waybillInfo.copy(useOpenWaybill = it)) }
    override fun observeUseReturnHome() =
        repository.observeUseReturnHome().updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useReturnHome = it)) }
    override fun observeUseOBD() = repository.observeUseOBD().updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useOBD = it)) }

    override fun sendGetWaybill() {
        repository.sendGetWaybill()
    }

    override fun observeUseCallCenter() =
        repository.observeUseTMCallCenter().updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useCallCenter = it)) }
    override fun observeTMConnect() = repository.observeTMConnect().updating { copy(isConnectTM = it) }
    override fun observeCurrentOrder() = repository.observeCurrentOrder().updating { copy(currentOrderId = it) }
    override fun observeRating() = repository.observeRating().updating { copy(rating = it) }
    override fun observeOrderDistribs() = repository.observeOrderDistribCollection().updating { copy(orderDistribCollectionList = it) }
    override fun observeOrderFilters() = repository.observeOrderFilterCollection().updating { copy(orderFilterCollectionList = it) }
    override fun observeUseOrderHistory() = repository.observeUseOrderHistory()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useOrderHistory = it)) }
    override fun observeUseFinishShift() = repository.observeUseFinishShift().updating { copy(useFinishShift = it) }
    override fun observeUseStartShift() = repository.observeUseStartShift().updating { copy(useStartShift = it) }
    /**
     * Passed through as the repository gives it, neither stored nor moved to the main scheduler.
     */
    override fun observeUseShift() = repository.observeUseShift()
    override fun observeIsOnShift() = repository.observeIsOnShift().updating { copy(isOnShift = it) }
    override fun observeDriverInfo() = repository.observeDriverInfo().updating { copy(driver = it) }
    override fun observeCurrentShift() = repository.observeCurrentShift().updating { copy(currentShift = it) }

    /**
     * Local only: sets the flag in state without calling the repository.
     */
    override fun updateStartShiftMode(shiftMode: Boolean) {
        updateState { copy(isStartShiftMode = shiftMode) }
    }

    /**
     * Starts a shift when the driver is off one, finishes it otherwise.
     */
    override fun startShift() {
        // The state is not changed here. isOnShift flips only once the repository reports the new
        // shift through observeIsOnShift.
        if (state.isOnShift) repository.sendFinishShift() else repository.sendStartShift()
    }

    override fun observePriority() = repository.observePriority().updating { copy(priority = it) }
    override fun observeDispatcherPhone() = repository.observeDispatcherPhone().updating { copy(dispatcherPhone = it) }

    /**
     * Through the call center when the server uses one, else the dispatcher's phone.
     */
    override fun onCall() {
        // Each flag is set and cleared at once, so it is true for a single state update and the
        // stored state rests at false. A later reader never sees an old request as still pending.
        if (state.menuRemoteSettings.useCallCenter) {
            repository.startToCallCenter()
            updateState { copy(showOnCallMessage = true) }
            updateState { copy(showOnCallMessage = false) }
        } else if (repository.useDispatcherPhone() && state.dispatcherPhone.isNotEmpty()) {
            updateState { copy(routeToCall = true) }
            updateState { copy(routeToCall = false) }
        }
    }

    override fun onPhotoInspectionClick() {
        // Routes to the inspection when one is due now and shows a warning otherwise, with the
        // same set-then-clear flags as onCall.
        if (state.needPhotoInspectionNow) {
            updateState { copy(routeToPhotoInspection = true) }
            updateState { copy(routeToPhotoInspection = false) }
        } else {
            updateState { copy(showOnPhotoInspectionWarningMessage = true) }
            updateState { copy(showOnPhotoInspectionWarningMessage = false) }
        }
    }

    override fun observeHomePoint() = repository.observeHomePoint().updating { copy(homePoint = it) }
    /**
     * fromCallable reads the setting once per subscription, emits that single value and completes.
     */
    override fun observeUseDistribSwitcher() =
        Observable.fromCallable { repository.useDistribSwitcher() }.updating { copy(useDistribSwitcher = it) }
    /**
     * The stored value is a present Optional, so the state field can tell a received false apart
     * from an absent value.
     */
    override fun observeDistribSwitchChecked() =
        repository.observeDistribSwitchChecked().updating { copy(isRemoteDistribSwitchChecked = Optional.of(it)) }
    override fun observeUseDriverFilter() = repository.observeUseDriverFilter()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useDriverFilter = it)) }
    /**
     * Same single read as above, kept only in state; the caller gets a Completable.
     */
    override fun observeIsMenuDistribVisible(): Completable =
        Observable.fromCallable { repository.useDistribFilters() }.updating { copy(isMenuDistribVisible = it) }.ignoreElements()
    override fun observeUseDriverDistrib() = repository.observeUseDriverDistrib()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useDriverDistrib = it)) }
    override fun observeOrderDistribList() = repository.observeOrderDistribList().updating { copy(distribFilterList = it) }
    /**
     * Sends the distrib collection last stored by observeOrderDistribs. Before that stream emits,
     * the list sent is whatever the initial state held.
     */
    override fun onSwitchDistribFilter(checked: Boolean): Completable =
        repository.sendSwitchedOrderDistrib(checked, state.orderDistribCollectionList)
    override fun onOrderDistribItemClick(item: DistribFilterItem): Completable =
        repository.sendSelectedOrderDistrib(state.orderDistribCollectionList, item)
    /**
     * Same for filters, using the collection stored by observeOrderFilters.
     */
    override fun onOrderFilterItemClick(item: OrderFilterItem): Completable =
        repository.sendSelectedOrderFilter(state.orderFilterCollectionList, item)
    override fun observeOrderFilterList() = repository.observeOrderFilterList().updating { copy(orderFilterList = it) }

    /**
     * onPopupMenu and onDismissMenu set the two flags together and opposite, so isMenuDismissed is
     * true when isPopupMenu holds false.
     */
    override fun onPopupMenu() {
        updateState { copy(isPopupMenu = Optional.of(true), isMenuDismissed = false) }
    }

    override fun onDismissMenu() {
        updateState { copy(isPopupMenu = Optional.of(false), isMenuDismissed = true) }
    }

    override fun observeUseCarAttribute() = repository.observeUseCarAttribute()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useCarAttribute = it)) }

    /**
     * Persists first, then mirrors the id into state, because the state's carId is otherwise read
     * from the repository only at construction.
     */
    override fun saveCarId(carId: String) {
        repository.saveCarId(carId)
        updateState { copy(carId = carId) }
    }

    override fun observeReferralCode() = repository.observeReferralCode().updating { copy(referralCode = it) }
    override fun observeUseCarReservation() = repository.observeUseCarReservation()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useCarReservation = it)) }
    override fun observeUseCarPhoto() = repository.observeUseCarPhoto().updating { copy(useCarPhoto = it) }
    override fun observeUseCarReservationCalendar() = repository.observeUseCarReservationCalendar()
        .updating { copy(menuRemoteSettings = menuRemoteSettings.copy(useCarReservationCalendar = it)) }
    /**
     * Feeds state.remoteCarId, which setPhotoSending and onResultCarPhoto send to the repository.
     */
    override fun observeRemoteCarId() = repository.observeRemoteCarId().updating { copy(remoteCarId = it) }

}
