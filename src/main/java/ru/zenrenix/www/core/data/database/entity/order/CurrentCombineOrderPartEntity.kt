/*
 * Stores one part of a combined order as a Room row that belongs to a parent
 * CurrentCombineOrderEntity row through parentId. Each part keeps its own client and contact data,
 * SMS and call status, start, stop and finish addresses, route and comment. Columns of type
 * LocalDateTime, list or the DB types need Room type converters to be stored.
 */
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
 * An insert fails unless parentId matches an existing parent id, and deleting a parent deletes all
 * of its parts; indexing parentId spares that check and the cascade a full table scan.
 */
@Entity(
    tableName = "CurrentCombineOrderParts",
    foreignKeys = [ForeignKey(
        entity = CurrentCombineOrderEntity::class,
        parentColumns = ["id"],
        childColumns = ["parentId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * With id left at 0, Room assigns the next key on insert, while remoteId keeps a separate
 * identifier.
 */
data class CurrentCombineOrderPartEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "remoteId")
    val remoteId: Int,

    @ColumnInfo(name = "parentId", index = true)
    val parentId: Long,

    val status: DBOrderStatus,

    @ColumnInfo(name = "clientGroupId")
    val clientGroupId: Int,

    @ColumnInfo(name = "clientGroupName")
    val clientGroupName: String,

    @ColumnInfo(name = "clientName")
    val clientName: String,

    @ColumnInfo(name = "customerName")
    val customerName: String,

    @ColumnInfo(name = "passengerName")
    val passengerName: String,

    @ColumnInfo(name = "customerPhone")
    val customerPhone: String,

    @ColumnInfo(name = "smsStatus")
    val smsStatus: DBOrderClientSmsStatus,

    @ColumnInfo(name = "callStatus")
    val callStatus: DBOrderClientCallStatus,

    @ColumnInfo(name = "startAddressDate")
    val startAddressDate: LocalDateTime,

    @ColumnInfo(name = "startAddress")
    val startAddress: String,

    @ColumnInfo(name = "stopAddress", index = true)
    val stopAddress: List<String>,

    @ColumnInfo(name = "finishAddress")
    val finishAddress: String,

    val route: List<DBRoutePoint>,

    val comment: String
)
