/*
 * Stores and reads candidate driver attribute rows in the SQLite table CandidateDriverAttributes
 * through the Room library. The constructor builds statement adapters once, and every method
 * reuses them. Each write method asserts it is not inside a suspending transaction, opens a
 * transaction on the shared database, hands the work to an adapter or shared statement, marks the
 * transaction successful and ends it in a finally block, so a thrown error rolls the write back.
 * The read method queries rows by driverId and copies each cursor row, column by column, into a
 * new entity. The attribute type enum is stored as the text of its constant name, converted by the
 * two private helpers at the end.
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
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateDriverAttributeEntity;

/**
 * Every public method opens and closes its own transaction, or runs a single query, so callers
 * need no setup beyond passing a ready RoomDatabase.
 */
public final class CandidateDriverAttributesDao_Impl implements CandidateDriverAttributesDao {
  /**
   * Shared by all adapters and statements below; each transaction in this class begins and ends on
   * this instance.
   */
  private final RoomDatabase __db;

  /**
   * Plain insert using ABORT conflict handling: a key clash makes the statement fail and throw,
   * and the surrounding transaction is then rolled back.
   */
  private final EntityInsertionAdapter<CandidateDriverAttributeEntity> __insertionAdapterOfCandidateDriverAttributeEntity;

  /**
   * Insert using REPLACE conflict handling: a row that clashes on a unique or primary key is
   * removed and the new row is written in its place.
   */
  private final EntityInsertionAdapter<CandidateDriverAttributeEntity> __insertionAdapterOfCandidateDriverAttributeEntityWithReplace;

