package ru.zenrenix.www.core.data.database.dao.ordermarket;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.IllegalArgumentException;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderMarketType;
import ru.zenrenix.www.core.data.database.entity.ordermarket.OrderMarketEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class OrderMarketDao_Impl extends OrderMarketDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<OrderMarketEntity> __insertAdapterOfOrderMarketEntity;

  private final EntityDeleteOrUpdateAdapter<OrderMarketEntity> __deleteAdapterOfOrderMarketEntity;

  private final EntityDeleteOrUpdateAdapter<OrderMarketEntity> __updateAdapterOfOrderMarketEntity;

  public OrderMarketDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderMarketEntity = new EntityInsertAdapter<OrderMarketEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `OrderMarkets` (`id`,`remoteId`,`name`,`type`,`isUseMarketConnect`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderMarketEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindText(4, __DBOrderMarketType_enumToString(entity.getType()));
        final int _tmp = entity.isUseMarketConnect() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.__deleteAdapterOfOrderMarketEntity = new EntityDeleteOrUpdateAdapter<OrderMarketEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `OrderMarkets` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderMarketEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderMarketEntity = new EntityDeleteOrUpdateAdapter<OrderMarketEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OrderMarkets` SET `id` = ?,`remoteId` = ?,`name` = ?,`type` = ?,`isUseMarketConnect` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderMarketEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindText(4, __DBOrderMarketType_enumToString(entity.getType()));
        final int _tmp = entity.isUseMarketConnect() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insert(final List<OrderMarketEntity> orderMarkets) {
    if (orderMarkets == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOrderMarketEntity.insert(_connection, orderMarkets);
      return null;
    });
  }

  @Override
  public void delete(final List<OrderMarketEntity> orderMarkets) {
    if (orderMarkets == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOrderMarketEntity.handleMultiple(_connection, orderMarkets);
      return null;
    });
  }

  @Override
  public void update(final List<OrderMarketEntity> orderMarkets) {
    if (orderMarkets == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfOrderMarketEntity.handleMultiple(_connection, orderMarkets);
      return null;
    });
  }

  @Override
  public Observable<List<OrderMarketEntity>> observeOrderMarkets() {
    final String _sql = "SELECT * FROM OrderMarketEntity";
    return RxRoom.createObservable(__db, false, new String[] {"OrderMarketEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<OrderMarketEntity> _result = new ArrayList<OrderMarketEntity>();
        while (_stmt.step()) {
          final OrderMarketEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrdermarketOrderMarketEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderMarketEntity> getOrderMarkets() {
    final String _sql = "SELECT * FROM OrderMarketEntity";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<OrderMarketEntity> _result = new ArrayList<OrderMarketEntity>();
        while (_stmt.step()) {
          final OrderMarketEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrdermarketOrderMarketEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<OrderMarketEntity>> queryOrderMarkets$core_release(final int marketId) {
    final String _sql = "SELECT * FROM OrderMarketEntity WHERE remoteId = ? LIMIT 1";
    return RxRoom.createObservable(__db, false, new String[] {"OrderMarketEntity"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, marketId);
        final List<OrderMarketEntity> _result = new ArrayList<OrderMarketEntity>();
        while (_stmt.step()) {
          final OrderMarketEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrdermarketOrderMarketEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public OrderMarketEntity getOrderMarket(final int marketId) {
    final String _sql = "SELECT * FROM OrderMarketEntity WHERE remoteId = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, marketId);
        final OrderMarketEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrdermarketOrderMarketEntity(_stmt);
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

  private String __DBOrderMarketType_enumToString(@NonNull final DBOrderMarketType _value) {
    switch (_value) {
      case UNKNOWN: return "UNKNOWN";
      case YANDEX: return "YANDEX";
      case OEC: return "OEC";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private DBOrderMarketType __DBOrderMarketType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "UNKNOWN": return DBOrderMarketType.UNKNOWN;
      case "YANDEX": return DBOrderMarketType.YANDEX;
      case "OEC": return DBOrderMarketType.OEC;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  private OrderMarketEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrdermarketOrderMarketEntity(
      @NonNull final SQLiteStatement statement) {
    final OrderMarketEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(statement, "remoteId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndex(statement, "type");
    final int _columnIndexOfIsUseMarketConnect = SQLiteStatementUtil.getColumnIndex(statement, "isUseMarketConnect");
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
    final DBOrderMarketType _tmpType;
    if (_columnIndexOfType == -1) {
      _tmpType = null;
    } else {
      _tmpType = __DBOrderMarketType_stringToEnum(statement.getText(_columnIndexOfType));
    }
    final boolean _tmpIsUseMarketConnect;
    if (_columnIndexOfIsUseMarketConnect == -1) {
      _tmpIsUseMarketConnect = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfIsUseMarketConnect));
      _tmpIsUseMarketConnect = _tmp != 0;
    }
    _entity = new OrderMarketEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpType,_tmpIsUseMarketConnect);
    return _entity;
  }
}
