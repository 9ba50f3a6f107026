package ru.zenrenix.www.core.data.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;
import ru.zenrenix.www.core.data.database.dao.CarAttributeValuesDao;
import ru.zenrenix.www.core.data.database.dao.CarAttributeValuesDao_Impl;
import ru.zenrenix.www.core.data.database.dao.ClientDao;
import ru.zenrenix.www.core.data.database.dao.ClientDao_Impl;
import ru.zenrenix.www.core.data.database.dao.DriverDao;
import ru.zenrenix.www.core.data.database.dao.DriverDao_Impl;
import ru.zenrenix.www.core.data.database.dao.NewsDao;
import ru.zenrenix.www.core.data.database.dao.NewsDao_Impl;
import ru.zenrenix.www.core.data.database.dao.OperatorDao;
import ru.zenrenix.www.core.data.database.dao.OperatorDao_Impl;
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao;
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao_Impl;
import ru.zenrenix.www.core.data.database.dao.SoundRuleDao;
import ru.zenrenix.www.core.data.database.dao.SoundRuleDao_Impl;
import ru.zenrenix.www.core.data.database.dao.TableVersionDao;
import ru.zenrenix.www.core.data.database.dao.TableVersionDao_Impl;
import ru.zenrenix.www.core.data.database.dao.TemplateMessagesDao;
import ru.zenrenix.www.core.data.database.dao.TemplateMessagesDao_Impl;
import ru.zenrenix.www.core.data.database.dao.UserDao;
import ru.zenrenix.www.core.data.database.dao.UserDao_Impl;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeDao_Impl;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeTypeDao;
import ru.zenrenix.www.core.data.database.dao.attribute.AttributeTypeDao_Impl;
import ru.zenrenix.www.core.data.database.dao.auction.AuctionOrderDao;
import ru.zenrenix.www.core.data.database.dao.auction.AuctionOrderDao_Impl;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarAttributesDao_Impl;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarDao;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateCarDao_Impl;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDao_Impl;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverAttributesDao_Impl;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverDao;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidateDriverDao_Impl;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidatePhotoDao;
import ru.zenrenix.www.core.data.database.dao.candidate.CandidatePhotoDao_Impl;
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao;
import ru.zenrenix.www.core.data.database.dao.chat.ChatClientDao_Impl;
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriverDao;
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriverDao_Impl;
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriversDao;
import ru.zenrenix.www.core.data.database.dao.chat.ChatDriversDao_Impl;
import ru.zenrenix.www.core.data.database.dao.chat.ChatOperatorDao;
import ru.zenrenix.www.core.data.database.dao.chat.ChatOperatorDao_Impl;
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao;
import ru.zenrenix.www.core.data.database.dao.crewstate.CrewStateDao_Impl;
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao;
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao_Impl;
import ru.zenrenix.www.core.data.database.dao.manualvideo.ManualVideoDao;
import ru.zenrenix.www.core.data.database.dao.manualvideo.ManualVideoDao_Impl;
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentCombineOrderPartDao_Impl;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderAttributeDao_Impl;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao_Impl;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao_Impl;
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderTariffDao_Impl;
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao;
import ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs.OrderFiltersDao_Impl;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketDao_Impl;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffDao_Impl;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffParamDao;
import ru.zenrenix.www.core.data.database.dao.ordermarket.OrderMarketTariffParamDao_Impl;
import ru.zenrenix.www.core.data.database.dao.poll.PollAttributesDao;
import ru.zenrenix.www.core.data.database.dao.poll.PollAttributesDao_Impl;
import ru.zenrenix.www.core.data.database.dao.poll.PollTypesDao;
import ru.zenrenix.www.core.data.database.dao.poll.PollTypesDao_Impl;
import ru.zenrenix.www.core.data.database.dao.poll.PollVariantsDao;
import ru.zenrenix.www.core.data.database.dao.poll.PollVariantsDao_Impl;
import ru.zenrenix.www.core.data.database.dao.profile.ProfileDao;
import ru.zenrenix.www.core.data.database.dao.profile.ProfileDao_Impl;
import ru.zenrenix.www.core.data.database.dao.profilephoto.ProfileRemotePhotoDao;
import ru.zenrenix.www.core.data.database.dao.profilephoto.ProfileRemotePhotoDao_Impl;
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao;
import ru.zenrenix.www.core.data.database.dao.refusereason.RefuseReasonDao_Impl;
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao;
import ru.zenrenix.www.core.data.database.dao.specialequipment.SpecialEquipmentTypeDao_Impl;
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao;
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao_Impl;
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao;
import ru.zenrenix.www.core.data.database.dao.waybill.WaybillDao_Impl;
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao;
import ru.zenrenix.www.core.data.database.dao.zones.ZoneDao_Impl;
import ru.zenrenix.www.core.data.database.dao.zones.ZonePathDao;
import ru.zenrenix.www.core.data.database.dao.zones.ZonePathDao_Impl;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile SoundRuleDao _soundRuleDao;

  private volatile AttributeTypeDao _attributeTypeDao;

  private volatile TableVersionDao _tableVersionDao;

  private volatile SystemMessageDao _systemMessageDao;

  private volatile ChatDriverDao _chatDriverDao;

  private volatile ChatDriversDao _chatDriversDao;

  private volatile WaybillDao _waybillDao;

  private volatile RefuseReasonDao _refuseReasonDao;

  private volatile ProfileDao _profileDao;

  private volatile AuctionOrderDao _auctionOrderDao;

  private volatile ManualVideoDao _manualVideoDao;

  private volatile CandidateCarDao _candidateCarDao;

  private volatile CandidateDao _candidateDao;

  private volatile CandidateDriverDao _candidateDriverDao;

  private volatile CurrentOrderDao _currentOrderDao;

  private volatile OrderSettingsDao _orderSettingsDao;

  private volatile DriverDao _driverDao;

  private volatile ChatOperatorDao _chatOperatorDao;

  private volatile OperatorDao _operatorDao;

  private volatile ZoneDao _zoneDao;

  private volatile ZonePathDao _zonePathDao;

  private volatile PhotoInspectionDao _photoInspectionDao;

  private volatile AttributeDao _attributeDao;

  private volatile CarAttributeValuesDao _carAttributeValuesDao;

  private volatile ChatClientDao _chatClientDao;

  private volatile ClientDao _clientDao;

  private volatile UserDao _userDao;

  private volatile LocaleSettingsDao _localeSettingsDao;

  private volatile NewsDao _newsDao;

  private volatile PollTypesDao _pollTypesDao;

  private volatile PollAttributesDao _pollAttributesDao;

  private volatile PollVariantsDao _pollVariantsDao;

  private volatile OrderMarketDao _orderMarketDao;

  private volatile OrderMarketTariffDao _orderMarketTariffDao;

  private volatile OrderMarketTariffParamDao _orderMarketTariffParamDao;

  private volatile CurrentOrderAttributeDao _currentOrderAttributeDao;

  private volatile OrderFiltersDao _orderFiltersDao;

  private volatile ProfileRemotePhotoDao _profileRemotePhotoDao;

  private volatile TemplateMessagesDao _templateMessagesDao;

  private volatile OrderTariffDao _orderTariffDao;

  private volatile CandidatePhotoDao _candidatePhotoDao;

  private volatile CurrentCombineOrderPartDao _currentCombineOrderPartDao;

  private volatile CandidateCarAttributesDao _candidateCarAttributesDao;

  private volatile CandidateDriverAttributesDao _candidateDriverAttributesDao;

  private volatile CrewStateDao _crewStateDao;

  private volatile SpecialEquipmentTypeDao _specialEquipmentTypeDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(10, "4c7891c27638b7fe69d47aa5af7f4a5b", "3c33e5c3c352daf4603b0d563499c2af") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TableVersions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SoundRules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CurrentOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `status` TEXT NOT NULL, `statusDate` INTEGER NOT NULL, `startWaitDate` INTEGER NOT NULL, `isConfirmed` INTEGER NOT NULL, `isConfirmedInMyQueue` INTEGER NOT NULL, `isConfirmedInMyPre` INTEGER NOT NULL, `isPreOrder` INTEGER NOT NULL, `clientId` INTEGER, `customerName` TEXT NOT NULL, `passengerName` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, `smsStatus` TEXT NOT NULL, `callStatus` TEXT NOT NULL, `tariffId` INTEGER, `paymentSystem` TEXT NOT NULL, `isUsedBankCardPay` INTEGER NOT NULL, `bankCardSum` REAL NOT NULL, `isUsedCashPay` INTEGER NOT NULL, `cashSum` REAL NOT NULL, `isUsedAccountPay` INTEGER NOT NULL, `accountSum` REAL NOT NULL, `isUsedBonusPay` INTEGER NOT NULL, `bonusSum` REAL NOT NULL, `isUsedQrCodePay` INTEGER NOT NULL, `sum` REAL NOT NULL, `isMarketOrder` INTEGER NOT NULL, `marketId` INTEGER, `marketName` TEXT NOT NULL, `marketType` TEXT NOT NULL, `marketServiceId` INTEGER, `marketServiceName` TEXT NOT NULL, `marketIsVirtualOrder` INTEGER NOT NULL, `marketOrderId` TEXT NOT NULL, `marketTariffId` INTEGER, `marketTariffParams` TEXT NOT NULL, `marketFixedSum` REAL NOT NULL, `marketDiscountSum` REAL NOT NULL, `marketDiscountPercent` REAL NOT NULL, `marketChannel` TEXT NOT NULL, `distanceToStartAddress` REAL NOT NULL, `timeToStartAddress` INTEGER NOT NULL, `startAddressDate` INTEGER NOT NULL, `driverStartAddressDate` INTEGER NOT NULL, `startAddressFull` TEXT NOT NULL, `startAddressShort` TEXT NOT NULL, `stopAddress` TEXT NOT NULL, `finishAddress` TEXT NOT NULL, `route` TEXT NOT NULL, `isCountryOrder` INTEGER NOT NULL, `isBetweenCityOrder` INTEGER NOT NULL, `isHourlyOrder` INTEGER NOT NULL, `isPrizeOrder` INTEGER NOT NULL, `isMobileAppOrder` INTEGER NOT NULL, `isCombineOrder` INTEGER NOT NULL, `isSpecialEquipmentOrder` INTEGER NOT NULL, `specialEquipmentId` INTEGER NOT NULL, `specialEquipmentTypeId` INTEGER NOT NULL, `specialEquipmentComment` TEXT NOT NULL, `isBorderOrder` INTEGER NOT NULL, `borderOrderGuid` TEXT NOT NULL, `isAuctionOrder` INTEGER NOT NULL, `creationWay` TEXT NOT NULL, `comment` TEXT NOT NULL, `distanceWay` REAL NOT NULL, `distanceWayTime` INTEGER NOT NULL, `costForDriver` REAL NOT NULL, FOREIGN KEY(`userId`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tariffId`) REFERENCES `OrderTariffs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`marketTariffId`) REFERENCES `OrderMarketTariffs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`clientId`) REFERENCES `Clients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_CurrentOrder_remoteId` ON `CurrentOrder` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentOrder_userId` ON `CurrentOrder` (`userId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentOrder_tariffId` ON `CurrentOrder` (`tariffId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentOrder_marketTariffId` ON `CurrentOrder` (`marketTariffId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentOrder_clientId` ON `CurrentOrder` (`clientId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CarAttributeValues` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `remoteId` INTEGER NOT NULL, `value` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Attributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `sum` REAL NOT NULL, `percent` REAL NOT NULL, `shortName` TEXT NOT NULL, `shortNameColor` INTEGER NOT NULL, `isGlobal` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `typeId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_Attributes_typeId` ON `Attributes` (`typeId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Zones` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `inCost` REAL, `outCost` REAL, `stopCost` REAL, `cityId` INTEGER NOT NULL, `coordinates` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ZonePaths` (`id` INTEGER NOT NULL, `fromZone` INTEGER NOT NULL, `toZone` INTEGER NOT NULL, `cost` REAL, `groupId` INTEGER, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OperatorsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PhotoInspection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `photo` TEXT, `cameraAngle` TEXT NOT NULL, `cameraAngleRemoteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isNeed` INTEGER NOT NULL, `sendProgress` INTEGER NOT NULL, `photoType` INTEGER NOT NULL, `photoPlaceholderKind` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`userId`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PhotoInspection_userId` ON `PhotoInspection` (`userId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RefuseReasons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `isNeedComment` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_RefuseReasons_remoteId` ON `RefuseReasons` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Waybill` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `waybillUri` TEXT)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Waybill_remoteId` ON `Waybill` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `SystemMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `systemMessagesUserId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChatsDriver` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `News` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER, `isImportant` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `newsUserId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ChatsDrivers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PollTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_PollTypes_remoteId` ON `PollTypes` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PollAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `pollTypeId` INTEGER NOT NULL, FOREIGN KEY(`pollTypeId`) REFERENCES `PollTypes`(`remoteId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_PollAttributes_pollTypeId` ON `PollAttributes` (`pollTypeId`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_PollAttributes_remoteId_pollTypeId` ON `PollAttributes` (`remoteId`, `pollTypeId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `PollVariants` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Clients` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `remoteId` INTEGER NOT NULL, `type` TEXT, `groupId` INTEGER NOT NULL, `groupName` TEXT NOT NULL, `rating` REAL NOT NULL, `info` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ClientsChat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Drivers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LocaleSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currencyName` TEXT NOT NULL, `isUsedMiles` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Operators` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AuctionOrder` (`id` INTEGER NOT NULL, `remoteId` INTEGER NOT NULL, `currentDriverCost` REAL NOT NULL, `confirmLocalTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_AuctionOrder_remoteId` ON `AuctionOrder` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ManualVideos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `watched` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProfileInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `driverPhotoUri` TEXT, `driverPhotoHash` TEXT NOT NULL, `carPhotoUri` TEXT, `carPhotoHash` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CandidateDriver` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CandidateCar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CandidateDriverAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `candidateId` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `remoteAttributeId` INTEGER NOT NULL, `attributeName` TEXT NOT NULL, `boolValue` INTEGER NOT NULL, `floatValue` REAL NOT NULL, `stringValue` TEXT NOT NULL, `type` INTEGER NOT NULL, `numberFractionLength` INTEGER NOT NULL, `numberStep` REAL NOT NULL, `numberMinValue` REAL NOT NULL, `numberMaxValue` REAL NOT NULL, `numberList` TEXT NOT NULL, `stringMaxLength` INTEGER NOT NULL, `enumList` TEXT NOT NULL, `dateTimeIsShowSeconds` INTEGER NOT NULL, FOREIGN KEY(`candidateId`) REFERENCES `CandidateDriver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CandidateDriverAttributes_candidateId` ON `CandidateDriverAttributes` (`candidateId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CandidateCarAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `candidateId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `remoteAttributeId` INTEGER NOT NULL, `attributeName` TEXT NOT NULL, `boolValue` INTEGER NOT NULL, `floatValue` REAL NOT NULL, `stringValue` TEXT NOT NULL, `type` INTEGER NOT NULL, `numberFractionLength` INTEGER NOT NULL, `numberStep` REAL NOT NULL, `numberMinValue` REAL NOT NULL, `numberMaxValue` REAL NOT NULL, `numberList` TEXT NOT NULL, `stringMaxLength` INTEGER NOT NULL, `enumList` TEXT NOT NULL, `dateTimeIsShowSeconds` INTEGER NOT NULL, FOREIGN KEY(`carId`) REFERENCES `CandidateCar`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Candidates` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DriverCandidatePhotos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderMarkets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isUseMarketConnect` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderMarketTariffs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `marketId` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `exec` BLOB NOT NULL, FOREIGN KEY(`marketId`) REFERENCES `OrderMarkets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_OrderMarketTariffs_marketId` ON `OrderMarketTariffs` (`marketId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderMarketTariffParams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `tariffId` INTEGER NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `defaultValue` TEXT NOT NULL, FOREIGN KEY(`tariffId`) REFERENCES `OrderMarketTariffs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_OrderMarketTariffParams_tariffId` ON `OrderMarketTariffParams` (`tariffId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderFiltersDistrs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityType` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `filterType` INTEGER NOT NULL, `selected` TEXT NOT NULL, `userId` INTEGER, `version` INTEGER NOT NULL, `invalid` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProfileRemotePhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `photoType` INTEGER NOT NULL, `hash` TEXT NOT NULL, `photoUri` TEXT, `isVerified` INTEGER NOT NULL, `photoStatus` INTEGER NOT NULL, `receivePhotoStatus` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderTariffs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `exec` BLOB NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_OrderTariffs_remoteId` ON `OrderTariffs` (`remoteId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `OrderSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `isOrderIdEnabled` INTEGER NOT NULL, `customerNameAccess` TEXT NOT NULL, `customerPhoneAccess` TEXT NOT NULL, `clientNameAccess` TEXT NOT NULL, `clientRatingAccess` TEXT NOT NULL, `clientCommentAccess` TEXT NOT NULL, `isClientChatEnabled` INTEGER NOT NULL, `smsStatusAccess` TEXT NOT NULL, `callStatusAccess` TEXT NOT NULL, `clientConnectType` TEXT NOT NULL, `operatorServicePhone` TEXT NOT NULL, `operatorPhone` TEXT NOT NULL, `tariffAccess` TEXT NOT NULL, `accountPayAccess` TEXT NOT NULL, `bonusPayAccess` TEXT NOT NULL, `bankCardPayAccess` TEXT NOT NULL, `sumAccess` TEXT NOT NULL, `isUseShortStartAddressBeforeConfirm` INTEGER NOT NULL, `stopAndFinishAddressAccess` TEXT NOT NULL, `routeTypeAccess` TEXT NOT NULL, `defaultTimeToStartAddress` INTEGER NOT NULL, `isUseAvgSpeedToStartAddress` INTEGER NOT NULL, `defaultAvgSpeed` INTEGER NOT NULL, `rushHourAvgSpeed` INTEGER NOT NULL, `speedIntervals` TEXT NOT NULL, `isRushHour` INTEGER NOT NULL, `serviceCreatorAccess` TEXT NOT NULL, `marketOrderAccess` TEXT NOT NULL, `serviceCreatorPhone` TEXT NOT NULL, `isUseTemplateMinutes` INTEGER NOT NULL, `templateMinutes` TEXT NOT NULL, `prizeOrderAccess` TEXT NOT NULL, `mobileAppOrderAccess` TEXT NOT NULL, `commentAccess` TEXT NOT NULL, `meetingAttributeId` INTEGER NOT NULL, `isEnabledRefuseAfterAccept` INTEGER NOT NULL, `enableSecondsToRefuseAfterAccept` INTEGER NOT NULL, `refuseSecondsRegularOrder` INTEGER NOT NULL, `isEnabledRefusePreOrders` INTEGER NOT NULL, `refuseSecondsPreOrder` INTEGER NOT NULL, `isEnabledRefuseOrdersInQueue` INTEGER NOT NULL, `refuseSecondsOrderInQueue` INTEGER NOT NULL, `isUseDelayedAccept` INTEGER NOT NULL, `delayedAcceptTime` INTEGER NOT NULL, `isUseEnableAtPlaceInTime` INTEGER NOT NULL, `enableAtPlaceInTime` INTEGER NOT NULL, `isUseEnableAtPlaceInDistance` INTEGER NOT NULL, `enableAtPlaceInDistance` INTEGER NOT NULL, `isUseEnableAtPlaceInSpeed` INTEGER NOT NULL, `enableAtPlaceInSpeed` INTEGER NOT NULL, `isUseEnableCalcInDistance` INTEGER NOT NULL, `enableCalcInDistance` INTEGER NOT NULL, `isUseEnableCalcInSpeed` INTEGER NOT NULL, `enableCalcInSpeed` INTEGER NOT NULL, `isMoveToAddressEnabled` INTEGER NOT NULL, `isForbidOrderDetailBeforeAccept` INTEGER NOT NULL, `isUseFastGetOrder` INTEGER NOT NULL, `enabledOrdersInQueueCount` INTEGER NOT NULL, `canSeeMyPreOrders` INTEGER NOT NULL, `canConfirmMyPreOrders` INTEGER NOT NULL, `isBorderEnabled` INTEGER NOT NULL, `isAllowedSelectBorderType` INTEGER NOT NULL, `isUseAutoCloseCombineOrder` INTEGER NOT NULL, `useStartWaitingState` INTEGER NOT NULL, `orderListSortType` TEXT NOT NULL, `distanceWayAccess` TEXT NOT NULL, `distanceWayTimeAccess` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_OrderSettings_userId` ON `OrderSettings` (`userId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CurrentOrderAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `attributeId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `booleanValue` INTEGER NOT NULL, `stringValue` TEXT NOT NULL, `doubleValue` REAL NOT NULL, FOREIGN KEY(`orderId`) REFERENCES `CurrentOrder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`attributeId`) REFERENCES `Attributes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentOrderAttributes_orderId` ON `CurrentOrderAttributes` (`orderId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentOrderAttributes_attributeId` ON `CurrentOrderAttributes` (`attributeId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CurrentCombineOrderParts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `status` TEXT NOT NULL, `clientGroupId` INTEGER NOT NULL, `clientGroupName` TEXT NOT NULL, `clientName` TEXT NOT NULL, `customerName` TEXT NOT NULL, `passengerName` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, `smsStatus` TEXT NOT NULL, `callStatus` TEXT NOT NULL, `startAddressDate` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `stopAddress` TEXT NOT NULL, `finishAddress` TEXT NOT NULL, `route` TEXT NOT NULL, `comment` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `CurrentOrder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentCombineOrderParts_parentId` ON `CurrentCombineOrderParts` (`parentId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_CurrentCombineOrderParts_stopAddress` ON `CurrentCombineOrderParts` (`stopAddress`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `crewstate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `systemState` INTEGER NOT NULL, `canSet` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `TemplateMessages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Users` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AttributeTypes` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `numberFractionLength` INTEGER NOT NULL, `numberStep` REAL NOT NULL, `numberMinValue` REAL NOT NULL, `numberMaxValue` REAL NOT NULL, `numberList` TEXT NOT NULL, `stringMaxLength` INTEGER NOT NULL, `enumList` TEXT NOT NULL, `dateTimeIsShowSeconds` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4c7891c27638b7fe69d47aa5af7f4a5b')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TableVersions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SoundRules`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CurrentOrder`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CarAttributeValues`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Attributes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Zones`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ZonePaths`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OperatorsEntity`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PhotoInspection`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RefuseReasons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Waybill`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `SystemMessages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChatsDriver`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `News`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ChatsDrivers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PollTypes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PollAttributes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `PollVariants`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Clients`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ClientsChat`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Drivers`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LocaleSettings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Operators`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AuctionOrder`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ManualVideos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ProfileInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CandidateDriver`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CandidateCar`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CandidateDriverAttributes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CandidateCarAttributes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Candidates`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DriverCandidatePhotos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderMarkets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderMarketTariffs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderMarketTariffParams`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderFiltersDistrs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ProfileRemotePhoto`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderTariffs`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `OrderSettings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CurrentOrderAttributes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CurrentCombineOrderParts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `crewstate`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `TemplateMessages`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Users`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AttributeTypes`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // The first commit's DAO SQL names the tables so (given SQL stays): views over the entities' tables, created and
        // migrated databases alike. The filters' view also gives the DAO's columns: its state is -1 invalid, 1 chosen,
        // 2 a server's (SYSTEM) set not chosen, else 0; its trigger writes state and version back.
        SQLite.execSQL(connection, "CREATE VIEW IF NOT EXISTS `orderfilterdistr` AS SELECT *, `entityType` AS `type`, `userId` AS `user_id`, CASE WHEN `invalid` THEN -1 WHEN `enabled` THEN 1 WHEN `filterType` = 1 THEN 2 ELSE 0 END AS `state`, `version` AS `system_version` FROM `OrderFiltersDistrs`");
        SQLite.execSQL(connection, "CREATE TRIGGER IF NOT EXISTS `orderfilterdistr_update` INSTEAD OF UPDATE ON `orderfilterdistr` BEGIN UPDATE `OrderFiltersDistrs` SET `enabled` = NEW.`state` = 1, `invalid` = NEW.`state` = -1, `version` = NEW.`system_version` WHERE `id` = OLD.`id`; END");
        SQLite.execSQL(connection, "CREATE VIEW IF NOT EXISTS `AttributeEntity` AS SELECT * FROM `Attributes`");
        SQLite.execSQL(connection, "CREATE VIEW IF NOT EXISTS `AttributeTypeEntity` AS SELECT * FROM `AttributeTypes`");
        SQLite.execSQL(connection, "CREATE VIEW IF NOT EXISTS `OrderMarketEntity` AS SELECT * FROM `OrderMarkets`");
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsTableVersions = new HashMap<String, TableInfo.Column>(1);
        _columnsTableVersions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTableVersions = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTableVersions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableVersions = new TableInfo("TableVersions", _columnsTableVersions, _foreignKeysTableVersions, _indicesTableVersions);
        final TableInfo _existingTableVersions = TableInfo.read(connection, "TableVersions");
        if (!_infoTableVersions.equals(_existingTableVersions)) {
          return new RoomOpenDelegate.ValidationResult(false, "TableVersions(ru.zenrenix.www.core.data.database.RepositoryInformationFeatures.TableVersions).\n"
                  + " Expected:\n" + _infoTableVersions + "\n"
                  + " Found:\n" + _existingTableVersions);
        }
        final Map<String, TableInfo.Column> _columnsSoundRules = new HashMap<String, TableInfo.Column>(1);
        _columnsSoundRules.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSoundRules = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSoundRules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundRules = new TableInfo("SoundRules", _columnsSoundRules, _foreignKeysSoundRules, _indicesSoundRules);
        final TableInfo _existingSoundRules = TableInfo.read(connection, "SoundRules");
        if (!_infoSoundRules.equals(_existingSoundRules)) {
          return new RoomOpenDelegate.ValidationResult(false, "SoundRules(ru.zenrenix.www.core.data.database.RepositoryInformationFeatures.SoundRules).\n"
                  + " Expected:\n" + _infoSoundRules + "\n"
                  + " Found:\n" + _existingSoundRules);
        }
        final Map<String, TableInfo.Column> _columnsCurrentOrder = new HashMap<String, TableInfo.Column>(69);
        _columnsCurrentOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("statusDate", new TableInfo.Column("statusDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("startWaitDate", new TableInfo.Column("startWaitDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isConfirmed", new TableInfo.Column("isConfirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isConfirmedInMyQueue", new TableInfo.Column("isConfirmedInMyQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isConfirmedInMyPre", new TableInfo.Column("isConfirmedInMyPre", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isPreOrder", new TableInfo.Column("isPreOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("clientId", new TableInfo.Column("clientId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("passengerName", new TableInfo.Column("passengerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("smsStatus", new TableInfo.Column("smsStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("callStatus", new TableInfo.Column("callStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("paymentSystem", new TableInfo.Column("paymentSystem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isUsedBankCardPay", new TableInfo.Column("isUsedBankCardPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("bankCardSum", new TableInfo.Column("bankCardSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isUsedCashPay", new TableInfo.Column("isUsedCashPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("cashSum", new TableInfo.Column("cashSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isUsedAccountPay", new TableInfo.Column("isUsedAccountPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("accountSum", new TableInfo.Column("accountSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isUsedBonusPay", new TableInfo.Column("isUsedBonusPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("bonusSum", new TableInfo.Column("bonusSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isUsedQrCodePay", new TableInfo.Column("isUsedQrCodePay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("sum", new TableInfo.Column("sum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isMarketOrder", new TableInfo.Column("isMarketOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketId", new TableInfo.Column("marketId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketName", new TableInfo.Column("marketName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketType", new TableInfo.Column("marketType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketServiceId", new TableInfo.Column("marketServiceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketServiceName", new TableInfo.Column("marketServiceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketIsVirtualOrder", new TableInfo.Column("marketIsVirtualOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketOrderId", new TableInfo.Column("marketOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketTariffId", new TableInfo.Column("marketTariffId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketTariffParams", new TableInfo.Column("marketTariffParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketFixedSum", new TableInfo.Column("marketFixedSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketDiscountSum", new TableInfo.Column("marketDiscountSum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketDiscountPercent", new TableInfo.Column("marketDiscountPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("marketChannel", new TableInfo.Column("marketChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("distanceToStartAddress", new TableInfo.Column("distanceToStartAddress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("timeToStartAddress", new TableInfo.Column("timeToStartAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("startAddressDate", new TableInfo.Column("startAddressDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("driverStartAddressDate", new TableInfo.Column("driverStartAddressDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("startAddressFull", new TableInfo.Column("startAddressFull", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("startAddressShort", new TableInfo.Column("startAddressShort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("stopAddress", new TableInfo.Column("stopAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("finishAddress", new TableInfo.Column("finishAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isCountryOrder", new TableInfo.Column("isCountryOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isBetweenCityOrder", new TableInfo.Column("isBetweenCityOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isHourlyOrder", new TableInfo.Column("isHourlyOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isPrizeOrder", new TableInfo.Column("isPrizeOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isMobileAppOrder", new TableInfo.Column("isMobileAppOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isCombineOrder", new TableInfo.Column("isCombineOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isSpecialEquipmentOrder", new TableInfo.Column("isSpecialEquipmentOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("specialEquipmentId", new TableInfo.Column("specialEquipmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("specialEquipmentTypeId", new TableInfo.Column("specialEquipmentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("specialEquipmentComment", new TableInfo.Column("specialEquipmentComment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isBorderOrder", new TableInfo.Column("isBorderOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("borderOrderGuid", new TableInfo.Column("borderOrderGuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("isAuctionOrder", new TableInfo.Column("isAuctionOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("creationWay", new TableInfo.Column("creationWay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("distanceWay", new TableInfo.Column("distanceWay", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("distanceWayTime", new TableInfo.Column("distanceWayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrder.put("costForDriver", new TableInfo.Column("costForDriver", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentOrder = new HashSet<TableInfo.ForeignKey>(4);
        _foreignKeysCurrentOrder.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        _foreignKeysCurrentOrder.add(new TableInfo.ForeignKey("OrderTariffs", "CASCADE", "NO ACTION", Arrays.asList("tariffId"), Arrays.asList("id")));
        _foreignKeysCurrentOrder.add(new TableInfo.ForeignKey("OrderMarketTariffs", "CASCADE", "NO ACTION", Arrays.asList("marketTariffId"), Arrays.asList("id")));
        _foreignKeysCurrentOrder.add(new TableInfo.ForeignKey("Clients", "CASCADE", "NO ACTION", Arrays.asList("clientId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesCurrentOrder = new HashSet<TableInfo.Index>(5);
        _indicesCurrentOrder.add(new TableInfo.Index("index_CurrentOrder_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        _indicesCurrentOrder.add(new TableInfo.Index("index_CurrentOrder_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        _indicesCurrentOrder.add(new TableInfo.Index("index_CurrentOrder_tariffId", false, Arrays.asList("tariffId"), Arrays.asList("ASC")));
        _indicesCurrentOrder.add(new TableInfo.Index("index_CurrentOrder_marketTariffId", false, Arrays.asList("marketTariffId"), Arrays.asList("ASC")));
        _indicesCurrentOrder.add(new TableInfo.Index("index_CurrentOrder_clientId", false, Arrays.asList("clientId"), Arrays.asList("ASC")));
        final TableInfo _infoCurrentOrder = new TableInfo("CurrentOrder", _columnsCurrentOrder, _foreignKeysCurrentOrder, _indicesCurrentOrder);
        final TableInfo _existingCurrentOrder = TableInfo.read(connection, "CurrentOrder");
        if (!_infoCurrentOrder.equals(_existingCurrentOrder)) {
          return new RoomOpenDelegate.ValidationResult(false, "CurrentOrder(ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity).\n"
                  + " Expected:\n" + _infoCurrentOrder + "\n"
                  + " Found:\n" + _existingCurrentOrder);
        }
        final Map<String, TableInfo.Column> _columnsCarAttributeValues = new HashMap<String, TableInfo.Column>(5);
        _columnsCarAttributeValues.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarAttributeValues.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarAttributeValues.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarAttributeValues.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarAttributeValues.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCarAttributeValues = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCarAttributeValues = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarAttributeValues = new TableInfo("CarAttributeValues", _columnsCarAttributeValues, _foreignKeysCarAttributeValues, _indicesCarAttributeValues);
        final TableInfo _existingCarAttributeValues = TableInfo.read(connection, "CarAttributeValues");
        if (!_infoCarAttributeValues.equals(_existingCarAttributeValues)) {
          return new RoomOpenDelegate.ValidationResult(false, "CarAttributeValues(ru.zenrenix.www.core.data.database.RepositoryFeatures.CarAttributeValues).\n"
                  + " Expected:\n" + _infoCarAttributeValues + "\n"
                  + " Found:\n" + _existingCarAttributeValues);
        }
        final Map<String, TableInfo.Column> _columnsAttributes = new HashMap<String, TableInfo.Column>(10);
        _columnsAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("sum", new TableInfo.Column("sum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("percent", new TableInfo.Column("percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("shortNameColor", new TableInfo.Column("shortNameColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("isGlobal", new TableInfo.Column("isGlobal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributes.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAttributes = new HashSet<TableInfo.Index>(1);
        _indicesAttributes.add(new TableInfo.Index("index_Attributes_typeId", false, Arrays.asList("typeId"), Arrays.asList("ASC")));
        final TableInfo _infoAttributes = new TableInfo("Attributes", _columnsAttributes, _foreignKeysAttributes, _indicesAttributes);
        final TableInfo _existingAttributes = TableInfo.read(connection, "Attributes");
        if (!_infoAttributes.equals(_existingAttributes)) {
          return new RoomOpenDelegate.ValidationResult(false, "Attributes(ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity).\n"
                  + " Expected:\n" + _infoAttributes + "\n"
                  + " Found:\n" + _existingAttributes);
        }
        final Map<String, TableInfo.Column> _columnsZones = new HashMap<String, TableInfo.Column>(8);
        _columnsZones.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("inCost", new TableInfo.Column("inCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("outCost", new TableInfo.Column("outCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("stopCost", new TableInfo.Column("stopCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZones.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysZones = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesZones = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZones = new TableInfo("Zones", _columnsZones, _foreignKeysZones, _indicesZones);
        final TableInfo _existingZones = TableInfo.read(connection, "Zones");
        if (!_infoZones.equals(_existingZones)) {
          return new RoomOpenDelegate.ValidationResult(false, "Zones(ru.zenrenix.www.core.data.database.entity.zones.ZoneEntity).\n"
                  + " Expected:\n" + _infoZones + "\n"
                  + " Found:\n" + _existingZones);
        }
        final Map<String, TableInfo.Column> _columnsZonePaths = new HashMap<String, TableInfo.Column>(6);
        _columnsZonePaths.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePaths.put("fromZone", new TableInfo.Column("fromZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePaths.put("toZone", new TableInfo.Column("toZone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePaths.put("cost", new TableInfo.Column("cost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePaths.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZonePaths.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysZonePaths = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesZonePaths = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZonePaths = new TableInfo("ZonePaths", _columnsZonePaths, _foreignKeysZonePaths, _indicesZonePaths);
        final TableInfo _existingZonePaths = TableInfo.read(connection, "ZonePaths");
        if (!_infoZonePaths.equals(_existingZonePaths)) {
          return new RoomOpenDelegate.ValidationResult(false, "ZonePaths(ru.zenrenix.www.core.data.database.entity.zones.ZonePathEntity).\n"
                  + " Expected:\n" + _infoZonePaths + "\n"
                  + " Found:\n" + _existingZonePaths);
        }
        final Map<String, TableInfo.Column> _columnsOperatorsEntity = new HashMap<String, TableInfo.Column>(1);
        _columnsOperatorsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOperatorsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOperatorsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperatorsEntity = new TableInfo("OperatorsEntity", _columnsOperatorsEntity, _foreignKeysOperatorsEntity, _indicesOperatorsEntity);
        final TableInfo _existingOperatorsEntity = TableInfo.read(connection, "OperatorsEntity");
        if (!_infoOperatorsEntity.equals(_existingOperatorsEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "OperatorsEntity(ru.zenrenix.www.core.data.database.RepositoryFeatures.OperatorsEntity).\n"
                  + " Expected:\n" + _infoOperatorsEntity + "\n"
                  + " Found:\n" + _existingOperatorsEntity);
        }
        final Map<String, TableInfo.Column> _columnsPhotoInspection = new HashMap<String, TableInfo.Column>(12);
        _columnsPhotoInspection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("cameraAngle", new TableInfo.Column("cameraAngle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("cameraAngleRemoteId", new TableInfo.Column("cameraAngleRemoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("isNeed", new TableInfo.Column("isNeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("sendProgress", new TableInfo.Column("sendProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoInspection.put("photoPlaceholderKind", new TableInfo.Column("photoPlaceholderKind", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPhotoInspection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotoInspection.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesPhotoInspection = new HashSet<TableInfo.Index>(1);
        _indicesPhotoInspection.add(new TableInfo.Index("index_PhotoInspection_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoPhotoInspection = new TableInfo("PhotoInspection", _columnsPhotoInspection, _foreignKeysPhotoInspection, _indicesPhotoInspection);
        final TableInfo _existingPhotoInspection = TableInfo.read(connection, "PhotoInspection");
        if (!_infoPhotoInspection.equals(_existingPhotoInspection)) {
          return new RoomOpenDelegate.ValidationResult(false, "PhotoInspection(ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity).\n"
                  + " Expected:\n" + _infoPhotoInspection + "\n"
                  + " Found:\n" + _existingPhotoInspection);
        }
        final Map<String, TableInfo.Column> _columnsRefuseReasons = new HashMap<String, TableInfo.Column>(4);
        _columnsRefuseReasons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefuseReasons.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefuseReasons.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRefuseReasons.put("isNeedComment", new TableInfo.Column("isNeedComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRefuseReasons = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRefuseReasons = new HashSet<TableInfo.Index>(1);
        _indicesRefuseReasons.add(new TableInfo.Index("index_RefuseReasons_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        final TableInfo _infoRefuseReasons = new TableInfo("RefuseReasons", _columnsRefuseReasons, _foreignKeysRefuseReasons, _indicesRefuseReasons);
        final TableInfo _existingRefuseReasons = TableInfo.read(connection, "RefuseReasons");
        if (!_infoRefuseReasons.equals(_existingRefuseReasons)) {
          return new RoomOpenDelegate.ValidationResult(false, "RefuseReasons(ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity).\n"
                  + " Expected:\n" + _infoRefuseReasons + "\n"
                  + " Found:\n" + _existingRefuseReasons);
        }
        final Map<String, TableInfo.Column> _columnsWaybill = new HashMap<String, TableInfo.Column>(5);
        _columnsWaybill.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybill.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybill.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybill.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWaybill.put("waybillUri", new TableInfo.Column("waybillUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWaybill = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWaybill = new HashSet<TableInfo.Index>(1);
        _indicesWaybill.add(new TableInfo.Index("index_Waybill_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        final TableInfo _infoWaybill = new TableInfo("Waybill", _columnsWaybill, _foreignKeysWaybill, _indicesWaybill);
        final TableInfo _existingWaybill = TableInfo.read(connection, "Waybill");
        if (!_infoWaybill.equals(_existingWaybill)) {
          return new RoomOpenDelegate.ValidationResult(false, "Waybill(ru.zenrenix.www.core.data.database.entity.waybill.WaybillEntity).\n"
                  + " Expected:\n" + _infoWaybill + "\n"
                  + " Found:\n" + _existingWaybill);
        }
        final Map<String, TableInfo.Column> _columnsSystemMessages = new HashMap<String, TableInfo.Column>(6);
        _columnsSystemMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessages.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessages.put("systemMessagesUserId", new TableInfo.Column("systemMessagesUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSystemMessages = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSystemMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMessages = new TableInfo("SystemMessages", _columnsSystemMessages, _foreignKeysSystemMessages, _indicesSystemMessages);
        final TableInfo _existingSystemMessages = TableInfo.read(connection, "SystemMessages");
        if (!_infoSystemMessages.equals(_existingSystemMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "SystemMessages(ru.zenrenix.www.core.data.database.entity.systemmessage.SystemIncomingMessageEntity).\n"
                  + " Expected:\n" + _infoSystemMessages + "\n"
                  + " Found:\n" + _existingSystemMessages);
        }
        final Map<String, TableInfo.Column> _columnsChatsDriver = new HashMap<String, TableInfo.Column>(1);
        _columnsChatsDriver.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatsDriver = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatsDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatsDriver = new TableInfo("ChatsDriver", _columnsChatsDriver, _foreignKeysChatsDriver, _indicesChatsDriver);
        final TableInfo _existingChatsDriver = TableInfo.read(connection, "ChatsDriver");
        if (!_infoChatsDriver.equals(_existingChatsDriver)) {
          return new RoomOpenDelegate.ValidationResult(false, "ChatsDriver(ru.zenrenix.www.core.data.database.RepositoryFeatures.ChatsDriver).\n"
                  + " Expected:\n" + _infoChatsDriver + "\n"
                  + " Found:\n" + _existingChatsDriver);
        }
        final Map<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(8);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("isImportant", new TableInfo.Column("isImportant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("newsUserId", new TableInfo.Column("newsUserId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(connection, "News");
        if (!_infoNews.equals(_existingNews)) {
          return new RoomOpenDelegate.ValidationResult(false, "News(ru.zenrenix.www.core.data.database.RepositoryFeatures.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final Map<String, TableInfo.Column> _columnsChatsDrivers = new HashMap<String, TableInfo.Column>(1);
        _columnsChatsDrivers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChatsDrivers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChatsDrivers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatsDrivers = new TableInfo("ChatsDrivers", _columnsChatsDrivers, _foreignKeysChatsDrivers, _indicesChatsDrivers);
        final TableInfo _existingChatsDrivers = TableInfo.read(connection, "ChatsDrivers");
        if (!_infoChatsDrivers.equals(_existingChatsDrivers)) {
          return new RoomOpenDelegate.ValidationResult(false, "ChatsDrivers(ru.zenrenix.www.core.data.database.RepositoryFeatures.ChatsDrivers).\n"
                  + " Expected:\n" + _infoChatsDrivers + "\n"
                  + " Found:\n" + _existingChatsDrivers);
        }
        final Map<String, TableInfo.Column> _columnsPollTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsPollTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollTypes.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPollTypes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPollTypes = new HashSet<TableInfo.Index>(1);
        _indicesPollTypes.add(new TableInfo.Index("index_PollTypes_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        final TableInfo _infoPollTypes = new TableInfo("PollTypes", _columnsPollTypes, _foreignKeysPollTypes, _indicesPollTypes);
        final TableInfo _existingPollTypes = TableInfo.read(connection, "PollTypes");
        if (!_infoPollTypes.equals(_existingPollTypes)) {
          return new RoomOpenDelegate.ValidationResult(false, "PollTypes(ru.zenrenix.www.core.data.database.RepositoryFeatures.Polls).\n"
                  + " Expected:\n" + _infoPollTypes + "\n"
                  + " Found:\n" + _existingPollTypes);
        }
        final Map<String, TableInfo.Column> _columnsPollAttributes = new HashMap<String, TableInfo.Column>(3);
        _columnsPollAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollAttributes.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollAttributes.put("pollTypeId", new TableInfo.Column("pollTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPollAttributes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPollAttributes.add(new TableInfo.ForeignKey("PollTypes", "CASCADE", "NO ACTION", Arrays.asList("pollTypeId"), Arrays.asList("remoteId")));
        final Set<TableInfo.Index> _indicesPollAttributes = new HashSet<TableInfo.Index>(2);
        _indicesPollAttributes.add(new TableInfo.Index("index_PollAttributes_pollTypeId", false, Arrays.asList("pollTypeId"), Arrays.asList("ASC")));
        _indicesPollAttributes.add(new TableInfo.Index("index_PollAttributes_remoteId_pollTypeId", true, Arrays.asList("remoteId", "pollTypeId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPollAttributes = new TableInfo("PollAttributes", _columnsPollAttributes, _foreignKeysPollAttributes, _indicesPollAttributes);
        final TableInfo _existingPollAttributes = TableInfo.read(connection, "PollAttributes");
        if (!_infoPollAttributes.equals(_existingPollAttributes)) {
          return new RoomOpenDelegate.ValidationResult(false, "PollAttributes(ru.zenrenix.www.core.data.database.RepositoryFeatures.PollAttributes).\n"
                  + " Expected:\n" + _infoPollAttributes + "\n"
                  + " Found:\n" + _existingPollAttributes);
        }
        final Map<String, TableInfo.Column> _columnsPollVariants = new HashMap<String, TableInfo.Column>(1);
        _columnsPollVariants.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPollVariants = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPollVariants = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollVariants = new TableInfo("PollVariants", _columnsPollVariants, _foreignKeysPollVariants, _indicesPollVariants);
        final TableInfo _existingPollVariants = TableInfo.read(connection, "PollVariants");
        if (!_infoPollVariants.equals(_existingPollVariants)) {
          return new RoomOpenDelegate.ValidationResult(false, "PollVariants(ru.zenrenix.www.core.data.database.RepositoryFeatures.PollVariants).\n"
                  + " Expected:\n" + _infoPollVariants + "\n"
                  + " Found:\n" + _existingPollVariants);
        }
        final Map<String, TableInfo.Column> _columnsClients = new HashMap<String, TableInfo.Column>(8);
        _columnsClients.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClients.put("info", new TableInfo.Column("info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysClients = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesClients = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClients = new TableInfo("Clients", _columnsClients, _foreignKeysClients, _indicesClients);
        final TableInfo _existingClients = TableInfo.read(connection, "Clients");
        if (!_infoClients.equals(_existingClients)) {
          return new RoomOpenDelegate.ValidationResult(false, "Clients(ru.zenrenix.www.core.data.database.entity.ClientEntity).\n"
                  + " Expected:\n" + _infoClients + "\n"
                  + " Found:\n" + _existingClients);
        }
        final Map<String, TableInfo.Column> _columnsClientsChat = new HashMap<String, TableInfo.Column>(1);
        _columnsClientsChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysClientsChat = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesClientsChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientsChat = new TableInfo("ClientsChat", _columnsClientsChat, _foreignKeysClientsChat, _indicesClientsChat);
        final TableInfo _existingClientsChat = TableInfo.read(connection, "ClientsChat");
        if (!_infoClientsChat.equals(_existingClientsChat)) {
          return new RoomOpenDelegate.ValidationResult(false, "ClientsChat(ru.zenrenix.www.core.data.database.RepositoryFeatures.ClientsChat).\n"
                  + " Expected:\n" + _infoClientsChat + "\n"
                  + " Found:\n" + _existingClientsChat);
        }
        final Map<String, TableInfo.Column> _columnsDrivers = new HashMap<String, TableInfo.Column>(1);
        _columnsDrivers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDrivers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDrivers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDrivers = new TableInfo("Drivers", _columnsDrivers, _foreignKeysDrivers, _indicesDrivers);
        final TableInfo _existingDrivers = TableInfo.read(connection, "Drivers");
        if (!_infoDrivers.equals(_existingDrivers)) {
          return new RoomOpenDelegate.ValidationResult(false, "Drivers(ru.zenrenix.www.core.data.database.RepositoryFeatures.Drivers).\n"
                  + " Expected:\n" + _infoDrivers + "\n"
                  + " Found:\n" + _existingDrivers);
        }
        final Map<String, TableInfo.Column> _columnsLocaleSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsLocaleSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocaleSettings.put("currencyName", new TableInfo.Column("currencyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocaleSettings.put("isUsedMiles", new TableInfo.Column("isUsedMiles", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLocaleSettings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocaleSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocaleSettings = new TableInfo("LocaleSettings", _columnsLocaleSettings, _foreignKeysLocaleSettings, _indicesLocaleSettings);
        final TableInfo _existingLocaleSettings = TableInfo.read(connection, "LocaleSettings");
        if (!_infoLocaleSettings.equals(_existingLocaleSettings)) {
          return new RoomOpenDelegate.ValidationResult(false, "LocaleSettings(ru.zenrenix.www.core.data.database.entity.locale.LocaleSettingsEntity).\n"
                  + " Expected:\n" + _infoLocaleSettings + "\n"
                  + " Found:\n" + _existingLocaleSettings);
        }
        final Map<String, TableInfo.Column> _columnsOperators = new HashMap<String, TableInfo.Column>(1);
        _columnsOperators.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOperators = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOperators = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperators = new TableInfo("Operators", _columnsOperators, _foreignKeysOperators, _indicesOperators);
        final TableInfo _existingOperators = TableInfo.read(connection, "Operators");
        if (!_infoOperators.equals(_existingOperators)) {
          return new RoomOpenDelegate.ValidationResult(false, "Operators(ru.zenrenix.www.core.data.database.RepositoryFeatures.Operators).\n"
                  + " Expected:\n" + _infoOperators + "\n"
                  + " Found:\n" + _existingOperators);
        }
        final Map<String, TableInfo.Column> _columnsAuctionOrder = new HashMap<String, TableInfo.Column>(4);
        _columnsAuctionOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionOrder.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionOrder.put("currentDriverCost", new TableInfo.Column("currentDriverCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuctionOrder.put("confirmLocalTime", new TableInfo.Column("confirmLocalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAuctionOrder = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAuctionOrder = new HashSet<TableInfo.Index>(1);
        _indicesAuctionOrder.add(new TableInfo.Index("index_AuctionOrder_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        final TableInfo _infoAuctionOrder = new TableInfo("AuctionOrder", _columnsAuctionOrder, _foreignKeysAuctionOrder, _indicesAuctionOrder);
        final TableInfo _existingAuctionOrder = TableInfo.read(connection, "AuctionOrder");
        if (!_infoAuctionOrder.equals(_existingAuctionOrder)) {
          return new RoomOpenDelegate.ValidationResult(false, "AuctionOrder(ru.zenrenix.www.core.data.database.RepositoryFeatures.AuctionOrders).\n"
                  + " Expected:\n" + _infoAuctionOrder + "\n"
                  + " Found:\n" + _existingAuctionOrder);
        }
        final Map<String, TableInfo.Column> _columnsManualVideos = new HashMap<String, TableInfo.Column>(3);
        _columnsManualVideos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualVideos.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManualVideos.put("watched", new TableInfo.Column("watched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysManualVideos = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesManualVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManualVideos = new TableInfo("ManualVideos", _columnsManualVideos, _foreignKeysManualVideos, _indicesManualVideos);
        final TableInfo _existingManualVideos = TableInfo.read(connection, "ManualVideos");
        if (!_infoManualVideos.equals(_existingManualVideos)) {
          return new RoomOpenDelegate.ValidationResult(false, "ManualVideos(ru.zenrenix.www.core.data.database.entity.ManualVideo.ManualVideoEntity).\n"
                  + " Expected:\n" + _infoManualVideos + "\n"
                  + " Found:\n" + _existingManualVideos);
        }
        final Map<String, TableInfo.Column> _columnsProfileInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsProfileInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("driverPhotoUri", new TableInfo.Column("driverPhotoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("driverPhotoHash", new TableInfo.Column("driverPhotoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("carPhotoUri", new TableInfo.Column("carPhotoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileInfo.put("carPhotoHash", new TableInfo.Column("carPhotoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProfileInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProfileInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileInfo = new TableInfo("ProfileInfo", _columnsProfileInfo, _foreignKeysProfileInfo, _indicesProfileInfo);
        final TableInfo _existingProfileInfo = TableInfo.read(connection, "ProfileInfo");
        if (!_infoProfileInfo.equals(_existingProfileInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "ProfileInfo(ru.zenrenix.www.core.data.database.entity.profile.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfileInfo + "\n"
                  + " Found:\n" + _existingProfileInfo);
        }
        final Map<String, TableInfo.Column> _columnsCandidateDriver = new HashMap<String, TableInfo.Column>(1);
        _columnsCandidateDriver.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCandidateDriver = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCandidateDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandidateDriver = new TableInfo("CandidateDriver", _columnsCandidateDriver, _foreignKeysCandidateDriver, _indicesCandidateDriver);
        final TableInfo _existingCandidateDriver = TableInfo.read(connection, "CandidateDriver");
        if (!_infoCandidateDriver.equals(_existingCandidateDriver)) {
          return new RoomOpenDelegate.ValidationResult(false, "CandidateDriver(ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverListEntity).\n"
                  + " Expected:\n" + _infoCandidateDriver + "\n"
                  + " Found:\n" + _existingCandidateDriver);
        }
        final Map<String, TableInfo.Column> _columnsCandidateCar = new HashMap<String, TableInfo.Column>(1);
        _columnsCandidateCar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCandidateCar = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCandidateCar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandidateCar = new TableInfo("CandidateCar", _columnsCandidateCar, _foreignKeysCandidateCar, _indicesCandidateCar);
        final TableInfo _existingCandidateCar = TableInfo.read(connection, "CandidateCar");
        if (!_infoCandidateCar.equals(_existingCandidateCar)) {
          return new RoomOpenDelegate.ValidationResult(false, "CandidateCar(ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarEntity).\n"
                  + " Expected:\n" + _infoCandidateCar + "\n"
                  + " Found:\n" + _existingCandidateCar);
        }
        final Map<String, TableInfo.Column> _columnsCandidateDriverAttributes = new HashMap<String, TableInfo.Column>(17);
        _columnsCandidateDriverAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("candidateId", new TableInfo.Column("candidateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("remoteAttributeId", new TableInfo.Column("remoteAttributeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("boolValue", new TableInfo.Column("boolValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("floatValue", new TableInfo.Column("floatValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("stringValue", new TableInfo.Column("stringValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("numberFractionLength", new TableInfo.Column("numberFractionLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("numberStep", new TableInfo.Column("numberStep", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("numberMinValue", new TableInfo.Column("numberMinValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("numberMaxValue", new TableInfo.Column("numberMaxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("numberList", new TableInfo.Column("numberList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("stringMaxLength", new TableInfo.Column("stringMaxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("enumList", new TableInfo.Column("enumList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateDriverAttributes.put("dateTimeIsShowSeconds", new TableInfo.Column("dateTimeIsShowSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCandidateDriverAttributes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCandidateDriverAttributes.add(new TableInfo.ForeignKey("CandidateDriver", "CASCADE", "NO ACTION", Arrays.asList("candidateId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesCandidateDriverAttributes = new HashSet<TableInfo.Index>(1);
        _indicesCandidateDriverAttributes.add(new TableInfo.Index("index_CandidateDriverAttributes_candidateId", false, Arrays.asList("candidateId"), Arrays.asList("ASC")));
        final TableInfo _infoCandidateDriverAttributes = new TableInfo("CandidateDriverAttributes", _columnsCandidateDriverAttributes, _foreignKeysCandidateDriverAttributes, _indicesCandidateDriverAttributes);
        final TableInfo _existingCandidateDriverAttributes = TableInfo.read(connection, "CandidateDriverAttributes");
        if (!_infoCandidateDriverAttributes.equals(_existingCandidateDriverAttributes)) {
          return new RoomOpenDelegate.ValidationResult(false, "CandidateDriverAttributes(ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverAttributeEntity).\n"
                  + " Expected:\n" + _infoCandidateDriverAttributes + "\n"
                  + " Found:\n" + _existingCandidateDriverAttributes);
        }
        final Map<String, TableInfo.Column> _columnsCandidateCarAttributes = new HashMap<String, TableInfo.Column>(17);
        _columnsCandidateCarAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("candidateId", new TableInfo.Column("candidateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("remoteAttributeId", new TableInfo.Column("remoteAttributeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("attributeName", new TableInfo.Column("attributeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("boolValue", new TableInfo.Column("boolValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("floatValue", new TableInfo.Column("floatValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("stringValue", new TableInfo.Column("stringValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("numberFractionLength", new TableInfo.Column("numberFractionLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("numberStep", new TableInfo.Column("numberStep", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("numberMinValue", new TableInfo.Column("numberMinValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("numberMaxValue", new TableInfo.Column("numberMaxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("numberList", new TableInfo.Column("numberList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("stringMaxLength", new TableInfo.Column("stringMaxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("enumList", new TableInfo.Column("enumList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidateCarAttributes.put("dateTimeIsShowSeconds", new TableInfo.Column("dateTimeIsShowSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCandidateCarAttributes = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCandidateCarAttributes.add(new TableInfo.ForeignKey("CandidateCar", "CASCADE", "NO ACTION", Arrays.asList("carId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesCandidateCarAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandidateCarAttributes = new TableInfo("CandidateCarAttributes", _columnsCandidateCarAttributes, _foreignKeysCandidateCarAttributes, _indicesCandidateCarAttributes);
        final TableInfo _existingCandidateCarAttributes = TableInfo.read(connection, "CandidateCarAttributes");
        if (!_infoCandidateCarAttributes.equals(_existingCandidateCarAttributes)) {
          return new RoomOpenDelegate.ValidationResult(false, "CandidateCarAttributes(ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarAttributeEntity).\n"
                  + " Expected:\n" + _infoCandidateCarAttributes + "\n"
                  + " Found:\n" + _existingCandidateCarAttributes);
        }
        final Map<String, TableInfo.Column> _columnsCandidates = new HashMap<String, TableInfo.Column>(2);
        _columnsCandidates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCandidates.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCandidates = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCandidates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCandidates = new TableInfo("Candidates", _columnsCandidates, _foreignKeysCandidates, _indicesCandidates);
        final TableInfo _existingCandidates = TableInfo.read(connection, "Candidates");
        if (!_infoCandidates.equals(_existingCandidates)) {
          return new RoomOpenDelegate.ValidationResult(false, "Candidates(ru.zenrenix.www.core.data.database.entity.candidate.CandidateEntity).\n"
                  + " Expected:\n" + _infoCandidates + "\n"
                  + " Found:\n" + _existingCandidates);
        }
        final Map<String, TableInfo.Column> _columnsDriverCandidatePhotos = new HashMap<String, TableInfo.Column>(1);
        _columnsDriverCandidatePhotos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDriverCandidatePhotos = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDriverCandidatePhotos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriverCandidatePhotos = new TableInfo("DriverCandidatePhotos", _columnsDriverCandidatePhotos, _foreignKeysDriverCandidatePhotos, _indicesDriverCandidatePhotos);
        final TableInfo _existingDriverCandidatePhotos = TableInfo.read(connection, "DriverCandidatePhotos");
        if (!_infoDriverCandidatePhotos.equals(_existingDriverCandidatePhotos)) {
          return new RoomOpenDelegate.ValidationResult(false, "DriverCandidatePhotos(ru.zenrenix.www.core.data.database.RepositoryDriverCandidateFeatures.DriverCandidatePhotos).\n"
                  + " Expected:\n" + _infoDriverCandidatePhotos + "\n"
                  + " Found:\n" + _existingDriverCandidatePhotos);
        }
        final Map<String, TableInfo.Column> _columnsOrderMarkets = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderMarkets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarkets.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarkets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarkets.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarkets.put("isUseMarketConnect", new TableInfo.Column("isUseMarketConnect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderMarkets = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOrderMarkets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderMarkets = new TableInfo("OrderMarkets", _columnsOrderMarkets, _foreignKeysOrderMarkets, _indicesOrderMarkets);
        final TableInfo _existingOrderMarkets = TableInfo.read(connection, "OrderMarkets");
        if (!_infoOrderMarkets.equals(_existingOrderMarkets)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderMarkets(ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity).\n"
                  + " Expected:\n" + _infoOrderMarkets + "\n"
                  + " Found:\n" + _existingOrderMarkets);
        }
        final Map<String, TableInfo.Column> _columnsOrderMarketTariffs = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderMarketTariffs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffs.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffs.put("marketId", new TableInfo.Column("marketId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffs.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffs.put("exec", new TableInfo.Column("exec", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderMarketTariffs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderMarketTariffs.add(new TableInfo.ForeignKey("OrderMarkets", "CASCADE", "NO ACTION", Arrays.asList("marketId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesOrderMarketTariffs = new HashSet<TableInfo.Index>(1);
        _indicesOrderMarketTariffs.add(new TableInfo.Index("index_OrderMarketTariffs_marketId", false, Arrays.asList("marketId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderMarketTariffs = new TableInfo("OrderMarketTariffs", _columnsOrderMarketTariffs, _foreignKeysOrderMarketTariffs, _indicesOrderMarketTariffs);
        final TableInfo _existingOrderMarketTariffs = TableInfo.read(connection, "OrderMarketTariffs");
        if (!_infoOrderMarketTariffs.equals(_existingOrderMarketTariffs)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderMarketTariffs(ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffEntity).\n"
                  + " Expected:\n" + _infoOrderMarketTariffs + "\n"
                  + " Found:\n" + _existingOrderMarketTariffs);
        }
        final Map<String, TableInfo.Column> _columnsOrderMarketTariffParams = new HashMap<String, TableInfo.Column>(6);
        _columnsOrderMarketTariffParams.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffParams.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffParams.put("tariffId", new TableInfo.Column("tariffId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffParams.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffParams.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderMarketTariffParams.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderMarketTariffParams = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderMarketTariffParams.add(new TableInfo.ForeignKey("OrderMarketTariffs", "CASCADE", "NO ACTION", Arrays.asList("tariffId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesOrderMarketTariffParams = new HashSet<TableInfo.Index>(1);
        _indicesOrderMarketTariffParams.add(new TableInfo.Index("index_OrderMarketTariffParams_tariffId", false, Arrays.asList("tariffId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderMarketTariffParams = new TableInfo("OrderMarketTariffParams", _columnsOrderMarketTariffParams, _foreignKeysOrderMarketTariffParams, _indicesOrderMarketTariffParams);
        final TableInfo _existingOrderMarketTariffParams = TableInfo.read(connection, "OrderMarketTariffParams");
        if (!_infoOrderMarketTariffParams.equals(_existingOrderMarketTariffParams)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderMarketTariffParams(ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketTariffParamEntity).\n"
                  + " Expected:\n" + _infoOrderMarketTariffParams + "\n"
                  + " Found:\n" + _existingOrderMarketTariffParams);
        }
        final Map<String, TableInfo.Column> _columnsOrderFiltersDistrs = new HashMap<String, TableInfo.Column>(9);
        _columnsOrderFiltersDistrs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("entityType", new TableInfo.Column("entityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("filterType", new TableInfo.Column("filterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("selected", new TableInfo.Column("selected", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderFiltersDistrs.put("invalid", new TableInfo.Column("invalid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderFiltersDistrs = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOrderFiltersDistrs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderFiltersDistrs = new TableInfo("OrderFiltersDistrs", _columnsOrderFiltersDistrs, _foreignKeysOrderFiltersDistrs, _indicesOrderFiltersDistrs);
        final TableInfo _existingOrderFiltersDistrs = TableInfo.read(connection, "OrderFiltersDistrs");
        if (!_infoOrderFiltersDistrs.equals(_existingOrderFiltersDistrs)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderFiltersDistrs(ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity).\n"
                  + " Expected:\n" + _infoOrderFiltersDistrs + "\n"
                  + " Found:\n" + _existingOrderFiltersDistrs);
        }
        final Map<String, TableInfo.Column> _columnsProfileRemotePhoto = new HashMap<String, TableInfo.Column>(9);
        _columnsProfileRemotePhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("photoType", new TableInfo.Column("photoType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("photoUri", new TableInfo.Column("photoUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("isVerified", new TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("photoStatus", new TableInfo.Column("photoStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileRemotePhoto.put("receivePhotoStatus", new TableInfo.Column("receivePhotoStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProfileRemotePhoto = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProfileRemotePhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileRemotePhoto = new TableInfo("ProfileRemotePhoto", _columnsProfileRemotePhoto, _foreignKeysProfileRemotePhoto, _indicesProfileRemotePhoto);
        final TableInfo _existingProfileRemotePhoto = TableInfo.read(connection, "ProfileRemotePhoto");
        if (!_infoProfileRemotePhoto.equals(_existingProfileRemotePhoto)) {
          return new RoomOpenDelegate.ValidationResult(false, "ProfileRemotePhoto(ru.zenrenix.www.core.data.database.entity.profile.ProfileRemotePhotoEntity).\n"
                  + " Expected:\n" + _infoProfileRemotePhoto + "\n"
                  + " Found:\n" + _existingProfileRemotePhoto);
        }
        final Map<String, TableInfo.Column> _columnsOrderTariffs = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderTariffs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTariffs.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTariffs.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTariffs.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderTariffs.put("exec", new TableInfo.Column("exec", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderTariffs = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesOrderTariffs = new HashSet<TableInfo.Index>(1);
        _indicesOrderTariffs.add(new TableInfo.Index("index_OrderTariffs_remoteId", true, Arrays.asList("remoteId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderTariffs = new TableInfo("OrderTariffs", _columnsOrderTariffs, _foreignKeysOrderTariffs, _indicesOrderTariffs);
        final TableInfo _existingOrderTariffs = TableInfo.read(connection, "OrderTariffs");
        if (!_infoOrderTariffs.equals(_existingOrderTariffs)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderTariffs(ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity).\n"
                  + " Expected:\n" + _infoOrderTariffs + "\n"
                  + " Found:\n" + _existingOrderTariffs);
        }
        final Map<String, TableInfo.Column> _columnsOrderSettings = new HashMap<String, TableInfo.Column>(69);
        _columnsOrderSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isOrderIdEnabled", new TableInfo.Column("isOrderIdEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("customerNameAccess", new TableInfo.Column("customerNameAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("customerPhoneAccess", new TableInfo.Column("customerPhoneAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("clientNameAccess", new TableInfo.Column("clientNameAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("clientRatingAccess", new TableInfo.Column("clientRatingAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("clientCommentAccess", new TableInfo.Column("clientCommentAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isClientChatEnabled", new TableInfo.Column("isClientChatEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("smsStatusAccess", new TableInfo.Column("smsStatusAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("callStatusAccess", new TableInfo.Column("callStatusAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("clientConnectType", new TableInfo.Column("clientConnectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("operatorServicePhone", new TableInfo.Column("operatorServicePhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("operatorPhone", new TableInfo.Column("operatorPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("tariffAccess", new TableInfo.Column("tariffAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("accountPayAccess", new TableInfo.Column("accountPayAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("bonusPayAccess", new TableInfo.Column("bonusPayAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("bankCardPayAccess", new TableInfo.Column("bankCardPayAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("sumAccess", new TableInfo.Column("sumAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseShortStartAddressBeforeConfirm", new TableInfo.Column("isUseShortStartAddressBeforeConfirm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("stopAndFinishAddressAccess", new TableInfo.Column("stopAndFinishAddressAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("routeTypeAccess", new TableInfo.Column("routeTypeAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("defaultTimeToStartAddress", new TableInfo.Column("defaultTimeToStartAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseAvgSpeedToStartAddress", new TableInfo.Column("isUseAvgSpeedToStartAddress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("defaultAvgSpeed", new TableInfo.Column("defaultAvgSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("rushHourAvgSpeed", new TableInfo.Column("rushHourAvgSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("speedIntervals", new TableInfo.Column("speedIntervals", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isRushHour", new TableInfo.Column("isRushHour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("serviceCreatorAccess", new TableInfo.Column("serviceCreatorAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("marketOrderAccess", new TableInfo.Column("marketOrderAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("serviceCreatorPhone", new TableInfo.Column("serviceCreatorPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseTemplateMinutes", new TableInfo.Column("isUseTemplateMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("templateMinutes", new TableInfo.Column("templateMinutes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("prizeOrderAccess", new TableInfo.Column("prizeOrderAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("mobileAppOrderAccess", new TableInfo.Column("mobileAppOrderAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("commentAccess", new TableInfo.Column("commentAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("meetingAttributeId", new TableInfo.Column("meetingAttributeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isEnabledRefuseAfterAccept", new TableInfo.Column("isEnabledRefuseAfterAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enableSecondsToRefuseAfterAccept", new TableInfo.Column("enableSecondsToRefuseAfterAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("refuseSecondsRegularOrder", new TableInfo.Column("refuseSecondsRegularOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isEnabledRefusePreOrders", new TableInfo.Column("isEnabledRefusePreOrders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("refuseSecondsPreOrder", new TableInfo.Column("refuseSecondsPreOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isEnabledRefuseOrdersInQueue", new TableInfo.Column("isEnabledRefuseOrdersInQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("refuseSecondsOrderInQueue", new TableInfo.Column("refuseSecondsOrderInQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseDelayedAccept", new TableInfo.Column("isUseDelayedAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("delayedAcceptTime", new TableInfo.Column("delayedAcceptTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseEnableAtPlaceInTime", new TableInfo.Column("isUseEnableAtPlaceInTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enableAtPlaceInTime", new TableInfo.Column("enableAtPlaceInTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseEnableAtPlaceInDistance", new TableInfo.Column("isUseEnableAtPlaceInDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enableAtPlaceInDistance", new TableInfo.Column("enableAtPlaceInDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseEnableAtPlaceInSpeed", new TableInfo.Column("isUseEnableAtPlaceInSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enableAtPlaceInSpeed", new TableInfo.Column("enableAtPlaceInSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseEnableCalcInDistance", new TableInfo.Column("isUseEnableCalcInDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enableCalcInDistance", new TableInfo.Column("enableCalcInDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseEnableCalcInSpeed", new TableInfo.Column("isUseEnableCalcInSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enableCalcInSpeed", new TableInfo.Column("enableCalcInSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isMoveToAddressEnabled", new TableInfo.Column("isMoveToAddressEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isForbidOrderDetailBeforeAccept", new TableInfo.Column("isForbidOrderDetailBeforeAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseFastGetOrder", new TableInfo.Column("isUseFastGetOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("enabledOrdersInQueueCount", new TableInfo.Column("enabledOrdersInQueueCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("canSeeMyPreOrders", new TableInfo.Column("canSeeMyPreOrders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("canConfirmMyPreOrders", new TableInfo.Column("canConfirmMyPreOrders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isBorderEnabled", new TableInfo.Column("isBorderEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isAllowedSelectBorderType", new TableInfo.Column("isAllowedSelectBorderType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("isUseAutoCloseCombineOrder", new TableInfo.Column("isUseAutoCloseCombineOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("useStartWaitingState", new TableInfo.Column("useStartWaitingState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("orderListSortType", new TableInfo.Column("orderListSortType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("distanceWayAccess", new TableInfo.Column("distanceWayAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderSettings.put("distanceWayTimeAccess", new TableInfo.Column("distanceWayTimeAccess", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysOrderSettings = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOrderSettings.add(new TableInfo.ForeignKey("Users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesOrderSettings = new HashSet<TableInfo.Index>(1);
        _indicesOrderSettings.add(new TableInfo.Index("index_OrderSettings_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoOrderSettings = new TableInfo("OrderSettings", _columnsOrderSettings, _foreignKeysOrderSettings, _indicesOrderSettings);
        final TableInfo _existingOrderSettings = TableInfo.read(connection, "OrderSettings");
        if (!_infoOrderSettings.equals(_existingOrderSettings)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderSettings(ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity).\n"
                  + " Expected:\n" + _infoOrderSettings + "\n"
                  + " Found:\n" + _existingOrderSettings);
        }
        final Map<String, TableInfo.Column> _columnsCurrentOrderAttributes = new HashMap<String, TableInfo.Column>(7);
        _columnsCurrentOrderAttributes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrderAttributes.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrderAttributes.put("attributeId", new TableInfo.Column("attributeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrderAttributes.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrderAttributes.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrderAttributes.put("stringValue", new TableInfo.Column("stringValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentOrderAttributes.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentOrderAttributes = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCurrentOrderAttributes.add(new TableInfo.ForeignKey("CurrentOrder", "CASCADE", "NO ACTION", Arrays.asList("orderId"), Arrays.asList("id")));
        _foreignKeysCurrentOrderAttributes.add(new TableInfo.ForeignKey("Attributes", "CASCADE", "NO ACTION", Arrays.asList("attributeId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesCurrentOrderAttributes = new HashSet<TableInfo.Index>(2);
        _indicesCurrentOrderAttributes.add(new TableInfo.Index("index_CurrentOrderAttributes_orderId", false, Arrays.asList("orderId"), Arrays.asList("ASC")));
        _indicesCurrentOrderAttributes.add(new TableInfo.Index("index_CurrentOrderAttributes_attributeId", false, Arrays.asList("attributeId"), Arrays.asList("ASC")));
        final TableInfo _infoCurrentOrderAttributes = new TableInfo("CurrentOrderAttributes", _columnsCurrentOrderAttributes, _foreignKeysCurrentOrderAttributes, _indicesCurrentOrderAttributes);
        final TableInfo _existingCurrentOrderAttributes = TableInfo.read(connection, "CurrentOrderAttributes");
        if (!_infoCurrentOrderAttributes.equals(_existingCurrentOrderAttributes)) {
          return new RoomOpenDelegate.ValidationResult(false, "CurrentOrderAttributes(ru.zenrenix.www.core.data.database.entity.order.CurrentOrderAttributeEntity).\n"
                  + " Expected:\n" + _infoCurrentOrderAttributes + "\n"
                  + " Found:\n" + _existingCurrentOrderAttributes);
        }
        final Map<String, TableInfo.Column> _columnsCurrentCombineOrderParts = new HashMap<String, TableInfo.Column>(18);
        _columnsCurrentCombineOrderParts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("clientGroupId", new TableInfo.Column("clientGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("clientGroupName", new TableInfo.Column("clientGroupName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("clientName", new TableInfo.Column("clientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("customerName", new TableInfo.Column("customerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("passengerName", new TableInfo.Column("passengerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("customerPhone", new TableInfo.Column("customerPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("smsStatus", new TableInfo.Column("smsStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("callStatus", new TableInfo.Column("callStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("startAddressDate", new TableInfo.Column("startAddressDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("startAddress", new TableInfo.Column("startAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("stopAddress", new TableInfo.Column("stopAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("finishAddress", new TableInfo.Column("finishAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentCombineOrderParts.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurrentCombineOrderParts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCurrentCombineOrderParts.add(new TableInfo.ForeignKey("CurrentOrder", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("id")));
        final Set<TableInfo.Index> _indicesCurrentCombineOrderParts = new HashSet<TableInfo.Index>(2);
        _indicesCurrentCombineOrderParts.add(new TableInfo.Index("index_CurrentCombineOrderParts_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        _indicesCurrentCombineOrderParts.add(new TableInfo.Index("index_CurrentCombineOrderParts_stopAddress", false, Arrays.asList("stopAddress"), Arrays.asList("ASC")));
        final TableInfo _infoCurrentCombineOrderParts = new TableInfo("CurrentCombineOrderParts", _columnsCurrentCombineOrderParts, _foreignKeysCurrentCombineOrderParts, _indicesCurrentCombineOrderParts);
        final TableInfo _existingCurrentCombineOrderParts = TableInfo.read(connection, "CurrentCombineOrderParts");
        if (!_infoCurrentCombineOrderParts.equals(_existingCurrentCombineOrderParts)) {
          return new RoomOpenDelegate.ValidationResult(false, "CurrentCombineOrderParts(ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity).\n"
                  + " Expected:\n" + _infoCurrentCombineOrderParts + "\n"
                  + " Found:\n" + _existingCurrentCombineOrderParts);
        }
        final Map<String, TableInfo.Column> _columnsCrewstate = new HashMap<String, TableInfo.Column>(5);
        _columnsCrewstate.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewstate.put("remoteId", new TableInfo.Column("remoteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewstate.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewstate.put("systemState", new TableInfo.Column("systemState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrewstate.put("canSet", new TableInfo.Column("canSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCrewstate = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCrewstate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrewstate = new TableInfo("crewstate", _columnsCrewstate, _foreignKeysCrewstate, _indicesCrewstate);
        final TableInfo _existingCrewstate = TableInfo.read(connection, "crewstate");
        if (!_infoCrewstate.equals(_existingCrewstate)) {
          return new RoomOpenDelegate.ValidationResult(false, "crewstate(ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity).\n"
                  + " Expected:\n" + _infoCrewstate + "\n"
                  + " Found:\n" + _existingCrewstate);
        }
        final Map<String, TableInfo.Column> _columnsTemplateMessages = new HashMap<String, TableInfo.Column>(1);
        _columnsTemplateMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTemplateMessages = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTemplateMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplateMessages = new TableInfo("TemplateMessages", _columnsTemplateMessages, _foreignKeysTemplateMessages, _indicesTemplateMessages);
        final TableInfo _existingTemplateMessages = TableInfo.read(connection, "TemplateMessages");
        if (!_infoTemplateMessages.equals(_existingTemplateMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "TemplateMessages(ru.zenrenix.www.core.data.database.RepositoryFeatures.TemplateMessages).\n"
                  + " Expected:\n" + _infoTemplateMessages + "\n"
                  + " Found:\n" + _existingTemplateMessages);
        }
        final Map<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(1);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("Users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(connection, "Users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenDelegate.ValidationResult(false, "Users(ru.zenrenix.www.core.data.database.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final Map<String, TableInfo.Column> _columnsAttributeTypes = new HashMap<String, TableInfo.Column>(10);
        _columnsAttributeTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("numberFractionLength", new TableInfo.Column("numberFractionLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("numberStep", new TableInfo.Column("numberStep", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("numberMinValue", new TableInfo.Column("numberMinValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("numberMaxValue", new TableInfo.Column("numberMaxValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("numberList", new TableInfo.Column("numberList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("stringMaxLength", new TableInfo.Column("stringMaxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("enumList", new TableInfo.Column("enumList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeTypes.put("dateTimeIsShowSeconds", new TableInfo.Column("dateTimeIsShowSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAttributeTypes = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAttributeTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributeTypes = new TableInfo("AttributeTypes", _columnsAttributeTypes, _foreignKeysAttributeTypes, _indicesAttributeTypes);
        final TableInfo _existingAttributeTypes = TableInfo.read(connection, "AttributeTypes");
        if (!_infoAttributeTypes.equals(_existingAttributeTypes)) {
          return new RoomOpenDelegate.ValidationResult(false, "AttributeTypes(ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity).\n"
                  + " Expected:\n" + _infoAttributeTypes + "\n"
                  + " Found:\n" + _existingAttributeTypes);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    _viewTables.put("orderfilterdistr", Collections.singleton("OrderFiltersDistrs"));
    _viewTables.put("attributeentity", Collections.singleton("Attributes"));
    _viewTables.put("attributetypeentity", Collections.singleton("AttributeTypes"));
    _viewTables.put("ordermarketentity", Collections.singleton("OrderMarkets"));
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TableVersions", "SoundRules", "CurrentOrder", "CarAttributeValues", "Attributes", "Zones", "ZonePaths", "OperatorsEntity", "PhotoInspection", "RefuseReasons", "Waybill", "SystemMessages", "ChatsDriver", "News", "ChatsDrivers", "PollTypes", "PollAttributes", "PollVariants", "Clients", "ClientsChat", "Drivers", "LocaleSettings", "Operators", "AuctionOrder", "ManualVideos", "ProfileInfo", "CandidateDriver", "CandidateCar", "CandidateDriverAttributes", "CandidateCarAttributes", "Candidates", "DriverCandidatePhotos", "OrderMarkets", "OrderMarketTariffs", "OrderMarketTariffParams", "OrderFiltersDistrs", "ProfileRemotePhoto", "OrderTariffs", "OrderSettings", "CurrentOrderAttributes", "CurrentCombineOrderParts", "crewstate", "TemplateMessages", "Users", "AttributeTypes");
  }

  @Override
  public void clearAllTables() {
    super.performClear(true, "TableVersions", "SoundRules", "CurrentOrder", "CarAttributeValues", "Attributes", "Zones", "ZonePaths", "OperatorsEntity", "PhotoInspection", "RefuseReasons", "Waybill", "SystemMessages", "ChatsDriver", "News", "ChatsDrivers", "PollTypes", "PollAttributes", "PollVariants", "Clients", "ClientsChat", "Drivers", "LocaleSettings", "Operators", "AuctionOrder", "ManualVideos", "ProfileInfo", "CandidateDriver", "CandidateCar", "CandidateDriverAttributes", "CandidateCarAttributes", "Candidates", "DriverCandidatePhotos", "OrderMarkets", "OrderMarketTariffs", "OrderMarketTariffParams", "OrderFiltersDistrs", "ProfileRemotePhoto", "OrderTariffs", "OrderSettings", "CurrentOrderAttributes", "CurrentCombineOrderParts", "crewstate", "TemplateMessages", "Users", "AttributeTypes");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SoundRuleDao.class, SoundRuleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeTypeDao.class, AttributeTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableVersionDao.class, TableVersionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemMessageDao.class, SystemMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDriverDao.class, ChatDriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDriversDao.class, ChatDriversDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WaybillDao.class, WaybillDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RefuseReasonDao.class, RefuseReasonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuctionOrderDao.class, AuctionOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManualVideoDao.class, ManualVideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidateCarDao.class, CandidateCarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidateDao.class, CandidateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidateDriverDao.class, CandidateDriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentOrderDao.class, CurrentOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderSettingsDao.class, OrderSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverDao.class, DriverDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatOperatorDao.class, ChatOperatorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OperatorDao.class, OperatorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZoneDao.class, ZoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZonePathDao.class, ZonePathDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoInspectionDao.class, PhotoInspectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeDao.class, AttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarAttributeValuesDao.class, CarAttributeValuesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatClientDao.class, ChatClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientDao.class, ClientDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocaleSettingsDao.class, LocaleSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollTypesDao.class, PollTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollAttributesDao.class, PollAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PollVariantsDao.class, PollVariantsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMarketDao.class, OrderMarketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMarketTariffDao.class, OrderMarketTariffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderMarketTariffParamDao.class, OrderMarketTariffParamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentOrderAttributeDao.class, CurrentOrderAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderFiltersDao.class, OrderFiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileRemotePhotoDao.class, ProfileRemotePhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemplateMessagesDao.class, TemplateMessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderTariffDao.class, OrderTariffDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidatePhotoDao.class, CandidatePhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurrentCombineOrderPartDao.class, CurrentCombineOrderPartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidateCarAttributesDao.class, CandidateCarAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CandidateDriverAttributesDao.class, CandidateDriverAttributesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CrewStateDao.class, CrewStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SpecialEquipmentTypeDao.class, SpecialEquipmentTypeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SoundRuleDao getSoundRuleDao() {
    if (_soundRuleDao != null) {
      return _soundRuleDao;
    } else {
      synchronized(this) {
        if(_soundRuleDao == null) {
          _soundRuleDao = new SoundRuleDao_Impl(this);
        }
        return _soundRuleDao;
      }
    }
  }

  @Override
  public AttributeTypeDao getAttributeTypeDao() {
    if (_attributeTypeDao != null) {
      return _attributeTypeDao;
    } else {
      synchronized(this) {
        if(_attributeTypeDao == null) {
          _attributeTypeDao = new AttributeTypeDao_Impl(this);
        }
        return _attributeTypeDao;
      }
    }
  }

  @Override
  public TableVersionDao getTableVersionDao() {
    if (_tableVersionDao != null) {
      return _tableVersionDao;
    } else {
      synchronized(this) {
        if(_tableVersionDao == null) {
          _tableVersionDao = new TableVersionDao_Impl(this);
        }
        return _tableVersionDao;
      }
    }
  }

  @Override
  public SystemMessageDao getSystemMessageDao() {
    if (_systemMessageDao != null) {
      return _systemMessageDao;
    } else {
      synchronized(this) {
        if(_systemMessageDao == null) {
          _systemMessageDao = new SystemMessageDao_Impl(this);
        }
        return _systemMessageDao;
      }
    }
  }

  @Override
  public ChatDriverDao getChatDriverDao() {
    if (_chatDriverDao != null) {
      return _chatDriverDao;
    } else {
      synchronized(this) {
        if(_chatDriverDao == null) {
          _chatDriverDao = new ChatDriverDao_Impl(this);
        }
        return _chatDriverDao;
      }
    }
  }

  @Override
  public ChatDriversDao getChatDriversDao() {
    if (_chatDriversDao != null) {
      return _chatDriversDao;
    } else {
      synchronized(this) {
        if(_chatDriversDao == null) {
          _chatDriversDao = new ChatDriversDao_Impl(this);
        }
        return _chatDriversDao;
      }
    }
  }

  @Override
  public WaybillDao getWaybillDao() {
    if (_waybillDao != null) {
      return _waybillDao;
    } else {
      synchronized(this) {
        if(_waybillDao == null) {
          _waybillDao = new WaybillDao_Impl(this);
        }
        return _waybillDao;
      }
    }
  }

  @Override
  public RefuseReasonDao getRefuseReasonDao() {
    if (_refuseReasonDao != null) {
      return _refuseReasonDao;
    } else {
      synchronized(this) {
        if(_refuseReasonDao == null) {
          _refuseReasonDao = new RefuseReasonDao_Impl(this);
        }
        return _refuseReasonDao;
      }
    }
  }

  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  @Override
  public AuctionOrderDao getAuctionOrderDao() {
    if (_auctionOrderDao != null) {
      return _auctionOrderDao;
    } else {
      synchronized(this) {
        if(_auctionOrderDao == null) {
          _auctionOrderDao = new AuctionOrderDao_Impl(this);
        }
        return _auctionOrderDao;
      }
    }
  }

  @Override
  public ManualVideoDao getManualVideoDao() {
    if (_manualVideoDao != null) {
      return _manualVideoDao;
    } else {
      synchronized(this) {
        if(_manualVideoDao == null) {
          _manualVideoDao = new ManualVideoDao_Impl(this);
        }
        return _manualVideoDao;
      }
    }
  }

  @Override
  public CandidateCarDao getCandidateCarDao() {
    if (_candidateCarDao != null) {
      return _candidateCarDao;
    } else {
      synchronized(this) {
        if(_candidateCarDao == null) {
          _candidateCarDao = new CandidateCarDao_Impl(this);
        }
        return _candidateCarDao;
      }
    }
  }

  @Override
  public CandidateDao getCandidateDao() {
    if (_candidateDao != null) {
      return _candidateDao;
    } else {
      synchronized(this) {
        if(_candidateDao == null) {
          _candidateDao = new CandidateDao_Impl(this);
        }
        return _candidateDao;
      }
    }
  }

  @Override
  public CandidateDriverDao getCandidateDriverDao() {
    if (_candidateDriverDao != null) {
      return _candidateDriverDao;
    } else {
      synchronized(this) {
        if(_candidateDriverDao == null) {
          _candidateDriverDao = new CandidateDriverDao_Impl(this);
        }
        return _candidateDriverDao;
      }
    }
  }

  @Override
  public CurrentOrderDao getCurrentOrderDao() {
    if (_currentOrderDao != null) {
      return _currentOrderDao;
    } else {
      synchronized(this) {
        if(_currentOrderDao == null) {
          _currentOrderDao = new CurrentOrderDao_Impl(this);
        }
        return _currentOrderDao;
      }
    }
  }

  @Override
  public OrderSettingsDao getOrderSettingsDao() {
    if (_orderSettingsDao != null) {
      return _orderSettingsDao;
    } else {
      synchronized(this) {
        if(_orderSettingsDao == null) {
          _orderSettingsDao = new OrderSettingsDao_Impl(this);
        }
        return _orderSettingsDao;
      }
    }
  }

  @Override
  public DriverDao getDriverDao() {
    if (_driverDao != null) {
      return _driverDao;
    } else {
      synchronized(this) {
        if(_driverDao == null) {
          _driverDao = new DriverDao_Impl(this);
        }
        return _driverDao;
      }
    }
  }

  @Override
  public ChatOperatorDao getChatOperatorDao() {
    if (_chatOperatorDao != null) {
      return _chatOperatorDao;
    } else {
      synchronized(this) {
        if(_chatOperatorDao == null) {
          _chatOperatorDao = new ChatOperatorDao_Impl(this);
        }
        return _chatOperatorDao;
      }
    }
  }

  @Override
  public OperatorDao getOperatorDao() {
    if (_operatorDao != null) {
      return _operatorDao;
    } else {
      synchronized(this) {
        if(_operatorDao == null) {
          _operatorDao = new OperatorDao_Impl(this);
        }
        return _operatorDao;
      }
    }
  }

  @Override
  public ZoneDao getZoneDao() {
    if (_zoneDao != null) {
      return _zoneDao;
    } else {
      synchronized(this) {
        if(_zoneDao == null) {
          _zoneDao = new ZoneDao_Impl(this);
        }
        return _zoneDao;
      }
    }
  }

  @Override
  public ZonePathDao getZonePathDao() {
    if (_zonePathDao != null) {
      return _zonePathDao;
    } else {
      synchronized(this) {
        if(_zonePathDao == null) {
          _zonePathDao = new ZonePathDao_Impl(this);
        }
        return _zonePathDao;
      }
    }
  }

  @Override
  public PhotoInspectionDao getPhotoInspectionDao() {
    if (_photoInspectionDao != null) {
      return _photoInspectionDao;
    } else {
      synchronized(this) {
        if(_photoInspectionDao == null) {
          _photoInspectionDao = new PhotoInspectionDao_Impl(this);
        }
        return _photoInspectionDao;
      }
    }
  }

  @Override
  public AttributeDao getAttributeDao() {
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          _attributeDao = new AttributeDao_Impl(this);
        }
        return _attributeDao;
      }
    }
  }

  @Override
  public CarAttributeValuesDao getCarAttributesDao() {
    if (_carAttributeValuesDao != null) {
      return _carAttributeValuesDao;
    } else {
      synchronized(this) {
        if(_carAttributeValuesDao == null) {
          _carAttributeValuesDao = new CarAttributeValuesDao_Impl(this);
        }
        return _carAttributeValuesDao;
      }
    }
  }

  @Override
  public ChatClientDao getChatClientDao() {
    if (_chatClientDao != null) {
      return _chatClientDao;
    } else {
      synchronized(this) {
        if(_chatClientDao == null) {
          _chatClientDao = new ChatClientDao_Impl(this);
        }
        return _chatClientDao;
      }
    }
  }

  @Override
  public ClientDao getClientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public LocaleSettingsDao getLocaleSettingsDao() {
    if (_localeSettingsDao != null) {
      return _localeSettingsDao;
    } else {
      synchronized(this) {
        if(_localeSettingsDao == null) {
          _localeSettingsDao = new LocaleSettingsDao_Impl(this);
        }
        return _localeSettingsDao;
      }
    }
  }

  @Override
  public NewsDao getNewsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  @Override
  public PollTypesDao getPollTypesDao() {
    if (_pollTypesDao != null) {
      return _pollTypesDao;
    } else {
      synchronized(this) {
        if(_pollTypesDao == null) {
          _pollTypesDao = new PollTypesDao_Impl(this);
        }
        return _pollTypesDao;
      }
    }
  }

  @Override
  public PollAttributesDao getPollAttributesDao() {
    if (_pollAttributesDao != null) {
      return _pollAttributesDao;
    } else {
      synchronized(this) {
        if(_pollAttributesDao == null) {
          _pollAttributesDao = new PollAttributesDao_Impl(this);
        }
        return _pollAttributesDao;
      }
    }
  }

  @Override
  public PollVariantsDao getPollVariantsDao() {
    if (_pollVariantsDao != null) {
      return _pollVariantsDao;
    } else {
      synchronized(this) {
        if(_pollVariantsDao == null) {
          _pollVariantsDao = new PollVariantsDao_Impl(this);
        }
        return _pollVariantsDao;
      }
    }
  }

  @Override
  public OrderMarketDao getOrderMarketDao() {
    if (_orderMarketDao != null) {
      return _orderMarketDao;
    } else {
      synchronized(this) {
        if(_orderMarketDao == null) {
          _orderMarketDao = new OrderMarketDao_Impl(this);
        }
        return _orderMarketDao;
      }
    }
  }

  @Override
  public OrderMarketTariffDao getOrderMarketTariffDao() {
    if (_orderMarketTariffDao != null) {
      return _orderMarketTariffDao;
    } else {
      synchronized(this) {
        if(_orderMarketTariffDao == null) {
          _orderMarketTariffDao = new OrderMarketTariffDao_Impl(this);
        }
        return _orderMarketTariffDao;
      }
    }
  }

  @Override
  public OrderMarketTariffParamDao getOrderMarketTariffParamDao() {
    if (_orderMarketTariffParamDao != null) {
      return _orderMarketTariffParamDao;
    } else {
      synchronized(this) {
        if(_orderMarketTariffParamDao == null) {
          _orderMarketTariffParamDao = new OrderMarketTariffParamDao_Impl(this);
        }
        return _orderMarketTariffParamDao;
      }
    }
  }

  @Override
  public CurrentOrderAttributeDao getCurrentOrderAttributeDao() {
    if (_currentOrderAttributeDao != null) {
      return _currentOrderAttributeDao;
    } else {
      synchronized(this) {
        if(_currentOrderAttributeDao == null) {
          _currentOrderAttributeDao = new CurrentOrderAttributeDao_Impl(this);
        }
        return _currentOrderAttributeDao;
      }
    }
  }

  @Override
  public OrderFiltersDao getOrderFiltersDao() {
    if (_orderFiltersDao != null) {
      return _orderFiltersDao;
    } else {
      synchronized(this) {
        if(_orderFiltersDao == null) {
          _orderFiltersDao = new OrderFiltersDao_Impl(this);
        }
        return _orderFiltersDao;
      }
    }
  }

  @Override
  public ProfileRemotePhotoDao getProfileRemotePhotoDao() {
    if (_profileRemotePhotoDao != null) {
      return _profileRemotePhotoDao;
    } else {
      synchronized(this) {
        if(_profileRemotePhotoDao == null) {
          _profileRemotePhotoDao = new ProfileRemotePhotoDao_Impl(this);
        }
        return _profileRemotePhotoDao;
      }
    }
  }

  @Override
  public TemplateMessagesDao getTemplateMessagesDao() {
    if (_templateMessagesDao != null) {
      return _templateMessagesDao;
    } else {
      synchronized(this) {
        if(_templateMessagesDao == null) {
          _templateMessagesDao = new TemplateMessagesDao_Impl(this);
        }
        return _templateMessagesDao;
      }
    }
  }

  @Override
  public OrderTariffDao getOrderTariffDao() {
    if (_orderTariffDao != null) {
      return _orderTariffDao;
    } else {
      synchronized(this) {
        if(_orderTariffDao == null) {
          _orderTariffDao = new OrderTariffDao_Impl(this);
        }
        return _orderTariffDao;
      }
    }
  }

  @Override
  public CandidatePhotoDao getCandidatePhotoDao() {
    if (_candidatePhotoDao != null) {
      return _candidatePhotoDao;
    } else {
      synchronized(this) {
        if(_candidatePhotoDao == null) {
          _candidatePhotoDao = new CandidatePhotoDao_Impl(this);
        }
        return _candidatePhotoDao;
      }
    }
  }

  @Override
  public CurrentCombineOrderPartDao getCurrentCombineOrderPartDao() {
    if (_currentCombineOrderPartDao != null) {
      return _currentCombineOrderPartDao;
    } else {
      synchronized(this) {
        if(_currentCombineOrderPartDao == null) {
          _currentCombineOrderPartDao = new CurrentCombineOrderPartDao_Impl(this);
        }
        return _currentCombineOrderPartDao;
      }
    }
  }

  @Override
  public CandidateCarAttributesDao getCandidateCarAttributesDao() {
    if (_candidateCarAttributesDao != null) {
      return _candidateCarAttributesDao;
    } else {
      synchronized(this) {
        if(_candidateCarAttributesDao == null) {
          _candidateCarAttributesDao = new CandidateCarAttributesDao_Impl(this);
        }
        return _candidateCarAttributesDao;
      }
    }
  }

  @Override
  public CandidateDriverAttributesDao getCandidateDriverAttributesDao() {
    if (_candidateDriverAttributesDao != null) {
      return _candidateDriverAttributesDao;
    } else {
      synchronized(this) {
        if(_candidateDriverAttributesDao == null) {
          _candidateDriverAttributesDao = new CandidateDriverAttributesDao_Impl(this);
        }
        return _candidateDriverAttributesDao;
      }
    }
  }

  @Override
  public CrewStateDao getCrewStateDao() {
    if (_crewStateDao != null) {
      return _crewStateDao;
    } else {
      synchronized(this) {
        if(_crewStateDao == null) {
          _crewStateDao = new CrewStateDao_Impl(this);
        }
        return _crewStateDao;
      }
    }
  }

  @Override
  public SpecialEquipmentTypeDao getSpecialEquipmentTypeDao() {
    if (_specialEquipmentTypeDao != null) {
      return _specialEquipmentTypeDao;
    } else {
      synchronized(this) {
        if(_specialEquipmentTypeDao == null) {
          _specialEquipmentTypeDao = new SpecialEquipmentTypeDao_Impl(this);
        }
        return _specialEquipmentTypeDao;
      }
    }
  }
}
