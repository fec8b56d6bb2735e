/*
 * Stores and reads rows of the CommandTable table through Room on the RoomDatabase passed to the
 * constructor. The constructor builds one insertion adapter that binds the eleven CommandTable
 * fields to an INSERT OR REPLACE statement. insertOrUpdate runs that adapter inside a transaction.
 * getCommandDate binds a search uuid and a command index, reads at most one matching row, and
 * rebuilds a CommandTable from its columns. Both methods call assertNotSuspendingTransaction
 * before touching the database.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.CommandTable;

import java.util.Collections;
import java.util.List;

public final class CommandDao_Impl implements CommandDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommandTable> __insertionAdapterOfCommandTable;

  public CommandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandTable = new EntityInsertionAdapter<CommandTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite can assign the key itself when id is an
        // integer primary key. Any other id that collides with a unique key makes OR REPLACE
        // delete the old row and insert this one.
        return "INSERT OR REPLACE INTO `CommandTable` (`id`,`productSearchUuid`,`header`,`appCode`,`commandIndex`,`length`,`payload`,`crc`,`rawData`,`packageSize`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandTable value) {
        // The placeholder numbers 1 to 11 follow the column order in createQuery, so a column
        // added or moved there must be renumbered here as well.
        stmt.bindLong(1, value.getId());
        // The String and byte[] fields can be null and get an explicit NULL. The int and long
        // getters are bound as they are.
        if (value.getProductSearchUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductSearchUuid());
        }
        stmt.bindLong(3, value.getHeader());
        stmt.bindLong(4, value.getAppCode());
        stmt.bindLong(5, value.getCommandIndex());
        stmt.bindLong(6, value.getLength());
        if (value.getPayload() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getPayload());
        }
        stmt.bindLong(8, value.getCrc());
        if (value.getRawData() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindBlob(9, value.getRawData());
        }
        stmt.bindLong(10, value.getPackageSize());
        stmt.bindLong(11, value.getCreateTime());
      }
    };
  }

  @Override
  public void insertOrUpdate(final CommandTable item) {
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the replace atomic. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommandTable.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CommandTable getCommandDate(final String searchUuid, final int cmIndex) {
    // An empty searchUuid matches any row. With no ORDER BY, which row comes first among duplicates
    // is not defined.
    final String _sql = "Select * From CommandTable where (? = '' OR productSearchUuid = ?) and commandIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // searchUuid is bound twice, once for each ? in the OR clause. A null binds NULL to both, and
    // since neither comparison with NULL is true in SQL, a null searchUuid matches no row.
    if (searchUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchUuid);
    }
    _argIndex = 2;
    if (searchUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchUuid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, cmIndex);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column positions are looked up by name once, before any row is read. A missing column
      // throws instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductSearchUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "productSearchUuid");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfAppCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appCode");
      final int _cursorIndexOfCommandIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "commandIndex");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final int _cursorIndexOfCrc = CursorUtil.getColumnIndexOrThrow(_cursor, "crc");
      final int _cursorIndexOfRawData = CursorUtil.getColumnIndexOrThrow(_cursor, "rawData");
      final int _cursorIndexOfPackageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "packageSize");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final CommandTable _result;
      // Only the first row is mapped, so extra matches are ignored and no match returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpProductSearchUuid;
        if (_cursor.isNull(_cursorIndexOfProductSearchUuid)) {
          _tmpProductSearchUuid = null;
        } else {
          _tmpProductSearchUuid = _cursor.getString(_cursorIndexOfProductSearchUuid);
        }
        final int _tmpHeader;
        _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
        final int _tmpAppCode;
        _tmpAppCode = _cursor.getInt(_cursorIndexOfAppCode);
        final int _tmpCommandIndex;
        _tmpCommandIndex = _cursor.getInt(_cursorIndexOfCommandIndex);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final byte[] _tmpPayload;
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _tmpPayload = null;
        } else {
          _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
        }
        final int _tmpCrc;
        _tmpCrc = _cursor.getInt(_cursorIndexOfCrc);
        final byte[] _tmpRawData;
        if (_cursor.isNull(_cursorIndexOfRawData)) {
          _tmpRawData = null;
        } else {
          _tmpRawData = _cursor.getBlob(_cursorIndexOfRawData);
        }
        final int _tmpPackageSize;
        _tmpPackageSize = _cursor.getInt(_cursorIndexOfPackageSize);
        final long _tmpCreateTime;
        // createTime is read as a long and every other number as an int, matching the types the
        // CommandTable constructor takes.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new CommandTable(_tmpId,_tmpProductSearchUuid,_tmpHeader,_tmpAppCode,_tmpCommandIndex,_tmpLength,_tmpPayload,_tmpCrc,_tmpRawData,_tmpPackageSize,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws. After release the
      // statement goes back to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list: the entity needs no Room type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
