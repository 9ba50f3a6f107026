package ru.zenrenix.www.core.data.database.dao.poll;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import ru.zenrenix.www.core.data.database.RepositoryFeatures;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class PollTypesDao_Impl implements PollTypesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RepositoryFeatures.Polls> __insertAdapterOfPolls;

  public PollTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPolls = new EntityInsertAdapter<RepositoryFeatures.Polls>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `PollTypes` (`id`,`remoteId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepositoryFeatures.Polls entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
      }
    };
  }

  @Override
  public void insert(final List<RepositoryFeatures.Polls> pollTypes) {
    if (pollTypes == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPolls.insert(_connection, pollTypes);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM PollTypes";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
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
}
