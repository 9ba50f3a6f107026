package ru.zenrenix.www.core.data.database.dao.systemmessage;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Completable;
import java.lang.Class;
import java.lang.Long;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import ru.zenrenix.www.core.data.database.converter.DateTimeConverter;
import ru.zenrenix.www.core.data.database.entity.systemmessage.SystemIncomingMessageEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class SystemMessageDao_Impl implements SystemMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<SystemIncomingMessageEntity> __insertAdapterOfSystemIncomingMessageEntity;

  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  public SystemMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSystemIncomingMessageEntity = new EntityInsertAdapter<SystemIncomingMessageEntity>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `SystemMessages` (`id`,`time`,`text`,`isRead`,`messageId`,`systemMessagesUserId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final SystemIncomingMessageEntity entity) {
        statement.bindLong(1, entity.getId());
        final Long _tmp = __dateTimeConverter.localDateTimeToUnixTime(entity.getTime());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getText());
        }
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        statement.bindLong(5, entity.getMessageId());
        statement.bindLong(6, entity.getSystemMessagesUserId());
      }
    };
  }

  @Override
  public Completable insertIncomingMessage(final SystemIncomingMessageEntity message) {
    if (message == null) throw new NullPointerException();
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      __insertAdapterOfSystemIncomingMessageEntity.insert(_connection, message);
      return Unit.INSTANCE;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
