/*
 * Stores and reads a user's current order in the CurrentOrder table of a Room database, mapping
 * each row to and from a CurrentOrderEntity. Writes use one insertion adapter, one full-row update
 * adapter and three reusable single-purpose statements, and each write runs in its own
 * transaction. Three more methods run the parent class's implementation inside one transaction.
 * Reads map all 69 columns back into the entity constructor: 0/1 integers become booleans, and
 * enums, dates, stop lists and route points go through the shared converter fields. The list and
 * single-row reads run once on the calling thread, while the Observable query runs its mapping
 * again whenever Room reports that CurrentOrder has changed.
 */
package ru.zenrenix.www.core.data.database.dao.order;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zenrenix.www.core.data.database.converter.DateTimeConverter;
import ru.zenrenix.www.core.data.database.converter.ListConverter;
import ru.zenrenix.www.core.data.database.converter.map.DBRoutePoint;
import ru.zenrenix.www.core.data.database.converter.map.MapConverter;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientCallStatus;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientSmsStatus;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderCreationWay;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketChanel;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderPaymentSystem;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus;
import ru.zenrenix.www.core.data.database.converter.order.OrderConverter;
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity;

/**
 * The class keeps one database handle, two entity adapters, three shared statements and four
 * converter instances for its whole life. Every method works through these fields instead of
 * building statements per call. Adding or reordering a column therefore means editing the insert
 * SQL, the update SQL, both bind methods and all three cursor readers, keeping every position
 * aligned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentOrderDao_Impl extends CurrentOrderDao {
  // Every statement, transaction and cursor here is tied to this database. Each write calls
  // beginTransaction and endTransaction on it, and the Observable query registers with it to learn
  // when CurrentOrder changes.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and rebinds it for each entity. Only insert$core_release uses it.
  private final EntityInsertionAdapter<CurrentOrderEntity> __insertionAdapterOfCurrentOrderEntity;

  // Holds the full-row UPDATE that matches rows by local id. Only update$core_release uses it, so
  // it can update a row whose remoteId differs from the one the status and wait-date statements
  // would target.
  private final EntityDeletionOrUpdateAdapter<CurrentOrderEntity> __updateAdapterOfCurrentOrderEntity;

  // Converts order status, SMS status, call status, payment system and creation way to and from
  // their stored strings. One instance serves both adapters and all three readers, so its write
  // and read conversions must mirror each other or a saved row reads back as a different value.
  private final OrderConverter __orderConverter = new OrderConverter();

  // Converts LocalDateTime to the Long stored in statusDate, startWaitDate, startAddressDate and
  // driverStartAddressDate, and back. A null result from it is written as SQL NULL, and on read a
  // NULL column is handed to it as a null Long.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Packs the stopAddress string list into one text column on write and unpacks it on read. The
  // same instance is used by every path.
  private final ListConverter __listConverter = new ListConverter();

  // Packs the route, a list of DBRoutePoint, into one text column on write and rebuilds it on
  // read.
  private final MapConverter __mapConverter = new MapConverter();

  // Reusable statement that sets status and statusDate on rows with a given remoteId. Each use is
  // wrapped in acquire and release, so repeated calls share one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentOrderStatus$core_release;

  // Reusable statement that sets only startWaitDate on rows with a given remoteId.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentOrderStartWaitDate$core_release;

  // Reusable statement that removes every CurrentOrder row belonging to one userId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentOrder;

  // Only stores the database and builds the adapters and shared statements. No SQL is executed in
  // the constructor.
  public CurrentOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds an entity into the INSERT by 1-based position. Each position must match the column's
    // place in the column list returned by createQuery.
    this.__insertionAdapterOfCurrentOrderEntity = new EntityInsertionAdapter<CurrentOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undoes only this statement. nullif(?, 0)
        // turns an id of 0 into NULL, so if id is an integer primary key SQLite assigns the key
        // itself: id 0 gets the next free key, while id 7 is stored as 7. The order of the column
        // list fixes the placeholder numbers used in bind.
        return "INSERT OR ABORT INTO `CurrentOrder` (`id`,`remoteId`,`userId`,`status`,`statusDate`,`startWaitDate`,`isConfirmed`,`isConfirmedInMyQueue`,`isConfirmedInMyPre`,`isPreOrder`,`clientId`,`customerName`,`passengerName`,`customerPhone`,`smsStatus`,`callStatus`,`tariffId`,`paymentSystem`,`isUsedBankCardPay`,`bankCardSum`,`isUsedCashPay`,`cashSum`,`isUsedAccountPay`,`accountSum`,`isUsedBonusPay`,`bonusSum`,`isUsedQrCodePay`,`sum`,`isMarketOrder`,`marketId`,`marketName`,`marketType`,`marketServiceId`,`marketServiceName`,`marketIsVirtualOrder`,`marketOrderId`,`marketTariffId`,`marketTariffParams`,`marketFixedSum`,`marketDiscountSum`,`marketDiscountPercent`,`marketChannel`,`distanceToStartAddress`,`timeToStartAddress`,`startAddressDate`,`driverStartAddressDate`,`startAddressFull`,`startAddressShort`,`stopAddress`,`finishAddress`,`route`,`isCountryOrder`,`isBetweenCityOrder`,`isHourlyOrder`,`isPrizeOrder`,`isMobileAppOrder`,`isCombineOrder`,`isSpecialEquipmentOrder`,`specialEquipmentId`,`specialEquipmentTypeId`,`specialEquipmentComment`,`isBorderOrder`,`borderOrderGuid`,`isAuctionOrder`,`creationWay`,`comment`,`distanceWay`,`distanceWayTime`,`costForDriver`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentOrderEntity value) {
        // Parameter 1 feeds nullif, so an entity still holding id 0 gets a key chosen by the
        // database. insert$core_release returns nothing, so the caller does not learn the chosen
        // key from this call.
        stmt.bindLong(1, value.getId());
        // remoteId and userId are always bound as numbers with no null branch. Every stored row
        // therefore has both, which the user filter in the reads and the remoteId filter in the
        // two update statements rely on.
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getUserId());
        final String _tmp;
        // Status goes through the shared order converter. If the converter yields null, the column
        // is written as NULL instead of failing the insert.
        _tmp = __orderConverter.dBOrderStateToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Long _tmp_1;
        // A date is written only when the converter returns a Long; otherwise the column is NULL.
        // The readers turn NULL back into a null Long before asking the converter for a
        // LocalDateTime.
        _tmp_1 = __dateTimeConverter.localDateTimeToUnixTime(value.getStatusDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeConverter.localDateTimeToUnixTime(value.getStartWaitDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so true goes
        // in as 1 and comes back as true.
        _tmp_3 = value.isConfirmed() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isConfirmedInMyQueue() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isConfirmedInMyPre() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPreOrder() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // clientId is a boxed Long. Passing null to bindLong would throw on unboxing, so null is
        // tested first and stored as SQL NULL; the readers restore it as null through their isNull
        // check.
        if (value.getClientId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getClientId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerName());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassengerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerPhone());
        }
        final String _tmp_7;
        // SMS status and call status each use their own converter method. As with status, a null
        // result becomes NULL.
        _tmp_7 = __orderConverter.dBOrderClientSmsStatusToString(value.getSmsStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __orderConverter.dBOrderClientCallStatusToString(value.getCallStatus());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        if (value.getTariffId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTariffId());
        }
        final String _tmp_9;
        // Payment system is stored in the converter's string form, or NULL when the converter
        // returns null.
        _tmp_9 = __orderConverter.dBOrderPaymentSystemToString(value.getPaymentSystem());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final int _tmp_10;
        // Each payment flag is stored next to its amount. For example, a cash flag of true with
        // 250 cash binds 1 at position 21 and 250.0 at position 22. Flags and amounts are written
        // separately, and this code does not relate them to the overall sum at position 28.
        _tmp_10 = value.isUsedBankCardPay() ? 1 : 0;
        stmt.bindLong(19, _tmp_10);
        // Amounts are widened to double for binding, and the readers narrow them back with
        // getFloat. Widening float to double is exact, so the same float value comes back.
        stmt.bindDouble(20, value.getBankCardSum());
        final int _tmp_11;
        _tmp_11 = value.isUsedCashPay() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        stmt.bindDouble(22, value.getCashSum());
        final int _tmp_12;
        _tmp_12 = value.isUsedAccountPay() ? 1 : 0;
        stmt.bindLong(23, _tmp_12);
        stmt.bindDouble(24, value.getAccountSum());
        final int _tmp_13;
        _tmp_13 = value.isUsedBonusPay() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        stmt.bindDouble(26, value.getBonusSum());
        final int _tmp_14;
        _tmp_14 = value.isUsedQrCodePay() ? 1 : 0;
        stmt.bindLong(27, _tmp_14);
        stmt.bindDouble(28, value.getSum());
        final int _tmp_15;
        _tmp_15 = value.isMarketOrder() ? 1 : 0;
        stmt.bindLong(29, _tmp_15);
        // marketId is a boxed number that may be null, so it gets the same null test as clientId
        // before bindLong.
        if (value.getMarketId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMarketId());
        }
        if (value.getMarketName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMarketName());
        }
        // Market type is written through this class's own name switch, not a converter. A null
        // type is bound as NULL directly; a constant the switch does not list throws
        // IllegalArgumentException and aborts the insert.
        if (value.getMarketType() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, __DBOrderMarketType_enumToString(value.getMarketType()));
        }
        if (value.getMarketServiceId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getMarketServiceId());
        }
        if (value.getMarketServiceName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMarketServiceName());
        }
        final int _tmp_16;
        _tmp_16 = value.getMarketIsVirtualOrder() ? 1 : 0;
        stmt.bindLong(35, _tmp_16);
        // marketOrderId is text, unlike the numeric market ids, so it is bound with bindString
        // when present.
        if (value.getMarketOrderId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMarketOrderId());
        }
        if (value.getMarketTariffId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getMarketTariffId());
        }
        if (value.getMarketTariffParams() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMarketTariffParams());
        }
        // Market fixed sum, discount sum and discount percent have no null branch. The row always
        // holds numbers in these columns, whatever values the entity carries.
        stmt.bindDouble(39, value.getMarketFixedSum());
        stmt.bindDouble(40, value.getMarketDiscountSum());
        stmt.bindDouble(41, value.getMarketDiscountPercent());
        if (value.getMarketChannel() == null) {
          stmt.bindNull(42);
        } else {
          // Channel is written by name through the local switch; for example UP_UP becomes
          // "UP_UP". A null channel is stored as NULL.
          stmt.bindString(42, __DBOrderMarketChanel_enumToString(value.getMarketChannel()));
        }
        // Distance to the start address is bound as a double and the time to it as an integer.
        // Neither has null handling, so both columns always hold numbers.
        stmt.bindDouble(43, value.getDistanceToStartAddress());
        stmt.bindLong(44, value.getTimeToStartAddress());
        final Long _tmp_17;
        _tmp_17 = __dateTimeConverter.localDateTimeToUnixTime(value.getStartAddressDate());
        if (_tmp_17 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_17);
        }
        final Long _tmp_18;
        _tmp_18 = __dateTimeConverter.localDateTimeToUnixTime(value.getDriverStartAddressDate());
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_18);
        }
        if (value.getStartAddressFull() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getStartAddressFull());
        }
        if (value.getStartAddressShort() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getStartAddressShort());
        }
        final String _tmp_19;
        // The whole stop list becomes one string through the list converter. A null string from
        // the converter is stored as NULL.
        _tmp_19 = __listConverter.stringListToString(value.getStopAddress());
        if (_tmp_19 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_19);
        }
        if (value.getFinishAddress() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getFinishAddress());
        }
        final String _tmp_20;
        // Route points are serialized into one string column by the map converter, or NULL if it
        // returns null.
        _tmp_20 = __mapConverter.listDBRoutePointsToString(value.getRoute());
        if (_tmp_20 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_20);
        }
        final int _tmp_21;
        _tmp_21 = value.isCountryOrder() ? 1 : 0;
        stmt.bindLong(52, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.isBetweenCityOrder() ? 1 : 0;
        stmt.bindLong(53, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.isHourlyOrder() ? 1 : 0;
        stmt.bindLong(54, _tmp_23);
        final int _tmp_24;
        _tmp_24 = value.isPrizeOrder() ? 1 : 0;
        stmt.bindLong(55, _tmp_24);
        final int _tmp_25;
        _tmp_25 = value.isMobileAppOrder() ? 1 : 0;
        stmt.bindLong(56, _tmp_25);
        final int _tmp_26;
        _tmp_26 = value.isCombineOrder() ? 1 : 0;
        stmt.bindLong(57, _tmp_26);
        final int _tmp_27;
        _tmp_27 = value.isSpecialEquipmentOrder() ? 1 : 0;
        stmt.bindLong(58, _tmp_27);
        // Both special equipment ids are bound as plain numbers. An order without special
        // equipment still stores whatever numbers the entity holds in these fields.
        stmt.bindLong(59, value.getSpecialEquipmentId());
        stmt.bindLong(60, value.getSpecialEquipmentTypeId());
        if (value.getSpecialEquipmentComment() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getSpecialEquipmentComment());
        }
        final int _tmp_28;
        _tmp_28 = value.isBorderOrder() ? 1 : 0;
        stmt.bindLong(62, _tmp_28);
        if (value.getBorderOrderGuid() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getBorderOrderGuid());
        }
        final int _tmp_29;
        _tmp_29 = value.isAuctionOrder() ? 1 : 0;
        stmt.bindLong(64, _tmp_29);
        final String _tmp_30;
        // Creation way goes through the order converter, with NULL on a null result.
        _tmp_30 = __orderConverter.dBOrderCreationWayToString(value.getCreationWay());
        if (_tmp_30 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_30);
        }
        if (value.getComment() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getComment());
        }
        stmt.bindDouble(67, value.getDistanceWay());
        stmt.bindLong(68, value.getDistanceWayTime());
        // costForDriver is the 69th and last column. A new column needs a placeholder in both SQL
        // strings, a binding at the next position in both bind methods, and a read in each of the
        // three readers.
        stmt.bindDouble(69, value.getCostForDriver());
      }
    };
    // Binds an entity into the full-row UPDATE. Positions 1 to 69 follow the SET list, and
    // position 70 is the WHERE key.
    this.__updateAdapterOfCurrentOrderEntity = new EntityDeletionOrUpdateAdapter<CurrentOrderEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id, and finds the row through the id at the 70th
        // placeholder. A row whose id is absent is left alone without error, and OR ABORT throws
        // on any constraint violation the new values cause.
        return "UPDATE OR ABORT `CurrentOrder` SET `id` = ?,`remoteId` = ?,`userId` = ?,`status` = ?,`statusDate` = ?,`startWaitDate` = ?,`isConfirmed` = ?,`isConfirmedInMyQueue` = ?,`isConfirmedInMyPre` = ?,`isPreOrder` = ?,`clientId` = ?,`customerName` = ?,`passengerName` = ?,`customerPhone` = ?,`smsStatus` = ?,`callStatus` = ?,`tariffId` = ?,`paymentSystem` = ?,`isUsedBankCardPay` = ?,`bankCardSum` = ?,`isUsedCashPay` = ?,`cashSum` = ?,`isUsedAccountPay` = ?,`accountSum` = ?,`isUsedBonusPay` = ?,`bonusSum` = ?,`isUsedQrCodePay` = ?,`sum` = ?,`isMarketOrder` = ?,`marketId` = ?,`marketName` = ?,`marketType` = ?,`marketServiceId` = ?,`marketServiceName` = ?,`marketIsVirtualOrder` = ?,`marketOrderId` = ?,`marketTariffId` = ?,`marketTariffParams` = ?,`marketFixedSum` = ?,`marketDiscountSum` = ?,`marketDiscountPercent` = ?,`marketChannel` = ?,`distanceToStartAddress` = ?,`timeToStartAddress` = ?,`startAddressDate` = ?,`driverStartAddressDate` = ?,`startAddressFull` = ?,`startAddressShort` = ?,`stopAddress` = ?,`finishAddress` = ?,`route` = ?,`isCountryOrder` = ?,`isBetweenCityOrder` = ?,`isHourlyOrder` = ?,`isPrizeOrder` = ?,`isMobileAppOrder` = ?,`isCombineOrder` = ?,`isSpecialEquipmentOrder` = ?,`specialEquipmentId` = ?,`specialEquipmentTypeId` = ?,`specialEquipmentComment` = ?,`isBorderOrder` = ?,`borderOrderGuid` = ?,`isAuctionOrder` = ?,`creationWay` = ?,`comment` = ?,`distanceWay` = ?,`distanceWayTime` = ?,`costForDriver` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentOrderEntity value) {
        // Unlike the insert, parameter 1 is bound directly with no nullif. An id of 0 is written
        // as 0 and only matches a row whose id is 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getUserId());
        final String _tmp;
        // The update binding repeats the insert binding position for position, so the two must be
        // edited together. A shift in only one of them can store values in the wrong columns
        // without an error when the types are compatible.
        _tmp = __orderConverter.dBOrderStateToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTimeConverter.localDateTimeToUnixTime(value.getStatusDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeConverter.localDateTimeToUnixTime(value.getStartWaitDate());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isConfirmed() ? 1 : 0;
        stmt.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isConfirmedInMyQueue() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isConfirmedInMyPre() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPreOrder() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        if (value.getClientId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getClientId());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerName());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassengerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustomerPhone());
        }
        final String _tmp_7;
        _tmp_7 = __orderConverter.dBOrderClientSmsStatusToString(value.getSmsStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __orderConverter.dBOrderClientCallStatusToString(value.getCallStatus());
        if (_tmp_8 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_8);
        }
        if (value.getTariffId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTariffId());
        }
        final String _tmp_9;
        _tmp_9 = __orderConverter.dBOrderPaymentSystemToString(value.getPaymentSystem());
        if (_tmp_9 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_9);
        }
        final int _tmp_10;
        _tmp_10 = value.isUsedBankCardPay() ? 1 : 0;
        stmt.bindLong(19, _tmp_10);
        stmt.bindDouble(20, value.getBankCardSum());
        final int _tmp_11;
        _tmp_11 = value.isUsedCashPay() ? 1 : 0;
        stmt.bindLong(21, _tmp_11);
        stmt.bindDouble(22, value.getCashSum());
        final int _tmp_12;
        _tmp_12 = value.isUsedAccountPay() ? 1 : 0;
        stmt.bindLong(23, _tmp_12);
        stmt.bindDouble(24, value.getAccountSum());
        final int _tmp_13;
        _tmp_13 = value.isUsedBonusPay() ? 1 : 0;
        stmt.bindLong(25, _tmp_13);
        stmt.bindDouble(26, value.getBonusSum());
        final int _tmp_14;
        _tmp_14 = value.isUsedQrCodePay() ? 1 : 0;
        stmt.bindLong(27, _tmp_14);
        stmt.bindDouble(28, value.getSum());
        final int _tmp_15;
        _tmp_15 = value.isMarketOrder() ? 1 : 0;
        stmt.bindLong(29, _tmp_15);
        if (value.getMarketId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMarketId());
        }
        if (value.getMarketName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMarketName());
        }
        if (value.getMarketType() == null) {
          stmt.bindNull(32);
        } else {
          // Market type uses the same local switch here. Writing a constant it does not list fails
          // the update just as it fails the insert.
          stmt.bindString(32, __DBOrderMarketType_enumToString(value.getMarketType()));
        }
        if (value.getMarketServiceId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getMarketServiceId());
        }
        if (value.getMarketServiceName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMarketServiceName());
        }
        final int _tmp_16;
        _tmp_16 = value.getMarketIsVirtualOrder() ? 1 : 0;
        stmt.bindLong(35, _tmp_16);
        if (value.getMarketOrderId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMarketOrderId());
        }
        if (value.getMarketTariffId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getMarketTariffId());
        }
        if (value.getMarketTariffParams() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMarketTariffParams());
        }
        stmt.bindDouble(39, value.getMarketFixedSum());
        stmt.bindDouble(40, value.getMarketDiscountSum());
        stmt.bindDouble(41, value.getMarketDiscountPercent());
        if (value.getMarketChannel() == null) {
          stmt.bindNull(42);
        } else {
          // Channel follows the same named mapping as in the insert, so a row written by either
          // path stores identical text.
          stmt.bindString(42, __DBOrderMarketChanel_enumToString(value.getMarketChannel()));
        }
        stmt.bindDouble(43, value.getDistanceToStartAddress());
        stmt.bindLong(44, value.getTimeToStartAddress());
        final Long _tmp_17;
        _tmp_17 = __dateTimeConverter.localDateTimeToUnixTime(value.getStartAddressDate());
        if (_tmp_17 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_17);
        }
        final Long _tmp_18;
        _tmp_18 = __dateTimeConverter.localDateTimeToUnixTime(value.getDriverStartAddressDate());
        if (_tmp_18 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_18);
        }
        if (value.getStartAddressFull() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getStartAddressFull());
        }
        if (value.getStartAddressShort() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getStartAddressShort());
        }
        final String _tmp_19;
        _tmp_19 = __listConverter.stringListToString(value.getStopAddress());
        if (_tmp_19 == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, _tmp_19);
        }
        if (value.getFinishAddress() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getFinishAddress());
        }
        final String _tmp_20;
        _tmp_20 = __mapConverter.listDBRoutePointsToString(value.getRoute());
        if (_tmp_20 == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, _tmp_20);
        }
        final int _tmp_21;
        _tmp_21 = value.isCountryOrder() ? 1 : 0;
        stmt.bindLong(52, _tmp_21);
        final int _tmp_22;
        _tmp_22 = value.isBetweenCityOrder() ? 1 : 0;
        stmt.bindLong(53, _tmp_22);
        final int _tmp_23;
        _tmp_23 = value.isHourlyOrder() ? 1 : 0;
        stmt.bindLong(54, _tmp_23);
        final int _tmp_24;
        _tmp_24 = value.isPrizeOrder() ? 1 : 0;
        stmt.bindLong(55, _tmp_24);
        final int _tmp_25;
        _tmp_25 = value.isMobileAppOrder() ? 1 : 0;
        stmt.bindLong(56, _tmp_25);
        final int _tmp_26;
        _tmp_26 = value.isCombineOrder() ? 1 : 0;
        stmt.bindLong(57, _tmp_26);
        final int _tmp_27;
        _tmp_27 = value.isSpecialEquipmentOrder() ? 1 : 0;
        stmt.bindLong(58, _tmp_27);
        stmt.bindLong(59, value.getSpecialEquipmentId());
        stmt.bindLong(60, value.getSpecialEquipmentTypeId());
        if (value.getSpecialEquipmentComment() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getSpecialEquipmentComment());
        }
        final int _tmp_28;
        _tmp_28 = value.isBorderOrder() ? 1 : 0;
        stmt.bindLong(62, _tmp_28);
        if (value.getBorderOrderGuid() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getBorderOrderGuid());
        }
        final int _tmp_29;
        _tmp_29 = value.isAuctionOrder() ? 1 : 0;
        stmt.bindLong(64, _tmp_29);
        final String _tmp_30;
        _tmp_30 = __orderConverter.dBOrderCreationWayToString(value.getCreationWay());
        if (_tmp_30 == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, _tmp_30);
        }
        if (value.getComment() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getComment());
        }
        stmt.bindDouble(67, value.getDistanceWay());
        stmt.bindLong(68, value.getDistanceWayTime());
        stmt.bindDouble(69, value.getCostForDriver());
        // Position 70 is the WHERE id, bound from the same getId as position 1. The SET therefore
        // writes back the id the row already has and never moves the row to another key.
        stmt.bindLong(70, value.getId());
      }
    };
    // Changes status and statusDate by remoteId without loading the whole row. Compare
    // update$core_release, which rewrites all 69 columns by local id.
    this.__preparedStmtOfUpdateCurrentOrderStatus$core_release = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // remoteId alone selects the rows, with no userId condition, so every row with that
        // remoteId is changed. If no row matches, nothing changes.
        final String _query = "UPDATE CurrentOrder SET status =?, statusDate =? WHERE remoteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrentOrderStartWaitDate$core_release = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same remoteId selection as the status statement but touches only startWaitDate.
        final String _query = "UPDATE CurrentOrder SET startWaitDate =? WHERE remoteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCurrentOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row of the user rather than a single order. A user with no rows is not an
        // error.
        final String _query = "DELETE From CurrentOrder WHERE userId = ?";
        return _query;
      }
    };
  }

  // Inserts one entity in its own transaction. A constraint failure surfaces as an exception to
  // the caller.
  @Override
  public void insert$core_release(final CurrentOrderEntity currentOrder) {
    // Room check that throws if this blocking call is made while a suspending Room transaction is
    // open, where a blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single insert, and the finally block always ends it. If insert
    // throws, setTransactionSuccessful is skipped, endTransaction rolls back, and the exception
    // reaches the caller. Inside an outer transaction this becomes a nested one, and a failure
    // here makes the outer transaction roll back too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentOrderEntity.insert(currentOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites a whole row matched by local id, in its own transaction.
  @Override
  public void update$core_release(final CurrentOrderEntity currentOrder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the number of rows changed. This
      // method discards that count, so a caller cannot tell an id with no matching row from a
      // successful update.
      __updateAdapterOfCurrentOrderEntity.handle(currentOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's updateCurrentOrder inside one transaction. Every write it makes
  // through this database commits together, or none of them does if it throws.
  @Override
  public void updateCurrentOrder(final long userId, final CurrentOrderEntity currentOrder) {
    // No suspending-transaction check is made before these wrappers begin. userId and currentOrder
    // are passed to the parent unchanged.
    __db.beginTransaction();
    try {
      super.updateCurrentOrder(userId, currentOrder);;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's status change for one order inside one transaction. Its arguments pass
  // through untouched, and an exception from the parent skips setTransactionSuccessful, so
  // everything it wrote is rolled back.
  @Override
  public void updateCurrentOrderState(final long userId, final int orderId,
      final DBOrderStatus status, final LocalDateTime statusDate) {
    __db.beginTransaction();
    try {
      super.updateCurrentOrderState(userId, orderId, status, statusDate);;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's wait-date change inside one transaction. Any of this DAO's write methods
  // called from the parent join that transaction as nested ones.
  @Override
  public void updateCurrentOrderWaitDate(final long userId, final int orderId,
      final LocalDateTime waitDate) {
    __db.beginTransaction();
    try {
      super.updateCurrentOrderWaitDate(userId, orderId, waitDate);;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets status and statusDate on every row with the given remoteId. Only these two columns
  // change.
  @Override
  public void updateCurrentOrderStatus$core_release(final int remoteId,
      final DBOrderStatus status, final LocalDateTime statusDate) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled shared statement. The finally block releases it even when
    // execution fails, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentOrderStatus$core_release.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Status is written through this class's name switch, so ACCEPTED binds "ACCEPTED", whereas
      // the full-row insert and update use the order converter. The readers decode status with the
      // converter, so both write paths must produce the same text for rows to read back alike. A
      // null status binds NULL.
      _stmt.bindString(_argIndex, __DBOrderStatus_enumToString(status));
    }
    _argIndex = 2;
    final Long _tmp;
    // statusDate goes through the same date converter as the full-row writes. A null result binds
    // NULL and clears the column.
    _tmp = __dateTimeConverter.localDateTimeToUnixTime(statusDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    // remoteId fills the third placeholder, the WHERE filter. For example, (42, ACCEPTED, t) binds
    // "ACCEPTED", the converter's Long for t, and 42, and updates every row whose remoteId is 42.
    _stmt.bindLong(_argIndex, remoteId);
    // Binding happens before the transaction begins; only the execute runs inside it. The number
    // of rows changed is not checked, so a remoteId with no rows passes silently.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentOrderStatus$core_release.release(_stmt);
    }
  }

  // Sets only startWaitDate on rows with the given remoteId, in its own transaction.
  @Override
  public void updateCurrentOrderStartWaitDate$core_release(final int remoteId,
      final LocalDateTime waitDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentOrderStartWaitDate$core_release.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null waitDate, or any date the converter turns into null, sets startWaitDate to NULL.
    _tmp = __dateTimeConverter.localDateTimeToUnixTime(waitDate);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // remoteId is the second and last placeholder. The int is widened to long for binding.
    _stmt.bindLong(_argIndex, remoteId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentOrderStartWaitDate$core_release.release(_stmt);
    }
  }

  // Removes every row of one user in its own transaction.
  @Override
  public void deleteCurrentOrder(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurrentOrder.acquire();
    int _argIndex = 1;
    // userId is the only parameter. Nothing is deleted if the user has no rows.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCurrentOrder.release(_stmt);
    }
  }

  // Returns every row stored for the user, mapped to entities. It runs once and does not watch for
  // later changes.
  @Override
  public List<CurrentOrderEntity> getCurrentOrder$core_release(final long userId) {
    // Returns all matching rows, not only the first. With no matching rows the result is an empty
    // list, never null.
    final String _sql = "Select * From CurrentOrder Where userId = ?";
    // Takes a pooled query object sized for one argument. The finally block returns it to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread, without copying the cursor and without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order of SELECT
      // * does not matter. A column missing from the table throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDate");
      final int _cursorIndexOfStartWaitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startWaitDate");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
      final int _cursorIndexOfIsConfirmedInMyQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmedInMyQueue");
      final int _cursorIndexOfIsConfirmedInMyPre = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmedInMyPre");
      final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreOrder");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
      final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
      final int _cursorIndexOfIsUsedBankCardPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedBankCardPay");
      final int _cursorIndexOfBankCardSum = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardSum");
      final int _cursorIndexOfIsUsedCashPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedCashPay");
      final int _cursorIndexOfCashSum = CursorUtil.getColumnIndexOrThrow(_cursor, "cashSum");
      final int _cursorIndexOfIsUsedAccountPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedAccountPay");
      final int _cursorIndexOfAccountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSum");
      final int _cursorIndexOfIsUsedBonusPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedBonusPay");
      final int _cursorIndexOfBonusSum = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusSum");
      final int _cursorIndexOfIsUsedQrCodePay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedQrCodePay");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfIsMarketOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketOrder");
      final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
      final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketName");
      final int _cursorIndexOfMarketType = CursorUtil.getColumnIndexOrThrow(_cursor, "marketType");
      final int _cursorIndexOfMarketServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketServiceId");
      final int _cursorIndexOfMarketServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketServiceName");
      final int _cursorIndexOfMarketIsVirtualOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "marketIsVirtualOrder");
      final int _cursorIndexOfMarketOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketOrderId");
      final int _cursorIndexOfMarketTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTariffId");
      final int _cursorIndexOfMarketTariffParams = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTariffParams");
      final int _cursorIndexOfMarketFixedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "marketFixedSum");
      final int _cursorIndexOfMarketDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDiscountSum");
      final int _cursorIndexOfMarketDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDiscountPercent");
      final int _cursorIndexOfMarketChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "marketChannel");
      final int _cursorIndexOfDistanceToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToStartAddress");
      final int _cursorIndexOfTimeToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToStartAddress");
      final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
      final int _cursorIndexOfDriverStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStartAddressDate");
      final int _cursorIndexOfStartAddressFull = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressFull");
      final int _cursorIndexOfStartAddressShort = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressShort");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfIsCountryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountryOrder");
      final int _cursorIndexOfIsBetweenCityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetweenCityOrder");
      final int _cursorIndexOfIsHourlyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isHourlyOrder");
      final int _cursorIndexOfIsPrizeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrizeOrder");
      final int _cursorIndexOfIsMobileAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileAppOrder");
      final int _cursorIndexOfIsCombineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombineOrder");
      final int _cursorIndexOfIsSpecialEquipmentOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEquipmentOrder");
      final int _cursorIndexOfSpecialEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentId");
      final int _cursorIndexOfSpecialEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentTypeId");
      final int _cursorIndexOfSpecialEquipmentComment = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentComment");
      final int _cursorIndexOfIsBorderOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isBorderOrder");
      final int _cursorIndexOfBorderOrderGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "borderOrderGuid");
      final int _cursorIndexOfIsAuctionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuctionOrder");
      final int _cursorIndexOfCreationWay = CursorUtil.getColumnIndexOrThrow(_cursor, "creationWay");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDistanceWay = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWay");
      final int _cursorIndexOfDistanceWayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayTime");
      final int _cursorIndexOfCostForDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "costForDriver");
      // The list is sized from the cursor's row count, so it does not grow while being filled.
      final List<CurrentOrderEntity> _result = new ArrayList<CurrentOrderEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        // remoteId is read with getInt, matching the int the entity constructor takes. userId and
        // id are read as long.
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final DBOrderStatus _tmpStatus;
        final String _tmp;
        // Each nullable text column is read only when it is not NULL and is then decoded. The
        // converter receives null for a NULL column, and what it returns for null decides the
        // entity's value.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
        final LocalDateTime _tmpStatusDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatusDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStatusDate);
        }
        _tmpStatusDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_1);
        final LocalDateTime _tmpStartWaitDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartWaitDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartWaitDate);
        }
        _tmpStartWaitDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_2);
        final boolean _tmpIsConfirmed;
        // Any nonzero integer counts as true: a stored 1 or 2 reads as true, and only 0 reads as
        // false.
        _tmpIsConfirmed = _cursor.getInt(_cursorIndexOfIsConfirmed) != 0;
        final boolean _tmpIsConfirmedInMyQueue;
        _tmpIsConfirmedInMyQueue = _cursor.getInt(_cursorIndexOfIsConfirmedInMyQueue) != 0;
        final boolean _tmpIsConfirmedInMyPre;
        _tmpIsConfirmedInMyPre = _cursor.getInt(_cursorIndexOfIsConfirmedInMyPre) != 0;
        final boolean _tmpIsPreOrder;
        _tmpIsPreOrder = _cursor.getInt(_cursorIndexOfIsPreOrder) != 0;
        final Long _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpPassengerName;
        if (_cursor.isNull(_cursorIndexOfPassengerName)) {
          _tmpPassengerName = null;
        } else {
          _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final DBOrderClientSmsStatus _tmpSmsStatus;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSmsStatus);
        }
        _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_3);
        final DBOrderClientCallStatus _tmpCallStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCallStatus);
        }
        _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_4);
        final Long _tmpTariffId;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariffId = null;
        } else {
          _tmpTariffId = _cursor.getLong(_cursorIndexOfTariffId);
        }
        final DBOrderPaymentSystem _tmpPaymentSystem;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPaymentSystem)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSystem);
        }
        _tmpPaymentSystem = __orderConverter.stringToDBOrderPaymentSystem(_tmp_5);
        final boolean _tmpIsUsedBankCardPay;
        _tmpIsUsedBankCardPay = _cursor.getInt(_cursorIndexOfIsUsedBankCardPay) != 0;
        final float _tmpBankCardSum;
        // Amounts are read as float with no isNull check, because both write paths always bind a
        // number here.
        _tmpBankCardSum = _cursor.getFloat(_cursorIndexOfBankCardSum);
        final boolean _tmpIsUsedCashPay;
        _tmpIsUsedCashPay = _cursor.getInt(_cursorIndexOfIsUsedCashPay) != 0;
        final float _tmpCashSum;
        _tmpCashSum = _cursor.getFloat(_cursorIndexOfCashSum);
        final boolean _tmpIsUsedAccountPay;
        _tmpIsUsedAccountPay = _cursor.getInt(_cursorIndexOfIsUsedAccountPay) != 0;
        final float _tmpAccountSum;
        _tmpAccountSum = _cursor.getFloat(_cursorIndexOfAccountSum);
        final boolean _tmpIsUsedBonusPay;
        _tmpIsUsedBonusPay = _cursor.getInt(_cursorIndexOfIsUsedBonusPay) != 0;
        final float _tmpBonusSum;
        _tmpBonusSum = _cursor.getFloat(_cursorIndexOfBonusSum);
        final boolean _tmpIsUsedQrCodePay;
        _tmpIsUsedQrCodePay = _cursor.getInt(_cursorIndexOfIsUsedQrCodePay) != 0;
        final float _tmpSum;
        _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
        final boolean _tmpIsMarketOrder;
        _tmpIsMarketOrder = _cursor.getInt(_cursorIndexOfIsMarketOrder) != 0;
        final Integer _tmpMarketId;
        if (_cursor.isNull(_cursorIndexOfMarketId)) {
          _tmpMarketId = null;
        } else {
          _tmpMarketId = _cursor.getInt(_cursorIndexOfMarketId);
        }
        final String _tmpMarketName;
        if (_cursor.isNull(_cursorIndexOfMarketName)) {
          _tmpMarketName = null;
        } else {
          _tmpMarketName = _cursor.getString(_cursorIndexOfMarketName);
        }
        final DBOrderMarketType _tmpMarketType;
        // Market type skips the isNull check and hands the cursor string straight to the local
        // switch. The switch maps null to null and throws IllegalArgumentException for any name it
        // does not list, which fails the whole list read.
        _tmpMarketType = __DBOrderMarketType_stringToEnum(_cursor.getString(_cursorIndexOfMarketType));
        final Integer _tmpMarketServiceId;
        if (_cursor.isNull(_cursorIndexOfMarketServiceId)) {
          _tmpMarketServiceId = null;
        } else {
          _tmpMarketServiceId = _cursor.getInt(_cursorIndexOfMarketServiceId);
        }
        final String _tmpMarketServiceName;
        if (_cursor.isNull(_cursorIndexOfMarketServiceName)) {
          _tmpMarketServiceName = null;
        } else {
          _tmpMarketServiceName = _cursor.getString(_cursorIndexOfMarketServiceName);
        }
        final boolean _tmpMarketIsVirtualOrder;
        _tmpMarketIsVirtualOrder = _cursor.getInt(_cursorIndexOfMarketIsVirtualOrder) != 0;
        final String _tmpMarketOrderId;
        if (_cursor.isNull(_cursorIndexOfMarketOrderId)) {
          _tmpMarketOrderId = null;
        } else {
          _tmpMarketOrderId = _cursor.getString(_cursorIndexOfMarketOrderId);
        }
        final Long _tmpMarketTariffId;
        if (_cursor.isNull(_cursorIndexOfMarketTariffId)) {
          _tmpMarketTariffId = null;
        } else {
          _tmpMarketTariffId = _cursor.getLong(_cursorIndexOfMarketTariffId);
        }
        final String _tmpMarketTariffParams;
        if (_cursor.isNull(_cursorIndexOfMarketTariffParams)) {
          _tmpMarketTariffParams = null;
        } else {
          _tmpMarketTariffParams = _cursor.getString(_cursorIndexOfMarketTariffParams);
        }
        final float _tmpMarketFixedSum;
        _tmpMarketFixedSum = _cursor.getFloat(_cursorIndexOfMarketFixedSum);
        final float _tmpMarketDiscountSum;
        _tmpMarketDiscountSum = _cursor.getFloat(_cursorIndexOfMarketDiscountSum);
        final float _tmpMarketDiscountPercent;
        _tmpMarketDiscountPercent = _cursor.getFloat(_cursorIndexOfMarketDiscountPercent);
        final DBOrderMarketChanel _tmpMarketChannel;
        // Channel names are matched exactly, so "UP_UP" reads back as UP_UP. Any other text aborts
        // the read.
        _tmpMarketChannel = __DBOrderMarketChanel_stringToEnum(_cursor.getString(_cursorIndexOfMarketChannel));
        final float _tmpDistanceToStartAddress;
        _tmpDistanceToStartAddress = _cursor.getFloat(_cursorIndexOfDistanceToStartAddress);
        final int _tmpTimeToStartAddress;
        _tmpTimeToStartAddress = _cursor.getInt(_cursorIndexOfTimeToStartAddress);
        final LocalDateTime _tmpStartAddressDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartAddressDate);
        }
        _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_6);
        final LocalDateTime _tmpDriverStartAddressDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDriverStartAddressDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDriverStartAddressDate);
        }
        _tmpDriverStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_7);
        final String _tmpStartAddressFull;
        if (_cursor.isNull(_cursorIndexOfStartAddressFull)) {
          _tmpStartAddressFull = null;
        } else {
          _tmpStartAddressFull = _cursor.getString(_cursorIndexOfStartAddressFull);
        }
        final String _tmpStartAddressShort;
        if (_cursor.isNull(_cursorIndexOfStartAddressShort)) {
          _tmpStartAddressShort = null;
        } else {
          _tmpStartAddressShort = _cursor.getString(_cursorIndexOfStartAddressShort);
        }
        final List<String> _tmpStopAddress;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfStopAddress);
        }
        // The list converter rebuilds the stop addresses from the single stored string.
        _tmpStopAddress = __listConverter.stringToStringList(_tmp_8);
        final String _tmpFinishAddress;
        if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
          _tmpFinishAddress = null;
        } else {
          _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
        }
        final List<DBRoutePoint> _tmpRoute;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRoute);
        }
        // The map converter rebuilds the route points from the single stored string.
        _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_9);
        final boolean _tmpIsCountryOrder;
        _tmpIsCountryOrder = _cursor.getInt(_cursorIndexOfIsCountryOrder) != 0;
        final boolean _tmpIsBetweenCityOrder;
        _tmpIsBetweenCityOrder = _cursor.getInt(_cursorIndexOfIsBetweenCityOrder) != 0;
        final boolean _tmpIsHourlyOrder;
        _tmpIsHourlyOrder = _cursor.getInt(_cursorIndexOfIsHourlyOrder) != 0;
        final boolean _tmpIsPrizeOrder;
        _tmpIsPrizeOrder = _cursor.getInt(_cursorIndexOfIsPrizeOrder) != 0;
        final boolean _tmpIsMobileAppOrder;
        _tmpIsMobileAppOrder = _cursor.getInt(_cursorIndexOfIsMobileAppOrder) != 0;
        final boolean _tmpIsCombineOrder;
        _tmpIsCombineOrder = _cursor.getInt(_cursorIndexOfIsCombineOrder) != 0;
        final boolean _tmpIsSpecialEquipmentOrder;
        _tmpIsSpecialEquipmentOrder = _cursor.getInt(_cursorIndexOfIsSpecialEquipmentOrder) != 0;
        final int _tmpSpecialEquipmentId;
        _tmpSpecialEquipmentId = _cursor.getInt(_cursorIndexOfSpecialEquipmentId);
        final int _tmpSpecialEquipmentTypeId;
        _tmpSpecialEquipmentTypeId = _cursor.getInt(_cursorIndexOfSpecialEquipmentTypeId);
        final String _tmpSpecialEquipmentComment;
        if (_cursor.isNull(_cursorIndexOfSpecialEquipmentComment)) {
          _tmpSpecialEquipmentComment = null;
        } else {
          _tmpSpecialEquipmentComment = _cursor.getString(_cursorIndexOfSpecialEquipmentComment);
        }
        final boolean _tmpIsBorderOrder;
        _tmpIsBorderOrder = _cursor.getInt(_cursorIndexOfIsBorderOrder) != 0;
        final String _tmpBorderOrderGuid;
        if (_cursor.isNull(_cursorIndexOfBorderOrderGuid)) {
          _tmpBorderOrderGuid = null;
        } else {
          _tmpBorderOrderGuid = _cursor.getString(_cursorIndexOfBorderOrderGuid);
        }
        final boolean _tmpIsAuctionOrder;
        _tmpIsAuctionOrder = _cursor.getInt(_cursorIndexOfIsAuctionOrder) != 0;
        final DBOrderCreationWay _tmpCreationWay;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreationWay)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCreationWay);
        }
        _tmpCreationWay = __orderConverter.stringToDBOrderCreationWay(_tmp_10);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final float _tmpDistanceWay;
        _tmpDistanceWay = _cursor.getFloat(_cursorIndexOfDistanceWay);
        final int _tmpDistanceWayTime;
        _tmpDistanceWayTime = _cursor.getInt(_cursorIndexOfDistanceWayTime);
        final float _tmpCostForDriver;
        _tmpCostForDriver = _cursor.getFloat(_cursorIndexOfCostForDriver);
        // The values must follow the order of the entity constructor's parameters. Many
        // neighbouring arguments share a type, so swapping two of them would still compile and
        // silently mix fields.
        _item = new CurrentOrderEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpStatus,_tmpStatusDate,_tmpStartWaitDate,_tmpIsConfirmed,_tmpIsConfirmedInMyQueue,_tmpIsConfirmedInMyPre,_tmpIsPreOrder,_tmpClientId,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpTariffId,_tmpPaymentSystem,_tmpIsUsedBankCardPay,_tmpBankCardSum,_tmpIsUsedCashPay,_tmpCashSum,_tmpIsUsedAccountPay,_tmpAccountSum,_tmpIsUsedBonusPay,_tmpBonusSum,_tmpIsUsedQrCodePay,_tmpSum,_tmpIsMarketOrder,_tmpMarketId,_tmpMarketName,_tmpMarketType,_tmpMarketServiceId,_tmpMarketServiceName,_tmpMarketIsVirtualOrder,_tmpMarketOrderId,_tmpMarketTariffId,_tmpMarketTariffParams,_tmpMarketFixedSum,_tmpMarketDiscountSum,_tmpMarketDiscountPercent,_tmpMarketChannel,_tmpDistanceToStartAddress,_tmpTimeToStartAddress,_tmpStartAddressDate,_tmpDriverStartAddressDate,_tmpStartAddressFull,_tmpStartAddressShort,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpIsCountryOrder,_tmpIsBetweenCityOrder,_tmpIsHourlyOrder,_tmpIsPrizeOrder,_tmpIsMobileAppOrder,_tmpIsCombineOrder,_tmpIsSpecialEquipmentOrder,_tmpSpecialEquipmentId,_tmpSpecialEquipmentTypeId,_tmpSpecialEquipmentComment,_tmpIsBorderOrder,_tmpBorderOrderGuid,_tmpIsAuctionOrder,_tmpCreationWay,_tmpComment,_tmpDistanceWay,_tmpDistanceWayTime,_tmpCostForDriver);
        _result.add(_item);
      }
      return _result;
    } finally {
      // On every path, including a mapping exception, the cursor is closed and the query object
      // goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one order of one user. It returns the first match or null.
  @Override
  public CurrentOrderEntity getCurrentOrder(final long userId, final int orderId) {
    // orderId is compared with remoteId, not with the local id. For example, (userId 3, orderId
    // 42) finds user 3's row whose remoteId is 42.
    final String _sql = "Select * From CurrentOrder Where userId = ? and remoteId =?";
    // Two arguments are bound in order: userId first, then orderId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDate");
      final int _cursorIndexOfStartWaitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startWaitDate");
      final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
      final int _cursorIndexOfIsConfirmedInMyQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmedInMyQueue");
      final int _cursorIndexOfIsConfirmedInMyPre = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmedInMyPre");
      final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreOrder");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
      final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
      final int _cursorIndexOfIsUsedBankCardPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedBankCardPay");
      final int _cursorIndexOfBankCardSum = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardSum");
      final int _cursorIndexOfIsUsedCashPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedCashPay");
      final int _cursorIndexOfCashSum = CursorUtil.getColumnIndexOrThrow(_cursor, "cashSum");
      final int _cursorIndexOfIsUsedAccountPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedAccountPay");
      final int _cursorIndexOfAccountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSum");
      final int _cursorIndexOfIsUsedBonusPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedBonusPay");
      final int _cursorIndexOfBonusSum = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusSum");
      final int _cursorIndexOfIsUsedQrCodePay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedQrCodePay");
      final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
      final int _cursorIndexOfIsMarketOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketOrder");
      final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
      final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketName");
      final int _cursorIndexOfMarketType = CursorUtil.getColumnIndexOrThrow(_cursor, "marketType");
      final int _cursorIndexOfMarketServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketServiceId");
      final int _cursorIndexOfMarketServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketServiceName");
      final int _cursorIndexOfMarketIsVirtualOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "marketIsVirtualOrder");
      final int _cursorIndexOfMarketOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketOrderId");
      final int _cursorIndexOfMarketTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTariffId");
      final int _cursorIndexOfMarketTariffParams = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTariffParams");
      final int _cursorIndexOfMarketFixedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "marketFixedSum");
      final int _cursorIndexOfMarketDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDiscountSum");
      final int _cursorIndexOfMarketDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDiscountPercent");
      final int _cursorIndexOfMarketChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "marketChannel");
      final int _cursorIndexOfDistanceToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToStartAddress");
      final int _cursorIndexOfTimeToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToStartAddress");
      final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
      final int _cursorIndexOfDriverStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStartAddressDate");
      final int _cursorIndexOfStartAddressFull = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressFull");
      final int _cursorIndexOfStartAddressShort = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressShort");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfIsCountryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountryOrder");
      final int _cursorIndexOfIsBetweenCityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetweenCityOrder");
      final int _cursorIndexOfIsHourlyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isHourlyOrder");
      final int _cursorIndexOfIsPrizeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrizeOrder");
      final int _cursorIndexOfIsMobileAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileAppOrder");
      final int _cursorIndexOfIsCombineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombineOrder");
      final int _cursorIndexOfIsSpecialEquipmentOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEquipmentOrder");
      final int _cursorIndexOfSpecialEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentId");
      final int _cursorIndexOfSpecialEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentTypeId");
      final int _cursorIndexOfSpecialEquipmentComment = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentComment");
      final int _cursorIndexOfIsBorderOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isBorderOrder");
      final int _cursorIndexOfBorderOrderGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "borderOrderGuid");
      final int _cursorIndexOfIsAuctionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuctionOrder");
      final int _cursorIndexOfCreationWay = CursorUtil.getColumnIndexOrThrow(_cursor, "creationWay");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDistanceWay = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWay");
      final int _cursorIndexOfDistanceWayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayTime");
      final int _cursorIndexOfCostForDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "costForDriver");
      final CurrentOrderEntity _result;
      // Only the first matching row is mapped; further matches are ignored. With no match the
      // result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final DBOrderStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
        final LocalDateTime _tmpStatusDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatusDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStatusDate);
        }
        _tmpStatusDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_1);
        final LocalDateTime _tmpStartWaitDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfStartWaitDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfStartWaitDate);
        }
        _tmpStartWaitDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_2);
        final boolean _tmpIsConfirmed;
        _tmpIsConfirmed = _cursor.getInt(_cursorIndexOfIsConfirmed) != 0;
        final boolean _tmpIsConfirmedInMyQueue;
        _tmpIsConfirmedInMyQueue = _cursor.getInt(_cursorIndexOfIsConfirmedInMyQueue) != 0;
        final boolean _tmpIsConfirmedInMyPre;
        _tmpIsConfirmedInMyPre = _cursor.getInt(_cursorIndexOfIsConfirmedInMyPre) != 0;
        final boolean _tmpIsPreOrder;
        _tmpIsPreOrder = _cursor.getInt(_cursorIndexOfIsPreOrder) != 0;
        final Long _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        }
        final String _tmpCustomerName;
        if (_cursor.isNull(_cursorIndexOfCustomerName)) {
          _tmpCustomerName = null;
        } else {
          _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        }
        final String _tmpPassengerName;
        if (_cursor.isNull(_cursorIndexOfPassengerName)) {
          _tmpPassengerName = null;
        } else {
          _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
        }
        final String _tmpCustomerPhone;
        if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
          _tmpCustomerPhone = null;
        } else {
          _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
        }
        final DBOrderClientSmsStatus _tmpSmsStatus;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSmsStatus);
        }
        _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_3);
        final DBOrderClientCallStatus _tmpCallStatus;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCallStatus);
        }
        _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_4);
        final Long _tmpTariffId;
        if (_cursor.isNull(_cursorIndexOfTariffId)) {
          _tmpTariffId = null;
        } else {
          _tmpTariffId = _cursor.getLong(_cursorIndexOfTariffId);
        }
        final DBOrderPaymentSystem _tmpPaymentSystem;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPaymentSystem)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSystem);
        }
        _tmpPaymentSystem = __orderConverter.stringToDBOrderPaymentSystem(_tmp_5);
        final boolean _tmpIsUsedBankCardPay;
        _tmpIsUsedBankCardPay = _cursor.getInt(_cursorIndexOfIsUsedBankCardPay) != 0;
        final float _tmpBankCardSum;
        _tmpBankCardSum = _cursor.getFloat(_cursorIndexOfBankCardSum);
        final boolean _tmpIsUsedCashPay;
        _tmpIsUsedCashPay = _cursor.getInt(_cursorIndexOfIsUsedCashPay) != 0;
        final float _tmpCashSum;
        _tmpCashSum = _cursor.getFloat(_cursorIndexOfCashSum);
        final boolean _tmpIsUsedAccountPay;
        _tmpIsUsedAccountPay = _cursor.getInt(_cursorIndexOfIsUsedAccountPay) != 0;
        final float _tmpAccountSum;
        _tmpAccountSum = _cursor.getFloat(_cursorIndexOfAccountSum);
        final boolean _tmpIsUsedBonusPay;
        _tmpIsUsedBonusPay = _cursor.getInt(_cursorIndexOfIsUsedBonusPay) != 0;
        final float _tmpBonusSum;
        _tmpBonusSum = _cursor.getFloat(_cursorIndexOfBonusSum);
        final boolean _tmpIsUsedQrCodePay;
        _tmpIsUsedQrCodePay = _cursor.getInt(_cursorIndexOfIsUsedQrCodePay) != 0;
        final float _tmpSum;
        _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
        final boolean _tmpIsMarketOrder;
        _tmpIsMarketOrder = _cursor.getInt(_cursorIndexOfIsMarketOrder) != 0;
        final Integer _tmpMarketId;
        if (_cursor.isNull(_cursorIndexOfMarketId)) {
          _tmpMarketId = null;
        } else {
          _tmpMarketId = _cursor.getInt(_cursorIndexOfMarketId);
        }
        final String _tmpMarketName;
        if (_cursor.isNull(_cursorIndexOfMarketName)) {
          _tmpMarketName = null;
        } else {
          _tmpMarketName = _cursor.getString(_cursorIndexOfMarketName);
        }
        final DBOrderMarketType _tmpMarketType;
        // An unlisted market type name throws here, so the single-row read fails instead of
        // returning null.
        _tmpMarketType = __DBOrderMarketType_stringToEnum(_cursor.getString(_cursorIndexOfMarketType));
        final Integer _tmpMarketServiceId;
        if (_cursor.isNull(_cursorIndexOfMarketServiceId)) {
          _tmpMarketServiceId = null;
        } else {
          _tmpMarketServiceId = _cursor.getInt(_cursorIndexOfMarketServiceId);
        }
        final String _tmpMarketServiceName;
        if (_cursor.isNull(_cursorIndexOfMarketServiceName)) {
          _tmpMarketServiceName = null;
        } else {
          _tmpMarketServiceName = _cursor.getString(_cursorIndexOfMarketServiceName);
        }
        final boolean _tmpMarketIsVirtualOrder;
        _tmpMarketIsVirtualOrder = _cursor.getInt(_cursorIndexOfMarketIsVirtualOrder) != 0;
        final String _tmpMarketOrderId;
        if (_cursor.isNull(_cursorIndexOfMarketOrderId)) {
          _tmpMarketOrderId = null;
        } else {
          _tmpMarketOrderId = _cursor.getString(_cursorIndexOfMarketOrderId);
        }
        final Long _tmpMarketTariffId;
        if (_cursor.isNull(_cursorIndexOfMarketTariffId)) {
          _tmpMarketTariffId = null;
        } else {
          _tmpMarketTariffId = _cursor.getLong(_cursorIndexOfMarketTariffId);
        }
        final String _tmpMarketTariffParams;
        if (_cursor.isNull(_cursorIndexOfMarketTariffParams)) {
          _tmpMarketTariffParams = null;
        } else {
          _tmpMarketTariffParams = _cursor.getString(_cursorIndexOfMarketTariffParams);
        }
        final float _tmpMarketFixedSum;
        _tmpMarketFixedSum = _cursor.getFloat(_cursorIndexOfMarketFixedSum);
        final float _tmpMarketDiscountSum;
        _tmpMarketDiscountSum = _cursor.getFloat(_cursorIndexOfMarketDiscountSum);
        final float _tmpMarketDiscountPercent;
        _tmpMarketDiscountPercent = _cursor.getFloat(_cursorIndexOfMarketDiscountPercent);
        final DBOrderMarketChanel _tmpMarketChannel;
        _tmpMarketChannel = __DBOrderMarketChanel_stringToEnum(_cursor.getString(_cursorIndexOfMarketChannel));
        final float _tmpDistanceToStartAddress;
        _tmpDistanceToStartAddress = _cursor.getFloat(_cursorIndexOfDistanceToStartAddress);
        final int _tmpTimeToStartAddress;
        _tmpTimeToStartAddress = _cursor.getInt(_cursorIndexOfTimeToStartAddress);
        final LocalDateTime _tmpStartAddressDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfStartAddressDate);
        }
        _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_6);
        final LocalDateTime _tmpDriverStartAddressDate;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDriverStartAddressDate)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfDriverStartAddressDate);
        }
        _tmpDriverStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_7);
        final String _tmpStartAddressFull;
        if (_cursor.isNull(_cursorIndexOfStartAddressFull)) {
          _tmpStartAddressFull = null;
        } else {
          _tmpStartAddressFull = _cursor.getString(_cursorIndexOfStartAddressFull);
        }
        final String _tmpStartAddressShort;
        if (_cursor.isNull(_cursorIndexOfStartAddressShort)) {
          _tmpStartAddressShort = null;
        } else {
          _tmpStartAddressShort = _cursor.getString(_cursorIndexOfStartAddressShort);
        }
        final List<String> _tmpStopAddress;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _tmpStopAddress = __listConverter.stringToStringList(_tmp_8);
        final String _tmpFinishAddress;
        if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
          _tmpFinishAddress = null;
        } else {
          _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
        }
        final List<DBRoutePoint> _tmpRoute;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfRoute);
        }
        _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_9);
        final boolean _tmpIsCountryOrder;
        _tmpIsCountryOrder = _cursor.getInt(_cursorIndexOfIsCountryOrder) != 0;
        final boolean _tmpIsBetweenCityOrder;
        _tmpIsBetweenCityOrder = _cursor.getInt(_cursorIndexOfIsBetweenCityOrder) != 0;
        final boolean _tmpIsHourlyOrder;
        _tmpIsHourlyOrder = _cursor.getInt(_cursorIndexOfIsHourlyOrder) != 0;
        final boolean _tmpIsPrizeOrder;
        _tmpIsPrizeOrder = _cursor.getInt(_cursorIndexOfIsPrizeOrder) != 0;
        final boolean _tmpIsMobileAppOrder;
        _tmpIsMobileAppOrder = _cursor.getInt(_cursorIndexOfIsMobileAppOrder) != 0;
        final boolean _tmpIsCombineOrder;
        _tmpIsCombineOrder = _cursor.getInt(_cursorIndexOfIsCombineOrder) != 0;
        final boolean _tmpIsSpecialEquipmentOrder;
        _tmpIsSpecialEquipmentOrder = _cursor.getInt(_cursorIndexOfIsSpecialEquipmentOrder) != 0;
        final int _tmpSpecialEquipmentId;
        _tmpSpecialEquipmentId = _cursor.getInt(_cursorIndexOfSpecialEquipmentId);
        final int _tmpSpecialEquipmentTypeId;
        _tmpSpecialEquipmentTypeId = _cursor.getInt(_cursorIndexOfSpecialEquipmentTypeId);
        final String _tmpSpecialEquipmentComment;
        if (_cursor.isNull(_cursorIndexOfSpecialEquipmentComment)) {
          _tmpSpecialEquipmentComment = null;
        } else {
          _tmpSpecialEquipmentComment = _cursor.getString(_cursorIndexOfSpecialEquipmentComment);
        }
        final boolean _tmpIsBorderOrder;
        _tmpIsBorderOrder = _cursor.getInt(_cursorIndexOfIsBorderOrder) != 0;
        final String _tmpBorderOrderGuid;
        if (_cursor.isNull(_cursorIndexOfBorderOrderGuid)) {
          _tmpBorderOrderGuid = null;
        } else {
          _tmpBorderOrderGuid = _cursor.getString(_cursorIndexOfBorderOrderGuid);
        }
        final boolean _tmpIsAuctionOrder;
        _tmpIsAuctionOrder = _cursor.getInt(_cursorIndexOfIsAuctionOrder) != 0;
        final DBOrderCreationWay _tmpCreationWay;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfCreationWay)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfCreationWay);
        }
        _tmpCreationWay = __orderConverter.stringToDBOrderCreationWay(_tmp_10);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final float _tmpDistanceWay;
        _tmpDistanceWay = _cursor.getFloat(_cursorIndexOfDistanceWay);
        final int _tmpDistanceWayTime;
        _tmpDistanceWayTime = _cursor.getInt(_cursorIndexOfDistanceWayTime);
        final float _tmpCostForDriver;
        _tmpCostForDriver = _cursor.getFloat(_cursorIndexOfCostForDriver);
        _result = new CurrentOrderEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpStatus,_tmpStatusDate,_tmpStartWaitDate,_tmpIsConfirmed,_tmpIsConfirmedInMyQueue,_tmpIsConfirmedInMyPre,_tmpIsPreOrder,_tmpClientId,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpTariffId,_tmpPaymentSystem,_tmpIsUsedBankCardPay,_tmpBankCardSum,_tmpIsUsedCashPay,_tmpCashSum,_tmpIsUsedAccountPay,_tmpAccountSum,_tmpIsUsedBonusPay,_tmpBonusSum,_tmpIsUsedQrCodePay,_tmpSum,_tmpIsMarketOrder,_tmpMarketId,_tmpMarketName,_tmpMarketType,_tmpMarketServiceId,_tmpMarketServiceName,_tmpMarketIsVirtualOrder,_tmpMarketOrderId,_tmpMarketTariffId,_tmpMarketTariffParams,_tmpMarketFixedSum,_tmpMarketDiscountSum,_tmpMarketDiscountPercent,_tmpMarketChannel,_tmpDistanceToStartAddress,_tmpTimeToStartAddress,_tmpStartAddressDate,_tmpDriverStartAddressDate,_tmpStartAddressFull,_tmpStartAddressShort,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpIsCountryOrder,_tmpIsBetweenCityOrder,_tmpIsHourlyOrder,_tmpIsPrizeOrder,_tmpIsMobileAppOrder,_tmpIsCombineOrder,_tmpIsSpecialEquipmentOrder,_tmpSpecialEquipmentId,_tmpSpecialEquipmentTypeId,_tmpSpecialEquipmentComment,_tmpIsBorderOrder,_tmpBorderOrderGuid,_tmpIsAuctionOrder,_tmpCreationWay,_tmpComment,_tmpDistanceWay,_tmpDistanceWayTime,_tmpCostForDriver);
      } else {
        // Null tells the caller there is no such order, which differs from an exception thrown by
        // a bad stored value.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released whether the mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Emits the user's rows as a list now and again after each change to CurrentOrder.
  @Override
  public Observable<List<CurrentOrderEntity>> queryCurrentOrder$core_release(final long userId) {
    // Uses the same SQL as the list read, but the statement is bound once here and reused for
    // every emission.
    final String _sql = "Select * From CurrentOrder Where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Registers with Room's change tracking for CurrentOrder. The callable runs when subscribed
    // and again each time the table changes through this database, so every insert, update or
    // delete in this DAO brings a fresh list. false means the query does not run inside a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"CurrentOrder"}, new Callable<List<CurrentOrderEntity>>() {
      // Each run maps the whole result again. Subscribers receive a new list object per emission
      // rather than an updated one.
      @Override
      public List<CurrentOrderEntity> call() throws Exception {
        // The bound statement is reused across runs. Each run opens a new cursor and closes it in
        // its own finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDate");
          final int _cursorIndexOfStartWaitDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startWaitDate");
          final int _cursorIndexOfIsConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmed");
          final int _cursorIndexOfIsConfirmedInMyQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmedInMyQueue");
          final int _cursorIndexOfIsConfirmedInMyPre = CursorUtil.getColumnIndexOrThrow(_cursor, "isConfirmedInMyPre");
          final int _cursorIndexOfIsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPreOrder");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
          final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
          final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final int _cursorIndexOfTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffId");
          final int _cursorIndexOfPaymentSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSystem");
          final int _cursorIndexOfIsUsedBankCardPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedBankCardPay");
          final int _cursorIndexOfBankCardSum = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardSum");
          final int _cursorIndexOfIsUsedCashPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedCashPay");
          final int _cursorIndexOfCashSum = CursorUtil.getColumnIndexOrThrow(_cursor, "cashSum");
          final int _cursorIndexOfIsUsedAccountPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedAccountPay");
          final int _cursorIndexOfAccountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "accountSum");
          final int _cursorIndexOfIsUsedBonusPay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedBonusPay");
          final int _cursorIndexOfBonusSum = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusSum");
          final int _cursorIndexOfIsUsedQrCodePay = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedQrCodePay");
          final int _cursorIndexOfSum = CursorUtil.getColumnIndexOrThrow(_cursor, "sum");
          final int _cursorIndexOfIsMarketOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isMarketOrder");
          final int _cursorIndexOfMarketId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketId");
          final int _cursorIndexOfMarketName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketName");
          final int _cursorIndexOfMarketType = CursorUtil.getColumnIndexOrThrow(_cursor, "marketType");
          final int _cursorIndexOfMarketServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketServiceId");
          final int _cursorIndexOfMarketServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "marketServiceName");
          final int _cursorIndexOfMarketIsVirtualOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "marketIsVirtualOrder");
          final int _cursorIndexOfMarketOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketOrderId");
          final int _cursorIndexOfMarketTariffId = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTariffId");
          final int _cursorIndexOfMarketTariffParams = CursorUtil.getColumnIndexOrThrow(_cursor, "marketTariffParams");
          final int _cursorIndexOfMarketFixedSum = CursorUtil.getColumnIndexOrThrow(_cursor, "marketFixedSum");
          final int _cursorIndexOfMarketDiscountSum = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDiscountSum");
          final int _cursorIndexOfMarketDiscountPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "marketDiscountPercent");
          final int _cursorIndexOfMarketChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "marketChannel");
          final int _cursorIndexOfDistanceToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceToStartAddress");
          final int _cursorIndexOfTimeToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "timeToStartAddress");
          final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
          final int _cursorIndexOfDriverStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "driverStartAddressDate");
          final int _cursorIndexOfStartAddressFull = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressFull");
          final int _cursorIndexOfStartAddressShort = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressShort");
          final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfIsCountryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCountryOrder");
          final int _cursorIndexOfIsBetweenCityOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isBetweenCityOrder");
          final int _cursorIndexOfIsHourlyOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isHourlyOrder");
          final int _cursorIndexOfIsPrizeOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrizeOrder");
          final int _cursorIndexOfIsMobileAppOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isMobileAppOrder");
          final int _cursorIndexOfIsCombineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombineOrder");
          final int _cursorIndexOfIsSpecialEquipmentOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpecialEquipmentOrder");
          final int _cursorIndexOfSpecialEquipmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentId");
          final int _cursorIndexOfSpecialEquipmentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentTypeId");
          final int _cursorIndexOfSpecialEquipmentComment = CursorUtil.getColumnIndexOrThrow(_cursor, "specialEquipmentComment");
          final int _cursorIndexOfIsBorderOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isBorderOrder");
          final int _cursorIndexOfBorderOrderGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "borderOrderGuid");
          final int _cursorIndexOfIsAuctionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isAuctionOrder");
          final int _cursorIndexOfCreationWay = CursorUtil.getColumnIndexOrThrow(_cursor, "creationWay");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDistanceWay = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWay");
          final int _cursorIndexOfDistanceWayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayTime");
          final int _cursorIndexOfCostForDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "costForDriver");
          // An empty result emits an empty list rather than skipping the emission.
          final List<CurrentOrderEntity> _result = new ArrayList<CurrentOrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurrentOrderEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final DBOrderStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
            final LocalDateTime _tmpStatusDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatusDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStatusDate);
            }
            _tmpStatusDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_1);
            final LocalDateTime _tmpStartWaitDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStartWaitDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfStartWaitDate);
            }
            _tmpStartWaitDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_2);
            final boolean _tmpIsConfirmed;
            _tmpIsConfirmed = _cursor.getInt(_cursorIndexOfIsConfirmed) != 0;
            final boolean _tmpIsConfirmedInMyQueue;
            _tmpIsConfirmedInMyQueue = _cursor.getInt(_cursorIndexOfIsConfirmedInMyQueue) != 0;
            final boolean _tmpIsConfirmedInMyPre;
            _tmpIsConfirmedInMyPre = _cursor.getInt(_cursorIndexOfIsConfirmedInMyPre) != 0;
            final boolean _tmpIsPreOrder;
            _tmpIsPreOrder = _cursor.getInt(_cursorIndexOfIsPreOrder) != 0;
            final Long _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            }
            final String _tmpCustomerName;
            if (_cursor.isNull(_cursorIndexOfCustomerName)) {
              _tmpCustomerName = null;
            } else {
              _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
            }
            final String _tmpPassengerName;
            if (_cursor.isNull(_cursorIndexOfPassengerName)) {
              _tmpPassengerName = null;
            } else {
              _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
            }
            final String _tmpCustomerPhone;
            if (_cursor.isNull(_cursorIndexOfCustomerPhone)) {
              _tmpCustomerPhone = null;
            } else {
              _tmpCustomerPhone = _cursor.getString(_cursorIndexOfCustomerPhone);
            }
            final DBOrderClientSmsStatus _tmpSmsStatus;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSmsStatus);
            }
            _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_3);
            final DBOrderClientCallStatus _tmpCallStatus;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCallStatus)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCallStatus);
            }
            _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_4);
            final Long _tmpTariffId;
            if (_cursor.isNull(_cursorIndexOfTariffId)) {
              _tmpTariffId = null;
            } else {
              _tmpTariffId = _cursor.getLong(_cursorIndexOfTariffId);
            }
            final DBOrderPaymentSystem _tmpPaymentSystem;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPaymentSystem)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPaymentSystem);
            }
            _tmpPaymentSystem = __orderConverter.stringToDBOrderPaymentSystem(_tmp_5);
            final boolean _tmpIsUsedBankCardPay;
            _tmpIsUsedBankCardPay = _cursor.getInt(_cursorIndexOfIsUsedBankCardPay) != 0;
            final float _tmpBankCardSum;
            _tmpBankCardSum = _cursor.getFloat(_cursorIndexOfBankCardSum);
            final boolean _tmpIsUsedCashPay;
            _tmpIsUsedCashPay = _cursor.getInt(_cursorIndexOfIsUsedCashPay) != 0;
            final float _tmpCashSum;
            _tmpCashSum = _cursor.getFloat(_cursorIndexOfCashSum);
            final boolean _tmpIsUsedAccountPay;
            _tmpIsUsedAccountPay = _cursor.getInt(_cursorIndexOfIsUsedAccountPay) != 0;
            final float _tmpAccountSum;
            _tmpAccountSum = _cursor.getFloat(_cursorIndexOfAccountSum);
            final boolean _tmpIsUsedBonusPay;
            _tmpIsUsedBonusPay = _cursor.getInt(_cursorIndexOfIsUsedBonusPay) != 0;
            final float _tmpBonusSum;
            _tmpBonusSum = _cursor.getFloat(_cursorIndexOfBonusSum);
            final boolean _tmpIsUsedQrCodePay;
            _tmpIsUsedQrCodePay = _cursor.getInt(_cursorIndexOfIsUsedQrCodePay) != 0;
            final float _tmpSum;
            _tmpSum = _cursor.getFloat(_cursorIndexOfSum);
            final boolean _tmpIsMarketOrder;
            _tmpIsMarketOrder = _cursor.getInt(_cursorIndexOfIsMarketOrder) != 0;
            final Integer _tmpMarketId;
            if (_cursor.isNull(_cursorIndexOfMarketId)) {
              _tmpMarketId = null;
            } else {
              _tmpMarketId = _cursor.getInt(_cursorIndexOfMarketId);
            }
            final String _tmpMarketName;
            if (_cursor.isNull(_cursorIndexOfMarketName)) {
              _tmpMarketName = null;
            } else {
              _tmpMarketName = _cursor.getString(_cursorIndexOfMarketName);
            }
            final DBOrderMarketType _tmpMarketType;
            // Market type is decoded by the same strict switch. An unlisted name makes the
            // callable throw, which ends the Observable with an error.
            _tmpMarketType = __DBOrderMarketType_stringToEnum(_cursor.getString(_cursorIndexOfMarketType));
            final Integer _tmpMarketServiceId;
            if (_cursor.isNull(_cursorIndexOfMarketServiceId)) {
              _tmpMarketServiceId = null;
            } else {
              _tmpMarketServiceId = _cursor.getInt(_cursorIndexOfMarketServiceId);
            }
            final String _tmpMarketServiceName;
            if (_cursor.isNull(_cursorIndexOfMarketServiceName)) {
              _tmpMarketServiceName = null;
            } else {
              _tmpMarketServiceName = _cursor.getString(_cursorIndexOfMarketServiceName);
            }
            final boolean _tmpMarketIsVirtualOrder;
            _tmpMarketIsVirtualOrder = _cursor.getInt(_cursorIndexOfMarketIsVirtualOrder) != 0;
            final String _tmpMarketOrderId;
            if (_cursor.isNull(_cursorIndexOfMarketOrderId)) {
              _tmpMarketOrderId = null;
            } else {
              _tmpMarketOrderId = _cursor.getString(_cursorIndexOfMarketOrderId);
            }
            final Long _tmpMarketTariffId;
            if (_cursor.isNull(_cursorIndexOfMarketTariffId)) {
              _tmpMarketTariffId = null;
            } else {
              _tmpMarketTariffId = _cursor.getLong(_cursorIndexOfMarketTariffId);
            }
            final String _tmpMarketTariffParams;
            if (_cursor.isNull(_cursorIndexOfMarketTariffParams)) {
              _tmpMarketTariffParams = null;
            } else {
              _tmpMarketTariffParams = _cursor.getString(_cursorIndexOfMarketTariffParams);
            }
            final float _tmpMarketFixedSum;
            _tmpMarketFixedSum = _cursor.getFloat(_cursorIndexOfMarketFixedSum);
            final float _tmpMarketDiscountSum;
            _tmpMarketDiscountSum = _cursor.getFloat(_cursorIndexOfMarketDiscountSum);
            final float _tmpMarketDiscountPercent;
            _tmpMarketDiscountPercent = _cursor.getFloat(_cursorIndexOfMarketDiscountPercent);
            final DBOrderMarketChanel _tmpMarketChannel;
            // Channel decoding is equally strict. One bad row ends the stream for every subscriber
            // of this Observable.
            _tmpMarketChannel = __DBOrderMarketChanel_stringToEnum(_cursor.getString(_cursorIndexOfMarketChannel));
            final float _tmpDistanceToStartAddress;
            _tmpDistanceToStartAddress = _cursor.getFloat(_cursorIndexOfDistanceToStartAddress);
            final int _tmpTimeToStartAddress;
            _tmpTimeToStartAddress = _cursor.getInt(_cursorIndexOfTimeToStartAddress);
            final LocalDateTime _tmpStartAddressDate;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfStartAddressDate);
            }
            _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_6);
            final LocalDateTime _tmpDriverStartAddressDate;
            final Long _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDriverStartAddressDate)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getLong(_cursorIndexOfDriverStartAddressDate);
            }
            _tmpDriverStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_7);
            final String _tmpStartAddressFull;
            if (_cursor.isNull(_cursorIndexOfStartAddressFull)) {
              _tmpStartAddressFull = null;
            } else {
              _tmpStartAddressFull = _cursor.getString(_cursorIndexOfStartAddressFull);
            }
            final String _tmpStartAddressShort;
            if (_cursor.isNull(_cursorIndexOfStartAddressShort)) {
              _tmpStartAddressShort = null;
            } else {
              _tmpStartAddressShort = _cursor.getString(_cursorIndexOfStartAddressShort);
            }
            final List<String> _tmpStopAddress;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfStopAddress)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfStopAddress);
            }
            _tmpStopAddress = __listConverter.stringToStringList(_tmp_8);
            final String _tmpFinishAddress;
            if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
              _tmpFinishAddress = null;
            } else {
              _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
            }
            final List<DBRoutePoint> _tmpRoute;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfRoute);
            }
            _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_9);
            final boolean _tmpIsCountryOrder;
            _tmpIsCountryOrder = _cursor.getInt(_cursorIndexOfIsCountryOrder) != 0;
            final boolean _tmpIsBetweenCityOrder;
            _tmpIsBetweenCityOrder = _cursor.getInt(_cursorIndexOfIsBetweenCityOrder) != 0;
            final boolean _tmpIsHourlyOrder;
            _tmpIsHourlyOrder = _cursor.getInt(_cursorIndexOfIsHourlyOrder) != 0;
            final boolean _tmpIsPrizeOrder;
            _tmpIsPrizeOrder = _cursor.getInt(_cursorIndexOfIsPrizeOrder) != 0;
            final boolean _tmpIsMobileAppOrder;
            _tmpIsMobileAppOrder = _cursor.getInt(_cursorIndexOfIsMobileAppOrder) != 0;
            final boolean _tmpIsCombineOrder;
            _tmpIsCombineOrder = _cursor.getInt(_cursorIndexOfIsCombineOrder) != 0;
            final boolean _tmpIsSpecialEquipmentOrder;
            _tmpIsSpecialEquipmentOrder = _cursor.getInt(_cursorIndexOfIsSpecialEquipmentOrder) != 0;
            final int _tmpSpecialEquipmentId;
            _tmpSpecialEquipmentId = _cursor.getInt(_cursorIndexOfSpecialEquipmentId);
            final int _tmpSpecialEquipmentTypeId;
            _tmpSpecialEquipmentTypeId = _cursor.getInt(_cursorIndexOfSpecialEquipmentTypeId);
            final String _tmpSpecialEquipmentComment;
            if (_cursor.isNull(_cursorIndexOfSpecialEquipmentComment)) {
              _tmpSpecialEquipmentComment = null;
            } else {
              _tmpSpecialEquipmentComment = _cursor.getString(_cursorIndexOfSpecialEquipmentComment);
            }
            final boolean _tmpIsBorderOrder;
            _tmpIsBorderOrder = _cursor.getInt(_cursorIndexOfIsBorderOrder) != 0;
            final String _tmpBorderOrderGuid;
            if (_cursor.isNull(_cursorIndexOfBorderOrderGuid)) {
              _tmpBorderOrderGuid = null;
            } else {
              _tmpBorderOrderGuid = _cursor.getString(_cursorIndexOfBorderOrderGuid);
            }
            final boolean _tmpIsAuctionOrder;
            _tmpIsAuctionOrder = _cursor.getInt(_cursorIndexOfIsAuctionOrder) != 0;
            final DBOrderCreationWay _tmpCreationWay;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfCreationWay)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfCreationWay);
            }
            _tmpCreationWay = __orderConverter.stringToDBOrderCreationWay(_tmp_10);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final float _tmpDistanceWay;
            _tmpDistanceWay = _cursor.getFloat(_cursorIndexOfDistanceWay);
            final int _tmpDistanceWayTime;
            _tmpDistanceWayTime = _cursor.getInt(_cursorIndexOfDistanceWayTime);
            final float _tmpCostForDriver;
            _tmpCostForDriver = _cursor.getFloat(_cursorIndexOfCostForDriver);
            // The constructor arguments follow the same order rule as the other two readers, and
            // all three must change together.
            _item = new CurrentOrderEntity(_tmpId,_tmpRemoteId,_tmpUserId,_tmpStatus,_tmpStatusDate,_tmpStartWaitDate,_tmpIsConfirmed,_tmpIsConfirmedInMyQueue,_tmpIsConfirmedInMyPre,_tmpIsPreOrder,_tmpClientId,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpTariffId,_tmpPaymentSystem,_tmpIsUsedBankCardPay,_tmpBankCardSum,_tmpIsUsedCashPay,_tmpCashSum,_tmpIsUsedAccountPay,_tmpAccountSum,_tmpIsUsedBonusPay,_tmpBonusSum,_tmpIsUsedQrCodePay,_tmpSum,_tmpIsMarketOrder,_tmpMarketId,_tmpMarketName,_tmpMarketType,_tmpMarketServiceId,_tmpMarketServiceName,_tmpMarketIsVirtualOrder,_tmpMarketOrderId,_tmpMarketTariffId,_tmpMarketTariffParams,_tmpMarketFixedSum,_tmpMarketDiscountSum,_tmpMarketDiscountPercent,_tmpMarketChannel,_tmpDistanceToStartAddress,_tmpTimeToStartAddress,_tmpStartAddressDate,_tmpDriverStartAddressDate,_tmpStartAddressFull,_tmpStartAddressShort,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpIsCountryOrder,_tmpIsBetweenCityOrder,_tmpIsHourlyOrder,_tmpIsPrizeOrder,_tmpIsMobileAppOrder,_tmpIsCombineOrder,_tmpIsSpecialEquipmentOrder,_tmpSpecialEquipmentId,_tmpSpecialEquipmentTypeId,_tmpSpecialEquipmentComment,_tmpIsBorderOrder,_tmpBorderOrderGuid,_tmpIsAuctionOrder,_tmpCreationWay,_tmpComment,_tmpDistanceWay,_tmpDistanceWayTime,_tmpCostForDriver);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is kept because later emissions need it.
          _cursor.close();
        }
      }

      // Releases the bound query only when this callable is garbage-collected, since a single run
      // cannot know whether it is the last. When that happens is up to the JVM.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The converters are created directly as fields of this class, so none need to be supplied from
  // outside. The empty list reports that.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the enum constant's own name, and null in gives null out. The default branch is reached
  // only by a constant that is not listed here.
  private String __DBOrderMarketType_enumToString(final DBOrderMarketType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case YANDEX: return "YANDEX";
        case OEC: return "OEC";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Channel mapping by constant name covering six constants. Any constant outside these six throws
  // instead of being stored.
  private String __DBOrderMarketChanel_enumToString(final DBOrderMarketChanel _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case UNKNOWN: return "UNKNOWN";
        case YANDEX: return "YANDEX";
        case OEC: return "OEC";
        case _1331: return "_1331";
        case UP_UP: return "UP_UP";
        case RBT: return "RBT";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Status mapping by constant name covering eleven statuses. It is used only by
  // updateCurrentOrderStatus$core_release; the other writes use the order converter.
  private String __DBOrderStatus_enumToString(final DBOrderStatus _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case NEW: return "NEW";
        case WAIT_ACCEPT: return "WAIT_ACCEPT";
        case ACCEPTED: return "ACCEPTED";
        case MOVE_TO_ADDRESS: return "MOVE_TO_ADDRESS";
        case AT_PLACE: return "AT_PLACE";
        case CLIENT_NOT_OUT: return "CLIENT_NOT_OUT";
        case CLIENT_INSIDE: return "CLIENT_INSIDE";
        case CALCULATED: return "CALCULATED";
        case CANCELED: return "CANCELED";
        case FINISHED: return "FINISHED";
        case WAIT_REMOVING: return "WAIT_REMOVING";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Inverse of the market type writer. It matches exact, case-sensitive names, so "unknown" in
  // lower case throws while "UNKNOWN" maps to UNKNOWN.
  private DBOrderMarketType __DBOrderMarketType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
        case "UNKNOWN": return DBOrderMarketType.UNKNOWN;
        case "YANDEX": return DBOrderMarketType.YANDEX;
        case "OEC": return DBOrderMarketType.OEC;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Inverse of the channel writer with the same exact matching. Every name the writer can produce
  // maps back to the same constant, so a row written by this class reads back unchanged.
  private DBOrderMarketChanel __DBOrderMarketChanel_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
        case "UNKNOWN": return DBOrderMarketChanel.UNKNOWN;
        case "YANDEX": return DBOrderMarketChanel.YANDEX;
        case "OEC": return DBOrderMarketChanel.OEC;
        case "_1331": return DBOrderMarketChanel._1331;
        case "UP_UP": return DBOrderMarketChanel.UP_UP;
        case "RBT": return DBOrderMarketChanel.RBT;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
