/*
 * Stores and loads WearingGuideTable objects through a RoomDatabase, mapping each object to nine
 * columns: id, product_id, type, step_data, music_data, status, create_time, update_time and
 * isFirst. The writes (insert, update, deleteAll) run a prepared adapter or shared statement
 * inside a transaction that is committed only if the statement finishes without throwing. The
 * reads (getAll and three lookups) acquire a pooled query, bind their arguments, copy cursor rows
 * into new objects with the same null handling for every nullable column, and then close the
 * cursor and release the query. Each interface method first asserts that it is not being run from
 * a suspending transaction.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.WearingGuideTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method blocks the calling thread until SQLite finishes.
 */
public final class WearingGuideDao_Impl implements WearingGuideDao {
  /**
   * Shared by both adapters, the delete statement and every query; all transactions begin and end
   * on it.
   */
  private final RoomDatabase db;

  /**
   * Uses INSERT OR REPLACE, so a row that conflicts on a key is removed and replaced instead of
   * making the insert fail.
   */
  private final EntityInsertionAdapter<WearingGuideTable> __insertionAdapterOfWearingGuideTable;

  /**
   * Uses UPDATE OR ABORT keyed on id, so a constraint conflict aborts the statement.
   */
  private final EntityDeletionOrUpdateAdapter<WearingGuideTable> __updateAdapterOfWearingGuideTable;

