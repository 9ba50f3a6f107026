/*
 * Reads and writes ClientEntity rows in the Clients table through Room. Inserts and updates go
 * through two adapters built once in the constructor. Their bind methods map entity fields to
 * numbered statement slots and turn DBOrderClientType into its name text. Each write runs in its
 * own transaction. getClientInstance and both updateClient overloads run the parent class's logic
 * inside a transaction, so that its steps commit or roll back together. The two getClient lookups
 * use the same cursor-to-entity mapping and return null when no row matches.
 */
package ru.zenrenix.www.core.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.zenrenix.www.core.data.database.converter.order.DBOrderClientType;
import ru.zenrenix.www.core.data.database.entity.ClientEntity;

public final class ClientDao_Impl extends ClientDao {
  /**
   * Every statement and transaction in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it prepares the INSERT below and binds one entity per
   * call.
   */
  private final EntityInsertionAdapter<ClientEntity> __insertionAdapterOfClientEntity;

  private final EntityDeletionOrUpdateAdapter<ClientEntity> __updateAdapterOfClientEntity;

  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientEntity = new EntityInsertionAdapter<ClientEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity not yet stored is never written
        // under key 0; any other id is written as given. OR ABORT makes a conflicting row fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `Clients` (`id`,`name`,`remoteId`,`type`,`groupId`,`groupName`,`rating`,`info`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientEntity value) {
        // Slot numbers follow the column order of the query. Text columns bind NULL explicitly
        // when the value is absent, while the numeric fields are bound without a null check.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getRemoteId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // The type is stored as the enum constant's name; for example, COMPANY is written as the
          // text COMPANY.
          stmt.bindString(4, __dbOrderClientType_enumToString(value.getType()));
        }
        stmt.bindLong(5, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupName());
        }
        stmt.bindDouble(7, value.getRating());
        if (value.getInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfo());
        }
      }
    };
    this.__updateAdapterOfClientEntity = new EntityDeletionOrUpdateAdapter<ClientEntity>(__db) {
      @Override
      public String createQuery() {
        // The ninth slot repeats the id for the WHERE clause, so the row is found by the entity's
        // current id and its id column is rewritten with the same value.
        return "UPDATE OR ABORT `Clients` SET `id` = ?,`name` = ?,`remoteId` = ?,`type` = ?,`groupId` = ?,`groupName` = ?,`rating` = ?,`info` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClientEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getRemoteId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __dbOrderClientType_enumToString(value.getType()));
        }
        stmt.bindLong(5, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupName());
        }
        stmt.bindDouble(7, value.getRating());
        if (value.getInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfo());
        }
        // The key must be bound last, to match the trailing WHERE placeholder; slots 1 to 8 mirror
        // the insert adapter.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public long insert$core_release(final ClientEntity clientEntity) {
    // Room's guard against running this blocking write while a suspending transaction is active on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id of the new row. If the insert aborts it throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls the transaction back.
      long _result = __insertionAdapterOfClientEntity.insertAndReturnId(clientEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update$core_release(final ClientEntity clientEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's id, the UPDATE changes nothing and no error is raised.
      __updateAdapterOfClientEntity.handle(clientEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ClientEntity getClientInstance(final String name, final int remoteId) {
    // The parent's logic may issue several statements. Running them in one transaction makes them
    // commit together, and an exception skips setTransactionSuccessful so they roll back together.
    __db.beginTransaction();
    try {
      ClientEntity _result = super.getClientInstance(name, remoteId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateClient(final int remoteId, final String name) {
    __db.beginTransaction();
    try {
      // Returns exactly what the parent returns; the commit and rollback rules are the same as for
      // getClientInstance.
      long _result = super.updateClient(remoteId, name);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long updateClient(final ClientEntity clientEntity) {
    __db.beginTransaction();
    try {
      long _result = super.updateClient(clientEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ClientEntity getClient(final int remoteId) {
    // Looks up a client by remoteId. If several rows share that value, only the first row the
    // cursor returns is mapped.
    final String _sql = "Select * From Clients Where remoteId = ?";
    // Takes a statement with one argument slot from Room's pool; release in the finally block
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, remoteId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once per query; getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final ClientEntity _result;
      // An empty result makes moveToFirst return false, and the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final DBOrderClientType _tmpType;
        // The type is read without a null check; the converter maps null to null and throws on any
        // text other than PERSON or COMPANY.
        _tmpType = __dbOrderClientType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final float _tmpRating;
        // Rating is bound as a double on write but read back here as a float.
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _result = new ClientEntity(_tmpId,_tmpName,_tmpRemoteId,_tmpType,_tmpGroupId,_tmpGroupName,_tmpRating,_tmpInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping throws, so neither is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ClientEntity getClient(final long id) {
    // Same mapping as the remoteId lookup, but keyed by the local id column, which matches at most
    // one row if it is the table's key.
    final String _sql = "Select * From Clients Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final ClientEntity _result;
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpRemoteId;
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final DBOrderClientType _tmpType;
        _tmpType = __dbOrderClientType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        _result = new ClientEntity(_tmpId,_tmpName,_tmpRemoteId,_tmpType,_tmpGroupId,_tmpGroupName,_tmpRating,_tmpInfo);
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
   * The database supplies no type converters to this DAO; DBOrderClientType is handled by the
   * private methods below.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Any constant other than PERSON or COMPANY throws IllegalArgumentException instead of storing
   * text that stringToEnum could not read back.
   */
  private String __dbOrderClientType_enumToString(final DBOrderClientType _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case PERSON:
      return "PERSON";
      case COMPANY:
      return "COMPANY";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * The match is exact and case-sensitive, so the text person throws while PERSON maps to
   * DBOrderClientType.PERSON.
   */
  private DBOrderClientType __dbOrderClientType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "PERSON":
      return DBOrderClientType.PERSON;
      case "COMPANY":
      return DBOrderClientType.COMPANY;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
