// Stand-in for the dispatch server: the driver's state it keeps in memory, read from a JSON data
// file that a run gives (see stubs/data/driver.json).
package ru.zenrenix.www.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject

import java.io.File

/**
 * One login the server accepts. [passwordHash] is the hash the app stores for the password
 * (`String.hashCode()`); [authResult] is the result code the server answers a right password
 * with (0 = success).
 */
data class StandInLogin(
    val login: String = "",
    val phone: String = "",
    val passwordHash: Int = 0,
    val newPasswordHash: String = "",
    val authResult: Int = 0
)

data class StandInAuthSettings(
    val useAuthSms: Boolean = false,
    val usePasswordRecovery: Boolean = false,
    val useNewAuthType: Boolean = false,
    val smsCode: String = "",
    /** The password an accepted SMS code gives the driver. */
    val smsPassword: String = ""
)

data class StandInCrewState(
    val id: Int = 0,
    val name: String = "",
    /** 0 free, 1 not available, 2 on order, 3 on break. */
    val systemState: Int = 0,
    val isDefault: Boolean = false
)

data class StandInAlarm(
    val isAvailable: Boolean = false,
    val isUseLongPress: Boolean = false,
    val isWithComment: Boolean = false
)

/** A reason the driver may give when he refuses an order. */
data class StandInRefuseReason(
    val id: Int = 0,
    val name: String = "",
    val isNeedComment: Boolean = false
)

data class StandInWaybill(
    val id: Int = 0,
    val state: Int = 0,
    val readyToClose: Boolean = false,
    val clarification: String = ""
)

/** What the server lets the driver see and do on an order (a part of it). */
data class StandInOrderSettings(
    val isOrderIdEnabled: Boolean = false,
    /** An OrderAccessResponse code (0 always, 6 disabled). */
    val customerNameAccess: Int = 6,
    /** The same for the order's tariff. */
    val tariffAccess: Int = 6,
    val isMoveToAddressEnabled: Boolean = false,
    val isEnabledRefuseAfterAccept: Boolean = false,
    val secondsToRefuseAfterAccept: Int = 0,
    val meetingAttributeId: Int = 0,
    val isUseAvgSpeed: Boolean = false,
    val defaultAvgSpeed: Int = 0
)

data class StandInDriver(
    val name: String = "",
    val crewCode: String = "",
    val callSign: String = "",
    val rating: Float = 0f,
    /** Whether the driver may rate his clients. */
    val canRateClient: Boolean = false
)

data class StandInCar(
    val id: Int = 0,
    val brand: String = "",
    val model: String = "",
    val color: String = "",
    val number: String = "",
    /** The attributes of the car ([Commands.CAR_ATTRIBUTES]). */
    val attributes: List<StandInCarAttribute> = emptyList()
)

/** A car attribute: kind 0 boolean, 1 number, 2 string; the value as text ("true"/"false" for a boolean). */
data class StandInCarAttribute(
    val id: Int = 0,
    val name: String = "",
    val kind: Int = 0,
    val value: String = ""
)

/** A finished order for the order statistics; [daysAgo] counts its day back from today. */
data class StandInDoneOrder(
    val daysAgo: Int = 0,
    val cost: Float = 0f,
    val profit: Float = 0f,
    val distance: Float = 0f,
    val durationSec: Int = 0
)

/** Whether the driver sees the order statistics and the profit in them, and the orders they count. */
data class StandInOrderStat(
    val isUsed: Boolean = false,
    val useProfit: Boolean = false,
    val doneOrders: List<StandInDoneOrder> = emptyList()
)

/**
 * The driver's shift: [id] is the open shift's (0 while none is open), [canStart] whether the
 * driver may start one, [finishWithoutCoordinates] whether it may be finished with no location.
 */
data class StandInShift(
    val isOpen: Boolean = false,
    val startEpochSec: Int = 0,
    val id: Int = 0,
    val canStart: Boolean = true,
    val finishWithoutCoordinates: Boolean = false
)

/** Why the driver is blocked; [untilEpochSec] is the end of a block by time (0 = none). */
data class StandInBlock(
    val byNoCoordinates: Boolean = false,
    val byBalance: Boolean = false,
    val untilEpochSec: Int = 0
)

/**
 * The auction: how far a driver may raise or lower the client's cost (percent), the free order
 * offered to him after the login (0 for none), and whether his bid wins it.
 */
