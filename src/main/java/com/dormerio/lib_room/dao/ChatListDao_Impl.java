/*
 * Stores, changes and reads ChatDetailBean rows in the chat_detail_bean table through a
 * RoomDatabase, as the implementation of ChatListDao. The constructor builds every statement
 * holder once: an insertion adapter, a delete adapter and an update adapter that work on whole
 * beans, plus five shared statements that each change only selected columns. Write methods bind
 * their arguments, run the statement inside a begin/setTransactionSuccessful/end block and then
 * release any shared statement. Read methods acquire a fresh RoomSQLiteQuery, look up all fifteen
 * column indices by name and copy each row into a new ChatDetailBean. Every interface method
 * starts with assertNotSuspendingTransaction, and every read closes its cursor and releases its
 * query in a finally block.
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

import com.dormerio.lib_room.table.ChatDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only the database handle and statement holders that are created once and reused by every
 * call, so no per-call state lives in fields and a single instance serves all callers of
 * ChatListDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatListDao_Impl implements ChatListDao {
  // Every adapter and shared statement below is bound to this database, and each method also uses
  // it to open and end its own transaction.
  private final RoomDatabase __db;

  // Writes a whole bean with INSERT OR REPLACE, so insert can also overwrite an existing row
  // instead of failing on a key conflict.
  private final EntityInsertionAdapter<ChatDetailBean> __insertionAdapterOfChatDetailBean;

  // Removes a row by matching only the bean's id; no other field of the bean affects which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<ChatDetailBean> __deletionAdapterOfChatDetailBean;

  // Rewrites every column of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<ChatDetailBean> __updateAdapterOfChatDetailBean;

  // Changes both text columns of every row whose audioId equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTextFields;

  // Same text change as the audioId variant, but the row is picked by its id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTextFieldsByMsgId;

  // Sets the original sample data and rate on every row whose longTime equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSourcePcmFields;

  // Counterpart of the source statement for the translated sample data and rate, also matched by
  // longTime.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTargetPcmFields;

  // Empties the table with one statement that takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the holders; the anonymous subclasses just supply SQL text and binding code, and
  // the Room base classes decide when each statement is compiled and reused.
  public ChatListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatDetailBean = new EntityInsertionAdapter<ChatDetailBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the fifteen placeholders must stay in the same order as the bind
        // calls below. nullif turns a bound id of 0 into NULL: a bean with id 0 is written with
        // NULL for id, while a bean with id 7 is written with 7, and OR REPLACE then overwrites
        // any row that conflicts with it.
        return "INSERT OR REPLACE INTO `chat_detail_bean` (`id`,`longTime`,`chatType`,`originalText`,`translatedText`,`headerText`,`languagePair`,`isNew`,`audioId`,`originalSamples`,`originalSampleRate`,`translateSamples`,`translateSampleRate`,`isOriginalPlaying`,`isTranslatePlaying`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDetailBean value) {
        // The id is bound as a long, but reads use getInt, so ids are expected to stay within int
        // range.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLongTime());
        stmt.bindLong(3, value.getChatType());
        // Each nullable text field picks bindNull or bindString, so a missing value is stored as
        // SQL NULL and the read methods turn it back into null.
        if (value.getOriginalText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalText());
        }
        if (value.getTranslatedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranslatedText());
        }
        if (value.getHeaderText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeaderText());
        }
        if (value.getLanguagePair() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguagePair());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read methods treat any non-zero value as true.
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getAudioId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudioId());
        }
        if (value.getOriginalSamples() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalSamples());
        }
        // The sample rate is a boxed Integer, so null is kept as SQL NULL rather than being turned
        // into 0.
        if (value.getOriginalSampleRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOriginalSampleRate());
        }
        if (value.getTranslateSamples() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTranslateSamples());
        }
        if (value.getTranslateSampleRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTranslateSampleRate());
        }
        // The two playing flags use the same 1/0 encoding as isNew, at positions 14 and 15.
        final int _tmp_1;
        _tmp_1 = value.isOriginalPlaying() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTranslatePlaying() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
      }
    };
    // Used only by delete, and binds nothing but the id.
    this.__deletionAdapterOfChatDetailBean = new EntityDeletionOrUpdateAdapter<ChatDetailBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match, so a bean with stale field values still deletes the
        // row carrying its id.
        return "DELETE FROM `chat_detail_bean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDetailBean value) {
        // The single placeholder is the WHERE id; handle returns how many rows the statement
        // removed, 0 if no row had this id.
        stmt.bindLong(1, value.getId());
      }
    };
    // Used by update; it needs the bean's current id to find the target row.
    this.__updateAdapterOfChatDetailBean = new EntityDeletionOrUpdateAdapter<ChatDetailBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement instead of replacing a row. The
        // id column is set to the same value the WHERE clause matches, so the row keeps its id.
        return "UPDATE OR ABORT `chat_detail_bean` SET `id` = ?,`longTime` = ?,`chatType` = ?,`originalText` = ?,`translatedText` = ?,`headerText` = ?,`languagePair` = ?,`isNew` = ?,`audioId` = ?,`originalSamples` = ?,`originalSampleRate` = ?,`translateSamples` = ?,`translateSampleRate` = ?,`isOriginalPlaying` = ?,`isTranslatePlaying` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatDetailBean value) {
        // Positions 1 to 15 mirror the insert binding exactly; only position 16 is new.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getLongTime());
        stmt.bindLong(3, value.getChatType());
        if (value.getOriginalText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginalText());
        }
        if (value.getTranslatedText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTranslatedText());
        }
        if (value.getHeaderText() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeaderText());
        }
        if (value.getLanguagePair() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLanguagePair());
        }
        final int _tmp;
        _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getAudioId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAudioId());
        }
        if (value.getOriginalSamples() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOriginalSamples());
        }
        if (value.getOriginalSampleRate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOriginalSampleRate());
        }
        if (value.getTranslateSamples() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTranslateSamples());
        }
        if (value.getTranslateSampleRate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getTranslateSampleRate());
        }
        final int _tmp_1;
        _tmp_1 = value.isOriginalPlaying() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isTranslatePlaying() ? 1 : 0;
        stmt.bindLong(15, _tmp_2);
        // The sixteenth placeholder is the WHERE id, bound from the same getter as position 1; for
        // example a bean with id 12 rewrites row 12, and if no row 12 exists nothing changes and
        // handle returns 0.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfUpdateTextFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // audioId is the last placeholder, although updateTextFields receives it first. If audioId
        // is bound as NULL, "audioId = NULL" is never true in SQL, so no row changes and the call
        // returns 0.
        final String _query = "UPDATE chat_detail_bean SET originalText = ?, translatedText = ? WHERE audioId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTextFieldsByMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on id, so at most the one row with that id is changed.
        final String _query = "UPDATE chat_detail_bean SET originalText = ?, translatedText = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSourcePcmFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // longTime is compared with =, so every row carrying the same longTime gets the same
        // samples and rate.
        final String _query = "UPDATE chat_detail_bean SET originalSamples = ?, originalSampleRate = ? WHERE longTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTargetPcmFields = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the source statement, but it writes the translate columns.
        final String _query = "UPDATE chat_detail_bean SET translateSamples = ?, translateSampleRate = ? WHERE longTime = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row of the table.
        final String _query = "DELETE FROM chat_detail_bean";
        return _query;
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the written row, which reflects the id
  // chosen when nullif turned a 0 id into NULL.
  @Override
  public long insert(final ChatDetailBean bean) {
    // Checked before the transaction starts, so a call from a context that holds a suspending
    // transaction fails before anything is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert does not throw; otherwise
      // endTransaction in the finally block closes the transaction without marking it successful,
      // and nothing is committed.
      final long _result = __insertionAdapterOfChatDetailBean.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows removed: 1 when a row with the bean's id existed and 0 otherwise.
  @Override
  public int delete(final ChatDetailBean bean) {
    // _total starts at 0 and receives the one handle result, so the returned count equals that
    // result.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean's id and executes the DELETE, returning the affected row count.
      int _result=__deletionAdapterOfChatDetailBean.handle(bean);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were rewritten, 0 when no row has the bean's id. Because of OR ABORT, a
  // constraint violation throws, and the transaction ends without being marked successful.
  @Override
  public int update(final ChatDetailBean bean) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all sixteen placeholders from the bean and executes the UPDATE.
      int _result=__updateAdapterOfChatDetailBean.handle(bean);
      _total +=_result;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows matched audioId and had both text columns replaced. Null text arguments
  // clear the columns to NULL instead of skipping them.
  @Override
  public int updateTextFields(final String audioId, final String originalText,
      final String translatedText) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the holder's prepared statement; the matching release must run even on
    // failure, which is why it sits in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTextFields.acquire();
    // Arguments are bound in SQL placeholder order, not parameter order: originalText at 1,
    // translatedText at 2, audioId at 3.
    int _argIndex = 1;
    if (originalText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originalText);
    }
    _argIndex = 2;
    if (translatedText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, translatedText);
    }
    _argIndex = 3;
    if (audioId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, audioId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count; for example, two rows sharing the same
      // audioId give 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is returned to the holder once the
      // write is finished, whether it committed or not.
      __preparedStmtOfUpdateTextFields.release(_stmt);
    }
  }

  // Like updateTextFields but keyed by id; the primitive msgId cannot be null, so it is always
  // bound as a long and at most one row changes.
  @Override
  public int updateTextFieldsByMsgId(final int msgId, final String originalText,
      final String translatedText) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTextFieldsByMsgId.acquire();
    int _argIndex = 1;
    if (originalText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originalText);
    }
    _argIndex = 2;
    if (translatedText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, translatedText);
    }
    _argIndex = 3;
    // The int msgId widens to a long for binding; for example 42 matches the row whose id is 42.
    _stmt.bindLong(_argIndex, msgId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTextFieldsByMsgId.release(_stmt);
    }
  }

  // Returns the number of rows whose longTime matched. originalSampleRate is a primitive int, so
  // this call always stores a rate, even though the column itself accepts NULL.
  @Override
  public int updateSourcePcmFields(final Long longTime, final String originalSamples,
      final int originalSampleRate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSourcePcmFields.acquire();
    int _argIndex = 1;
    if (originalSamples == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originalSamples);
    }
    _argIndex = 2;
    // The rate is bound without a null check because the parameter is a primitive int.
    _stmt.bindLong(_argIndex, originalSampleRate);
    _argIndex = 3;
    // A null longTime binds NULL, and "longTime = NULL" matches no row, so the call then returns
    // 0.
    if (longTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, longTime);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSourcePcmFields.release(_stmt);
    }
  }

  // Mirrors updateSourcePcmFields but writes the translate samples and rate; the same
  // null-longTime rule applies.
  @Override
  public int updateTargetPcmFields(final Long longTime, final String translateSamples,
      final int translateSampleRate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTargetPcmFields.acquire();
    int _argIndex = 1;
    if (translateSamples == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, translateSamples);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, translateSampleRate);
    _argIndex = 3;
    if (longTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The boxed Long unboxes here only after the null check above, so a null longTime cannot
      // throw at this line.
      _stmt.bindLong(_argIndex, longTime);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTargetPcmFields.release(_stmt);
    }
  }

  // Returns the number of rows removed; 0 on an already empty table.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound before executing, because the DELETE statement has no placeholders.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns the first row whose audioId matches, or null when none does; a null audioId always
  // gives null, because "audioId = NULL" never matches.
  @Override
  public ChatDetailBean getChatDetailBeanByAudioId(final String audioId) {
    final String _sql = "SELECT * FROM chat_detail_bean WHERE audioId = ?";
    // The 1 is the number of arguments the query will hold; each read acquires its own
    // RoomSQLiteQuery, and release in the finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (audioId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, audioId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without an explicit transaction and with no cancellation signal, so the read cannot be
    // cancelled while in progress.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, before any row is read; if a column
      // were missing from the result, getColumnIndexOrThrow would throw here and the method would
      // return nothing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "longTime");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
      final int _cursorIndexOfLanguagePair = CursorUtil.getColumnIndexOrThrow(_cursor, "languagePair");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
      final int _cursorIndexOfOriginalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSamples");
      final int _cursorIndexOfOriginalSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSampleRate");
      final int _cursorIndexOfTranslateSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSamples");
      final int _cursorIndexOfTranslateSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSampleRate");
      final int _cursorIndexOfIsOriginalPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginalPlaying");
      final int _cursorIndexOfIsTranslatePlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslatePlaying");
      final ChatDetailBean _result;
      // Only the first row is mapped, and the query has no ORDER BY, so when several rows share an
      // audioId the one returned is whichever SQLite yields first.
      if(_cursor.moveToFirst()) {
        _result = new ChatDetailBean();
        // Non-null columns are read directly: id with getInt, longTime with getLong, chatType with
        // getInt.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLongTime(_cursor.getLong(_cursorIndexOfLongTime));
        _result.setChatType(_cursor.getInt(_cursorIndexOfChatType));
        final String _tmpOriginalText;
        // Checking isNull first keeps a NULL text column as Java null on the bean.
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _result.setOriginalText(_tmpOriginalText);
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _result.setTranslatedText(_tmpTranslatedText);
        final String _tmpHeaderText;
        if (_cursor.isNull(_cursorIndexOfHeaderText)) {
          _tmpHeaderText = null;
        } else {
          _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
        }
        _result.setHeaderText(_tmpHeaderText);
        final String _tmpLanguagePair;
        if (_cursor.isNull(_cursorIndexOfLanguagePair)) {
          _tmpLanguagePair = null;
        } else {
          _tmpLanguagePair = _cursor.getString(_cursorIndexOfLanguagePair);
        }
        _result.setLanguagePair(_tmpLanguagePair);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        // Decodes the 1/0 flag written by the adapters; any non-zero stored value reads back as
        // true.
        _tmpIsNew = _tmp != 0;
        _result.setNew(_tmpIsNew);
        final String _tmpAudioId;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudioId = null;
        } else {
          _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        }
        _result.setAudioId(_tmpAudioId);
        final String _tmpOriginalSamples;
        if (_cursor.isNull(_cursorIndexOfOriginalSamples)) {
          _tmpOriginalSamples = null;
        } else {
          _tmpOriginalSamples = _cursor.getString(_cursorIndexOfOriginalSamples);
        }
        _result.setOriginalSamples(_tmpOriginalSamples);
        final Integer _tmpOriginalSampleRate;
        // The isNull check keeps a missing rate as null instead of the 0 that a direct getInt
        // would give.
        if (_cursor.isNull(_cursorIndexOfOriginalSampleRate)) {
          _tmpOriginalSampleRate = null;
        } else {
          _tmpOriginalSampleRate = _cursor.getInt(_cursorIndexOfOriginalSampleRate);
        }
        _result.setOriginalSampleRate(_tmpOriginalSampleRate);
        final String _tmpTranslateSamples;
        if (_cursor.isNull(_cursorIndexOfTranslateSamples)) {
          _tmpTranslateSamples = null;
        } else {
          _tmpTranslateSamples = _cursor.getString(_cursorIndexOfTranslateSamples);
        }
        _result.setTranslateSamples(_tmpTranslateSamples);
        final Integer _tmpTranslateSampleRate;
        if (_cursor.isNull(_cursorIndexOfTranslateSampleRate)) {
          _tmpTranslateSampleRate = null;
        } else {
          _tmpTranslateSampleRate = _cursor.getInt(_cursorIndexOfTranslateSampleRate);
        }
        _result.setTranslateSampleRate(_tmpTranslateSampleRate);
        final boolean _tmpIsOriginalPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalPlaying);
        _tmpIsOriginalPlaying = _tmp_1 != 0;
        _result.setOriginalPlaying(_tmpIsOriginalPlaying);
        final boolean _tmpIsTranslatePlaying;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslatePlaying);
        _tmpIsTranslatePlaying = _tmp_2 != 0;
        _result.setTranslatePlaying(_tmpIsTranslatePlaying);
      } else {
        // An empty result yields null, so callers must handle a missing row.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both sit in finally, so they run even if
      // mapping a column throws; the query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as the audioId lookup, but it matches the id column, so at most one row can be
  // returned; an unknown id gives null.
  @Override
  public ChatDetailBean getChatDetailBeanByMsgId(final int msgId) {
    final String _sql = "SELECT * FROM chat_detail_bean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // msgId is primitive, so there is no NULL branch; it is bound as a long.
    _statement.bindLong(_argIndex, msgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "longTime");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
      final int _cursorIndexOfLanguagePair = CursorUtil.getColumnIndexOrThrow(_cursor, "languagePair");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
      final int _cursorIndexOfOriginalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSamples");
      final int _cursorIndexOfOriginalSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSampleRate");
      final int _cursorIndexOfTranslateSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSamples");
      final int _cursorIndexOfTranslateSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSampleRate");
      final int _cursorIndexOfIsOriginalPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginalPlaying");
      final int _cursorIndexOfIsTranslatePlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslatePlaying");
      final ChatDetailBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatDetailBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLongTime(_cursor.getLong(_cursorIndexOfLongTime));
        _result.setChatType(_cursor.getInt(_cursorIndexOfChatType));
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _result.setOriginalText(_tmpOriginalText);
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _result.setTranslatedText(_tmpTranslatedText);
        final String _tmpHeaderText;
        if (_cursor.isNull(_cursorIndexOfHeaderText)) {
          _tmpHeaderText = null;
        } else {
          _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
        }
        _result.setHeaderText(_tmpHeaderText);
        final String _tmpLanguagePair;
        if (_cursor.isNull(_cursorIndexOfLanguagePair)) {
          _tmpLanguagePair = null;
        } else {
          _tmpLanguagePair = _cursor.getString(_cursorIndexOfLanguagePair);
        }
        _result.setLanguagePair(_tmpLanguagePair);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _result.setNew(_tmpIsNew);
        final String _tmpAudioId;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudioId = null;
        } else {
          _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        }
        _result.setAudioId(_tmpAudioId);
        final String _tmpOriginalSamples;
        if (_cursor.isNull(_cursorIndexOfOriginalSamples)) {
          _tmpOriginalSamples = null;
        } else {
          _tmpOriginalSamples = _cursor.getString(_cursorIndexOfOriginalSamples);
        }
        _result.setOriginalSamples(_tmpOriginalSamples);
        final Integer _tmpOriginalSampleRate;
        if (_cursor.isNull(_cursorIndexOfOriginalSampleRate)) {
          _tmpOriginalSampleRate = null;
        } else {
          _tmpOriginalSampleRate = _cursor.getInt(_cursorIndexOfOriginalSampleRate);
        }
        _result.setOriginalSampleRate(_tmpOriginalSampleRate);
        final String _tmpTranslateSamples;
        if (_cursor.isNull(_cursorIndexOfTranslateSamples)) {
          _tmpTranslateSamples = null;
        } else {
          _tmpTranslateSamples = _cursor.getString(_cursorIndexOfTranslateSamples);
        }
        _result.setTranslateSamples(_tmpTranslateSamples);
        final Integer _tmpTranslateSampleRate;
        if (_cursor.isNull(_cursorIndexOfTranslateSampleRate)) {
          _tmpTranslateSampleRate = null;
        } else {
          _tmpTranslateSampleRate = _cursor.getInt(_cursorIndexOfTranslateSampleRate);
        }
        _result.setTranslateSampleRate(_tmpTranslateSampleRate);
        final boolean _tmpIsOriginalPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalPlaying);
        _tmpIsOriginalPlaying = _tmp_1 != 0;
        _result.setOriginalPlaying(_tmpIsOriginalPlaying);
        final boolean _tmpIsTranslatePlaying;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslatePlaying);
        _tmpIsTranslatePlaying = _tmp_2 != 0;
        _result.setTranslatePlaying(_tmpIsTranslatePlaying);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row as a new list, in no guaranteed order because the query has no ORDER BY; an
  // empty table gives an empty list, never null.
  @Override
  public List<ChatDetailBean> getAll() {
    final String _sql = "Select * from chat_detail_bean";
    // The 0 marks a query with no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "longTime");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
      final int _cursorIndexOfLanguagePair = CursorUtil.getColumnIndexOrThrow(_cursor, "languagePair");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
      final int _cursorIndexOfOriginalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSamples");
      final int _cursorIndexOfOriginalSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSampleRate");
      final int _cursorIndexOfTranslateSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSamples");
      final int _cursorIndexOfTranslateSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSampleRate");
      final int _cursorIndexOfIsOriginalPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginalPlaying");
      final int _cursorIndexOfIsTranslatePlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslatePlaying");
      // The list is sized from the cursor's row count up front, so adding rows does not regrow it.
      final List<ChatDetailBean> _result = new ArrayList<ChatDetailBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop once
      // past the last row.
      while(_cursor.moveToNext()) {
        final ChatDetailBean _item;
        _item = new ChatDetailBean();
        // Each field goes through a local before its setter, but the mapping is the same as in the
        // single-row reads.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpLongTime;
        _tmpLongTime = _cursor.getLong(_cursorIndexOfLongTime);
        _item.setLongTime(_tmpLongTime);
        final int _tmpChatType;
        _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _item.setOriginalText(_tmpOriginalText);
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _item.setTranslatedText(_tmpTranslatedText);
        final String _tmpHeaderText;
        if (_cursor.isNull(_cursorIndexOfHeaderText)) {
          _tmpHeaderText = null;
        } else {
          _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
        }
        _item.setHeaderText(_tmpHeaderText);
        final String _tmpLanguagePair;
        if (_cursor.isNull(_cursorIndexOfLanguagePair)) {
          _tmpLanguagePair = null;
        } else {
          _tmpLanguagePair = _cursor.getString(_cursorIndexOfLanguagePair);
        }
        _item.setLanguagePair(_tmpLanguagePair);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _item.setNew(_tmpIsNew);
        final String _tmpAudioId;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudioId = null;
        } else {
          _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        }
        _item.setAudioId(_tmpAudioId);
        final String _tmpOriginalSamples;
        if (_cursor.isNull(_cursorIndexOfOriginalSamples)) {
          _tmpOriginalSamples = null;
        } else {
          _tmpOriginalSamples = _cursor.getString(_cursorIndexOfOriginalSamples);
        }
        _item.setOriginalSamples(_tmpOriginalSamples);
        final Integer _tmpOriginalSampleRate;
        if (_cursor.isNull(_cursorIndexOfOriginalSampleRate)) {
          _tmpOriginalSampleRate = null;
        } else {
          _tmpOriginalSampleRate = _cursor.getInt(_cursorIndexOfOriginalSampleRate);
        }
        _item.setOriginalSampleRate(_tmpOriginalSampleRate);
        final String _tmpTranslateSamples;
        if (_cursor.isNull(_cursorIndexOfTranslateSamples)) {
          _tmpTranslateSamples = null;
        } else {
          _tmpTranslateSamples = _cursor.getString(_cursorIndexOfTranslateSamples);
        }
        _item.setTranslateSamples(_tmpTranslateSamples);
        final Integer _tmpTranslateSampleRate;
        if (_cursor.isNull(_cursorIndexOfTranslateSampleRate)) {
          _tmpTranslateSampleRate = null;
        } else {
          _tmpTranslateSampleRate = _cursor.getInt(_cursorIndexOfTranslateSampleRate);
        }
        _item.setTranslateSampleRate(_tmpTranslateSampleRate);
        final boolean _tmpIsOriginalPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalPlaying);
        _tmpIsOriginalPlaying = _tmp_1 != 0;
        _item.setOriginalPlaying(_tmpIsOriginalPlaying);
        final boolean _tmpIsTranslatePlaying;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslatePlaying);
        _tmpIsTranslatePlaying = _tmp_2 != 0;
        _item.setTranslatePlaying(_tmpIsTranslatePlaying);
        // Every row becomes its own new bean, so changing one returned item does not affect the
        // others.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose longTime matches, or null; since the PCM update statements can
  // change several rows with the same longTime, only one of them is returned here.
  @Override
  public ChatDetailBean getChatDetailBeanByLongTime(final Long longTime) {
    final String _sql = "SELECT * FROM chat_detail_bean WHERE longTime = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null longTime binds NULL, so the lookup finds nothing and returns null.
    if (longTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, longTime);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "longTime");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
      final int _cursorIndexOfLanguagePair = CursorUtil.getColumnIndexOrThrow(_cursor, "languagePair");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
      final int _cursorIndexOfOriginalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSamples");
      final int _cursorIndexOfOriginalSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSampleRate");
      final int _cursorIndexOfTranslateSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSamples");
      final int _cursorIndexOfTranslateSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSampleRate");
      final int _cursorIndexOfIsOriginalPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginalPlaying");
      final int _cursorIndexOfIsTranslatePlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslatePlaying");
      final ChatDetailBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatDetailBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLongTime(_cursor.getLong(_cursorIndexOfLongTime));
        _result.setChatType(_cursor.getInt(_cursorIndexOfChatType));
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _result.setOriginalText(_tmpOriginalText);
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _result.setTranslatedText(_tmpTranslatedText);
        final String _tmpHeaderText;
        if (_cursor.isNull(_cursorIndexOfHeaderText)) {
          _tmpHeaderText = null;
        } else {
          _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
        }
        _result.setHeaderText(_tmpHeaderText);
        final String _tmpLanguagePair;
        if (_cursor.isNull(_cursorIndexOfLanguagePair)) {
          _tmpLanguagePair = null;
        } else {
          _tmpLanguagePair = _cursor.getString(_cursorIndexOfLanguagePair);
        }
        _result.setLanguagePair(_tmpLanguagePair);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _result.setNew(_tmpIsNew);
        final String _tmpAudioId;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudioId = null;
        } else {
          _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        }
        _result.setAudioId(_tmpAudioId);
        final String _tmpOriginalSamples;
        if (_cursor.isNull(_cursorIndexOfOriginalSamples)) {
          _tmpOriginalSamples = null;
        } else {
          _tmpOriginalSamples = _cursor.getString(_cursorIndexOfOriginalSamples);
        }
        _result.setOriginalSamples(_tmpOriginalSamples);
        final Integer _tmpOriginalSampleRate;
        if (_cursor.isNull(_cursorIndexOfOriginalSampleRate)) {
          _tmpOriginalSampleRate = null;
        } else {
          _tmpOriginalSampleRate = _cursor.getInt(_cursorIndexOfOriginalSampleRate);
        }
        _result.setOriginalSampleRate(_tmpOriginalSampleRate);
        final String _tmpTranslateSamples;
        if (_cursor.isNull(_cursorIndexOfTranslateSamples)) {
          _tmpTranslateSamples = null;
        } else {
          _tmpTranslateSamples = _cursor.getString(_cursorIndexOfTranslateSamples);
        }
        _result.setTranslateSamples(_tmpTranslateSamples);
        final Integer _tmpTranslateSampleRate;
        if (_cursor.isNull(_cursorIndexOfTranslateSampleRate)) {
          _tmpTranslateSampleRate = null;
        } else {
          _tmpTranslateSampleRate = _cursor.getInt(_cursorIndexOfTranslateSampleRate);
        }
        _result.setTranslateSampleRate(_tmpTranslateSampleRate);
        final boolean _tmpIsOriginalPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalPlaying);
        _tmpIsOriginalPlaying = _tmp_1 != 0;
        _result.setOriginalPlaying(_tmpIsOriginalPlaying);
        final boolean _tmpIsTranslatePlaying;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslatePlaying);
        _tmpIsTranslatePlaying = _tmp_2 != 0;
        _result.setTranslatePlaying(_tmpIsTranslatePlaying);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the row with the highest id, or null on an empty table; for example with ids 3, 5 and
  // 9 it returns the bean with id 9.
  @Override
  public ChatDetailBean getLastChatDetailBean() {
    // ORDER BY id DESC together with LIMIT 1 leaves at most one row, so moveToFirst below reads
    // either that row or nothing.
    final String _sql = "SELECT * FROM chat_detail_bean ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "longTime");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
      final int _cursorIndexOfLanguagePair = CursorUtil.getColumnIndexOrThrow(_cursor, "languagePair");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
      final int _cursorIndexOfOriginalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSamples");
      final int _cursorIndexOfOriginalSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSampleRate");
      final int _cursorIndexOfTranslateSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSamples");
      final int _cursorIndexOfTranslateSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSampleRate");
      final int _cursorIndexOfIsOriginalPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginalPlaying");
      final int _cursorIndexOfIsTranslatePlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslatePlaying");
      final ChatDetailBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatDetailBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setLongTime(_cursor.getLong(_cursorIndexOfLongTime));
        _result.setChatType(_cursor.getInt(_cursorIndexOfChatType));
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _result.setOriginalText(_tmpOriginalText);
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _result.setTranslatedText(_tmpTranslatedText);
        final String _tmpHeaderText;
        if (_cursor.isNull(_cursorIndexOfHeaderText)) {
          _tmpHeaderText = null;
        } else {
          _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
        }
        _result.setHeaderText(_tmpHeaderText);
        final String _tmpLanguagePair;
        if (_cursor.isNull(_cursorIndexOfLanguagePair)) {
          _tmpLanguagePair = null;
        } else {
          _tmpLanguagePair = _cursor.getString(_cursorIndexOfLanguagePair);
        }
        _result.setLanguagePair(_tmpLanguagePair);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _result.setNew(_tmpIsNew);
        final String _tmpAudioId;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudioId = null;
        } else {
          _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        }
        _result.setAudioId(_tmpAudioId);
        final String _tmpOriginalSamples;
        if (_cursor.isNull(_cursorIndexOfOriginalSamples)) {
          _tmpOriginalSamples = null;
        } else {
          _tmpOriginalSamples = _cursor.getString(_cursorIndexOfOriginalSamples);
        }
        _result.setOriginalSamples(_tmpOriginalSamples);
        final Integer _tmpOriginalSampleRate;
        if (_cursor.isNull(_cursorIndexOfOriginalSampleRate)) {
          _tmpOriginalSampleRate = null;
        } else {
          _tmpOriginalSampleRate = _cursor.getInt(_cursorIndexOfOriginalSampleRate);
        }
        _result.setOriginalSampleRate(_tmpOriginalSampleRate);
        final String _tmpTranslateSamples;
        if (_cursor.isNull(_cursorIndexOfTranslateSamples)) {
          _tmpTranslateSamples = null;
        } else {
          _tmpTranslateSamples = _cursor.getString(_cursorIndexOfTranslateSamples);
        }
        _result.setTranslateSamples(_tmpTranslateSamples);
        final Integer _tmpTranslateSampleRate;
        if (_cursor.isNull(_cursorIndexOfTranslateSampleRate)) {
          _tmpTranslateSampleRate = null;
        } else {
          _tmpTranslateSampleRate = _cursor.getInt(_cursorIndexOfTranslateSampleRate);
        }
        _result.setTranslateSampleRate(_tmpTranslateSampleRate);
        final boolean _tmpIsOriginalPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalPlaying);
        _tmpIsOriginalPlaying = _tmp_1 != 0;
        _result.setOriginalPlaying(_tmpIsOriginalPlaying);
        final boolean _tmpIsTranslatePlaying;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslatePlaying);
        _tmpIsTranslatePlaying = _tmp_2 != 0;
        _result.setTranslatePlaying(_tmpIsTranslatePlaying);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose languagePair equals the argument, in no set order; a null argument or
  // no match gives an empty list, not null.
  @Override
  public List<ChatDetailBean> getChatDetailBeansByLanguagePair(final String languagePair) {
    final String _sql = "SELECT * FROM chat_detail_bean WHERE languagePair = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (languagePair == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pair is matched with =, so the match is exact and case-sensitive under SQLite's
      // default collation for such comparisons.
      _statement.bindString(_argIndex, languagePair);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLongTime = CursorUtil.getColumnIndexOrThrow(_cursor, "longTime");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfOriginalText = CursorUtil.getColumnIndexOrThrow(_cursor, "originalText");
      final int _cursorIndexOfTranslatedText = CursorUtil.getColumnIndexOrThrow(_cursor, "translatedText");
      final int _cursorIndexOfHeaderText = CursorUtil.getColumnIndexOrThrow(_cursor, "headerText");
      final int _cursorIndexOfLanguagePair = CursorUtil.getColumnIndexOrThrow(_cursor, "languagePair");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioId");
      final int _cursorIndexOfOriginalSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSamples");
      final int _cursorIndexOfOriginalSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSampleRate");
      final int _cursorIndexOfTranslateSamples = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSamples");
      final int _cursorIndexOfTranslateSampleRate = CursorUtil.getColumnIndexOrThrow(_cursor, "translateSampleRate");
      final int _cursorIndexOfIsOriginalPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isOriginalPlaying");
      final int _cursorIndexOfIsTranslatePlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isTranslatePlaying");
      // Pre-sized from the row count; an empty result leaves the list empty and it is still
      // returned.
      final List<ChatDetailBean> _result = new ArrayList<ChatDetailBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatDetailBean _item;
        _item = new ChatDetailBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpLongTime;
        _tmpLongTime = _cursor.getLong(_cursorIndexOfLongTime);
        _item.setLongTime(_tmpLongTime);
        final int _tmpChatType;
        _tmpChatType = _cursor.getInt(_cursorIndexOfChatType);
        _item.setChatType(_tmpChatType);
        final String _tmpOriginalText;
        if (_cursor.isNull(_cursorIndexOfOriginalText)) {
          _tmpOriginalText = null;
        } else {
          _tmpOriginalText = _cursor.getString(_cursorIndexOfOriginalText);
        }
        _item.setOriginalText(_tmpOriginalText);
        final String _tmpTranslatedText;
        if (_cursor.isNull(_cursorIndexOfTranslatedText)) {
          _tmpTranslatedText = null;
        } else {
          _tmpTranslatedText = _cursor.getString(_cursorIndexOfTranslatedText);
        }
        _item.setTranslatedText(_tmpTranslatedText);
        final String _tmpHeaderText;
        if (_cursor.isNull(_cursorIndexOfHeaderText)) {
          _tmpHeaderText = null;
        } else {
          _tmpHeaderText = _cursor.getString(_cursorIndexOfHeaderText);
        }
        _item.setHeaderText(_tmpHeaderText);
        final String _tmpLanguagePair;
        if (_cursor.isNull(_cursorIndexOfLanguagePair)) {
          _tmpLanguagePair = null;
        } else {
          _tmpLanguagePair = _cursor.getString(_cursorIndexOfLanguagePair);
        }
        _item.setLanguagePair(_tmpLanguagePair);
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp != 0;
        _item.setNew(_tmpIsNew);
        final String _tmpAudioId;
        if (_cursor.isNull(_cursorIndexOfAudioId)) {
          _tmpAudioId = null;
        } else {
          _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
        }
        _item.setAudioId(_tmpAudioId);
        final String _tmpOriginalSamples;
        if (_cursor.isNull(_cursorIndexOfOriginalSamples)) {
          _tmpOriginalSamples = null;
        } else {
          _tmpOriginalSamples = _cursor.getString(_cursorIndexOfOriginalSamples);
        }
        _item.setOriginalSamples(_tmpOriginalSamples);
        final Integer _tmpOriginalSampleRate;
        if (_cursor.isNull(_cursorIndexOfOriginalSampleRate)) {
          _tmpOriginalSampleRate = null;
        } else {
          _tmpOriginalSampleRate = _cursor.getInt(_cursorIndexOfOriginalSampleRate);
        }
        _item.setOriginalSampleRate(_tmpOriginalSampleRate);
        final String _tmpTranslateSamples;
        if (_cursor.isNull(_cursorIndexOfTranslateSamples)) {
          _tmpTranslateSamples = null;
        } else {
          _tmpTranslateSamples = _cursor.getString(_cursorIndexOfTranslateSamples);
        }
        _item.setTranslateSamples(_tmpTranslateSamples);
        final Integer _tmpTranslateSampleRate;
        if (_cursor.isNull(_cursorIndexOfTranslateSampleRate)) {
          _tmpTranslateSampleRate = null;
        } else {
          _tmpTranslateSampleRate = _cursor.getInt(_cursorIndexOfTranslateSampleRate);
        }
        _item.setTranslateSampleRate(_tmpTranslateSampleRate);
        final boolean _tmpIsOriginalPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOriginalPlaying);
        _tmpIsOriginalPlaying = _tmp_1 != 0;
        _item.setOriginalPlaying(_tmpIsOriginalPlaying);
        final boolean _tmpIsTranslatePlaying;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslatePlaying);
        _tmpIsTranslatePlaying = _tmp_2 != 0;
        _item.setTranslatePlaying(_tmpIsTranslatePlaying);
        // Items are added in cursor order, which is the only order the returned list carries.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to an int, long, boolean, String or
  // Integer, so no type converter class is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