  /**
   * Deletes match on id only, so every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CandidateDriverAttributeEntity> __deletionAdapterOfCandidateDriverAttributeEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CandidateDriverAttributeEntity> __updateAdapterOfCandidateDriverAttributeEntity;

  /**
   * Partial update of the three value columns only; it is acquired and released per call so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDriverAttribute;

  public CandidateDriverAttributesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCandidateDriverAttributeEntity = new EntityInsertionAdapter<CandidateDriverAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 does not store 0 as
        // its key and the table assigns one; any other id is stored as given.
        return "INSERT OR ABORT INTO `CandidateDriverAttributes` (`id`,`candidateId`,`driverId`,`remoteAttributeId`,`attributeName`,`boolValue`,`floatValue`,`stringValue`,`type`,`numberFractionLength`,`numberStep`,`numberMinValue`,`numberMaxValue`,`numberList`,`stringMaxLength`,`enumList`,`dateTimeIsShowSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final CandidateDriverAttributeEntity value) {
        // Parameter positions 1 to 17 must follow the column order in the query text, so a new
        // column has to be added at the same position in both places.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCandidateId());
        stmt.bindLong(3, value.getDriverId());
        stmt.bindLong(4, value.getRemoteAttributeId());
        if (value.getAttributeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAttributeName());
        }
        // The byte boolValue is widened to a long integer; getDriverAttributes narrows it back to
        // a byte.
        stmt.bindLong(6, value.getBoolValue());
        stmt.bindDouble(7, value.getFloatValue());
        if (value.getStringValue() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStringValue());
        }
        // A null type binds NULL; otherwise the constant name is stored, for example NUMBER_LIST
        // becomes the text "NUMBER_LIST".
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          final String _tmp_1 = __DBAttributeType_enumToString(value.getType());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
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
        final int _tmp_2;
        // The boolean is stored as 1 or 0, and the read path treats any nonzero value as true.
        _tmp_2 = value.getDateTimeIsShowSeconds() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
      }
    };
    this.__insertionAdapterOfCandidateDriverAttributeEntityWithReplace = new EntityInsertionAdapter<CandidateDriverAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif(?, 0) key handling as the plain insert; only the conflict
        // clause differs.
        return "INSERT OR REPLACE INTO `CandidateDriverAttributes` (`id`,`candidateId`,`driverId`,`remoteAttributeId`,`attributeName`,`boolValue`,`floatValue`,`stringValue`,`type`,`numberFractionLength`,`numberStep`,`numberMinValue`,`numberMaxValue`,`numberList`,`stringMaxLength`,`enumList`,`dateTimeIsShowSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final CandidateDriverAttributeEntity value) {
        // The binding matches the plain insert adapter exactly, so a column change has to be made
        // in both adapters and in the update adapter.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCandidateId());
        stmt.bindLong(3, value.getDriverId());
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
          final String _tmp_1 = __DBAttributeType_enumToString(value.getType());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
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
        final int _tmp_2;
        _tmp_2 = value.getDateTimeIsShowSeconds() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
      }
    };
    this.__deletionAdapterOfCandidateDriverAttributeEntity = new EntityDeletionOrUpdateAdapter<CandidateDriverAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // A missing id deletes no rows and raises no error.
        return "DELETE FROM `CandidateDriverAttributes` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final CandidateDriverAttributeEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCandidateDriverAttributeEntity = new EntityDeletionOrUpdateAdapter<CandidateDriverAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself because the SET value and the WHERE value both come
        // from the same entity id; the 18th parameter is the WHERE key.
        return "UPDATE OR ABORT `CandidateDriverAttributes` SET `id` = ?,`candidateId` = ?,`driverId` = ?,`remoteAttributeId` = ?,`attributeName` = ?,`boolValue` = ?,`floatValue` = ?,`stringValue` = ?,`type` = ?,`numberFractionLength` = ?,`numberStep` = ?,`numberMinValue` = ?,`numberMaxValue` = ?,`numberList` = ?,`stringMaxLength` = ?,`enumList` = ?,`dateTimeIsShowSeconds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final CandidateDriverAttributeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCandidateId());
        stmt.bindLong(3, value.getDriverId());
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
          final String _tmp_1 = __DBAttributeType_enumToString(value.getType());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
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
        final int _tmp_2;
        _tmp_2 = value.getDateTimeIsShowSeconds() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        // Position 18 selects the row; if no row has this id, nothing changes and no error is
        // raised.
        stmt.bindLong(18, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDriverAttribute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The parameter order here is boolValue, stringValue, floatValue, id, and
        // updateDriverAttribute binds its arguments in exactly that order.
        final String _query = "\n"
                + "        Update CandidateDriverAttributes\n"
                + "            Set boolValue = ?, stringValue= ?, floatValue = ?\n"
                + "            Where id = ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CandidateDriverAttributeEntity item) {
    // The transaction is opened only after this check, so a call from inside a suspending
    // transaction fails before any write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row; with ABORT handling, a key conflict throws instead
      // of returning.
      final long _result = __insertionAdapterOfCandidateDriverAttributeEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Because this runs in finally, an exception before setTransactionSuccessful leaves the
      // transaction unmarked and ending it rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public long insertWithReplace(final CandidateDriverAttributeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id belongs to the newly written row, including when it replaced a clashing
      // row.
      final long _result = __insertionAdapterOfCandidateDriverAttributeEntityWithReplace.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CandidateDriverAttributeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so one conflict rolls back every item; the
      // returned ids are in the same order as the input items.
      final List<Long> _result = __insertionAdapterOfCandidateDriverAttributeEntity.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CandidateDriverAttributeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Affects at most the one row with the entity's id; an unknown id is not an error.
      __deletionAdapterOfCandidateDriverAttributeEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<? extends CandidateDriverAttributeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, so a failure part way through leaves no item deleted.
      __deletionAdapterOfCandidateDriverAttributeEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CandidateDriverAttributeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Overwrites the row with the given id with all of the entity's fields; ABORT handling makes
      // a constraint clash throw and roll back.
      __updateAdapterOfCandidateDriverAttributeEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends CandidateDriverAttributeEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item is updated in one transaction, so either all updates are kept or none are.
      __updateAdapterOfCandidateDriverAttributeEntity.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes only the three value columns of one row, for example updateDriverAttribute(5, (byte)
   * 1, null, 2.5) sets boolValue to 1, stringValue to NULL and floatValue to 2.5 where id is 5.
   */
  @Override
  public void updateDriverAttribute(final long id, final byte boolValue, final String stringValue,
      final double floatValue) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins and is released in finally
    // whether or not the update succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDriverAttribute.acquire();
    int _argIndex = 1;
    // The byte is widened to a long, so a negative byte is stored as a negative integer.
    _stmt.bindLong(_argIndex, boolValue);
    _argIndex = 2;
    // A null stringValue clears the column to NULL instead of leaving the old text.
    if (stringValue == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stringValue);
    }
    _argIndex = 3;
    _stmt.bindDouble(_argIndex, floatValue);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id that matches no row updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the statement for reuse by later calls, even when
      // the update threw.
      __preparedStmtOfUpdateDriverAttribute.release(_stmt);
    }
  }

  @Override
  public List<CandidateDriverAttributeEntity> getDriverAttributes(final long driverId) {
    // SELECT * is safe against column order changes because each column index is looked up by name
    // below.
    final String _sql = "Select * From CandidateDriverAttributes where driverId=?";
    // The query object is taken from a pool with room for one argument and is returned to it in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the named column is absent, so a schema missing any expected column
      // fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCandidateId = CursorUtil.getColumnIndexOrThrow(_cursor, "candidateId");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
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
      // The list is pre-sized to the row count; a driver with no rows gives an empty list, never
      // null.
      final List<CandidateDriverAttributeEntity> _result = new ArrayList<CandidateDriverAttributeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CandidateDriverAttributeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCandidateId;
        _tmpCandidateId = _cursor.getLong(_cursorIndexOfCandidateId);
        final long _tmpDriverId;
        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
        final int _tmpRemoteAttributeId;
        _tmpRemoteAttributeId = _cursor.getInt(_cursorIndexOfRemoteAttributeId);
        final String _tmpAttributeName;
        if (_cursor.isNull(_cursorIndexOfAttributeName)) {
          _tmpAttributeName = null;
        } else {
          _tmpAttributeName = _cursor.getString(_cursorIndexOfAttributeName);
        }
        final byte _tmpBoolValue;
        // The stored integer is read as a short and then narrowed to a byte, so a stored 1 comes
        // back as 1.
        _tmpBoolValue = (byte) (_cursor.getShort(_cursorIndexOfBoolValue));
        final double _tmpFloatValue;
        _tmpFloatValue = _cursor.getDouble(_cursorIndexOfFloatValue);
        final String _tmpStringValue;
        // Nullable text columns are checked with isNull so that a database NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfStringValue)) {
          _tmpStringValue = null;
        } else {
          _tmpStringValue = _cursor.getString(_cursorIndexOfStringValue);
        }
        final DBAttributeType _tmpType;
        // There is no isNull check here: a NULL type column yields a null string, and the helper
        // maps it to a null enum value.
        _tmpType = __DBAttributeType_stringToEnum(_cursor.getString(_cursorIndexOfType));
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDateTimeIsShowSeconds);
        // Any nonzero stored value becomes true, for example 1 gives true and 0 gives false.
        _tmpDateTimeIsShowSeconds = _tmp != 0;
        // The argument order must match the entity constructor's parameter order; switching two
        // same-typed values, such as the number limits, would compile but swap the data.
        _item = new CandidateDriverAttributeEntity(_tmpId,_tmpCandidateId,_tmpDriverId,_tmpRemoteAttributeId,_tmpAttributeName,_tmpBoolValue,_tmpFloatValue,_tmpStringValue,_tmpType,_tmpNumberFractionLength,_tmpNumberStep,_tmpNumberMinValue,_tmpNumberMaxValue,_tmpNumberList,_tmpStringMaxLength,_tmpEnumList,_tmpDateTimeIsShowSeconds);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws, for example on
      // an unknown type string.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the only non-primitive column type, the attribute enum, is
   * converted by the private helpers in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Stores each constant by its exact name, so renaming a constant makes rows stored under the old
   * name unreadable; a value not listed throws IllegalArgumentException.
   */
  private String __DBAttributeType_enumToString(final DBAttributeType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case BOOLEAN: return "BOOLEAN";
        case NUMBER: return "NUMBER";
        case NUMBER_LIST: return "NUMBER_LIST";
        case STRING: return "STRING";
        case ENUM: return "ENUM";
        case DATE_TIME: return "DATE_TIME";
        case DATE: return "DATE";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * The inverse of the enum-to-string helper; matching is exact and case-sensitive, so "NUMBER"
   * gives NUMBER while "number" throws IllegalArgumentException, which ends getDriverAttributes
   * without returning a list.
   */
  private DBAttributeType __DBAttributeType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "BOOLEAN": return DBAttributeType.BOOLEAN;
      case "NUMBER": return DBAttributeType.NUMBER;
      case "NUMBER_LIST": return DBAttributeType.NUMBER_LIST;
      case "STRING": return DBAttributeType.STRING;
      case "ENUM": return DBAttributeType.ENUM;
      case "DATE_TIME": return DBAttributeType.DATE_TIME;
      case "DATE": return DBAttributeType.DATE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
