/*
 * Gives the Room schema for the order being worked: one wide row with the customer, the payment
 * split, market data, addresses, route and order-kind flags. It links to the user, tariff, market
 * tariff and client rows and indexes each link, plus a unique server id. Columns of enum,
 * date-time and list types need type converters registered with the database.
 * CurrentCombineOrderEntity is another name for this same type.
 */
package ru.zenrenix.www.core.data.database.entity.order

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import ru.zenrenix.www.core.data.database.converter.map.DBRoutePoint
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientCallStatus
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientSmsStatus
import ru.zenrenix.www.core.data.database.converter.order.DBOrderCreationWay
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketChanel
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType
import ru.zenrenix.www.core.data.database.converter.order.DBOrderPaymentSystem
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus
import ru.zenrenix.www.core.data.database.entity.ClientEntity
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffEntity

/**
 * The order the driver works now, one per user. remoteId is the server's order id. Deleting the
 * user, tariff, market tariff or client deletes the order too.
 */
@Entity(
    tableName = "CurrentOrder",
    foreignKeys = [
        ForeignKey(entity = UserEntity::class, parentColumns = ["id"], childColumns = ["userId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = OrderTariffEntity::class, parentColumns = ["id"], childColumns = ["tariffId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = OrderMarketTariffEntity::class, parentColumns = ["id"], childColumns = ["marketTariffId"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ClientEntity::class, parentColumns = ["id"], childColumns = ["clientId"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [
        Index("remoteId", unique = true),
        Index("userId"),
        Index("tariffId"),
        Index("marketTariffId"),
        Index("clientId")
    ]
)
/**
 * remoteId is unique, so inserting a second row with the same server id conflicts unless the DAO
 * replaces or ignores. userId is not nullable, so its Users row must exist before the insert or
 * the foreign key fails. tariffId, marketTariffId and clientId may be null, and SQLite does not
 * check null foreign keys, so an order can be stored without those rows. Bank card, cash, account
 * and bonus payment each have a flag and a sum, while QR-code payment has only a flag. stopAddress
 * and route are each stored in one column through converters.
 */
data class CurrentOrderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val remoteId: Int,
    val userId: Long,
    val status: DBOrderStatus,
    val statusDate: LocalDateTime,
    val startWaitDate: LocalDateTime,
    val isConfirmed: Boolean,
    val isConfirmedInMyQueue: Boolean,
    val isConfirmedInMyPre: Boolean,
    val isPreOrder: Boolean,
    val clientId: Long?,
    val customerName: String,
    val passengerName: String,
    val customerPhone: String,
    val smsStatus: DBOrderClientSmsStatus,
    val callStatus: DBOrderClientCallStatus,
    val tariffId: Long?,
    val paymentSystem: DBOrderPaymentSystem,
    val isUsedBankCardPay: Boolean,
    val bankCardSum: Float,
    val isUsedCashPay: Boolean,
    val cashSum: Float,
    val isUsedAccountPay: Boolean,
    val accountSum: Float,
    val isUsedBonusPay: Boolean,
    val bonusSum: Float,
    val isUsedQrCodePay: Boolean,
    val sum: Float,
    val isMarketOrder: Boolean,
    val marketId: Int?,
    val marketName: String,
    val marketType: DBOrderMarketType,
    val marketServiceId: Int?,
    val marketServiceName: String,
    val marketIsVirtualOrder: Boolean,
    val marketOrderId: String,
    val marketTariffId: Long?,
    val marketTariffParams: String,
    val marketFixedSum: Float,
    val marketDiscountSum: Float,
    val marketDiscountPercent: Float,
    val marketChannel: DBOrderMarketChanel,
    val distanceToStartAddress: Float,
    val timeToStartAddress: Int,
    val startAddressDate: LocalDateTime,
    val driverStartAddressDate: LocalDateTime,
    val startAddressFull: String,
    val startAddressShort: String,
    val stopAddress: List<String>,
    val finishAddress: String,
    val route: List<DBRoutePoint>,
    val isCountryOrder: Boolean,
    val isBetweenCityOrder: Boolean,
    val isHourlyOrder: Boolean,
    val isPrizeOrder: Boolean,
    val isMobileAppOrder: Boolean,
    val isCombineOrder: Boolean,
    val isSpecialEquipmentOrder: Boolean,
    val specialEquipmentId: Int,
    val specialEquipmentTypeId: Int,
    val specialEquipmentComment: String,
    val isBorderOrder: Boolean,
    val borderOrderGuid: String,
    val isAuctionOrder: Boolean,
    val creationWay: DBOrderCreationWay,
    val comment: String,
    val distanceWay: Float,
    val distanceWayTime: Int,
    val costForDriver: Float
)
