/*
 * Declares what the main menu's presentation asks of its domain layer: streams of menu data,
 * mostly matching MainMenuRepository's, and on* methods for the user's actions, with MenuState as
 * the state type given to Interactor. Compared with the repository, callers pass no car ids to
 * setPhotoSending or onResultCarPhoto. Photo inspection is asked as "need" rather than "not need",
 * and a few checks return a Completable instead of a Boolean stream.
 */
package ru.zenrenix.www.menu.mainmenu.domain

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.domain.Interactor
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.DistribFilterItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.OrderFilterItem

interface MainMenuInteractor : Interactor<MenuState> {
    val orderFilterOffName: String
    val finishShiftName: String
    /**
     * Read directly, while observeDispatcherPhone gives the phone as a stream.
     */
    val dispatcherPhone: String

    fun buildMoreMenuList()
    fun sendCrewState(stateId: Int)
    fun observeAllCrewStateList(): Observable<List<CrewState>>
    fun observeCrewStateList(): Observable<List<CrewState>>
    fun observeCurrentCrewState(): Observable<Int>
    fun observeBalance(): Observable<Float>
    fun observeCarInfo(): Observable<String>
    /**
     * A Completable, not an Observable<Boolean> as in MainMenuRepository, so it gives its caller
     * no value, only completion or an error.
     */
    fun observeUseDriverPhoto(): Completable
    fun observeDriverPhoto(): Observable<Optional<Uri>>
    /**
     * Named the opposite way to the repository's observeNotNeedPhotoInspectionNow.
     */
    fun observeNeedPhotoInspectionNow(): Observable<Boolean>
    fun observeUsePhotoInspection(): Observable<Boolean>
    fun observePhotoInspectionDescription(): Observable<String>
    fun observeIsVerifiedCarPhoto(): Observable<Boolean>
    fun observeChangingCarPhoto(): Observable<Boolean>
    fun observeCanSendCarPhoto(): Observable<Boolean>
    fun observeIsSendingCarPhoto(): Observable<Boolean>
    fun observeIsPerformanceIndicatorEnabled(): Observable<Boolean>
    fun setPhotoSending(): Completable
    fun observeCarPhoto(): Observable<Optional<Uri>>
    /**
     * Takes only the photo uri, whereas the repository's updateCarPhoto also needs a car id.
     */
    fun onResultCarPhoto(uri: Uri): Completable
    fun observeWaybillError(): Observable<Pair<Int, Boolean>>
    fun observeWaybillUri(): Observable<Optional<Uri>>
    fun observeUseWayBill(): Observable<Int>
    fun observeUseLoadWaybill(): Observable<Boolean>
    fun observeUseOpenWaybill(): Observable<Boolean>
    fun observeUseReturnHome(): Observable<Boolean>
    fun observeUseOBD(): Observable<Boolean>
    fun sendGetWaybill()

    fun observeUseCallCenter(): Observable<Boolean>
    fun observeTMConnect(): Observable<Optional<Boolean>>
    fun observeCurrentOrder(): Observable<Optional<Int>>
    fun observeRating(): Observable<Float>

    /**
     * This and the next method have the same element type as the repository's *Collection methods,
     * the raw server collections.
     */
    fun observeOrderDistribs(): Observable<List<CollectionResponse>>
    fun observeOrderFilters(): Observable<List<CollectionResponse>>
    fun observeUseOrderHistory(): Observable<Boolean>
    fun observeUseFinishShift(): Observable<Boolean>
    fun observeUseStartShift(): Observable<Boolean>
    fun observeUseShift(): Observable<Boolean>
    fun observeIsOnShift(): Observable<Boolean>
    fun observeDriverInfo(): Observable<DriverInfo>
    fun observeCurrentShift(): Observable<CurrentShift>
    fun updateStartShiftMode(shiftMode: Boolean)
    fun startShift()
    fun observePriority(): Observable<Optional<Int>>
    fun observeDispatcherPhone(): Observable<String>
    fun onCall()
    fun onPhotoInspectionClick()
    fun observeHomePoint(): Observable<Optional<RoutePoint>>
    fun observeUseDistribSwitcher(): Observable<Boolean>
    fun observeDistribSwitchChecked(): Observable<Boolean>
    fun observeUseDriverFilter(): Observable<Boolean>
    /**
     * Another check returned as a Completable rather than a Boolean stream.
     */
    fun observeIsMenuDistribVisible(): Completable
    fun observeUseDriverDistrib(): Observable<Boolean>
    fun observeOrderDistribList(): Observable<List<DistribFilterItem>>
    fun onSwitchDistribFilter(checked: Boolean): Completable
    fun onOrderDistribItemClick(item: DistribFilterItem): Completable
    fun onOrderFilterItemClick(item: OrderFilterItem): Completable
    fun observeOrderFilterList(): Observable<List<OrderFilterItem>>
    fun onPopupMenu()
    fun onDismissMenu()
    fun observeUseCarAttribute(): Observable<Boolean>
    fun saveCarId(carId: String)
    fun observeReferralCode(): Observable<String>
    fun observeUseCarReservation(): Observable<Boolean>
    fun observeUseCarPhoto(): Observable<Boolean>

    fun observeUseCarReservationCalendar(): Observable<Boolean>
    fun observeRemoteCarId(): Observable<Int>
}
