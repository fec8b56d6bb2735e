/*
 * Stores and loads DiyFileTable objects in the DiyFileTable SQLite table through a RoomDatabase.
 * Each field is bound to a numbered placeholder and read back by column name. The
 * light_effect_color field is kept as text, converted in both directions by one
 * LightEffectColorTypeConverter held by the DAO. Insert and delete each run in their own
 * transaction. The two reads share one SQL filter and one row mapping: one runs at once and closes
 * everything, and the other wraps the query in LiveData that reruns whenever the invalidation
 * tracker reports DiyFileTable as changed.
 */
package com.dormerio.lib_room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dormerio.lib_room.converter.LightEffectColorTypeConverter;
import com.dormerio.lib_room.table.DiyFileTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for DiyFileTable. Writes replace rows by key, and reads and deletes select rows by the
 * version column. Reads with an empty version return all rows, ordered by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AmbientDiyDao_Impl implements AmbientDiyDao {
  // Database handle used for transactions, direct queries and the invalidation tracker; the
  // adapter and shared statement below are both tied to it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<DiyFileTable> __insertionAdapterOfDiyFileTable;

  // One DELETE statement reused across calls; each use acquires it, binds the version and releases
  // it when done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByVersion;

  // The same instance writes the list with someObjectListToString and reads it back with
  // stringToSomeObjectList, so a stored value only comes back intact if those two agree.
  private final LightEffectColorTypeConverter __lightEffectColorTypeConverter = new LightEffectColorTypeConverter();

  // Only builds the adapter and the shared statement; no SQL runs here.
  public AmbientDiyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiyFileTable = new EntityInsertionAdapter<DiyFileTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key is replaced by the new one, so inserting
        // an item whose key already exists overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `DiyFileTable` (`id`,`name`,`file_path`,`color`,`file_path_url`,`gif_url`,`icon_url`,`is_support_color`,`light_effect_color`,`version`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiyFileTable value) {
        // Placeholder numbers follow the column order in createQuery above. id, is_support_color
        // and type are bound as longs with no null branch.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is checked first, so a null field is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getFile_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_path());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getFile_path_url() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_path_url());
        }
        if (value.getGif_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGif_url());
        }
        if (value.getIcon_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon_url());
        }
        stmt.bindLong(8, value.getIs_support_color());
        final String _tmp;
        // The list is turned into one string; if the converter returns null, the column is stored
        // as NULL.
        _tmp = __lightEffectColorTypeConverter.someObjectListToString(value.getLight_effect_color());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersion());
        }
        stmt.bindLong(11, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAllByVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose version equals the bound value are removed; there is no empty-string
        // case as in the queries.
        final String _query = "DELETE from DiyFileTable WHERE version = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DiyFileTable item) {
    // Stops this blocking call from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row, including when OR REPLACE overwrote an existing
      // one.
      final long _result = __insertionAdapterOfDiyFileTable.insertAndReturnId(item);
      // If the insert throws, this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByVersion(final String version) {
    __db.assertNotSuspendingTransaction();
    // Acquire before binding, because acquire decides which statement object this call uses.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByVersion.acquire();
    int _argIndex = 1;
    // A null version is bound as NULL, and version = NULL matches nothing in SQL, so null deletes
    // no rows, not even rows whose version is null.
    if (version == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, version);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after the transaction ends, so the statement goes back even when the
      // delete throws.
      __preparedStmtOfDeleteAllByVersion.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DiyFileTable>> queryAmbientDiyLiveData(final String version) {
    // Example: with "v2", the test ? = '' is false, so only rows with version 'v2' match. With "",
    // it is true, so every row matches. With null, both tests give NULL, so no row matches.
    final String _sql = "SELECT * FROM DiyFileTable WHERE (? = '' OR version = ?) ORDER BY id";
    // Two placeholders, and the same version value is bound to both.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    _argIndex = 2;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    // Watches only DiyFileTable, outside a transaction. The Callable runs again on each
    // invalidation and reuses the same bound _statement, which is why the statement is not
    // released after a run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DiyFileTable"}, false, new Callable<List<DiyFileTable>>() {
      @Override
      public List<DiyFileTable> call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name on each run, and the lookup throws if a column is
          // missing, so renaming a column breaks the read right away.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path_url");
          final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_url");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final int _cursorIndexOfIsSupportColor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_color");
          final int _cursorIndexOfLightEffectColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_effect_color");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count; with no matching rows the observer gets an empty list, not
          // null.
          final List<DiyFileTable> _result = new ArrayList<DiyFileTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DiyFileTable _item;
            _item = new DiyFileTable();
            // id, is_support_color and type are read with getInt and have no null branch.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.setName(null);
            } else {
              _item.setName(_cursor.getString(_cursorIndexOfName));
            }
            if (_cursor.isNull(_cursorIndexOfFilePath)) {
              _item.setFile_path(null);
            } else {
              _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
            }
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _item.setColor(null);
            } else {
              _item.setColor(_cursor.getString(_cursorIndexOfColor));
            }
            if (_cursor.isNull(_cursorIndexOfFilePathUrl)) {
              _item.setFile_path_url(null);
            } else {
              _item.setFile_path_url(_cursor.getString(_cursorIndexOfFilePathUrl));
            }
            if (_cursor.isNull(_cursorIndexOfGifUrl)) {
              _item.setGif_url(null);
            } else {
              _item.setGif_url(_cursor.getString(_cursorIndexOfGifUrl));
            }
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _item.setIcon_url(null);
            } else {
              _item.setIcon_url(_cursor.getString(_cursorIndexOfIconUrl));
            }
            _item.setIs_support_color(_cursor.getInt(_cursorIndexOfIsSupportColor));
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLightEffectColor)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLightEffectColor);
            }
            // A NULL column reaches the converter as null; the value set on the item is whatever
            // the converter returns for that.
            _item.setLight_effect_color(__lightEffectColorTypeConverter.stringToSomeObjectList(_tmp));
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _item.setVersion(null);
            } else {
              _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
            }
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement lives as long as the Callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the Callable is finalized, since every
        // refresh needs it bound.
        _statement.release();
      }
    });
  }

  // Same filter and mapping as the LiveData read, but it runs once on the calling thread. It
  // returns an empty list, never null, when nothing matches.
  @Override
  public List<DiyFileTable> queryAmbientDiy(final String version) {
    final String _sql = "SELECT * FROM DiyFileTable WHERE (? = '' OR version = ?) ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    _argIndex = 2;
    if (version == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, version);
    }
    // Checked after binding and before the query, so a call inside a suspending transaction fails
    // before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfFilePathUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path_url");
      final int _cursorIndexOfGifUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gif_url");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfIsSupportColor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_support_color");
      final int _cursorIndexOfLightEffectColor = CursorUtil.getColumnIndexOrThrow(_cursor, "light_effect_color");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<DiyFileTable> _result = new ArrayList<DiyFileTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiyFileTable _item;
        _item = new DiyFileTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.setFile_path(null);
        } else {
          _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.setColor(null);
        } else {
          _item.setColor(_cursor.getString(_cursorIndexOfColor));
        }
        if (_cursor.isNull(_cursorIndexOfFilePathUrl)) {
          _item.setFile_path_url(null);
        } else {
          _item.setFile_path_url(_cursor.getString(_cursorIndexOfFilePathUrl));
        }
        if (_cursor.isNull(_cursorIndexOfGifUrl)) {
          _item.setGif_url(null);
        } else {
          _item.setGif_url(_cursor.getString(_cursorIndexOfGifUrl));
        }
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _item.setIcon_url(null);
        } else {
          _item.setIcon_url(_cursor.getString(_cursorIndexOfIconUrl));
        }
        _item.setIs_support_color(_cursor.getInt(_cursorIndexOfIsSupportColor));
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLightEffectColor)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLightEffectColor);
        }
        _item.setLight_effect_color(__lightEffectColorTypeConverter.stringToSomeObjectList(_tmp));
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _item.setVersion(null);
        } else {
          _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        }
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData read, this one-shot query releases its statement at once, together
      // with the cursor.
      _statement.release();
    }
  }

  // Empty because the DAO builds its own LightEffectColorTypeConverter instead of asking the
  // database for one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
