/*
 * Builds the app's one Room database in the file named by DATABASE_NAME and hands each DAO to
 * Dagger by reading it from that database. provideAppDatabase is @Singleton, so a component opens
 * the file once. Every DAO provider takes that AppDatabase as its argument, so Dagger always
 * builds the database before any DAO. @DisableInstallInCheck lets the object skip @InstallIn, so
 * Hilt installs it nowhere by itself: a component or module with singleton scope has to include
 * it.
 */
package ru.zenrenix.www.core.data.database

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton
import ru.zenrenix.www.core.data.database.dao.CarAttributeValuesDao
import ru.zenrenix.www.core.data.database.dao.ClientDao
import ru.zenrenix.www.core.data.database.dao.NewsDao
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao
import ru.zenrenix.www.core.data.database.dao.TableVersionDao
import ru.zenrenix.www.core.data.database.dao.UserDao
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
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
import ru.zenrenix.www.core.data.database.dao.profile.ProfileDao
import ru.zenrenix.www.core.data.database.dao.profilephoto.ProfileRemotePhotoDao
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao
import ru.zenrenix.www.core.data.database.dao.zones.ZonePathDao

/**
 * Room opens or creates the file by this name in the app's databases directory. Changing the name
 * makes the next start open an empty database and leaves the old data in the old file.
 */
private const val DATABASE_NAME = "TMDriver.db"

/**
 * Provides the app's single database and the DAOs that classes inject.
 */
@Module
@DisableInstallInCheck
object DatabaseModule {

    /**
     * The auto-migrations kept from earlier versions are registered as plain migrations.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
            .addMigrations(
                AppDatabase_AutoMigration_3_4_Impl(),
                AppDatabase_AutoMigration_6_7_Impl(),
                AppDatabase_AutoMigration_7_8_Impl(),
                AppDatabase_AutoMigration_8_9_Impl(),
                AppDatabase_AutoMigration_9_10_Impl()
            )
            .build()

    /**
     * No scope here: each injection calls the provider again and reads the property off the single
     * AppDatabase. A DAO therefore needs no scope of its own, and every provider below follows
     * this shape.
     */
    @Provides
    fun provideUserDao(db: AppDatabase): UserDao = db.userDao

    @Provides
    fun provideClientDao(db: AppDatabase): ClientDao = db.clientDao

    @Provides
    fun provideNewsDao(db: AppDatabase): NewsDao = db.newsDao

    @Provides
    fun providePhotoInspectionDao(db: AppDatabase): PhotoInspectionDao = db.photoInspectionDao

    @Provides
    fun provideTableVersionDao(db: AppDatabase): TableVersionDao = db.tableVersionDao

    @Provides
    fun provideAttributeDao(db: AppDatabase): AttributeDao = db.attributeDao

    @Provides
    fun provideCandidateDao(db: AppDatabase): CandidateDao = db.candidateDao

    @Provides
    fun provideCandidateCarAttributesDao(db: AppDatabase): CandidateCarAttributesDao = db.candidateCarAttributesDao

    /**
     * The property carAttributesDao feeds the CarAttributeValuesDao binding. Dagger looks only at
     * the return type, so renaming that property on AppDatabase needs a change on this line alone.
     */
    @Provides
    fun provideCarAttributeValuesDao(db: AppDatabase): CarAttributeValuesDao = db.carAttributesDao

    @Provides
    fun providePollTypesDao(db: AppDatabase): PollTypesDao = db.pollTypesDao

    @Provides
    fun providePollAttributesDao(db: AppDatabase): PollAttributesDao = db.pollAttributesDao

    @Provides
    fun provideCandidateDriverAttributesDao(db: AppDatabase): CandidateDriverAttributesDao =
        db.candidateDriverAttributesDao

    @Provides
    fun provideChatClientDao(db: AppDatabase): ChatClientDao = db.chatClientDao

    @Provides
    fun provideCrewStateDao(db: AppDatabase): CrewStateDao = db.crewStateDao

    @Provides
    fun provideLocaleSettingsDao(db: AppDatabase): LocaleSettingsDao = db.localeSettingsDao

    /**
     * This and the next two providers serve the current order, its combined parts and its
     * attributes. All come from the same database, so a transaction opened on AppDatabase covers
     * calls made through any of them.
     */
    @Provides
    fun provideCurrentOrderDao(db: AppDatabase): CurrentOrderDao = db.currentOrderDao

    @Provides
    fun provideCurrentCombineOrderPartDao(db: AppDatabase): CurrentCombineOrderPartDao = db.currentCombineOrderPartDao

    @Provides
    fun provideCurrentOrderAttributeDao(db: AppDatabase): CurrentOrderAttributeDao = db.currentOrderAttributeDao

    @Provides
    fun provideOrderSettingsDao(db: AppDatabase): OrderSettingsDao = db.orderSettingsDao

    @Provides
    fun provideOrderTariffDao(db: AppDatabase): OrderTariffDao = db.orderTariffDao

    @Provides
    fun provideOrderFiltersDao(db: AppDatabase): OrderFiltersDao = db.orderFiltersDao

    /**
     * These three providers, for the market, its tariffs and its tariff parameters, read from the
     * same database as the rest.
     */
    @Provides
    fun provideOrderMarketDao(db: AppDatabase): OrderMarketDao = db.orderMarketDao

    @Provides
    fun provideOrderMarketTariffDao(db: AppDatabase): OrderMarketTariffDao = db.orderMarketTariffDao

    @Provides
    fun provideOrderMarketTariffParamDao(db: AppDatabase): OrderMarketTariffParamDao = db.orderMarketTariffParamDao

    /**
     * Consumers get ProfileDao only through this binding, so changing its return type changes what
     * they can inject.
     */
    @Provides
    fun provideProfileDao(db: AppDatabase): ProfileDao = db.profileDao

    @Provides
    fun provideProfileRemotePhotoDao(db: AppDatabase): ProfileRemotePhotoDao = db.profileRemotePhotoDao

    @Provides
    fun provideRefuseReasonDao(db: AppDatabase): RefuseReasonDao = db.refuseReasonDao

    @Provides
    fun provideSpecialEquipmentTypeDao(db: AppDatabase): SpecialEquipmentTypeDao = db.specialEquipmentTypeDao

    @Provides
    fun provideSystemMessageDao(db: AppDatabase): SystemMessageDao = db.systemMessageDao

    @Provides
    fun provideWaybillDao(db: AppDatabase): WaybillDao = db.waybillDao

    @Provides
    fun provideZoneDao(db: AppDatabase): ZoneDao = db.zoneDao

    /**
     * A new DAO needs both a property on AppDatabase and a provider here before classes can inject
     * it.
     */
    @Provides
    fun provideZonePathDao(db: AppDatabase): ZonePathDao = db.zonePathDao
}
