/*
 * Gives access to the ManualVideos table through a RoomDatabase. The constructor builds four
 * reusable statement adapters: insert-or-abort, insert-or-replace, delete by id and update by id.
 * Each write method wraps one adapter call in its own transaction, so a single entity or a whole
 * list either commits or rolls back together. The two read methods run a query, map each cursor
 * row into a ManualVideoEntity by column name, and always close the cursor and release the pooled
 * query in finally. Every DAO method first asserts the caller is not inside a suspending
 * transaction, so these calls are for blocking threads.
 */
package ru.zenrenix.www.core.data.database.dao.manualvideo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.zenrenix.www.core.data.database.entity.ManualVideo.ManualVideoEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManualVideoDao_Impl implements ManualVideoDao {
  // Database that every adapter and query runs against; it also supplies the begin,
  // mark-successful and end calls wrapped around each write.
  private final RoomDatabase __db;

  // Used by insert and insertList; OR ABORT makes a clash with an existing id fail the statement
  // instead of overwriting the row.
  private final EntityInsertionAdapter<ManualVideoEntity> __insertionAdapterOfManualVideoEntity;

  // Binds exactly like the abort adapter but uses OR REPLACE, so a clashing row is removed and the
  // new one stored; only insertWithReplace uses it.
  private final EntityInsertionAdapter<ManualVideoEntity> __insertionAdapterOfManualVideoEntity_1;

  private final EntityDeletionOrUpdateAdapter<ManualVideoEntity> __deletionAdapterOfManualVideoEntity;

  private final EntityDeletionOrUpdateAdapter<ManualVideoEntity> __updateAdapterOfManualVideoEntity;

  public ManualVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManualVideoEntity = new EntityInsertionAdapter<ManualVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite chooses the id: an entity with id 0
        // gets a fresh id, while one with id 5 is stored as 5.
        return "INSERT OR ABORT INTO `ManualVideos` (`id`,`url`,`watched`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualVideoEntity value) {
        stmt.bindLong(1, value.getId());
        // Android's bindString does not accept null, so a null url is bound explicitly as SQL
        // NULL.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getWatched());
      }
    };
    this.__insertionAdapterOfManualVideoEntity_1 = new EntityInsertionAdapter<ManualVideoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ManualVideos` (`id`,`url`,`watched`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualVideoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getWatched());
      }
    };
    this.__deletionAdapterOfManualVideoEntity = new EntityDeletionOrUpdateAdapter<ManualVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id matters here; url and watched of the passed object are ignored.
        return "DELETE FROM `ManualVideos` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualVideoEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfManualVideoEntity = new EntityDeletionOrUpdateAdapter<ManualVideoEntity>(__db) {
      @Override
      public String createQuery() {
        // The fourth placeholder is the WHERE id and is bound with the same value as the first, so
        // this update never moves a row to another id; an id with no row updates nothing.
        return "UPDATE OR ABORT `ManualVideos` SET `id` = ?,`url` = ?,`watched` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManualVideoEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        stmt.bindLong(3, value.getWatched());
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public long insert(final ManualVideoEntity manualVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the stored row's id, the one SQLite chose when the entity had id 0; a conflict
      // throws, skipping setTransactionSuccessful so endTransaction rolls back.
      long _result = __insertionAdapterOfManualVideoEntity.insertAndReturnId(manualVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final ManualVideoEntity manualVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // On a conflict the old row is replaced, and the id of the newly written row is returned.
      long _result = __insertionAdapterOfManualVideoEntity_1.insertAndReturnId(manualVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends ManualVideoEntity> manualVideos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if any insert aborts, none of them is kept;
      // returned ids follow the input order.
      List<Long> _result = __insertionAdapterOfManualVideoEntity.insertAndReturnIdsList(manualVideos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManualVideoEntity manualVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is dropped, so deleting an entity that is not in the table
      // completes silently.
      __deletionAdapterOfManualVideoEntity.handle(manualVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<? extends ManualVideoEntity> manualVideos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by its id, all inside the one transaction opened above.
      __deletionAdapterOfManualVideoEntity.handleMultiple(manualVideos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ManualVideoEntity manualVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id; if no row has that id, nothing changes and no error is raised.
      __updateAdapterOfManualVideoEntity.handle(manualVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends ManualVideoEntity> manualVideos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are updated in one transaction, so an aborted update in the middle rolls back
      // the earlier ones.
      __updateAdapterOfManualVideoEntity.handleMultiple(manualVideos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ManualVideoEntity> getListVideo() {
    // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
    final String _sql = "Select * From ManualVideos";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by name, so mapping does not depend on the column order of
      // SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<ManualVideoEntity> _result = new ArrayList<ManualVideoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManualVideoEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte _tmpWatched;
        // Read as short and narrowed to byte, so a stored value outside -128..127 wraps, e.g. 200
        // becomes -56.
        _tmpWatched = (byte) _cursor.getShort(_cursorIndexOfWatched);
        _item = new ManualVideoEntity(_tmpId,_tmpUrl,_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the query returned to Room's
      // pool in every case.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ManualVideoEntity getVideoByUrl(final String url) {
    // In SQL, url = NULL is never true, so passing a null url matches no row and the method
    // returns null.
    final String _sql = "Select * From ManualVideos where url=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
      final ManualVideoEntity _result;
      // Only the first matching row is mapped; with duplicate urls, which one comes back depends
      // on SQLite's scan order.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte _tmpWatched;
        _tmpWatched = (byte) _cursor.getShort(_cursorIndexOfWatched);
        _result = new ManualVideoEntity(_tmpId,_tmpUrl,_tmpWatched);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps straight to a long, String or byte field.
    return Collections.emptyList();
  }
}
