/*
 * Defines the app's Room database. The @Database annotation lists the entity classes that become
 * tables, the @TypeConverters list maps field types SQLite cannot store into columns, and Room's
 * generated subclass implements each abstract DAO property. Callers get the database through
 * getInstance, which builds it once, caches it in a volatile field and then returns that same
 * object, and they reach the tables through the DAO getters. Building does not open the file: Room
 * opens it on first DAO use and checks the stored schema version against DATABASE_VERSION at that
 * point.
 */
package ru.zenrenix.www.core.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.SkipQueryVerification
import androidx.room.TypeConverters
import ru.zenrenix.www.core.data.database.converter.AttributeTypeConverter
import ru.zenrenix.www.core.data.database.converter.CrewStateConverter
import ru.zenrenix.www.core.data.database.converter.DateTimeConverter
import ru.zenrenix.www.core.data.database.converter.ListConverter
import ru.zenrenix.www.core.data.database.converter.OrderFilterDistribEntityTypeConverter
import ru.zenrenix.www.core.data.database.converter.OrderFilterTypeConverter
import ru.zenrenix.www.core.data.database.converter.PhotoInspectionStatusConverter
import ru.zenrenix.www.core.data.database.converter.PhotoInspectionTypeConverter
import ru.zenrenix.www.core.data.database.converter.PhotoPlaceholderKindConverter
import ru.zenrenix.www.core.data.database.converter.PhotoTypeConverter
import ru.zenrenix.www.core.data.database.converter.UriConverter
import ru.zenrenix.www.core.data.database.converter.map.MapConverter
import ru.zenrenix.www.core.data.database.converter.order.OrderConverter
import ru.zenrenix.www.core.data.database.converter.order.OrderSettingsConverter
import ru.zenrenix.www.core.data.database.converter.profilephoto.ProfilePhotoStatusConverter
import ru.zenrenix.www.core.data.database.converter.profilephoto.ProfilePhotoTypeConverter
import ru.zenrenix.www.core.data.database.converter.profilephoto.ProfileReceivePhotoStatusConverter
import ru.zenrenix.www.core.data.database.dao.CarAttributeValuesDao
import ru.zenrenix.www.core.data.database.dao.ClientDao
import ru.zenrenix.www.core.data.database.dao.DriverDao
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.data.database.dao.OperatorDao
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao
import ru.zenrenix.www.core.data.database.dao.SoundRuleDao
import ru.zenrenix.www.core.data.database.dao.TableVersionDao
import ru.zenrenix.www.core.data.database.dao.TemplateMessagesDao
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeTypeDao
import ru.zenrenix.www.core.data.database.dao.auction.AuctionOrderDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidatePhotoDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriverDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriversDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatOperatorDao
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
import ru.zenrenix.www.core.data.database.dao.manualvideo.ManualVideoDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffParamDao
import ru.zenrenix.www.core.data.database.dao.poll.PollAttributesDao
import ru.zenrenix.www.core.data.database.dao.poll.PollTypesDao
import ru.zenrenix.www.core.data.database.dao.poll.PollVariantsDao
import ru.zenrenix.www.core.data.database.dao.profile.ProfileDao
import ru.zenrenix.www.core.data.database.dao.profilephoto.ProfileRemotePhotoDao
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao
import ru.zenrenix.www.core.data.database.dao.zones.ZonePathDao
import ru.zenrenix.www.core.data.database.entity.UserEntity
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity

/**
 * File name Room uses inside the app's databases directory. Changing it makes the app start with a
 * new empty file and leaves the old file in place.
 */
private const val DATABASE_NAME = "TMDriver.db"

/**
 * Room stores this number in the database file and compares it on open. The builder registers no
 * migrations and no destructive fallback, so an installed file with a lower version makes opening
 * fail; raising this value therefore also requires adding a Migration to the builder. Changing a
 * listed entity's columns without raising the version fails at open too, because Room compares a
 * schema hash kept in the file.
 */
