/*
 * Implements ZonePathDao over the ZonePaths table with Room. The constructor builds three reusable
 * statement adapters: insert-or-replace, delete by id, and update by id. Each adapter binds an
 * entity's fields to positional placeholders. Each list write runs its adapter inside one
 * transaction, so a failure partway rolls back the whole batch. The reads borrow a pooled query
 * object and a cursor, both released in finally blocks. updateCurrentZonePaths wraps the
 * superclass's implementation in the same kind of transaction.
 */
package ru.zenrenix.www.core.data.database.dao.zones;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.zenrenix.www.core.data.database.entity.zones.ZonePathEntity;

public final class ZonePathDao_Impl extends ZonePathDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<ZonePathEntity> insertionAdapterOfZonePathEntity;

    private final EntityDeletionOrUpdateAdapter<ZonePathEntity> deletionAdapterOfZonePathEntity;

    private final EntityDeletionOrUpdateAdapter<ZonePathEntity> updateAdapterOfZonePathEntity;

    public ZonePathDao_Impl(final RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfZonePathEntity = new EntityInsertionAdapter<ZonePathEntity>(__db) {
            @Override
            public String createQuery() {
                // A duplicate id replaces the existing row.
                return "INSERT OR REPLACE INTO `ZonePaths` (`id`,`fromZone`,`toZone`,`cost`,`groupId`,`version`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ZonePathEntity value) {
                // Binding indexes follow the column list in the SQL: 1 id, 2 fromZone, 3 toZone, 4
                // cost, 5 groupId, 6 version. Reordering either the list or these binds would
                // write values into the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFromZone());
                stmt.bindLong(3, value.getToZone());
                // cost and groupId are nullable and are stored as SQL NULL when absent. A present
                // cost is bound as a double and read back as a Float in selectAllZonePaths.
                if (value.getCost() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getCost());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getGroupId());
                }
                stmt.bindLong(6, value.getVersion());
            }
        };
        // Only the id is bound, so the other fields of the passed entity have no effect on which
        // row is removed.
        this.deletionAdapterOfZonePathEntity = new EntityDeletionOrUpdateAdapter<ZonePathEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ZonePaths` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ZonePathEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // With OR ABORT, a constraint violation throws out of handleMultiple. update() then never
        // reaches setTransactionSuccessful, so the whole batch is rolled back.
        this.updateAdapterOfZonePathEntity = new EntityDeletionOrUpdateAdapter<ZonePathEntity>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ZonePaths` SET `id` = ?,`fromZone` = ?,`toZone` = ?,`cost` = ?,`groupId` = ?,`version` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final ZonePathEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getFromZone());
                stmt.bindLong(3, value.getToZone());
                if (value.getCost() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.getCost());
                }
                if (value.getGroupId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getGroupId());
                }
                stmt.bindLong(6, value.getVersion());
                // The seventh binding fills the WHERE clause and reuses the entity's own id. A row
                // whose id is not in the table is simply left unmatched, with no error.
                stmt.bindLong(7, value.getId());
            }
        };
    }

    @Override
    public void insert(final List<ZonePathEntity> list) {
        // Fails fast when called from inside a suspending Room transaction, which this blocking
        // call cannot join.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfZonePathEntity.insert(list);
            // If an exception skips this call, endTransaction rolls back every row written in the
            // batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final List<ZonePathEntity> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfZonePathEntity.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final List<ZonePathEntity> list) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfZonePathEntity.handleMultiple(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateCurrentZonePaths(final List<ZonePathEntity> newList) {
        db.beginTransaction();
        try {
            // Whatever the superclass does with the DAO's methods runs inside this single
            // transaction, so its steps commit or roll back together.
            super.updateCurrentZonePaths(newList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Integer getVersion() {
        // Returns the highest version stored across all rows.
        final String _sql = "SELECT MAX(version) FROM ZonePaths";
        // The query takes no arguments. The pooled statement must be released in the finally block
        // so it returns to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Integer _result;
            // MAX over an empty table still yields one row holding NULL, so an empty table returns
            // null here. The else branch only covers a cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ZonePathEntity> selectAllZonePaths() {
        // Rows come back in ascending id order, giving callers a stable ordering.
        final String _sql = "SELECT * FROM ZonePaths ORDER BY id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are resolved once by name, and the lookup throws if a column is
            // missing from the result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFromZone = CursorUtil.getColumnIndexOrThrow(_cursor, "fromZone");
            final int _cursorIndexOfToZone = CursorUtil.getColumnIndexOrThrow(_cursor, "toZone");
            final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // Capacity is preset from the row count to avoid regrowth while filling.
            final List<ZonePathEntity> _result = new ArrayList<ZonePathEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ZonePathEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpFromZone;
                _tmpFromZone = _cursor.getInt(_cursorIndexOfFromZone);
                final int _tmpToZone;
                _tmpToZone = _cursor.getInt(_cursorIndexOfToZone);
                final Float _tmpCost;
                if (_cursor.isNull(_cursorIndexOfCost)) {
                    _tmpCost = null;
                } else {
                    _tmpCost = _cursor.getFloat(_cursorIndexOfCost);
                }
                final Integer _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                }
                final int _tmpVersion;
                _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
                _item = new ZonePathEntity(_tmpId,_tmpFromZone,_tmpToZone,_tmpCost,_tmpGroupId,_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because every column maps to a primitive or boxed number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
