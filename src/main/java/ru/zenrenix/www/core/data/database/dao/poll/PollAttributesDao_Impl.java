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
public final class PollAttributesDao_Impl implements PollAttributesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RepositoryFeatures.PollAttributes> __insertAdapterOfPollAttributes;

  public PollAttributesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPollAttributes = new EntityInsertAdapter<RepositoryFeatures.PollAttributes>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `PollAttributes` (`id`,`remoteId`,`pollTypeId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepositoryFeatures.PollAttributes entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        statement.bindLong(3, entity.getPollTypeId());
      }
    };
  }

  @Override
  public void insert(final List<RepositoryFeatures.PollAttributes> pollAttributes) {
    if (pollAttributes == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfPollAttributes.insert(_connection, pollAttributes);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