data class StandInAuction(
    val maxRaisingPercent: Float = 0f,
    val maxReducingPercent: Float = 0f,
    val offerId: Int = 0,
    val isBidWinning: Boolean = true
)

data class StandInOrder(
    val id: Int = 0,
    val startAddress: String = "",
    val finishAddress: String = "",
    val cost: Float = 0f,
    val startEpochSec: Int = 0,
    /** The distance from the driver to the start address (km). */
    val distance: Float = 0f,
    val isAuction: Boolean = false,
    /** The number of parts of a combined order; 0 for any other order. */
    val combineParts: Int = 0,
    val stopAddresses: List<String> = emptyList(),
    /** The parts of a combined order, each an order of its own. */
    val parts: List<StandInOrder> = emptyList(),
    /** A border (street pickup) order. */
    val isBorder: Boolean = false,
    /** The id of the order's tariff (of [DriverState.tariffs]), 0 for none. */
    val tariffId: Int = 0,
    /** The order's attribute values by attribute id, as text. */
    val attributes: Map<Int, String> = emptyMap(),
    /** The order's client (0 for none) and his name. */
    val clientId: Int = 0,
    val clientName: String = "",
    /** The order's route, its points in order. */
    val route: List<StandInRoutePoint> = emptyList()
)

/** A point of an order's route: its type (0 start, 1 stop, 2 finish), address and place. */
data class StandInRoutePoint(
    val type: Int = 0,
    val address: String = "",
    val latitude: Float = 0f,
    val longitude: Float = 0f
)

/** An order attribute: [type] by its number (0 yes/no, 1 number, 3 text, ...), [color] as RGB. */
data class StandInAttribute(
    val id: Int = 0,
    val name: String = "",
    val shortName: String = "",
    val color: Int = 0,
    val type: Int = 0
)

/** A rule of a filter or distribution, or a collection they may use: its type, use flag, values. */
data class StandInCollection(
    val type: Int = 0,
    val use: Boolean = false,
    val values: List<String> = emptyList()
)

data class StandInOrderFilter(
    val name: String = "",
    val rules: List<StandInCollection> = emptyList()
)

/**
 * The system filters and distributions with their versions, the collections each may use, and
 * what the driver chose last (its filter rules, its distribution rules, the distribution flags).
 */
data class StandInOrderFilters(
    val distribsVersion: Int = 0,
    val filtersVersion: Int = 0,
    val systemDistribs: List<StandInOrderFilter> = emptyList(),
    val systemFilters: List<StandInOrderFilter> = emptyList(),
    val filterCollections: List<StandInCollection> = emptyList(),
    val distribCollections: List<StandInCollection> = emptyList(),
    val canTurnOffDistrib: Boolean = false,
    val driverFilter: List<StandInCollection>? = null,
    val driverDistrib: List<StandInCollection>? = null,
    val useDistrib: Boolean = true,
    val useDriverDistribParams: Boolean = false
)

/** A parking (taxi rank) and the cars standing on it. */
data class StandInParking(
    val id: Int = 0,
    val name: String = "",
    val carsCount: Int = 0
)

data class StandInAccount(
    val id: Int = 0,
    val name: String = "",
    val sum: Float = 0f,
    val isMain: Boolean = false
)

/** What the server allows on the accounts, and the driver's id at the market (the pay gate's token). */
data class StandInAccountSettings(
    val marketCrewId: String = "",
    val isReplenishAllowed: Boolean = false,
    val replenishMinSum: Float = 0f,
    val replenishComment: String = "",
    val isLifePayReplenishEnabled: Boolean = false,
    val isWithdrawalAllowed: Boolean = false,
    val minWithdrawalSum: Float = 0f,
    val withdrawalFee: Float = 0f,
    val withdrawalFeeText: String = "",
    /** Terminal accounts as name to account number. */
    val terminalAccounts: Map<String, String> = emptyMap(),
    val isOperationsEnabled: Boolean = false,
    /** How many days back the operations go (0 = all). */
    val operationsDays: Int = 0,
    val isVirtualAccountEnabled: Boolean = false
)

/** type: 0 replenishment, 1 withdrawal; account: the account's id (0 = main). */
data class StandInOperation(
    val id: Int = 0,
    val epochSec: Int = 0,
    val type: Int = 0,
    val source: String = "",
    val paymentNumber: String = "",
    val sum: Float = 0f,
    val account: Int = 0
)

/** epochSec: the item's date (0 = none). */
data class StandInNews(
    val id: Int = 0,
    val title: String = "",
    val text: String = "",
    val epochSec: Int = 0,
    val isImportant: Boolean = false
)

