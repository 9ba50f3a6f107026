/*
 * Maps stored and received records to the menu's domain types, parses a home point and formats a
 * span of seconds as hours and minutes. It also implements MainMenuRepository over the networks,
 * DAOs and preferences it is given. Several streams hook network.observeIsConnected, so each time
 * the link comes up they send a request and let the matching network stream carry the answer.
 * User-dependent data is looked up per user: the current order through switchMap over
 * userSource.observeUser, and the filter list through Observable.defer, which reads the user id
 * only at subscription. sendGetWaybill and observeWaybillError share the isWaybillAsked flag,
 * which must be set before the request goes out.
 */
package ru.zenrenix.www.menu.mainmenu.data

import android.content.Context
import android.net.Uri
import io.reactivex.Completable
import io.reactivex.Observable
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType
import ru.zenrenix.www.core.data.usersource.UserSource
import java.util.Locale
import java.util.Optional
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.ceil
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity
import ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity
import ru.zenrenix.www.core.data.network.account.AccountNetwork
import ru.zenrenix.www.core.data.network.call.CallNetwork
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork
import ru.zenrenix.www.core.data.network.carreservation.CarReservationNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewStateNetwork
import ru.zenrenix.www.core.data.network.crewstate.CrewSystemState
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoResponse
import ru.zenrenix.www.core.data.network.orderdistribs.OrderDistribsNetwork
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.CollectionResponse
import ru.zenrenix.www.core.data.network.orderfiltersdistrs.OrderFiltersNetwork
import ru.zenrenix.www.core.data.network.photoinspection.PhotoInspectionNetwork
import ru.zenrenix.www.core.data.network.shift.CurrentShiftResponse
import ru.zenrenix.www.core.data.network.shift.ShiftNetwork
import ru.zenrenix.www.core.data.network.waybill.WaybillNetwork
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.menu.R
import ru.zenrenix.www.menu.mainmenu.domain.CrewState
import ru.zenrenix.www.menu.mainmenu.domain.CurrentShift
import ru.zenrenix.www.menu.mainmenu.domain.DriverInfo
import ru.zenrenix.www.menu.mainmenu.domain.RoutePoint
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.DistribFilterItem
import ru.zenrenix.www.menu.mainmenu.presentation.adapter.OrderFilterItem

private const val ORDER_FILTER_OFF_ID = -1L
/**
 * 10 * 60 * 1000 = 600000 ms, that is ten minutes.
 */
private const val RATING_FINISH_TIME = 10 * 60 * 1000L
private const val CAMERA_ANGLE_CAR = "PROFILE_CAR"

/**
 * Takes the system state across by ordinal, so the entity's system state enum must list its values
 * in the same order as CrewSystemState. An ordinal past the end of CrewSystemState throws
 * ArrayIndexOutOfBoundsException.
 */
fun CrewStateEntity.toCrewState() =
    CrewState(
        this.remoteId,
        this.name,
        CrewSystemState.values()[this.systemState.ordinal]
    )

/**
 * Only the shift name is carried over.
 */
internal fun CurrentShiftResponse.toCurrentShift() =
    CurrentShift(
        this.name
    )

/**
 * Carries the name, crew code and performance indicator; other response fields, such as the rating
 * read by observeRating, stay behind.
 */
fun DriverInfoResponse.toDriverInfo() =
    DriverInfo(
        this.driverName,
        this.driverCrewCode,
        performanceIndicator = this.performanceIndicator
    )

// enumList holds "key=lat|key=lon"
fun AttributeTypeEntity.toHomePoint(): Optional<RoutePoint> {
    // Any value of two or more characters yields a point, and only a shorter one gives empty. Each
    // half loses everything up to its first '=', and a half with no '=' is parsed whole. A half
    // that does not parse, or a missing second half, becomes 0: "a=55.75|b=37.62" gives (55.75,
    // 37.62), and "x=1" gives (1.0, 0.0).
    return if (this.enumList.length >= 2) {
        val splitList = this.enumList.split("|")
        val latitude = str2Float(splitList[0].substringAfter("="), 0f)
        val longitude =
            str2Float(splitList.getOrElse(1) { "" }.substringAfter("="), 0f)

        Optional.of(
            RoutePoint(
                latitude.toDouble(),
                longitude.toDouble()
            )
        )
    } else {
        Optional.empty()
    }
}

