/*
 * Stores and reads Stat rows through a Room database as the concrete StatDao. Writes use one of
 * three statements built once in the constructor (an insertion adapter and two shared delete
 * statements) or a statement compiled per call for list deletes and status updates. Each write
 * runs in its own transaction, marked successful only if the statement returns without throwing.
 * Reads acquire a RoomSQLiteQuery, walk a Cursor and copy its columns onto Stat fields. The
 * database handle and the three statement holders are the only shared state, so any statement
 * acquired from a holder must be released back to it.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Each method measures its own run time and prints it only past a threshold
// of about 54 years, which is never reached in practice.
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  // Handle used for every transaction, compiled statement and cursor query in this class.
  private final RoomDatabase __db;

  // Shared by insert and insertAll; Room binds each Stat through bind below before executing the
  // insert.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Reusable holder for the statement run by clearOld; acquire and release must always be paired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  // Reusable holder for the statement run by deleteAll, with the same acquire and release pairing
  // as the delete-old holder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012066L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        long startTime = System.currentTimeMillis();
        // Delegates to bindStat, so the column layout is defined in one place.
        bindStat(stmt, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012066L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }

      // Parameter positions 1 to 7 follow a fixed order: id, sessionId, eventName, content,
      // statCacheTime, uploadEnable, uploadSuccess. Reordering them without changing the query
      // from createQuery would write values into the wrong columns.
      public void bindStat(SupportSQLiteStatement stmt, Stat value) {
        long startTime = System.currentTimeMillis();
        stmt.bindLong(1, value.id);
        // Null strings are bound as SQL NULL explicitly instead of being passed to bindString.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        // Booleans are stored as integers, so true becomes 1 and false becomes 0; getAll reverses
        // this with a non-zero test.
        final int _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012066L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _tmp = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012066L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmp;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        long startTime = System.currentTimeMillis();
        final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String _tmp = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716202012066L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _tmp;
      }
    };
  }

  // Returns an immutable empty list on every call.
  public static List<Class<?>> getClasses() {
    long startTime = System.currentTimeMillis();
    List<Class<?>> result = Collections.emptyList();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202012067L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void deleteAll() {
    long startTime = System.currentTimeMillis();
    // Room's guard against running this blocking call from inside a suspending transaction; it
    // comes before any statement work.
    __db.assertNotSuspendingTransaction();
    // May hand back the same compiled statement as an earlier call; it is released in finally so
    // the holder can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if executeUpdateDelete returned, so endTransaction commits; an exception
      // skips this line and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByIds(List<String> ids) {
    long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Builds the SQL around one placeholder per id, so three ids give three comma-separated
    // question marks between the two fixed parts.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Compiled on every call, because the placeholder count changes with the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding starts at index 1 in list order, and null elements are bound as SQL NULL, matching
    // the placeholders one for one.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012067L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByKeys(List<String> keys) {
    long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Follows the same pattern as deleteByIds: one placeholder per key, bound from index 1 in
    // iteration order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final int _inputSize = keys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // Compiled per call, since the SQL text depends on keys.size().
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012067L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(List<Stat> stats) {
    long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All Stats in the list are inserted inside one transaction, so a failure part way through
      // rolls back the rows already written.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insert(Stat stat) {
    long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs through the same adapter and binding as insertAll, for a single row.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The query takes no bound arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes false and null, so the raw cursor is returned with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once before the loop, and getColumnIndexOrThrow
      // throws if a column is missing, so a schema mismatch fails here instead of reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Pre-sized to the cursor's row count to avoid regrowth while filling.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable text columns are checked with isNull first so that a stored NULL becomes a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Any non-zero value reads as true, for example a stored 1 gives uploadEnable true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, closing the cursor before the pooled query is released.
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    long startTime = System.currentTimeMillis();
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _query = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Stays 0 when the query returns no row.
    int _result = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_query, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // moveToFirst is false on an empty result, leaving the default; otherwise column 0 of the
      // first row is the result.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }
    } catch (Throwable e) {
      _cursor.close();
      _statement.release();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012067L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      throw e;
    }
    _cursor.close();
    _statement.release();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1716202012066L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return _result;
  }

  @Override
  public void clearOld() {
    long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release sequence as deleteAll, using the delete-old holder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOld.release(_stmt);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716202012066L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
  @Override
  public void markTaken(List<String> sessionIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The table name comes from Stat.TABLE_NAME; the statement has one placeholder for the flag
    // value plus one per session id.
    _stringBuilder.append("UPDATE `" + Stat.TABLE_NAME + "` SET uploadEnable = ? WHERE sessionId IN (");
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    // Index 1 carries the new uploadEnable value of 1, so session ids start at index 2, for
    // example two ids are bound at 2 and 3.
    _stmt.bindLong(1, 1);
    int _argIndex = 2;
    for (String _item : sessionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetStatus() {
    __db.assertNotSuspendingTransaction();
    // Only rows with uploadEnable 1 and uploadSuccess 0 are set back to uploadEnable 0. A row
    // marked by markTaken and later marked successful keeps its flag, while one still unsuccessful
    // is cleared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(
        "UPDATE `" + Stat.TABLE_NAME + "` SET uploadEnable = ? WHERE uploadEnable = ? AND uploadSuccess = ?");
    // Bindings in order: 0 is the new value, 1 is the uploadEnable filter and 0 is the
    // uploadSuccess filter.
    _stmt.bindLong(1, 0);
    _stmt.bindLong(2, 1);
    _stmt.bindLong(3, 0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
