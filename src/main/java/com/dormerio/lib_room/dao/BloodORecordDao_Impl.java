/*
 * Implements BloodORecordDao on one RoomDatabase, turning each DAO call into SQL on the
 * BloodORecordTable table. Writes go through an INSERT OR REPLACE adapter or one of two reusable
 * statements, each bound by position and run inside a transaction, with the statement released in
 * a finally block. Reads take a pooled query, walk a cursor and map each row into a
 * BloodORecordTable through its fifteen-argument constructor. smartInsertOrUpdate runs the
 * interface's default logic inside a transaction opened here, so that work commits or rolls back
 * as one unit. The methods share the __db handle and keep no other state between calls.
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

import com.dormerio.lib_room.table.BloodORecordTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodORecordDao_Impl implements BloodORecordDao {
  // Every method below runs against this database. Its transactions nest, so a method called from
  // inside smartInsertOrUpdate joins the outer transaction rather than committing on its own.
  private final RoomDatabase __db;

  // Writes a whole record with the INSERT OR REPLACE statement built below. When the new row
  // conflicts with an existing one on a unique key, the old row is removed and the new one is
  // written in its place.
  private final EntityInsertionAdapter<BloodORecordTable> __insertionAdapterOfBloodORecordTable;

  // Holds the compiled UPDATE statement. acquire hands the statement out and release returns it
  // for reuse, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByServerId;

  // Holds the compiled DELETE statement and follows the same acquire/release pairing as the UPDATE
  // holder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public BloodORecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBloodORecordTable = new EntityInsertionAdapter<BloodORecordTable>(__db) {
      @Override
      public String createQuery() {
        // bind fills the fifteen placeholders in the order of the column list. nullif(?, 0) stores
        // NULL for idLocal when the record's idLocal is 0. For example, a record with idLocal 0 is
        // written with a NULL idLocal, while idLocal 42 is written as 42 and replaces any row it
        // conflicts with.
        return "INSERT OR REPLACE INTO `BloodORecordTable` (`average_spo2`,`start_time`,`end_time`,`model`,`mac`,`firmware_version`,`app_version`,`idLocal`,`id`,`user_id`,`trace_id`,`type`,`os`,`distance`,`isDelServer`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodORecordTable value) {
        // Positions follow the column list: 1–3 are average_spo2, start_time and end_time, 4–7 the
        // four strings, 8–14 the numeric columns, and 15 the flag.
        stmt.bindLong(1, value.getAverage_spo2());
        stmt.bindLong(2, value.getStart_time());
        stmt.bindLong(3, value.getEnd_time());
        // A nullable string column is bound as SQL NULL when its getter returns null, because
        // bindString must not be given null.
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
        // idLocal goes to position 8, the placeholder wrapped in nullif in the statement text.
        stmt.bindLong(8, value.getIdLocal());
        stmt.bindLong(9, value.getId());
        stmt.bindLong(10, value.getUser_id());
        stmt.bindLong(11, value.getTrace_id());
        stmt.bindLong(12, value.getType());
        stmt.bindLong(13, value.getOs());
        stmt.bindLong(14, value.getDistance());
        final int _tmp;
        // isDelServer is stored as 1 or 0. The readers below turn any non-zero value back into
        // true.
        _tmp = value.isDelServer() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__preparedStmtOfUpdateByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column except idLocal and id for the row whose id matches. The id is the
        // 14th and last placeholder.
        final String _query = "\n"
                + "        UPDATE BloodORecordTable SET\n"
                + "        average_spo2 = ?,\n"
                + "        start_time = ?,\n"
                + "        end_time = ?,\n"
                + "        model = ?,\n"
                + "        mac = ?,\n"
                + "        firmware_version = ?,\n"
                + "        app_version = ?,\n"
                + "        user_id = ?,\n"
                + "        trace_id = ?,\n"
                + "        type = ?,\n"
                + "        os = ?,\n"
                + "        distance = ?,\n"
                + "        isDelServer = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on idLocal, not on id, so deleteById expects the local key.
        final String _query = "DELETE FROM BloodORecordTable WHERE idLocal = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrUpdate(final BloodORecordTable data) {
    // Guards against running this blocking call inside a suspending transaction on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBloodORecordTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void smartInsertOrUpdate(final BloodORecordTable record) {
    // The whole default routine runs between one begin and one end. A failure anywhere in it
    // therefore rolls back every write made through this database in the meantime.
    __db.beginTransaction();
    try {
      // DefaultImpls holds the interface's default body. Passing this instance gives that body
      // this DAO to call back into.
      BloodORecordDao.DefaultImpls.smartInsertOrUpdate(BloodORecordDao_Impl.this, record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByServerId(final int averageSpo2, final long startTime, final long endTime,
      final String model, final String mac, final String firmwareVersion,
      final String appVersion, final long userId, final long traceId, final int type, final int os,
      final int distance, final int serverId, final boolean isDelServer) {
    // The method returns nothing, so a serverId with no matching row changes nothing and the
    // caller cannot tell how many rows were updated.
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts. Binding order follows the SET list,
    // with serverId last for the WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, averageSpo2);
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
    _tmp = isDelServer ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 14;
    // serverId fills the WHERE id = ? slot, so the row to change is chosen by id and its idLocal
    // is left as stored.
    _stmt.bindLong(_argIndex, serverId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs in finally after endTransaction, so the shared statement is returned for
      // reuse even when the update throws.
      __preparedStmtOfUpdateByServerId.release(_stmt);
    }
  }

  @Override
  public int deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The value is compared with idLocal. The result is the number of deleted rows: 0 when nothing
    // matches, or 1 when one row has idLocal 7 and the call is deleteById(7).
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The count is read before the commit and returned only once setTransactionSuccessful has
      // run. On an exception, the finally block still ends the transaction and releases the
      // statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public BloodORecordTable getByServerId(final int serverId) {
    // Looks the record up by the id column. If several rows share that id, only the first row the
    // cursor yields is mapped.
    final String _sql = "SELECT * FROM BloodORecordTable WHERE id = ?";
    // Pooled query object sized for one argument. It is released in the finally block below,
    // together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read, so a missing column
      // throws instead of a wrong field being read.
      final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "average_spo2");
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
      final BloodORecordTable _result;
      // An empty result gives null rather than an exception, so callers must check for null before
      // use.
      if (_cursor.moveToFirst()) {
        final int _tmpAverage_spo2;
        _tmpAverage_spo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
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
        // idLocal, user_id and trace_id are read as long, while id and the smaller counters are
        // read as int, matching the types passed to the constructor.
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
        // Any non-zero stored value counts as true, not only 1.
        _tmpIsDelServer = _tmp != 0;
        _result = new BloodORecordTable(_tmpAverage_spo2,_tmpStart_time,_tmpEnd_time,_tmpModel,_tmpMac,_tmpFirmware_version,_tmpApp_version,_tmpIdLocal,_tmpId,_tmpUser_id,_tmpTrace_id,_tmpType,_tmpOs,_tmpDistance,_tmpIsDelServer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws, so the pooled query
      // goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodORecordTable> getRanges(final long startTime, final long endTime) {
    // Selects records lying wholly inside the window, with both bounds inclusive, sorted by
    // start_time ascending. With startTime 100 and endTime 200, a record spanning 100–200 is
    // returned, but one spanning 150–250 is not, because its end_time 250 exceeds 200.
    final String _sql = "\n"
            + "    SELECT * FROM BloodORecordTable \n"
            + "    WHERE start_time >= ? \n"
            + "    AND end_time <= ?\n"
            + "    ORDER BY start_time ASC\n";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "average_spo2");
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
      // The list is sized to the cursor's row count. With no matching rows the loop never runs,
      // and an empty list, not null, is returned.
      final List<BloodORecordTable> _result = new ArrayList<BloodORecordTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in the query's
      // order.
      while (_cursor.moveToNext()) {
        final BloodORecordTable _item;
        final int _tmpAverage_spo2;
        _tmpAverage_spo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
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
        _item = new BloodORecordTable(_tmpAverage_spo2,_tmpStart_time,_tmpEnd_time,_tmpModel,_tmpMac,_tmpFirmware_version,_tmpApp_version,_tmpIdLocal,_tmpId,_tmpUser_id,_tmpTrace_id,_tmpType,_tmpOs,_tmpDistance,_tmpIsDelServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getOverallAverO() {
    // AVG yields a real number, which getInt truncates. For example, stored values 97 and 98
    // average 97.5 and come back as 97.
    final String _sql = "SELECT AVG(average_spo2) FROM BloodORecordTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even on an empty table. AVG is then NULL, which getInt
      // reads as 0, so an empty table also gives 0.
      if (_cursor.moveToFirst()) {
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
  public List<BloodORecordTable> getAll() {
    // There is no ORDER BY, so the order of the list is whatever SQLite yields and should not be
    // relied on.
    final String _sql = "SELECT * FROM BloodORecordTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAverageSpo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "average_spo2");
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
      // Applies the same row mapping as getRanges to every row in the table.
      final List<BloodORecordTable> _result = new ArrayList<BloodORecordTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BloodORecordTable _item;
        final int _tmpAverage_spo2;
        _tmpAverage_spo2 = _cursor.getInt(_cursorIndexOfAverageSpo2);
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
        _item = new BloodORecordTable(_tmpAverage_spo2,_tmpStart_time,_tmpEnd_time,_tmpModel,_tmpMac,_tmpFirmware_version,_tmpApp_version,_tmpIdLocal,_tmpId,_tmpUser_id,_tmpTrace_id,_tmpType,_tmpOs,_tmpDistance,_tmpIsDelServer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning no type converter classes are needed: every column maps to a
  // primitive, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
