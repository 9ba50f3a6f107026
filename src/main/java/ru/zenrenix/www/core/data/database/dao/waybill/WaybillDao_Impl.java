/*
 * Stores, reads and watches rows of the Waybill table through Room, mapping each WaybillEntity to
 * five columns (id, remoteId, version, userId, waybillUri) and back. The constructor builds four
 * prepared-statement adapters on the shared database. Every write method wraps one adapter call in
 * its own transaction, and both read paths decode a cursor row the same way. The waybillUri column
 * holds the Uri as text through one UriConverter that all adapters and readers share. Each read
 * maps only the first row of its query, so callers get one entity or null.
 */
package ru.zenrenix.www.core.data.database.dao.waybill;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zenrenix.www.core.data.database.converter.UriConverter;
import ru.zenrenix.www.core.data.database.entity.waybill.WaybillEntity;

@SuppressWarnings("unchecked")
public final class WaybillDao_Impl implements WaybillDao {
  /**
   * Every adapter and query runs against this database, and the write methods open and close their
   * transactions on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with REPLACE conflict handling, so a row with the same key is removed and the new one
   * is written in its place. Both insert and insertWithReplace use it.
   */
  private final EntityInsertionAdapter<WaybillEntity> __insertionAdapterOfWaybillEntity;

  /**
   * Inserts with ABORT conflict handling, so a key clash makes the statement throw instead of
   * overwriting. Only insertList uses it.
   */
  private final EntityInsertionAdapter<WaybillEntity> __insertionAdapterOfWaybillEntity_1;

  private final EntityDeletionOrUpdateAdapter<WaybillEntity> __deletionAdapterOfWaybillEntity;

  private final EntityDeletionOrUpdateAdapter<WaybillEntity> __updateAdapterOfWaybillEntity;

  /**
   * Turns Uri values into column text and back, and is shared by all three bind methods and both
   * cursor readers.
   */
  private final UriConverter __uriConverter = new UriConverter();

  public WaybillDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWaybillEntity = new EntityInsertionAdapter<WaybillEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) makes an entity id of 0 reach the table as NULL, while any other id, for
        // example 7, is stored as given. insertAndReturnId then reports the row id SQLite actually
        // used.
        return "INSERT OR REPLACE INTO `Waybill` (`id`,`remoteId`,`version`,`userId`,`waybillUri`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaybillEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getUserId());
        final String _tmp = __uriConverter.uriToString(value.getWaybillUri());
        // A null converter result is bound as SQL NULL, because bindString does not accept null.
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfWaybillEntity_1 = new EntityInsertionAdapter<WaybillEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same columns and the same nullif handling as the REPLACE adapter, but a
        // conflicting key aborts the statement.
        return "INSERT OR ABORT INTO `Waybill` (`id`,`remoteId`,`version`,`userId`,`waybillUri`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaybillEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getUserId());
        final String _tmp = __uriConverter.uriToString(value.getWaybillUri());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfWaybillEntity = new EntityDeletionOrUpdateAdapter<WaybillEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the entity's other fields are ignored and an id with no
        // row deletes nothing.
        return "DELETE FROM `Waybill` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaybillEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWaybillEntity = new EntityDeletionOrUpdateAdapter<WaybillEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter 6 repeats the id for the WHERE clause, so the row is found by the entity's
        // current id and keeps it. An entity whose id has no row changes nothing, and ABORT makes
        // a constraint clash throw.
        return "UPDATE OR ABORT `Waybill` SET `id` = ?,`remoteId` = ?,`version` = ?,`userId` = ?,`waybillUri` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WaybillEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getVersion());
        stmt.bindLong(4, value.getUserId());
        final String _tmp = __uriConverter.uriToString(value.getWaybillUri());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final WaybillEntity entity) {
    // Fails fast when called from inside a suspending transaction. endTransaction in finally
    // commits only if setTransactionSuccessful was reached, so any exception rolls the insert
    // back. The method returns the new row id.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWaybillEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final WaybillEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Goes through the same REPLACE adapter as insert, so the two methods behave the same.
      long _result = __insertionAdapterOfWaybillEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends WaybillEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list under ABORT in one transaction. A single key clash throws, skips
      // setTransactionSuccessful and rolls back every row of the list. Ids come back in list
      // order.
      List<Long> _result = __insertionAdapterOfWaybillEntity_1.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WaybillEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is dropped, so deleting an entity with no
      // row is not an error.
      __deletionAdapterOfWaybillEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<? extends WaybillEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions share one transaction, so a failure part-way leaves none of them applied.
      __deletionAdapterOfWaybillEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WaybillEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of changed rows is not returned, so callers cannot tell whether a matching row
      // existed.
      __updateAdapterOfWaybillEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends WaybillEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within one transaction, and an exception on any of them
      // also rolls back the earlier updates.
      __updateAdapterOfWaybillEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<WaybillEntity> observeWaybill() {
    final String _sql = "Select * from Waybill";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable each time it reports a change to the Waybill table, so subscribers
    // get the current first row after writes. The false argument means the query is not wrapped in
    // its own transaction.
    return RxRoom.createObservable(__db, false, new String[]{"Waybill"}, new Callable<WaybillEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public WaybillEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfWaybillUri = CursorUtil.getColumnIndexOrThrow(_cursor, "waybillUri");
          final WaybillEntity _result;
          // An empty table gives null. With several rows only the first is mapped, and no ORDER BY
          // fixes which one that is.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmp;
            // A NULL waybillUri column is passed to the converter as null instead of being read as
            // a string.
            if (_cursor.isNull(_cursorIndexOfWaybillUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfWaybillUri);
            }
            final Uri _tmpWaybillUri;
            _tmpWaybillUri = __uriConverter.stringToUri(_tmp);
            _result = new WaybillEntity(_tmpId,_tmpRemoteId,_tmpVersion,_tmpUserId,_tmpWaybillUri);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public WaybillEntity getWaybill(final long userId) {
    final String _sql = "Select * from Waybill where userId=?";
    // The statement is acquired with one argument slot for userId. It is released in finally,
    // because this query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfWaybillUri = CursorUtil.getColumnIndexOrThrow(_cursor, "waybillUri");
      final WaybillEntity _result;
      // A user with no waybill gives null, and if several rows share the userId only the first is
      // returned.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWaybillUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWaybillUri);
        }
        final Uri _tmpWaybillUri;
        _tmpWaybillUri = __uriConverter.stringToUri(_tmp);
        _result = new WaybillEntity(_tmpId,_tmpRemoteId,_tmpVersion,_tmpUserId,_tmpWaybillUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because the UriConverter is created inside this class, so nothing has to be
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
