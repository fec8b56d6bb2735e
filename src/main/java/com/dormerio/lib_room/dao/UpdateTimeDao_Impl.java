/*
 * Stores and reads UpdateTimeTable rows (id, time, url, country) in SQLite through Room. The
 * constructor builds two reusable statements, an insert adapter and a shared delete, and the
 * methods only bind values into them. Each write runs inside its own transaction that is marked
 * successful before it ends. getUpdateTime binds url and country into a pooled query and turns
 * every cursor row back into an UpdateTimeTable. The cursor and the pooled statement are released
 * in finally blocks, so they are returned even when a call throws.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.UpdateTimeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateTimeDao_Impl implements UpdateTimeDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert. createQuery lists the columns as id, time, url,
  // country, and bind must use that same order, at indexes 1 to 4.
  private final EntityInsertionAdapter<UpdateTimeTable> __insertionAdapterOfUpdateTimeTable;

  // One compiled delete shared across calls. Every acquire needs a matching release, or the next
  // caller has to compile a new statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUpdateTimeByCountry;

  public UpdateTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateTimeTable = new EntityInsertionAdapter<UpdateTimeTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL, so the database assigns a new id.
        return "INSERT OR REPLACE INTO `UpdateTimeTable` (`id`,`time`,`url`,`country`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTimeTable value) {
        // Index 1 is the value that nullif tests. Time, url and country follow at indexes 2 to 4,
        // and each is bound as NULL when its field is null.
        stmt.bindLong(1, value.getId());
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
      }
    };
    this.__preparedStmtOfDeleteUpdateTimeByCountry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from UpdateTimeTable where country = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertOrUpdate(final UpdateTimeTable item) {
    // Room's check, which fails the call when it runs inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row. With an id of 0 this is the newly
      // assigned id.
      final long _result = __insertionAdapterOfUpdateTimeTable.insertAndReturnId(item);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpdateTimeByCountry(final String country) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUpdateTimeByCountry.acquire();
    int _argIndex = 1;
    // A null country binds NULL. In SQL, NULL = NULL is not true, so that delete matches no rows.
    if (country == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, country);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Placed in finally so that the shared statement goes back even when the delete throws.
      __preparedStmtOfDeleteUpdateTimeByCountry.release(_stmt);
    }
  }

  @Override
  public List<UpdateTimeTable> getUpdateTime(final String url, final String country) {
    final String _sql = "select * from UpdateTimeTable where url = ? and country = ?";
    // A pooled query with two bind slots, url at 1 and country at 2. It is released in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    _argIndex = 2;
    // A null url or country never matches, because `= NULL` is never true in SQL. The result for
    // that case is an empty list.
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned and not copied. null means no cancellation signal
    // is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of `select *` does not matter. A
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      // Sized to the row count. When nothing matches, the list is empty, never null.
      final List<UpdateTimeTable> _result = new ArrayList<UpdateTimeTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UpdateTimeTable _item;
        final int _tmpId;
        // The id column is read as an int, although the insert binds it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        _item = new UpdateTimeTable(_tmpId,_tmpTime,_tmpUrl,_tmpCountry);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column here is a number or a string, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
