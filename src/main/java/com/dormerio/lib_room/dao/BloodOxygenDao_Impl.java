/*
 * Stores, deletes and reads rows of the BloodOxygenTable SQLite table as BloodOxygenTable objects
 * through a RoomDatabase. The constructor builds two statement adapters over the same database:
 * one writes all fifteen columns with INSERT OR REPLACE, and the other deletes rows by id. Each
 * write method wraps its whole batch in one transaction, so a failure part way through leaves none
 * of the batch applied. The four read methods differ only in their WHERE clause and bound
 * arguments. Each one takes a statement from the pool, runs it, and builds a new object from every
 * cursor row, column by column. Each one also closes the cursor and releases the statement on
 * every exit path.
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

import com.dormerio.lib_room.table.BloodOxygenTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements each BloodOxygenDao method with explicit SQL and explicit column-by-column binding
 * and reading. Every method blocks and runs on the calling thread, so callers must keep these
 * calls off any thread that must not wait on disk.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodOxygenDao_Impl implements BloodOxygenDao {
  // The one database instance that both adapters and every method share. All statements, cursors
  // and transactions in this class go through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. The adapter compiles the statement
  // from createQuery and fills it through bind once for each object passed in.
  private final EntityInsertionAdapter<BloodOxygenTable> __insertionAdapterOfBloodOxygenTable;

  // Used here only for deletes. Its query matches rows by id alone, so no other field of the
  // passed object affects which row goes.
  private final EntityDeletionOrUpdateAdapter<BloodOxygenTable> __deletionAdapterOfBloodOxygenTable;

  // The database passed in must contain BloodOxygenTable. The constructor only creates the two
  // adapters, and no SQL runs until a DAO method is called.
  public BloodOxygenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodOxygenTable = new EntityInsertionAdapter<BloodOxygenTable>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders follow the column list in order, and bind below must fill
        // positions 1 to 15 in that same order. OR REPLACE means a row that clashes with an
        // existing row on a unique key, such as the id, deletes the old row and takes its place
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `BloodOxygenTable` (`id`,`userId`,`oxygen`,`leftState`,`leftBloodOxygen`,`leftHeartRate`,`leftRespiratoryRate`,`rightState`,`rightBloodOxygen`,`rightHeartRate`,`rightRespiratoryRate`,`timestamp`,`type`,`recordToken`,`traceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodOxygenTable value) {
        // The id fills the nullif placeholder, so an id of 0 reaches SQLite as NULL and any other
        // id is used as given. For example, with an integer primary key, id 0 gets a fresh row id
        // from SQLite, while id 7 overwrites row 7 if that row exists.
        stmt.bindLong(1, value.getId());
        // Each boxed field is checked before binding. A null value goes through bindNull, because
        // unboxing it for bindLong would throw a NullPointerException. The same pattern repeats
        // for positions 2 to 14.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getOxygen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOxygen());
        }
        if (value.getLeftState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLeftState());
        }
        if (value.getLeftBloodOxygen() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLeftBloodOxygen());
        }
        if (value.getLeftHeartRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLeftHeartRate());
        }
        if (value.getLeftRespiratoryRate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLeftRespiratoryRate());
        }
        if (value.getRightState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRightState());
        }
        if (value.getRightBloodOxygen() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRightBloodOxygen());
        }
        if (value.getRightHeartRate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getRightHeartRate());
        }
        if (value.getRightRespiratoryRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getRightRespiratoryRate());
        }
        // The timestamp is bound as a full 64-bit value at position 12. This matches the getLong
        // read in the queries, so values outside the int range survive the round trip.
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
        // recordToken is the only text column. It goes through bindString at position 14, and a
        // null token is stored as a SQL NULL.
        if (value.getRecordToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRecordToken());
        }
        // traceId is bound without a null check, like id. Position 15 must stay last to match the
        // final column name in the INSERT list.
        stmt.bindLong(15, value.getTraceId());
      }
    };
    this.__deletionAdapterOfBloodOxygenTable = new EntityDeletionOrUpdateAdapter<BloodOxygenTable>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most one row per object, since the id is compared for equality.
        return "DELETE FROM `BloodOxygenTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodOxygenTable value) {
        // Only the id is bound, so the other fields of the object are ignored. An object whose id
        // matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long[] insertOrUpdate(final BloodOxygenTable... bean) {
    // Fails fast if the caller is inside a suspending Room transaction, which this blocking path
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order, and an empty array when no arguments
      // are given. For example, passing objects with ids 0 and 5 inserts a new row for the first
      // and replaces row 5, if present, for the second.
      final long[] _result = __insertionAdapterOfBloodOxygenTable.insertAndReturnIdsArray(bean);
      // Marked successful only after every object has been written. If bind or the insert throws,
      // this line is skipped and endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit path, so the transaction opened above is always ended and the database
      // never stays inside it.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBloodOxygenBean(final List<BloodOxygenTable> bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the id-based delete once for each list element, all inside the one transaction.
      // Either every matching row is removed or, on a failure, none is. An empty list commits a
      // transaction that changes nothing.
      __deletionAdapterOfBloodOxygenTable.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BloodOxygenTable> getAllBloodOxygenBean() {
    // Has no WHERE clause, so it returns every row for every user. With no ORDER BY, the row order
    // is whatever SQLite yields.
    final String _sql = "SELECT * FROM BloodOxygenTable";
    // Takes a statement from Room's shared pool with zero bind arguments. It must be released in
    // the finally block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs against the database with no cursor copy and no cancellation signal. The cursor reads
    // directly from the result set until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. The lookup throws if a
      // column is missing, so a renamed or dropped column fails here rather than giving wrongly
      // placed values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBloodOxygen");
      final int _cursorIndexOfLeftHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftHeartRate");
      final int _cursorIndexOfLeftRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRespiratoryRate");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBloodOxygen");
      final int _cursorIndexOfRightHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightHeartRate");
      final int _cursorIndexOfRightRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRespiratoryRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      // Sized to the row count up front. An empty table gives an empty list, never null.
      final List<BloodOxygenTable> _result = new ArrayList<BloodOxygenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodOxygenTable _item;
        _item = new BloodOxygenTable();
        final int _tmpId;
        // id and traceId are read as plain ints without a null check, matching their primitive
        // setters. Every other column goes through isNull first.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final Integer _tmpUserId;
        // isNull is checked before getInt so that a stored NULL becomes a null Integer rather than
        // a number. This keeps missing readings distinct from real zeros.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Integer _tmpOxygen;
        if (_cursor.isNull(_cursorIndexOfOxygen)) {
          _tmpOxygen = null;
        } else {
          _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        }
        _item.setOxygen(_tmpOxygen);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfLeftBloodOxygen)) {
          _tmpLeftBloodOxygen = null;
        } else {
          _tmpLeftBloodOxygen = _cursor.getInt(_cursorIndexOfLeftBloodOxygen);
        }
        _item.setLeftBloodOxygen(_tmpLeftBloodOxygen);
        final Integer _tmpLeftHeartRate;
        if (_cursor.isNull(_cursorIndexOfLeftHeartRate)) {
          _tmpLeftHeartRate = null;
        } else {
          _tmpLeftHeartRate = _cursor.getInt(_cursorIndexOfLeftHeartRate);
        }
        _item.setLeftHeartRate(_tmpLeftHeartRate);
        final Integer _tmpLeftRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfLeftRespiratoryRate)) {
          _tmpLeftRespiratoryRate = null;
        } else {
          _tmpLeftRespiratoryRate = _cursor.getInt(_cursorIndexOfLeftRespiratoryRate);
        }
        _item.setLeftRespiratoryRate(_tmpLeftRespiratoryRate);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfRightBloodOxygen)) {
          _tmpRightBloodOxygen = null;
        } else {
          _tmpRightBloodOxygen = _cursor.getInt(_cursorIndexOfRightBloodOxygen);
        }
        _item.setRightBloodOxygen(_tmpRightBloodOxygen);
        final Integer _tmpRightHeartRate;
        if (_cursor.isNull(_cursorIndexOfRightHeartRate)) {
          _tmpRightHeartRate = null;
        } else {
          _tmpRightHeartRate = _cursor.getInt(_cursorIndexOfRightHeartRate);
        }
        _item.setRightHeartRate(_tmpRightHeartRate);
        final Integer _tmpRightRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfRightRespiratoryRate)) {
          _tmpRightRespiratoryRate = null;
        } else {
          _tmpRightRespiratoryRate = _cursor.getInt(_cursorIndexOfRightRespiratoryRate);
        }
        _item.setRightRespiratoryRate(_tmpRightRespiratoryRate);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          // timestamp is the only column read with getLong into a Long, which matches its 64-bit
          // bind in the insert adapter.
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
          // The token text is copied out of the cursor into the object, so it stays usable after
          // the cursor closes.
          _tmpRecordToken = _cursor.getString(_cursorIndexOfRecordToken);
        }
        _item.setRecordToken(_tmpRecordToken);
        final int _tmpTraceId;
        _tmpTraceId = _cursor.getInt(_cursorIndexOfTraceId);
        _item.setTraceId(_tmpTraceId);
        // A new object is created for each row, so the returned list holds no link to the cursor
        // and stays valid after the cursor is closed.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit path, including an
      // exception from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodOxygenTable> getAllBloodOxygenBean(final int userId) {
    // Filters by owner. Rows whose userId is NULL never match, because comparing NULL with any
    // bound value is not true in SQL.
    final String _sql = "SELECT * FROM BloodOxygenTable WHERE userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1, and the int userId widens to a long for bindLong.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBloodOxygen");
      final int _cursorIndexOfLeftHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftHeartRate");
      final int _cursorIndexOfLeftRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRespiratoryRate");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBloodOxygen");
      final int _cursorIndexOfRightHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightHeartRate");
      final int _cursorIndexOfRightRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRespiratoryRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final List<BloodOxygenTable> _result = new ArrayList<BloodOxygenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodOxygenTable _item;
        _item = new BloodOxygenTable();
        // The row mapping here is identical to the unfiltered query. Any column change must be
        // made in all four read methods and in the insert adapter together.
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
        final Integer _tmpOxygen;
        if (_cursor.isNull(_cursorIndexOfOxygen)) {
          _tmpOxygen = null;
        } else {
          _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        }
        _item.setOxygen(_tmpOxygen);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfLeftBloodOxygen)) {
          _tmpLeftBloodOxygen = null;
        } else {
          _tmpLeftBloodOxygen = _cursor.getInt(_cursorIndexOfLeftBloodOxygen);
        }
        _item.setLeftBloodOxygen(_tmpLeftBloodOxygen);
        final Integer _tmpLeftHeartRate;
        if (_cursor.isNull(_cursorIndexOfLeftHeartRate)) {
          _tmpLeftHeartRate = null;
        } else {
          _tmpLeftHeartRate = _cursor.getInt(_cursorIndexOfLeftHeartRate);
        }
        _item.setLeftHeartRate(_tmpLeftHeartRate);
        final Integer _tmpLeftRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfLeftRespiratoryRate)) {
          _tmpLeftRespiratoryRate = null;
        } else {
          _tmpLeftRespiratoryRate = _cursor.getInt(_cursorIndexOfLeftRespiratoryRate);
        }
        _item.setLeftRespiratoryRate(_tmpLeftRespiratoryRate);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfRightBloodOxygen)) {
          _tmpRightBloodOxygen = null;
        } else {
          _tmpRightBloodOxygen = _cursor.getInt(_cursorIndexOfRightBloodOxygen);
        }
        _item.setRightBloodOxygen(_tmpRightBloodOxygen);
        final Integer _tmpRightHeartRate;
        if (_cursor.isNull(_cursorIndexOfRightHeartRate)) {
          _tmpRightHeartRate = null;
        } else {
          _tmpRightHeartRate = _cursor.getInt(_cursorIndexOfRightHeartRate);
        }
        _item.setRightHeartRate(_tmpRightHeartRate);
        final Integer _tmpRightRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfRightRespiratoryRate)) {
          _tmpRightRespiratoryRate = null;
        } else {
          _tmpRightRespiratoryRate = _cursor.getInt(_cursorIndexOfRightRespiratoryRate);
        }
        _item.setRightRespiratoryRate(_tmpRightRespiratoryRate);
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
      // Returns every matching row for this user, or an empty list when the user has none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodOxygenTable> getAllBloodOxygenBean(final int userId, final String recordToken) {
    // Both conditions must hold, so the result is limited to one user's rows that carry exactly
    // this token.
    final String _sql = "SELECT * FROM BloodOxygenTable WHERE userId=? AND recordToken=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null token is bound as NULL. Because `recordToken=NULL` is never true in SQL, such a call
    // returns an empty list, even for rows stored with a null token.
    if (recordToken == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordToken);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBloodOxygen");
      final int _cursorIndexOfLeftHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftHeartRate");
      final int _cursorIndexOfLeftRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRespiratoryRate");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBloodOxygen");
      final int _cursorIndexOfRightHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightHeartRate");
      final int _cursorIndexOfRightRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRespiratoryRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final List<BloodOxygenTable> _result = new ArrayList<BloodOxygenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodOxygenTable _item;
        _item = new BloodOxygenTable();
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
        final Integer _tmpOxygen;
        if (_cursor.isNull(_cursorIndexOfOxygen)) {
          _tmpOxygen = null;
        } else {
          _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        }
        _item.setOxygen(_tmpOxygen);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfLeftBloodOxygen)) {
          _tmpLeftBloodOxygen = null;
        } else {
          _tmpLeftBloodOxygen = _cursor.getInt(_cursorIndexOfLeftBloodOxygen);
        }
        _item.setLeftBloodOxygen(_tmpLeftBloodOxygen);
        final Integer _tmpLeftHeartRate;
        if (_cursor.isNull(_cursorIndexOfLeftHeartRate)) {
          _tmpLeftHeartRate = null;
        } else {
          _tmpLeftHeartRate = _cursor.getInt(_cursorIndexOfLeftHeartRate);
        }
        _item.setLeftHeartRate(_tmpLeftHeartRate);
        final Integer _tmpLeftRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfLeftRespiratoryRate)) {
          _tmpLeftRespiratoryRate = null;
        } else {
          _tmpLeftRespiratoryRate = _cursor.getInt(_cursorIndexOfLeftRespiratoryRate);
        }
        _item.setLeftRespiratoryRate(_tmpLeftRespiratoryRate);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfRightBloodOxygen)) {
          _tmpRightBloodOxygen = null;
        } else {
          _tmpRightBloodOxygen = _cursor.getInt(_cursorIndexOfRightBloodOxygen);
        }
        _item.setRightBloodOxygen(_tmpRightBloodOxygen);
        final Integer _tmpRightHeartRate;
        if (_cursor.isNull(_cursorIndexOfRightHeartRate)) {
          _tmpRightHeartRate = null;
        } else {
          _tmpRightHeartRate = _cursor.getInt(_cursorIndexOfRightHeartRate);
        }
        _item.setRightHeartRate(_tmpRightHeartRate);
        final Integer _tmpRightRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfRightRespiratoryRate)) {
          _tmpRightRespiratoryRate = null;
        } else {
          _tmpRightRespiratoryRate = _cursor.getInt(_cursorIndexOfRightRespiratoryRate);
        }
        _item.setRightRespiratoryRate(_tmpRightRespiratoryRate);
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
      // Several rows can share the same user and token, so the result can hold more than one
      // element.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodOxygenTable> getAllBloodOxygenBean(final int userId, final long startTime,
      final long endTime) {
    // BETWEEN includes both ends. For example, startTime 1000 and endTime 2000 match timestamps
    // 1000, 1500 and 2000 but not 2001. Rows whose timestamp is NULL never match.
    final String _sql = "SELECT * FROM BloodOxygenTable WHERE userId=? AND timestamp BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // The bounds are bound in order, start then end. If startTime is greater than endTime, BETWEEN
    // matches nothing and the list is empty.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "oxygen");
      final int _cursorIndexOfLeftState = CursorUtil.getColumnIndexOrThrow(_cursor, "leftState");
      final int _cursorIndexOfLeftBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "leftBloodOxygen");
      final int _cursorIndexOfLeftHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftHeartRate");
      final int _cursorIndexOfLeftRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "leftRespiratoryRate");
      final int _cursorIndexOfRightState = CursorUtil.getColumnIndexOrThrow(_cursor, "rightState");
      final int _cursorIndexOfRightBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "rightBloodOxygen");
      final int _cursorIndexOfRightHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightHeartRate");
      final int _cursorIndexOfRightRespiratoryRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rightRespiratoryRate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordToken = CursorUtil.getColumnIndexOrThrow(_cursor, "recordToken");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final List<BloodOxygenTable> _result = new ArrayList<BloodOxygenTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodOxygenTable _item;
        _item = new BloodOxygenTable();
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
        final Integer _tmpOxygen;
        if (_cursor.isNull(_cursorIndexOfOxygen)) {
          _tmpOxygen = null;
        } else {
          _tmpOxygen = _cursor.getInt(_cursorIndexOfOxygen);
        }
        _item.setOxygen(_tmpOxygen);
        final Integer _tmpLeftState;
        if (_cursor.isNull(_cursorIndexOfLeftState)) {
          _tmpLeftState = null;
        } else {
          _tmpLeftState = _cursor.getInt(_cursorIndexOfLeftState);
        }
        _item.setLeftState(_tmpLeftState);
        final Integer _tmpLeftBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfLeftBloodOxygen)) {
          _tmpLeftBloodOxygen = null;
        } else {
          _tmpLeftBloodOxygen = _cursor.getInt(_cursorIndexOfLeftBloodOxygen);
        }
        _item.setLeftBloodOxygen(_tmpLeftBloodOxygen);
        final Integer _tmpLeftHeartRate;
        if (_cursor.isNull(_cursorIndexOfLeftHeartRate)) {
          _tmpLeftHeartRate = null;
        } else {
          _tmpLeftHeartRate = _cursor.getInt(_cursorIndexOfLeftHeartRate);
        }
        _item.setLeftHeartRate(_tmpLeftHeartRate);
        final Integer _tmpLeftRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfLeftRespiratoryRate)) {
          _tmpLeftRespiratoryRate = null;
        } else {
          _tmpLeftRespiratoryRate = _cursor.getInt(_cursorIndexOfLeftRespiratoryRate);
        }
        _item.setLeftRespiratoryRate(_tmpLeftRespiratoryRate);
        final Integer _tmpRightState;
        if (_cursor.isNull(_cursorIndexOfRightState)) {
          _tmpRightState = null;
        } else {
          _tmpRightState = _cursor.getInt(_cursorIndexOfRightState);
        }
        _item.setRightState(_tmpRightState);
        final Integer _tmpRightBloodOxygen;
        if (_cursor.isNull(_cursorIndexOfRightBloodOxygen)) {
          _tmpRightBloodOxygen = null;
        } else {
          _tmpRightBloodOxygen = _cursor.getInt(_cursorIndexOfRightBloodOxygen);
        }
        _item.setRightBloodOxygen(_tmpRightBloodOxygen);
        final Integer _tmpRightHeartRate;
        if (_cursor.isNull(_cursorIndexOfRightHeartRate)) {
          _tmpRightHeartRate = null;
        } else {
          _tmpRightHeartRate = _cursor.getInt(_cursorIndexOfRightHeartRate);
        }
        _item.setRightHeartRate(_tmpRightHeartRate);
        final Integer _tmpRightRespiratoryRate;
        if (_cursor.isNull(_cursorIndexOfRightRespiratoryRate)) {
          _tmpRightRespiratoryRate = null;
        } else {
          _tmpRightRespiratoryRate = _cursor.getInt(_cursorIndexOfRightRespiratoryRate);
        }
        _item.setRightRespiratoryRate(_tmpRightRespiratoryRate);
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
      // The result is not sorted by timestamp, because the query has no ORDER BY. Callers that
      // need time order must sort the list themselves.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, because every column here is bound and read directly as a number or
  // string, with no type converter involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
