/*
 * Keeps heart-rate records in a SQLite table through Room and maps its rows to and from
 * HrRecordTable objects. Writes go through one insert-or-replace adapter and two shared prepared
 * statements, built once in the constructor and reused. Each write runs in its own transaction,
 * and the shared statements are released in a finally block after they run. Reads run a pooled
 * query, read the columns by name into 15-argument HrRecordTable constructions, then close the
 * cursor and release the query. Every method except smartInsertOrUpdate and getRequiredConverters
 * first checks that it is not called inside a suspending transaction.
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

import com.dormerio.lib_room.table.HrRecordTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements HrRecordDao on a single RoomDatabase; all four fields are set once in the constructor
 * and shared by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HrRecordDao_Impl implements HrRecordDao {
  // Database used for every query, statement and transaction in this class.
  private final RoomDatabase __db;

  // Reusable insert for whole records; with OR REPLACE, a row that collides with an existing row
  // on a uniqueness constraint replaces it instead of failing.
  private final EntityInsertionAdapter<HrRecordTable> __insertionAdapterOfHrRecordTable;

  // Shared statement holder for deleting by idLocal; each acquire must be matched by a release so
  // the statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement holder for rewriting every data column of rows matched by the server id
  // column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Only builds the adapter and the statement holders here; no SQL runs until a DAO method uses
  // them.
  public HrRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHrRecordTable = new EntityInsertionAdapter<HrRecordTable>(__db) {
      @Override
      public String createQuery() {
        // An idLocal of 0 becomes NULL through nullif, so the database assigns the local key.
        return "INSERT OR REPLACE INTO `HrRecordTable` (`average_hr`,`start_time`,`end_time`,`model`,`mac`,`firmware_version`,`app_version`,`idLocal`,`id`,`user_id`,`trace_id`,`type`,`os`,`distance`,`isDelServer`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HrRecordTable value) {
        stmt.bindLong(1, value.getAverage_hr());
        stmt.bindLong(2, value.getStart_time());
        stmt.bindLong(3, value.getEnd_time());
        // bindString does not accept null, so each nullable string field is checked first and
        // bound as SQL NULL when absent.
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMac());
        }
        if (value.getFirmware_version() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirmware_version());
        }
        if (value.getApp_version() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApp_version());
        }
        // A nonzero idLocal is written as given, so the insert targets that exact key.
        stmt.bindLong(8, value.getIdLocal());
        stmt.bindLong(9, value.getId());
        stmt.bindLong(10, value.getUser_id());
        stmt.bindLong(11, value.getTrace_id());
        stmt.bindLong(12, value.getType());
        stmt.bindLong(13, value.getOs());
        stmt.bindLong(14, value.getDistance());
        final int _tmp;
        // Booleans are stored as the integers 1 and 0; the readers below turn any nonzero value
        // back into true.
        _tmp = value.isDelServer() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the local key idLocal, not on the server id used by the update and lookup
        // below.
        final String _query = "DELETE FROM HrRecordTable WHERE idLocal = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET list leaves idLocal and id unchanged, and the WHERE clause updates every row
        // whose id matches, not just the first.
        final String _query = "UPDATE HrRecordTable SET average_hr = ?, start_time = ?, end_time = ?, model = ?, mac = ?, firmware_version = ?, app_version = ?, user_id = ?, trace_id = ?, type = ?, os = ?, distance = ?, isDelServer = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final HrRecordTable data) {
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfHrRecordTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body in one transaction; the DAO calls it makes join it.
  @Override
  public void smartInsertOrUpdate(final HrRecordTable record) {
    __db.beginTransaction();
    try {
      // Passes this instance into the default body, so the DAO calls it makes go through the
      // implementations in this class.
      HrRecordDao.DefaultImpls.smartInsertOrUpdate(HrRecordDao_Impl.this, record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released in the
    // finally block even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, which is 0 when no row has that idLocal.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Values bind in SQL order, so serverId goes last, into the WHERE placeholder.
  @Override
  public void updateByServerId(final int averageHr, final long startTime, final long endTime,
      final String model, final String mac, final String firmwareVersion,
      final String appVersion, final long userId, final long traceId, final int type, final int os,
      final int distance, final int serverId, final boolean isDelServer) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
    // Each value is bound to the placeholder that holds its column's position in the UPDATE text,
    // not in the Java parameter order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, averageHr);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, endTime);
    _argIndex = 4;
    if (model == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, model);
    }
    _argIndex = 5;
    if (mac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mac);
    }
    _argIndex = 6;
    if (firmwareVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firmwareVersion);
    }
    _argIndex = 7;
    if (appVersion == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appVersion);
    }
    _argIndex = 8;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, traceId);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, os);
    _argIndex = 12;
    _stmt.bindLong(_argIndex, distance);
    _argIndex = 13;
    final int _tmp;
    // Stored as 1 or 0, like the insert adapter's isDelServer column.
    _tmp = isDelServer ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 14;
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      // The changed-row count is discarded, so a serverId that matches no row finishes silently
      // with nothing written.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateByServerId.release(_stmt);
    }
  }

  @Override
  public List<HrRecordTable> getAll() {
    // Newest records come first by start_time; SQLite leaves the relative order of rows with equal
    // start_time unspecified.
    final String _sql = "Select * From HrRecordTable ORDER BY start_time DESC";
    // Takes a pooled query object with no arguments; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, by name, before the loop; a missing column throws here
      // instead of producing a misread row.
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "average_hr");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trace_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIsDelServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelServer");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<HrRecordTable> _result = new ArrayList<HrRecordTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HrRecordTable _item;
        final int _tmpAverage_hr;
        _tmpAverage_hr = _cursor.getInt(_cursorIndexOfAverageHr);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpModel;
        // A NULL column becomes a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpFirmware_version;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmware_version = null;
        } else {
          _tmpFirmware_version = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpApp_version;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpApp_version = null;
        } else {
          _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final long _tmpIdLocal;
        // idLocal is read as a long and id as an int, matching the types the HrRecordTable
        // constructor takes.
        _tmpIdLocal = _cursor.getLong(_cursorIndexOfIdLocal);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpTrace_id;
        _tmpTrace_id = _cursor.getLong(_cursorIndexOfTraceId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpOs;
        _tmpOs = _cursor.getInt(_cursorIndexOfOs);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final boolean _tmpIsDelServer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDelServer);
        // Any nonzero stored value, not only 1, reads as true.
        _tmpIsDelServer = _tmp != 0;
        // Arguments follow the constructor's parameter order, which happens to match the INSERT
        // column order above.
        _item = new HrRecordTable(_tmpAverage_hr,_tmpStart_time,_tmpEnd_time,_tmpModel,_tmpMac,_tmpFirmware_version,_tmpApp_version,_tmpIdLocal,_tmpId,_tmpUser_id,_tmpTrace_id,_tmpType,_tmpOs,_tmpDistance,_tmpIsDelServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both normal return
      // and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HrRecordTable> getRanges(final long startTime, final long endTime) {
    // Both bounds are inclusive and a record must lie wholly inside them. Newest first.
    final String _sql = "Select * From HrRecordTable WHERE start_time >= ? And end_time <= ? ORDER BY start_time DESC";
    // Two arguments, for the lower bound on start_time and the upper bound on end_time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With startTime 1000 and endTime 2000, a record spanning 1500 to 1900 is returned, while
    // records spanning 900 to 1500 or 1500 to 2100 are left out.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // Empty ranges, including a startTime after endTime, match no rows and yield an empty list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "average_hr");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trace_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIsDelServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelServer");
      // Rows map into HrRecordTable exactly as in getAll, including null strings and the
      // nonzero-is-true flag.
      final List<HrRecordTable> _result = new ArrayList<HrRecordTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HrRecordTable _item;
        final int _tmpAverage_hr;
        _tmpAverage_hr = _cursor.getInt(_cursorIndexOfAverageHr);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpFirmware_version;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmware_version = null;
        } else {
          _tmpFirmware_version = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpApp_version;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpApp_version = null;
        } else {
          _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final long _tmpIdLocal;
        _tmpIdLocal = _cursor.getLong(_cursorIndexOfIdLocal);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpTrace_id;
        _tmpTrace_id = _cursor.getLong(_cursorIndexOfTraceId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpOs;
        _tmpOs = _cursor.getInt(_cursorIndexOfOs);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final boolean _tmpIsDelServer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDelServer);
        _tmpIsDelServer = _tmp != 0;
        _item = new HrRecordTable(_tmpAverage_hr,_tmpStart_time,_tmpEnd_time,_tmpModel,_tmpMac,_tmpFirmware_version,_tmpApp_version,_tmpIdLocal,_tmpId,_tmpUser_id,_tmpTrace_id,_tmpType,_tmpOs,_tmpDistance,_tmpIsDelServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getOverallAverageHr() {
    // The average covers every row, including rows with isDelServer set, because there is no WHERE
    // clause.
    final String _sql = "Select AVG(average_hr) From HrRecordTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // getInt truncates the average, and on an empty table the NULL average reads as 0.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column of the aggregate; for rows averaging 70 and 71, the 70.5
        // result comes back as 70.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HrRecordTable getByServerId(final int serverId) {
    // LIMIT 1 means that when several rows share an id, only one is returned, and SQLite does not
    // specify which.
    final String _sql = "SELECT * FROM HrRecordTable WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAverageHr = CursorUtil.getColumnIndexOrThrow(_cursor, "average_hr");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "idLocal");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trace_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIsDelServer = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelServer");
      final HrRecordTable _result;
      // Reads at most the first row; the column indexes are still looked up even when the result
      // is empty.
      if (_cursor.moveToFirst()) {
        final int _tmpAverage_hr;
        _tmpAverage_hr = _cursor.getInt(_cursorIndexOfAverageHr);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpFirmware_version;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmware_version = null;
        } else {
          _tmpFirmware_version = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpApp_version;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpApp_version = null;
        } else {
          _tmpApp_version = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final long _tmpIdLocal;
        _tmpIdLocal = _cursor.getLong(_cursorIndexOfIdLocal);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final long _tmpTrace_id;
        _tmpTrace_id = _cursor.getLong(_cursorIndexOfTraceId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final int _tmpOs;
        _tmpOs = _cursor.getInt(_cursorIndexOfOs);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        final boolean _tmpIsDelServer;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDelServer);
        _tmpIsDelServer = _tmp != 0;
        _result = new HrRecordTable(_tmpAverage_hr,_tmpStart_time,_tmpEnd_time,_tmpModel,_tmpMac,_tmpFirmware_version,_tmpApp_version,_tmpIdLocal,_tmpId,_tmpUser_id,_tmpTrace_id,_tmpType,_tmpOs,_tmpDistance,_tmpIsDelServer);
      } else {
        // No row with that id yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column is a primitive, a String or a boolean stored
  // as an integer, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