/**
 * The car reservation calendar's settings (sent after the login) and its reservations (sent when
 * asked for a period they overlap); [kind] is the reservation kind's code, the dates epoch seconds.
 */
data class StandInCarReservation(
    val allowSchedule: Boolean = false,
    val scheduleDays: Int = 0,
    val reservations: List<StandInReservation> = emptyList()
)

data class StandInReservation(
    val id: Int = 0,
    val carId: Int = 0,
    val carNames: List<String> = emptyList(),
    val clientId: Int = 0,
    val clientName: String = "",
    val kind: Int = 0,
    val startDate: Int = 0,
    val finishDate: Int = 0,
    val amount: Float = 0f
)

data class StandInSystemMessage(
    val id: Int = 0,
    val source: String = "",
    val text: String = ""
)

/** Whether the driver may chat with his order's clients and with other drivers. */
data class StandInChatSettings(val withClients: Boolean = false, val withDrivers: Boolean = false)

/**
 * kind: 1 dispatcher, 3 driver, 4 client (then clientId is the client's). A message the driver sent
 * keeps its receiver (kind 1 dispatcher, 2 all drivers, 3 a driver, 4 a client; the driver's or
 * client's id) and the order it is about.
 */
data class StandInChatMessage(
    val id: Int = 0,
    val kind: Int = 0,
    val sender: String = "",
    val clientId: Int = 0,
    val text: String = "",
    val receiverKind: Int = 0,
    val receiverId: String = "",
    val orderId: Int = 0
)

/** templateKind: 0 unknown, 1 forward, 2 behind, 3 left, 4 right, 5 driver. */
data class StandInCameraAngle(
    val id: Int = 0,
    val name: String = "",
    val templateKind: Int = 0
)

data class StandInPhotoInspection(
    val isNeedPlan: Boolean = false,
    val isNeedExpress: Boolean = false,
    val cameraAnglesVersion: Int = 0,
    val cameraAngles: List<StandInCameraAngle> = emptyList(),
    /** The camera angles the inspection asks for. */
    val neededCameraAngleIds: List<Int> = emptyList(),
    val isNeedDriverPhoto: Boolean = false,
    val isNeedCarPhoto: Boolean = false
)

/**
 * The candidate sign-up: the conditions, its steps, the referral codes it takes, the driver and
 * car attributes it asks for (in the app's JSON shape) and whether a complete worksheet is
 * approved.
 */
data class StandInCandidate(
    val conditions: String = "",
    val useReferralCode: Boolean = false,
    val usePartners: Boolean = false,
    val hasPhotoViews: Boolean = false,
    val referralCodes: List<String> = emptyList(),
    val driverAttributes: List<JsonObject> = emptyList(),
    val carAttributes: List<JsonObject> = emptyList(),
    val approve: Boolean = false
)

data class StandInPollVariant(
    val id: Int = 0,
    val text: String = ""
)

/** A poll type: its name, its question, the answers to choose from and the cities it is limited to. */
data class StandInPollType(
    val id: Int = 0,
    val name: String = "",
    val message: String = "",
    val variants: List<StandInPollVariant> = emptyList(),
    val cityIds: List<Int> = emptyList()
)

/**
 * The poll types with their version, the polls the driver is asked to answer now (by id, each
 * poll of the type with the same id) and the answers received (poll id to the variant ids).
 */
data class StandInPolls(
    val version: Int = 0,
    val types: List<StandInPollType> = emptyList(),
    val activeIds: List<Int> = emptyList(),
    val answers: Map<Int, List<Int>> = emptyMap()
)

data class StandInRoadEventType(
    val id: Int = 0,
    val name: String = ""
)

/** A road event: its place, type, comment and attributes (name to value). */
data class StandInRoadEvent(
    val id: Int = 0,
    val typeId: Int = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val comment: String = "",
    val attributes: Map<String, String> = emptyMap()
)

data class StandInRoadEvents(
    val typesVersion: Int = 0,
    val types: List<StandInRoadEventType> = emptyList(),
    val events: List<StandInRoadEvent> = emptyList()
)

/** The tariff zones and the paths between them, with their version. */
data class StandInZones(
    val version: Int = 0,
    val zones: List<StandInZone> = emptyList(),
    val paths: List<StandInZonePath> = emptyList()
)

