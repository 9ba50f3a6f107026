package ru.zenrenix.www.core.data.database.dao.orderfiltersdistrs;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Integer;
import java.lang.Long;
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
import ru.zenrenix.www.core.data.database.converter.OrderFilterDistribEntityTypeConverter;
import ru.zenrenix.www.core.data.database.converter.OrderFilterTypeConverter;
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.DBOrderFilterDistrType;
import ru.zenrenix.www.core.data.database.entity.orderfiltersdistrs.OrderFilterDistrEntity;
import ru.zenrenix.www.core.data.orderfiltersdistrs.CollectionType;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class OrderFiltersDao_Impl extends OrderFiltersDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<OrderFilterDistrEntity> __insertAdapterOfOrderFilterDistrEntity;

  private final OrderFilterDistribEntityTypeConverter __orderFilterDistribEntityTypeConverter = new OrderFilterDistribEntityTypeConverter();

  private final OrderFilterTypeConverter __orderFilterTypeConverter = new OrderFilterTypeConverter();

  private final EntityDeleteOrUpdateAdapter<OrderFilterDistrEntity> __deleteAdapterOfOrderFilterDistrEntity;

  private final EntityDeleteOrUpdateAdapter<OrderFilterDistrEntity> __updateAdapterOfOrderFilterDistrEntity;

  public OrderFiltersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderFilterDistrEntity = new EntityInsertAdapter<OrderFilterDistrEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `OrderFiltersDistrs` (`id`,`entityType`,`name`,`enabled`,`filterType`,`selected`,`userId`,`version`,`invalid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderFilterDistrEntity entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = __orderFilterDistribEntityTypeConverter.fromOrderFilterDistribEntityTypeToInt(entity.getEntityType());
        statement.bindLong(2, _tmp);
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = __orderFilterTypeConverter.fromOrderFilterTypeToInt(entity.getFilterType());
        statement.bindLong(5, _tmp_2);
        if (entity.getSelected() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSelected());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUserId());
        }
        statement.bindLong(8, entity.getVersion());
        final int _tmp_3 = entity.getInvalid() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
      }
    };
    this.__deleteAdapterOfOrderFilterDistrEntity = new EntityDeleteOrUpdateAdapter<OrderFilterDistrEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `OrderFiltersDistrs` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderFilterDistrEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderFilterDistrEntity = new EntityDeleteOrUpdateAdapter<OrderFilterDistrEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OrderFiltersDistrs` SET `id` = ?,`entityType` = ?,`name` = ?,`enabled` = ?,`filterType` = ?,`selected` = ?,`userId` = ?,`version` = ?,`invalid` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final OrderFilterDistrEntity entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = __orderFilterDistribEntityTypeConverter.fromOrderFilterDistribEntityTypeToInt(entity.getEntityType());
        statement.bindLong(2, _tmp);
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        final int _tmp_1 = entity.getEnabled() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = __orderFilterTypeConverter.fromOrderFilterTypeToInt(entity.getFilterType());
        statement.bindLong(5, _tmp_2);
        if (entity.getSelected() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSelected());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getUserId());
        }
        statement.bindLong(8, entity.getVersion());
        final int _tmp_3 = entity.getInvalid() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public void insert(final List<OrderFilterDistrEntity> list) {
    if (list == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfOrderFilterDistrEntity.insert(_connection, list);
      return null;
    });
  }

  @Override
  public long insert(final OrderFilterDistrEntity entity) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfOrderFilterDistrEntity.insertAndReturnId(_connection, entity);
    });
  }

  @Override
  public void delete(final List<OrderFilterDistrEntity> list) {
    if (list == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOrderFilterDistrEntity.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public int delete(final OrderFilterDistrEntity entity) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __deleteAdapterOfOrderFilterDistrEntity.handle(_connection, entity);
      return _result;
    });
  }

  @Override
  public int update(final List<OrderFilterDistrEntity> list) {
    if (list == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfOrderFilterDistrEntity.handleMultiple(_connection, list);
      return _result;
    });
  }

  @Override
  public int update(final OrderFilterDistrEntity entity) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfOrderFilterDistrEntity.handle(_connection, entity);
      return _result;
    });
  }

  @Override
  public int setEnabledState(final long id, final boolean enabled, final int entityType,
      final Integer userId) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return OrderFiltersDao_Impl.super.setEnabledState(id, enabled, entityType, userId);
    });
  }

  @Override
  public void updateCurrentSystemFilters(final List<OrderFilterDistrEntity> newList,
      final Integer userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      OrderFiltersDao_Impl.super.updateCurrentSystemFilters(newList, userId);
      return Unit.INSTANCE;
    });
  }

  @Override
  public void updateCurrentSystemDistribs(final List<OrderFilterDistrEntity> newList,
      final Integer userId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      OrderFiltersDao_Impl.super.updateCurrentSystemDistribs(newList, userId);
      return Unit.INSTANCE;
    });
  }

  @Override
  public List<OrderFilterDistrEntity> selectAllOrderFiltersSync(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? ORDER BY id";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<OrderFilterDistrEntity>> observeAllOrderFilters(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? ORDER BY id";
    return RxRoom.createObservable(__db, false, new String[] {"orderfilterdistr"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderFilterDistrEntity> selectSystemFilters$core_release(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND system_version != 0 AND state IN (2, 3)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderFilterDistrEntity> getUtilsFiltersSync(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND system_version != 0 AND state NOT IN (2, 3)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderFilterDistrEntity> selectAllOrderDistributions(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? ORDER BY id";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<OrderFilterDistrEntity>> observeAllOrderDistributions(
      final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? ORDER BY id";
    return RxRoom.createObservable(__db, false, new String[] {"orderfilterdistr"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<List<OrderFilterDistrEntity>> observeSelectedDistribution(
      final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND state = 1";
    return RxRoom.createObservable(__db, false, new String[] {"orderfilterdistr"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderFilterDistrEntity> getUtilsDistributionsSync(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND system_version != 0 AND state NOT IN (2, 3)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<OrderFilterDistrEntity> getSelectedDistribution(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND state = 1";
    return RxRoom.createObservable(__db, false, new String[] {"orderfilterdistr"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public OrderFilterDistrEntity getFilterForDefaultState(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND system_version = -2";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public OrderFilterDistrEntity getFilterForDisabledState(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND system_version = -3";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public OrderFilterDistrEntity getDistributionForDefaultState(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND system_version = -2";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public OrderFilterDistrEntity getDistributionForDisabledState(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND system_version = -3";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Observable<OrderFilterDistrEntity> getSelectedFilter(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND state = 1 LIMIT 1";
    return RxRoom.createObservable(__db, false, new String[] {"orderfilterdistr"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<OrderFilterDistrEntity> getSelectedFilterMaybe(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND state = 1 LIMIT 1";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderFilterDistrEntity> getAllEntitiesSync(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE user_id = ? AND system_version = 0 ORDER BY id";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public OrderFilterDistrEntity selectOrderDistribution(final long id) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final OrderFilterDistrEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Integer getFiltersVersion$core_release(final Integer userId) {
    final String _sql = "SELECT system_version FROM orderfilterdistr WHERE type = 0 AND user_id = ? AND system_version != 0 LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Integer getDistribVersion$core_release(final Integer userId) {
    final String _sql = "SELECT system_version FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND system_version != 0 LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final Integer _result;
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null;
          } else {
            _result = (int) (_stmt.getLong(0));
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<OrderFilterDistrEntity> selectSystemDistribs$core_release(final Integer userId) {
    final String _sql = "SELECT * FROM orderfilterdistr WHERE type = 1 AND user_id = ? AND system_version != 0 AND state IN (2, 3)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        final List<OrderFilterDistrEntity> _result = new ArrayList<OrderFilterDistrEntity>();
        while (_stmt.step()) {
          final OrderFilterDistrEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int setDisabled$core_release(final long id, final int state, final int entityType,
      final Integer userId) {
    final String _sql = "UPDATE orderfilterdistr SET state = ? WHERE type = ? AND user_id = ? AND id != ? AND state != 0";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, entityType);
        _argIndex = 3;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int setEnabled(final long id, final int state) {
    final String _sql = "UPDATE orderfilterdistr SET state = ? WHERE id = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int setDisabledState(final List<Long> list) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE orderfilterdistr SET state = 0 WHERE id IN (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : list) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int setInvalid(final List<Long> list) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE orderfilterdistr SET state = -1 WHERE id IN (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (Long _item : list) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int setVersion(final List<Long> list, final int version) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("UPDATE orderfilterdistr SET system_version = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, version);
        _argIndex = 2;
        for (Long _item : list) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setDisabledAllEntitiesAnotherUsers(final int entityType, final Integer userId) {
    final String _sql = "UPDATE orderfilterdistr SET state = 0 WHERE type = ? AND user_id <> ? AND state = 1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, entityType);
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setEnabledDefaultDistributionForAnotherUsers(final Integer userId) {
    final String _sql = "UPDATE orderfilterdistr SET state = 1 WHERE type = 1 AND user_id <> ? AND system_version = -4";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, userId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private OrderFilterDistrEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityOrderfiltersdistrsOrderFilterDistrEntity(
      @NonNull final SQLiteStatement statement) {
    final OrderFilterDistrEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfEntityType = SQLiteStatementUtil.getColumnIndex(statement, "entityType");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _columnIndexOfEnabled = SQLiteStatementUtil.getColumnIndex(statement, "enabled");
    final int _columnIndexOfFilterType = SQLiteStatementUtil.getColumnIndex(statement, "filterType");
    final int _columnIndexOfSelected = SQLiteStatementUtil.getColumnIndex(statement, "selected");
    final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndex(statement, "userId");
    final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndex(statement, "version");
    final int _columnIndexOfInvalid = SQLiteStatementUtil.getColumnIndex(statement, "invalid");
    final long _tmpId;
    if (_columnIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final DBOrderFilterDistrType _tmpEntityType;
    if (_columnIndexOfEntityType == -1) {
      _tmpEntityType = null;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfEntityType));
      _tmpEntityType = __orderFilterDistribEntityTypeConverter.fromIntToOrderFilterDistribEntityType(_tmp);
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
    final boolean _tmpEnabled;
    if (_columnIndexOfEnabled == -1) {
      _tmpEnabled = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfEnabled));
      _tmpEnabled = _tmp_1 != 0;
    }
    final CollectionType _tmpFilterType;
    if (_columnIndexOfFilterType == -1) {
      _tmpFilterType = null;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfFilterType));
      _tmpFilterType = __orderFilterTypeConverter.fromIntToOrderFilterType(_tmp_2);
    }
    final String _tmpSelected;
    if (_columnIndexOfSelected == -1) {
      _tmpSelected = null;
    } else {
      if (statement.isNull(_columnIndexOfSelected)) {
        _tmpSelected = null;
      } else {
        _tmpSelected = statement.getText(_columnIndexOfSelected);
      }
    }
    final Integer _tmpUserId;
    if (_columnIndexOfUserId == -1) {
      _tmpUserId = null;
    } else {
      if (statement.isNull(_columnIndexOfUserId)) {
        _tmpUserId = null;
      } else {
        _tmpUserId = (int) (statement.getLong(_columnIndexOfUserId));
      }
    }
    final int _tmpVersion;
    if (_columnIndexOfVersion == -1) {
      _tmpVersion = 0;
    } else {
      _tmpVersion = (int) (statement.getLong(_columnIndexOfVersion));
    }
    final boolean _tmpInvalid;
    if (_columnIndexOfInvalid == -1) {
      _tmpInvalid = false;
    } else {
      final int _tmp_3;
      _tmp_3 = (int) (statement.getLong(_columnIndexOfInvalid));
      _tmpInvalid = _tmp_3 != 0;
    }
    _entity = new OrderFilterDistrEntity(_tmpId,_tmpEntityType,_tmpName,_tmpEnabled,_tmpFilterType,_tmpSelected,_tmpUserId,_tmpVersion,_tmpInvalid);
    return _entity;
  }
}
