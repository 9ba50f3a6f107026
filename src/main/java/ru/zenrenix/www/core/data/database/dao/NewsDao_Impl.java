package ru.zenrenix.www.core.data.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;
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
import ru.zenrenix.www.core.data.database.RepositoryFeatures;
import ru.zenrenix.www.core.data.database.converter.DateTimeConverter;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RepositoryFeatures.News> __insertAdapterOfNews;

  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  private final EntityDeleteOrUpdateAdapter<RepositoryFeatures.News> __deleteAdapterOfNews;

  private final EntityDeleteOrUpdateAdapter<RepositoryFeatures.News> __updateAdapterOfNews;

  public NewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNews = new EntityInsertAdapter<RepositoryFeatures.News>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `News` (`id`,`remoteId`,`title`,`text`,`date`,`isImportant`,`isRead`,`newsUserId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepositoryFeatures.News entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
        }
        final Long _tmp = __dateTimeConverter.localDateTimeToUnixTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final int _tmp_1 = entity.isImportant() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isRead() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getNewsUserId());
      }
    };
    this.__deleteAdapterOfNews = new EntityDeleteOrUpdateAdapter<RepositoryFeatures.News>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `News` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepositoryFeatures.News entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfNews = new EntityDeleteOrUpdateAdapter<RepositoryFeatures.News>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `News` SET `id` = ?,`remoteId` = ?,`title` = ?,`text` = ?,`date` = ?,`isImportant` = ?,`isRead` = ?,`newsUserId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RepositoryFeatures.News entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getRemoteId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getText());
        }
        final Long _tmp = __dateTimeConverter.localDateTimeToUnixTime(entity.getDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final int _tmp_1 = entity.isImportant() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isRead() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getNewsUserId());
        statement.bindLong(9, entity.getId());
      }
    };
  }

  @Override
  public void insert(final List<RepositoryFeatures.News> news) {
    if (news == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfNews.insert(_connection, news);
      return null;
    });
  }

  @Override
  public void delete(final List<RepositoryFeatures.News> news) {
    if (news == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfNews.handleMultiple(_connection, news);
      return null;
    });
  }

  @Override
  public void update(final List<RepositoryFeatures.News> news) {
    if (news == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfNews.handleMultiple(_connection, news);
      return null;
    });
  }

  @Override
  public Observable<List<RepositoryFeatures.News>> observeNews(final long userId) {
    final String _sql = "SELECT * FROM News WHERE newsUserId = ? ORDER BY date DESC, remoteId DESC";
    return RxRoom.createObservable(__db, false, new String[] {"News"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final List<RepositoryFeatures.News> _result = new ArrayList<RepositoryFeatures.News>();
        while (_stmt.step()) {
          final RepositoryFeatures.News _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseRepositoryFeaturesNews(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<RepositoryFeatures.News> getNews(final long userId) {
    final String _sql = "SELECT * FROM News WHERE newsUserId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final List<RepositoryFeatures.News> _result = new ArrayList<RepositoryFeatures.News>();
        while (_stmt.step()) {
          final RepositoryFeatures.News _item;
          _item = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseRepositoryFeaturesNews(_stmt);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Maybe<RepositoryFeatures.News> getNewsById(final long id) {
    final String _sql = "SELECT * FROM News WHERE id = ?";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final RepositoryFeatures.News _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseRepositoryFeaturesNews(_stmt);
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
  public Completable setRead(final long id) {
    final String _sql = "UPDATE News SET isRead = 1 WHERE id = ?";
    return RxRoom.createCompletable(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private RepositoryFeatures.News __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseRepositoryFeaturesNews(
      @NonNull final SQLiteStatement statement) {
    final RepositoryFeatures.News _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(statement, "remoteId");
    final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndex(statement, "title");
    final int _columnIndexOfText = SQLiteStatementUtil.getColumnIndex(statement, "text");
    final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndex(statement, "date");
    final int _columnIndexOfIsImportant = SQLiteStatementUtil.getColumnIndex(statement, "isImportant");
    final int _columnIndexOfIsRead = SQLiteStatementUtil.getColumnIndex(statement, "isRead");
    final int _columnIndexOfNewsUserId = SQLiteStatementUtil.getColumnIndex(statement, "newsUserId");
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
    final String _tmpTitle;
    if (_columnIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (statement.isNull(_columnIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = statement.getText(_columnIndexOfTitle);
      }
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
    final LocalDateTime _tmpDate;
    if (_columnIndexOfDate == -1) {
      _tmpDate = null;
    } else {
      final Long _tmp;
      if (statement.isNull(_columnIndexOfDate)) {
        _tmp = null;
      } else {
        _tmp = statement.getLong(_columnIndexOfDate);
      }
      _tmpDate = __dateTimeConverter.unixTimeToLocalDateTime(_tmp);
    }
    final boolean _tmpIsImportant;
    if (_columnIndexOfIsImportant == -1) {
      _tmpIsImportant = false;
    } else {
      final int _tmp_1;
      _tmp_1 = (int) (statement.getLong(_columnIndexOfIsImportant));
      _tmpIsImportant = _tmp_1 != 0;
    }
    final boolean _tmpIsRead;
    if (_columnIndexOfIsRead == -1) {
      _tmpIsRead = false;
    } else {
      final int _tmp_2;
      _tmp_2 = (int) (statement.getLong(_columnIndexOfIsRead));
      _tmpIsRead = _tmp_2 != 0;
    }
    final long _tmpNewsUserId;
    if (_columnIndexOfNewsUserId == -1) {
      _tmpNewsUserId = 0;
    } else {
      _tmpNewsUserId = statement.getLong(_columnIndexOfNewsUserId);
    }
    _entity = new RepositoryFeatures.News(_tmpId,_tmpRemoteId,_tmpTitle,_tmpText,_tmpDate,_tmpIsImportant,_tmpIsRead,_tmpNewsUserId);
    return _entity;
  }
}
