/*
 * Stores, updates, deletes and reads photo inspection records in the PhotoInspection table of a
 * Room database, mapping each row of twelve named columns to and from PhotoInspectionEntity.
 * Writes go through adapters and one shared statement built in the constructor, and each write
 * method opens its own transaction, so an exception part-way through a list rolls back what that
 * call already wrote. Enum-like fields pass through converter instances held as fields, becoming
 * integers on write and turning back on read, and the photo Uri is stored as text. Blocking reads
 * return an entity, null or a list at once. The observe methods instead return RxJava Observables
 * that rerun their query whenever the PhotoInspection table changes.
 */
package ru.zenrenix.www.core.data.database.dao;

import android.database.Cursor;
import android.net.Uri;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus;
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionType;
import ru.zenrenix.www.core.data.database.converter.DBPhotoPlaceholderKind;
import ru.zenrenix.www.core.data.database.converter.DBPhotoType;
import ru.zenrenix.www.core.data.database.converter.PhotoInspectionStatusConverter;
import ru.zenrenix.www.core.data.database.converter.PhotoInspectionTypeConverter;
import ru.zenrenix.www.core.data.database.converter.PhotoPlaceholderKindConverter;
import ru.zenrenix.www.core.data.database.converter.PhotoTypeConverter;
import ru.zenrenix.www.core.data.database.converter.UriConverter;
import ru.zenrenix.www.core.data.database.entity.PhotoInspectionEntity;

/**
 * Holds one database reference and one instance of each converter for the life of the DAO.
 * Blocking methods run on the calling thread. The observe methods hand their query to RxRoom,
 * which runs it when subscribed and again after every write to the PhotoInspection table.
 */
public final class PhotoInspectionDao_Impl implements PhotoInspectionDao {
  /**
   * Every adapter, shared statement and query below runs against this database, and the begin/end
   * transaction calls on it bracket every write method.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT once and reuses it. For a list, it rebinds and executes the same statement
   * for each element in turn.
   */
  private final EntityInsertionAdapter<PhotoInspectionEntity> __insertionAdapterOfPhotoInspectionEntity;

  /**
   * Deletes by id alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoInspectionEntity> __deletionAdapterOfPhotoInspectionEntity;

  /**
   * Rewrites all twelve columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<PhotoInspectionEntity> __updateAdapterOfPhotoInspectionEntity;

  /**
   * Reusable compiled statement behind clearPhotoProgress. It is acquired before binding and
   * released after use so the next call can take the same statement instead of compiling a new
   * one.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearPhotoProgress;

  /**
   * Each converter below is created once per DAO and used by every method. Writes call one
   * direction and reads call the other, so a stored value reads back as the same value only if the
   * two directions of that converter agree.
   */
  private final PhotoInspectionTypeConverter __photoInspectionTypeConverter = new PhotoInspectionTypeConverter();

  /**
   * Turns the photo Uri into the text kept in the photo column and back again; a null text from it
   * is stored as SQL NULL.
   */
  private final UriConverter __uriConverter = new UriConverter();

  /**
   * Used for the status column and also for the status lists and condition status bound into the
   * observe queries, so filter values are compared in the same integer form that rows were written
   * in.
   */
  private final PhotoInspectionStatusConverter __photoInspectionStatusConverter = new PhotoInspectionStatusConverter();

  /**
   * Handles DBPhotoType values: the photoType column on write and read, and every photoType
   * argument bound into a query.
   */
  private final PhotoTypeConverter __photoTypeConverter = new PhotoTypeConverter();

  /**
   * Maps the photoPlaceholderKind column between its stored integer and DBPhotoPlaceholderKind.
   */
  private final PhotoPlaceholderKindConverter __photoPlaceholderKindConverter = new PhotoPlaceholderKindConverter();

