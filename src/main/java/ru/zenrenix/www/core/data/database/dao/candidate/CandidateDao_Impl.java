package ru.zenrenix.www.core.data.database.dao.candidate;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import io.reactivex.Maybe;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;
import ru.zenrenix.www.core.data.database.entity.candidate.CandidateEntity;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CandidateDao_Impl implements CandidateDao {
  private final RoomDatabase __db;

  public CandidateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Maybe<CandidateEntity> getCandidateByRemoteIdMaybe(final int remoteId) {
    final String _sql = "SELECT * FROM Candidates WHERE remoteId = ? LIMIT 1";
    return RxRoom.createMaybe(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, remoteId);
        final CandidateEntity _result;
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityCandidateCandidateEntity(_stmt);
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

  private CandidateEntity __entityStatementConverter_ruZenrenixWwwCoreDataDatabaseEntityCandidateCandidateEntity(
      @NonNull final SQLiteStatement statement) {
    final CandidateEntity _entity;
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndex(statement, "id");
    final int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndex(statement, "remoteId");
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
    _entity = new CandidateEntity(_tmpId,_tmpRemoteId);
    return _entity;
  }
}
