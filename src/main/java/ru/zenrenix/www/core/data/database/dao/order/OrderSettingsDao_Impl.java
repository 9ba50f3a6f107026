/*
 * Stores and loads per-user order settings rows in the OrderSettings table through Room. The
 * constructor builds one INSERT adapter and one UPDATE adapter, whose bind methods turn an
 * OrderSettingsEntity into 69 column values using the two converter fields and a private enum
 * mapper. The read methods run the reverse mapping, from cursor columns back into the entity
 * constructor. Writes run inside transactions on the shared database handle. A blocking read
 * returns the first matching row or null, and an observable read re-runs its query whenever the
 * table changes. The column order in the INSERT, the UPDATE and both constructor calls must stay
 * in step.
 */
package ru.zenrenix.www.core.data.database.dao.order;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.zenrenix.www.core.data.database.converter.ListConverter;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAccessType;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderAvgSpeedInterval;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientConnectType;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderListSortType;
import ru.zenrenix.www.core.data.database.converter.order.OrderSettingsConverter;
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity;

/**
 * Concrete implementation of OrderSettingsDao. Every overridden method does one of three things:
 * runs one of the two adapters, runs a SELECT on OrderSettings filtered by userId, or, in the case
 * of updateOrderSettings, only wraps the superclass body in a transaction. All fields are final
 * and set once in the constructor or at declaration, so an instance holds no per-call state apart
 * from what each method creates locally.
 */
public final class OrderSettingsDao_Impl extends OrderSettingsDao {
  /**
   * Database handle passed to both adapters and used by every method here to begin transactions
   * and run queries. The adapters' statements are compiled against this same handle, so a
   * transaction begun on it covers them.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT returned by createQuery below. Each call to insert binds one entity through
   * bind and executes the statement.
   */
  private final EntityInsertionAdapter<OrderSettingsEntity> __insertionAdapterOfOrderSettingsEntity;

  /**
   * Holds the UPDATE keyed by id. Its handle method binds one entity and runs the statement, which
   * touches only rows whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<OrderSettingsEntity> __updateAdapterOfOrderSettingsEntity;

  /**
   * Converts access types, the Long-keyed access map, speed-interval lists and sort types to and
   * from column text. The same instance serves writing and reading, so the text a ...ToString
   * method produces is exactly what the matching stringTo... method receives later. A change in
   * one direction needs the matching change in the other.
   */
  private final OrderSettingsConverter __orderSettingsConverter = new OrderSettingsConverter();

  /**
   * Converts the template-minute integer list to and from a single text column. Both adapters and
   * both read methods use it.
   */
  private final  ListConverter __listConverter = new  ListConverter();

