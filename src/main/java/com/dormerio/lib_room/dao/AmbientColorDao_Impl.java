/*
 * Stores and reads AmbientColorTable rows in SQLite through a RoomDatabase as the AmbientColorDao
 * implementation. The constructor builds the insert, delete and update adapters and two shared
 * delete statements once, and the write methods reuse them. Each write runs inside a transaction
 * that commits only if setTransactionSuccessful is reached. Both reads select the rows matching
 * one colorType and arrayIndex pair in ascending id order and copy each cursor row field by field
 * into a new AmbientColorTable. One read returns the list at once; the other returns LiveData that
 * runs the same query again whenever the table changes.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.table.AmbientColorTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AmbientColorDao_Impl implements AmbientColorDao {
  // Every adapter, statement, transaction and query in this class goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AmbientColorTable> __insertionAdapterOfAmbientColorTable;

  private final EntityDeletionOrUpdateAdapter<AmbientColorTable> __deletionAdapterOfAmbientColorTable;

  private final EntityDeletionOrUpdateAdapter<AmbientColorTable> __updateAdapterOfAmbientColorTable;

  // Compiled once and shared between calls. Each caller must acquire it, bind its own arguments
  // and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLightIndex;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AmbientColorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAmbientColorTable = new EntityInsertionAdapter<AmbientColorTable>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, OR REPLACE replaces the existing row. nullif binds an id of 0 as SQL
        // NULL, so an item still at id 0 is not inserted with the literal key 0.
        return "INSERT OR REPLACE INTO `AmbientColorTable` (`id`,`colorHex`,`colorType`,`arrayIndex`,`isTemp`,`brightness`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorTable value) {
        stmt.bindLong(1, value.getId());
        // colorHex is the only column bound through a null check; the int fields are bound as
        // longs.
        if (value.getColorHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorHex());
        }
        stmt.bindLong(3, value.getColorType());
        stmt.bindLong(4, value.getArrayIndex());
        stmt.bindLong(5, value.getIsTemp());
        stmt.bindLong(6, value.getBrightness());
      }
    };
    this.__deletionAdapterOfAmbientColorTable = new EntityDeletionOrUpdateAdapter<AmbientColorTable>(__db) {
      @Override
      public String createQuery() {
        // Matches on the primary key alone, so deleting an item whose id is in no row changes
        // nothing.
        return "DELETE FROM `AmbientColorTable` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAmbientColorTable = new EntityDeletionOrUpdateAdapter<AmbientColorTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and leave the row as it was.
        return "UPDATE OR ABORT `AmbientColorTable` SET `id` = ?,`colorHex` = ?,`colorType` = ?,`arrayIndex` = ?,`isTemp` = ?,`brightness` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AmbientColorTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getColorHex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getColorHex());
        }
        stmt.bindLong(3, value.getColorType());
        stmt.bindLong(4, value.getArrayIndex());
        stmt.bindLong(5, value.getIsTemp());
        stmt.bindLong(6, value.getBrightness());
        // The id fills both the SET list and the WHERE clause, so the row updated is the one with
        // the item's own id and its key keeps that value.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByLightIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are colorType then arrayIndex, which is the reverse of the parameter
        // order of deleteByLightIndex.
        final String _query = "DELETE  from AmbientColorTable WHERE colorType = ? AND arrayIndex =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AmbientColorTable";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AmbientColorTable item) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      long _result = __insertionAdapterOfAmbientColorTable.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AmbientColorTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item's id and runs the delete in the surrounding transaction.
      __deletionAdapterOfAmbientColorTable.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AmbientColorTable item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by id. An item with an unknown id updates nothing and raises no error.
      __updateAdapterOfAmbientColorTable.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLightIndex(final int arrayIndex, final int type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding, and this call's arguments replace any left
    // from earlier use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLightIndex.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, arrayIndex);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released in finally, after the transaction ends, so it goes back for
      // reuse even when the delete fails.
      __preparedStmtOfDeleteByLightIndex.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row is removed; on an empty table nothing changes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AmbientColorTable>> queryAmbientColorLiveData(final int arrayIndex,
      final int type) {
    // The arguments are bound once here, and each refresh of the LiveData reuses this bound
    // statement.
    final String _sql = "SELECT * FROM AmbientColorTable WHERE colorType = ? AND arrayIndex =? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, arrayIndex);
    // The LiveData watches only AmbientColorTable and runs call() again after each change to it.
    // The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AmbientColorTable"}, false, new Callable<List<AmbientColorTable>>() {
      @Override
      public List<AmbientColorTable> call() throws Exception {
        // Each run opens a new cursor and closes it in finally, so repeated refreshes leave no
        // cursor open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing column throws here instead of the wrong field
          // being read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
          final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
          final int _cursorIndexOfArrayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayIndex");
          final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          // The list is sized to the row count. No matching rows gives an empty list, never null.
          final List<AmbientColorTable> _result = new ArrayList<AmbientColorTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AmbientColorTable _item;
            _item = new AmbientColorTable();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpColorHex;
            // Only colorHex is checked for NULL; the int columns are read with getInt directly.
            if (_cursor.isNull(_cursorIndexOfColorHex)) {
              _tmpColorHex = null;
            } else {
              _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
            }
            _item.setColorHex(_tmpColorHex);
            final int _tmpColorType;
            _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
            _item.setColorType(_tmpColorType);
            final int _tmpArrayIndex;
            _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
            _item.setArrayIndex(_tmpArrayIndex);
            final int _tmpIsTemp;
            _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
            _item.setIsTemp(_tmpIsTemp);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            _item.setBrightness(_tmpBrightness);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, because every refresh of
        // the LiveData uses it again.
        _statement.release();
      }
    });
  }

  @Override
  public List<AmbientColorTable> queryAmbientColor(final int arrayIndex, final int type) {
    final String _sql = "SELECT * FROM AmbientColorTable WHERE colorType = ? AND arrayIndex =? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, arrayIndex);
    // The guard runs after binding and before the blocking query, as in the write methods.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "colorHex");
      final int _cursorIndexOfColorType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorType");
      final int _cursorIndexOfArrayIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayIndex");
      final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      // Presized to the cursor's row count; with no match the result is an empty list.
      final List<AmbientColorTable> _result = new ArrayList<AmbientColorTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AmbientColorTable _item;
        _item = new AmbientColorTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpColorHex;
        // A NULL colorHex stays null on the item instead of becoming an empty string.
        if (_cursor.isNull(_cursorIndexOfColorHex)) {
          _tmpColorHex = null;
        } else {
          _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        }
        _item.setColorHex(_tmpColorHex);
        final int _tmpColorType;
        _tmpColorType = _cursor.getInt(_cursorIndexOfColorType);
        _item.setColorType(_tmpColorType);
        final int _tmpArrayIndex;
        _tmpArrayIndex = _cursor.getInt(_cursorIndexOfArrayIndex);
        _item.setArrayIndex(_tmpArrayIndex);
        final int _tmpIsTemp;
        _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
        _item.setIsTemp(_tmpIsTemp);
        final int _tmpBrightness;
        _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
        _item.setBrightness(_tmpBrightness);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it is released together with the cursor in
      // finally.
      _statement.release();
    }
  }

  // Returns an empty list because this DAO binds and reads only ints and Strings, so it needs no
  // type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
