package ru.zenrenix.www.core.data.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import ru.zenrenix.www.core.data.database.entity.ClientEntity
import ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity
import ru.zenrenix.www.core.data.database.entity.locale.LocaleSettingsEntity
import ru.zenrenix.www.core.data.database.entity.profile.ProfileEntity
import ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity
import ru.zenrenix.www.core.data.database.entity.systemmessage.SystemIncomingMessageEntity
import ru.zenrenix.www.core.data.database.entity.waybill.WaybillEntity
import ru.zenrenix.www.core.data.database.entity.zones.ZoneEntity
import ru.zenrenix.www.core.data.database.entity.zones.ZonePathEntity

/**
 * Tables of the driver's working data. An alias names the entity that holds the table.
 */
object RepositoryFeatures {
    /**
     * The value of an attribute (by its server id) of a driver's car, as the server last sent it.
     */
    @Entity
    data class CarAttributeValues(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val userId: Long,
        val carId: Int,
        val remoteId: Int,
        val value: String
    )

    typealias Attributes = AttributeEntity

    typealias Zones = ZoneEntity

    typealias ZonePaths = ZonePathEntity

    /**
     * OperatorsEntity is a separate class from Operators below, so each has its own table.
     */
    @Entity
    data class OperatorsEntity(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    typealias PhotoInspectionPhotos = PhotoInspectionEntity

    typealias RefuseReasons = RefuseReasonEntity

    typealias Waybills = WaybillEntity

    typealias SystemMessages = SystemIncomingMessageEntity

    /**
     * ChatsDriver and ChatsDrivers below are two separate tables whose names differ by one letter.
     */
    @Entity
    data class ChatsDriver(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    /**
     * A news item of the driver ([newsUserId]) as the server sent it ([remoteId]); [isRead] once
     * the driver opened it.
     */
    @Entity
    data class News(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val remoteId: Int,
        val title: String,
        val text: String,
        val date: LocalDateTime?,
        val isImportant: Boolean,
        val isRead: Boolean = false,
        val newsUserId: Long
    )

    @Entity
    data class ChatsDrivers(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    /**
     * The unique index on remoteId is what lets PollAttributes point its foreign key at that
     * column. SQLite requires the parent columns of a foreign key to be the primary key or to
     * carry a unique index. Inserting a second row with the same remoteId causes a conflict.
     */
    @Entity(
        tableName = "PollTypes",
        indices = [Index("remoteId", unique = true)]
    )
    data class Polls(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val remoteId: Int
    )

    /**
     * Deleting a poll type deletes its attributes.
     */
    @Entity(
        foreignKeys = [ForeignKey(
            entity = Polls::class,
            parentColumns = ["remoteId"],
            childColumns = ["pollTypeId"],
            onDelete = ForeignKey.CASCADE
        )],
        indices = [Index("pollTypeId"), Index("remoteId", "pollTypeId", unique = true)]
    )
    /**
     * Uniqueness holds per pair: attribute remoteId 5 may appear once under poll type 1 and once
     * under poll type 2, but not twice under 1. The index on pollTypeId alone lets the cascade
     * find child rows without a full scan.
     */
    data class PollAttributes(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        val remoteId: Int,
        val pollTypeId: Int
    )

    @Entity
    data class PollVariants(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    typealias Clients = ClientEntity

    @Entity
    data class ClientsChat(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    @Entity
    data class Drivers(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    typealias LocaleSettings = LocaleSettingsEntity

    @Entity
    data class Operators(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )

    /**
     * id is the server's order id, not generated here.
     */
    @Entity(
        tableName = "AuctionOrder",
        indices = [Index("remoteId", unique = true)]
    )
    /**
     * The caller must set id, since autoGenerate is off, and remoteId must also be unique.
     * confirmLocalTime cannot be null and is stored through a LocalDateTime converter such as
     * DateTimeConverter.
     */
    data class AuctionOrders(
        @PrimaryKey
        val id: Long,
        val remoteId: Int,
        val currentDriverCost: Float,
        val confirmLocalTime: LocalDateTime
    )

    typealias ServerProfile = ProfileEntity

    @Entity
    data class TemplateMessages(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0
    )
}