private const val DATABASE_VERSION = 10

/**
 * Every class in entities becomes a table. Most are nested types of the Repository*Features
 * holders, plus two standalone entity classes. With exportSchema = false, no schema JSON is
 * written at build time, so the project has no recorded table layouts to compare versions against.
 */
@Database(
    entities = [RepositoryInformationFeatures.TableVersions::class,
        RepositoryInformationFeatures.SoundRules::class,
        RepositoryOrderFeatures.CurrentOrders::class,
        RepositoryFeatures.CarAttributeValues::class,
        RepositoryFeatures.Attributes::class,
        RepositoryFeatures.Zones::class,
        RepositoryFeatures.ZonePaths::class,
        RepositoryFeatures.OperatorsEntity::class,
        RepositoryFeatures.PhotoInspectionPhotos::class,
        RepositoryFeatures.RefuseReasons::class,
        RepositoryFeatures.Waybills::class,
        RepositoryFeatures.SystemMessages::class,
        RepositoryFeatures.ChatsDriver::class,
        RepositoryFeatures.News::class,
        RepositoryFeatures.ChatsDrivers::class,
        RepositoryFeatures.Polls::class,
        RepositoryFeatures.PollAttributes::class,
        RepositoryFeatures.PollVariants::class,
        RepositoryFeatures.Clients::class,
        RepositoryFeatures.ClientsChat::class,
        RepositoryFeatures.Drivers::class,
        RepositoryFeatures.LocaleSettings::class,
        RepositoryFeatures.Operators::class,
        RepositoryFeatures.AuctionOrders::class,
        RepositoryManualVideosFeatures.ManualVideo::class,
        RepositoryFeatures.ServerProfile::class,
        RepositoryDriverCandidateFeatures.DriverCandidates::class,
        RepositoryDriverCandidateFeatures.CarCandidates::class,
        RepositoryDriverCandidateFeatures.DriverAttributeCandidates::class,
        RepositoryDriverCandidateFeatures.CarAttributeCandidates::class,
        RepositoryDriverCandidateFeatures.Candidates::class,
        RepositoryDriverCandidateFeatures.DriverCandidatePhotos::class,
        RepositoryOrderMarketFeatures.OrdersMarket::class,
        RepositoryOrderMarketFeatures.OrdersMarketTariff::class,
        RepositoryOrderMarketFeatures.OrdersMarketTariffParam::class,
        RepositoryFilterOrderFeatures.FilterOrdersDistrs::class,
        RepositoryProfilePhotoFeatures.ProfilePhotoRemoteEntity::class,
        RepositoryCurrentOrderFeatures.Tariffs::class,
        RepositoryCurrentOrderFeatures.CurrentOrderSettings::class,
        RepositoryCurrentOrderFeatures.CurrentOrderAttributeEntity::class,
        RepositoryCurrentOrderFeatures.CurrentCombineOrderPartEntity::class,
        RepositoryCurrentOrderFeatures.CrewState::class,
        RepositoryFeatures.TemplateMessages::class,
        UserEntity::class,
        AttributeTypeEntity::class],
    version = DATABASE_VERSION,
    exportSchema = false,
)
/**
 * Turns off Room's compile-time check of DAO SQL against these tables, so a misspelled table or
 * column in a query surfaces only when that query runs. The converters that follow are registered
 * at database level, so every entity and DAO here can use them without repeating the annotation.
 */
@SkipQueryVerification
@TypeConverters(
    DateTimeConverter::class,
    ListConverter::class,
    MapConverter::class,
    OrderConverter::class,
    OrderSettingsConverter::class,
    UriConverter::class,
    PhotoInspectionTypeConverter::class,
    PhotoInspectionStatusConverter::class,
    PhotoTypeConverter::class,
    PhotoPlaceholderKindConverter::class,
    CrewStateConverter::class,
    AttributeTypeConverter::class,
    ProfilePhotoTypeConverter::class,
    ProfilePhotoStatusConverter::class,
    ProfileReceivePhotoStatusConverter::class,
    OrderFilterTypeConverter::class,
    OrderFilterDistribEntityTypeConverter::class
)
/**
 * Room generates the concrete subclass at build time, and instances come from Room.databaseBuilder
 * rather than a constructor call.
 */
