/*
 * Stores and reads rows of the CandidateCarAttributes table through a RoomDatabase. The
 * constructor builds five statement holders: two insert adapters that differ only in conflict
 * policy, a delete by id, a full-row update, and a shared three-column update. Each public write
 * method runs one of them inside its own transaction on the same database object. getCarAttributes
 * turns cursor rows back into entities. The two private converters map DBAttributeType to and from
 * the name string kept in the `type` column, so both directions must list the same names.
 */
package ru.zenrenix.www.core.data.database.dao.candidate;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.zenrenix.www.core.data.database.converter.DBAttributeType;
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateCarAttributeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CandidateCarAttributesDao_Impl implements CandidateCarAttributesDao {
  // Single database handle that every adapter is built on; every write method begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Insert adapter using OR ABORT: a row that breaks a unique or key constraint fails the
  // statement, and the surrounding transaction is rolled back.
  private final EntityInsertionAdapter<CandidateCarAttributeEntity> __insertionAdapterOfCandidateCarAttributeEntity;

  // Same columns and bindings as the adapter above but OR REPLACE, so a conflicting existing row
  // is removed and the new one written in its place.
  private final EntityInsertionAdapter<CandidateCarAttributeEntity> __insertionAdapterOfCandidateCarAttributeEntity_1;

  // Delete adapter that uses only the entity's id to find the row.
  private final EntityDeletionOrUpdateAdapter<CandidateCarAttributeEntity> __deletionAdapterOfCandidateCarAttributeEntity;

  // Full-row update adapter: all 17 columns are rewritten and the row is found by the entity's own
  // id.
  private final EntityDeletionOrUpdateAdapter<CandidateCarAttributeEntity> __updateAdapterOfCandidateCarAttributeEntity;

  // Reusable prepared statement for updateCarAttribute; it is handed out by acquire() and must be
  // handed back by release().
  private final SharedSQLiteStatement __preparedStmtOfUpdateCarAttribute;

  public CandidateCarAttributesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCandidateCarAttributeEntity = new EntityInsertionAdapter<CandidateCarAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an entity id of 0 into NULL, so the table's key rule, not the literal
        // 0, decides the stored id. For example, id 0 binds NULL and id 7 binds 7.
        return "INSERT OR ABORT INTO `CandidateCarAttributes` (`id`,`candidateId`,`carId`,`remoteAttributeId`,`attributeName`,`boolValue`,`floatValue`,`stringValue`,`type`,`numberFractionLength`,`numberStep`,`numberMinValue`,`numberMaxValue`,`numberList`,`stringMaxLength`,`enumList`,`dateTimeIsShowSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CandidateCarAttributeEntity value) {
        // Placeholder numbers follow the column list in the query above; reordering either one
        // without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCandidateId());
        stmt.bindLong(3, value.getCarId());
        stmt.bindLong(4, value.getRemoteAttributeId());
        // Nullable string fields take bindNull because bindString does not accept null.
        if (value.getAttributeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeName());
        }
        // The byte boolValue is stored as an integer; getCarAttributes reads it back with a
        // narrowing cast.
        stmt.bindLong(6, value.getBoolValue());
        stmt.bindDouble(7, value.getFloatValue());
        if (value.getStringValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStringValue());
        }
        // The enum is stored by name through __DBAttributeType_enumToString, and a null type is
        // stored as SQL NULL.
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp = __DBAttributeType_enumToString(value.getType());
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getNumberFractionLength());
        stmt.bindDouble(11, value.getNumberStep());
        stmt.bindDouble(12, value.getNumberMinValue());
        stmt.bindDouble(13, value.getNumberMaxValue());
        if (value.getNumberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumberList());
        }
        stmt.bindLong(15, value.getStringMaxLength());
        if (value.getEnumList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnumList());
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0; the read path treats any non-zero value as true.
        _tmp_1 = value.getDateTimeIsShowSeconds() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
      }
    };
    this.__insertionAdapterOfCandidateCarAttributeEntity_1 = new EntityInsertionAdapter<CandidateCarAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Binding below is identical to the OR ABORT adapter; a column change must be made in both
        // places and in the update adapter.
        return "INSERT OR REPLACE INTO `CandidateCarAttributes` (`id`,`candidateId`,`carId`,`remoteAttributeId`,`attributeName`,`boolValue`,`floatValue`,`stringValue`,`type`,`numberFractionLength`,`numberStep`,`numberMinValue`,`numberMaxValue`,`numberList`,`stringMaxLength`,`enumList`,`dateTimeIsShowSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CandidateCarAttributeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCandidateId());
        stmt.bindLong(3, value.getCarId());
        stmt.bindLong(4, value.getRemoteAttributeId());
        if (value.getAttributeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeName());
        }
        stmt.bindLong(6, value.getBoolValue());
        stmt.bindDouble(7, value.getFloatValue());
        if (value.getStringValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStringValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp = __DBAttributeType_enumToString(value.getType());
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getNumberFractionLength());
        stmt.bindDouble(11, value.getNumberStep());
        stmt.bindDouble(12, value.getNumberMinValue());
        stmt.bindDouble(13, value.getNumberMaxValue());
        if (value.getNumberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumberList());
        }
        stmt.bindLong(15, value.getStringMaxLength());
        if (value.getEnumList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnumList());
        }
        final int _tmp_1;
        _tmp_1 = value.getDateTimeIsShowSeconds() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
      }
    };
    this.__deletionAdapterOfCandidateCarAttributeEntity = new EntityDeletionOrUpdateAdapter<CandidateCarAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so every other field of the entity passed in is
        // ignored.
        return "DELETE FROM `CandidateCarAttributes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CandidateCarAttributeEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCandidateCarAttributeEntity = new EntityDeletionOrUpdateAdapter<CandidateCarAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // `id` is also in the SET list, but it gets the same value as the WHERE placeholder, so
        // the key never changes.
        return "UPDATE OR ABORT `CandidateCarAttributes` SET `id` = ?,`candidateId` = ?,`carId` = ?,`remoteAttributeId` = ?,`attributeName` = ?,`boolValue` = ?,`floatValue` = ?,`stringValue` = ?,`type` = ?,`numberFractionLength` = ?,`numberStep` = ?,`numberMinValue` = ?,`numberMaxValue` = ?,`numberList` = ?,`stringMaxLength` = ?,`enumList` = ?,`dateTimeIsShowSeconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CandidateCarAttributeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCandidateId());
        stmt.bindLong(3, value.getCarId());
        stmt.bindLong(4, value.getRemoteAttributeId());
        if (value.getAttributeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeName());
        }
        stmt.bindLong(6, value.getBoolValue());
        stmt.bindDouble(7, value.getFloatValue());
        if (value.getStringValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStringValue());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp = __DBAttributeType_enumToString(value.getType());
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getNumberFractionLength());
        stmt.bindDouble(11, value.getNumberStep());
        stmt.bindDouble(12, value.getNumberMinValue());
        stmt.bindDouble(13, value.getNumberMaxValue());
        if (value.getNumberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNumberList());
        }
        stmt.bindLong(15, value.getStringMaxLength());
        if (value.getEnumList() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEnumList());
        }
        final int _tmp_1;
        _tmp_1 = value.getDateTimeIsShowSeconds() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // The 18th placeholder is the WHERE id, taken from the same entity, so an entity whose id
        // matches no row updates nothing.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCarAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is boolValue, stringValue, floatValue, id, which is not the order of
        // updateCarAttribute's parameters; the surrounding newlines and spaces are only SQL
        // whitespace.
        final String _query = "\n"
                + "        Update CandidateCarAttributes\n"
                + "            Set boolValue = ?, stringValue= ?, floatValue = ?\n"
                + "            Where id = ? ";
        return _query;
      }
    };
  }

  // Returns the row id of the new row. On a conflict the OR ABORT statement throws, and the
  // transaction ends without being marked successful, so no row is kept.
  @Override
  public long insert(final CandidateCarAttributeEntity entity) {
    // Room check that throws if called from inside a coroutine-suspending transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCandidateCarAttributeEntity.insertAndReturnId(entity);
      // Marked successful only after the insert returns; if the insert throws, endTransaction in
      // finally rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Like insert, but a conflicting row is replaced instead of failing. The returned value is the
  // row id of the row written.
  @Override
  public long insertWithReplace(final CandidateCarAttributeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCandidateCarAttributeEntity_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction, so one failing entity rolls back the others.
  // The returned ids follow the order of the input list.
  @Override
  public List<Long> insertList(final List<? extends CandidateCarAttributeEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCandidateCarAttributeEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the entity's id; if no such row exists nothing changes and no
  // error is raised.
  @Override
  public void delete(final CandidateCarAttributeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCandidateCarAttributeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All deletes share one transaction, so an exception in any of them undoes the earlier ones in
  // the list.
  @Override
  public void deleteList(final List<? extends CandidateCarAttributeEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCandidateCarAttributeEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row matched by id; an entity whose id matches no row leaves the
  // table unchanged.
  @Override
  public void update(final CandidateCarAttributeEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCandidateCarAttributeEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the full-row update to each entity inside one transaction, so either all updates are
  // kept or, on an exception, none.
  @Override
  public void updateList(final List<? extends CandidateCarAttributeEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCandidateCarAttributeEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only boolValue, stringValue and floatValue of the row with this id and leaves the type
  // and limit columns as they were.
  @Override
  public void updateCarAttribute(final long id, final byte boolValue, final String stringValue,
      final double floatValue) {
    __db.assertNotSuspendingTransaction();
    // acquire() may hand back the same compiled statement used by an earlier call. It is released
    // in the finally block below, so a failed update does not keep it held.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCarAttribute.acquire();
    int _argIndex = 1;
    // Indices follow the SQL placeholders, not the parameters. For example, updateCarAttribute(5,
    // 1, "x", 2.5) binds 1, "x", 2.5 and then id 5 in fourth place.
    _stmt.bindLong(_argIndex, boolValue);
    _argIndex = 2;
    // A null stringValue stores SQL NULL in the column instead of failing at bindString.
    if (stringValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stringValue);
    }
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, floatValue);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    // Values are bound before the transaction begins. Only executing the update needs the
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned whether the update
      // succeeded or threw.
      __preparedStmtOfUpdateCarAttribute.release(_stmt);
    }
  }

  // Returns every row whose carId matches, in whatever order SQLite yields them; an unknown carId
  // gives an empty list, not null.
  @Override
  public List<CandidateCarAttributeEntity> getCarAttributes(final long carId) {
    final String _sql = "Select * From CandidateCarAttributes where carId=?";
    // Pooled query object sized for one argument; it is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * column order
      // does not matter; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCandidateId = CursorUtil.getColumnIndexOrThrow(_cursor, "candidateId");
      final int _cursorIndexOfCarId = CursorUtil.getColumnIndexOrThrow(_cursor, "carId");
      final int _cursorIndexOfRemoteAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteAttributeId");
      final int _cursorIndexOfAttributeName = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeName");
      final int _cursorIndexOfBoolValue = CursorUtil.getColumnIndexOrThrow(_cursor, "boolValue");
      final int _cursorIndexOfFloatValue = CursorUtil.getColumnIndexOrThrow(_cursor, "floatValue");
      final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNumberFractionLength = CursorUtil.getColumnIndexOrThrow(_cursor, "numberFractionLength");
      final int _cursorIndexOfNumberStep = CursorUtil.getColumnIndexOrThrow(_cursor, "numberStep");
      final int _cursorIndexOfNumberMinValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberMinValue");
      final int _cursorIndexOfNumberMaxValue = CursorUtil.getColumnIndexOrThrow(_cursor, "numberMaxValue");
      final int _cursorIndexOfNumberList = CursorUtil.getColumnIndexOrThrow(_cursor, "numberList");
      final int _cursorIndexOfStringMaxLength = CursorUtil.getColumnIndexOrThrow(_cursor, "stringMaxLength");
      final int _cursorIndexOfEnumList = CursorUtil.getColumnIndexOrThrow(_cursor, "enumList");
      final int _cursorIndexOfDateTimeIsShowSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTimeIsShowSeconds");
      // The list's capacity is set from the cursor's row count, so filling it does not grow it.
      final List<CandidateCarAttributeEntity> _result = new ArrayList<CandidateCarAttributeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CandidateCarAttributeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCandidateId;
        _tmpCandidateId = _cursor.getLong(_cursorIndexOfCandidateId);
        final long _tmpCarId;
        _tmpCarId = _cursor.getLong(_cursorIndexOfCarId);
        final int _tmpRemoteAttributeId;
        _tmpRemoteAttributeId = _cursor.getInt(_cursorIndexOfRemoteAttributeId);
        final String _tmpAttributeName;
        // isNull is checked first so that a NULL string column becomes a null field explicitly.
        if (_cursor.isNull(_cursorIndexOfAttributeName)) {
          _tmpAttributeName = null;
        } else {
          _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        }
        final byte _tmpBoolValue;
        // Read as a short and cast to byte, so stored values outside -128 to 127 wrap; for
        // example, 300 becomes 44.
        _tmpBoolValue = (byte) _cursor.getShort(_cursorIndexOfBoolValue);
        final double _tmpFloatValue;
        _tmpFloatValue = _cursor.getDouble(_cursorIndexOfFloatValue);
        final String _tmpStringValue;
        if (_cursor.isNull(_cursorIndexOfStringValue)) {
          _tmpStringValue = null;
        } else {
          _tmpStringValue = _cursor.getString(_cursorIndexOfStringValue);
        }
        final DBAttributeType _tmpType;
        final String _tmp;
        // There is no isNull check here: a NULL column comes back from getString as null, and the
        // converter returns null for it. An unrecognised name throws and aborts the whole read.
        _tmp = _cursor.getString(_cursorIndexOfType);
        _tmpType = __DBAttributeType_stringToEnum(_tmp);
        final int _tmpNumberFractionLength;
        _tmpNumberFractionLength = _cursor.getInt(_cursorIndexOfNumberFractionLength);
        final double _tmpNumberStep;
        _tmpNumberStep = _cursor.getDouble(_cursorIndexOfNumberStep);
        final double _tmpNumberMinValue;
        _tmpNumberMinValue = _cursor.getDouble(_cursorIndexOfNumberMinValue);
        final double _tmpNumberMaxValue;
        _tmpNumberMaxValue = _cursor.getDouble(_cursorIndexOfNumberMaxValue);
        final String _tmpNumberList;
        if (_cursor.isNull(_cursorIndexOfNumberList)) {
          _tmpNumberList = null;
        } else {
          _tmpNumberList = _cursor.getString(_cursorIndexOfNumberList);
        }
        final int _tmpStringMaxLength;
        _tmpStringMaxLength = _cursor.getInt(_cursorIndexOfStringMaxLength);
        final String _tmpEnumList;
        if (_cursor.isNull(_cursorIndexOfEnumList)) {
          _tmpEnumList = null;
        } else {
          _tmpEnumList = _cursor.getString(_cursorIndexOfEnumList);
        }
        final boolean _tmpDateTimeIsShowSeconds;
        final int _tmp_1;
        // Any non-zero integer maps to true, matching the 1/0 written by the adapters.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDateTimeIsShowSeconds);
        _tmpDateTimeIsShowSeconds = _tmp_1 != 0;
        // Arguments must follow the entity constructor's parameter order, which here is also the
        // column order of the insert statements.
        _item = new CandidateCarAttributeEntity(_tmpId,_tmpCandidateId,_tmpCarId,_tmpRemoteAttributeId,_tmpAttributeName,_tmpBoolValue,_tmpFloatValue,_tmpStringValue,_tmpType,_tmpNumberFractionLength,_tmpNumberStep,_tmpNumberMinValue,_tmpNumberMaxValue,_tmpNumberList,_tmpStringMaxLength,_tmpEnumList,_tmpDateTimeIsShowSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the enum conversion is handled by the private methods below and
  // needs no separate converter class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each DBAttributeType constant to its name, returns null for null, and throws for any
  // constant not listed.
  private String __DBAttributeType_enumToString(final DBAttributeType _value) {
    if (_value == null) {
      return null;
    }
    // These strings must match the cases in __DBAttributeType_stringToEnum exactly, or a stored
    // row can no longer be read back.
    switch (_value) {
      case BOOLEAN:
      return "BOOLEAN";
      case NUMBER:
      return "NUMBER";
      case NUMBER_LIST:
      return "NUMBER_LIST";
      case STRING:
      return "STRING";
      case ENUM:
      return "ENUM";
      case DATE_TIME:
      return "DATE_TIME";
      case DATE:
      return "DATE";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __DBAttributeType_enumToString: null gives null, a listed name gives its constant,
  // and any other text in the column throws IllegalArgumentException.
  private DBAttributeType __DBAttributeType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "BOOLEAN":
      return DBAttributeType.BOOLEAN;
      case "NUMBER":
      return DBAttributeType.NUMBER;
      case "NUMBER_LIST":
      return DBAttributeType.NUMBER_LIST;
      case "STRING":
      return DBAttributeType.STRING;
      case "ENUM":
      return DBAttributeType.ENUM;
      case "DATE_TIME":
      return DBAttributeType.DATE_TIME;
      case "DATE":
      return DBAttributeType.DATE;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
