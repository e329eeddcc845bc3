/*
 * Stores and reads rows of the game_tag table, where each row links a gameId to a tagId, through a
 * RoomDatabase. Three adapters built in the constructor hold the insert, delete and update SQL and
 * bind each entity's two fields. The matching suspend methods run those adapters in a write
 * transaction through CoroutinesRoom. Upserts reuse base class logic inside withTransaction, and
 * getAllSync maps every row to a GameTag. deleteForGamesIds builds an IN clause sized to its
 * argument list, dropping the tags of all given games in one statement.
 */
package com.peldatix.android.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTagDao_Impl extends GameTagDao {
  private final RoomDatabase db;

  // Uses INSERT OR IGNORE, so inserting a row that would break a table constraint leaves the table
  // unchanged and raises no error.
  private final EntityInsertionAdapter<GameTag> insertionAdapterOfGameTag;

  private final EntityDeletionOrUpdateAdapter<GameTag> deletionAdapterOfGameTag;

  private final EntityDeletionOrUpdateAdapter<GameTag> updateAdapterOfGameTag;

  public GameTagDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGameTag = new EntityInsertionAdapter<GameTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `game_tag` (`gameId`,`tagId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTag value) {
        // Fields bind in placeholder order, gameId then tagId, and a null field becomes SQL NULL
        // so no placeholder is left unbound.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
      }
    };
    this.deletionAdapterOfGameTag = new EntityDeletionOrUpdateAdapter<GameTag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game_tag` WHERE `gameId` = ? AND `tagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTag value) {
        // Since `= NULL` never matches in SQL, a GameTag with a null field deletes nothing.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
      }
    };
    this.updateAdapterOfGameTag = new EntityDeletionOrUpdateAdapter<GameTag>(__db) {
      @Override
      public String createQuery() {
        // Both SET and WHERE use the entity's own values, so the statement only finds the existing
        // gameId/tagId row and writes the same pair back; OR ABORT raises an error on a constraint
        // conflict.
        return "UPDATE OR ABORT `game_tag` SET `gameId` = ?,`tagId` = ? WHERE `gameId` = ? AND `tagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameTag value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
        // Indexes 3 and 4 feed the WHERE clause and must mirror indexes 1 and 2, or the update
        // would target a different row.
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagId());
        }
      }
    };
  }

  @Override
  public Object insert(final GameTag obj, Continuation<? super Long> continuation) {
    // Runs on Room's write path; the insert is kept only because setTransactionSuccessful is
    // reached before endTransaction in the finally block.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfGameTag.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends GameTag> obj, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // All list items share one transaction, so a throw on any item rolls back the ones
          // before it.
          List<Long> _result = insertionAdapterOfGameTag.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final GameTag obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // The deleted-row count from handle is dropped; a pair that is not stored is a no-op.
          deletionAdapterOfGameTag.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends GameTag> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfGameTag.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final GameTag obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // If no row has this gameId and tagId, nothing changes and no error is raised.
          updateAdapterOfGameTag.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends GameTag> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfGameTag.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the base class upsert inside a database transaction.
  @Override
  public Object upsert(final GameTag obj, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> GameTagDao_Impl.super.upsert(obj, __cont), continuation);
  }

  @Override
  public Object upsert(final List<? extends GameTag> objList, Continuation<? super Unit> continuation) {
    // withTransaction commits only if the base upsert finishes, so a failure on any list element
    // undoes the whole batch.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> GameTagDao_Impl.super.upsert(objList, __cont), continuation);
  }

  @Override
  public Object getAllSync(Continuation<? super List<GameTag>> continuation) {
    final String _sql = "SELECT * FROM game_tag";
    // Zero bound arguments; the statement is released together with the cursor in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction is opened for this read, and the cancellation signal lets coroutine
    // cancellation abort the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GameTag>>() {
      @Override
      public List<GameTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Name lookup throws if a column is absent, which stops a schema mismatch from silently
          // reading the wrong data.
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
          // Presized to the row count; an empty table gives an empty list.
          final List<GameTag> _result = new ArrayList<GameTag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameTag _item;
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final String _tmpTagId;
            if (_cursor.isNull(_cursorIndexOfTagId)) {
              _tmpTagId = null;
            } else {
              _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
            }
            _item = new GameTag(_tmpGameId,_tmpTagId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteForGamesIds(final List<String> listOfGameIds, Continuation<? super Unit> continuation) {
    // The SQL is assembled inside the callable, so it is built for the list size at the moment of
    // the call.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM game_tag WHERE gameId IN (");
        final int _inputSize = listOfGameIds.size();
        // For three ids this appends "?,?,?", giving DELETE FROM game_tag WHERE gameId IN (?,?,?);
        // the placeholder count equals the list size, so the loop below fills each slot exactly
        // once.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 because SQLite parameters are one-based; a null id binds NULL,
        // which the IN test never matches.
        for (String _item : listOfGameIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The statement is compiled and bound before the transaction opens; only its execution
        // sits between beginTransaction and endTransaction.
        db.beginTransaction();
        try {
          // The count of removed rows is dropped, and ids that have no tags remove nothing.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // No type converters are needed because gameId and tagId are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