/**
 * Turns a parse failure into defValue; only NumberFormatException is caught.
 */
private fun str2Float(str: String, defValue: Float): Float {
    return try {
        str.toFloat()
    } catch (e: NumberFormatException) {
        defValue
    }
}

/**
 * Renders the magnitude of seconds as an optional hours part followed by a minutes part, using the
 * s_hour and s_min strings. Without roundUp, leftover seconds are dropped: 3725 s gives hour 1 and
 * minutes 2, and 59 s gives only a "00" minutes part.
 */
fun sec2HhMm(context: Context, seconds: Int, roundUp: Boolean): String {
    val strBuilder = StringBuilder()

    try {
        // abs drops the sign, so -3725 formats the same as 3725.
        var hour = abs(seconds) / 3600
        var minutes = abs(seconds) % 3600 / 60

        if (roundUp) {
            // With roundUp, 3725 s gives ceil(125/60) = 3 minutes. 3599 s gives 60 minutes, which
            // is carried into the hour.
            minutes = ceil((abs(seconds) % 3600).toDouble() / 60).toInt()
            if (minutes == 60) {
                hour += 1
                minutes = 0
            }
        }

        // A zero hour is left out entirely, while the minutes part is always written, zero-padded
        // to two digits by %02d.
        if (hour != 0) {
            // Locale.ENGLISH keeps the digits in Western form whatever the device locale.
            val hourStr = String.format(Locale.ENGLISH, "%d %s", hour, context.getString(R.string.s_hour))
            strBuilder.append(hourStr)
        }

        val minutesStr = String.format(Locale.ENGLISH, "%02d %s", minutes, context.getString(R.string.s_min))
        strBuilder.append(minutesStr)
    } catch (ex: NullPointerException) {
        LogUtils.debug("")
    }

    return strBuilder.toString()
}

/**
 * The main menu's data from the networks in the build: driver, balance, crew states, shift,
 * waybill (its file as the database keeps it), dispatcher's phone, photo inspection, and the
 * server's order filters and distributions (their lists open from the menu), and the car
 * reservation settings; the current order from the database. The car photo, the priority, the
 * order history and the home point wait for their networks: their streams stay at "not used".
 */
