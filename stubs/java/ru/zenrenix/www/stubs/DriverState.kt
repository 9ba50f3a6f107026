// Stand-in for the dispatch server: the driver's state it keeps in memory, read from a JSON data
// file that a run gives (see stubs/data/driver.json).
package ru.zenrenix.www.stubs

import com.google.gson.Gson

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

data class StandInWaybill(
    val id: Int = 0,
    val state: Int = 0,
    val readyToClose: Boolean = false,
    val clarification: String = ""
)

data class StandInDriver(
    val name: String = "",
    val crewCode: String = "",
    val callSign: String = "",
    val rating: Float = 0f
)

data class StandInCar(
    val id: Int = 0,
    val brand: String = "",
    val model: String = "",
    val color: String = "",
    val number: String = ""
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

data class StandInOrder(
    val id: Int = 0,
    val startAddress: String = "",
    val finishAddress: String = "",
    val cost: Float = 0f,
    val startEpochSec: Int = 0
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

data class StandInNews(
    val id: Int = 0,
    val title: String = "",
    val text: String = ""
)

data class StandInSystemMessage(
    val id: Int = 0,
    val source: String = "",
    val text: String = ""
)

/** kind: 1 dispatcher, 3 driver, 4 client (then clientId is the client's). */
data class StandInChatMessage(
    val id: Int = 0,
    val kind: Int = 0,
    val sender: String = "",
    val clientId: Int = 0,
    val text: String = ""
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
    /**
     * Orders by list: "free", "freePre" (free pre-orders), "myQueue", "myPre" (my pre-orders) and
     * "parking<id>" (the orders of a parking).
     */
    val orders: Map<String, List<StandInOrder>> = emptyMap(),
    /** The order the driver took, if any. */
    val currentOrder: StandInOrder? = null,
    val parkings: List<StandInParking> = emptyList(),
    val accounts: List<StandInAccount> = emptyList(),
    val accountSettings: StandInAccountSettings = StandInAccountSettings(),
    val operations: List<StandInOperation> = emptyList(),
    val news: List<StandInNews> = emptyList(),
    val chat: List<StandInChatMessage> = emptyList(),
    /** Dispatcher's system messages, sent after the login. */
    val systemMessages: List<StandInSystemMessage> = emptyList(),
    /** The last state the app reported for each message id (3 delivered, 4 read). */
    val messageStates: Map<Int, Int> = emptyMap(),
    val photoInspection: StandInPhotoInspection = StandInPhotoInspection()
) {

    companion object {

        fun load(file: File): DriverState =
            file.reader(Charsets.UTF_8).use { Gson().fromJson(it, DriverState::class.java) }
    }
}
