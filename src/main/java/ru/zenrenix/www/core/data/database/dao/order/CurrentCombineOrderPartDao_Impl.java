/*
 * Stores and loads rows of the CurrentCombineOrderParts table through Room, turning each
 * CurrentCombineOrderPartEntity into 18 bound SQL parameters and each cursor row back into an
 * entity. Writes go through three statement adapters built once in the constructor (insert, delete
 * by id, update by id), and every write method runs inside its own database transaction, so a
 * failure part way through a list leaves the table as it was. Reads select by parentId or by
 * remoteId, either once on the calling thread or as RxJava Observables that rerun the query
 * whenever Room reports a change to the table. Status, date, list and route fields pass through
 * four converter instances shared by all adapters and queries of this DAO; writes call the
 * ...ToString methods and reads call the opposite-named ones.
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
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus;
import ru.zenrenix.www.core.data.database.converter.order.OrderConverter;
import ru.zenrenix.www.core.data.database.entity.order.CurrentCombineOrderPartEntity;

/**
 * Implements the write and query methods of CurrentCombineOrderPartDao with explicitly bound
 * statements, and wraps the parent's multi-step methods in transactions. The instance keeps no row
 * data between calls; what it shares across calls is the database handle, the three prepared
 * adapters and the converter objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentCombineOrderPartDao_Impl extends CurrentCombineOrderPartDao {
  // Database every statement here runs against; it also provides the transaction calls and the
  // invalidation tracking behind the Observable queries.
  private final RoomDatabase __db;

  // Prepared INSERT for the table; it compiles its SQL once and reuses it for each entity passed
  // to insert.
  private final EntityInsertionAdapter<CurrentCombineOrderPartEntity> __insertionAdapterOfCurrentCombineOrderPartEntity;

  // Prepared DELETE that matches rows only by the entity's id; no other field of the passed entity
  // affects which row goes.
  private final EntityDeletionOrUpdateAdapter<CurrentCombineOrderPartEntity> __deletionAdapterOfCurrentCombineOrderPartEntity;

  // Prepared UPDATE that rewrites all 18 columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<CurrentCombineOrderPartEntity> __updateAdapterOfCurrentCombineOrderPartEntity;

  // Converts the order status, SMS status and call status types to and from strings; shared by the
  // insert and update binders and by all four queries.
  private final OrderConverter __orderConverter = new OrderConverter();

  // Turns startAddressDate into a Long for storage and back into a LocalDateTime on read; a null
  // Long from it is stored as SQL NULL.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // Packs the stopAddress string list into one text column and unpacks it on read.
  private final ListConverter __listConverter = new ListConverter();

  // Packs the route, a list of DBRoutePoint, into one text column and unpacks it on read.
  private final MapConverter __mapConverter = new MapConverter();

  // Builds the three adapters against the given database; each anonymous adapter captures this
  // instance's converters, so the instance must exist before any bind runs, which holds because
  // binding only happens in later method calls.
  public CurrentCombineOrderPartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery gives the SQL and bind fills its 18 placeholders in the same
    // order as the column list.
    this.__insertionAdapterOfCurrentCombineOrderPartEntity = new EntityInsertionAdapter<CurrentCombineOrderPartEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure, such as a duplicate key, throw and abort the
        // statement; the calling method then ends its transaction without marking success.
        // nullif(?, 0) sends an id of 0 as NULL and any other id unchanged, e.g. id 0 binds NULL
        // and id 7 binds 7, so new entities built with id 0 leave the key to the table.
        return "INSERT OR ABORT INTO `CurrentCombineOrderParts` (`id`,`remoteId`,`parentId`,`status`,`clientGroupId`,`clientGroupName`,`clientName`,`customerName`,`passengerName`,`customerPhone`,`smsStatus`,`callStatus`,`startAddressDate`,`startAddress`,`stopAddress`,`finishAddress`,`route`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions here must match the column order in createQuery; swapping two bind
      // indexes would store values in the wrong columns without any error for same-typed columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentCombineOrderPartEntity value) {
        // The id is bound as is; the zero-to-NULL mapping happens in the SQL, not here.
        stmt.bindLong(1, value.getId());
        // remoteId is read back later with getInt, so only values that fit in an int survive the
        // round trip unchanged.
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getParentId());
        final String _tmp;
        // Status goes in as the converter's string; if the converter yields null, the column gets
        // SQL NULL rather than an empty string.
        _tmp = __orderConverter.dBOrderStateToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // clientGroupId is a primitive and has no null branch, so it always binds a number.
        stmt.bindLong(5, value.getClientGroupId());
        // Each nullable text field follows the same rule: null binds SQL NULL, anything else binds
        // the string itself, so an empty string stays distinct from a missing value.
        if (value.getClientGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClientGroupName());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerName());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassengerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerPhone());
        }
        final String _tmp_1;
        // SMS and call statuses reuse the status pattern: convert first, then bind NULL if the
        // converter returned null.
        _tmp_1 = __orderConverter.dBOrderClientSmsStatusToString(value.getSmsStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __orderConverter.dBOrderClientCallStatusToString(value.getCallStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final Long _tmp_3;
        // The date is stored as whatever Long the converter produces; a null result, for example
        // from a null date, leaves column 13 NULL.
        _tmp_3 = __dateTimeConverter.localDateTimeToUnixTime(value.getStartAddressDate());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getStartAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartAddress());
        }
        final String _tmp_4;
        // The whole stop address list becomes one string in column 15; how it is separated or
        // escaped is up to ListConverter.
        _tmp_4 = __listConverter.stringListToString(value.getStopAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getFinishAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFinishAddress());
        }
        final String _tmp_5;
        // The route list becomes one string in column 17 through MapConverter, and the read paths
        // rebuild it with stringToListDBRoutePoints.
        _tmp_5 = __mapConverter.listDBRoutePointsToString(value.getRoute());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // Comment is the last of the 18 placeholders, matching the final column in the INSERT
        // column list.
        if (value.getComment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComment());
        }
      }
    };
    // Deletion adapter: removes a row by primary key only.
    this.__deletionAdapterOfCurrentCombineOrderPartEntity = new EntityDeletionOrUpdateAdapter<CurrentCombineOrderPartEntity>(__db) {
      @Override
      public String createQuery() {
        // A row with no matching id makes the statement affect zero rows; no exception results
        // from that.
        return "DELETE FROM `CurrentCombineOrderParts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentCombineOrderPartEntity value) {
        // Binds only the id, so two entities with the same id but different contents delete the
        // same row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: same 18 column bindings as the insert adapter, plus a 19th for the WHERE
    // clause.
    this.__updateAdapterOfCurrentCombineOrderPartEntity = new EntityDeletionOrUpdateAdapter<CurrentCombineOrderPartEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id as well, but the same id is bound to both SET and WHERE, so an
        // update never moves a row to another key. OR ABORT means a constraint failure throws.
        return "UPDATE OR ABORT `CurrentCombineOrderParts` SET `id` = ?,`remoteId` = ?,`parentId` = ?,`status` = ?,`clientGroupId` = ?,`clientGroupName` = ?,`clientName` = ?,`customerName` = ?,`passengerName` = ?,`customerPhone` = ?,`smsStatus` = ?,`callStatus` = ?,`startAddressDate` = ?,`startAddress` = ?,`stopAddress` = ?,`finishAddress` = ?,`route` = ?,`comment` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentCombineOrderPartEntity value) {
        // Positions 1 to 18 repeat the insertion binder one for one; a column added to one binder
        // must be added to the other at the same index.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getParentId());
        final String _tmp;
        _tmp = __orderConverter.dBOrderStateToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        stmt.bindLong(5, value.getClientGroupId());
        if (value.getClientGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClientGroupName());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClientName());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustomerName());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPassengerName());
        }
        if (value.getCustomerPhone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomerPhone());
        }
        final String _tmp_1;
        _tmp_1 = __orderConverter.dBOrderClientSmsStatusToString(value.getSmsStatus());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __orderConverter.dBOrderClientCallStatusToString(value.getCallStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateTimeConverter.localDateTimeToUnixTime(value.getStartAddressDate());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        if (value.getStartAddress() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartAddress());
        }
        final String _tmp_4;
        _tmp_4 = __listConverter.stringListToString(value.getStopAddress());
        if (_tmp_4 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_4);
        }
        if (value.getFinishAddress() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFinishAddress());
        }
        final String _tmp_5;
        _tmp_5 = __mapConverter.listDBRoutePointsToString(value.getRoute());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        if (value.getComment() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComment());
        }
        // Placeholder 19 is the WHERE id; for an entity with id 5, the statement sets id to 5
        // where id is 5.
        stmt.bindLong(19, value.getId());
      }
    };
  }

  // Inserts every entity in the list in one transaction, so either all rows are added or, if any
  // insert throws, none are.
  @Override
  public void insert$core_release(final List<CurrentCombineOrderPartEntity> list) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws rather than risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction begins before the try so that endTransaction in finally always pairs with a
    // begun transaction.
    __db.beginTransaction();
    try {
      // Runs the prepared insert once per list element in list order; an empty list executes
      // nothing and commits an empty transaction.
      __insertionAdapterOfCurrentCombineOrderPartEntity.insert(list);
      // Marking success just before leaving the try means endTransaction commits; any exception
      // skips this line and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id in one transaction; ids with no row are skipped silently.
  @Override
  public void delete$core_release(final List<CurrentCombineOrderPartEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete for each element and returns the affected row count, which
      // this method drops.
      __deletionAdapterOfCurrentCombineOrderPartEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each listed entity by id in one transaction; entities whose id has no row change
  // nothing.
  @Override
  public void update$core_release(final List<CurrentCombineOrderPartEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count returned here is ignored, so callers cannot tell how many rows
      // matched.
      __updateAdapterOfCurrentCombineOrderPartEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-entity update, still wrapped in a transaction so the write commits on its own even when
  // the caller holds none.
  @Override
  public void update$core_release(final CurrentCombineOrderPartEntity orderPartEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this one entity and runs the UPDATE; a missing id gives zero changed rows,
      // not an error.
      __updateAdapterOfCurrentCombineOrderPartEntity.handle(orderPartEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent's updateOrderParts inside one transaction, so all of its reads and writes for
  // this orderId commit together or roll back together if it throws.
  @Override
  public void updateOrderParts(final long orderId, final List<CurrentCombineOrderPartEntity> list) {
    __db.beginTransaction();
    try {
      // The actual steps live in the parent class; this override only supplies the transaction
      // around them.
      super.updateOrderParts(orderId,list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's updateOrderPartState in a transaction, making its read and write for the
  // part one atomic step.
  @Override
  public void updateOrderPartState(final int orderPartId, final DBOrderStatus status) {
    __db.beginTransaction();
    try {
      // A thrown exception in the parent method skips setTransactionSuccessful, so endTransaction
      // discards every change it made.
      super.updateOrderPartState(orderPartId,status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's updateOrderPartsState in a transaction, so a status change across all parts
  // of an order applies to all of them or none.
  @Override
  public void updateOrderPartsState(final long orderId, final DBOrderStatus status) {
    __db.beginTransaction();
    try {
      super.updateOrderPartsState(orderId,status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all parts whose parentId equals orderId, read once on the calling thread; no matching
  // row yields an empty list, never null.
  @Override
  public List<CurrentCombineOrderPartEntity> getOrderParts$core_release(final long orderId) {
    final String _sql = "Select * From CurrentCombineOrderParts Where parentId = ?";
    // acquire takes a statement from Room's shared pool sized for one argument; it must be
    // released in finally to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor into memory first, and null means no
    // cancellation signal; the cursor reads rows lazily and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema without any of these 18 names fails here rather
      // than mid-row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupId");
      final int _cursorIndexOfClientGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupName");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      // Sizing the list with getCount avoids regrowth; with zero rows the loop never runs and the
      // empty list is returned.
      final List<CurrentCombineOrderPartEntity> _result = new ArrayList<CurrentCombineOrderPartEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last.
      while (_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        // remoteId is read as an int to match the entity constructor; values stored beyond the int
        // range would not read back intact.
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final DBOrderStatus _tmpStatus;
        final String _tmp;
        // Text-backed columns are checked for NULL first, so the converter receives null for a
        // missing value rather than a cursor default.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        // The converter turns the stored string, or null, back into a DBOrderStatus; what it
        // returns for null or an unknown string is decided by OrderConverter.
        _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
        final int _tmpClientGroupId;
        // clientGroupId has no null check, matching its primitive type on the entity.
        _tmpClientGroupId = _cursor.getInt(_cursorIndexOfClientGroupId);
        final String _tmpClientGroupName;
        if (_cursor.isNull(_cursorIndexOfClientGroupName)) {
          _tmpClientGroupName = null;
        } else {
          _tmpClientGroupName = _cursor.getString(_cursorIndexOfClientGroupName);
        }
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSmsStatus);
        }
        _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_1);
        final DBOrderClientCallStatus _tmpCallStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCallStatus);
        }
        _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_2);
        final LocalDateTime _tmpStartAddressDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartAddressDate);
        }
        // The date column is read as a boxed Long so a NULL column stays null on its way into
        // unixTimeToLocalDateTime.
        _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_3);
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final List<String> _tmpStopAddress;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStopAddress);
        }
        // The stored stop address string, or null, is expanded back into a list by ListConverter.
        _tmpStopAddress = __listConverter.stringToStringList(_tmp_4);
        final String _tmpFinishAddress;
        if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
          _tmpFinishAddress = null;
        } else {
          _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
        }
        final List<DBRoutePoint> _tmpRoute;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRoute);
        }
        // The stored route string, or null, is expanded back into DBRoutePoint items by
        // MapConverter.
        _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_5);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        // Constructor arguments follow the entity's parameter order, which matches the bind order
        // used on write.
        _result.add(new CurrentCombineOrderPartEntity(_tmpId,_tmpRemoteId,_tmpParentId,_tmpStatus,_tmpClientGroupId,_tmpClientGroupName,_tmpClientName,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpStartAddressDate,_tmpStartAddress,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpComment));
      }
      // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when a
      // converter or column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the part whose remoteId equals orderPartId, or null when no row matches; the lookup is
  // by remoteId, not by the local id.
  @Override
  public CurrentCombineOrderPartEntity getOrderPart$core_release(final int orderPartId) {
    // remoteId is not the key used by the delete and update adapters, so nothing in this DAO stops
    // several rows sharing one value.
    final String _sql = "Select * From CurrentCombineOrderParts Where remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderPartId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupId");
      final int _cursorIndexOfClientGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupName");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
      final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
      final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
      final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
      final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final CurrentCombineOrderPartEntity _result;
      // Only the first row is read; if more rows share this remoteId, the rest are ignored and,
      // without ORDER BY, which row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final DBOrderStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
        final int _tmpClientGroupId;
        _tmpClientGroupId = _cursor.getInt(_cursorIndexOfClientGroupId);
        final String _tmpClientGroupName;
        if (_cursor.isNull(_cursorIndexOfClientGroupName)) {
          _tmpClientGroupName = null;
        } else {
          _tmpClientGroupName = _cursor.getString(_cursorIndexOfClientGroupName);
        }
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSmsStatus);
        }
        _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_1);
        final DBOrderClientCallStatus _tmpCallStatus;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCallStatus)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCallStatus);
        }
        _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_2);
        final LocalDateTime _tmpStartAddressDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartAddressDate);
        }
        _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_3);
        final String _tmpStartAddress;
        if (_cursor.isNull(_cursorIndexOfStartAddress)) {
          _tmpStartAddress = null;
        } else {
          _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
        }
        final List<String> _tmpStopAddress;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStopAddress)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStopAddress);
        }
        _tmpStopAddress = __listConverter.stringToStringList(_tmp_4);
        final String _tmpFinishAddress;
        if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
          _tmpFinishAddress = null;
        } else {
          _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
        }
        final List<DBRoutePoint> _tmpRoute;
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRoute)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfRoute);
        }
        _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_5);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _result = new CurrentCombineOrderPartEntity(_tmpId,_tmpRemoteId,_tmpParentId,_tmpStatus,_tmpClientGroupId,_tmpClientGroupName,_tmpClientName,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpStartAddressDate,_tmpStartAddress,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpComment);
      } else {
        // An empty result gives null, so callers must handle a missing part.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup as the list query: the cursor closes and the statement returns to the pool on
      // every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Streams the parts of one order: it emits the current list on subscription and a fresh list
  // each time Room reports a write to CurrentCombineOrderParts.
  @Override
  public Observable<List<CurrentCombineOrderPartEntity>> observeOrderParts(final long orderId) {
    final String _sql = "Select * From CurrentCombineOrderParts Where parentId = ?";
    // This statement is bound once here and reused by every rerun of the query, so it is not
    // released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The table name array tells Room's invalidation tracker which writes trigger a rerun; a write
    // to any row of the table reruns the query, even for other orders. The false flag means the
    // query is not run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"CurrentCombineOrderParts"}, new Callable<List<CurrentCombineOrderPartEntity>>() {
      @Override
      public List<CurrentCombineOrderPartEntity> call() throws Exception {
        // Each emission opens a new cursor over the same bound statement; work here runs on
        // whichever scheduler RxRoom uses, not the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupId");
          final int _cursorIndexOfClientGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupName");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
          final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
          final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          // A new list is built per emission, so an emitted list is not changed by later reruns.
          final List<CurrentCombineOrderPartEntity> _result = new ArrayList<CurrentCombineOrderPartEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final DBOrderStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
            final int _tmpClientGroupId;
            _tmpClientGroupId = _cursor.getInt(_cursorIndexOfClientGroupId);
            final String _tmpClientGroupName;
            if (_cursor.isNull(_cursorIndexOfClientGroupName)) {
              _tmpClientGroupName = null;
            } else {
              _tmpClientGroupName = _cursor.getString(_cursorIndexOfClientGroupName);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSmsStatus);
            }
            _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_1);
            final DBOrderClientCallStatus _tmpCallStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCallStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCallStatus);
            }
            _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_2);
            final LocalDateTime _tmpStartAddressDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartAddressDate);
            }
            _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_3);
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final List<String> _tmpStopAddress;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStopAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStopAddress);
            }
            _tmpStopAddress = __listConverter.stringToStringList(_tmp_4);
            final String _tmpFinishAddress;
            if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
              _tmpFinishAddress = null;
            } else {
              _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
            }
            final List<DBRoutePoint> _tmpRoute;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRoute);
            }
            _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_5);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _result.add(new CurrentCombineOrderPartEntity(_tmpId,_tmpRemoteId,_tmpParentId,_tmpStatus,_tmpClientGroupId,_tmpClientGroupName,_tmpClientName,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpStartAddressDate,_tmpStartAddress,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpComment));
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // rerun.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room's pool when this callable is finalized by the
      // garbage collector, which happens only after the Observable and its callable are no longer
      // referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the rows for one remoteId as a list that is empty when no row matches; a list is used
  // because an RxJava Observable cannot emit null, unlike getOrderPart.
  @Override
  public Observable<List<CurrentCombineOrderPartEntity>> queryOrderPart$core_release(
      final int orderPartId) {
    final String _sql = "Select * From CurrentCombineOrderParts Where remoteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderPartId);
    // Reruns on any change to the table, so subscribers get a new emission after writes to
    // unrelated parts as well.
    return RxRoom.createObservable(__db, false, new String[]{"CurrentCombineOrderParts"}, new Callable<List<CurrentCombineOrderPartEntity>>() {
      @Override
      public List<CurrentCombineOrderPartEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfClientGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupId");
          final int _cursorIndexOfClientGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientGroupName");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
          final int _cursorIndexOfPassengerName = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerName");
          final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
          final int _cursorIndexOfSmsStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "smsStatus");
          final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
          final int _cursorIndexOfStartAddressDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddressDate");
          final int _cursorIndexOfStartAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "startAddress");
          final int _cursorIndexOfStopAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "stopAddress");
          final int _cursorIndexOfFinishAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "finishAddress");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          // Unlike getOrderPart, every row with this remoteId is collected, so a duplicated
          // remoteId shows up as more than one element.
          final List<CurrentCombineOrderPartEntity> _result = new ArrayList<CurrentCombineOrderPartEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final long _tmpParentId;
            _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            final DBOrderStatus _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __orderConverter.stringToDBOrderState(_tmp);
            final int _tmpClientGroupId;
            _tmpClientGroupId = _cursor.getInt(_cursorIndexOfClientGroupId);
            final String _tmpClientGroupName;
            if (_cursor.isNull(_cursorIndexOfClientGroupName)) {
              _tmpClientGroupName = null;
            } else {
              _tmpClientGroupName = _cursor.getString(_cursorIndexOfClientGroupName);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSmsStatus)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSmsStatus);
            }
            _tmpSmsStatus = __orderConverter.stringToDBOrderClientSmsStatus(_tmp_1);
            final DBOrderClientCallStatus _tmpCallStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCallStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCallStatus);
            }
            _tmpCallStatus = __orderConverter.stringToDBOrderClientCallStatus(_tmp_2);
            final LocalDateTime _tmpStartAddressDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartAddressDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfStartAddressDate);
            }
            _tmpStartAddressDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp_3);
            final String _tmpStartAddress;
            if (_cursor.isNull(_cursorIndexOfStartAddress)) {
              _tmpStartAddress = null;
            } else {
              _tmpStartAddress = _cursor.getString(_cursorIndexOfStartAddress);
            }
            final List<String> _tmpStopAddress;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStopAddress)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStopAddress);
            }
            _tmpStopAddress = __listConverter.stringToStringList(_tmp_4);
            final String _tmpFinishAddress;
            if (_cursor.isNull(_cursorIndexOfFinishAddress)) {
              _tmpFinishAddress = null;
            } else {
              _tmpFinishAddress = _cursor.getString(_cursorIndexOfFinishAddress);
            }
            final List<DBRoutePoint> _tmpRoute;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfRoute);
            }
            _tmpRoute = __mapConverter.stringToListDBRoutePoints(_tmp_5);
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _result.add(new CurrentCombineOrderPartEntity(_tmpId,_tmpRemoteId,_tmpParentId,_tmpStatus,_tmpClientGroupId,_tmpClientGroupName,_tmpClientName,_tmpCustomerName,_tmpPassengerName,_tmpCustomerPhone,_tmpSmsStatus,_tmpCallStatus,_tmpStartAddressDate,_tmpStartAddress,_tmpStopAddress,_tmpFinishAddress,_tmpRoute,_tmpComment));
          }
          // An empty list here is how the Observable reports that the part is absent.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as observeOrderParts: the bound statement lives as long as this callable
      // object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converters that must be supplied to the database from outside; the four converters
  // used here are created directly as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
