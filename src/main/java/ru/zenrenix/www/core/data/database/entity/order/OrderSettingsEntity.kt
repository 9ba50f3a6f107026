/*
 * Gives the Room schema for per-user order rules: access levels, refuse timers, at-place and
 * calculation thresholds, speeds and list sorting. The row cascades away with its user, and userId
 * is indexed for that cascade. Map, list and enum columns rely on registered type converters.
 */
package ru.zenrenix.www.core.data.database.entity.order

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAccessType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAvgSpeedInterval
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientConnectType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderListSortType
import ru.zenrenix.www.core.data.database.entity.UserEntity

/**
 * What the dispatch server lets the driver see and do on an order, one row per user.
 */
@Entity(
    tableName = "OrderSettings",
    foreignKeys = [ForeignKey(
        entity = UserEntity::class,
        parentColumns = ["id"],
        childColumns = ["userId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("userId")]
)
/**
 * Many settings come as a switch plus a number, for example isUseEnableAtPlaceInTime with
 * enableAtPlaceInTime, isEnabledRefusePreOrders with refuseSecondsPreOrder, and isUseDelayedAccept
 * with delayedAcceptTime. clientNameAccess gives each id its own access level, unlike the
 * single-level access fields. Speed settings come in three parts: defaultAvgSpeed,
 * rushHourAvgSpeed chosen by isRushHour, and the speedIntervals list. templateMinutes is a list of
 * ints behind the isUseTemplateMinutes switch. The userId index is not unique, so the schema
 * itself allows more than one row per user.
 */
data class OrderSettingsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val userId: Long,
    val isOrderIdEnabled: Boolean,
    val customerNameAccess: DBOrderAccessType,
    val customerPhoneAccess: DBOrderAccessType,
    val clientNameAccess: Map<Long, DBOrderAccessType>,
    val clientRatingAccess: DBOrderAccessType,
    val clientCommentAccess: DBOrderAccessType,
    val isClientChatEnabled: Boolean,
    val smsStatusAccess: DBOrderAccessType,
    val callStatusAccess: DBOrderAccessType,
    val clientConnectType: DBOrderClientConnectType,
    val operatorServicePhone: String,
    val operatorPhone: String,
    val tariffAccess: DBOrderAccessType,
    val accountPayAccess: DBOrderAccessType,
    val bonusPayAccess: DBOrderAccessType,
    val bankCardPayAccess: DBOrderAccessType,
    val sumAccess: DBOrderAccessType,
    val isUseShortStartAddressBeforeConfirm: Boolean,
    val stopAndFinishAddressAccess: DBOrderAccessType,
    val routeTypeAccess: DBOrderAccessType,
    val defaultTimeToStartAddress: Int,
    val isUseAvgSpeedToStartAddress: Boolean,
    val defaultAvgSpeed: Int,
    val rushHourAvgSpeed: Int,
    val speedIntervals: List<DBOrderAvgSpeedInterval>,
    val isRushHour: Boolean,
    val serviceCreatorAccess: DBOrderAccessType,
    val marketOrderAccess: DBOrderAccessType,
    val serviceCreatorPhone: String,
    val isUseTemplateMinutes: Boolean,
    val templateMinutes: List<Int>,
    val prizeOrderAccess: DBOrderAccessType,
    val mobileAppOrderAccess: DBOrderAccessType,
    val commentAccess: DBOrderAccessType,
    val meetingAttributeId: Int,
    val isEnabledRefuseAfterAccept: Boolean,
    val enableSecondsToRefuseAfterAccept: Int,
    val refuseSecondsRegularOrder: Int,
    val isEnabledRefusePreOrders: Boolean,
    val refuseSecondsPreOrder: Int,
    val isEnabledRefuseOrdersInQueue: Boolean,
    val refuseSecondsOrderInQueue: Int,
    val isUseDelayedAccept: Boolean,
    val delayedAcceptTime: Int,
    val isUseEnableAtPlaceInTime: Boolean,
    val enableAtPlaceInTime: Int,
    val isUseEnableAtPlaceInDistance: Boolean,
    val enableAtPlaceInDistance: Int,
    val isUseEnableAtPlaceInSpeed: Boolean,
    val enableAtPlaceInSpeed: Int,
    val isUseEnableCalcInDistance: Boolean,
    val enableCalcInDistance: Int,
    val isUseEnableCalcInSpeed: Boolean,
    val enableCalcInSpeed: Int,
    val isMoveToAddressEnabled: Boolean,
    val isForbidOrderDetailBeforeAccept: Boolean,
    val isUseFastGetOrder: Boolean,
    val enabledOrdersInQueueCount: Int,
    val canSeeMyPreOrders: Boolean,
    val canConfirmMyPreOrders: Boolean,
    val isBorderEnabled: Boolean,
    val isAllowedSelectBorderType: Boolean,
    val isUseAutoCloseCombineOrder: Boolean,
    val useStartWaitingState: Boolean,
    val orderListSortType: DBOrderListSortType,
    val distanceWayAccess: DBOrderAccessType,
    val distanceWayTimeAccess: DBOrderAccessType
)
