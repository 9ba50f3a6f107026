/*
 * Declares the data the main menu reads and the actions it sends. Plain properties are read
 * directly, and observe* methods return RxJava streams of values that may change. send* and save*
 * methods return nothing, while the Completable methods report completion or an error. Optional
 * marks a value that may be absent, such as no current order or no photo. The *Collection methods
 * give raw server collections, while the *List methods give adapter items built for the menu.
 */
package ru.zenrenix.www.menu.mainmenu.data

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.Optional

import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.menu.mainmenu.domain.CrewState
import ru.zenrenix.www.menu.mainmenu.domain.CurrentShift
import ru.zenrenix.www.menu.mainmenu.domain.DriverInfo
import ru.zenrenix.www.menu.mainmenu.domain.RoutePoint
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.DistribFilterItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.OrderFilterItem

interface MainMenuRepository {
    val isMenuFeedBackVisible: Boolean
    val isMenuNavigatorVisible: Boolean
    val isMenuInstructionVisible: Boolean
    val isCarIdVisible: Boolean
    /**
     * Car id as a String here, while setPhotoSending, updateCarPhoto and observeRemoteCarId use an
     * Int.
     */
    val carId: String
    val finishShiftName: String
    val useAutoStartShift: Boolean
    val orderFilterOffName: String
    val defaultFilterName: String

    val menuListFromPreferences: List<String>

    fun saveCarId(carId: String)
    fun sendCrewState(stateId: Int)

    /**
     * Holds the current order's remote id, or an empty Optional when there is none.
     */
    fun observeCurrentOrder(): Observable<Optional<Int>>
    fun observeUseTMCallCenter(): Observable<Boolean>
    fun observeTMConnect(): Observable<Optional<Boolean>>
    fun observeRating(): Observable<Float>
    fun observeCanRateOrder(): Observable<Boolean>
    fun observeBalance(): Observable<Float>
    fun observeCarInfo(): Observable<String>
    fun observeCrewStateList(): Observable<List<CrewState>>
    fun observeCurrentCrewState(): Observable<Int>
    fun observeAllCrewStateList(): Observable<List<CrewState>>
    fun observeUseDriverPhoto(): Observable<Boolean>
    fun observeDriverPhoto(): Observable<Optional<Uri>>
    fun observeNotNeedPhotoInspectionNow(): Observable<Boolean>
    fun observeUsePhotoInspection(): Observable<Boolean>
    fun observePhotoInspectionDescription(): Observable<String>
    fun observeVerifiedCarPhoto(): Observable<Boolean>
    fun observeChangingCarPhoto(): Observable<Boolean>
    fun observeCanSendCarPhoto(): Observable<Boolean>
    fun observeIsSendingCarPhoto(): Observable<Boolean>
    fun observeIsPerformanceIndicatorEnabled(): Observable<Boolean>
    fun setPhotoSending(carId: Int): Completable
    fun observeCarPhoto(): Observable<Optional<Uri>>
    fun updateCarPhoto(photoUri: Uri, carId: Int): Completable
    /**
     * In MainMenuRepositoryImpl the pair is the waybill id and its readyToClose flag, and it is
     * emitted only for a detail that follows sendGetWaybill.
     */
    fun observeWaybillError(): Observable<Pair<Int, Boolean>>
    fun observeWaybillUri(): Observable<Optional<Uri>>

    /**
     * A waybill state number passed through from the network, not a yes/no flag like its
     * neighbours.
     */
    fun observeUseWaybill(): Observable<Int>
    fun observeUseLoadWaybill(): Observable<Boolean>
    fun observeUseOpenWaybill(): Observable<Boolean>
    fun observeUseReturnHome(): Observable<Boolean>
    fun observeUseOBD(): Observable<Boolean>
    fun sendGetWaybill()

    fun observeUseOrderHistory(): Observable<Boolean>
    fun observeUseFinishShift(): Observable<Boolean>
    fun observeUseStartShift(): Observable<Boolean>
    fun observeUseShift(): Observable<Boolean>
    fun observeIsOnShift(): Observable<Boolean>
    fun observeDriverInfo(): Observable<DriverInfo>
    fun observeCurrentShift(): Observable<CurrentShift>
    fun sendStartShift()
    fun sendFinishShift()
    fun observePriority(): Observable<Optional<Int>>
    /**
     * A plain Boolean, unlike most use flags here, which are streams.
     */
    fun useDispatcherPhone(): Boolean
    fun observeDispatcherPhone(): Observable<String>

    fun startToCallCenter()
    fun observeHomePoint(): Observable<Optional<RoutePoint>>
    fun useDistribSwitcher(): Boolean
    fun observeDistribSwitchChecked(): Observable<Boolean>
    fun useDistribFilters(): Boolean
    fun observeOrderDistribCollection(): Observable<List<CollectionResponse>>
    fun observeOrderDistribList(): Observable<List<DistribFilterItem>>
    /**
     * This method and the two selection methods below take the server collections along with the
     * user's choice.
     */
    fun sendSwitchedOrderDistrib(
        checked: Boolean,
        remoteDistribs: List<CollectionResponse>
    ): Completable

    fun sendSelectedOrderDistrib(
        remoteFilters: List<CollectionResponse>,
        item: DistribFilterItem
    ): Completable

    fun useOrderFilters(): Boolean
    fun observeOrderFilterCollection(): Observable<List<CollectionResponse>>
    fun observeOrderFilterList(): Observable<List<OrderFilterItem>>
    fun sendSelectedOrderFilter(
        remoteFilters: List<CollectionResponse>,
        item: OrderFilterItem
    ): Completable

    fun observeUseDriverFilter(): Observable<Boolean>
    fun observeCanTurnOffDriverDistrib(): Observable<Boolean>
    fun observeOrderSystemDistrib(): Observable<Boolean>
    fun observeUseDriverDistrib(): Observable<Boolean>

    fun observeUseCarAttribute(): Observable<Boolean>
    fun observeReferralCode(): Observable<String>
    fun observeUseCarReservation(): Observable<Boolean>
    fun observeUseCarPhoto(): Observable<Boolean>

    fun observeUseCarReservationCalendar(): Observable<Boolean>
    fun observeRemoteCarId(): Observable<Int>
}
