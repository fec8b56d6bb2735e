/*
 * Stores and reads custom EQ records in the CustomEqTable SQLite table through Room. Writes use
 * one insert-or-replace adapter that binds ten columns, plus two shared delete statements, and
 * each write runs in its own transaction on the shared RoomDatabase. Reads bind a pooled
 * RoomSQLiteQuery, map each cursor row into a CustomEqTable, and release the query afterwards.
 * Every mapping, on write and on read, goes through the same SingleEqBeanTypeConverter instance.
 * The two LiveData reads hand their bound query to the InvalidationTracker, which runs it again
 * whenever CustomEqTable changes.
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

import com.dormerio.lib_room.converter.SingleEqBeanTypeConverter;
import com.dormerio.lib_room.table.CustomEqTable;
import com.dormerio.lib_room.table.SingleEqBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for CustomEqTable. The singleEqBeans list is stored as one JSON text column through
 * SingleEqBeanTypeConverter, which this class creates itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomEqDao_Impl implements CustomEqDao {
  // Database that every statement, cursor and transaction in this class runs against, so all calls
  // share its connection and transaction state.
  private final RoomDatabase __db;

  // One adapter is built per DAO and reused for every insertOrUpdate call, so the INSERT text is
  // prepared once rather than on every write.
  private final EntityInsertionAdapter<CustomEqTable> __insertionAdapterOfCustomEqTable;

  // SharedSQLiteStatement keeps one compiled statement for reuse, so each caller must pair acquire
  // with release, as deleteCustomEqTableByDateHex does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCustomEqTableByDateHex;

  // Same acquire/release contract as the dateHex delete, but this statement matches on deviceType,
  // so one call can remove many rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceType;

  // Single converter shared by the insert binder and all five row mappings, so a stored
  // singleEqBeans string is always read back by the converter that wrote it.
  private final SingleEqBeanTypeConverter __singleEqBeanTypeConverter = new SingleEqBeanTypeConverter();

  // Only builds the adapter and the statement holders here; the SQL text from each createQuery is
  // compiled later, when a statement is first used.
  public CustomEqDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomEqTable = new EntityInsertionAdapter<CustomEqTable>(__db) {
      @Override
      public String createQuery() {
        // dateHex is the key and is not generated, so REPLACE overwrites the EQ with the same
        // dateHex.
        return "INSERT OR REPLACE INTO `CustomEqTable` (`dateHex`,`eqIndex`,`name`,`metadata`,`deviceType`,`createTime`,`singleEqBeans`,`deviceName`,`eqGroup`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions must follow the column list in createQuery exactly: dateHex is 1 and
      // updateTime is 10, so reordering either side without the other writes values into the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomEqTable value) {
        // Nullable string fields bind SQL NULL instead of calling bindString, which does not
        // accept a null value.
        if (value.getDateHex() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDateHex());
        }
        // eqIndex is a primitive, so it has no null case and is widened to long for bindLong;
        // createTime, eqGroup and updateTime are bound the same way.
        stmt.bindLong(2, value.getEqIndex());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadata());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceType());
        }
        stmt.bindLong(6, value.getCreateTime());
        final String _tmp;
        // The list becomes one string before binding, and a null result is stored as NULL in
        // column 7 rather than as an empty string.
        _tmp = __singleEqBeanTypeConverter.converter(value.getSingleEqBeans());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceName());
        }
        // eqGroup and updateTime are bound like the other columns here, but on read they are not
        // constructor arguments and come back through setters instead.
        stmt.bindLong(9, value.getEqGroup());
        stmt.bindLong(10, value.getUpdateTime());
      }
    };
    // Each DAO instance compiles this statement at most once and then reuses it through acquire
    // and release.
    this.__preparedStmtOfDeleteCustomEqTableByDateHex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CustomEqTable where dateHex = ?";
        return _query;
      }
    };
    // Removes every row whose deviceType equals the bound value, in one statement.
    this.__preparedStmtOfDeleteByDeviceType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from CustomEqTable where deviceType = ?";
        return _query;
      }
    };
  }

  // Returns the rowid reported by insertAndReturnId. Under INSERT OR REPLACE, SQLite deletes a row
  // that conflicts with the new one and inserts a fresh row, so the returned rowid can differ from
  // the old row's rowid.
  @Override
  public long insertOrUpdate(final CustomEqTable item) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      final long _result = __insertionAdapterOfCustomEqTable.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only when the transaction was marked successful; on any exception the write is
      // rolled back before the exception propagates.
      __db.endTransaction();
    }
  }

  // A null dateHex binds NULL, and "dateHex = NULL" is never true in SQL, so that call deletes no
  // row.
  @Override
  public void deleteCustomEqTableByDateHex(final String dateHex) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts; binding does not touch
    // the database, so the order is harmless.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCustomEqTableByDateHex.acquire();
    int _argIndex = 1;
    if (dateHex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dateHex);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete and ignored, so deleting a
      // missing dateHex is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in the finally block, so the shared statement goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteCustomEqTableByDateHex.release(_stmt);
    }
  }

  // Deletes every EQ of one device type. As with dateHex, a null deviceType binds NULL and matches
  // no row.
  @Override
  public void deleteByDeviceType(final String deviceType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceType.acquire();
    int _argIndex = 1;
    if (deviceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDeviceType.release(_stmt);
    }
  }

  // Returns the row with the given dateHex, or null when no row matches; if several rows matched,
  // only the first one the cursor returns is mapped.
  @Override
  public CustomEqTable getCustomEqTableByDateHex(final String dateHex) {
    final String _sql = "select * from CustomEqTable where dateHex = ?";
    // The pooled query is sized for one argument and released in the finally block, so it can be
    // reused by later reads.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateHex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateHex);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, without a cancellation signal, and blocks until the cursor is
    // ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query. A renamed or missing column throws
      // here, before any row is read, instead of reading a wrong column.
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfEqGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "eqGroup");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final CustomEqTable _result;
      // moveToFirst returns false on an empty result, which is how the method ends up returning
      // null.
      if (_cursor.moveToFirst()) {
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        final int _tmpEqIndex;
        // getInt reads a stored NULL as 0, so a missing eqIndex comes back as 0 rather than
        // failing.
        _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        final ArrayList<SingleEqBean> _tmpSingleEqBeans;
        // The raw string, possibly null, is handed to revert, and whatever revert returns becomes
        // the bean list.
        _tmpSingleEqBeans = __singleEqBeanTypeConverter.revert(_tmp);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        // The constructor takes eight fields; eqGroup and updateTime are read afterwards and set
        // through setters.
        _result = new CustomEqTable(_tmpDateHex,_tmpEqIndex,_tmpName,_tmpMetadata,_tmpDeviceType,_tmpCreateTime,_tmpSingleEqBeans,_tmpDeviceName);
        final int _tmpEqGroup;
        _tmpEqGroup = _cursor.getInt(_cursorIndexOfEqGroup);
        _result.setEqGroup(_tmpEqGroup);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The argument is bound now, but the query itself runs later, on each activation of the LiveData
  // and again after any change to CustomEqTable.
  @Override
  public LiveData<CustomEqTable> getCustomEqTableByDateHexLiveData(final String dateHex) {
    final String _sql = "select * from CustomEqTable where dateHex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dateHex == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateHex);
    }
    // The query re-runs on every change to CustomEqTable, so the statement is released only in
    // finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CustomEqTable"}, false, new Callable<CustomEqTable>() {
      @Override
      public CustomEqTable call() throws Exception {
        // No assertNotSuspendingTransaction call here, because the InvalidationTracker runs this
        // callable away from the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
          final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfEqGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "eqGroup");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final CustomEqTable _result;
          // On an empty result the LiveData is given null, for example after the row with this
          // dateHex is deleted.
          if (_cursor.moveToFirst()) {
            final String _tmpDateHex;
            if (_cursor.isNull(_cursorIndexOfDateHex)) {
              _tmpDateHex = null;
            } else {
              _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
            }
            final int _tmpEqIndex;
            _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
            }
            final ArrayList<SingleEqBean> _tmpSingleEqBeans;
            _tmpSingleEqBeans = __singleEqBeanTypeConverter.revert(_tmp);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _result = new CustomEqTable(_tmpDateHex,_tmpEqIndex,_tmpName,_tmpMetadata,_tmpDeviceType,_tmpCreateTime,_tmpSingleEqBeans,_tmpDeviceName);
            final int _tmpEqGroup;
            _tmpEqGroup = _cursor.getInt(_cursorIndexOfEqGroup);
            _result.setEqGroup(_tmpEqGroup);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes only the cursor; the query is kept for the next re-run.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is garbage collected, since no call can use it
      // after that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // When several rows share the type and name, only the first one under the ORDER BY is mapped, so
  // the newest by updateTime wins.
  @Override
  public CustomEqTable getCustomEqTableByTypeAndName(final String type, final String name) {
    // A null name binds NULL, which "deviceName = ?" never matches, so rows without a deviceName
    // are not found here.
    final String _sql = "select * from CustomEqTable where deviceType = ? and deviceName = ? order by updateTime desc";
    // Two placeholders, bound in order: type at position 1 and name at position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Index 2 binds name, matching the second placeholder "deviceName = ?" in the SQL.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfEqGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "eqGroup");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final CustomEqTable _result;
      // The first row has the largest updateTime. For example, with updateTime values 100 and 250,
      // the row with 250 is returned. Rows tied on updateTime come back in no defined order.
      if (_cursor.moveToFirst()) {
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        final int _tmpEqIndex;
        _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        final ArrayList<SingleEqBean> _tmpSingleEqBeans;
        _tmpSingleEqBeans = __singleEqBeanTypeConverter.revert(_tmp);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result = new CustomEqTable(_tmpDateHex,_tmpEqIndex,_tmpName,_tmpMetadata,_tmpDeviceType,_tmpCreateTime,_tmpSingleEqBeans,_tmpDeviceName);
        final int _tmpEqGroup;
        _tmpEqGroup = _cursor.getInt(_cursorIndexOfEqGroup);
        _result.setEqGroup(_tmpEqGroup);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of one device type, newest updateTime first; with no match the list is
  // empty, not null.
  @Override
  public List<CustomEqTable> getCustomEqTablesByType(final String type) {
    final String _sql = "select * from CustomEqTable where deviceType = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfEqGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "eqGroup");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // The list capacity comes from the cursor row count, so the list does not need to grow while
      // rows are added.
      final List<CustomEqTable> _result = new ArrayList<CustomEqTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, and
      // the loop body never runs on an empty result.
      while (_cursor.moveToNext()) {
        final CustomEqTable _item;
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        final int _tmpEqIndex;
        _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        final ArrayList<SingleEqBean> _tmpSingleEqBeans;
        _tmpSingleEqBeans = __singleEqBeanTypeConverter.revert(_tmp);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item = new CustomEqTable(_tmpDateHex,_tmpEqIndex,_tmpName,_tmpMetadata,_tmpDeviceType,_tmpCreateTime,_tmpSingleEqBeans,_tmpDeviceName);
        final int _tmpEqGroup;
        _tmpEqGroup = _cursor.getInt(_cursorIndexOfEqGroup);
        _item.setEqGroup(_tmpEqGroup);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        // Rows are added in cursor order, so the list keeps the descending updateTime order from
        // the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and mapping as getCustomEqTablesByType, but the whole list is rebuilt and emitted
  // again after each change to CustomEqTable.
  @Override
  public LiveData<List<CustomEqTable>> getCustomEqTablesByTypeLiveData(final String type) {
    final String _sql = "select * from CustomEqTable where deviceType = ? order by updateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"CustomEqTable"}, false, new Callable<List<CustomEqTable>>() {
      @Override
      public List<CustomEqTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
          final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfEqGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "eqGroup");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // A fresh list is built on every re-run, so each emission is a new list object.
          final List<CustomEqTable> _result = new ArrayList<CustomEqTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomEqTable _item;
            final String _tmpDateHex;
            if (_cursor.isNull(_cursorIndexOfDateHex)) {
              _tmpDateHex = null;
            } else {
              _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
            }
            final int _tmpEqIndex;
            _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpMetadata;
            if (_cursor.isNull(_cursorIndexOfMetadata)) {
              _tmpMetadata = null;
            } else {
              _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
            }
            final ArrayList<SingleEqBean> _tmpSingleEqBeans;
            _tmpSingleEqBeans = __singleEqBeanTypeConverter.revert(_tmp);
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            _item = new CustomEqTable(_tmpDateHex,_tmpEqIndex,_tmpName,_tmpMetadata,_tmpDeviceType,_tmpCreateTime,_tmpSingleEqBeans,_tmpDeviceName);
            final int _tmpEqGroup;
            _tmpEqGroup = _cursor.getInt(_cursorIndexOfEqGroup);
            _item.setEqGroup(_tmpEqGroup);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          // An empty table emits an empty list rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Like the single-row LiveData, this gives the pooled query back only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  // Returns the deviceType of the row with the newest updateTime. For example, rows (A, updateTime
  // 100) and (B, updateTime 200) give "B".
  @Override
  public String getRecentDeviceType() {
    // The subquery yields NULL when the table is empty or when the newest row has no deviceType,
    // and ifnull turns both cases into "".
    final String _sql = "select ifnull((select deviceType from CustomEqTable order by updateTime desc limit 1), '')";
    // Zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // An empty table yields "", so the Kotlin non-null return type holds.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          // Column 0 is read by position, since the outer select has one unnamed result column.
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query released in the finally block even when reading fails.
      _statement.release();
    }
  }

  // Returns every row with no ORDER BY, so the order of the list is whatever SQLite returns.
  @Override
  public List<CustomEqTable> getAll() {
    final String _sql = "select * from CustomEqTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDateHex = CursorUtil.getColumnIndexOrThrow(_cursor, "dateHex");
      final int _cursorIndexOfEqIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "eqIndex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfSingleEqBeans = CursorUtil.getColumnIndexOrThrow(_cursor, "singleEqBeans");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfEqGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "eqGroup");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      // An empty table gives an empty list of capacity zero, not null.
      final List<CustomEqTable> _result = new ArrayList<CustomEqTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomEqTable _item;
        final String _tmpDateHex;
        if (_cursor.isNull(_cursorIndexOfDateHex)) {
          _tmpDateHex = null;
        } else {
          _tmpDateHex = _cursor.getString(_cursorIndexOfDateHex);
        }
        final int _tmpEqIndex;
        _tmpEqIndex = _cursor.getInt(_cursorIndexOfEqIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSingleEqBeans)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSingleEqBeans);
        }
        final ArrayList<SingleEqBean> _tmpSingleEqBeans;
        _tmpSingleEqBeans = __singleEqBeanTypeConverter.revert(_tmp);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item = new CustomEqTable(_tmpDateHex,_tmpEqIndex,_tmpName,_tmpMetadata,_tmpDeviceType,_tmpCreateTime,_tmpSingleEqBeans,_tmpDeviceName);
        final int _tmpEqGroup;
        _tmpEqGroup = _cursor.getInt(_cursorIndexOfEqGroup);
        _item.setEqGroup(_tmpEqGroup);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        // The mapping here matches the other readers, so a row reads the same through any of them.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the only converter is created by this class.
  public static List<Class<?>> getRequiredConverters() {
    // The list from Collections.emptyList is immutable, so callers cannot add converters to it.
    return Collections.emptyList();
  }
}
