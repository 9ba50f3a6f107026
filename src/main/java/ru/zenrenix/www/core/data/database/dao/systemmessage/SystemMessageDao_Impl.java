package ru.zenrenix.www.core.data.database.dao.systemmessage;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.lang.Class;
import java.lang.Long;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.time.LocalDateTime;
import java.util.ArrayList;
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

  @Override
  public Observable<List<SystemIncomingMessageEntity>> observeIncomingMessages(final long userId) {
    final String _sql = "SELECT * FROM SystemMessages WHERE systemMessagesUserId = ? ORDER BY time DESC, id DESC";
    return RxRoom.createObservable(__db, false, new String[] {"SystemMessages"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final List<SystemIncomingMessageEntity> _result = new ArrayList<SystemIncomingMessageEntity>();
        while (_stmt.step()) {
          final SystemIncomingMessageEntity _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntitySystemmessageSystemIncomingMessageEntity(_stmt);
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

  private SystemIncomingMessageEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntitySystemmessageSystemIncomingMessageEntity(
      @NonNull final SQLiteStatement statement) {
    final SystemIncomingMessageEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndex(statement, "time");
    final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndex(statement, "text");
    final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndex(statement, "isRead");
    final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(statement, "messageId");
    final int _columnIndexOfSystemMessagesUserId = SQLiteStatementUtil.getColumnIndex(statement, "systemMessagesUserId");
    final long _tmpId;
    if (_columnIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = statement.getLong(_columnIndexOfId);
    }
    final LocalDateTime _tmpTime;
    if (_columnIndexOfTime == -1) {
      _tmpTime = null;
    } else {
      final Long _tmp;
      if (statement.isNull(_columnIndexOfTime)) {
        _tmp = null;
      } else {
        _tmp = statement.getLong(_columnIndexOfTime);
      }
      _tmpTime = __dateTimeConverter.unixTimeToLocalDateTime(_tmp);
    }
    final String _tmpText;
    if (_columnIndexOfText == -1) {
      _tmpText = null;
    } else {
      if (statement.isNull(_columnIndexOfText)) {
        _tmpText = null;
      } else {
        _tmpText = statement.getText(_columnIndexOfText);
      }
    }
    final boolean _tmpIsRead;
    if (_columnIndexOfIsRead == -1) {
      _tmpIsRead = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfIsRead));
      _tmpIsRead = _tmp_1 != 0;
    }
    final int _tmpMessageId;
    if (_columnIndexOfMessageId == -1) {
      _tmpMessageId = 0;
    } else {
      _tmpMessageId = (int) (statement.getLong(_columnIndexOfMessageId));
    }
    final long _tmpSystemMessagesUserId;
    if (_columnIndexOfSystemMessagesUserId == -1) {
      _tmpSystemMessagesUserId = 0;
    } else {
      _tmpSystemMessagesUserId = statement.getLong(_columnIndexOfSystemMessagesUserId);
    }
    _entity = new SystemIncomingMessageEntity(_tmpId,_tmpTime,_tmpText,_tmpIsRead,_tmpMessageId,_tmpSystemMessagesUserId);
    return _entity;
  }
}
