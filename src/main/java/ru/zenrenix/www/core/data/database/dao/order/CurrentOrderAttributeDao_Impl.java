/*
 * Reads and writes the CurrentOrderAttributes table, where each row holds a boolean, string and
 * double value for one attribute of one order. The constructor prepares insert, delete-by-id and
 * update-by-id adapters, and each list-based write method runs one adapter call inside its own
 * transaction. updateCurrentOrderAttributes runs the parent class's logic between begin and end,
 * so its database work commits or rolls back as a unit. observeCurrentOrderAttributes left-joins
 * each value with its Attributes and AttributeTypes rows and, through RxRoom, emits a new list
 * whenever any of those three tables changes.
 */
package ru.zenrenix.www.core.data.database.dao.order;

import android.database.Cursor;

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

import ru.zenrenix.www.core.data.database.converter.AttributeTypeConverter;
import ru.zenrenix.www.core.data.database.converter.DBAttributeType;
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity;
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity;
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderAttributeEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentOrderAttributeDao_Impl extends CurrentOrderAttributeDao {
  // Database used by every adapter, query and transaction in this class.
  private final RoomDatabase __db;

  // OR ABORT insert; a row whose id already exists makes the statement fail instead of replacing
  // it.
  private final EntityInsertionAdapter<CurrentOrderAttributeEntity> __insertionAdapterOfCurrentOrderAttributeEntity;

  private final EntityDeletionOrUpdateAdapter<CurrentOrderAttributeEntity> __deletionAdapterOfCurrentOrderAttributeEntity;

  private final EntityDeletionOrUpdateAdapter<CurrentOrderAttributeEntity> __updateAdapterOfCurrentOrderAttributeEntity;

  // Turns the integer stored in AttributeTypes.type back into a DBAttributeType while mapping
  // joined rows; one instance lives for the whole DAO.
  private final AttributeTypeConverter __attributeTypeConverter = new AttributeTypeConverter();

  public CurrentOrderAttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentOrderAttributeEntity = new EntityInsertionAdapter<CurrentOrderAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a zero id as NULL, so SQLite picks a fresh id; a nonzero id is
        // stored as given.
        return "INSERT OR ABORT INTO `CurrentOrderAttributes` (`id`,`remoteId`,`attributeId`,`orderId`,`booleanValue`,`stringValue`,`doubleValue`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentOrderAttributeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getAttributeId());
        stmt.bindLong(4, value.getOrderId());
        final int _tmp;
        // The boolean is stored as 1 or 0; reads treat any nonzero value as true.
        _tmp = value.getBooleanValue() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStringValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStringValue());
        }
        stmt.bindDouble(7, value.getDoubleValue());
      }
    };
    this.__deletionAdapterOfCurrentOrderAttributeEntity = new EntityDeletionOrUpdateAdapter<CurrentOrderAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; the other fields of the entity play no part.
        return "DELETE FROM `CurrentOrderAttributes` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentOrderAttributeEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCurrentOrderAttributeEntity = new EntityDeletionOrUpdateAdapter<CurrentOrderAttributeEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: seven SET values plus the WHERE id at position 8.
        return "UPDATE OR ABORT `CurrentOrderAttributes` SET `id` = ?,`remoteId` = ?,`attributeId` = ?,`orderId` = ?,`booleanValue` = ?,`stringValue` = ?,`doubleValue` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentOrderAttributeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRemoteId());
        stmt.bindLong(3, value.getAttributeId());
        stmt.bindLong(4, value.getOrderId());
        final int _tmp;
        _tmp = value.getBooleanValue() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getStringValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStringValue());
        }
        stmt.bindDouble(7, value.getDoubleValue());
        // The WHERE id uses the same value as the SET id, so the row's id itself never changes
        // through this update.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public void insert$core_release(final List<CurrentOrderAttributeEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike the single-row DAO methods, this insert returns no ids; one conflicting row throws
      // and rolls back the whole list.
      __insertionAdapterOfCurrentOrderAttributeEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete$core_release(final List<CurrentOrderAttributeEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is deleted by id in one transaction; entities with no matching row are skipped
      // silently.
      __deletionAdapterOfCurrentOrderAttributeEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update$core_release(final List<CurrentOrderAttributeEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its id; all updates commit together or not at all.
      __updateAdapterOfCurrentOrderAttributeEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentOrderAttributes(final long orderId,
      final List<CurrentOrderAttributeEntity> updateAttributes) {
    // Opened before delegating, so any of this DAO's write methods that the parent calls open
    // nested transactions that join this one instead of committing on their own.
    __db.beginTransaction();
    try {
      super.updateCurrentOrderAttributes(orderId, updateAttributes);
      // Reached only when the parent returns normally; an exception skips it and endTransaction
      // rolls back everything done inside.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurrentOrderAttributeEntity> getCurrentOrderAttributes$core_release(
      final long orderId) {
    // Returns every stored value for the given order, in no set order; an order with none yields
    // an empty list.
    final String _sql = "Select * From CurrentOrderAttributes Where orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteId");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
      final int _cursorIndexOfBooleanValue = CursorUtil.getColumnIndexOrThrow(_cursor, "booleanValue");
      final int _cursorIndexOfStringValue = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
      final int _cursorIndexOfDoubleValue = CursorUtil.getColumnIndexOrThrow(_cursor, "doubleValue");
      final List<CurrentOrderAttributeEntity> _result = new ArrayList<CurrentOrderAttributeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurrentOrderAttributeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpRemoteId;
        // remoteId is read as int to match the entity constructor, though it is written with
        // bindLong.
        _tmpRemoteId = _cursor.getInt(_cursorIndexOfRemoteId);
        final long _tmpAttributeId;
        _tmpAttributeId = _cursor.getLong(_cursorIndexOfAttributeId);
        final long _tmpOrderId;
        _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
        final boolean _tmpBooleanValue;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBooleanValue);
        // Any nonzero stored value becomes true, matching the 1 or 0 written by the adapters.
        _tmpBooleanValue = _tmp != 0;
        final String _tmpStringValue;
        if (_cursor.isNull(_cursorIndexOfStringValue)) {
          _tmpStringValue = null;
        } else {
          _tmpStringValue = _cursor.getString(_cursorIndexOfStringValue);
        }
        final double _tmpDoubleValue;
        _tmpDoubleValue = _cursor.getDouble(_cursorIndexOfDoubleValue);
        _item = new CurrentOrderAttributeEntity(_tmpId,_tmpRemoteId,_tmpAttributeId,_tmpOrderId,_tmpBooleanValue,_tmpStringValue,_tmpDoubleValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<CurrentOrderAttributeRelation>> observeCurrentOrderAttributes(
      final long orderId) {
    // Left joins keep each value row even when its attribute or that attribute's type is missing,
    // leaving those columns NULL. The aliases fix positions that are read below by index: 0–2 are
    // the value fields, 3–12 the attribute and 13–22 the attribute type.
    final String _sql = "Select \n"
            + "             CurrentOrderAttributes.booleanValue,\n"
            + "             CurrentOrderAttributes.stringValue,\n"
            + "             CurrentOrderAttributes.doubleValue,\n"
            + "             Attributes.id as attr_id,\n"
            + "             Attributes.remoteId as attr_remoteId,\n"
            + "             Attributes.name as attr_name,\n"
            + "             Attributes.sum as attr_sum,\n"
            + "             Attributes.percent as attr_percent,\n"
            + "             Attributes.shortName as attr_shortName,\n"
            + "             Attributes.shortNameColor as attr_shortNameColor,\n"
            + "             Attributes.isGlobal as attr_isGlobal,\n"
            + "             Attributes.isHidden as attr_isHidden,\n"
            + "             Attributes.typeId as attr_typeId,\n"
            + "             AttributeTypes.id as attrtype_id,\n"
            + "             AttributeTypes.type as attrtype_type,\n"
            + "             AttributeTypes.numberFractionLength as attrtype_numberFractionLength,\n"
            + "             AttributeTypes.numberStep as attrtype_numberStep,\n"
            + "             AttributeTypes.numberMinValue as attrtype_numberMinValue,\n"
            + "             AttributeTypes.numberMaxValue as attrtype_numberMaxValue,\n"
            + "             AttributeTypes.numberList as attrtype_numberList,\n"
            + "             AttributeTypes.stringMaxLength as attrtype_stringMaxLength,\n"
            + "             AttributeTypes.enumList as attrtype_enumList,\n"
            + "             AttributeTypes.dateTimeIsShowSeconds as attrtype_dateTimeIsShowSeconds\n"
            + "        From CurrentOrderAttributes\n"
            + "            Left join Attributes On CurrentOrderAttributes.attributeId = Attributes.id\n"
            + "            Left join AttributeTypes On Attributes.typeId = AttributeTypes.id\n"
            + "        Where CurrentOrderAttributes.orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The three table names are watched for invalidation: each change to any of them reruns call
    // and emits a new list. The true flag asks for the query to run in a transaction, which call
    // opens itself.
    return RxRoom.createObservable(__db, true, new String[]{"CurrentOrderAttributes","Attributes","AttributeTypes"}, new Callable<List<CurrentOrderAttributeRelation>>() {
      @Override
      protected void finalize() {
        // The same bound statement is reused for every re-query, so it is released only when the
        // Callable itself is finalized.
        _statement.release();
      }

      @Override
      public List<CurrentOrderAttributeRelation> call() throws Exception {
        // The mapped list is marked successful only after every row is read, so a mapping failure
        // ends the transaction unsuccessfully and the exception leaves call.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<CurrentOrderAttributeRelation> _result = new ArrayList<CurrentOrderAttributeRelation>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CurrentOrderAttributeRelation _item;
              final boolean _tmpBooleanValue;
              final int _tmp;
              // Columns are read by position, so any change to the SELECT list must keep the index
              // ranges used below in step.
              _tmp = _cursor.getInt(0);
              _tmpBooleanValue = _tmp != 0;
              final String _tmpStringValue;
              if (_cursor.isNull(1)) {
                _tmpStringValue = null;
              } else {
                _tmpStringValue = _cursor.getString(1);
              }
              final double _tmpDoubleValue;
              _tmpDoubleValue = _cursor.getDouble(2);
              final AttributeEntity _tmpAttribute;
              // Builds the attribute only if at least one of columns 3–12 is non-null. When the
              // join finds no Attributes row, all ten are NULL and the attribute is null; e.g. an
              // attributeId with no matching Attributes.id yields a null attribute and a null
              // type.
              if (! (_cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6) && _cursor.isNull(7) && _cursor.isNull(8) && _cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(3);
                final int _tmpRemoteId;
                _tmpRemoteId = _cursor.getInt(4);
                final String _tmpName;
                if (_cursor.isNull(5)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(5);
                }
                final float _tmpSum;
                // Sum and percent are read as float, so values stored as REAL lose double
                // precision here.
                _tmpSum = _cursor.getFloat(6);
                final float _tmpPercent;
                _tmpPercent = _cursor.getFloat(7);
                final String _tmpShortName;
                if (_cursor.isNull(8)) {
                  _tmpShortName = null;
                } else {
                  _tmpShortName = _cursor.getString(8);
                }
                final int _tmpShortNameColor;
                _tmpShortNameColor = _cursor.getInt(9);
                final boolean _tmpIsGlobal;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(10);
                _tmpIsGlobal = _tmp_1 != 0;
                final boolean _tmpIsHidden;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(11);
                _tmpIsHidden = _tmp_2 != 0;
                final long _tmpTypeId;
                _tmpTypeId = _cursor.getLong(12);
                _tmpAttribute = new AttributeEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpSum,_tmpPercent,_tmpShortName,_tmpShortNameColor,_tmpIsGlobal,_tmpIsHidden,_tmpTypeId);
              }  else  {
                _tmpAttribute = null;
              }
              final AttributeTypeEntity _tmpType;
              // Same all-NULL test for columns 13–22; the type is also null when an attribute
              // exists but its typeId matches no AttributeTypes row.
              if (! (_cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22))) {
                final long _tmpId_1;
                _tmpId_1 = _cursor.getLong(13);
                final DBAttributeType _tmpType_1;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(14);
                // Maps the stored integer code back to the enum through the shared converter.
                _tmpType_1 = __attributeTypeConverter.intToDBAttributeType(_tmp_3);
                final int _tmpNumberFractionLength;
                _tmpNumberFractionLength = _cursor.getInt(15);
                final double _tmpNumberStep;
                _tmpNumberStep = _cursor.getDouble(16);
                final double _tmpNumberMinValue;
                _tmpNumberMinValue = _cursor.getDouble(17);
                final double _tmpNumberMaxValue;
                _tmpNumberMaxValue = _cursor.getDouble(18);
                final String _tmpNumberList;
                if (_cursor.isNull(19)) {
                  _tmpNumberList = null;
                } else {
                  _tmpNumberList = _cursor.getString(19);
                }
                final int _tmpStringMaxLength;
                _tmpStringMaxLength = _cursor.getInt(20);
                final String _tmpEnumList;
                if (_cursor.isNull(21)) {
                  _tmpEnumList = null;
                } else {
                  _tmpEnumList = _cursor.getString(21);
                }
                final boolean _tmpDateTimeIsShowSeconds;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(22);
                _tmpDateTimeIsShowSeconds = _tmp_4 != 0;
                _tmpType = new AttributeTypeEntity(_tmpId_1,_tmpType_1,_tmpNumberFractionLength,_tmpNumberStep,_tmpNumberMinValue,_tmpNumberMaxValue,_tmpNumberList,_tmpStringMaxLength,_tmpEnumList,_tmpDateTimeIsShowSeconds);
              }  else  {
                _tmpType = null;
              }
              // An item is always added, even when both attribute and type are null, so the list
              // holds exactly one entry per value row of the order.
              _item = new CurrentOrderAttributeRelation(_tmpAttribute,_tmpType,_tmpBooleanValue,_tmpStringValue,_tmpDoubleValue);
              _result.add(_item);
            }
            // Marked successful only after the loop, so partial results are never committed as a
            // finished read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty: the one converter this DAO uses is created directly as a field.
    return Collections.emptyList();
  }
}