  /**
   * Wires the write adapters and the shared statement to the given database. Their SQL is not
   * compiled here; it is compiled when a write first acquires a statement.
   */
  public PhotoInspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoInspectionEntity = new EntityInsertionAdapter<PhotoInspectionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, which for an integer primary key lets
        // SQLite pick the next rowid; any other id is inserted as given. OR ABORT makes a
        // constraint clash, such as an id already present, throw and undo this statement.
        return "INSERT OR ABORT INTO `PhotoInspection` (`id`,`type`,`photo`,`cameraAngle`,`cameraAngleRemoteId`,`userId`,`carId`,`status`,`isNeed`,`sendProgress`,`photoType`,`photoPlaceholderKind`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInspectionEntity value) {
        // Parameter numbers follow the column list in the query: 1 id, 2 type, 3 photo, 4
        // cameraAngle, and so on up to 12 photoPlaceholderKind. Reordering one side without the
        // other would put values into the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = __photoInspectionTypeConverter.photoInspectionTypeToInt(value.getType());
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        _tmp_1 = __uriConverter.uriToString(value.getPhoto());
        // A null from the Uri converter is bound as SQL NULL because bindString does not accept
        // null.
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // cameraAngle is nullable text and gets the same null check as the photo column.
        if (value.getCameraAngle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraAngle());
        }
        stmt.bindLong(5, value.getCameraAngleRemoteId());
        stmt.bindLong(6, value.getUserId());
        stmt.bindLong(7, value.getCarId());
        final int _tmp_2;
        _tmp_2 = __photoInspectionStatusConverter.photoInspectionStatusToInt(value.getStatus());
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        // SQLite has no boolean type, so isNeed is stored as 1 for true and 0 for false; reads
        // treat any nonzero value as true.
        _tmp_3 = value.isNeed() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindLong(10, value.getSendProgress());
        final int _tmp_4;
        // The photo type goes through the DBPhotoType converter, the same one each query uses to
        // bind its photoType argument, so filters on this column match what was stored.
        _tmp_4 = __photoTypeConverter.photoInspectionTypeToInt(value.getPhotoType());
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = __photoPlaceholderKindConverter.photoPlaceholderKindToInt(value.getPhotoPlaceholderKind());
        stmt.bindLong(12, _tmp_5);
      }
    };
    this.__deletionAdapterOfPhotoInspectionEntity = new EntityDeletionOrUpdateAdapter<PhotoInspectionEntity>(__db) {
      @Override
      public String createQuery() {
        // Only rows whose id equals the bound value are removed.
        return "DELETE FROM `PhotoInspection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInspectionEntity value) {
        // Only the id is bound. An entity whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPhotoInspectionEntity = new EntityDeletionOrUpdateAdapter<PhotoInspectionEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. SET id = ? writes the same id back, and WHERE id = ? selects the
        // row, so this adapter never moves a row to another key. OR ABORT makes a constraint
        // failure throw and undo the statement.
        return "UPDATE OR ABORT `PhotoInspection` SET `id` = ?,`type` = ?,`photo` = ?,`cameraAngle` = ?,`cameraAngleRemoteId` = ?,`userId` = ?,`carId` = ?,`status` = ?,`isNeed` = ?,`sendProgress` = ?,`photoType` = ?,`photoPlaceholderKind` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoInspectionEntity value) {
        // Parameters 1 to 12 follow the insert binding, except that the id is bound exactly as
        // given, with no nullif.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = __photoInspectionTypeConverter.photoInspectionTypeToInt(value.getType());
        stmt.bindLong(2, _tmp);
        final String _tmp_1;
        _tmp_1 = __uriConverter.uriToString(value.getPhoto());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getCameraAngle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCameraAngle());
        }
        stmt.bindLong(5, value.getCameraAngleRemoteId());
        stmt.bindLong(6, value.getUserId());
        stmt.bindLong(7, value.getCarId());
        final int _tmp_2;
        _tmp_2 = __photoInspectionStatusConverter.photoInspectionStatusToInt(value.getStatus());
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNeed() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        stmt.bindLong(10, value.getSendProgress());
        final int _tmp_4;
        _tmp_4 = __photoTypeConverter.photoInspectionTypeToInt(value.getPhotoType());
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5;
        _tmp_5 = __photoPlaceholderKindConverter.photoPlaceholderKindToInt(value.getPhotoPlaceholderKind());
        stmt.bindLong(12, _tmp_5);
        // Parameter 13 feeds the WHERE clause with the same id as parameter 1. An id with no row
        // updates nothing, and the update still succeeds.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfClearPhotoProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets sendProgress to 0 on every row of the given photo type, across all users and
        // cars.
        final String _query = "update PhotoInspection set sendProgress = 0 where photoType=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PhotoInspectionEntity photoInspection) {
    // Throws IllegalStateException if called from inside a suspending Room transaction, which this
    // blocking method does not support.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoInspectionEntity.insert(photoInspection);
      // Reached only if the insert returned normally. If it threw, endTransaction in finally rolls
      // the insert back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PhotoInspectionEntity> photoInspections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoInspectionEntity.insert(photoInspections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<PhotoInspectionEntity> photoInspections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPhotoInspectionEntity.handleMultiple(photoInspections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<PhotoInspectionEntity> photoInspections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoInspectionEntity.handleMultiple(photoInspections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearPhotoProgress(final DBPhotoType photoType) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. If it were never released, the statement
    // would stay marked as in use, and every later call would compile a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPhotoProgress.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The enum becomes the stored integer here, so only rows written with the same converter value
    // are reset.
    _tmp = __photoTypeConverter.photoInspectionTypeToInt(photoType);
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPhotoProgress.release(_stmt);
    }
  }

  @Override
  public void update(final PhotoInspectionEntity photoInspection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoInspectionEntity.handle(photoInspection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PhotoInspectionEntity getPhotoInspectionByType(final long userId, final int carId,
      final DBPhotoType type) {
    final String _sql = "Select * from PhotoInspection where photoType=? and userId = ? and carId=?";
    // Takes a pooled query object sized for three arguments; release in finally returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound in the order of the WHERE clause: photoType at 1, userId at 2, carId at
    // 3.
    int _argIndex = 1;
    final int _tmp;
    _tmp = __photoTypeConverter.photoInspectionTypeToInt(type);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    // The int carId widens to long for binding; the comparison in SQLite is by integer value.
    _statement.bindLong(_argIndex, carId);
    __db.assertNotSuspendingTransaction();
    // The false flag means the cursor is used as returned rather than copied, and the null means
    // the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. If the result lacks any of these
      // columns, an IllegalArgumentException is thrown before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
      final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
      final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
      final PhotoInspectionEntity _result;
      // moveToFirst is false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DBPhotoInspectionType _tmpType;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfType);
        _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp_1);
        final String _tmpPhoto;
        // A NULL column is read as a null String rather than through getString. The converter then
        // decides what a null text becomes.
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Uri _tmpPhoto_1;
        _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
        final String _tmpCameraAngle;
        if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
          _tmpCameraAngle = null;
        } else {
          _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
        }
        final int _tmpCameraAngleRemoteId;
        // cameraAngleRemoteId and carId are read as int and userId as long, matching the types the
        // entity constructor takes.
        _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final DBPhotoInspectionStatus _tmpStatus;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_2);
        final boolean _tmpIsNeed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsNeed);
        // Any nonzero integer reads as true, for example 1 or 2, and only 0 reads as false.
        _tmpIsNeed = _tmp_3 != 0;
        final int _tmpSendProgress;
        _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
        final DBPhotoType _tmpPhotoType;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoType);
        _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_4);
        final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
        _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_5);
        // Constructor arguments follow the column order of the insert, from id through
        // photoPlaceholderKind.
        _result = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if a column lookup or a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PhotoInspectionEntity getPhotoInspection(final long id) {
    final String _sql = "Select * from PhotoInspection where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Decoding below matches getPhotoInspectionByType field by field; only the local names of the
    // temporaries differ.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
      final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
      final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
      final PhotoInspectionEntity _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DBPhotoInspectionType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Uri _tmpPhoto_1;
        _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
        final String _tmpCameraAngle;
        if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
          _tmpCameraAngle = null;
        } else {
          _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
        }
        final int _tmpCameraAngleRemoteId;
        _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final DBPhotoInspectionStatus _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_1);
        final boolean _tmpIsNeed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNeed);
        _tmpIsNeed = _tmp_2 != 0;
        final int _tmpSendProgress;
        _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
        final DBPhotoType _tmpPhotoType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
        _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_3);
        final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
        _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_4);
        _result = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotoInspectionEntity> getPhotoInspections(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from PhotoInspection where id in (");
    // A null list throws NullPointerException here, before any SQL is built. An empty list gives
    // "in ()", which SQLite accepts and which matches no row, so the result is an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every argument comes from the list, so the argument count equals its size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as SQL NULL, which equals no id and so matches nothing. Duplicate
      // ids still return each row once, because IN tests membership.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
      final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
      final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
      // Rows come back in the cursor's order, not the order of ids, and ids with no row simply
      // leave the list shorter. The list is presized to the row count.
      final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoInspectionEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DBPhotoInspectionType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Uri _tmpPhoto_1;
        _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
        final String _tmpCameraAngle;
        if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
          _tmpCameraAngle = null;
        } else {
          _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
        }
        final int _tmpCameraAngleRemoteId;
        _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final DBPhotoInspectionStatus _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_1);
        final boolean _tmpIsNeed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNeed);
        _tmpIsNeed = _tmp_2 != 0;
        final int _tmpSendProgress;
        _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
        final DBPhotoType _tmpPhotoType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
        _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_3);
        final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
        _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_4);
        _item_1 = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PhotoInspectionEntity> getPhotoInspections(final long userId) {
    final String _sql = "Select * from PhotoInspection where userId = ? and photoType=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
      final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
      final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
      final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
      final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
      // An empty result gives an empty list, never null.
      final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhotoInspectionEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final DBPhotoInspectionType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp);
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        final Uri _tmpPhoto_1;
        _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
        final String _tmpCameraAngle;
        if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
          _tmpCameraAngle = null;
        } else {
          _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
        }
        final int _tmpCameraAngleRemoteId;
        _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpCarId;
        _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
        final DBPhotoInspectionStatus _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_1);
        final boolean _tmpIsNeed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNeed);
        _tmpIsNeed = _tmp_2 != 0;
        final int _tmpSendProgress;
        _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
        final DBPhotoType _tmpPhotoType;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
        _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_3);
        final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
        _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_4);
        _item = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<PhotoInspectionEntity>> observePhotoInspections(final long userId) {
    final String _sql = "Select * from PhotoInspection where userId = ? and photoType=0";
    // The statement is bound here, once, and reused by every run of call() below. It is not
    // released after a run, only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // RxRoom watches the tables named in this array. The false flag means each run of the query is
    // not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"PhotoInspection"}, new Callable<List<PhotoInspectionEntity>>() {
      @Override
      public List<PhotoInspectionEntity> call() throws Exception {
        // Runs on every table change with the same bound statement, so a new list reflects the
        // table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
          final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
          final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
          // Each run builds a new list and new entities, so a list emitted earlier is not changed
          // by later runs.
          final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoInspectionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DBPhotoInspectionType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Uri _tmpPhoto_1;
            _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
            final String _tmpCameraAngle;
            if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
              _tmpCameraAngle = null;
            } else {
              _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
            }
            final int _tmpCameraAngleRemoteId;
            _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final DBPhotoInspectionStatus _tmpStatus;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_1);
            final boolean _tmpIsNeed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNeed);
            _tmpIsNeed = _tmp_2 != 0;
            final int _tmpSendProgress;
            _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
            final DBPhotoType _tmpPhotoType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfPhotoType);
            _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_3);
            final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
            _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_4);
            _item = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the statement must stay bound for the next
          // run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when the Callable is garbage collected. That happens only
        // after nothing refers to the Observable any more; until then the statement stays out of
        // the pool.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<PhotoInspectionEntity>> observePhotoInspectionByType(final long userId,
      final int carId, final DBPhotoType type) {
    final String _sql = "Select * from PhotoInspection where photoType=? and userId = ? and carId=?";
    // As in getPhotoInspectionByType, arguments are bound as photoType at 1, userId at 2 and carId
    // at 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = __photoTypeConverter.photoInspectionTypeToInt(type);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, carId);
    return RxRoom.createObservable(__db, false, new String[]{"PhotoInspection"}, new Callable<List<PhotoInspectionEntity>>() {
      @Override
      public List<PhotoInspectionEntity> call() throws Exception {
        // Each run reuses the statement bound above; changing the arguments needs a new call to
        // this method.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
          final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
          final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
          // Presized to the row count of this run; the list grows correctly even if that count
          // were off.
          final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoInspectionEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DBPhotoInspectionType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp_1);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Uri _tmpPhoto_1;
            _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
            final String _tmpCameraAngle;
            if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
              _tmpCameraAngle = null;
            } else {
              _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
            }
            final int _tmpCameraAngleRemoteId;
            _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final DBPhotoInspectionStatus _tmpStatus;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_2);
            final boolean _tmpIsNeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNeed);
            _tmpIsNeed = _tmp_3 != 0;
            final int _tmpSendProgress;
            _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
            final DBPhotoType _tmpPhotoType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoType);
            _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_4);
            final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
            _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_5);
            _item = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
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
  public Observable<List<PhotoInspectionEntity>> observePhotoToSend(
      final List<? extends DBPhotoInspectionStatus> statusList, final long userId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from PhotoInspection where status in (");
    // A null statusList throws NullPointerException here. An empty one gives "in ()", which
    // matches no row, so the Observable emits only empty lists.
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and photoType=0");
    final String _sql = _stringBuilder.toString();
    // One argument per status plus one for userId.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (DBPhotoInspectionStatus _item : statusList) {
      final int _tmp;
      // Each status goes through the same converter used on write, so the comparison is between
      // stored integers.
      _tmp = __photoInspectionStatusConverter.photoInspectionStatusToInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    // userId sits right after the status placeholders; with three statuses it goes to position 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    return RxRoom.createObservable(__db, false, new String[]{"PhotoInspection"}, new Callable<List<PhotoInspectionEntity>>() {
      @Override
      public List<PhotoInspectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
          final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
          final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
          final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
          // Decoding is the same as in the other queries; only the status filter chooses which
          // rows reach it.
          while(_cursor.moveToNext()) {
            final PhotoInspectionEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DBPhotoInspectionType _tmpType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp_1);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Uri _tmpPhoto_1;
            _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
            final String _tmpCameraAngle;
            if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
              _tmpCameraAngle = null;
            } else {
              _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
            }
            final int _tmpCameraAngleRemoteId;
            _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final DBPhotoInspectionStatus _tmpStatus;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_2);
            final boolean _tmpIsNeed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsNeed);
            _tmpIsNeed = _tmp_3 != 0;
            final int _tmpSendProgress;
            _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
            final DBPhotoType _tmpPhotoType;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfPhotoType);
            _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_4);
            final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
            _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_5);
            _item_1 = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
            _result.add(_item_1);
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
  public Observable<List<PhotoInspectionEntity>> observeDriverPhotoToSend(
      final List<? extends DBPhotoInspectionStatus> statusList, final long userId,
      final DBPhotoType photoType, final DBPhotoInspectionStatus conditionStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from PhotoInspection where status in (");
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and photoType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and (sendProgress=0 or status=");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // With two statuses argCount is 5: statuses at 1 and 2, userId at 3, photoType at 4 and
    // conditionStatus at 5.
    final int _argCount = 3 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (DBPhotoInspectionStatus _item : statusList) {
      final int _tmp;
      _tmp = __photoInspectionStatusConverter.photoInspectionStatusToInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    // Each fixed argument is placed by offset from the list size, so the positions stay correct
    // for a list of any length.
    _argIndex = 2 + _inputSize;
    final int _tmp_1;
    _tmp_1 = __photoTypeConverter.photoInspectionTypeToInt(photoType);
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 3 + _inputSize;
    final int _tmp_2;
    // A row with conditionStatus passes even when its sendProgress is nonzero. It must still have
    // a status in statusList to be returned, because the status IN clause is joined by AND.
    _tmp_2 = __photoInspectionStatusConverter.photoInspectionStatusToInt(conditionStatus);
    _statement.bindLong(_argIndex, _tmp_2);
    return RxRoom.createObservable(__db, false, new String[]{"PhotoInspection"}, new Callable<List<PhotoInspectionEntity>>() {
      @Override
      public List<PhotoInspectionEntity> call() throws Exception {
        // The query runs again after each write to the table. A sendProgress reset by
        // clearPhotoProgress therefore makes rows of that photo type reappear here once their
        // status is in statusList.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
          final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
          final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
          // An empty result gives an empty list for this emission, never null.
          final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoInspectionEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DBPhotoInspectionType _tmpType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp_3);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Uri _tmpPhoto_1;
            _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
            final String _tmpCameraAngle;
            if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
              _tmpCameraAngle = null;
            } else {
              _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
            }
            final int _tmpCameraAngleRemoteId;
            _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final DBPhotoInspectionStatus _tmpStatus;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_4);
            final boolean _tmpIsNeed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsNeed);
            _tmpIsNeed = _tmp_5 != 0;
            final int _tmpSendProgress;
            _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
            final DBPhotoType _tmpPhotoType;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPhotoType);
            _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_6);
            final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
            _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_7);
            _item_1 = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
            _result.add(_item_1);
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
  public Observable<List<PhotoInspectionEntity>> observeCarPhotoToSend(
      final List<? extends DBPhotoInspectionStatus> statusList, final long userId, final int carId,
      final DBPhotoType photoType, final DBPhotoInspectionStatus conditionStatus) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * from PhotoInspection where status in (");
    final int _inputSize = statusList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and userId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and carId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and photoType=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and (sendProgress=0 or status=");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // With two statuses argCount is 6: statuses at 1 and 2, userId at 3, carId at 4, photoType at
    // 5 and conditionStatus at 6.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (DBPhotoInspectionStatus _item : statusList) {
      final int _tmp;
      _tmp = __photoInspectionStatusConverter.photoInspectionStatusToInt(_item);
      _statement.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2 + _inputSize;
    // carId takes the slot right after userId, matching the order of the WHERE clause.
    _statement.bindLong(_argIndex, carId);
    _argIndex = 3 + _inputSize;
    final int _tmp_1;
    _tmp_1 = __photoTypeConverter.photoInspectionTypeToInt(photoType);
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 4 + _inputSize;
    final int _tmp_2;
    // The condition status is converted in the same way as the status list, so both compare
    // against the stored status integer.
    _tmp_2 = __photoInspectionStatusConverter.photoInspectionStatusToInt(conditionStatus);
    _statement.bindLong(_argIndex, _tmp_2);
    // The bound statement is captured by the Callable below and kept until that Callable is
    // finalized.
    return RxRoom.createObservable(__db, false, new String[]{"PhotoInspection"}, new Callable<List<PhotoInspectionEntity>>() {
      @Override
      public List<PhotoInspectionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfCameraAngle = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngle");
          final int _cursorIndexOfCameraAngleRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "cameraAngleRemoteId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsNeed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNeed");
          final int _cursorIndexOfSendProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "sendProgress");
          final int _cursorIndexOfPhotoType = CursorUtil.getColumnIndexOrThrow(_cursor, "photoType");
          final int _cursorIndexOfPhotoPlaceholderKind = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPlaceholderKind");
          final List<PhotoInspectionEntity> _result = new ArrayList<PhotoInspectionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoInspectionEntity _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final DBPhotoInspectionType _tmpType;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfType);
            _tmpType = __photoInspectionTypeConverter.intToPhotoInspectionType(_tmp_3);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final Uri _tmpPhoto_1;
            _tmpPhoto_1 = __uriConverter.stringToUri(_tmpPhoto);
            final String _tmpCameraAngle;
            if (_cursor.isNull(_cursorIndexOfCameraAngle)) {
              _tmpCameraAngle = null;
            } else {
              _tmpCameraAngle = _cursor.getString(_cursorIndexOfCameraAngle);
            }
            final int _tmpCameraAngleRemoteId;
            _tmpCameraAngleRemoteId = _cursor.getInt(_cursorIndexOfCameraAngleRemoteId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpCarId;
            _tmpCarId = _cursor.getInt(_cursorIndexOfCarId);
            final DBPhotoInspectionStatus _tmpStatus;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfStatus);
            _tmpStatus = __photoInspectionStatusConverter.intToPhotoInspectionStatus(_tmp_4);
            final boolean _tmpIsNeed;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsNeed);
            _tmpIsNeed = _tmp_5 != 0;
            final int _tmpSendProgress;
            _tmpSendProgress = _cursor.getInt(_cursorIndexOfSendProgress);
            final DBPhotoType _tmpPhotoType;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfPhotoType);
            _tmpPhotoType = __photoTypeConverter.intToPhotoInspectionType(_tmp_6);
            final DBPhotoPlaceholderKind _tmpPhotoPlaceholderKind;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPhotoPlaceholderKind);
            _tmpPhotoPlaceholderKind = __photoPlaceholderKindConverter.intToPlaceholderKind(_tmp_7);
            _item_1 = new PhotoInspectionEntity(_tmpId,_tmpType,_tmpPhoto_1,_tmpCameraAngle,_tmpCameraAngleRemoteId,_tmpUserId,_tmpCarId,_tmpStatus,_tmpIsNeed,_tmpSendProgress,_tmpPhotoType,_tmpPhotoPlaceholderKind);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // As in the other observe methods, only the cursor is closed per run; the statement
          // stays bound for the next change.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every converter this DAO uses is created in its own fields, so
   * none has to be supplied to the database from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
