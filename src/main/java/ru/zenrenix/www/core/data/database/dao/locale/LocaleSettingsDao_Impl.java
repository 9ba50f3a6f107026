/*
 * Stores and reads the LocaleSettings table, whose rows hold an id, a currencyName and an
 * isUsedMiles flag, implementing LocaleSettingsDao over a Room database. The constructor builds an
 * insert adapter and an update adapter once, and each binds the entity fields to SQL parameters.
 * insert, update and insertOrUpdate each run inside their own transaction on __db.
 * getLocaleSettings$core_release reads the first row or returns null, while
 * queryLocaleSettings$core_release streams the whole table again each time it changes.
 */
package ru.zenrenix.www.core.data.database.dao.locale;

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

import ru.zenrenix.www.core.data.database.entity.locale.LocaleSettingsEntity;

public final class LocaleSettingsDao_Impl extends LocaleSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocaleSettingsEntity> __insertionAdapterOfLocaleSettingsEntity;

  private final EntityDeletionOrUpdateAdapter<LocaleSettingsEntity> __updateAdapterOfLocaleSettingsEntity;

  public LocaleSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocaleSettingsEntity = new EntityInsertionAdapter<LocaleSettingsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 is bound as NULL so the database assigns the key. OR ABORT makes a conflict
        // with an existing key throw, and insert then rolls back.
        return "INSERT OR ABORT INTO `LocaleSettings` (`id`,`currencyName`,`isUsedMiles`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LocaleSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        // A null currencyName needs bindNull, because bindString does not accept null.
        if (value.getCurrencyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyName());
        }
        final int _tmp;
        // isUsedMiles is stored as 1 or 0, because SQLite has no boolean column type.
        _tmp = value.isUsedMiles() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__updateAdapterOfLocaleSettingsEntity = new EntityDeletionOrUpdateAdapter<LocaleSettingsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The row is matched by the id in parameter 4, so updating settings that were never
        // inserted changes no row.
        return "UPDATE OR ABORT `LocaleSettings` SET `id` = ?,`currencyName` = ?,`isUsedMiles` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LocaleSettingsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCurrencyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyName());
        }
        final int _tmp;
        _tmp = value.isUsedMiles() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void insert(final LocaleSettingsEntity localeSettings) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocaleSettingsEntity.insert(localeSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocaleSettingsEntity localeSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocaleSettingsEntity.handle(localeSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final LocaleSettingsEntity localeSettings) {
    // The transaction wraps the whole inherited insertOrUpdate, so whatever inserts or updates it
    // makes commit together, or roll back together if it throws.
    __db.beginTransaction();
    try {
      // Delegates to the logic in LocaleSettingsDao; this override only adds the transaction
      // around it.
      super.insertOrUpdate(localeSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LocaleSettingsEntity getLocaleSettings$core_release() {
    final String _sql = "Select * From LocaleSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
      final int _cursorIndexOfIsUsedMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedMiles");
      final LocaleSettingsEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCurrencyName;
        if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
          _tmpCurrencyName = null;
        } else {
          _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
        }
        final boolean _tmpIsUsedMiles;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUsedMiles);
        // Any non-zero stored value reads as true, which matches the 1 or 0 written by the
        // adapters.
        _tmpIsUsedMiles = _tmp != 0;
        _result = new LocaleSettingsEntity(_tmpId,_tmpCurrencyName,_tmpIsUsedMiles);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves one query only, so it is released here along with the cursor.
      _statement.release();
    }
  }

  @Override
  public Observable<List<LocaleSettingsEntity>> queryLocaleSettings$core_release() {
    final String _sql = "Select * From LocaleSettings";
    // Kept for every re-run of the callable and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createObservable(__db, false, new String[]{"LocaleSettings"}, new Callable<List<LocaleSettingsEntity>>() {
      @Override
      public List<LocaleSettingsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCurrencyName = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyName");
          final int _cursorIndexOfIsUsedMiles = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsedMiles");
          final List<LocaleSettingsEntity> _result = new ArrayList<LocaleSettingsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocaleSettingsEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCurrencyName;
            if (_cursor.isNull(_cursorIndexOfCurrencyName)) {
              _tmpCurrencyName = null;
            } else {
              _tmpCurrencyName = _cursor.getString(_cursorIndexOfCurrencyName);
            }
            final boolean _tmpIsUsedMiles;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUsedMiles);
            _tmpIsUsedMiles = _tmp != 0;
            _item = new LocaleSettingsEntity(_tmpId,_tmpCurrencyName,_tmpIsUsedMiles);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is garbage-collected, since the stream may re-run the query
        // until then.
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters need to be supplied to this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
