package ru.zenrenix.www.core.data.database.dao.attribute;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Integer;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import ru.zenrenix.www.core.data.database.converter.AttributeTypeConverter;
import ru.zenrenix.www.core.data.database.converter.DBAttributeType;
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeEntity;
import ru.zenrenix.www.core.data.database.entity.attribute.AttributeTypeEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class AttributeDao_Impl implements AttributeDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<AttributeEntity> __insertAdapterOfAttributeEntity;

  private final EntityDeleteOrUpdateAdapter<AttributeEntity> __deleteAdapterOfAttributeEntity;

  private final EntityDeleteOrUpdateAdapter<AttributeEntity> __updateAdapterOfAttributeEntity;

  private final AttributeTypeConverter __attributeTypeConverter = new AttributeTypeConverter();

  public AttributeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfAttributeEntity = new EntityInsertAdapter<AttributeEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Attributes` (`id`,`remoteId`,`name`,`sum`,`percent`,`shortName`,`shortNameColor`,`isGlobal`,`isHidden`,`typeId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AttributeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindDouble(4, entity.getSum());
        statement.bindDouble(5, entity.getPercent());
        if (entity.getShortName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getShortName());
        }
        statement.bindLong(7, entity.getShortNameColor());
        final int _tmp = entity.isGlobal() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getTypeId());
      }
    };
    this.__deleteAdapterOfAttributeEntity = new EntityDeleteOrUpdateAdapter<AttributeEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Attributes` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AttributeEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAttributeEntity = new EntityDeleteOrUpdateAdapter<AttributeEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `Attributes` SET `id` = ?,`remoteId` = ?,`name` = ?,`sum` = ?,`percent` = ?,`shortName` = ?,`shortNameColor` = ?,`isGlobal` = ?,`isHidden` = ?,`typeId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final AttributeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindDouble(4, entity.getSum());
        statement.bindDouble(5, entity.getPercent());
        if (entity.getShortName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getShortName());
        }
        statement.bindLong(7, entity.getShortNameColor());
        final int _tmp = entity.isGlobal() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isHidden() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getTypeId());
        statement.bindLong(11, entity.getId());
      }
    };
  }

  @Override
  public void insert(final AttributeEntity entity) {
    if (entity == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAttributeEntity.insert(_connection, entity);
      return null;
    });
  }

  @Override
  public void delete(final List<AttributeEntity> entityList) {
    if (entityList == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfAttributeEntity.handleMultiple(_connection, entityList);
      return null;
    });
  }

  @Override
  public void update(final List<AttributeEntity> entityList) {
    if (entityList == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfAttributeEntity.handleMultiple(_connection, entityList);
      return null;
    });
  }

  @Override
  public List<AttributeRelation> getAttributes() {
    final String _sql = "SELECT * FROM AttributeEntity";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(_stmt, "remoteId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
        final int _columnIndexOfSum = SQLiteStatementUtil.getColumnIndex(_stmt, "sum");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndex(_stmt, "percent");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndex(_stmt, "shortName");
        final int _columnIndexOfShortNameColor = SQLiteStatementUtil.getColumnIndex(_stmt, "shortNameColor");
        final int _columnIndexOfIsGlobal = SQLiteStatementUtil.getColumnIndex(_stmt, "isGlobal");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndex(_stmt, "isHidden");
        final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "typeId");
        final LongSparseArray<AttributeTypeEntity> _collectionAttributeTypeEntity = new LongSparseArray<AttributeTypeEntity>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfTypeId);
          _collectionAttributeTypeEntity.put(_tmpKey, null);
        }
        _stmt.reset();
        __fetchRelationshipAttributeTypesAsruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(_connection, _collectionAttributeTypeEntity);
        final List<AttributeRelation> _result = new ArrayList<AttributeRelation>();
        while (_stmt.step()) {
          final AttributeRelation _item;
          final AttributeEntity _tmpAttributeEntity;
          final long _tmpId;
          if (_columnIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final int _tmpRemoteId;
          if (_columnIndexOfRemoteId == -1) {
            _tmpRemoteId = 0;
          } else {
            _tmpRemoteId = (int) (_stmt.getLong(_columnIndexOfRemoteId));
          }
          final String _tmpName;
          if (_columnIndexOfName == -1) {
            _tmpName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName);
            }
          }
          final float _tmpSum;
          if (_columnIndexOfSum == -1) {
            _tmpSum = 0f;
          } else {
            _tmpSum = (float) (_stmt.getDouble(_columnIndexOfSum));
          }
          final float _tmpPercent;
          if (_columnIndexOfPercent == -1) {
            _tmpPercent = 0f;
          } else {
            _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          }
          final String _tmpShortName;
          if (_columnIndexOfShortName == -1) {
            _tmpShortName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _stmt.getText(_columnIndexOfShortName);
            }
          }
          final int _tmpShortNameColor;
          if (_columnIndexOfShortNameColor == -1) {
            _tmpShortNameColor = 0;
          } else {
            _tmpShortNameColor = (int) (_stmt.getLong(_columnIndexOfShortNameColor));
          }
          final boolean _tmpIsGlobal;
          if (_columnIndexOfIsGlobal == -1) {
            _tmpIsGlobal = false;
          } else {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsGlobal));
            _tmpIsGlobal = _tmp != 0;
          }
          final boolean _tmpIsHidden;
          if (_columnIndexOfIsHidden == -1) {
            _tmpIsHidden = false;
          } else {
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
            _tmpIsHidden = _tmp_1 != 0;
          }
          final long _tmpTypeId;
          if (_columnIndexOfTypeId == -1) {
            _tmpTypeId = 0;
          } else {
            _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId);
          }
          _tmpAttributeEntity = new AttributeEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpSum,_tmpPercent,_tmpShortName,_tmpShortNameColor,_tmpIsGlobal,_tmpIsHidden,_tmpTypeId);
          final AttributeTypeEntity _tmpAttributeTypeEntity;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfTypeId);
          _tmpAttributeTypeEntity = _collectionAttributeTypeEntity.get(_tmpKey_1);
          _item = new AttributeRelation(_tmpAttributeEntity,_tmpAttributeTypeEntity);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<AttributeRelation>> observeAttributes(final List<Integer> remoteIds) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM AttributeEntity WHERE remoteId IN (");
    final int _inputSize = remoteIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return RxRoom.createObservable(__db, false, new String[] {"AttributeTypes",
        "AttributeEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Integer _item : remoteIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
        final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(_stmt, "remoteId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
        final int _columnIndexOfSum = SQLiteStatementUtil.getColumnIndex(_stmt, "sum");
        final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndex(_stmt, "percent");
        final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndex(_stmt, "shortName");
        final int _columnIndexOfShortNameColor = SQLiteStatementUtil.getColumnIndex(_stmt, "shortNameColor");
        final int _columnIndexOfIsGlobal = SQLiteStatementUtil.getColumnIndex(_stmt, "isGlobal");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndex(_stmt, "isHidden");
        final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndex(_stmt, "typeId");
        final LongSparseArray<AttributeTypeEntity> _collectionAttributeTypeEntity = new LongSparseArray<AttributeTypeEntity>();
        while (_stmt.step()) {
          final long _tmpKey;
          _tmpKey = _stmt.getLong(_columnIndexOfTypeId);
          _collectionAttributeTypeEntity.put(_tmpKey, null);
        }
        _stmt.reset();
        __fetchRelationshipAttributeTypesAsruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(_connection, _collectionAttributeTypeEntity);
        final List<AttributeRelation> _result = new ArrayList<AttributeRelation>();
        while (_stmt.step()) {
          final AttributeRelation _item_1;
          final AttributeEntity _tmpAttributeEntity;
          final long _tmpId;
          if (_columnIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final int _tmpRemoteId;
          if (_columnIndexOfRemoteId == -1) {
            _tmpRemoteId = 0;
          } else {
            _tmpRemoteId = (int) (_stmt.getLong(_columnIndexOfRemoteId));
          }
          final String _tmpName;
          if (_columnIndexOfName == -1) {
            _tmpName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName);
            }
          }
          final float _tmpSum;
          if (_columnIndexOfSum == -1) {
            _tmpSum = 0f;
          } else {
            _tmpSum = (float) (_stmt.getDouble(_columnIndexOfSum));
          }
          final float _tmpPercent;
          if (_columnIndexOfPercent == -1) {
            _tmpPercent = 0f;
          } else {
            _tmpPercent = (float) (_stmt.getDouble(_columnIndexOfPercent));
          }
          final String _tmpShortName;
          if (_columnIndexOfShortName == -1) {
            _tmpShortName = null;
          } else {
            if (_stmt.isNull(_columnIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _stmt.getText(_columnIndexOfShortName);
            }
          }
          final int _tmpShortNameColor;
          if (_columnIndexOfShortNameColor == -1) {
            _tmpShortNameColor = 0;
          } else {
            _tmpShortNameColor = (int) (_stmt.getLong(_columnIndexOfShortNameColor));
          }
          final boolean _tmpIsGlobal;
          if (_columnIndexOfIsGlobal == -1) {
            _tmpIsGlobal = false;
          } else {
            final int _tmp;
            _tmp = (int) (_stmt.getLong(_columnIndexOfIsGlobal));
            _tmpIsGlobal = _tmp != 0;
          }
          final boolean _tmpIsHidden;
          if (_columnIndexOfIsHidden == -1) {
            _tmpIsHidden = false;
          } else {
            final int _tmp_1;
            _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
            _tmpIsHidden = _tmp_1 != 0;
          }
          final long _tmpTypeId;
          if (_columnIndexOfTypeId == -1) {
            _tmpTypeId = 0;
          } else {
            _tmpTypeId = _stmt.getLong(_columnIndexOfTypeId);
          }
          _tmpAttributeEntity = new AttributeEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpSum,_tmpPercent,_tmpShortName,_tmpShortNameColor,_tmpIsGlobal,_tmpIsHidden,_tmpTypeId);
          final AttributeTypeEntity _tmpAttributeTypeEntity;
          final long _tmpKey_1;
          _tmpKey_1 = _stmt.getLong(_columnIndexOfTypeId);
          _tmpAttributeTypeEntity = _collectionAttributeTypeEntity.get(_tmpKey_1);
          _item_1 = new AttributeRelation(_tmpAttributeEntity,_tmpAttributeTypeEntity);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<AttributeEntity> getAttributeByName(final String name) {
    final String _sql = "SELECT * FROM AttributeEntity WHERE name = ?";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final AttributeEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeEntity(_stmt);
        } else {
          _result = null;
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

  private void __fetchRelationshipAttributeTypesAsruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<AttributeTypeEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> {
        __fetchRelationshipAttributeTypesAsruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(_connection, _tmpMap);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`type`,`numberFractionLength`,`numberStep`,`numberMinValue`,`numberMaxValue`,`numberList`,`stringMaxLength`,`enumList`,`dateTimeIsShowSeconds` FROM `AttributeTypes` WHERE `id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_stmt.step()) {
        final long _tmpKey;
        _tmpKey = _stmt.getLong(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final AttributeTypeEntity _item_1;
          _item_1 = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeTypeEntity(_stmt);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  private AttributeEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityAttributeAttributeEntity(
      @NonNull final SQLiteStatement statement) {
    final AttributeEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(statement, "remoteId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _columnIndexOfSum = SQLiteStatementUtil.getColumnIndex(statement, "sum");
    final int _columnIndexOfPercent = SQLiteStatementUtil.getColumnIndex(statement, "percent");
    final int _columnIndexOfShortName = SQLiteStatementUtil.getColumnIndex(statement, "shortName");
    final int _columnIndexOfShortNameColor = SQLiteStatementUtil.getColumnIndex(statement, "shortNameColor");
    final int _columnIndexOfIsGlobal = SQLiteStatementUtil.getColumnIndex(statement, "isGlobal");
    final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndex(statement, "isHidden");
    final int _columnIndexOfTypeId = SQLiteStatementUtil.getColumnIndex(statement, "typeId");
    final long _tmpId;
    if (_columnIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final int _tmpRemoteId;
    if (_columnIndexOfRemoteId == -1) {
      _tmpRemoteId = 0;
    } else {
      _tmpRemoteId = (int) (statement.getLong(_columnIndexOfRemoteId));
    }
    final String _tmpName;
    if (_columnIndexOfName == -1) {
      _tmpName = null;
    } else {
      if (statement.isNull(_columnIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = statement.getText(_columnIndexOfName);
      }
    }
    final float _tmpSum;
    if (_columnIndexOfSum == -1) {
      _tmpSum = 0f;
    } else {
      _tmpSum = (float) (statement.getDouble(_columnIndexOfSum));
    }
    final float _tmpPercent;
    if (_columnIndexOfPercent == -1) {
      _tmpPercent = 0f;
    } else {
      _tmpPercent = (float) (statement.getDouble(_columnIndexOfPercent));
    }
    final String _tmpShortName;
    if (_columnIndexOfShortName == -1) {
      _tmpShortName = null;
    } else {
      if (statement.isNull(_columnIndexOfShortName)) {
        _tmpShortName = null;
      } else {
        _tmpShortName = statement.getText(_columnIndexOfShortName);
      }
    }
    final int _tmpShortNameColor;
    if (_columnIndexOfShortNameColor == -1) {
      _tmpShortNameColor = 0;
    } else {
      _tmpShortNameColor = (int) (statement.getLong(_columnIndexOfShortNameColor));
    }
    final boolean _tmpIsGlobal;
    if (_columnIndexOfIsGlobal == -1) {
      _tmpIsGlobal = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfIsGlobal));
      _tmpIsGlobal = _tmp != 0;
    }
    final boolean _tmpIsHidden;
    if (_columnIndexOfIsHidden == -1) {
      _tmpIsHidden = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfIsHidden));
      _tmpIsHidden = _tmp_1 != 0;
    }
    final long _tmpTypeId;
    if (_columnIndexOfTypeId == -1) {
      _tmpTypeId = 0;
    } else {
      _tmpTypeId = statement.getLong(_columnIndexOfTypeId);
    }
    _entity = new AttributeEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpSum,_tmpPercent,_tmpShortName,_tmpShortNameColor,_tmpIsGlobal,_tmpIsHidden,_tmpTypeId);
    return _entity;
  }
}
