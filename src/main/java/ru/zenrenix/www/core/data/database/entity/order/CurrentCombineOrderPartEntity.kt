package ru.zenrenix.www.core.data.database.entity.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import ru.zenrenix.www.core.data.database.converter.map.DBRoutePoint
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientCallStatus
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientSmsStatus
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus

/**
 * Deleting a CurrentCombineOrderEntity row also deletes its parts through the cascade. parent_id
 * must name an existing parent when a part is inserted, or the insert fails.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = CurrentCombineOrderEntity::class,
        parentColumns = ["id"],
        childColumns = ["parent_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * One part of a combined order. Leaving id at 0 lets Room assign a new key on insert, so the local
 * id never matches remoteId.
 */
data class CurrentCombineOrderPartEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "remote_id")
    val remoteId: Int,

    @ColumnInfo(name = "parent_id", index = true)
    val parentId: Long,

    val status: DBOrderStatus,

    @ColumnInfo(name = "client_group_id")
    val clientGroupId: Int,

    @ColumnInfo(name = "client_group_name")
    val clientGroupName: String,

    @ColumnInfo(name = "client_name")
    val clientName: String,

    @ColumnInfo(name = "customer_name")
    val customerName: String,

    @ColumnInfo(name = "passenger_name")
    val passengerName: String,

    @ColumnInfo(name = "customer_phone")
    val customerPhone: String,

    @ColumnInfo(name = "sms_status")
    val smsStatus: DBOrderClientSmsStatus,

    @ColumnInfo(name = "call_status")
    val callStatus: DBOrderClientCallStatus,

    @ColumnInfo(name = "start_address_date")
    val startAddressDate: LocalDateTime,

    @ColumnInfo(name = "start_address")
    val startAddress: String,

    @ColumnInfo(name = "stop_address", index = true)
    val stopAddress: List<String>,

    @ColumnInfo(name = "finish_address")
    val finishAddress: String,

    val route: List<DBRoutePoint>,

    val comment: String
)
