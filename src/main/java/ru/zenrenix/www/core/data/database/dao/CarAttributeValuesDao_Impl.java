package ru.zenrenix.www.core.data.database.dao;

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
public final class CarAttributeValuesDao_Impl implements CarAttributeValuesDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RepositoryFeatures.CarAttributeValues> __insertAdapterOfCarAttributeValues;

  public CarAttributeValuesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCarAttributeValues = new EntityInsertAdapter<RepositoryFeatures.CarAttributeValues>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `CarAttributeValues` (`id`,`userId`,`carId`,`remoteId`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepositoryFeatures.CarAttributeValues entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getCarId());
        statement.bindLong(4, entity.getRemoteId());
        statement.bindText(5, entity.getValue());
      }
    };
  }

  @Override
  public void insert(final List<RepositoryFeatures.CarAttributeValues> values) {
    if (values == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCarAttributeValues.insert(_connection, values);
      return null;
    });
  }

  @Override
  public void delete(final long userId, final int carId) {
    final String _sql = "DELETE FROM CarAttributeValues WHERE userId = ? AND carId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, carId);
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
