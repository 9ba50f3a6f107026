/*
 * Stores ProfileRemotePhotoEntity rows in the `ProfileRemotePhoto` table: inserts, replaces,
 * deletes and updates single rows or lists, and reads the row matching a user, car and photo type,
 * either once or as an Observable that re-queries on table changes. Each write wraps one of four
 * prepared-statement adapters in a database transaction. Each read binds its arguments into a
 * pooled query and maps the first cursor row back into an entity. Enum, Uri and boolean fields
 * pass through the shared converter instances in both directions, so writes and reads agree on how
 * values are stored.
 */
package ru.zenrenix.www.core.data.database.dao.profilephoto;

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
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBProfilePhotoType;
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBReceivePhotoStatus;
import ru.zenrenix.www.core.data.database.converter.profilephoto.DBRemotePhotoStatus;
import ru.zenrenix.www.core.data.database.converter.profilephoto.ProfilePhotoStatusConverter;
import ru.zenrenix.www.core.data.database.converter.profilephoto.ProfilePhotoTypeConverter;
import ru.zenrenix.www.core.data.database.converter.profilephoto.ProfileReceivePhotoStatusConverter;
import ru.zenrenix.www.core.data.database.entity.profile.ProfileRemotePhotoEntity;

/**
 * Implements ProfileRemotePhotoDao on top of the RoomDatabase given to the constructor; all
 * adapters and queries run against that one database.
 */
@SuppressWarnings("unchecked")
public final class ProfileRemotePhotoDao_Impl implements ProfileRemotePhotoDao {
  private final RoomDatabase __db;

  /**
   * Plain insert adapter: a row that breaks a table constraint makes the statement abort and throw
   * instead of overwriting.
   */
  private final EntityInsertionAdapter<ProfileRemotePhotoEntity> __insertionAdapterOfProfileRemotePhotoEntity;

  /**
   * Second insert adapter, used only by insertWithReplace, whose statement replaces a conflicting
   * row.
   */
  private final EntityInsertionAdapter<ProfileRemotePhotoEntity> __insertionAdapterOfProfileRemotePhotoEntity_1;

  /**
   * Deletes by primary key only, so the other fields of the passed entity are not checked.
   */
  private final EntityDeletionOrUpdateAdapter<ProfileRemotePhotoEntity> __deletionAdapterOfProfileRemotePhotoEntity;

  private final EntityDeletionOrUpdateAdapter<ProfileRemotePhotoEntity> __updateAdapterOfProfileRemotePhotoEntity;

  /**
   * Converter instances are shared by the adapters' bind methods and by both read methods, so an
   * int written for a type or status is turned back by the same object that produced it.
   */
  private final ProfilePhotoTypeConverter __profilePhotoTypeConverter = new ProfilePhotoTypeConverter();

  private final UriConverter __uriConverter = new UriConverter();

  private final ProfilePhotoStatusConverter __profilePhotoStatusConverter = new ProfilePhotoStatusConverter();

  private final ProfileReceivePhotoStatusConverter __profileReceivePhotoStatusConverter = new ProfileReceivePhotoStatusConverter();