  /**
   * Compiled once and reused through acquire/release instead of being prepared on every deleteAll
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WearingGuideDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfWearingGuideTable = new EntityInsertionAdapter<WearingGuideTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 9 used in bind below; reordering one
        // without the other writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `WearingGuideTable` (`id`,`product_id`,`type`,`step_data`,`music_data`,`status`,`create_time`,`update_time`,`isFirst`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WearingGuideTable value) {
        // id is a primitive and is bound directly; every other field is checked for null and bound
        // as SQL NULL when absent.
        stmt.bindLong(1, value.id);
        if (value.product_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.product_id);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.type);
        }
        if (value.step_data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.step_data);
        }
        if (value.music_data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.music_data);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.status);
        }
        if (value.create_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.create_time);
        }
        if (value.update_time == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.update_time);
        }
        if (value.isFirst == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isFirst);
        }
      }
    };
    this.__updateAdapterOfWearingGuideTable = new EntityDeletionOrUpdateAdapter<WearingGuideTable>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: 1 to 9 are the SET values and 10 is the WHERE key. Both come from
        // value.id, so an update can never change a row's id, and an object whose id matches no
        // row changes nothing.
        return "UPDATE OR ABORT `WearingGuideTable` SET `id` = ?,`product_id` = ?,`type` = ?,`step_data` = ?,`music_data` = ?,`status` = ?,`create_time` = ?,`update_time` = ?,`isFirst` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WearingGuideTable value) {
        stmt.bindLong(1, value.id);
        if (value.product_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.product_id);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.type);
        }
        if (value.step_data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.step_data);
        }
        if (value.music_data == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.music_data);
        }
        if (value.status == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.status);
        }
        if (value.create_time == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.create_time);
        }
        if (value.update_time == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.update_time);
        }
        if (value.isFirst == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.isFirst);
        }
        // The WHERE key is bound last, after all nine SET values.
        stmt.bindLong(10, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        String _query = "delete from WearingGuideTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WearingGuideTable... bean) {
    // Room throws here if this blocking call is made while a coroutine-based transaction is in
    // progress, rather than letting it run outside that transaction.
    db.assertNotSuspendingTransaction();
    // All the passed objects are written in one transaction. If insert(a, b) fails on b,
    // setTransactionSuccessful is skipped and endTransaction rolls back a as well.
    db.beginTransaction();
    try {
      // An empty varargs array inserts nothing, and the transaction still commits.
      __insertionAdapterOfWearingGuideTable.insert(bean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final WearingGuideTable... bean) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per object. The number of affected rows is not
      // returned, so callers cannot tell whether any row matched.
      __updateAdapterOfWearingGuideTable.handleMultiple(bean);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is taken from the shared slot before the transaction begins, and it is handed
    // back in finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Released only after endTransaction, so the statement is not reused while this transaction
      // still holds it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<WearingGuideTable> getAll() {
    final String _sql = "SELECT * FROM WearingGuideTable";
    // Pooled query with zero arguments; it must be released once reading is done, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory and null means no cancellation signal,
    // so rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The column indices are resolved once per query rather than once per row. A missing column
      // throws instead of reading the wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      // Sized to the row count. An empty table yields an empty list, never null.
      final List<WearingGuideTable> _result = new ArrayList<WearingGuideTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WearingGuideTable _item;
        _item = new WearingGuideTable();
        // Each nullable column is checked with isNull first, so a SQL NULL becomes a Java null in
        // the boxed field rather than a number; id has no such check.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _item.product_id = null;
        } else {
          _item.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _item.step_data = null;
        } else {
          _item.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _item.music_data = null;
        } else {
          _item.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _item.status = null;
        } else {
          _item.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _item.create_time = null;
        } else {
          _item.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _item.update_time = null;
        } else {
          _item.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _item.isFirst = null;
        } else {
          _item.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
        // Rows are added in the order the cursor returns them, and the query has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WearingGuideTable getById(final int id) {
    final String _sql = "SELECT * FROM WearingGuideTable WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id parameter to the single placeholder, index 1.
    _statement.bindLong(_argIndex, id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final WearingGuideTable _result;
      // Only the first row is read. With no matching row the method returns null, so callers must
      // check for it.
      if (_cursor.moveToFirst()) {
        _result = new WearingGuideTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _result.step_data = null;
        } else {
          _result.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _result.music_data = null;
        } else {
          _result.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _result.isFirst = null;
        } else {
          _result.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
      } else {
        // A null result means no row has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WearingGuideTable getByProductId(final int product_id) {
    // product_id is not used as a key in the insert or update, so several rows may match. With no
    // ORDER BY, whichever row SQLite yields first is returned and the rest are ignored.
    final String _sql = "SELECT * FROM WearingGuideTable WHERE product_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The parameter is a primitive int, and "= ?" never matches NULL, so rows whose product_id is
    // NULL cannot be found here.
    _statement.bindLong(_argIndex, product_id);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final WearingGuideTable _result;
      if (_cursor.moveToFirst()) {
        _result = new WearingGuideTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _result.step_data = null;
        } else {
          _result.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _result.music_data = null;
        } else {
          _result.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _result.isFirst = null;
        } else {
          _result.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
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
  public WearingGuideTable getByProductIdAndType(final int product_id, final int type) {
    // Both conditions must hold. For example, product_id 5 and type 2 match only rows that have
    // both values, never a row with product_id 5 and type 3.
    final String _sql = "SELECT * FROM WearingGuideTable WHERE product_id =? AND type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, product_id);
    // type goes to the second placeholder, matching its position after product_id in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStepData = CursorUtil.getColumnIndexOrThrow(_cursor, "step_data");
      final int _cursorIndexOfMusicData = CursorUtil.getColumnIndexOrThrow(_cursor, "music_data");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirst");
      final WearingGuideTable _result;
      // As in getByProductId, only the first matching row is used, and null is returned when
      // nothing matches.
      if (_cursor.moveToFirst()) {
        _result = new WearingGuideTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _result.product_id = null;
        } else {
          _result.product_id = _cursor.getInt(_cursorIndexOfProductId);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getInt(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfStepData)) {
          _result.step_data = null;
        } else {
          _result.step_data = _cursor.getString(_cursorIndexOfStepData);
        }
        if (_cursor.isNull(_cursorIndexOfMusicData)) {
          _result.music_data = null;
        } else {
          _result.music_data = _cursor.getString(_cursorIndexOfMusicData);
        }
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _result.status = null;
        } else {
          _result.status = _cursor.getInt(_cursorIndexOfStatus);
        }
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _result.create_time = null;
        } else {
          _result.create_time = _cursor.getString(_cursorIndexOfCreateTime);
        }
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _result.update_time = null;
        } else {
          _result.update_time = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        if (_cursor.isNull(_cursorIndexOfIsFirst)) {
          _result.isFirst = null;
        } else {
          _result.isFirst = _cursor.getInt(_cursorIndexOfIsFirst);
        }
      } else {
        // Returned when no row has this product_id and type pair.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps directly to an int or a String, so no type converters are needed and the
   * list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
