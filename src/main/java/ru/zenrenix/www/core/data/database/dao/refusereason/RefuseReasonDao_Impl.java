package ru.zenrenix.www.core.data.database.dao.refusereason;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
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
import ru.zenrenix.www.core.data.database.entity.refusereason.RefuseReasonEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RefuseReasonDao_Impl extends RefuseReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RefuseReasonEntity> __insertAdapterOfRefuseReasonEntity;

  private final EntityDeleteOrUpdateAdapter<RefuseReasonEntity> __deleteAdapterOfRefuseReasonEntity;

  private final EntityDeleteOrUpdateAdapter<RefuseReasonEntity> __updateAdapterOfRefuseReasonEntity;

  public RefuseReasonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRefuseReasonEntity = new EntityInsertAdapter<RefuseReasonEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RefuseReasons` (`id`,`remoteId`,`name`,`isNeedComment`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RefuseReasonEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        final int _tmp = entity.isNeedComment() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }
    };
    this.__deleteAdapterOfRefuseReasonEntity = new EntityDeleteOrUpdateAdapter<RefuseReasonEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RefuseReasons` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RefuseReasonEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfRefuseReasonEntity = new EntityDeleteOrUpdateAdapter<RefuseReasonEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `RefuseReasons` SET `id` = ?,`remoteId` = ?,`name` = ?,`isNeedComment` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RefuseReasonEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        final int _tmp = entity.isNeedComment() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @Override
  public void insert$core_release(final List<RefuseReasonEntity> list) {
    if (list == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRefuseReasonEntity.insert(_connection, list);
      return null;
    });
  }

  @Override
  public void delete$core_release(final List<RefuseReasonEntity> list) {
    if (list == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfRefuseReasonEntity.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public void update$core_release(final List<RefuseReasonEntity> list) {
    if (list == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfRefuseReasonEntity.handleMultiple(_connection, list);
      return null;
    });
  }

  @Override
  public void updateRefuseReasons(final List<RefuseReasonEntity> list) {
    __db.beginTransaction();
    try {
      super.updateRefuseReasons(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RefuseReasonEntity> getRefuseReasons() {
    final String _sql = "SELECT * FROM RefuseReasons ORDER BY id";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<RefuseReasonEntity> _result = new ArrayList<RefuseReasonEntity>();
        while (_stmt.step()) {
          final RefuseReasonEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityRefusereasonRefuseReasonEntity(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long getRefuseReasonsCount() {
    final String _sql = "SELECT COUNT(*) FROM RefuseReasons";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final long _result;
        if (_stmt.step()) {
          _result = _stmt.getLong(0);
        } else {
          _result = 0L;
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

  private RefuseReasonEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityRefusereasonRefuseReasonEntity(
      @NonNull final SQLiteStatement statement) {
    final RefuseReasonEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(statement, "remoteId");
    final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndex(statement, "name");
    final int _columnIndexOfIsNeedComment = SQLiteStatementUtil.getColumnIndex(statement, "isNeedComment");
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
    final boolean _tmpIsNeedComment;
    if (_columnIndexOfIsNeedComment == -1) {
      _tmpIsNeedComment = false;
    } else {
      final int _tmp;
      _tmp = (int) (statement.getLong(_columnIndexOfIsNeedComment));
      _tmpIsNeedComment = _tmp != 0;
    }
    _entity = new RefuseReasonEntity(_tmpId,_tmpRemoteId,_tmpName,_tmpIsNeedComment);
    return _entity;
  }
}