abstract class AppDatabase : RoomDatabase() {

    // Each abstract property becomes a getter in the generated class. All DAOs share this
    // database's connections, so work across several of them can be grouped in one
    // runInTransaction call.
    abstract val soundRuleDao: SoundRuleDao
    abstract val attributeTypeDao: AttributeTypeDao
    abstract val tableVersionDao: TableVersionDao
    abstract val systemMessageDao: SystemMessageDao
    abstract val chatDriverDao: ChatDriverDao
    abstract val chatDriversDao: ChatDriversDao
    abstract val waybillDao: WaybillDao
    abstract val refuseReasonDao: RefuseReasonDao
    abstract val profileDao: ProfileDao
    abstract val auctionOrderDao: AuctionOrderDao
    abstract val manualVideoDao: ManualVideoDao
    abstract val candidateCarDao: CandidateCarDao
    abstract val candidateDao: CandidateDao
    abstract val candidateDriverDao: CandidateDriverDao
    abstract val currentOrderDao: CurrentOrderDao
    abstract val orderSettingsDao: OrderSettingsDao
    abstract val driverDao: DriverDao
    abstract val chatOperatorDao: ChatOperatorDao
    abstract val operatorDao: OperatorDao
    abstract val zoneDao: ZoneDao
    abstract val zonePathDao: ZonePathDao
    abstract val photoInspectionDao: PhotoInspectionDao
    abstract val attributeDao: AttributeDao
    abstract val carAttributesDao: CarAttributeValuesDao
    abstract val chatClientDao: ChatClientDao
    abstract val clientDao: ClientDao
    abstract val userDao: UserDao
    abstract val localeSettingsDao: LocaleSettingsDao
    abstract val newsDao: NewsDao
    abstract val pollTypesDao: PollTypesDao
    abstract val pollAttributesDao: PollAttributesDao
    abstract val pollVariantsDao: PollVariantsDao
    abstract val orderMarketDao: OrderMarketDao
    abstract val orderMarketTariffDao: OrderMarketTariffDao
    abstract val orderMarketTariffParamDao: OrderMarketTariffParamDao
    abstract val currentOrderAttributeDao: CurrentOrderAttributeDao
    abstract val orderFiltersDao: OrderFiltersDao
    abstract val profileRemotePhotoDao: ProfileRemotePhotoDao
    abstract val templateMessagesDao: TemplateMessagesDao
    abstract val orderTariffDao: OrderTariffDao
    abstract val candidatePhotoDao: CandidatePhotoDao
    abstract val currentCombineOrderPartDao: CurrentCombineOrderPartDao
    abstract val candidateCarAttributesDao: CandidateCarAttributesDao
    abstract val candidateDriverAttributesDao: CandidateDriverAttributesDao
    abstract val crewStateDao: CrewStateDao
    abstract val specialEquipmentTypeDao: SpecialEquipmentTypeDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Uses double-checked locking: the first read skips the lock once the instance exists.
         * While it is null, callers queue on the companion's monitor and check again, so if two
         * threads call at once only the first builds and the second receives its result. Any
         * context passed after the first build is ignored, because the cached instance is
         * returned.
         */
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context = context).also { INSTANCE = it }
            }
        }

        /**
         * Passes the application context so the cached database never holds an Activity. No
         * allowMainThreadQueries is set, so Room's default applies and a blocking DAO call made on
         * the main thread throws IllegalStateException.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context = context.applicationContext,
                klass = AppDatabase::class.java,
                name = DATABASE_NAME
            )
                .build()
        }
    }
}