  /**
   * Builds every adapter up front; each compiles its SQL lazily through createQuery when first
   * used.
   */
  public ProfileRemotePhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileRemotePhotoEntity = new EntityInsertionAdapter<ProfileRemotePhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds SQL NULL instead of 0 for the id, so an entity with id 0 does not
        // store the literal key 0, while id 7 is bound as 7.
        return "INSERT OR ABORT INTO `ProfileRemotePhoto` (`id`,`userId`,`carId`,`photoType`,`hash`,`photoUri`,`isVerified`,`photoStatus`,`receivePhotoStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRemotePhotoEntity value) {
        // Bind indexes 1 to 9 follow the column list of the statement above; reordering either
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCarId());
        stmt.bindLong(4, __profilePhotoTypeConverter.profilePhotoTypeToInt(value.getPhotoType()));
        // hash may be null and is bound as SQL NULL; bindString is not used for a null value.
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHash());
        }
        // The Uri is turned into a String first, and a null String becomes SQL NULL.
        final String _tmp = __uriConverter.uriToString(value.getPhotoUri());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The boolean is stored as 1 or 0; the read methods treat any non-zero value as true.
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, __profilePhotoStatusConverter.profilePhotoStatusToInt(value.getPhotoStatus()));
        stmt.bindLong(9, __profileReceivePhotoStatusConverter.profilePhotoStatusToInt(value.getReceivePhotoStatus()));
      }
    };
    this.__insertionAdapterOfProfileRemotePhotoEntity_1 = new EntityInsertionAdapter<ProfileRemotePhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the plain insert, but a row conflicting on a constraint is
        // deleted and the new one written in its place.
        return "INSERT OR REPLACE INTO `ProfileRemotePhoto` (`id`,`userId`,`carId`,`photoType`,`hash`,`photoUri`,`isVerified`,`photoStatus`,`receivePhotoStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRemotePhotoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCarId());
        stmt.bindLong(4, __profilePhotoTypeConverter.profilePhotoTypeToInt(value.getPhotoType()));
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHash());
        }
        final String _tmp = __uriConverter.uriToString(value.getPhotoUri());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, __profilePhotoStatusConverter.profilePhotoStatusToInt(value.getPhotoStatus()));
        stmt.bindLong(9, __profileReceivePhotoStatusConverter.profilePhotoStatusToInt(value.getReceivePhotoStatus()));
      }
    };
    this.__deletionAdapterOfProfileRemotePhotoEntity = new EntityDeletionOrUpdateAdapter<ProfileRemotePhotoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProfileRemotePhoto` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRemotePhotoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProfileRemotePhotoEntity = new EntityDeletionOrUpdateAdapter<ProfileRemotePhotoEntity>(__db) {
      @Override
      public String createQuery() {
        // Overwrites every column of the row whose id equals the entity's id; a missing id updates
        // nothing and raises no error.
        return "UPDATE OR ABORT `ProfileRemotePhoto` SET `id` = ?,`userId` = ?,`carId` = ?,`photoType` = ?,`hash` = ?,`photoUri` = ?,`isVerified` = ?,`photoStatus` = ?,`receivePhotoStatus` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileRemotePhotoEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getCarId());
        stmt.bindLong(4, __profilePhotoTypeConverter.profilePhotoTypeToInt(value.getPhotoType()));
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHash());
        }
        final String _tmp = __uriConverter.uriToString(value.getPhotoUri());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final int _tmp_1 = value.isVerified() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, __profilePhotoStatusConverter.profilePhotoStatusToInt(value.getPhotoStatus()));
        stmt.bindLong(9, __profileReceivePhotoStatusConverter.profilePhotoStatusToInt(value.getReceivePhotoStatus()));
        // Index 10 fills the WHERE clause with the same id bound at index 1, so the row's key is
        // left unchanged by the SET.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * Runs the plain insert inside its own transaction and returns the id that insertAndReturnId
   * reports for the new row.
   */
  @Override
  public long insert(final ProfileRemotePhotoEntity entity) {
    // Room's check that this blocking call is not made from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProfileRemotePhotoEntity.insertAndReturnId(entity);
      // Marking success before endTransaction commits; if the insert throws, this line is skipped
      // and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs in finally so the transaction is always closed, on success or on an
      // exception.
      __db.endTransaction();
    }
  }

  /**
   * Like insert but uses the replacing adapter, so an existing row with a conflicting key is
   * overwritten rather than causing an exception.
   */
  @Override
  public long insertWithReplace(final ProfileRemotePhotoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProfileRemotePhotoEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ProfileRemotePhotoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any insert aborts, none of the list is kept; the
      // returned ids follow the order of the input list.
      List<Long> _result = __insertionAdapterOfProfileRemotePhotoEntity.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ProfileRemotePhotoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes at most the row with the entity's id; the affected-row count it returns is
      // not passed on to the caller.
      __deletionAdapterOfProfileRemotePhotoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<? extends ProfileRemotePhotoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction, so a failure leaves every row in place.
      __deletionAdapterOfProfileRemotePhotoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProfileRemotePhotoEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row not found by id is silently skipped, since handle's affected-row count is dropped.
      __updateAdapterOfProfileRemotePhotoEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends ProfileRemotePhotoEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside one transaction; an abort on any of them rolls back
      // the updates already made.
      __updateAdapterOfProfileRemotePhotoEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an Observable that runs the query now and again each time RxRoom reports the
   * `ProfileRemotePhoto` table as changed.
   */
  @Override
  public Observable<ProfileRemotePhotoEntity> observeProfilePhotoRemote(final long userId,
      final int carId, final DBProfilePhotoType photoType) {
    final String _sql = "Select * from ProfileRemotePhoto where userId=? and photoType=? and carId=?";
    // The query object is acquired once here and reused by every re-run of the Callable below, so
    // it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound in the order of the placeholders in the SQL (userId, photoType, carId),
    // not in the order of the method's parameters.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __profilePhotoTypeConverter.profilePhotoTypeToInt(photoType));
    _argIndex = 3;
    _statement.bindLong(_argIndex, carId);
    // The second argument false marks the observation as outside a transaction; the table-name
    // array decides which changes trigger a new query.
    return RxRoom.createObservable(__db, false, new String[]{"ProfileRemotePhoto"}, new Callable<ProfileRemotePhotoEntity>() {
      @Override
      public ProfileRemotePhotoEntity call() throws Exception {
        // Opens a new cursor on each run; the finally block closes it, but the query itself stays
        // acquired for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
          final int _cursorIndexOfPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStatus");
          final int _cursorIndexOfReceivePhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receivePhotoStatus");
          final ProfileRemotePhotoEntity _result;
          // Only the first matching row is mapped; with no ORDER BY, which row comes first is not
          // fixed when several rows match.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final DBProfilePhotoType _tmpPhotoType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
            _tmpPhotoType = __profilePhotoTypeConverter.intToProfilePhotoType(_tmp);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final Uri _tmpPhotoUri;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            // stringToUri receives null when the column is NULL, so the entity's Uri depends on
            // how the converter handles null.
            _tmpPhotoUri = __uriConverter.stringToUri(_tmp_1);
            final boolean _tmpIsVerified;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
            // Any non-zero stored value maps to true, matching the 1 or 0 written by the adapters.
            _tmpIsVerified = _tmp_2 != 0;
            final DBRemotePhotoStatus _tmpPhotoStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoStatus);
            _tmpPhotoStatus = __profilePhotoStatusConverter.intToProfilePhotoStatus(_tmp_3);
            final DBReceivePhotoStatus _tmpReceivePhotoStatus;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfReceivePhotoStatus);
            _tmpReceivePhotoStatus = __profileReceivePhotoStatusConverter.intToProfilePhotoStatus(_tmp_4);
            _result = new ProfileRemotePhotoEntity(_tmpId,_tmpUserId,_tmpCarId,_tmpPhotoType,_tmpHash,_tmpPhotoUri,_tmpIsVerified,_tmpPhotoStatus,_tmpReceivePhotoStatus);
          } else {
            // No matching row produces a null result rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query back to RoomSQLiteQuery only when the Callable is garbage
        // collected, since re-runs reuse it until then.
        _statement.release();
      }
    });
  }

  /**
   * Blocking one-shot version of observeProfilePhotoRemote: same query and mapping, returning the
   * first matching row or null.
   */
  @Override
  public ProfileRemotePhotoEntity getProfileRemotePhoto(final long userId, final int carId,
      final DBProfilePhotoType photoType) {
    // Same SQL and placeholder order as the observable read, so arguments bind in userId,
    // photoType, carId order.
    final String _sql = "Select * from ProfileRemotePhoto where userId=? and photoType=? and carId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, __profilePhotoTypeConverter.profilePhotoTypeToInt(photoType));
    _argIndex = 3;
    _statement.bindLong(_argIndex, carId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread after the transaction check.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUri");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStatus");
      final int _cursorIndexOfReceivePhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "receivePhotoStatus");
      final ProfileRemotePhotoEntity _result;
      // Maps only the first row; extra matches are ignored, and zero matches give null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final DBProfilePhotoType _tmpPhotoType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPhotoType);
        _tmpPhotoType = __profilePhotoTypeConverter.intToProfilePhotoType(_tmp);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final Uri _tmpPhotoUri;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPhotoUri);
        }
        _tmpPhotoUri = __uriConverter.stringToUri(_tmp_1);
        final boolean _tmpIsVerified;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVerified);
        _tmpIsVerified = _tmp_2 != 0;
        final DBRemotePhotoStatus _tmpPhotoStatus;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoStatus);
        _tmpPhotoStatus = __profilePhotoStatusConverter.intToProfilePhotoStatus(_tmp_3);
        final DBReceivePhotoStatus _tmpReceivePhotoStatus;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfReceivePhotoStatus);
        _tmpReceivePhotoStatus = __profileReceivePhotoStatusConverter.intToProfilePhotoStatus(_tmp_4);
        _result = new ProfileRemotePhotoEntity(_tmpId,_tmpUserId,_tmpCarId,_tmpPhotoType,_tmpHash,_tmpPhotoUri,_tmpIsVerified,_tmpPhotoStatus,_tmpReceivePhotoStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right after the cursor closes because, unlike the observable
      // version, it is used only once.
      _statement.release();
    }
  }

  /**
   * Reports an empty list of converter classes for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
