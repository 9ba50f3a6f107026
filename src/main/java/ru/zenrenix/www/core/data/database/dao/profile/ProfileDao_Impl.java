/*
 * Stores and reads rows of the ProfileInfo table through Room, turning each ProfileEntity's two
 * photo Uri fields into strings with a UriConverter on the way in and back into Uri values on the
 * way out. Each write method wraps one of four prebuilt statement adapters in a database
 * transaction: it begins the transaction, marks it successful only after the adapter returns, and
 * ends it in a finally block, so an exception rolls the write back. Lookups select by userId and
 * carId, and the driver lookups fix carId at 0. The get methods query once on the calling thread,
 * while the observe methods hand a query callable to RxRoom, which reruns it whenever ProfileInfo
 * changes.
 */
package ru.zenrenix.www.core.data.database.dao.profile;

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
import ru.zenrenix.www.core.data.database.entity.profile.ProfileEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Database shared by every adapter and query here; each public method opens its transaction or
  // cursor on it.
  private final RoomDatabase __db;

  // One converter instance serves all adapters and row readers, so Uri-to-text mapping is the same
  // for writes and reads.
  private final UriConverter __uriConverter = new UriConverter();

  // Plain insert adapter; OR ABORT makes a constraint clash throw instead of overwriting a row.
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity;

  // Insert adapter that replaces a clashing row instead of failing; only insertWithReplace uses
  // it.
  private final EntityInsertionAdapter<ProfileEntity> __insertionAdapterOfProfileEntity_1;

  // Deletes by id alone, so only the entity's id needs to be right for a delete.
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __deletionAdapterOfProfileEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __updateAdapterOfProfileEntity;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the entity's id is 0, so if id is the integer primary key
        // SQLite picks the next key; a nonzero id is stored exactly as given.
        return "INSERT OR ABORT INTO `ProfileInfo` (`id`,`userId`,`carId`,`driverPhotoUri`,`driverPhotoHash`,`carPhotoUri`,`carPhotoHash`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Bind positions 1 to 7 follow the column list in the query text, so reordering either one
        // without the other stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCarId());
        final String _tmp;
        // A null converted string has to go through bindNull, because bindString does not accept
        // null; the same split is used for each nullable text column.
        _tmp = __uriConverter.uriToString(value.getDriverPhotoUri());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The hash getter is called twice, once for the null test and once to bind, so it should
        // return the same value both times.
        if (value.getDriverPhotoHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverPhotoHash());
        }
        final String _tmp_1;
        _tmp_1 = __uriConverter.uriToString(value.getCarPhotoUri());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getCarPhotoHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarPhotoHash());
        }
      }
    };
    this.__insertionAdapterOfProfileEntity_1 = new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an existing row with the same id or another unique value is deleted and
        // the new row inserted, so saving an entity whose id exists overwrites it rather than
        // throwing.
        return "INSERT OR REPLACE INTO `ProfileInfo` (`id`,`userId`,`carId`,`driverPhotoUri`,`driverPhotoHash`,`carPhotoUri`,`carPhotoHash`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        // Binding matches the ABORT adapter position for position; only the conflict clause in the
        // query differs.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCarId());
        final String _tmp;
        _tmp = __uriConverter.uriToString(value.getDriverPhotoUri());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDriverPhotoHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverPhotoHash());
        }
        final String _tmp_1;
        _tmp_1 = __uriConverter.uriToString(value.getCarPhotoUri());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getCarPhotoHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarPhotoHash());
        }
      }
    };
    this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // No other field is read, so a stale entity with the right id still deletes the row.
        return "DELETE FROM `ProfileInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched; both values come from getId, so the key never changes
        // through this update, and OR ABORT throws on a constraint clash.
        return "UPDATE OR ABORT `ProfileInfo` SET `id` = ?,`userId` = ?,`carId` = ?,`driverPhotoUri` = ?,`driverPhotoHash` = ?,`carPhotoUri` = ?,`carPhotoHash` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCarId());
        final String _tmp;
        _tmp = __uriConverter.uriToString(value.getDriverPhotoUri());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getDriverPhotoHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverPhotoHash());
        }
        final String _tmp_1;
        _tmp_1 = __uriConverter.uriToString(value.getCarPhotoUri());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getCarPhotoHash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarPhotoHash());
        }
        // Position 8 feeds the WHERE clause; if no row has this id the update changes nothing and
        // raises no error.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insert(final ProfileEntity entity) {
    // Room check that a blocking call is not made from inside a suspending transaction; every
    // write and get method starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row; on a conflict the insert throws,
      // setTransactionSuccessful is skipped and the finally block rolls back.
      long _result = __insertionAdapterOfProfileEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final ProfileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which for a replacement is the row that took the
      // old one's place.
      long _result = __insertionAdapterOfProfileEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ProfileEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per entity in list order, e.g. three entities give three ids; all run in
      // one transaction, so a failure on the third undoes the first two, and an empty list yields
      // an empty list.
      List<Long> _result = __insertionAdapterOfProfileEntity.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProfileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of deleted rows, which is dropped here, so deleting an absent row
      // is silent.
      __deletionAdapterOfProfileEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<? extends ProfileEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the same delete statement once per entity inside this single transaction, so the
      // whole list is deleted or none of it is.
      __deletionAdapterOfProfileEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProfileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Affected-row count is dropped, so callers cannot tell whether a row with that id existed.
      __updateAdapterOfProfileEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends ProfileEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is updated in one transaction, so a thrown abort leaves none of
      // them changed.
      __updateAdapterOfProfileEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<ProfileEntity> observeCarInfo(final long driverId, final int carId) {
    // driverId fills the userId slot and carId is widened from int to long for binding.
    final String _sql = "Select * From ProfileInfo Where userId = ? and carId = ?";
    // The statement comes from Room's shared pool sized for two arguments and is held for as long
    // as the observable's callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, carId);
    // inTransaction false and the single table name mean RxRoom reruns the callable on each
    // invalidation of ProfileInfo, and it emits each result.
    return RxRoom.createObservable(__db, false, new String[]{"ProfileInfo"}, new Callable<ProfileEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ProfileEntity call() throws Exception {
        // Each run opens a fresh cursor on the bound statement; no copy is made and no
        // cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order SELECT * returns them in does not matter;
          // a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfDriverPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoUri");
          final int _cursorIndexOfDriverPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoHash");
          final int _cursorIndexOfCarPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoUri");
          final int _cursorIndexOfCarPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoHash");
          final ProfileEntity _result;
          // Only the first matching row is read; further rows for the same userId and carId are
          // ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            // carId is read as int, matching the int parameter of the lookup.
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final Uri _tmpDriverPhotoUri;
            final String _tmp;
            // isNull is checked before getString so a stored NULL reaches the converter as null
            // rather than as text.
            if (_cursor.isNull(_cursorIndexOfDriverPhotoUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDriverPhotoUri);
            }
            _tmpDriverPhotoUri = __uriConverter.stringToUri(_tmp);
            final String _tmpDriverPhotoHash;
            if (_cursor.isNull(_cursorIndexOfDriverPhotoHash)) {
              _tmpDriverPhotoHash = null;
            } else {
              _tmpDriverPhotoHash = _cursor.getString(_cursorIndexOfDriverPhotoHash);
            }
            final Uri _tmpCarPhotoUri;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCarPhotoUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCarPhotoUri);
            }
            _tmpCarPhotoUri = __uriConverter.stringToUri(_tmp_1);
            final String _tmpCarPhotoHash;
            if (_cursor.isNull(_cursorIndexOfCarPhotoHash)) {
              _tmpCarPhotoHash = null;
            } else {
              _tmpCarPhotoHash = _cursor.getString(_cursorIndexOfCarPhotoHash);
            }
            // Constructor arguments follow the column order id, userId, carId, then each photo Uri
            // followed by its hash.
            _result = new ProfileEntity(_tmpId,_tmpUserId,_tmpCarId,_tmpDriverPhotoUri,_tmpDriverPhotoHash,_tmpCarPhotoUri,_tmpCarPhotoHash);
          } else {
            // RxRoom wraps the callable in a Maybe, so a null here is not emitted; subscribers
            // receive nothing for a run that found no row.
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
  public Observable<ProfileEntity> observeDriverInfo(final long driverId) {
    // carId is fixed at 0 in the SQL itself, so only the user id is bound.
    final String _sql = "Select * From ProfileInfo Where userId = ? and carId =0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    // Same invalidation-driven rerun as observeCarInfo, watching only the ProfileInfo table.
    return RxRoom.createObservable(__db, false, new String[]{"ProfileInfo"}, new Callable<ProfileEntity>() {
      @Override
      protected void finalize() {
        // The pooled statement is returned once the callable is collected, as in observeCarInfo.
        _statement.release();
      }

      @Override
      public ProfileEntity call() throws Exception {
        // The row reading below repeats observeCarInfo's mapping, including the
        // null-to-no-emission behaviour.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfDriverPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoUri");
          final int _cursorIndexOfDriverPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoHash");
          final int _cursorIndexOfCarPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoUri");
          final int _cursorIndexOfCarPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoHash");
          final ProfileEntity _result;
          // Only the first row with carId 0 for this user is read.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final Uri _tmpDriverPhotoUri;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDriverPhotoUri)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDriverPhotoUri);
            }
            _tmpDriverPhotoUri = __uriConverter.stringToUri(_tmp);
            final String _tmpDriverPhotoHash;
            if (_cursor.isNull(_cursorIndexOfDriverPhotoHash)) {
              _tmpDriverPhotoHash = null;
            } else {
              _tmpDriverPhotoHash = _cursor.getString(_cursorIndexOfDriverPhotoHash);
            }
            final Uri _tmpCarPhotoUri;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCarPhotoUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCarPhotoUri);
            }
            _tmpCarPhotoUri = __uriConverter.stringToUri(_tmp_1);
            final String _tmpCarPhotoHash;
            if (_cursor.isNull(_cursorIndexOfCarPhotoHash)) {
              _tmpCarPhotoHash = null;
            } else {
              _tmpCarPhotoHash = _cursor.getString(_cursorIndexOfCarPhotoHash);
            }
            _result = new ProfileEntity(_tmpId,_tmpUserId,_tmpCarId,_tmpDriverPhotoUri,_tmpDriverPhotoHash,_tmpCarPhotoUri,_tmpCarPhotoHash);
          } else {
            // No driver row gives null, which RxRoom turns into no emission for that run.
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
  public ProfileEntity getCarInfo(final long driverId, final int carId) {
    final String _sql = "Select * From ProfileInfo Where userId = ? and carId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, carId);
    // Binding happens before the check, so a failed check throws while the pooled statement is not
    // yet released.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfDriverPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoUri");
      final int _cursorIndexOfDriverPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoHash");
      final int _cursorIndexOfCarPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoUri");
      final int _cursorIndexOfCarPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoHash");
      final ProfileEntity _result;
      // If several rows match, only the first one the cursor returns is mapped; the rest are
      // skipped.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final Uri _tmpDriverPhotoUri;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDriverPhotoUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDriverPhotoUri);
        }
        _tmpDriverPhotoUri = __uriConverter.stringToUri(_tmp);
        final String _tmpDriverPhotoHash;
        if (_cursor.isNull(_cursorIndexOfDriverPhotoHash)) {
          _tmpDriverPhotoHash = null;
        } else {
          _tmpDriverPhotoHash = _cursor.getString(_cursorIndexOfDriverPhotoHash);
        }
        final Uri _tmpCarPhotoUri;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCarPhotoUri)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCarPhotoUri);
        }
        _tmpCarPhotoUri = __uriConverter.stringToUri(_tmp_1);
        final String _tmpCarPhotoHash;
        if (_cursor.isNull(_cursorIndexOfCarPhotoHash)) {
          _tmpCarPhotoHash = null;
        } else {
          _tmpCarPhotoHash = _cursor.getString(_cursorIndexOfCarPhotoHash);
        }
        _result = new ProfileEntity(_tmpId,_tmpUserId,_tmpCarId,_tmpDriverPhotoUri,_tmpDriverPhotoHash,_tmpCarPhotoUri,_tmpCarPhotoHash);
      } else {
        // Unlike the observe variants, the null here reaches the caller directly, so callers must
        // handle a missing row.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool together, because this query
      // runs only once.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProfileEntity getDriverInfo(final long driverId) {
    // The literal 0 in the SQL means only one argument slot is acquired.
    final String _sql = "Select * From ProfileInfo Where userId = ? and carId=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfDriverPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoUri");
      final int _cursorIndexOfDriverPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhotoHash");
      final int _cursorIndexOfCarPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoUri");
      final int _cursorIndexOfCarPhotoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "carPhotoHash");
      final ProfileEntity _result;
      // Only the first row with carId 0 is mapped; others for the same user are ignored.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final Uri _tmpDriverPhotoUri;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDriverPhotoUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDriverPhotoUri);
        }
        _tmpDriverPhotoUri = __uriConverter.stringToUri(_tmp);
        final String _tmpDriverPhotoHash;
        if (_cursor.isNull(_cursorIndexOfDriverPhotoHash)) {
          _tmpDriverPhotoHash = null;
        } else {
          _tmpDriverPhotoHash = _cursor.getString(_cursorIndexOfDriverPhotoHash);
        }
        final Uri _tmpCarPhotoUri;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCarPhotoUri)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCarPhotoUri);
        }
        _tmpCarPhotoUri = __uriConverter.stringToUri(_tmp_1);
        final String _tmpCarPhotoHash;
        if (_cursor.isNull(_cursorIndexOfCarPhotoHash)) {
          _tmpCarPhotoHash = null;
        } else {
          _tmpCarPhotoHash = _cursor.getString(_cursorIndexOfCarPhotoHash);
        }
        _result = new ProfileEntity(_tmpId,_tmpUserId,_tmpCarId,_tmpDriverPhotoUri,_tmpDriverPhotoHash,_tmpCarPhotoUri,_tmpCarPhotoHash);
      } else {
        // Null is returned straight to the caller when the user has no carId 0 row.
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and pooled statement are released in finally, so a column lookup that throws
      // still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because UriConverter is created inside this class, so the database does
  // not have to supply any converter instance.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
