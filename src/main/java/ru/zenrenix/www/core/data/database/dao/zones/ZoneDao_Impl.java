/*
 * Keeps the Zones table in step with lists of ZoneEntity through Room: batch insert, delete and
 * update, a full read ordered by id, and a query for the highest stored version. Each zone maps to
 * eight columns. Name, coordinates and the three costs may be NULL, while id, cityId and version
 * are always bound. Every list write runs in one transaction, and updateCurrentZones runs the
 * inherited logic inside a transaction of its own so that all of its writes land together.
 */
package ru.zenrenix.www.core.data.database.dao.zones;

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

import ru.zenrenix.www.core.data.database.entity.zones.ZoneEntity;

@SuppressWarnings("unchecked")
public final class ZoneDao_Impl extends ZoneDao {
  /**
   * The three adapters are bound to this database, and each public method opens its transaction on
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ZoneEntity> __insertionAdapterOfZoneEntity;

  private final EntityDeletionOrUpdateAdapter<ZoneEntity> __deletionAdapterOfZoneEntity;

  private final EntityDeletionOrUpdateAdapter<ZoneEntity> __updateAdapterOfZoneEntity;

  public ZoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZoneEntity = new EntityInsertionAdapter<ZoneEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif on id, unlike Waybill. Ids are stored exactly as given, including 0.
        // A duplicate id replaces the existing row.
        return "INSERT OR REPLACE INTO `Zones` (`id`,`name`,`inCost`,`outCost`,`stopCost`,`cityId`,`coordinates`,`version`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getInCost() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getInCost());
        }
        if (value.getOutCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getOutCost());
        }
        if (value.getStopCost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getStopCost());
        }
        stmt.bindLong(6, value.getCityId());
        if (value.getCoordinates() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoordinates());
        }
        stmt.bindLong(8, value.getVersion());
      }
    };
    this.__deletionAdapterOfZoneEntity = new EntityDeletionOrUpdateAdapter<ZoneEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion needs only the id, so the other fields of each entity are ignored.
        return "DELETE FROM `Zones` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfZoneEntity = new EntityDeletionOrUpdateAdapter<ZoneEntity>(__db) {
      @Override
      public String createQuery() {
        // WHERE uses parameter 9, the same id as parameter 1, so the row keeps its key. An entity
        // whose id is absent changes no row.
        return "UPDATE OR ABORT `Zones` SET `id` = ?,`name` = ?,`inCost` = ?,`outCost` = ?,`stopCost` = ?,`cityId` = ?,`coordinates` = ?,`version` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZoneEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getInCost() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getInCost());
        }
        if (value.getOutCost() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getOutCost());
        }
        if (value.getStopCost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getStopCost());
        }
        stmt.bindLong(6, value.getCityId());
        if (value.getCoordinates() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoordinates());
        }
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final List<ZoneEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of REPLACE, a list that holds id 5 twice leaves one row with the later entity's
      // values, and an id 5 already stored is overwritten as well.
      __insertionAdapterOfZoneEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<ZoneEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is deleted in one transaction, so an exception on any entity rolls back the
      // deletions already made.
      __deletionAdapterOfZoneEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ZoneEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // ABORT makes a constraint clash throw. The whole batch is then rolled back, because
      // setTransactionSuccessful is skipped.
      __updateAdapterOfZoneEntity.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentZones(final List<ZoneEntity> newList) {
    // The inherited body runs inside this transaction, so its writes commit together or roll back
    // together if it throws. Unlike the other write methods, no suspending-transaction assert runs
    // first.
    __db.beginTransaction();
    try {
      super.updateCurrentZones(newList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer getVersion$core_release() {
    // Returns the highest version stored across all rows, null when the table is empty.
    final String _sql = "SELECT MAX(version) FROM Zones";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // MAX over an empty table still returns one row whose value is NULL, which is why the isNull
      // check is needed. The else branch covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both given back even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ZoneEntity> selectAllZones() {
    final String _sql = "SELECT * FROM Zones ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfInCost = CursorUtil.getColumnIndexOrThrow(_cursor, "inCost");
      final int _cursorIndexOfOutCost = CursorUtil.getColumnIndexOrThrow(_cursor, "outCost");
      final int _cursorIndexOfStopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCost");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinates");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<ZoneEntity> _result = new ArrayList<ZoneEntity>(_cursor.getCount());
      // ORDER BY makes rows arrive sorted by id, so ids stored as 3, 1, 2 come back as 1, 2, 3.
      while(_cursor.moveToNext()) {
        final ZoneEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // Cost columns are read into Float, so a NULL cost stays null and is not turned into a
        // number.
        final Float _tmpInCost;
        if (_cursor.isNull(_cursorIndexOfInCost)) {
          _tmpInCost = null;
        } else {
          _tmpInCost = _cursor.getFloat(_cursorIndexOfInCost);
        }
        final Float _tmpOutCost;
        if (_cursor.isNull(_cursorIndexOfOutCost)) {
          _tmpOutCost = null;
        } else {
          _tmpOutCost = _cursor.getFloat(_cursorIndexOfOutCost);
        }
        final Float _tmpStopCost;
        if (_cursor.isNull(_cursorIndexOfStopCost)) {
          _tmpStopCost = null;
        } else {
          _tmpStopCost = _cursor.getFloat(_cursorIndexOfStopCost);
        }
        // cityId and version map to plain ints and are read with no NULL check, unlike the
        // nullable columns.
        final int _tmpCityId;
        _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCoordinates;
        if (_cursor.isNull(_cursorIndexOfCoordinates)) {
          _tmpCoordinates = null;
        } else {
          _tmpCoordinates = _cursor.getString(_cursorIndexOfCoordinates);
        }
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item = new ZoneEntity(_tmpId,_tmpName,_tmpInCost,_tmpOutCost,_tmpStopCost,_tmpCityId,_tmpCoordinates,_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is released on every exit, so it is not held after this single query.
      _statement.release();
    }
  }

  /**
   * The list is empty because every Zones column maps straight to a type the cursor can read.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