class MainMenuRepositoryImpl @Inject constructor(
    private val appPreference: AppPreference,
    private val network: Network,
    private val crewStateNetwork: CrewStateNetwork,
    private val shiftNetwork: ShiftNetwork,
    private val driverInfoNetwork: DriverInfoNetwork,
    private val accountNetwork: AccountNetwork,
    private val callNetwork: CallNetwork,
    private val wayBillNetwork: WaybillNetwork,
    private val photoInspectionNetwork: PhotoInspectionNetwork,
    private val orderFilterNetwork: OrderFiltersNetwork,
    private val orderDistribNetwork: OrderDistribsNetwork,
    private val carAttributeNetwork: CarAttributeNetwork,
    private val carReservationNetwork: CarReservationNetwork,
    private val orderFiltersDao: OrderFiltersDao,
    private val userSource: UserSource,
    private val waybillDao: WaybillDao,
    private val orderDao: CurrentOrderDao
) : MainMenuRepository {

    /** Set while the driver's request for the waybill awaits its detail. */
    @Volatile
    private var isWaybillAsked = false

    /**
     * These menu flags and names are fixed here and read no preferences, unlike carId and
     * useAutoStartShift, whose getters read appPreference on every access.
     */
    override val isMenuFeedBackVisible: Boolean = false
    override val isMenuNavigatorVisible: Boolean = false
    override val isMenuInstructionVisible: Boolean = false
    override val isCarIdVisible: Boolean = false
    override val carId: String
        get() = appPreference.carId
    override val finishShiftName: String = ""
    override val useAutoStartShift: Boolean
        get() = appPreference.useAutoStartShift
    override val orderFilterOffName: String = ""
    override val defaultFilterName: String = ""
    override val menuListFromPreferences: List<String> = emptyList()

    /**
     * Writes the same preference that the carId getter reads back.
     */
    override fun saveCarId(carId: String) {
        appPreference.carId = carId
    }

    override fun sendCrewState(stateId: Int) {
        crewStateNetwork.sendCrewState(stateId)
    }

    /**
     * switchMap drops the previous user's order stream when the user changes. An empty Optional
     * from the DAO stays empty; otherwise the order is reduced to its remoteId.
     */
    override fun observeCurrentOrder(): Observable<Optional<Int>> =
        userSource.observeUser().switchMap { orderDao.observeCurrentOrder(it.id) }.map { order -> order.map { it.remoteId } }
    override fun observeUseTMCallCenter(): Observable<Boolean> = callNetwork.observeUseCallCenter()
    /**
     * Every connectivity value is wrapped with Optional.of, so this stream never emits an empty
     * Optional.
     */
    override fun observeTMConnect(): Observable<Optional<Boolean>> = network.observeIsConnected().map { Optional.of(it) }
    override fun observeRating(): Observable<Float> = driverInfoNetwork.observeDriverInfo().map { it.rating }
    override fun observeCanRateOrder(): Observable<Boolean> = driverInfoNetwork.observeDriverSettings().map { it.canSetRatingToClient }

    /**
     * Asks for the balances (the main one is counted with the accounts') each time the link to the server comes up.
     */
    override fun observeBalance(): Observable<Float> =
        network.observeIsConnected().filter { it }
            .doOnNext {
                // Only true values get here. Both requests are sent in doOnNext, before switchMap
                // subscribes to the balance stream for that connection, and each reconnect
                // replaces the previous balance subscription.
                accountNetwork.requestAccounts()
                accountNetwork.requestMainAccountBalance()
            }
            .switchMap { accountNetwork.observeMainAccountBalance() }

    override fun observeCarInfo(): Observable<String> =
        driverInfoNetwork.observeCarInfo().map {
            // Blank parts are dropped before joining, so a missing part leaves no double space:
            // brand "B", model "", colour "white" and number "X1" give "B white X1".
            listOf(it.carBrand, it.carModel, it.carColor, it.carNumber).filter(String::isNotBlank).joinToString(" ")
        }

    /**
     * The crew states the driver may choose; asked for each time the link to the server comes up.
     */
    override fun observeCrewStateList(): Observable<List<CrewState>> =
        crewStateNetwork.observeCrewStates()
            .map { response -> response.list.map { CrewState(it.id, it.name, it.systemState) } }
            .mergeWith(network.observeIsConnected().filter { it }.doOnNext { crewStateNetwork.requestCrewStates() }.ignoreElements())

    override fun observeCurrentCrewState(): Observable<Int> = crewStateNetwork.observeCurrentCrewStateId()
    /**
     * Reuses observeCrewStateList, so each subscriber of either stream adds its own
     * requestCrewStates call on every reconnect.
     */
    override fun observeAllCrewStateList(): Observable<List<CrewState>> = observeCrewStateList()
    override fun observeUseDriverPhoto(): Observable<Boolean> =
        photoInspectionNetwork.observeProfilePhotoSettings().map { it.isNeedDriverPhoto }
    override fun observeDriverPhoto(): Observable<Optional<Uri>> = Observable.just(Optional.empty())
    /**
     * True only when neither a planned nor an express inspection is needed.
     */
    override fun observeNotNeedPhotoInspectionNow(): Observable<Boolean> =
        photoInspectionNetwork.observePhotoInspectionSettings().map { !it.isNeedPlan && !it.isNeedExpress }
    override fun observeUsePhotoInspection(): Observable<Boolean> = Observable.just(true)
    override fun observePhotoInspectionDescription(): Observable<String> = Observable.just("")
    override fun observeVerifiedCarPhoto(): Observable<Boolean> = Observable.just(false)
    override fun observeChangingCarPhoto(): Observable<Boolean> = Observable.just(false)
    override fun observeCanSendCarPhoto(): Observable<Boolean> = Observable.just(false)
    override fun observeIsSendingCarPhoto(): Observable<Boolean> = Observable.just(false)
    override fun observeIsPerformanceIndicatorEnabled(): Observable<Boolean> =
        driverInfoNetwork.observeDriverSettings().map { it.performanceIndicatorEnabled }
    override fun setPhotoSending(carId: Int): Completable = Completable.complete()
    override fun observeCarPhoto(): Observable<Optional<Uri>> = Observable.just(Optional.empty())
    override fun updateCarPhoto(photoUri: Uri, carId: Int): Completable = Completable.complete()
    /** The waybill asked for came without a file kept for it. */
    override fun observeWaybillError(): Observable<Pair<Int, Boolean>> =
        wayBillNetwork.observeWaybillDetail().filter { isWaybillAsked }.doOnNext { isWaybillAsked = false }
            .filter { waybillDao.getWaybill(userSource.getUser().id)?.waybillUri == null }.map { it.id to it.readyToClose }
    /**
     * A null waybillUri in the stored record becomes an empty Optional.
     */
    override fun observeWaybillUri(): Observable<Optional<Uri>> = waybillDao.observeWaybill().map { Optional.ofNullable(it.waybillUri) }
    override fun observeUseWaybill(): Observable<Int> = wayBillNetwork.observeWaybill().map { it.state }
    /**
     * A waybill id of 0 counts as no waybill to load.
     */
    override fun observeUseLoadWaybill(): Observable<Boolean> = wayBillNetwork.observeWaybill().map { it.id != 0 }
    override fun observeUseOpenWaybill(): Observable<Boolean> = Observable.just(false)
    override fun observeUseReturnHome(): Observable<Boolean> = Observable.just(false)
    override fun observeUseOBD(): Observable<Boolean> = Observable.just(false)

    /**
     * The flag is raised before the request is sent, so a detail arriving right away still passes
     * observeWaybillError's filter. That stream clears the flag on the first detail it sees,
     * whether or not a file is kept for it.
     */
    override fun sendGetWaybill() {
        isWaybillAsked = true
        wayBillNetwork.sendGetWaybill()
    }

    override fun observeUseOrderHistory(): Observable<Boolean> = Observable.just(false)
    override fun observeUseFinishShift(): Observable<Boolean> = Observable.just(true)
    override fun observeUseStartShift(): Observable<Boolean> = shiftNetwork.observeShiftSettings().map { it.canStartShift }
    override fun observeUseShift(): Observable<Boolean> = Observable.just(true)
    override fun observeIsOnShift(): Observable<Boolean> = shiftNetwork.observeShiftSettings().map { it.isOnShift }
    override fun observeDriverInfo(): Observable<DriverInfo> = driverInfoNetwork.observeDriverInfo().map { it.toDriverInfo() }
    override fun observeCurrentShift(): Observable<CurrentShift> = Observable.just(CurrentShift())

    override fun sendStartShift() {
        shiftNetwork.sendStartShift()
    }

    override fun sendFinishShift() {
        shiftNetwork.sendFinishShift()
    }

    override fun observePriority(): Observable<Optional<Int>> = Observable.just(Optional.empty())
    /**
     * The dispatcher's phone item is always offered; the number itself comes from callNetwork.
     */
    override fun useDispatcherPhone(): Boolean = true
    override fun observeDispatcherPhone(): Observable<String> = callNetwork.observeDispatcherPhone()

    override fun startToCallCenter() {
        callNetwork.startCalling()
    }

    override fun observeHomePoint(): Observable<Optional<RoutePoint>> = Observable.just(Optional.empty())
    override fun useDistribSwitcher(): Boolean = false
    override fun observeDistribSwitchChecked(): Observable<Boolean> = Observable.just(false)
    /**
     * The distribution list always opens from the menu: it holds at least the default and the
     * server's system distributions.
     */
    override fun useDistribFilters(): Boolean = true
    /**
     * Comes straight from orderDistribNetwork, whereas the list items below are built from
     * orderFilterNetwork's system distributions.
     */
    override fun observeOrderDistribCollection(): Observable<List<CollectionResponse>> = orderDistribNetwork.getOrderDistribs()
    /**
     * Ids are list positions, not server ids: a system list [A, B] gives items 0 and 1, so an
     * item's id follows its place in the server's list.
     */
    override fun observeOrderDistribList(): Observable<List<DistribFilterItem>> =
        orderFilterNetwork.systemOrderDistribs.map { list -> list.mapIndexed { index, it -> DistribFilterItem(index.toLong(), it.name, it.enabled) } }
    override fun sendSwitchedOrderDistrib(checked: Boolean, remoteDistribs: List<CollectionResponse>): Completable =
        Completable.complete()
    override fun sendSelectedOrderDistrib(remoteFilters: List<CollectionResponse>, item: DistribFilterItem): Completable =
        Completable.complete()
    /**
     * Read from orderFilterNetwork on every call rather than kept here.
     */
    override fun useOrderFilters(): Boolean = orderFilterNetwork.isFiltersEnabled()

    /**
     * The collections a filter may use; the server's system sets are asked for once the link is up,
     * unless they came already.
     */
    override fun observeOrderFilterCollection(): Observable<List<CollectionResponse>> =
        orderFilterNetwork.orderFilters.mergeWith(
            network.observeIsConnected().filter { it && !orderFilterNetwork.systemOrderFilters.hasValue() }
                .doOnNext { orderFilterNetwork.sendFilterDistribRequest() }.ignoreElements()
        )

    /** The driver's stored filters (the service keeps the server's there), but the "off" one. */
    override fun observeOrderFilterList(): Observable<List<OrderFilterItem>> =
        Observable.defer { orderFiltersDao.observeAllOrderFilters(userSource.getUser().id.toInt()) }
            .map { list -> list.filter { it.filterType != CollectionType.DISABLED }.map { OrderFilterItem(it.id, it.name, it.enabled) } }
    override fun sendSelectedOrderFilter(remoteFilters: List<CollectionResponse>, item: OrderFilterItem): Completable =
        Completable.complete()
    override fun observeUseDriverFilter(): Observable<Boolean> = Observable.just(false)
    override fun observeCanTurnOffDriverDistrib(): Observable<Boolean> = Observable.just(false)
    override fun observeOrderSystemDistrib(): Observable<Boolean> = Observable.just(false)
    override fun observeUseDriverDistrib(): Observable<Boolean> = Observable.just(false)
    /** The car attributes item shows once the crew info names the driver's car. */
    override fun observeUseCarAttribute(): Observable<Boolean> = carAttributeNetwork.observeCarId().map { it > 0 }
    override fun observeReferralCode(): Observable<String> = Observable.just("")
    /** The reservation item shows once the server sent its calendar settings, the calendar item as they allow. */
    override fun observeUseCarReservation(): Observable<Boolean> =
        carReservationNetwork.observeReservationCalendarSettings().map { carReservationNetwork.getMenuCarReservationVisible() }
    override fun observeUseCarPhoto(): Observable<Boolean> =
        photoInspectionNetwork.observeProfilePhotoSettings().map { it.isNeedCarPhoto }
    /**
     * Unlike observeUseCarReservation, which asks getMenuCarReservationVisible on each settings
     * item, this reads allowCarReservationSchedule from the settings themselves.
     */
    override fun observeUseCarReservationCalendar(): Observable<Boolean> =
        carReservationNetwork.observeReservationCalendarSettings().map { it.allowCarReservationSchedule }
    /**
     * The car id comes from driverInfoNetwork, while the car attribute flag goes by
     * carAttributeNetwork's id instead.
     */
    override fun observeRemoteCarId(): Observable<Int> = driverInfoNetwork.observeCarId()
}
