/*
 * Stores, deletes and reads heart-rate rows in the HeartRateTable table of a Room database. Writes
 * go through two adapters built once in the constructor. The insertion adapter binds all fifteen
 * columns of an entity into an INSERT OR REPLACE statement, and the deletion adapter binds only
 * the id; the calling method wraps each adapter call in a transaction. The four read methods
 * follow one pattern: acquire a pooled query, bind its arguments, run it through DBUtil, resolve
 * every column index by name, copy each row into a new HeartRateTable, then close the cursor and
 * release the query in a finally block. Every method works on the single RoomDatabase passed to
 * the constructor and first asserts that no suspending transaction is active.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.HeartRateTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method runs its database work synchronously on the calling thread and returns only
 * after the statement or query has finished.
 */
public final class HeartRateDao_Impl implements HeartRateDao {
  /**
   * Shared by both adapters and all four queries; the transactions that bracket the adapter calls
   * are opened and closed on this handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor, so every insertOrUpdate call reuses the same adapter and
   * statement text instead of rebuilding them.
   */
  private final EntityInsertionAdapter<HeartRateTable> __insertionAdapterOfHeartRateTable;

  /**
   * Used only by deleteHeartRateBean; it locates rows by id alone.
   */
  private final EntityDeletionOrUpdateAdapter<HeartRateTable> __deletionAdapterOfHeartRateTable;

