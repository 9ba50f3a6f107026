/*
 * Maps CrewStateEntity objects to rows of the CrewState table and back, implementing CrewStateDao
 * over a Room database. The constructor builds four statement adapters once: insert-or-abort,
 * insert-or-replace, delete by id and update by id. Each write method runs one adapter inside its
 * own transaction on the shared __db, so a batch either commits whole or rolls back if a statement
 * throws. Reads turn each cursor row into a CrewStateEntity through the same CrewStateConverter
 * that writes use, so systemState round-trips as an int. observeCrewStateList gives a live stream,
 * and getCrewStateList gives a one-shot snapshot.
 */
package ru.zenrenix.www.core.data.database.dao.crewstate;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import java.util.concurrent.Callable;

import ru.zenrenix.www.core.data.database.converter.CrewStateConverter;
import ru.zenrenix.www.core.data.database.converter.DBCrewState;
import ru.zenrenix.www.core.data.database.entity.crewstate.CrewStateEntity;

public final class CrewStateDao_Impl extends CrewStateDao {
  /**
   * The database that every adapter and query runs against; write methods begin and end their
   * transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CrewStateEntity> __insertionAdapterOfCrewStateEntity;

  private final EntityInsertionAdapter<CrewStateEntity> __replacementAdapterOfCrewStateEntity;

  private final EntityDeletionOrUpdateAdapter<CrewStateEntity> __deletionAdapterOfCrewStateEntity;

  private final EntityDeletionOrUpdateAdapter<CrewStateEntity> __updateAdapterOfCrewStateEntity;

  /**
   * Shared by every bind method and both readers, so the int written for systemState is decoded by
   * the same mapping when it is read back.
   */
  private final CrewStateConverter __crewStateConverter = new CrewStateConverter();

  public CrewStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrewStateEntity = new EntityInsertionAdapter<CrewStateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity that has not been saved yet is written
        // without a fixed key and the database assigns one: id 0 binds NULL, while id 7 binds 7.
        // OR ABORT makes a key or constraint conflict throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `CrewState` (`id`,`remoteId`,`name`,`systemState`,`canSet`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CrewStateEntity value) {
        // Parameters are bound in the column order of the query above; index 1 is the id that
        // nullif may turn into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        // A null name needs bindNull, because bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // systemState is stored as the int that the converter returns, not as a DBCrewState
        // object.
        stmt.bindLong(4, __crewStateConverter.dbCrewStateToInt(value.getSystemState()));
        final int _tmp;
        // SQLite has no boolean column type, so canSet is stored as 1 or 0.
        _tmp = value.getCanSet() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__replacementAdapterOfCrewStateEntity = new EntityInsertionAdapter<CrewStateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same columns and binding as the insert adapter, but with OR REPLACE. On a key or unique
        // conflict the existing row is deleted and this one is written in its place, so saving an
        // entity with an existing id 5 overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `CrewState` (`id`,`remoteId`,`name`,`systemState`,`canSet`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CrewStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, __crewStateConverter.dbCrewStateToInt(value.getSystemState()));
        final int _tmp;
        _tmp = value.getCanSet() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfCrewStateEntity = new EntityDeletionOrUpdateAdapter<CrewStateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched only by id; the other fields of the entity passed in are ignored.
        return "DELETE FROM `CrewState` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CrewStateEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCrewStateEntity = new EntityDeletionOrUpdateAdapter<CrewStateEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id appears both in SET and in WHERE, so the row is found by its current id and its key
        // stays the same. An entity whose id matches no row changes nothing, and OR ABORT throws
        // on a constraint conflict.
        return "UPDATE OR ABORT `CrewState` SET `id` = ?,`remoteId` = ?,`name` = ?,`systemState` = ?,`canSet` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull CrewStateEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, __crewStateConverter.dbCrewStateToInt(value.getSystemState()));
        final int _tmp;
        _tmp = value.getCanSet() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Parameter 6 fills the WHERE clause with the same id as parameter 1.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final CrewStateEntity order) {
    __db.assertNotSuspendingTransaction();
    // Every write method follows this pattern: begin, run the adapter, mark successful, then end
    // in finally. A throw before setTransactionSuccessful makes endTransaction roll back every row
    // written so far.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCrewStateEntity.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<CrewStateEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a single conflicting element rolls back all of
      // them.
      __insertionAdapterOfCrewStateEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final CrewStateEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __replacementAdapterOfCrewStateEntity.insertAndReturnId(order);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CrewStateEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in the same order as the input list.
      final List<Long> _result = __insertionAdapterOfCrewStateEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CrewStateEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id matches no row is not an error; the table is left unchanged.
      __deletionAdapterOfCrewStateEntity.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<CrewStateEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element runs the delete by id; the shared transaction makes the batch all or nothing.
      __deletionAdapterOfCrewStateEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<? extends CrewStateEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCrewStateEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CrewStateEntity order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCrewStateEntity.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<CrewStateEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its id; one failure rolls back the updates already made in this
      // call.
      __updateAdapterOfCrewStateEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends CrewStateEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCrewStateEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<CrewStateEntity>> observeCrewStateList() {
    final String _sql = "Select * From CrewState";
    // The statement is acquired once and reused by every run of the callable, so it is released
    // only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"CrewState"}, new Callable<List<CrewStateEntity>>() {
      @Override
      public List<CrewStateEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run; a missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSystemState = CursorUtil.getColumnIndexOrThrow(_cursor, "systemState");
          final int _cursorIndexOfCanSet = CursorUtil.getColumnIndexOrThrow(_cursor, "canSet");
          // getCount presizes the list; an empty table yields an empty list, never null.
          final List<CrewStateEntity> _result = new ArrayList<CrewStateEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CrewStateEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpRemoteId;
            _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final DBCrewState _tmpSystemState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSystemState);
            _tmpSystemState = __crewStateConverter.intToDBCrewState(_tmp);
            final boolean _tmpCanSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanSet);
            // Any non-zero stored value reads as true, which matches the 1 or 0 written by the
            // bind methods.
            _tmpCanSet = _tmp_1 != 0;
            _item = new CrewStateEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpSystemState,_tmpCanSet);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CrewStateEntity> getCrewStateList() {
    final String _sql = "Select * From CrewState";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystemState = CursorUtil.getColumnIndexOrThrow(_cursor, "systemState");
      final int _cursorIndexOfCanSet = CursorUtil.getColumnIndexOrThrow(_cursor, "canSet");
      final List<CrewStateEntity> _result = new ArrayList<CrewStateEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CrewStateEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DBCrewState _tmpSystemState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSystemState);
        _tmpSystemState = __crewStateConverter.intToDBCrewState(_tmp);
        final boolean _tmpCanSet;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanSet);
        _tmpCanSet = _tmp_1 != 0;
        _item = new CrewStateEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpSystemState,_tmpCanSet);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the observable version, this statement serves one query only, so it is released as
      // soon as the cursor closes.
      _statement.release();
    }
  }

  /**
   * Reports no converters to be supplied from outside; CrewStateConverter is created directly in
   * the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
