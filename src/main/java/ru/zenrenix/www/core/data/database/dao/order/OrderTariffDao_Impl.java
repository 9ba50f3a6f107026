package ru.zenrenix.www.core.data.database.dao.order;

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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import ru.zenrenix.www.core.data.database.entity.order.OrderTariffEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class OrderTariffDao_Impl implements OrderTariffDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<OrderTariffEntity> __insertAdapterOfOrderTariffEntity;

  private final EntityDeleteOrUpdateAdapter<OrderTariffEntity> __deleteAdapterOfOrderTariffEntity;

  private final EntityDeleteOrUpdateAdapter<OrderTariffEntity> __updateAdapterOfOrderTariffEntity;

  public OrderTariffDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderTariffEntity = new EntityInsertAdapter<OrderTariffEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `OrderTariffs` (`id`,`remoteId`,`name`,`version`,`exec`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderTariffEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        statement.bindText(3, entity.getName());
        statement.bindLong(4, entity.getVersion());
        statement.bindBlob(5, entity.isExec());
      }
    };
    this.__deleteAdapterOfOrderTariffEntity = new EntityDeleteOrUpdateAdapter<OrderTariffEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `OrderTariffs` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderTariffEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderTariffEntity = new EntityDeleteOrUpdateAdapter<OrderTariffEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OrderTariffs` SET `id` = ?,`remoteId` = ?,`name` = ?,`version` = ?,`exec` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderTariffEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        statement.bindText(3, entity.getName());
        statement.bindLong(4, entity.getVersion());
        statement.bindBlob(5, entity.isExec());
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insert(final OrderTariffEntity tariff) {
    if (tariff == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOrderTariffEntity.insert(_connection, tariff);
      return null;
    });
  }

  @Override
  public void update(final OrderTariffEntity tariff) {
    if (tariff == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfOrderTariffEntity.handle(_connection, tariff);
      return null;
    });
  }

  @Override
  public void delete(final List<OrderTariffEntity> tariffs) {
    if (tariffs == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOrderTariffEntity.handleMultiple(_connection, tariffs);
      return null;
    });
  }

  @Override
  public List<OrderTariffEntity> getTariffs() {
    final String _sql = "SELECT * FROM OrderTariffs";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remoteId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfIsExec = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "exec");
        final List<OrderTariffEntity> _result = new ArrayList<OrderTariffEntity>();
        while (_stmt.step()) {
          final OrderTariffEntity _item;
          final long _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpRemoteId = (int) (_stmt.getLong(_columnIndexOfRemoteId));
          final String _tmpName = _stmt.getText(_columnIndexOfName);
          final int _tmpVersion = (int) (_stmt.getLong(_columnIndexOfVersion));
          final byte[] _tmpIsExec = _stmt.getBlob(_columnIndexOfIsExec);
          _item = new OrderTariffEntity(_tmpId, _tmpRemoteId, _tmpName, _tmpVersion, _tmpIsExec);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<OrderTariffEntity>> observeTariffs() {
    return RxRoom.createObservable(__db, false, new String[] {"OrderTariffs"}, this::getTariffs);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
