package ru.zenrenix.www.core.data.database.dao.attribute;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import ru.zenrenix.www.core.data.database.converter.AttributeTypeConverter;
import ru.zenrenix.www.core.data.database.converter.DBAttributeType;
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AttributeTypeDao_Impl extends AttributeTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AttributeTypeEntity> __insertAdapterOfAttributeTypeEntity;

  private final AttributeTypeConverter __attributeTypeConverter = new AttributeTypeConverter();

  public AttributeTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAttributeTypeEntity = new EntityInsertAdapter<AttributeTypeEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `AttributeTypes` (`id`,`type`,`numberFractionLength`,`numberStep`,`numberMinValue`,`numberMaxValue`,`numberList`,`stringMaxLength`,`enumList`,`dateTimeIsShowSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AttributeTypeEntity entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = __attributeTypeConverter.dbAttributeTypeToInt(entity.getType());
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getNumberFractionLength());
        statement.bindDouble(4, entity.getNumberStep());
        statement.bindDouble(5, entity.getNumberMinValue());
        statement.bindDouble(6, entity.getNumberMaxValue());
        if (entity.getNumberList() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getNumberList());
        }
        statement.bindLong(8, entity.getStringMaxLength());
        if (entity.getEnumList() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getEnumList());
        }
        final int _tmp_1 = entity.getDateTimeIsShowSeconds() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
      }
    };
  }

  @Override
  public long insert$core_release(final AttributeTypeEntity entityList) {
    if (entityList == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfAttributeTypeEntity.insertAndReturnId(_connection, entityList);
    });
  }

  @Override
  public List<AttributeTypeEntity> getAttributeTypes$core_release() {
    final String _sql = "SELECT * FROM AttributeTypeEntity";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<AttributeTypeEntity> _result = new ArrayList<AttributeTypeEntity>();
        while (_stmt.step()) {
          final AttributeTypeEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private AttributeTypeEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(
      @NonNull final SQLiteStatement statement) {
    final AttributeTypeEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _columnIndexOfNumberFractionLength = SQLiteStatementUtil.getColumnIndex(statement, "numberFractionLength");
    final int _columnIndexOfNumberStep = SQLiteStatementUtil.getColumnIndex(statement, "numberStep");
    final int _columnIndexOfNumberMinValue = SQLiteStatementUtil.getColumnIndex(statement, "numberMinValue");
    final int _columnIndexOfNumberMaxValue = SQLiteStatementUtil.getColumnIndex(statement, "numberMaxValue");
    final int _columnIndexOfNumberList = SQLiteStatementUtil.getColumnIndex(statement, "numberList");
    final int _columnIndexOfStringMaxLength = SQLiteStatementUtil.getColumnIndex(statement, "stringMaxLength");
    final int _columnIndexOfEnumList = SQLiteStatementUtil.getColumnIndex(statement, "enumList");
    final int _columnIndexOfDateTimeIsShowSeconds = SQLiteStatementUtil.getColumnIndex(statement, "dateTimeIsShowSeconds");
    final long _tmpId;
    if (_columnIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final DBAttributeType _tmpType;
    if (_columnIndexOfType == -1) {
      _tmpType = null;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfType));
      _tmpType = __attributeTypeConverter.intToDBAttributeType(_tmp);
    }
    final int _tmpNumberFractionLength;
    if (_columnIndexOfNumberFractionLength == -1) {
      _tmpNumberFractionLength = 0;
    } else {
      _tmpNumberFractionLength = (int) (statement.getLong(_columnIndexOfNumberFractionLength));
    }
    final double _tmpNumberStep;
    if (_columnIndexOfNumberStep == -1) {
      _tmpNumberStep = 0.0;
    } else {
      _tmpNumberStep = statement.getDouble(_columnIndexOfNumberStep);
    }
    final double _tmpNumberMinValue;
    if (_columnIndexOfNumberMinValue == -1) {
      _tmpNumberMinValue = 0.0;
    } else {
      _tmpNumberMinValue = statement.getDouble(_columnIndexOfNumberMinValue);
    }
    final double _tmpNumberMaxValue;
    if (_columnIndexOfNumberMaxValue == -1) {
      _tmpNumberMaxValue = 0.0;
    } else {
      _tmpNumberMaxValue = statement.getDouble(_columnIndexOfNumberMaxValue);
    }
    final String _tmpNumberList;
    if (_columnIndexOfNumberList == -1) {
      _tmpNumberList = null;
    } else {
      if (statement.isNull(_columnIndexOfNumberList)) {
        _tmpNumberList = null;
      } else {
        _tmpNumberList = statement.getText(_columnIndexOfNumberList);
      }
    }
    final int _tmpStringMaxLength;
    if (_columnIndexOfStringMaxLength == -1) {
      _tmpStringMaxLength = 0;
    } else {
      _tmpStringMaxLength = (int) (statement.getLong(_columnIndexOfStringMaxLength));
    }
    final String _tmpEnumList;
    if (_columnIndexOfEnumList == -1) {
      _tmpEnumList = null;
    } else {
      if (statement.isNull(_columnIndexOfEnumList)) {
        _tmpEnumList = null;
      } else {
        _tmpEnumList = statement.getText(_columnIndexOfEnumList);
      }
    }
    final boolean _tmpDateTimeIsShowSeconds;
    if (_columnIndexOfDateTimeIsShowSeconds == -1) {
      _tmpDateTimeIsShowSeconds = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfDateTimeIsShowSeconds));
      _tmpDateTimeIsShowSeconds = _tmp_1 != 0;
    }
    _entity = new AttributeTypeEntity(_tmpId,_tmpType,_tmpNumberFractionLength,_tmpNumberStep,_tmpNumberMinValue,_tmpNumberMaxValue,_tmpNumberList,_tmpStringMaxLength,_tmpEnumList,_tmpDateTimeIsShowSeconds);
    return _entity;
  }
}