data class StandInZone(
    val id: Int = 0,
    val name: String = "",
    val inCost: Float = 0f,
    val outCost: Float = 0f,
    val stopCost: Float = 0f,
    val cityId: Int = 0,
    val coordinates: String = ""
)

data class StandInZonePath(
    val id: Int = 0,
    val fromZone: Int = 0,
    val toZone: Int = 0,
    val cost: Float = 0f,
    val groupId: Int = 0
)

/** An order tariff: its version and its script (sent as it is). */
data class StandInTariff(
    val id: Int = 0,
    val version: Int = 0,
    val name: String = "",
    val script: String = ""
)

/**
 * Everything the stand-in knows of the driver. Orders are kept by category (free, pre, queue,
 * ...), as the server lists them.
 */
data class DriverState(
    val logins: List<StandInLogin> = emptyList(),
    val authSettings: StandInAuthSettings = StandInAuthSettings(),
    val authErrorText: String = "",
    val driver: StandInDriver = StandInDriver(),
    val car: StandInCar = StandInCar(),
    val orderStat: StandInOrderStat = StandInOrderStat(),
    val shift: StandInShift = StandInShift(),
    val block: StandInBlock = StandInBlock(),
    val currency: String = "",
    val dispatcherPhone: String = "",
    val alarm: StandInAlarm = StandInAlarm(),
    val crewStatesVersion: Int = 0,
    val crewStates: List<StandInCrewState> = emptyList(),
    val currentCrewStateId: Int = 0,
    val templateMessagesVersion: Int = 0,
    val templateMessages: List<String> = emptyList(),
    val waybill: StandInWaybill? = null,
    val refuseReasons: List<StandInRefuseReason> = emptyList(),
    /**
     * Orders by list: "free", "freePre" (free pre-orders), "myQueue", "myPre" (my pre-orders) and
     * "parking<id>" (the orders of a parking).
     */
    val orders: Map<String, List<StandInOrder>> = emptyMap(),
    /** The order the driver took, if any. */
    val currentOrder: StandInOrder? = null,
    /** The state of the current order (an OrderStateResponse code, 2 accepted). */
    val currentOrderStatus: Int = 2,
    /** The states of the current combined order's parts by part id, once the driver changed them. */
    val currentOrderPartStatuses: Map<Int, Int> = emptyMap(),
    /** The sum the driver sent for the current order at the end of the trip. */
    val currentOrderSum: Float? = null,
    val parkings: List<StandInParking> = emptyList(),
    val orderFilters: StandInOrderFilters = StandInOrderFilters(),
    /** The driver's past orders (the order history). */
    val history: List<StandInOrder> = emptyList(),
    val accounts: List<StandInAccount> = emptyList(),
    val accountSettings: StandInAccountSettings = StandInAccountSettings(),
    val operations: List<StandInOperation> = emptyList(),
    val news: List<StandInNews> = emptyList(),
    val chat: List<StandInChatMessage> = emptyList(),
    /** The driver's chat settings, sent after the login when given. */
    val chatSettings: StandInChatSettings? = null,
    val carReservation: StandInCarReservation? = null,
    /** Dispatcher's system messages, sent after the login. */
    val systemMessages: List<StandInSystemMessage> = emptyList(),
    /** The last state the app reported for each message id (3 delivered, 4 read). */
    val messageStates: Map<Int, Int> = emptyMap(),
    val photoInspection: StandInPhotoInspection = StandInPhotoInspection(),
    val candidate: StandInCandidate = StandInCandidate(),
    val orderSettings: StandInOrderSettings = StandInOrderSettings(),
    val polls: StandInPolls = StandInPolls(),
    val roadEvents: StandInRoadEvents = StandInRoadEvents(),
    val auction: StandInAuction = StandInAuction(),
    /** The taxi service's logo for the client meeting sign, a picture in Base64. */
    val logo: String = "",
    /** The order tariffs ([Commands.TARIFF_VERSIONS] after the login, [Commands.TARIFF] when asked). */
    val tariffs: List<StandInTariff> = emptyList(),
    /** The tariff zones ([Commands.ZONES_VERSION] after the login, [Commands.ZONES] when asked). */
    val zones: StandInZones = StandInZones(),
    /** The order attributes ([Commands.ORDER_PARAMS], its version after the login, the list when asked). */
    val attributesVersion: Int = 0,
    val attributes: List<StandInAttribute> = emptyList()
) {

    companion object {

        fun load(file: File): DriverState =
            file.reader(Charsets.UTF_8).use { Gson().fromJson(it, DriverState::class.java) }
    }
}
