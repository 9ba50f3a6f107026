/*
 * Upgrades the app's SQLite schema from version 6 to version 7 through Room's Migration API. It
 * runs one ordered series of SQL statements against the open database: it adds columns to
 * PhotoInspection and Clients, creates a set of new tables with their indexes, and then rebuilds
 * four existing tables whose definitions changed. Each rebuild follows the same create, copy,
 * drop, rename sequence, recreates the table's indexes, and for tables with foreign keys ends with
 * a foreign key check. No state is kept between calls; all work happens inside the single migrate
 * call.
 */
package ru.zenrenix.www.core.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Bound to one version step. It does nothing unless the database being opened is at version 6 and
 * the target is version 7.
 */
class AppDatabase_AutoMigration_6_7_Impl extends Migration {
  public AppDatabase_AutoMigration_6_7_Impl() {
    // The pair (6, 7) is the start and end version. Room uses it to select this object when a
    // version 6 database file is opened by a build whose schema is version 7.
    super(6, 7);
  }

  /**
   * Runs every statement in a fixed order on the given connection. Any statement that fails, or a
   * foreign key check that finds a broken row, throws out of this method and the upgrade does not
   * finish.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite only accepts ADD COLUMN with NOT NULL when a non-null DEFAULT is given. Existing rows
    // therefore receive the text '0' here, not the number 0, because the column is TEXT.
    db.execSQL("ALTER TABLE `PhotoInspection` ADD COLUMN `photoPlaceholderKind` TEXT NOT NULL DEFAULT '0'");
    db.execSQL("ALTER TABLE `PhotoInspection` ADD COLUMN `photoType` TEXT NOT NULL DEFAULT '0'");
    // carId on existing photo rows becomes 0. No foreign key is attached, so 0 is stored even if
    // no car has that id.
    db.execSQL("ALTER TABLE `PhotoInspection` ADD COLUMN `carId` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `Clients` ADD COLUMN `groupName` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `Clients` ADD COLUMN `groupId` INTEGER NOT NULL DEFAULT 0");
    // rating is REAL, so pre-existing clients read back as 0.0.
    db.execSQL("ALTER TABLE `Clients` ADD COLUMN `rating` REAL NOT NULL DEFAULT 0");
    // type is nullable and has no NOT NULL constraint, so existing Clients rows hold NULL here.
    // This is unlike the other added columns, which get empty or zero values.
    db.execSQL("ALTER TABLE `Clients` ADD COLUMN `type` TEXT DEFAULT null");
    db.execSQL("ALTER TABLE `Clients` ADD COLUMN `info` TEXT NOT NULL DEFAULT ''");
    // The foreign keys point to OrderTariffs and OrderMarketTariffs, which this method only
    // creates further down. SQLite accepts a reference to a table that does not exist yet, because
    // it checks foreign keys only when rows change, and no rows are written to CurrentOrder here.
    // clientId, tariffId and marketTariffId are nullable, so a row with NULL in them passes the
    // check. Each reference uses ON DELETE CASCADE, so deleting a user, tariff or client also
    // deletes its current order rows when enforcement is on.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentOrder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `status` TEXT NOT NULL, `statusDate` INTEGER NOT NULL, `startWaitDate` INTEGER NOT NULL, `isConfirmed` INTEGER NOT NULL, `isConfirmedInMyQueue` INTEGER NOT NULL, `isConfirmedInMyPre` INTEGER NOT NULL, `isPreOrder` INTEGER NOT NULL, `clientId` INTEGER, `customerName` TEXT NOT NULL, `passengerName` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, `smsStatus` TEXT NOT NULL, `callStatus` TEXT NOT NULL, `tariffId` INTEGER, `paymentSystem` TEXT NOT NULL, `isUsedBankCardPay` INTEGER NOT NULL, `bankCardSum` REAL NOT NULL, `isUsedCashPay` INTEGER NOT NULL, `cashSum` REAL NOT NULL, `isUsedAccountPay` INTEGER NOT NULL, `accountSum` REAL NOT NULL, `isUsedBonusPay` INTEGER NOT NULL, `bonusSum` REAL NOT NULL, `isUsedQrCodePay` INTEGER NOT NULL, `sum` REAL NOT NULL, `isMarketOrder` INTEGER NOT NULL, `marketId` INTEGER, `marketName` TEXT NOT NULL, `marketType` TEXT NOT NULL, `marketServiceId` INTEGER, `marketServiceName` TEXT NOT NULL, `marketIsVirtualOrder` INTEGER NOT NULL, `marketOrderId` TEXT NOT NULL, `marketTariffId` INTEGER, `marketTariffParams` TEXT NOT NULL, `marketFixedSum` REAL NOT NULL, `marketDiscountSum` REAL NOT NULL, `marketDiscountPercent` REAL NOT NULL, `marketChannel` TEXT NOT NULL, `distanceToStartAddress` REAL NOT NULL, `timeToStartAddress` INTEGER NOT NULL, `startAddressDate` INTEGER NOT NULL, `driverStartAddressDate` INTEGER NOT NULL, `startAddressFull` TEXT NOT NULL, `startAddressShort` TEXT NOT NULL, `stopAddress` TEXT NOT NULL, `finishAddress` TEXT NOT NULL, `route` TEXT NOT NULL, `isCountryOrder` INTEGER NOT NULL, `isBetweenCityOrder` INTEGER NOT NULL, `isHourlyOrder` INTEGER NOT NULL, `isPrizeOrder` INTEGER NOT NULL, `isMobileAppOrder` INTEGER NOT NULL, `isCombineOrder` INTEGER NOT NULL, `isSpecialEquipmentOrder` INTEGER NOT NULL, `specialEquipmentId` INTEGER NOT NULL, `specialEquipmentTypeId` INTEGER NOT NULL, `specialEquipmentComment` TEXT NOT NULL, `isBorderOrder` INTEGER NOT NULL, `borderOrderGuid` TEXT NOT NULL, `isAuctionOrder` INTEGER NOT NULL, `creationWay` TEXT NOT NULL, `comment` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tariffId`) REFERENCES `OrderTariffs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`marketTariffId`) REFERENCES `OrderMarketTariffs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`clientId`) REFERENCES `Clients`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Unique on remoteId. Inserting a second CurrentOrder row with the same remoteId fails unless
    // the insert uses a conflict strategy.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CurrentOrder_remoteId` ON `CurrentOrder` (`remoteId`)");
    // Each foreign key column gets its own plain index. Without these, every cascade delete on the
    // parent tables would scan CurrentOrder.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentOrder_userId` ON `CurrentOrder` (`userId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentOrder_tariffId` ON `CurrentOrder` (`tariffId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentOrder_marketTariffId` ON `CurrentOrder` (`marketTariffId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentOrder_clientId` ON `CurrentOrder` (`clientId`)");
    // Zones and ZonePaths take their id from outside, since their primary key is not
    // AUTOINCREMENT. Their cost columns are nullable, so a missing cost stays NULL instead of 0.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Zones` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `inCost` REAL, `outCost` REAL, `stopCost` REAL, `cityId` INTEGER NOT NULL, `coordinates` TEXT, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ZonePaths` (`id` INTEGER NOT NULL, `fromZone` INTEGER NOT NULL, `toZone` INTEGER NOT NULL, `cost` REAL, `groupId` INTEGER, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    // userId here is nullable and has no foreign key. A filter row can exist without a user and is
    // not removed when a user is deleted.
    db.execSQL("CREATE TABLE IF NOT EXISTS `OrderFiltersDistrs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityType` INTEGER NOT NULL, `name` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `filterType` INTEGER NOT NULL, `selected` TEXT NOT NULL, `userId` INTEGER, `version` INTEGER NOT NULL)");
    // AuctionOrder keeps both a supplied id and a unique remoteId. Two auction rows for the same
    // remote order cannot coexist.
    db.execSQL("CREATE TABLE IF NOT EXISTS `AuctionOrder` (`id` INTEGER NOT NULL, `remoteId` INTEGER NOT NULL, `currentDriverCost` REAL NOT NULL, `confirmLocalTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AuctionOrder_remoteId` ON `AuctionOrder` (`remoteId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `RefuseReasons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `isNeedComment` INTEGER NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RefuseReasons_remoteId` ON `RefuseReasons` (`remoteId`)");
    // The reference to OrderMarketTariffs comes before that table is created on the next
    // statement. This works for the same reason as for CurrentOrder: no row is inserted before
    // both tables exist.
    db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMarketTariffParams` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL, `tariffId` INTEGER NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `defaultValue` TEXT NOT NULL, FOREIGN KEY(`tariffId`) REFERENCES `OrderMarketTariffs`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderMarketTariffParams_tariffId` ON `OrderMarketTariffParams` (`tariffId`)");
    // exec is a NOT NULL BLOB, so an insert must supply a byte array, even an empty one. marketId
    // cascades from OrderMarkets, so deleting a market removes its tariffs, and through the next
    // level their params.
    db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMarketTariffs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `marketId` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `exec` BLOB NOT NULL, FOREIGN KEY(`marketId`) REFERENCES `OrderMarkets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderMarketTariffs_marketId` ON `OrderMarketTariffs` (`marketId`)");
    // ProfileInfo has no foreign keys or indexes. userId and carId are plain numbers that nothing
    // keeps in step with other tables.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `driverPhotoUri` TEXT, `driverPhotoHash` TEXT NOT NULL, `carPhotoUri` TEXT, `carPhotoHash` TEXT NOT NULL)");
    // Combined order parts hang off CurrentOrder.id, the local id, not remoteId. Deleting one
    // CurrentOrder row deletes all of its parts when foreign keys are enforced.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentCombineOrderParts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `status` TEXT NOT NULL, `clientGroupId` INTEGER NOT NULL, `clientGroupName` TEXT NOT NULL, `clientName` TEXT NOT NULL, `customerName` TEXT NOT NULL, `passengerName` TEXT NOT NULL, `customerPhone` TEXT NOT NULL, `smsStatus` TEXT NOT NULL, `callStatus` TEXT NOT NULL, `startAddressDate` INTEGER NOT NULL, `startAddress` TEXT NOT NULL, `stopAddress` TEXT NOT NULL, `finishAddress` TEXT NOT NULL, `route` TEXT NOT NULL, `comment` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `CurrentOrder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CurrentCombineOrderParts_remoteId` ON `CurrentCombineOrderParts` (`remoteId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentCombineOrderParts_parentId` ON `CurrentCombineOrderParts` (`parentId`)");
    // Attributes are linked two ways, to the local order row and to Attributes.id. Removing either
    // parent cascades to the attribute value row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `CurrentOrderAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `attributeId` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `booleanValue` INTEGER NOT NULL, `stringValue` TEXT NOT NULL, `doubleValue` REAL NOT NULL, FOREIGN KEY(`orderId`) REFERENCES `CurrentOrder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`attributeId`) REFERENCES `Attributes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentOrderAttributes_orderId` ON `CurrentOrderAttributes` (`orderId`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CurrentOrderAttributes_attributeId` ON `CurrentOrderAttributes` (`attributeId`)");
    // Holds one wide settings row keyed by userId with a cascade from Users. The index on userId
    // is not unique, so nothing in the schema stops two settings rows for one user.
    db.execSQL("CREATE TABLE IF NOT EXISTS `OrderSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `isOrderIdEnabled` INTEGER NOT NULL, `customerNameAccess` TEXT NOT NULL, `customerPhoneAccess` TEXT NOT NULL, `clientNameAccess` TEXT NOT NULL, `clientRatingAccess` TEXT NOT NULL, `clientCommentAccess` TEXT NOT NULL, `isClientChatEnabled` INTEGER NOT NULL, `smsStatusAccess` TEXT NOT NULL, `callStatusAccess` TEXT NOT NULL, `clientConnectType` TEXT NOT NULL, `operatorServicePhone` TEXT NOT NULL, `operatorPhone` TEXT NOT NULL, `tariffAccess` TEXT NOT NULL, `accountPayAccess` TEXT NOT NULL, `bonusPayAccess` TEXT NOT NULL, `bankCardPayAccess` TEXT NOT NULL, `sumAccess` TEXT NOT NULL, `isUseShortStartAddressBeforeConfirm` INTEGER NOT NULL, `stopAndFinishAddressAccess` TEXT NOT NULL, `routeTypeAccess` TEXT NOT NULL, `defaultTimeToStartAddress` INTEGER NOT NULL, `isUseAvgSpeedToStartAddress` INTEGER NOT NULL, `defaultAvgSpeed` INTEGER NOT NULL, `rushHourAvgSpeed` INTEGER NOT NULL, `speedIntervals` TEXT NOT NULL, `isRushHour` INTEGER NOT NULL, `serviceCreatorAccess` TEXT NOT NULL, `marketOrderAccess` TEXT NOT NULL, `serviceCreatorPhone` TEXT NOT NULL, `isUseTemplateMinutes` INTEGER NOT NULL, `templateMinutes` TEXT NOT NULL, `prizeOrderAccess` TEXT NOT NULL, `mobileAppOrderAccess` TEXT NOT NULL, `commentAccess` TEXT NOT NULL, `meetingAttributeId` INTEGER NOT NULL, `isEnabledRefuseAfterAccept` INTEGER NOT NULL, `enableSecondsToRefuseAfterAccept` INTEGER NOT NULL, `refuseSecondsRegularOrder` INTEGER NOT NULL, `isEnabledRefusePreOrders` INTEGER NOT NULL, `refuseSecondsPreOrder` INTEGER NOT NULL, `isEnabledRefuseOrdersInQueue` INTEGER NOT NULL, `refuseSecondsOrderInQueue` INTEGER NOT NULL, `isUseDelayedAccept` INTEGER NOT NULL, `delayedAcceptTime` INTEGER NOT NULL, `isUseEnableAtPlaceInTime` INTEGER NOT NULL, `enableAtPlaceInTime` INTEGER NOT NULL, `isUseEnableAtPlaceInDistance` INTEGER NOT NULL, `enableAtPlaceInDistance` INTEGER NOT NULL, `isUseEnableAtPlaceInSpeed` INTEGER NOT NULL, `enableAtPlaceInSpeed` INTEGER NOT NULL, `isUseEnableCalcInDistance` INTEGER NOT NULL, `enableCalcInDistance` INTEGER NOT NULL, `isUseEnableCalcInSpeed` INTEGER NOT NULL, `enableCalcInSpeed` INTEGER NOT NULL, `isMoveToAddressEnabled` INTEGER NOT NULL, `isForbidOrderDetailBeforeAccept` INTEGER NOT NULL, `isUseFastGetOrder` INTEGER NOT NULL, `enabledOrdersInQueueCount` INTEGER NOT NULL, `canSeeMyPreOrders` INTEGER NOT NULL, `canConfirmMyPreOrders` INTEGER NOT NULL, `isBorderEnabled` INTEGER NOT NULL, `isAllowedSelectBorderType` INTEGER NOT NULL, `isUseAutoCloseCombineOrder` INTEGER NOT NULL, `useStartWaitingState` INTEGER NOT NULL, `orderListSortType` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `Users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderSettings_userId` ON `OrderSettings` (`userId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileRemotePhoto` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `photoType` TEXT NOT NULL, `hash` TEXT NOT NULL, `photoUri` TEXT, `isVerified` INTEGER NOT NULL, `photoStatus` TEXT NOT NULL, `receivePhotoStatus` TEXT NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `CrewState` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `systemState` INTEGER NOT NULL, `canSet` INTEGER NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CrewState_remoteId` ON `CrewState` (`remoteId`)");
    // The unique remoteId allows only one local Waybill row per remote waybill. waybillUri may be
    // NULL until a file is known.
    db.execSQL("CREATE TABLE IF NOT EXISTS `Waybill` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `waybillUri` TEXT)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Waybill_remoteId` ON `Waybill` (`remoteId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `LocaleSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currencyName` TEXT NOT NULL, `isUsedMiles` INTEGER NOT NULL)");
    // OrderTariffs gets a unique remoteId index. OrderMarkets, created next, gets none, so
    // duplicate remote market ids are allowed there.
    db.execSQL("CREATE TABLE IF NOT EXISTS `OrderTariffs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `version` INTEGER NOT NULL, `exec` BLOB NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_OrderTariffs_remoteId` ON `OrderTariffs` (`remoteId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMarkets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `isUseMarketConnect` INTEGER NOT NULL)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `SpecialEquipmentTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `name` TEXT NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_SpecialEquipmentTypes_remoteId` ON `SpecialEquipmentTypes` (`remoteId`)");
    // SQLite's ALTER TABLE cannot change an existing column definition or add a foreign key, so
    // the table is rebuilt under a temporary name. The new columns carry DEFAULTs so that the copy
    // below can leave them out.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_CandidateCarAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `candidateId` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `remoteAttributeId` INTEGER NOT NULL, `attributeName` TEXT NOT NULL, `boolValue` INTEGER NOT NULL, `floatValue` REAL NOT NULL, `stringValue` TEXT NOT NULL, `type` TEXT NOT NULL DEFAULT '1', `numberFractionLength` INTEGER NOT NULL DEFAULT 0, `numberStep` REAL NOT NULL DEFAULT 0, `numberMinValue` REAL NOT NULL DEFAULT 0, `numberMaxValue` REAL NOT NULL DEFAULT 0, `numberList` TEXT NOT NULL DEFAULT '', `stringMaxLength` INTEGER NOT NULL DEFAULT 0, `enumList` TEXT NOT NULL DEFAULT '', `dateTimeIsShowSeconds` INTEGER NOT NULL DEFAULT false, FOREIGN KEY(`carId`) REFERENCES `CandidateCar`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // The INSERT and SELECT lists match by position, column for column. Columns not named take
    // their DEFAULT: for example type becomes '1', numberStep becomes 0, and enumList becomes ''
    // for every copied row. The id is copied as well, so existing row ids stay unchanged.
    db.execSQL("INSERT INTO `_new_CandidateCarAttributes` (`floatValue`,`carId`,`stringValue`,`attributeName`,`boolValue`,`id`,`candidateId`,`remoteAttributeId`) SELECT `floatValue`,`carId`,`stringValue`,`attributeName`,`boolValue`,`id`,`candidateId`,`remoteAttributeId` FROM `CandidateCarAttributes`");
    // The drop must come after the copy. Reversing the two would lose every existing attribute
    // row.
    db.execSQL("DROP TABLE `CandidateCarAttributes`");
    // The rename can only run once the old name is free, which is why it follows the drop.
    db.execSQL("ALTER TABLE `_new_CandidateCarAttributes` RENAME TO `CandidateCarAttributes`");
    // Dropping the old table also dropped its indexes, so they are created again on the renamed
    // table. The composite unique index then rejects the migration if copied rows share a
    // (candidateId, remoteAttributeId) pair.
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CandidateCarAttributes_id` ON `CandidateCarAttributes` (`id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CandidateCarAttributes_carId` ON `CandidateCarAttributes` (`carId`)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CandidateCarAttributes_candidateId_remoteAttributeId` ON `CandidateCarAttributes` (`candidateId`, `remoteAttributeId`)");
    // Runs SQLite's foreign key check on the rebuilt table and throws if any copied row's carId
    // has no matching CandidateCar id. A broken row stops the upgrade instead of being kept.
    DBUtil.foreignKeyCheck(db, "CandidateCarAttributes");
    // Same rebuild as for car attributes, with driverId referencing CandidateDriver in place of
    // carId.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_CandidateDriverAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `candidateId` INTEGER NOT NULL, `driverId` INTEGER NOT NULL, `remoteAttributeId` INTEGER NOT NULL, `attributeName` TEXT NOT NULL, `boolValue` INTEGER NOT NULL, `floatValue` REAL NOT NULL, `stringValue` TEXT NOT NULL, `type` TEXT NOT NULL DEFAULT '1', `numberFractionLength` INTEGER NOT NULL DEFAULT 0, `numberStep` REAL NOT NULL DEFAULT 0, `numberMinValue` REAL NOT NULL DEFAULT 0, `numberMaxValue` REAL NOT NULL DEFAULT 0, `numberList` TEXT NOT NULL DEFAULT '', `stringMaxLength` INTEGER NOT NULL DEFAULT 0, `enumList` TEXT NOT NULL DEFAULT '', `dateTimeIsShowSeconds` INTEGER NOT NULL DEFAULT false, FOREIGN KEY(`driverId`) REFERENCES `CandidateDriver`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    db.execSQL("INSERT INTO `_new_CandidateDriverAttributes` (`floatValue`,`stringValue`,`driverId`,`attributeName`,`boolValue`,`id`,`candidateId`,`remoteAttributeId`) SELECT `floatValue`,`stringValue`,`driverId`,`attributeName`,`boolValue`,`id`,`candidateId`,`remoteAttributeId` FROM `CandidateDriverAttributes`");
    db.execSQL("DROP TABLE `CandidateDriverAttributes`");
    db.execSQL("ALTER TABLE `_new_CandidateDriverAttributes` RENAME TO `CandidateDriverAttributes`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CandidateDriverAttributes_id` ON `CandidateDriverAttributes` (`id`)");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_CandidateDriverAttributes_driverId` ON `CandidateDriverAttributes` (`driverId`)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CandidateDriverAttributes_candidateId_remoteAttributeId` ON `CandidateDriverAttributes` (`candidateId`, `remoteAttributeId`)");
    // Checks that every copied driverId still exists in CandidateDriver; otherwise it throws.
    DBUtil.foreignKeyCheck(db, "CandidateDriverAttributes");
    // Every column of the new AttributeTypes definition appears in the copy below, so no row takes
    // a default. The rebuild changes only the table definition, which now has no DEFAULT clauses.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_AttributeTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `numberFractionLength` INTEGER NOT NULL, `numberStep` REAL NOT NULL, `numberMinValue` REAL NOT NULL, `numberMaxValue` REAL NOT NULL, `numberList` TEXT NOT NULL, `stringMaxLength` INTEGER NOT NULL, `enumList` TEXT NOT NULL, `dateTimeIsShowSeconds` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_AttributeTypes` (`enumList`,`numberMinValue`,`numberMaxValue`,`stringMaxLength`,`numberFractionLength`,`numberStep`,`id`,`numberList`,`dateTimeIsShowSeconds`,`type`) SELECT `enumList`,`numberMinValue`,`numberMaxValue`,`stringMaxLength`,`numberFractionLength`,`numberStep`,`id`,`numberList`,`dateTimeIsShowSeconds`,`type` FROM `AttributeTypes`");
    // AttributeTypes has no indexes or foreign keys in its new definition, so nothing is recreated
    // after the rename and no check follows.
    db.execSQL("DROP TABLE `AttributeTypes`");
    db.execSQL("ALTER TABLE `_new_AttributeTypes` RENAME TO `AttributeTypes`");
    // The parent key is PollTypes.remoteId, not its id, so pollTypeId stores remote ids. SQLite
    // requires the referenced column to be a primary key or to carry a unique index before inserts
    // into this table can pass the foreign key check.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PollAttributes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteId` INTEGER NOT NULL, `pollTypeId` INTEGER NOT NULL, FOREIGN KEY(`pollTypeId`) REFERENCES `PollTypes`(`remoteId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Only the three existing columns are copied, in matching order. Row ids are kept.
    db.execSQL("INSERT INTO `_new_PollAttributes` (`pollTypeId`,`id`,`remoteId`) SELECT `pollTypeId`,`id`,`remoteId` FROM `PollAttributes`");
    db.execSQL("DROP TABLE `PollAttributes`");
    db.execSQL("ALTER TABLE `_new_PollAttributes` RENAME TO `PollAttributes`");
    db.execSQL("CREATE INDEX IF NOT EXISTS `index_PollAttributes_pollTypeId` ON `PollAttributes` (`pollTypeId`)");
    // Unique per pair. A poll type may list many attributes, but each remoteId only once, and
    // duplicate pairs in the copied data make this statement fail.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PollAttributes_remoteId_pollTypeId` ON `PollAttributes` (`remoteId`, `pollTypeId`)");
    // Throws if any copied pollTypeId has no PollTypes row with that remoteId.
    DBUtil.foreignKeyCheck(db, "PollAttributes");
  }
}