  /**
   * Only builds the two adapters against the given database; no SQL runs here. Statements execute
   * only when insert or handle is called later.
   */
  public OrderSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL text, and bind fills its 69 placeholders
    // from one entity each time insert is called.
    this.__insertionAdapterOfOrderSettingsEntity = new EntityInsertionAdapter<OrderSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict cancels just this statement and surfaces as an
        // exception, which then skips setTransactionSuccessful in insert$core_release. nullif(?,
        // 0) turns an id of 0 into SQL NULL, so a zero id is never written as 0; for an integer
        // primary key SQLite then picks the next rowid itself. An entity with id 7 is written as 7
        // and conflicts if such a row already exists. The column list and the placeholder list are
        // both 69 long and must stay equal.
        return "INSERT OR ABORT INTO `OrderSettings` (`id`,`userId`,`isOrderIdEnabled`,`customerNameAccess`,`customerPhoneAccess`,`clientNameAccess`,`clientRatingAccess`,`clientCommentAccess`,`isClientChatEnabled`,`smsStatusAccess`,`callStatusAccess`,`clientConnectType`,`operatorServicePhone`,`operatorPhone`,`tariffAccess`,`accountPayAccess`,`bonusPayAccess`,`bankCardPayAccess`,`sumAccess`,`isUseShortStartAddressBeforeConfirm`,`stopAndFinishAddressAccess`,`routeTypeAccess`,`defaultTimeToStartAddress`,`isUseAvgSpeedToStartAddress`,`defaultAvgSpeed`,`rushHourAvgSpeed`,`speedIntervals`,`isRushHour`,`serviceCreatorAccess`,`marketOrderAccess`,`serviceCreatorPhone`,`isUseTemplateMinutes`,`templateMinutes`,`prizeOrderAccess`,`mobileAppOrderAccess`,`commentAccess`,`meetingAttributeId`,`isEnabledRefuseAfterAccept`,`enableSecondsToRefuseAfterAccept`,`refuseSecondsRegularOrder`,`isEnabledRefusePreOrders`,`refuseSecondsPreOrder`,`isEnabledRefuseOrdersInQueue`,`refuseSecondsOrderInQueue`,`isUseDelayedAccept`,`delayedAcceptTime`,`isUseEnableAtPlaceInTime`,`enableAtPlaceInTime`,`isUseEnableAtPlaceInDistance`,`enableAtPlaceInDistance`,`isUseEnableAtPlaceInSpeed`,`enableAtPlaceInSpeed`,`isUseEnableCalcInDistance`,`enableCalcInDistance`,`isUseEnableCalcInSpeed`,`enableCalcInSpeed`,`isMoveToAddressEnabled`,`isForbidOrderDetailBeforeAccept`,`isUseFastGetOrder`,`enabledOrdersInQueueCount`,`canSeeMyPreOrders`,`canConfirmMyPreOrders`,`isBorderEnabled`,`isAllowedSelectBorderType`,`isUseAutoCloseCombineOrder`,`useStartWaitingState`,`orderListSortType`,`distanceWayAccess`,`distanceWayTimeAccess`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter n is the n-th column in the INSERT list. Adding, removing or reordering a column
      // means shifting every later index here, in the update adapter and in both read methods.
      // Booleans go in as 1 or 0, int and long values as integers, and every object-valued field
      // as text or SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSettingsEntity value) {
        // Bound as given; it is the nullif in the SQL, not this code, that turns 0 into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        final int _tmp;
        // True becomes 1 and false 0. The read side treats any non-zero integer as true, so a
        // stored 1 comes back as true and a stored 0 as false.
        _tmp = value.isOrderIdEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        // Here the converter's result is null-checked, not the getter's value. A null result is
        // written as SQL NULL and any string as text, whatever the converter chose for this field.
        // Every other single access-type column below follows the same pattern.
        _tmp_1 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCustomerNameAccess());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCustomerPhoneAccess());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        // Client name access is a map keyed by Long, not a single access type. It goes through
        // mapLongAccessTypeToString into one text column, and the read side rebuilds the map with
        // stringToMapLongAccessType.
        _tmp_3 = __orderSettingsConverter.mapLongAccessTypeToString(value.getClientNameAccess());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getClientRatingAccess());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getClientCommentAccess());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isClientChatEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final String _tmp_7;
        _tmp_7 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getSmsStatusAccess());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCallStatusAccess());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        // Unlike the converter-based columns, the getter value is checked before conversion. A
        // null connect type writes NULL without calling the mapper. A non-null value goes through
        // __DBOrderClientConnectType_enumToString, which writes the constant's name, for example
        // OPERATOR as the text OPERATOR.
        if (value.getClientConnectType() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_9;
          _tmp_9 = __DBOrderClientConnectType_enumToString(value.getClientConnectType());
          stmt.bindString(12, _tmp_9);
        }
        // Phone strings need no converter and are stored as given. A null phone is written as SQL
        // NULL rather than as text, and the read side returns it as null.
        if (value.getOperatorServicePhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOperatorServicePhone());
        }
        if (value.getOperatorPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOperatorPhone());
        }
        final String _tmp_10;
        _tmp_10 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getTariffAccess());
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getAccountPayAccess());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getBonusPayAccess());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getBankCardPayAccess());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getSumAccess());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
        final int _tmp_15;
        _tmp_15 = value.isUseShortStartAddressBeforeConfirm() ? 1 : 0;
        stmt.bindLong(20, _tmp_15);
        final String _tmp_16;
        _tmp_16 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getStopAndFinishAddressAccess());
        if (_tmp_16 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getRouteTypeAccess());
        if (_tmp_17 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_17);
        }
        // Int fields are widened to long for bindLong and read back with getInt. Because they come
        // from int getters, every value fits and round-trips unchanged; for example, 300 is stored
        // as 300 and read as 300.
        stmt.bindLong(23, value.getDefaultTimeToStartAddress());
        final int _tmp_18;
        _tmp_18 = value.isUseAvgSpeedToStartAddress() ? 1 : 0;
        stmt.bindLong(24, _tmp_18);
        // Default speed, rush-hour speed and the isRushHour flag at 28 are three independent
        // columns. All three are written as given, and nothing here picks one speed over the
        // other.
        stmt.bindLong(25, value.getDefaultAvgSpeed());
        stmt.bindLong(26, value.getRushHourAvgSpeed());
        final String _tmp_19;
        // The whole interval list is serialized into column 27 as one string. Its format is
        // whatever avgListToString produces, and stringToAvgList must accept that same format on
        // read.
        _tmp_19 = __orderSettingsConverter.avgListToString(value.getSpeedIntervals());
        if (_tmp_19 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_19);
        }
        final int _tmp_20;
        _tmp_20 = value.isRushHour() ? 1 : 0;
        stmt.bindLong(28, _tmp_20);
        final String _tmp_21;
        _tmp_21 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getServiceCreatorAccess());
        if (_tmp_21 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_21);
        }
        final String _tmp_22;
        _tmp_22 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getMarketOrderAccess());
        if (_tmp_22 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_22);
        }
        if (value.getServiceCreatorPhone() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getServiceCreatorPhone());
        }
        final int _tmp_23;
        _tmp_23 = value.isUseTemplateMinutes() ? 1 : 0;
        stmt.bindLong(32, _tmp_23);
        final String _tmp_24;
        // Template minutes go through ListConverter rather than the order settings converter. A
        // null string from it is stored as SQL NULL.
        _tmp_24 = __listConverter.intListToString(value.getTemplateMinutes());
        if (_tmp_24 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_24);
        }
        final String _tmp_25;
        _tmp_25 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getPrizeOrderAccess());
        if (_tmp_25 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_25);
        }
        final String _tmp_26;
        _tmp_26 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getMobileAppOrderAccess());
        if (_tmp_26 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_26);
        }
        final String _tmp_27;
        _tmp_27 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCommentAccess());
        if (_tmp_27 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_27);
        }
        // A plain int with no null case and no converter, stored directly as an integer.
        stmt.bindLong(37, value.getMeetingAttributeId());
        final int _tmp_28;
        _tmp_28 = value.isEnabledRefuseAfterAccept() ? 1 : 0;
        stmt.bindLong(38, _tmp_28);
        // Each refuse flag has its own seconds columns: 38 goes with 39 and 40, 41 with 42, and 43
        // with 44. The seconds are written even when the flag is 0, so switching a flag off keeps
        // its stored number.
        stmt.bindLong(39, value.getEnableSecondsToRefuseAfterAccept());
        stmt.bindLong(40, value.getRefuseSecondsRegularOrder());
        final int _tmp_29;
        _tmp_29 = value.isEnabledRefusePreOrders() ? 1 : 0;
        stmt.bindLong(41, _tmp_29);
        stmt.bindLong(42, value.getRefuseSecondsPreOrder());
        final int _tmp_30;
        _tmp_30 = value.isEnabledRefuseOrdersInQueue() ? 1 : 0;
        stmt.bindLong(43, _tmp_30);
        stmt.bindLong(44, value.getRefuseSecondsOrderInQueue());
        final int _tmp_31;
        _tmp_31 = value.isUseDelayedAccept() ? 1 : 0;
        stmt.bindLong(45, _tmp_31);
        // The same pairing continues through column 56. Every isUse... flag is written next to its
        // int setting, and both are always written, whatever the flag's value.
        stmt.bindLong(46, value.getDelayedAcceptTime());
        final int _tmp_32;
        _tmp_32 = value.isUseEnableAtPlaceInTime() ? 1 : 0;
        stmt.bindLong(47, _tmp_32);
        stmt.bindLong(48, value.getEnableAtPlaceInTime());
        final int _tmp_33;
        _tmp_33 = value.isUseEnableAtPlaceInDistance() ? 1 : 0;
        stmt.bindLong(49, _tmp_33);
        stmt.bindLong(50, value.getEnableAtPlaceInDistance());
        final int _tmp_34;
        _tmp_34 = value.isUseEnableAtPlaceInSpeed() ? 1 : 0;
        stmt.bindLong(51, _tmp_34);
        stmt.bindLong(52, value.getEnableAtPlaceInSpeed());
        final int _tmp_35;
        _tmp_35 = value.isUseEnableCalcInDistance() ? 1 : 0;
        stmt.bindLong(53, _tmp_35);
        stmt.bindLong(54, value.getEnableCalcInDistance());
        final int _tmp_36;
        _tmp_36 = value.isUseEnableCalcInSpeed() ? 1 : 0;
        stmt.bindLong(55, _tmp_36);
        stmt.bindLong(56, value.getEnableCalcInSpeed());
        final int _tmp_37;
        _tmp_37 = value.isMoveToAddressEnabled() ? 1 : 0;
        stmt.bindLong(57, _tmp_37);
        final int _tmp_38;
        _tmp_38 = value.isForbidOrderDetailBeforeAccept() ? 1 : 0;
        stmt.bindLong(58, _tmp_38);
        final int _tmp_39;
        _tmp_39 = value.isUseFastGetOrder() ? 1 : 0;
        stmt.bindLong(59, _tmp_39);
        // Queue count is an unconditional int column, written independently of the queue refuse
        // flag at 43.
        stmt.bindLong(60, value.getEnabledOrdersInQueueCount());
        final int _tmp_40;
        // This getter is named getCanSeeMyPreOrders rather than is...; it is still a boolean
        // encoded as 1 or 0, as are columns 62 and 66.
        _tmp_40 = value.getCanSeeMyPreOrders() ? 1 : 0;
        stmt.bindLong(61, _tmp_40);
        final int _tmp_41;
        _tmp_41 = value.getCanConfirmMyPreOrders() ? 1 : 0;
        stmt.bindLong(62, _tmp_41);
        final int _tmp_42;
        _tmp_42 = value.isBorderEnabled() ? 1 : 0;
        stmt.bindLong(63, _tmp_42);
        final int _tmp_43;
        _tmp_43 = value.isAllowedSelectBorderType() ? 1 : 0;
        stmt.bindLong(64, _tmp_43);
        final int _tmp_44;
        _tmp_44 = value.isUseAutoCloseCombineOrder() ? 1 : 0;
        stmt.bindLong(65, _tmp_44);
        final int _tmp_45;
        _tmp_45 = value.getUseStartWaitingState() ? 1 : 0;
        stmt.bindLong(66, _tmp_45);
        final String _tmp_46;
        // Sort type uses its own converter pair: dBOrderListSortTypeToString here and
        // stringToDBOrderListSortType on read.
        _tmp_46 = __orderSettingsConverter.dBOrderListSortTypeToString(value.getOrderListSortType());
        if (_tmp_46 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_46);
        }
        final String _tmp_47;
        _tmp_47 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getDistanceWayAccess());
        if (_tmp_47 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, _tmp_47);
        }
        final String _tmp_48;
        // Column 69 is the last one, and its index must equal the placeholder count in
        // createQuery. Binding past that count throws, and any placeholder left unbound is
        // executed as NULL.
        _tmp_48 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getDistanceWayTimeAccess());
        if (_tmp_48 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, _tmp_48);
        }
      }
    };
    // Update adapter: it binds the same 69 values as the insert, plus the id once more for the
    // WHERE clause.
    this.__updateAdapterOfOrderSettingsEntity = new EntityDeletionOrUpdateAdapter<OrderSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten on the row whose id matches, including id itself, which is
        // set to its own value. There is no nullif here, so an entity with id 0 targets only a row
        // stored with id 0. If no row matches, the statement changes nothing and raises no error.
        // OR ABORT makes a constraint conflict cancel the statement and throw.
        return "UPDATE OR ABORT `OrderSettings` SET `id` = ?,`userId` = ?,`isOrderIdEnabled` = ?,`customerNameAccess` = ?,`customerPhoneAccess` = ?,`clientNameAccess` = ?,`clientRatingAccess` = ?,`clientCommentAccess` = ?,`isClientChatEnabled` = ?,`smsStatusAccess` = ?,`callStatusAccess` = ?,`clientConnectType` = ?,`operatorServicePhone` = ?,`operatorPhone` = ?,`tariffAccess` = ?,`accountPayAccess` = ?,`bonusPayAccess` = ?,`bankCardPayAccess` = ?,`sumAccess` = ?,`isUseShortStartAddressBeforeConfirm` = ?,`stopAndFinishAddressAccess` = ?,`routeTypeAccess` = ?,`defaultTimeToStartAddress` = ?,`isUseAvgSpeedToStartAddress` = ?,`defaultAvgSpeed` = ?,`rushHourAvgSpeed` = ?,`speedIntervals` = ?,`isRushHour` = ?,`serviceCreatorAccess` = ?,`marketOrderAccess` = ?,`serviceCreatorPhone` = ?,`isUseTemplateMinutes` = ?,`templateMinutes` = ?,`prizeOrderAccess` = ?,`mobileAppOrderAccess` = ?,`commentAccess` = ?,`meetingAttributeId` = ?,`isEnabledRefuseAfterAccept` = ?,`enableSecondsToRefuseAfterAccept` = ?,`refuseSecondsRegularOrder` = ?,`isEnabledRefusePreOrders` = ?,`refuseSecondsPreOrder` = ?,`isEnabledRefuseOrdersInQueue` = ?,`refuseSecondsOrderInQueue` = ?,`isUseDelayedAccept` = ?,`delayedAcceptTime` = ?,`isUseEnableAtPlaceInTime` = ?,`enableAtPlaceInTime` = ?,`isUseEnableAtPlaceInDistance` = ?,`enableAtPlaceInDistance` = ?,`isUseEnableAtPlaceInSpeed` = ?,`enableAtPlaceInSpeed` = ?,`isUseEnableCalcInDistance` = ?,`enableCalcInDistance` = ?,`isUseEnableCalcInSpeed` = ?,`enableCalcInSpeed` = ?,`isMoveToAddressEnabled` = ?,`isForbidOrderDetailBeforeAccept` = ?,`isUseFastGetOrder` = ?,`enabledOrdersInQueueCount` = ?,`canSeeMyPreOrders` = ?,`canConfirmMyPreOrders` = ?,`isBorderEnabled` = ?,`isAllowedSelectBorderType` = ?,`isUseAutoCloseCombineOrder` = ?,`useStartWaitingState` = ?,`orderListSortType` = ?,`distanceWayAccess` = ?,`distanceWayTimeAccess` = ? WHERE `id` = ?";
      }

      // Binds parameters 1 to 69 exactly as the insertion adapter does, then parameter 70 for the
      // WHERE clause. The two bind methods must be changed together, or the same entity would be
      // stored differently by insert and update.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSettingsEntity value) {
        // Unlike the insert, the id goes straight into SET id = ?. It equals parameter 70 because
        // both come from getId, so the row keeps its key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        final int _tmp;
        _tmp = value.isOrderIdEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCustomerNameAccess());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCustomerPhoneAccess());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        // Same map conversion as on insert, so an unchanged map is rewritten as the same text.
        _tmp_3 = __orderSettingsConverter.mapLongAccessTypeToString(value.getClientNameAccess());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getClientRatingAccess());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getClientCommentAccess());
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = value.isClientChatEnabled() ? 1 : 0;
        stmt.bindLong(9, _tmp_6);
        final String _tmp_7;
        _tmp_7 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getSmsStatusAccess());
        if (_tmp_7 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCallStatusAccess());
        if (_tmp_8 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_8);
        }
        // Same pre-check as on insert: a null connect type writes NULL and skips the enum mapper
        // entirely.
        if (value.getClientConnectType() == null) {
          stmt.bindNull(12);
        } else {
          final String _tmp_9;
          _tmp_9 = __DBOrderClientConnectType_enumToString(value.getClientConnectType());
          stmt.bindString(12, _tmp_9);
        }
        if (value.getOperatorServicePhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOperatorServicePhone());
        }
        if (value.getOperatorPhone() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOperatorPhone());
        }
        final String _tmp_10;
        _tmp_10 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getTariffAccess());
        if (_tmp_10 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getAccountPayAccess());
        if (_tmp_11 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getBonusPayAccess());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getBankCardPayAccess());
        if (_tmp_13 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getSumAccess());
        if (_tmp_14 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_14);
        }
        final int _tmp_15;
        _tmp_15 = value.isUseShortStartAddressBeforeConfirm() ? 1 : 0;
        stmt.bindLong(20, _tmp_15);
        final String _tmp_16;
        _tmp_16 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getStopAndFinishAddressAccess());
        if (_tmp_16 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getRouteTypeAccess());
        if (_tmp_17 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_17);
        }
        stmt.bindLong(23, value.getDefaultTimeToStartAddress());
        final int _tmp_18;
        _tmp_18 = value.isUseAvgSpeedToStartAddress() ? 1 : 0;
        stmt.bindLong(24, _tmp_18);
        stmt.bindLong(25, value.getDefaultAvgSpeed());
        stmt.bindLong(26, value.getRushHourAvgSpeed());
        final String _tmp_19;
        // The interval list is serialized and rewritten in full on every update; individual list
        // elements are never updated separately.
        _tmp_19 = __orderSettingsConverter.avgListToString(value.getSpeedIntervals());
        if (_tmp_19 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_19);
        }
        final int _tmp_20;
        _tmp_20 = value.isRushHour() ? 1 : 0;
        stmt.bindLong(28, _tmp_20);
        final String _tmp_21;
        _tmp_21 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getServiceCreatorAccess());
        if (_tmp_21 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_21);
        }
        final String _tmp_22;
        _tmp_22 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getMarketOrderAccess());
        if (_tmp_22 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_22);
        }
        if (value.getServiceCreatorPhone() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getServiceCreatorPhone());
        }
        final int _tmp_23;
        _tmp_23 = value.isUseTemplateMinutes() ? 1 : 0;
        stmt.bindLong(32, _tmp_23);
        final String _tmp_24;
        _tmp_24 = __listConverter.intListToString(value.getTemplateMinutes());
        if (_tmp_24 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_24);
        }
        final String _tmp_25;
        _tmp_25 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getPrizeOrderAccess());
        if (_tmp_25 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_25);
        }
        final String _tmp_26;
        _tmp_26 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getMobileAppOrderAccess());
        if (_tmp_26 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_26);
        }
        final String _tmp_27;
        _tmp_27 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getCommentAccess());
        if (_tmp_27 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_27);
        }
        stmt.bindLong(37, value.getMeetingAttributeId());
        final int _tmp_28;
        _tmp_28 = value.isEnabledRefuseAfterAccept() ? 1 : 0;
        stmt.bindLong(38, _tmp_28);
        stmt.bindLong(39, value.getEnableSecondsToRefuseAfterAccept());
        stmt.bindLong(40, value.getRefuseSecondsRegularOrder());
        final int _tmp_29;
        _tmp_29 = value.isEnabledRefusePreOrders() ? 1 : 0;
        stmt.bindLong(41, _tmp_29);
        stmt.bindLong(42, value.getRefuseSecondsPreOrder());
        final int _tmp_30;
        _tmp_30 = value.isEnabledRefuseOrdersInQueue() ? 1 : 0;
        stmt.bindLong(43, _tmp_30);
        stmt.bindLong(44, value.getRefuseSecondsOrderInQueue());
        final int _tmp_31;
        _tmp_31 = value.isUseDelayedAccept() ? 1 : 0;
        stmt.bindLong(45, _tmp_31);
        stmt.bindLong(46, value.getDelayedAcceptTime());
        final int _tmp_32;
        _tmp_32 = value.isUseEnableAtPlaceInTime() ? 1 : 0;
        stmt.bindLong(47, _tmp_32);
        stmt.bindLong(48, value.getEnableAtPlaceInTime());
        final int _tmp_33;
        _tmp_33 = value.isUseEnableAtPlaceInDistance() ? 1 : 0;
        stmt.bindLong(49, _tmp_33);
        stmt.bindLong(50, value.getEnableAtPlaceInDistance());
        final int _tmp_34;
        _tmp_34 = value.isUseEnableAtPlaceInSpeed() ? 1 : 0;
        stmt.bindLong(51, _tmp_34);
        stmt.bindLong(52, value.getEnableAtPlaceInSpeed());
        final int _tmp_35;
        _tmp_35 = value.isUseEnableCalcInDistance() ? 1 : 0;
        stmt.bindLong(53, _tmp_35);
        stmt.bindLong(54, value.getEnableCalcInDistance());
        final int _tmp_36;
        _tmp_36 = value.isUseEnableCalcInSpeed() ? 1 : 0;
        stmt.bindLong(55, _tmp_36);
        stmt.bindLong(56, value.getEnableCalcInSpeed());
        final int _tmp_37;
        _tmp_37 = value.isMoveToAddressEnabled() ? 1 : 0;
        stmt.bindLong(57, _tmp_37);
        final int _tmp_38;
        _tmp_38 = value.isForbidOrderDetailBeforeAccept() ? 1 : 0;
        stmt.bindLong(58, _tmp_38);
        final int _tmp_39;
        _tmp_39 = value.isUseFastGetOrder() ? 1 : 0;
        stmt.bindLong(59, _tmp_39);
        stmt.bindLong(60, value.getEnabledOrdersInQueueCount());
        final int _tmp_40;
        _tmp_40 = value.getCanSeeMyPreOrders() ? 1 : 0;
        stmt.bindLong(61, _tmp_40);
        final int _tmp_41;
        _tmp_41 = value.getCanConfirmMyPreOrders() ? 1 : 0;
        stmt.bindLong(62, _tmp_41);
        final int _tmp_42;
        _tmp_42 = value.isBorderEnabled() ? 1 : 0;
        stmt.bindLong(63, _tmp_42);
        final int _tmp_43;
        _tmp_43 = value.isAllowedSelectBorderType() ? 1 : 0;
        stmt.bindLong(64, _tmp_43);
        final int _tmp_44;
        _tmp_44 = value.isUseAutoCloseCombineOrder() ? 1 : 0;
        stmt.bindLong(65, _tmp_44);
        final int _tmp_45;
        _tmp_45 = value.getUseStartWaitingState() ? 1 : 0;
        stmt.bindLong(66, _tmp_45);
        final String _tmp_46;
        _tmp_46 = __orderSettingsConverter.dBOrderListSortTypeToString(value.getOrderListSortType());
        if (_tmp_46 == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, _tmp_46);
        }
        final String _tmp_47;
        _tmp_47 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getDistanceWayAccess());
        if (_tmp_47 == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, _tmp_47);
        }
        final String _tmp_48;
        _tmp_48 = __orderSettingsConverter.dBOrderAccessTypeToString(value.getDistanceWayTimeAccess());
        if (_tmp_48 == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, _tmp_48);
        }
        // Parameter 70 is the WHERE id = ? key. For example, an entity with id 12 binds 12 into
        // both parameter 1 and parameter 70, so row 12 is rewritten in place and keeps id 12.
        stmt.bindLong(70, value.getId());
      }
    };
  }

  /**
   * Inserts one entity in its own transaction. The key SQLite assigns for an id of 0 is not
   * returned here, so a caller that needs the stored row must read it back by userId.
   */
  @Override
  public void insert$core_release(final OrderSettingsEntity orderSettings) {
    // Room's check that the caller is not inside a suspending transaction, where this blocking
    // call must not run. It throws before any database work starts.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful, end sequence commits only if the insert returns normally. If the
    // insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is skipped,
    // endTransaction in the finally block rolls the transaction back, and the exception reaches
    // the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderSettingsEntity.insert(orderSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the row whose id equals the entity's id, in its own transaction, with the same
   * suspending-transaction check as insert.
   */
  @Override
  public void update$core_release(final OrderSettingsEntity orderSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows that handle returns is not used. An entity whose id matches no
      // row therefore completes normally with nothing written.
      __updateAdapterOfOrderSettingsEntity.handle(orderSettings);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case, so the transaction begun above is closed even when handle throws.
      // Without setTransactionSuccessful having run, it closes as a rollback.
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass implementation inside one transaction, so all of that method's database
   * work commits together or not at all.
   */
  @Override
  public void updateOrderSettings(final long userId, final OrderSettingsEntity orderSettings) {
    __db.beginTransaction();
    try {
      // If the superclass body calls insert or update on this object, their begin and end pairs
      // nest inside this transaction. On Android, an inner transaction that ends without success
      // makes the outer one roll back too, even if this method then marks it successful.
      super.updateOrderSettings(userId, orderSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking read of the settings for one user. It returns an entity built from the first matching
   * row, or null when no row matches.
   */
  @Override
  public OrderSettingsEntity getOrderSettings$core_release(final long userId) {
    // There is no ORDER BY and no LIMIT. If several rows share this userId, the one returned is
    // whichever the cursor yields first.
    final String _sql = "Select * From OrderSettings Where userId = ?";
    // Takes a query object with one argument slot from Room's pool. It is released in the finally
    // block below and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound as a parameter rather than written into the SQL text, so any long value,
    // including a negative one, is compared as a number.
    _statement.bindLong(_argIndex, userId);
    // Same guard as in the write methods: this blocking query refuses to run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT on the calling thread. false tells Room not to copy the cursor, and null
    // passes no cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if a column is absent from the result, so a table lacking
      // any of the 69 columns fails here. The finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfIsOrderIdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderIdEnabled");
      final int _cursorIndexOfCustomerNameAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNameAccess");
      final int _cursorIndexOfCustomerPhoneAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhoneAccess");
      final int _cursorIndexOfClientNameAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNameAccess");
      final int _cursorIndexOfClientRatingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRatingAccess");
      final int _cursorIndexOfClientCommentAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCommentAccess");
      final int _cursorIndexOfIsClientChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientChatEnabled");
      final int _cursorIndexOfSmsStatusAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatusAccess");
      final int _cursorIndexOfCallStatusAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatusAccess");
      final int _cursorIndexOfClientConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientConnectType");
      final int _cursorIndexOfOperatorServicePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorServicePhone");
      final int _cursorIndexOfOperatorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorPhone");
      final int _cursorIndexOfTariffAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffAccess");
      final int _cursorIndexOfAccountPayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPayAccess");
      final int _cursorIndexOfBonusPayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPayAccess");
      final int _cursorIndexOfBankCardPayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardPayAccess");
      final int _cursorIndexOfSumAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "sumAccess");
      final int _cursorIndexOfIsUseShortStartAddressBeforeConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseShortStartAddressBeforeConfirm");
      final int _cursorIndexOfStopAndFinishAddressAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAndFinishAddressAccess");
      final int _cursorIndexOfRouteTypeAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeAccess");
      final int _cursorIndexOfDefaultTimeToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTimeToStartAddress");
      final int _cursorIndexOfIsUseAvgSpeedToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseAvgSpeedToStartAddress");
      final int _cursorIndexOfDefaultAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAvgSpeed");
      final int _cursorIndexOfRushHourAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "rushHourAvgSpeed");
      final int _cursorIndexOfSpeedIntervals = CursorUtil.getColumnIndexOrThrow(_cursor, "speedIntervals");
      final int _cursorIndexOfIsRushHour = CursorUtil.getColumnIndexOrThrow(_cursor, "isRushHour");
      final int _cursorIndexOfServiceCreatorAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCreatorAccess");
      final int _cursorIndexOfMarketOrderAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "marketOrderAccess");
      final int _cursorIndexOfServiceCreatorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCreatorPhone");
      final int _cursorIndexOfIsUseTemplateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseTemplateMinutes");
      final int _cursorIndexOfTemplateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "templateMinutes");
      final int _cursorIndexOfPrizeOrderAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeOrderAccess");
      final int _cursorIndexOfMobileAppOrderAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAppOrderAccess");
      final int _cursorIndexOfCommentAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "commentAccess");
      final int _cursorIndexOfMeetingAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingAttributeId");
      final int _cursorIndexOfIsEnabledRefuseAfterAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledRefuseAfterAccept");
      final int _cursorIndexOfEnableSecondsToRefuseAfterAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondsToRefuseAfterAccept");
      final int _cursorIndexOfRefuseSecondsRegularOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseSecondsRegularOrder");
      final int _cursorIndexOfIsEnabledRefusePreOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledRefusePreOrders");
      final int _cursorIndexOfRefuseSecondsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseSecondsPreOrder");
      final int _cursorIndexOfIsEnabledRefuseOrdersInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledRefuseOrdersInQueue");
      final int _cursorIndexOfRefuseSecondsOrderInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseSecondsOrderInQueue");
      final int _cursorIndexOfIsUseDelayedAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseDelayedAccept");
      final int _cursorIndexOfDelayedAcceptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayedAcceptTime");
      final int _cursorIndexOfIsUseEnableAtPlaceInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableAtPlaceInTime");
      final int _cursorIndexOfEnableAtPlaceInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAtPlaceInTime");
      final int _cursorIndexOfIsUseEnableAtPlaceInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableAtPlaceInDistance");
      final int _cursorIndexOfEnableAtPlaceInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAtPlaceInDistance");
      final int _cursorIndexOfIsUseEnableAtPlaceInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableAtPlaceInSpeed");
      final int _cursorIndexOfEnableAtPlaceInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAtPlaceInSpeed");
      final int _cursorIndexOfIsUseEnableCalcInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableCalcInDistance");
      final int _cursorIndexOfEnableCalcInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCalcInDistance");
      final int _cursorIndexOfIsUseEnableCalcInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableCalcInSpeed");
      final int _cursorIndexOfEnableCalcInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCalcInSpeed");
      final int _cursorIndexOfIsMoveToAddressEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoveToAddressEnabled");
      final int _cursorIndexOfIsForbidOrderDetailBeforeAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isForbidOrderDetailBeforeAccept");
      final int _cursorIndexOfIsUseFastGetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseFastGetOrder");
      final int _cursorIndexOfEnabledOrdersInQueueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledOrdersInQueueCount");
      final int _cursorIndexOfCanSeeMyPreOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "canSeeMyPreOrders");
      final int _cursorIndexOfCanConfirmMyPreOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "canConfirmMyPreOrders");
      final int _cursorIndexOfIsBorderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBorderEnabled");
      final int _cursorIndexOfIsAllowedSelectBorderType = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedSelectBorderType");
      final int _cursorIndexOfIsUseAutoCloseCombineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseAutoCloseCombineOrder");
      final int _cursorIndexOfUseStartWaitingState = CursorUtil.getColumnIndexOrThrow(_cursor, "useStartWaitingState");
      final int _cursorIndexOfOrderListSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListSortType");
      final int _cursorIndexOfDistanceWayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayAccess");
      final int _cursorIndexOfDistanceWayTimeAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayTimeAccess");
      final OrderSettingsEntity _result;
      // moveToFirst returns false for an empty result, which selects the null branch. Otherwise
      // only the first row is mapped, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // Both keys are read with getLong, matching the bindLong writes, so values beyond int
        // range survive the round trip.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final boolean _tmpIsOrderIdEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrderIdEnabled);
        // Any non-zero integer reads as true: stored values 1 and 2 both give true, and only 0
        // gives false. Every flag below is decoded the same way.
        _tmpIsOrderIdEnabled = _tmp != 0;
        final DBOrderAccessType _tmpCustomerNameAccess;
        final String _tmp_1;
        // isNull is checked before getString, so a SQL NULL reaches the converter as Java null
        // rather than as text. What stringToDBOrderAccessType returns for null is up to the
        // converter.
        if (_cursor.isNull(_cursorIndexOfCustomerNameAccess)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCustomerNameAccess);
        }
        _tmpCustomerNameAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_1);
        final DBOrderAccessType _tmpCustomerPhoneAccess;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCustomerPhoneAccess)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCustomerPhoneAccess);
        }
        _tmpCustomerPhoneAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_2);
        final Map<Long, DBOrderAccessType> _tmpClientNameAccess;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfClientNameAccess)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfClientNameAccess);
        }
        // Rebuilds the Long-keyed access map from the text that mapLongAccessTypeToString wrote.
        _tmpClientNameAccess = __orderSettingsConverter.stringToMapLongAccessType(_tmp_3);
        final DBOrderAccessType _tmpClientRatingAccess;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfClientRatingAccess)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfClientRatingAccess);
        }
        _tmpClientRatingAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_4);
        final DBOrderAccessType _tmpClientCommentAccess;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfClientCommentAccess)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfClientCommentAccess);
        }
        _tmpClientCommentAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_5);
        final boolean _tmpIsClientChatEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsClientChatEnabled);
        _tmpIsClientChatEnabled = _tmp_6 != 0;
        final DBOrderAccessType _tmpSmsStatusAccess;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfSmsStatusAccess)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfSmsStatusAccess);
        }
        _tmpSmsStatusAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_7);
        final DBOrderAccessType _tmpCallStatusAccess;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfCallStatusAccess)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfCallStatusAccess);
        }
        _tmpCallStatusAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_8);
        final DBOrderClientConnectType _tmpClientConnectType;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfClientConnectType)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfClientConnectType);
        }
        // Decoded with the private mapper. NULL gives null, and each of the four known names gives
        // its constant. Any other text throws IllegalArgumentException, which leaves this method
        // through the finally block that closes the cursor and releases the statement.
        _tmpClientConnectType = __DBOrderClientConnectType_stringToEnum(_tmp_9);
        final String _tmpOperatorServicePhone;
        // Phone columns are read directly; NULL stays null, and any stored text is returned
        // unchanged.
        if (_cursor.isNull(_cursorIndexOfOperatorServicePhone)) {
          _tmpOperatorServicePhone = null;
        } else {
          _tmpOperatorServicePhone = _cursor.getString(_cursorIndexOfOperatorServicePhone);
        }
        final String _tmpOperatorPhone;
        if (_cursor.isNull(_cursorIndexOfOperatorPhone)) {
          _tmpOperatorPhone = null;
        } else {
          _tmpOperatorPhone = _cursor.getString(_cursorIndexOfOperatorPhone);
        }
        final DBOrderAccessType _tmpTariffAccess;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTariffAccess)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTariffAccess);
        }
        _tmpTariffAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_10);
        final DBOrderAccessType _tmpAccountPayAccess;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfAccountPayAccess)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfAccountPayAccess);
        }
        _tmpAccountPayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_11);
        final DBOrderAccessType _tmpBonusPayAccess;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfBonusPayAccess)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfBonusPayAccess);
        }
        _tmpBonusPayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_12);
        final DBOrderAccessType _tmpBankCardPayAccess;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfBankCardPayAccess)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfBankCardPayAccess);
        }
        _tmpBankCardPayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_13);
        final DBOrderAccessType _tmpSumAccess;
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfSumAccess)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfSumAccess);
        }
        _tmpSumAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_14);
        final boolean _tmpIsUseShortStartAddressBeforeConfirm;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfIsUseShortStartAddressBeforeConfirm);
        _tmpIsUseShortStartAddressBeforeConfirm = _tmp_15 != 0;
        final DBOrderAccessType _tmpStopAndFinishAddressAccess;
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfStopAndFinishAddressAccess)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfStopAndFinishAddressAccess);
        }
        _tmpStopAndFinishAddressAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_16);
        final DBOrderAccessType _tmpRouteTypeAccess;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfRouteTypeAccess)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfRouteTypeAccess);
        }
        _tmpRouteTypeAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_17);
        final int _tmpDefaultTimeToStartAddress;
        // Plain int columns use getInt without a null check. They are written by bindLong from int
        // getters, so the stored values stay within int range.
        _tmpDefaultTimeToStartAddress = _cursor.getInt(_cursorIndexOfDefaultTimeToStartAddress);
        final boolean _tmpIsUseAvgSpeedToStartAddress;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfIsUseAvgSpeedToStartAddress);
        _tmpIsUseAvgSpeedToStartAddress = _tmp_18 != 0;
        final int _tmpDefaultAvgSpeed;
        _tmpDefaultAvgSpeed = _cursor.getInt(_cursorIndexOfDefaultAvgSpeed);
        final int _tmpRushHourAvgSpeed;
        _tmpRushHourAvgSpeed = _cursor.getInt(_cursorIndexOfRushHourAvgSpeed);
        final List<DBOrderAvgSpeedInterval> _tmpSpeedIntervals;
        final String _tmp_19;
        if (_cursor.isNull(_cursorIndexOfSpeedIntervals)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getString(_cursorIndexOfSpeedIntervals);
        }
        // The interval text is parsed back by stringToAvgList; a NULL column passes null to it.
        _tmpSpeedIntervals = __orderSettingsConverter.stringToAvgList(_tmp_19);
        final boolean _tmpIsRushHour;
        final int _tmp_20;
        _tmp_20 = _cursor.getInt(_cursorIndexOfIsRushHour);
        _tmpIsRushHour = _tmp_20 != 0;
        final DBOrderAccessType _tmpServiceCreatorAccess;
        final String _tmp_21;
        if (_cursor.isNull(_cursorIndexOfServiceCreatorAccess)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getString(_cursorIndexOfServiceCreatorAccess);
        }
        _tmpServiceCreatorAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_21);
        final DBOrderAccessType _tmpMarketOrderAccess;
        final String _tmp_22;
        if (_cursor.isNull(_cursorIndexOfMarketOrderAccess)) {
          _tmp_22 = null;
        } else {
          _tmp_22 = _cursor.getString(_cursorIndexOfMarketOrderAccess);
        }
        _tmpMarketOrderAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_22);
        final String _tmpServiceCreatorPhone;
        if (_cursor.isNull(_cursorIndexOfServiceCreatorPhone)) {
          _tmpServiceCreatorPhone = null;
        } else {
          _tmpServiceCreatorPhone = _cursor.getString(_cursorIndexOfServiceCreatorPhone);
        }
        final boolean _tmpIsUseTemplateMinutes;
        final int _tmp_23;
        _tmp_23 = _cursor.getInt(_cursorIndexOfIsUseTemplateMinutes);
        _tmpIsUseTemplateMinutes = _tmp_23 != 0;
        final List<Integer> _tmpTemplateMinutes;
        final String _tmp_24;
        if (_cursor.isNull(_cursorIndexOfTemplateMinutes)) {
          _tmp_24 = null;
        } else {
          _tmp_24 = _cursor.getString(_cursorIndexOfTemplateMinutes);
        }
        // Template minutes are parsed by ListConverter, the counterpart of intListToString on the
        // write side.
        _tmpTemplateMinutes = __listConverter.stringToIntList(_tmp_24);
        final DBOrderAccessType _tmpPrizeOrderAccess;
        final String _tmp_25;
        if (_cursor.isNull(_cursorIndexOfPrizeOrderAccess)) {
          _tmp_25 = null;
        } else {
          _tmp_25 = _cursor.getString(_cursorIndexOfPrizeOrderAccess);
        }
        _tmpPrizeOrderAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_25);
        final DBOrderAccessType _tmpMobileAppOrderAccess;
        final String _tmp_26;
        if (_cursor.isNull(_cursorIndexOfMobileAppOrderAccess)) {
          _tmp_26 = null;
        } else {
          _tmp_26 = _cursor.getString(_cursorIndexOfMobileAppOrderAccess);
        }
        _tmpMobileAppOrderAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_26);
        final DBOrderAccessType _tmpCommentAccess;
        final String _tmp_27;
        if (_cursor.isNull(_cursorIndexOfCommentAccess)) {
          _tmp_27 = null;
        } else {
          _tmp_27 = _cursor.getString(_cursorIndexOfCommentAccess);
        }
        _tmpCommentAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_27);
        final int _tmpMeetingAttributeId;
        _tmpMeetingAttributeId = _cursor.getInt(_cursorIndexOfMeetingAttributeId);
        final boolean _tmpIsEnabledRefuseAfterAccept;
        final int _tmp_28;
        _tmp_28 = _cursor.getInt(_cursorIndexOfIsEnabledRefuseAfterAccept);
        _tmpIsEnabledRefuseAfterAccept = _tmp_28 != 0;
        final int _tmpEnableSecondsToRefuseAfterAccept;
        // Refuse seconds are read regardless of their flags, mirroring the write side. An entity
        // read from disk therefore carries the stored number even when its flag is false.
        _tmpEnableSecondsToRefuseAfterAccept = _cursor.getInt(_cursorIndexOfEnableSecondsToRefuseAfterAccept);
        final int _tmpRefuseSecondsRegularOrder;
        _tmpRefuseSecondsRegularOrder = _cursor.getInt(_cursorIndexOfRefuseSecondsRegularOrder);
        final boolean _tmpIsEnabledRefusePreOrders;
        final int _tmp_29;
        _tmp_29 = _cursor.getInt(_cursorIndexOfIsEnabledRefusePreOrders);
        _tmpIsEnabledRefusePreOrders = _tmp_29 != 0;
        final int _tmpRefuseSecondsPreOrder;
        _tmpRefuseSecondsPreOrder = _cursor.getInt(_cursorIndexOfRefuseSecondsPreOrder);
        final boolean _tmpIsEnabledRefuseOrdersInQueue;
        final int _tmp_30;
        _tmp_30 = _cursor.getInt(_cursorIndexOfIsEnabledRefuseOrdersInQueue);
        _tmpIsEnabledRefuseOrdersInQueue = _tmp_30 != 0;
        final int _tmpRefuseSecondsOrderInQueue;
        _tmpRefuseSecondsOrderInQueue = _cursor.getInt(_cursorIndexOfRefuseSecondsOrderInQueue);
        final boolean _tmpIsUseDelayedAccept;
        final int _tmp_31;
        _tmp_31 = _cursor.getInt(_cursorIndexOfIsUseDelayedAccept);
        _tmpIsUseDelayedAccept = _tmp_31 != 0;
        final int _tmpDelayedAcceptTime;
        _tmpDelayedAcceptTime = _cursor.getInt(_cursorIndexOfDelayedAcceptTime);
        final boolean _tmpIsUseEnableAtPlaceInTime;
        final int _tmp_32;
        _tmp_32 = _cursor.getInt(_cursorIndexOfIsUseEnableAtPlaceInTime);
        _tmpIsUseEnableAtPlaceInTime = _tmp_32 != 0;
        final int _tmpEnableAtPlaceInTime;
        _tmpEnableAtPlaceInTime = _cursor.getInt(_cursorIndexOfEnableAtPlaceInTime);
        final boolean _tmpIsUseEnableAtPlaceInDistance;
        final int _tmp_33;
        _tmp_33 = _cursor.getInt(_cursorIndexOfIsUseEnableAtPlaceInDistance);
        _tmpIsUseEnableAtPlaceInDistance = _tmp_33 != 0;
        final int _tmpEnableAtPlaceInDistance;
        _tmpEnableAtPlaceInDistance = _cursor.getInt(_cursorIndexOfEnableAtPlaceInDistance);
        final boolean _tmpIsUseEnableAtPlaceInSpeed;
        final int _tmp_34;
        _tmp_34 = _cursor.getInt(_cursorIndexOfIsUseEnableAtPlaceInSpeed);
        _tmpIsUseEnableAtPlaceInSpeed = _tmp_34 != 0;
        final int _tmpEnableAtPlaceInSpeed;
        _tmpEnableAtPlaceInSpeed = _cursor.getInt(_cursorIndexOfEnableAtPlaceInSpeed);
        final boolean _tmpIsUseEnableCalcInDistance;
        final int _tmp_35;
        _tmp_35 = _cursor.getInt(_cursorIndexOfIsUseEnableCalcInDistance);
        _tmpIsUseEnableCalcInDistance = _tmp_35 != 0;
        final int _tmpEnableCalcInDistance;
        _tmpEnableCalcInDistance = _cursor.getInt(_cursorIndexOfEnableCalcInDistance);
        final boolean _tmpIsUseEnableCalcInSpeed;
        final int _tmp_36;
        _tmp_36 = _cursor.getInt(_cursorIndexOfIsUseEnableCalcInSpeed);
        _tmpIsUseEnableCalcInSpeed = _tmp_36 != 0;
        final int _tmpEnableCalcInSpeed;
        _tmpEnableCalcInSpeed = _cursor.getInt(_cursorIndexOfEnableCalcInSpeed);
        final boolean _tmpIsMoveToAddressEnabled;
        final int _tmp_37;
        _tmp_37 = _cursor.getInt(_cursorIndexOfIsMoveToAddressEnabled);
        _tmpIsMoveToAddressEnabled = _tmp_37 != 0;
        final boolean _tmpIsForbidOrderDetailBeforeAccept;
        final int _tmp_38;
        _tmp_38 = _cursor.getInt(_cursorIndexOfIsForbidOrderDetailBeforeAccept);
        _tmpIsForbidOrderDetailBeforeAccept = _tmp_38 != 0;
        final boolean _tmpIsUseFastGetOrder;
        final int _tmp_39;
        _tmp_39 = _cursor.getInt(_cursorIndexOfIsUseFastGetOrder);
        _tmpIsUseFastGetOrder = _tmp_39 != 0;
        final int _tmpEnabledOrdersInQueueCount;
        _tmpEnabledOrdersInQueueCount = _cursor.getInt(_cursorIndexOfEnabledOrdersInQueueCount);
        final boolean _tmpCanSeeMyPreOrders;
        final int _tmp_40;
        _tmp_40 = _cursor.getInt(_cursorIndexOfCanSeeMyPreOrders);
        _tmpCanSeeMyPreOrders = _tmp_40 != 0;
        final boolean _tmpCanConfirmMyPreOrders;
        final int _tmp_41;
        _tmp_41 = _cursor.getInt(_cursorIndexOfCanConfirmMyPreOrders);
        _tmpCanConfirmMyPreOrders = _tmp_41 != 0;
        final boolean _tmpIsBorderEnabled;
        final int _tmp_42;
        _tmp_42 = _cursor.getInt(_cursorIndexOfIsBorderEnabled);
        _tmpIsBorderEnabled = _tmp_42 != 0;
        final boolean _tmpIsAllowedSelectBorderType;
        final int _tmp_43;
        _tmp_43 = _cursor.getInt(_cursorIndexOfIsAllowedSelectBorderType);
        _tmpIsAllowedSelectBorderType = _tmp_43 != 0;
        final boolean _tmpIsUseAutoCloseCombineOrder;
        final int _tmp_44;
        _tmp_44 = _cursor.getInt(_cursorIndexOfIsUseAutoCloseCombineOrder);
        _tmpIsUseAutoCloseCombineOrder = _tmp_44 != 0;
        final boolean _tmpUseStartWaitingState;
        final int _tmp_45;
        _tmp_45 = _cursor.getInt(_cursorIndexOfUseStartWaitingState);
        _tmpUseStartWaitingState = _tmp_45 != 0;
        final DBOrderListSortType _tmpOrderListSortType;
        final String _tmp_46;
        if (_cursor.isNull(_cursorIndexOfOrderListSortType)) {
          _tmp_46 = null;
        } else {
          _tmp_46 = _cursor.getString(_cursorIndexOfOrderListSortType);
        }
        // Sort type is decoded by the same converter instance that encoded it.
        _tmpOrderListSortType = __orderSettingsConverter.stringToDBOrderListSortType(_tmp_46);
        final DBOrderAccessType _tmpDistanceWayAccess;
        final String _tmp_47;
        if (_cursor.isNull(_cursorIndexOfDistanceWayAccess)) {
          _tmp_47 = null;
        } else {
          _tmp_47 = _cursor.getString(_cursorIndexOfDistanceWayAccess);
        }
        _tmpDistanceWayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_47);
        final DBOrderAccessType _tmpDistanceWayTimeAccess;
        final String _tmp_48;
        if (_cursor.isNull(_cursorIndexOfDistanceWayTimeAccess)) {
          _tmp_48 = null;
        } else {
          _tmp_48 = _cursor.getString(_cursorIndexOfDistanceWayTimeAccess);
        }
        _tmpDistanceWayTimeAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_48);
        // Arguments follow the column order 1 to 69 used by both adapters. The constructor is
        // positional, so swapping two arguments of the same type, such as two access types or two
        // ints, still compiles but puts the values into the wrong fields.
        _result = new OrderSettingsEntity(_tmpId,_tmpUserId,_tmpIsOrderIdEnabled,_tmpCustomerNameAccess,_tmpCustomerPhoneAccess,_tmpClientNameAccess,_tmpClientRatingAccess,_tmpClientCommentAccess,_tmpIsClientChatEnabled,_tmpSmsStatusAccess,_tmpCallStatusAccess,_tmpClientConnectType,_tmpOperatorServicePhone,_tmpOperatorPhone,_tmpTariffAccess,_tmpAccountPayAccess,_tmpBonusPayAccess,_tmpBankCardPayAccess,_tmpSumAccess,_tmpIsUseShortStartAddressBeforeConfirm,_tmpStopAndFinishAddressAccess,_tmpRouteTypeAccess,_tmpDefaultTimeToStartAddress,_tmpIsUseAvgSpeedToStartAddress,_tmpDefaultAvgSpeed,_tmpRushHourAvgSpeed,_tmpSpeedIntervals,_tmpIsRushHour,_tmpServiceCreatorAccess,_tmpMarketOrderAccess,_tmpServiceCreatorPhone,_tmpIsUseTemplateMinutes,_tmpTemplateMinutes,_tmpPrizeOrderAccess,_tmpMobileAppOrderAccess,_tmpCommentAccess,_tmpMeetingAttributeId,_tmpIsEnabledRefuseAfterAccept,_tmpEnableSecondsToRefuseAfterAccept,_tmpRefuseSecondsRegularOrder,_tmpIsEnabledRefusePreOrders,_tmpRefuseSecondsPreOrder,_tmpIsEnabledRefuseOrdersInQueue,_tmpRefuseSecondsOrderInQueue,_tmpIsUseDelayedAccept,_tmpDelayedAcceptTime,_tmpIsUseEnableAtPlaceInTime,_tmpEnableAtPlaceInTime,_tmpIsUseEnableAtPlaceInDistance,_tmpEnableAtPlaceInDistance,_tmpIsUseEnableAtPlaceInSpeed,_tmpEnableAtPlaceInSpeed,_tmpIsUseEnableCalcInDistance,_tmpEnableCalcInDistance,_tmpIsUseEnableCalcInSpeed,_tmpEnableCalcInSpeed,_tmpIsMoveToAddressEnabled,_tmpIsForbidOrderDetailBeforeAccept,_tmpIsUseFastGetOrder,_tmpEnabledOrdersInQueueCount,_tmpCanSeeMyPreOrders,_tmpCanConfirmMyPreOrders,_tmpIsBorderEnabled,_tmpIsAllowedSelectBorderType,_tmpIsUseAutoCloseCombineOrder,_tmpUseStartWaitingState,_tmpOrderListSortType,_tmpDistanceWayAccess,_tmpDistanceWayTimeAccess);
      } else {
        // No row matched this userId.
        _result = null;
      }
      // The entity is returned only after the finally block has run. It is built entirely from
      // values already read out of the cursor, so closing the cursor does not affect it.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when a column lookup or
      // a conversion throws, so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a stream of every settings row for one user. Each time Room sees a change to the
   * OrderSettings table, it emits a fresh list.
   */
  @Override
  public Observable<List<OrderSettingsEntity>> queryOrderSettings$core_release(final long userId) {
    // Same SQL as the blocking read, but every matching row is kept, so several rows sharing one
    // userId all appear in the list.
    final String _sql = "Select * From OrderSettings Where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, outside the callable, so every re-query uses this userId.
    // Watching a different user needs a new call to this method.
    _statement.bindLong(_argIndex, userId);
    // Room's invalidation tracking watches the listed table. Each committed write to
    // OrderSettings, including writes through the adapters above, reruns call and emits the new
    // list, even when the write touched another user's row. false means call is not wrapped in a
    // transaction.
    return RxRoom.createObservable(__db, false, new String[]{"OrderSettings"}, new Callable<List<OrderSettingsEntity>>() {
      @Override
      public List<OrderSettingsEntity> call() throws Exception {
        // Each run opens a new cursor on the same bound statement, so the statement is reused
        // rather than acquired again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved again on every run. A missing column throws inside call,
          // and Rx then delivers that exception as an error to the subscriber.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfIsOrderIdEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrderIdEnabled");
          final int _cursorIndexOfCustomerNameAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "customerNameAccess");
          final int _cursorIndexOfCustomerPhoneAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhoneAccess");
          final int _cursorIndexOfClientNameAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "clientNameAccess");
          final int _cursorIndexOfClientRatingAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "clientRatingAccess");
          final int _cursorIndexOfClientCommentAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCommentAccess");
          final int _cursorIndexOfIsClientChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isClientChatEnabled");
          final int _cursorIndexOfSmsStatusAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatusAccess");
          final int _cursorIndexOfCallStatusAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatusAccess");
          final int _cursorIndexOfClientConnectType = CursorUtil.getColumnIndexOrThrow(_cursor, "clientConnectType");
          final int _cursorIndexOfOperatorServicePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorServicePhone");
          final int _cursorIndexOfOperatorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorPhone");
          final int _cursorIndexOfTariffAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "tariffAccess");
          final int _cursorIndexOfAccountPayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPayAccess");
          final int _cursorIndexOfBonusPayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusPayAccess");
          final int _cursorIndexOfBankCardPayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardPayAccess");
          final int _cursorIndexOfSumAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "sumAccess");
          final int _cursorIndexOfIsUseShortStartAddressBeforeConfirm = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseShortStartAddressBeforeConfirm");
          final int _cursorIndexOfStopAndFinishAddressAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAndFinishAddressAccess");
          final int _cursorIndexOfRouteTypeAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "routeTypeAccess");
          final int _cursorIndexOfDefaultTimeToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultTimeToStartAddress");
          final int _cursorIndexOfIsUseAvgSpeedToStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseAvgSpeedToStartAddress");
          final int _cursorIndexOfDefaultAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAvgSpeed");
          final int _cursorIndexOfRushHourAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "rushHourAvgSpeed");
          final int _cursorIndexOfSpeedIntervals = CursorUtil.getColumnIndexOrThrow(_cursor, "speedIntervals");
          final int _cursorIndexOfIsRushHour = CursorUtil.getColumnIndexOrThrow(_cursor, "isRushHour");
          final int _cursorIndexOfServiceCreatorAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCreatorAccess");
          final int _cursorIndexOfMarketOrderAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "marketOrderAccess");
          final int _cursorIndexOfServiceCreatorPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCreatorPhone");
          final int _cursorIndexOfIsUseTemplateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseTemplateMinutes");
          final int _cursorIndexOfTemplateMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "templateMinutes");
          final int _cursorIndexOfPrizeOrderAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeOrderAccess");
          final int _cursorIndexOfMobileAppOrderAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileAppOrderAccess");
          final int _cursorIndexOfCommentAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "commentAccess");
          final int _cursorIndexOfMeetingAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingAttributeId");
          final int _cursorIndexOfIsEnabledRefuseAfterAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledRefuseAfterAccept");
          final int _cursorIndexOfEnableSecondsToRefuseAfterAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "enableSecondsToRefuseAfterAccept");
          final int _cursorIndexOfRefuseSecondsRegularOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseSecondsRegularOrder");
          final int _cursorIndexOfIsEnabledRefusePreOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledRefusePreOrders");
          final int _cursorIndexOfRefuseSecondsPreOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseSecondsPreOrder");
          final int _cursorIndexOfIsEnabledRefuseOrdersInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledRefuseOrdersInQueue");
          final int _cursorIndexOfRefuseSecondsOrderInQueue = CursorUtil.getColumnIndexOrThrow(_cursor, "refuseSecondsOrderInQueue");
          final int _cursorIndexOfIsUseDelayedAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseDelayedAccept");
          final int _cursorIndexOfDelayedAcceptTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delayedAcceptTime");
          final int _cursorIndexOfIsUseEnableAtPlaceInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableAtPlaceInTime");
          final int _cursorIndexOfEnableAtPlaceInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAtPlaceInTime");
          final int _cursorIndexOfIsUseEnableAtPlaceInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableAtPlaceInDistance");
          final int _cursorIndexOfEnableAtPlaceInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAtPlaceInDistance");
          final int _cursorIndexOfIsUseEnableAtPlaceInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableAtPlaceInSpeed");
          final int _cursorIndexOfEnableAtPlaceInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAtPlaceInSpeed");
          final int _cursorIndexOfIsUseEnableCalcInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableCalcInDistance");
          final int _cursorIndexOfEnableCalcInDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCalcInDistance");
          final int _cursorIndexOfIsUseEnableCalcInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseEnableCalcInSpeed");
          final int _cursorIndexOfEnableCalcInSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "enableCalcInSpeed");
          final int _cursorIndexOfIsMoveToAddressEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoveToAddressEnabled");
          final int _cursorIndexOfIsForbidOrderDetailBeforeAccept = CursorUtil.getColumnIndexOrThrow(_cursor, "isForbidOrderDetailBeforeAccept");
          final int _cursorIndexOfIsUseFastGetOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseFastGetOrder");
          final int _cursorIndexOfEnabledOrdersInQueueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "enabledOrdersInQueueCount");
          final int _cursorIndexOfCanSeeMyPreOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "canSeeMyPreOrders");
          final int _cursorIndexOfCanConfirmMyPreOrders = CursorUtil.getColumnIndexOrThrow(_cursor, "canConfirmMyPreOrders");
          final int _cursorIndexOfIsBorderEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBorderEnabled");
          final int _cursorIndexOfIsAllowedSelectBorderType = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowedSelectBorderType");
          final int _cursorIndexOfIsUseAutoCloseCombineOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "isUseAutoCloseCombineOrder");
          final int _cursorIndexOfUseStartWaitingState = CursorUtil.getColumnIndexOrThrow(_cursor, "useStartWaitingState");
          final int _cursorIndexOfOrderListSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListSortType");
          final int _cursorIndexOfDistanceWayAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayAccess");
          final int _cursorIndexOfDistanceWayTimeAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceWayTimeAccess");
          // Presized to the row count. An empty result gives an empty list, never null, unlike the
          // blocking read.
          final List<OrderSettingsEntity> _result = new ArrayList<OrderSettingsEntity>(_cursor.getCount());
          // moveToNext, starting before the first row, visits each row exactly once, in the order
          // the cursor yields them.
          while(_cursor.moveToNext()) {
            final OrderSettingsEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpIsOrderIdEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOrderIdEnabled);
            _tmpIsOrderIdEnabled = _tmp != 0;
            final DBOrderAccessType _tmpCustomerNameAccess;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCustomerNameAccess)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomerNameAccess);
            }
            _tmpCustomerNameAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_1);
            final DBOrderAccessType _tmpCustomerPhoneAccess;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCustomerPhoneAccess)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCustomerPhoneAccess);
            }
            _tmpCustomerPhoneAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_2);
            final Map<Long, DBOrderAccessType> _tmpClientNameAccess;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfClientNameAccess)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfClientNameAccess);
            }
            _tmpClientNameAccess = __orderSettingsConverter.stringToMapLongAccessType(_tmp_3);
            final DBOrderAccessType _tmpClientRatingAccess;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfClientRatingAccess)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfClientRatingAccess);
            }
            _tmpClientRatingAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_4);
            final DBOrderAccessType _tmpClientCommentAccess;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfClientCommentAccess)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfClientCommentAccess);
            }
            _tmpClientCommentAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_5);
            final boolean _tmpIsClientChatEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsClientChatEnabled);
            _tmpIsClientChatEnabled = _tmp_6 != 0;
            final DBOrderAccessType _tmpSmsStatusAccess;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfSmsStatusAccess)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSmsStatusAccess);
            }
            _tmpSmsStatusAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_7);
            final DBOrderAccessType _tmpCallStatusAccess;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCallStatusAccess)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCallStatusAccess);
            }
            _tmpCallStatusAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_8);
            final DBOrderClientConnectType _tmpClientConnectType;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfClientConnectType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfClientConnectType);
            }
            // An unknown connect-type name throws here, ending the run with an error; the finally
            // block still closes the cursor.
            _tmpClientConnectType = __DBOrderClientConnectType_stringToEnum(_tmp_9);
            final String _tmpOperatorServicePhone;
            if (_cursor.isNull(_cursorIndexOfOperatorServicePhone)) {
              _tmpOperatorServicePhone = null;
            } else {
              _tmpOperatorServicePhone = _cursor.getString(_cursorIndexOfOperatorServicePhone);
            }
            final String _tmpOperatorPhone;
            if (_cursor.isNull(_cursorIndexOfOperatorPhone)) {
              _tmpOperatorPhone = null;
            } else {
              _tmpOperatorPhone = _cursor.getString(_cursorIndexOfOperatorPhone);
            }
            final DBOrderAccessType _tmpTariffAccess;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfTariffAccess)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfTariffAccess);
            }
            _tmpTariffAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_10);
            final DBOrderAccessType _tmpAccountPayAccess;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAccountPayAccess)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfAccountPayAccess);
            }
            _tmpAccountPayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_11);
            final DBOrderAccessType _tmpBonusPayAccess;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfBonusPayAccess)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfBonusPayAccess);
            }
            _tmpBonusPayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_12);
            final DBOrderAccessType _tmpBankCardPayAccess;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfBankCardPayAccess)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfBankCardPayAccess);
            }
            _tmpBankCardPayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_13);
            final DBOrderAccessType _tmpSumAccess;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfSumAccess)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfSumAccess);
            }
            _tmpSumAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_14);
            final boolean _tmpIsUseShortStartAddressBeforeConfirm;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfIsUseShortStartAddressBeforeConfirm);
            _tmpIsUseShortStartAddressBeforeConfirm = _tmp_15 != 0;
            final DBOrderAccessType _tmpStopAndFinishAddressAccess;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfStopAndFinishAddressAccess)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfStopAndFinishAddressAccess);
            }
            _tmpStopAndFinishAddressAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_16);
            final DBOrderAccessType _tmpRouteTypeAccess;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfRouteTypeAccess)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfRouteTypeAccess);
            }
            _tmpRouteTypeAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_17);
            final int _tmpDefaultTimeToStartAddress;
            _tmpDefaultTimeToStartAddress = _cursor.getInt(_cursorIndexOfDefaultTimeToStartAddress);
            final boolean _tmpIsUseAvgSpeedToStartAddress;
            final int _tmp_18;
            _tmp_18 = _cursor.getInt(_cursorIndexOfIsUseAvgSpeedToStartAddress);
            _tmpIsUseAvgSpeedToStartAddress = _tmp_18 != 0;
            final int _tmpDefaultAvgSpeed;
            _tmpDefaultAvgSpeed = _cursor.getInt(_cursorIndexOfDefaultAvgSpeed);
            final int _tmpRushHourAvgSpeed;
            _tmpRushHourAvgSpeed = _cursor.getInt(_cursorIndexOfRushHourAvgSpeed);
            final List<DBOrderAvgSpeedInterval> _tmpSpeedIntervals;
            final String _tmp_19;
            if (_cursor.isNull(_cursorIndexOfSpeedIntervals)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getString(_cursorIndexOfSpeedIntervals);
            }
            _tmpSpeedIntervals = __orderSettingsConverter.stringToAvgList(_tmp_19);
            final boolean _tmpIsRushHour;
            final int _tmp_20;
            _tmp_20 = _cursor.getInt(_cursorIndexOfIsRushHour);
            _tmpIsRushHour = _tmp_20 != 0;
            final DBOrderAccessType _tmpServiceCreatorAccess;
            final String _tmp_21;
            if (_cursor.isNull(_cursorIndexOfServiceCreatorAccess)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfServiceCreatorAccess);
            }
            _tmpServiceCreatorAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_21);
            final DBOrderAccessType _tmpMarketOrderAccess;
            final String _tmp_22;
            if (_cursor.isNull(_cursorIndexOfMarketOrderAccess)) {
              _tmp_22 = null;
            } else {
              _tmp_22 = _cursor.getString(_cursorIndexOfMarketOrderAccess);
            }
            _tmpMarketOrderAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_22);
            final String _tmpServiceCreatorPhone;
            if (_cursor.isNull(_cursorIndexOfServiceCreatorPhone)) {
              _tmpServiceCreatorPhone = null;
            } else {
              _tmpServiceCreatorPhone = _cursor.getString(_cursorIndexOfServiceCreatorPhone);
            }
            final boolean _tmpIsUseTemplateMinutes;
            final int _tmp_23;
            _tmp_23 = _cursor.getInt(_cursorIndexOfIsUseTemplateMinutes);
            _tmpIsUseTemplateMinutes = _tmp_23 != 0;
            final List<Integer> _tmpTemplateMinutes;
            final String _tmp_24;
            if (_cursor.isNull(_cursorIndexOfTemplateMinutes)) {
              _tmp_24 = null;
            } else {
              _tmp_24 = _cursor.getString(_cursorIndexOfTemplateMinutes);
            }
            _tmpTemplateMinutes = __listConverter.stringToIntList(_tmp_24);
            final DBOrderAccessType _tmpPrizeOrderAccess;
            final String _tmp_25;
            if (_cursor.isNull(_cursorIndexOfPrizeOrderAccess)) {
              _tmp_25 = null;
            } else {
              _tmp_25 = _cursor.getString(_cursorIndexOfPrizeOrderAccess);
            }
            _tmpPrizeOrderAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_25);
            final DBOrderAccessType _tmpMobileAppOrderAccess;
            final String _tmp_26;
            if (_cursor.isNull(_cursorIndexOfMobileAppOrderAccess)) {
              _tmp_26 = null;
            } else {
              _tmp_26 = _cursor.getString(_cursorIndexOfMobileAppOrderAccess);
            }
            _tmpMobileAppOrderAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_26);
            final DBOrderAccessType _tmpCommentAccess;
            final String _tmp_27;
            if (_cursor.isNull(_cursorIndexOfCommentAccess)) {
              _tmp_27 = null;
            } else {
              _tmp_27 = _cursor.getString(_cursorIndexOfCommentAccess);
            }
            _tmpCommentAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_27);
            final int _tmpMeetingAttributeId;
            _tmpMeetingAttributeId = _cursor.getInt(_cursorIndexOfMeetingAttributeId);
            final boolean _tmpIsEnabledRefuseAfterAccept;
            final int _tmp_28;
            _tmp_28 = _cursor.getInt(_cursorIndexOfIsEnabledRefuseAfterAccept);
            _tmpIsEnabledRefuseAfterAccept = _tmp_28 != 0;
            final int _tmpEnableSecondsToRefuseAfterAccept;
            _tmpEnableSecondsToRefuseAfterAccept = _cursor.getInt(_cursorIndexOfEnableSecondsToRefuseAfterAccept);
            final int _tmpRefuseSecondsRegularOrder;
            _tmpRefuseSecondsRegularOrder = _cursor.getInt(_cursorIndexOfRefuseSecondsRegularOrder);
            final boolean _tmpIsEnabledRefusePreOrders;
            final int _tmp_29;
            _tmp_29 = _cursor.getInt(_cursorIndexOfIsEnabledRefusePreOrders);
            _tmpIsEnabledRefusePreOrders = _tmp_29 != 0;
            final int _tmpRefuseSecondsPreOrder;
            _tmpRefuseSecondsPreOrder = _cursor.getInt(_cursorIndexOfRefuseSecondsPreOrder);
            final boolean _tmpIsEnabledRefuseOrdersInQueue;
            final int _tmp_30;
            _tmp_30 = _cursor.getInt(_cursorIndexOfIsEnabledRefuseOrdersInQueue);
            _tmpIsEnabledRefuseOrdersInQueue = _tmp_30 != 0;
            final int _tmpRefuseSecondsOrderInQueue;
            _tmpRefuseSecondsOrderInQueue = _cursor.getInt(_cursorIndexOfRefuseSecondsOrderInQueue);
            final boolean _tmpIsUseDelayedAccept;
            final int _tmp_31;
            _tmp_31 = _cursor.getInt(_cursorIndexOfIsUseDelayedAccept);
            _tmpIsUseDelayedAccept = _tmp_31 != 0;
            final int _tmpDelayedAcceptTime;
            _tmpDelayedAcceptTime = _cursor.getInt(_cursorIndexOfDelayedAcceptTime);
            final boolean _tmpIsUseEnableAtPlaceInTime;
            final int _tmp_32;
            _tmp_32 = _cursor.getInt(_cursorIndexOfIsUseEnableAtPlaceInTime);
            _tmpIsUseEnableAtPlaceInTime = _tmp_32 != 0;
            final int _tmpEnableAtPlaceInTime;
            _tmpEnableAtPlaceInTime = _cursor.getInt(_cursorIndexOfEnableAtPlaceInTime);
            final boolean _tmpIsUseEnableAtPlaceInDistance;
            final int _tmp_33;
            _tmp_33 = _cursor.getInt(_cursorIndexOfIsUseEnableAtPlaceInDistance);
            _tmpIsUseEnableAtPlaceInDistance = _tmp_33 != 0;
            final int _tmpEnableAtPlaceInDistance;
            _tmpEnableAtPlaceInDistance = _cursor.getInt(_cursorIndexOfEnableAtPlaceInDistance);
            final boolean _tmpIsUseEnableAtPlaceInSpeed;
            final int _tmp_34;
            _tmp_34 = _cursor.getInt(_cursorIndexOfIsUseEnableAtPlaceInSpeed);
            _tmpIsUseEnableAtPlaceInSpeed = _tmp_34 != 0;
            final int _tmpEnableAtPlaceInSpeed;
            _tmpEnableAtPlaceInSpeed = _cursor.getInt(_cursorIndexOfEnableAtPlaceInSpeed);
            final boolean _tmpIsUseEnableCalcInDistance;
            final int _tmp_35;
            _tmp_35 = _cursor.getInt(_cursorIndexOfIsUseEnableCalcInDistance);
            _tmpIsUseEnableCalcInDistance = _tmp_35 != 0;
            final int _tmpEnableCalcInDistance;
            _tmpEnableCalcInDistance = _cursor.getInt(_cursorIndexOfEnableCalcInDistance);
            final boolean _tmpIsUseEnableCalcInSpeed;
            final int _tmp_36;
            _tmp_36 = _cursor.getInt(_cursorIndexOfIsUseEnableCalcInSpeed);
            _tmpIsUseEnableCalcInSpeed = _tmp_36 != 0;
            final int _tmpEnableCalcInSpeed;
            _tmpEnableCalcInSpeed = _cursor.getInt(_cursorIndexOfEnableCalcInSpeed);
            final boolean _tmpIsMoveToAddressEnabled;
            final int _tmp_37;
            _tmp_37 = _cursor.getInt(_cursorIndexOfIsMoveToAddressEnabled);
            _tmpIsMoveToAddressEnabled = _tmp_37 != 0;
            final boolean _tmpIsForbidOrderDetailBeforeAccept;
            final int _tmp_38;
            _tmp_38 = _cursor.getInt(_cursorIndexOfIsForbidOrderDetailBeforeAccept);
            _tmpIsForbidOrderDetailBeforeAccept = _tmp_38 != 0;
            final boolean _tmpIsUseFastGetOrder;
            final int _tmp_39;
            _tmp_39 = _cursor.getInt(_cursorIndexOfIsUseFastGetOrder);
            _tmpIsUseFastGetOrder = _tmp_39 != 0;
            final int _tmpEnabledOrdersInQueueCount;
            _tmpEnabledOrdersInQueueCount = _cursor.getInt(_cursorIndexOfEnabledOrdersInQueueCount);
            final boolean _tmpCanSeeMyPreOrders;
            final int _tmp_40;
            _tmp_40 = _cursor.getInt(_cursorIndexOfCanSeeMyPreOrders);
            _tmpCanSeeMyPreOrders = _tmp_40 != 0;
            final boolean _tmpCanConfirmMyPreOrders;
            final int _tmp_41;
            _tmp_41 = _cursor.getInt(_cursorIndexOfCanConfirmMyPreOrders);
            _tmpCanConfirmMyPreOrders = _tmp_41 != 0;
            final boolean _tmpIsBorderEnabled;
            final int _tmp_42;
            _tmp_42 = _cursor.getInt(_cursorIndexOfIsBorderEnabled);
            _tmpIsBorderEnabled = _tmp_42 != 0;
            final boolean _tmpIsAllowedSelectBorderType;
            final int _tmp_43;
            _tmp_43 = _cursor.getInt(_cursorIndexOfIsAllowedSelectBorderType);
            _tmpIsAllowedSelectBorderType = _tmp_43 != 0;
            final boolean _tmpIsUseAutoCloseCombineOrder;
            final int _tmp_44;
            _tmp_44 = _cursor.getInt(_cursorIndexOfIsUseAutoCloseCombineOrder);
            _tmpIsUseAutoCloseCombineOrder = _tmp_44 != 0;
            final boolean _tmpUseStartWaitingState;
            final int _tmp_45;
            _tmp_45 = _cursor.getInt(_cursorIndexOfUseStartWaitingState);
            _tmpUseStartWaitingState = _tmp_45 != 0;
            final DBOrderListSortType _tmpOrderListSortType;
            final String _tmp_46;
            if (_cursor.isNull(_cursorIndexOfOrderListSortType)) {
              _tmp_46 = null;
            } else {
              _tmp_46 = _cursor.getString(_cursorIndexOfOrderListSortType);
            }
            _tmpOrderListSortType = __orderSettingsConverter.stringToDBOrderListSortType(_tmp_46);
            final DBOrderAccessType _tmpDistanceWayAccess;
            final String _tmp_47;
            if (_cursor.isNull(_cursorIndexOfDistanceWayAccess)) {
              _tmp_47 = null;
            } else {
              _tmp_47 = _cursor.getString(_cursorIndexOfDistanceWayAccess);
            }
            _tmpDistanceWayAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_47);
            final DBOrderAccessType _tmpDistanceWayTimeAccess;
            final String _tmp_48;
            if (_cursor.isNull(_cursorIndexOfDistanceWayTimeAccess)) {
              _tmp_48 = null;
            } else {
              _tmp_48 = _cursor.getString(_cursorIndexOfDistanceWayTimeAccess);
            }
            _tmpDistanceWayTimeAccess = __orderSettingsConverter.stringToDBOrderAccessType(_tmp_48);
            // Built with the same positional argument order as the blocking read. The two mappings
            // must be kept identical, or the same row would read differently depending on which
            // method loaded it.
            _item = new OrderSettingsEntity(_tmpId,_tmpUserId,_tmpIsOrderIdEnabled,_tmpCustomerNameAccess,_tmpCustomerPhoneAccess,_tmpClientNameAccess,_tmpClientRatingAccess,_tmpClientCommentAccess,_tmpIsClientChatEnabled,_tmpSmsStatusAccess,_tmpCallStatusAccess,_tmpClientConnectType,_tmpOperatorServicePhone,_tmpOperatorPhone,_tmpTariffAccess,_tmpAccountPayAccess,_tmpBonusPayAccess,_tmpBankCardPayAccess,_tmpSumAccess,_tmpIsUseShortStartAddressBeforeConfirm,_tmpStopAndFinishAddressAccess,_tmpRouteTypeAccess,_tmpDefaultTimeToStartAddress,_tmpIsUseAvgSpeedToStartAddress,_tmpDefaultAvgSpeed,_tmpRushHourAvgSpeed,_tmpSpeedIntervals,_tmpIsRushHour,_tmpServiceCreatorAccess,_tmpMarketOrderAccess,_tmpServiceCreatorPhone,_tmpIsUseTemplateMinutes,_tmpTemplateMinutes,_tmpPrizeOrderAccess,_tmpMobileAppOrderAccess,_tmpCommentAccess,_tmpMeetingAttributeId,_tmpIsEnabledRefuseAfterAccept,_tmpEnableSecondsToRefuseAfterAccept,_tmpRefuseSecondsRegularOrder,_tmpIsEnabledRefusePreOrders,_tmpRefuseSecondsPreOrder,_tmpIsEnabledRefuseOrdersInQueue,_tmpRefuseSecondsOrderInQueue,_tmpIsUseDelayedAccept,_tmpDelayedAcceptTime,_tmpIsUseEnableAtPlaceInTime,_tmpEnableAtPlaceInTime,_tmpIsUseEnableAtPlaceInDistance,_tmpEnableAtPlaceInDistance,_tmpIsUseEnableAtPlaceInSpeed,_tmpEnableAtPlaceInSpeed,_tmpIsUseEnableCalcInDistance,_tmpEnableCalcInDistance,_tmpIsUseEnableCalcInSpeed,_tmpEnableCalcInSpeed,_tmpIsMoveToAddressEnabled,_tmpIsForbidOrderDetailBeforeAccept,_tmpIsUseFastGetOrder,_tmpEnabledOrdersInQueueCount,_tmpCanSeeMyPreOrders,_tmpCanConfirmMyPreOrders,_tmpIsBorderEnabled,_tmpIsAllowedSelectBorderType,_tmpIsUseAutoCloseCombineOrder,_tmpUseStartWaitingState,_tmpOrderListSortType,_tmpDistanceWayAccess,_tmpDistanceWayTimeAccess);
            // Each row becomes its own entity; rows are not merged or deduplicated.
            _result.add(_item);
          }
          // The list is returned after the cursor closes. Its entities were built from values
          // already read out of the cursor, so they remain usable.
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement is kept because later emissions
          // run it again.
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is finalized. It cannot be released after
      // any single run, because further table changes may still need to re-query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters must be supplied to the database builder for this DAO; both
   * converters used here are created directly in the fields. The returned empty list is immutable.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes each client connect type as its constant name: CLIENT, CALL_CENTER, OPERATOR or
   * FORBIDDEN. Null maps to null, though both adapters call this only with non-null values.
   */
  private String __DBOrderClientConnectType_enumToString(DBOrderClientConnectType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case CLIENT:
        return "CLIENT";
        case CALL_CENTER:
        return "CALL_CENTER";
        case OPERATOR:
        return "OPERATOR";
        case FORBIDDEN:
        return "FORBIDDEN";
        // Reached only by a constant not listed above. It throws, which aborts the bind and so the
        // insert or update that called it.
        default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Inverse of the mapper above. Matching is exact and case-sensitive, so stored text such as
   * client in lower case throws rather than mapping to CLIENT.
   */
  private DBOrderClientConnectType __DBOrderClientConnectType_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else switch (_value) {
      case "CLIENT": {
        return DBOrderClientConnectType.CLIENT;
      }
      case "CALL_CENTER": {
        return DBOrderClientConnectType.CALL_CENTER;
      }
      case "OPERATOR": {
        return DBOrderClientConnectType.OPERATOR;
      }
      case "FORBIDDEN": {
        return DBOrderClientConnectType.FORBIDDEN;
      }
      // Any stored text other than the four names throws IllegalArgumentException carrying that
      // text, which fails the whole read of the row.
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }
}