  public HeartRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the way an entity's fields fill its fifteen
    // placeholders.
    this.__insertionAdapterOfHeartRateTable = new EntityInsertionAdapter<HeartRateTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets its key from
        // SQLite if id is an integer primary key, while any other id is written as given. OR
        // REPLACE deletes a row that clashes on a unique key and inserts the new one, which lets
        // this insert double as an update.
        return "INSERT OR REPLACE INTO `HeartRateTable` (`id`,`userId`,`rate`,`leftState`,`leftRate`,`leftRateInterval`,`leftPressure`,`rightState`,`rightRate`,`rightRateInterval`,`rightPressure`,`timestamp`,`type`,`recordToken`,`traceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateTable value) {
        // Bound with no null check, so id always reaches the statement as a number; 0 is then
        // turned into NULL by nullif in the SQL.
        stmt.bindLong(1, value.getId());
        // Each nullable wrapper field is bound as SQL NULL when absent, and otherwise unboxed and
        // widened to long; skipping the check would throw while unboxing null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getRate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getRate());
        }
        if (value.getLeftState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLeftState());
        }
        if (value.getLeftRate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLeftRate());
        }
        if (value.getLeftRateInterval() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLeftRateInterval());
        }
        if (value.getLeftPressure() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLeftPressure());
        }
        if (value.getRightState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRightState());
        }
        if (value.getRightRate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRightRate());
        }
        if (value.getRightRateInterval() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRightRateInterval());
        }
        if (value.getRightPressure() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRightPressure());
        }
        // The timestamp follows the same null rule, so a row can be stored without one; such rows
        // never match the time-range query below.
        if (value.getTimestamp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTimestamp());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getType());
        }
        // recordToken is the only text column and the only value bound with bindString.
        if (value.getRecordToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordToken());
        }
        // Bound with no null check, like id, so traceId is always stored as a number, never as
        // NULL.
        stmt.bindLong(15, value.getTraceId());
      }
    };
    // The anonymous subclass supplies the DELETE text and binds the one value it needs.
    this.__deletionAdapterOfHeartRateTable = new EntityDeletionOrUpdateAdapter<HeartRateTable>(__db) {
      @Override
      public String createQuery() {
        // A bean whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `HeartRateTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeartRateTable value) {
        // Only the id is read, so the other fields of the passed bean are irrelevant; a bean with
        // just its id set is enough to delete the stored row.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long[] insertOrUpdate(final HeartRateTable... bean) {
    // Throws if the current thread is already inside a transaction opened by Room's suspending
    // API, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole batch, so it commits or rolls back as a unit: if the third
    // of three beans fails, the first two are not kept either.
    __db.beginTransaction();
    try {
      // Returns one row id per bean, in argument order; an empty varargs call performs no insert
      // and yields an empty array.
      final long[] _result = __insertionAdapterOfHeartRateTable.insertAndReturnIdsArray(bean);
      // Reached only when every insert has succeeded; if any insert throws, this line is skipped
      // and the transaction is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing if the transaction was marked successful and rolling back
      // otherwise, so no transaction is left open after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHeartRateBean(final List<HeartRateTable> beans) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list, so a failure part way through leaves every row in place.
    __db.beginTransaction();
    try {
      // Deletes each bean by id; the count of removed rows is discarded, so callers cannot tell
      // how many beans actually matched. An empty list runs no statement and commits an empty
      // transaction.
      __deletionAdapterOfHeartRateTable.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HeartRateTable> getAllHeartRateBean() {
    final String _sql = "SELECT * FROM HeartRateTable";
    // The 0 means the query has no arguments; the object comes from Room's shared pool and must be
    // released once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false asks DBUtil not to copy the cursor into memory, and the null passes no
    // cancellation signal, so the query cannot be cancelled midway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; if the table lacks any of
      // these columns, getColumnIndexOrThrow throws instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRate");
      final int _cursorIndexOfLeftRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRateInterval");
      final int _cursorIndexOfLeftPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "leftPressure");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfRightRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRateInterval");
      final int _cursorIndexOfRightPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "rightPressure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<HeartRateTable> _result = new ArrayList<HeartRateTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateTable _item;
        // A new entity per row, so each object in the list is independent of the others and of the
        // cursor.
        _item = new HeartRateTable();
        final int _tmpId;
        // id is read with getInt and no null check, into a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpUserId;
        // getInt cannot return null, so this isNull check is what keeps an absent value as null in
        // the entity instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftRate;
        if (_cursor.isNull(_cursorIndexOfLeftRate)) {
          _tmpLeftRate = null;
        } else {
          _tmpLeftRate = _cursor.getInt(_cursorIndexOfLeftRate);
        }
        _item.setLeftRate(_tmpLeftRate);
        final Integer _tmpLeftRateInterval;
        if (_cursor.isNull(_cursorIndexOfLeftRateInterval)) {
          _tmpLeftRateInterval = null;
        } else {
          _tmpLeftRateInterval = _cursor.getInt(_cursorIndexOfLeftRateInterval);
        }
        _item.setLeftRateInterval(_tmpLeftRateInterval);
        final Integer _tmpLeftPressure;
        if (_cursor.isNull(_cursorIndexOfLeftPressure)) {
          _tmpLeftPressure = null;
        } else {
          _tmpLeftPressure = _cursor.getInt(_cursorIndexOfLeftPressure);
        }
        _item.setLeftPressure(_tmpLeftPressure);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightRate;
        if (_cursor.isNull(_cursorIndexOfRightRate)) {
          _tmpRightRate = null;
        } else {
          _tmpRightRate = _cursor.getInt(_cursorIndexOfRightRate);
        }
        _item.setRightRate(_tmpRightRate);
        final Integer _tmpRightRateInterval;
        if (_cursor.isNull(_cursorIndexOfRightRateInterval)) {
          _tmpRightRateInterval = null;
        } else {
          _tmpRightRateInterval = _cursor.getInt(_cursorIndexOfRightRateInterval);
        }
        _item.setRightRateInterval(_tmpRightRateInterval);
        final Integer _tmpRightPressure;
        if (_cursor.isNull(_cursorIndexOfRightPressure)) {
          _tmpRightPressure = null;
        } else {
          _tmpRightPressure = _cursor.getInt(_cursorIndexOfRightPressure);
        }
        _item.setRightPressure(_tmpRightPressure);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          // timestamp is the only column read with getLong into a Long; reading it with getInt
          // would cut off values above 2,147,483,647, such as 3,000,000,000.
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          // recordToken is read as text, the only column mapped to a String.
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        _item.setRecordToken(_tmpRecordToken);
        final int _tmpTraceId;
        // traceId is read like id, with no null check and into a primitive int.
        _tmpTraceId = _cursor.getInt(_cursorIndexOfTraceId);
        _item.setTraceId(_tmpTraceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed before the statement is released, and both happen in finally, so an exception while
      // mapping a row still frees the cursor.
      _cursor.close();
      // Returns the query object to the pool for reuse, so it must not be touched after this line.
      _statement.release();
    }
  }

  @Override
  public List<HeartRateTable> getAllHeartRateBean(final int userId) {
    // Rows whose userId is NULL never match, because comparing with NULL is never true in SQL.
    final String _sql = "SELECT * FROM HeartRateTable WHERE userId=?";
    // Sized for the single placeholder; the count must match the number of question marks in the
    // SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; the int userId is widened to long for binding.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRate");
      final int _cursorIndexOfLeftRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRateInterval");
      final int _cursorIndexOfLeftPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "leftPressure");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfRightRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRateInterval");
      final int _cursorIndexOfRightPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "rightPressure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // An unknown userId gives an empty list, not null.
      final List<HeartRateTable> _result = new ArrayList<HeartRateTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateTable _item;
        _item = new HeartRateTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftRate;
        if (_cursor.isNull(_cursorIndexOfLeftRate)) {
          _tmpLeftRate = null;
        } else {
          _tmpLeftRate = _cursor.getInt(_cursorIndexOfLeftRate);
        }
        _item.setLeftRate(_tmpLeftRate);
        final Integer _tmpLeftRateInterval;
        if (_cursor.isNull(_cursorIndexOfLeftRateInterval)) {
          _tmpLeftRateInterval = null;
        } else {
          _tmpLeftRateInterval = _cursor.getInt(_cursorIndexOfLeftRateInterval);
        }
        _item.setLeftRateInterval(_tmpLeftRateInterval);
        final Integer _tmpLeftPressure;
        if (_cursor.isNull(_cursorIndexOfLeftPressure)) {
          _tmpLeftPressure = null;
        } else {
          _tmpLeftPressure = _cursor.getInt(_cursorIndexOfLeftPressure);
        }
        _item.setLeftPressure(_tmpLeftPressure);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightRate;
        if (_cursor.isNull(_cursorIndexOfRightRate)) {
          _tmpRightRate = null;
        } else {
          _tmpRightRate = _cursor.getInt(_cursorIndexOfRightRate);
        }
        _item.setRightRate(_tmpRightRate);
        final Integer _tmpRightRateInterval;
        if (_cursor.isNull(_cursorIndexOfRightRateInterval)) {
          _tmpRightRateInterval = null;
        } else {
          _tmpRightRateInterval = _cursor.getInt(_cursorIndexOfRightRateInterval);
        }
        _item.setRightRateInterval(_tmpRightRateInterval);
        final Integer _tmpRightPressure;
        if (_cursor.isNull(_cursorIndexOfRightPressure)) {
          _tmpRightPressure = null;
        } else {
          _tmpRightPressure = _cursor.getInt(_cursorIndexOfRightPressure);
        }
        _item.setRightPressure(_tmpRightPressure);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        _item.setRecordToken(_tmpRecordToken);
        final int _tmpTraceId;
        _tmpTraceId = _cursor.getInt(_cursorIndexOfTraceId);
        _item.setTraceId(_tmpTraceId);
        _result.add(_item);
      }
      // Rows come back in no defined order, as the query has no ORDER BY.
      return _result;
    } finally {
      // Same cleanup order as the other queries: cursor first, then the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HeartRateTable> getAllHeartRateBean(final int userId, final String recordToken) {
    // Both conditions must hold; a row of the right user with a different token is left out.
    final String _sql = "SELECT * FROM HeartRateTable WHERE userId=? AND recordToken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null token is bound as NULL, and recordToken=NULL is never true in SQL, so a null argument
    // returns an empty list rather than the rows whose token is NULL.
    if (recordToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Compared as text, so the match is exact and case-sensitive under SQLite's default
      // collation.
      _statement.bindString(_argIndex, recordToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRate");
      final int _cursorIndexOfLeftRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRateInterval");
      final int _cursorIndexOfLeftPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "leftPressure");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfRightRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRateInterval");
      final int _cursorIndexOfRightPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "rightPressure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // The list is empty, not null, when no row matches both conditions.
      final List<HeartRateTable> _result = new ArrayList<HeartRateTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateTable _item;
        _item = new HeartRateTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftRate;
        if (_cursor.isNull(_cursorIndexOfLeftRate)) {
          _tmpLeftRate = null;
        } else {
          _tmpLeftRate = _cursor.getInt(_cursorIndexOfLeftRate);
        }
        _item.setLeftRate(_tmpLeftRate);
        final Integer _tmpLeftRateInterval;
        if (_cursor.isNull(_cursorIndexOfLeftRateInterval)) {
          _tmpLeftRateInterval = null;
        } else {
          _tmpLeftRateInterval = _cursor.getInt(_cursorIndexOfLeftRateInterval);
        }
        _item.setLeftRateInterval(_tmpLeftRateInterval);
        final Integer _tmpLeftPressure;
        if (_cursor.isNull(_cursorIndexOfLeftPressure)) {
          _tmpLeftPressure = null;
        } else {
          _tmpLeftPressure = _cursor.getInt(_cursorIndexOfLeftPressure);
        }
        _item.setLeftPressure(_tmpLeftPressure);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightRate;
        if (_cursor.isNull(_cursorIndexOfRightRate)) {
          _tmpRightRate = null;
        } else {
          _tmpRightRate = _cursor.getInt(_cursorIndexOfRightRate);
        }
        _item.setRightRate(_tmpRightRate);
        final Integer _tmpRightRateInterval;
        if (_cursor.isNull(_cursorIndexOfRightRateInterval)) {
          _tmpRightRateInterval = null;
        } else {
          _tmpRightRateInterval = _cursor.getInt(_cursorIndexOfRightRateInterval);
        }
        _item.setRightRateInterval(_tmpRightRateInterval);
        final Integer _tmpRightPressure;
        if (_cursor.isNull(_cursorIndexOfRightPressure)) {
          _tmpRightPressure = null;
        } else {
          _tmpRightPressure = _cursor.getInt(_cursorIndexOfRightPressure);
        }
        _item.setRightPressure(_tmpRightPressure);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        _item.setRecordToken(_tmpRecordToken);
        final int _tmpTraceId;
        _tmpTraceId = _cursor.getInt(_cursorIndexOfTraceId);
        _item.setTraceId(_tmpTraceId);
        // Each mapped row is appended in cursor order, which the query leaves undefined.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing here also drops the bound arguments, so the pooled object can be reused for
      // other queries.
      _statement.release();
    }
  }

  @Override
  public List<HeartRateTable> getAllHeartRateBean(final int userId, final long startTimestamp,
      final long endTimestamp) {
    // BETWEEN includes both ends: with start 1000 and end 2000, rows stamped exactly 1000 or 2000
    // are returned. A start greater than the end matches nothing, and rows with a NULL timestamp
    // never match.
    final String _sql = "SELECT * FROM HeartRateTable WHERE userId=? AND timestamp BETWEEN ? AND ?";
    // Three arguments, bound below in the same order as the placeholders: user, start, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Both bounds are bound as long, matching the Long the timestamp column is read back into.
    _statement.bindLong(_argIndex, startTimestamp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTimestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRate");
      final int _cursorIndexOfLeftRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRateInterval");
      final int _cursorIndexOfLeftPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "leftPressure");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRate");
      final int _cursorIndexOfRightRateInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRateInterval");
      final int _cursorIndexOfRightPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "rightPressure");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // The list is empty, not null, when no row of this user falls within the range.
      final List<HeartRateTable> _result = new ArrayList<HeartRateTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeartRateTable _item;
        _item = new HeartRateTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpRate;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmpRate = null;
        } else {
          _tmpRate = _cursor.getInt(_cursorIndexOfRate);
        }
        _item.setRate(_tmpRate);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftRate;
        if (_cursor.isNull(_cursorIndexOfLeftRate)) {
          _tmpLeftRate = null;
        } else {
          _tmpLeftRate = _cursor.getInt(_cursorIndexOfLeftRate);
        }
        _item.setLeftRate(_tmpLeftRate);
        final Integer _tmpLeftRateInterval;
        if (_cursor.isNull(_cursorIndexOfLeftRateInterval)) {
          _tmpLeftRateInterval = null;
        } else {
          _tmpLeftRateInterval = _cursor.getInt(_cursorIndexOfLeftRateInterval);
        }
        _item.setLeftRateInterval(_tmpLeftRateInterval);
        final Integer _tmpLeftPressure;
        if (_cursor.isNull(_cursorIndexOfLeftPressure)) {
          _tmpLeftPressure = null;
        } else {
          _tmpLeftPressure = _cursor.getInt(_cursorIndexOfLeftPressure);
        }
        _item.setLeftPressure(_tmpLeftPressure);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightRate;
        if (_cursor.isNull(_cursorIndexOfRightRate)) {
          _tmpRightRate = null;
        } else {
          _tmpRightRate = _cursor.getInt(_cursorIndexOfRightRate);
        }
        _item.setRightRate(_tmpRightRate);
        final Integer _tmpRightRateInterval;
        if (_cursor.isNull(_cursorIndexOfRightRateInterval)) {
          _tmpRightRateInterval = null;
        } else {
          _tmpRightRateInterval = _cursor.getInt(_cursorIndexOfRightRateInterval);
        }
        _item.setRightRateInterval(_tmpRightRateInterval);
        final Integer _tmpRightPressure;
        if (_cursor.isNull(_cursorIndexOfRightPressure)) {
          _tmpRightPressure = null;
        } else {
          _tmpRightPressure = _cursor.getInt(_cursorIndexOfRightPressure);
        }
        _item.setRightPressure(_tmpRightPressure);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          // Read with getLong so that large stored values survive the round trip unchanged.
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpRecordToken;
        if (_cursor.isNull(_cursorIndexOfRecordToken)) {
          _tmpRecordToken = null;
        } else {
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        _item.setRecordToken(_tmpRecordToken);
        final int _tmpTraceId;
        _tmpTraceId = _cursor.getInt(_cursorIndexOfTraceId);
        _item.setTraceId(_tmpTraceId);
        _result.add(_item);
      }
      // Rows come back in no defined order, even though they were selected by time; callers
      // needing chronological order must sort the list.
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled statement are freed here even if mapping a row threw.
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column maps directly to an integer or a string, so this DAO needs
   * no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
