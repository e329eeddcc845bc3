/*
 * Stores and reads rows of the game_category table, where each row pairs a gameId with a
 * categoryId, on top of a RoomDatabase. The constructor builds three statement adapters that hold
 * the SQL and field binding for every write. Each insert, delete and update method hands its
 * entity or list to one of those adapters inside a write transaction run through CoroutinesRoom.
 * Upserts defer to base class logic wrapped in withTransaction. Reads map each cursor row to a new
 * GameCategory, either once as a suspend call or as a Flowable that re-queries whenever the table
 * changes.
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
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameCategoryDao_Impl extends GameCategoryDao {
  // Database handle shared by all three adapters and both queries; every transaction and cursor in
  // this class runs against it.
  private final RoomDatabase db;

  // Holds the INSERT OR IGNORE statement, so a row that would break a table constraint is skipped
  // without raising an error.
  private final EntityInsertionAdapter<GameCategory> insertionAdapterOfGameCategory;

  private final EntityDeletionOrUpdateAdapter<GameCategory> deletionAdapterOfGameCategory;

  // Rewrites the row matched by the entity's own gameId and categoryId; because SET and WHERE take
  // the same values, the matched row keeps its key and content.
  private final EntityDeletionOrUpdateAdapter<GameCategory> updateAdapterOfGameCategory;

  public GameCategoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGameCategory = new EntityInsertionAdapter<GameCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `game_category` (`gameId`,`categoryId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCategory value) {
        // Binding order must follow the placeholder order in createQuery: gameId at 1, categoryId
        // at 2. A null field is bound as SQL NULL rather than skipped, so every placeholder always
        // gets a value.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
      }
    };
    this.deletionAdapterOfGameCategory = new EntityDeletionOrUpdateAdapter<GameCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `game_category` WHERE `gameId` = ? AND `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCategory value) {
        // A null key field binds NULL, and `= NULL` is never true in SQL, so such an entity
        // deletes no row.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
      }
    };
    this.updateAdapterOfGameCategory = new EntityDeletionOrUpdateAdapter<GameCategory>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and raises an error if the new values break a
        // constraint.
        return "UPDATE OR ABORT `game_category` SET `gameId` = ?,`categoryId` = ? WHERE `gameId` = ? AND `categoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameCategory value) {
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        // Placeholders 3 and 4 repeat the same fields for the WHERE clause, so an entity with
        // gameId g1 and categoryId c1 updates only the row keyed g1/c1 and writes g1/c1 back.
        if (value.getGameId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGameId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryId());
        }
      }
    };
  }

  @Override
  public Object insert(final GameCategory obj, Continuation<? super Long> continuation) {
    // The true flag marks this as a write, so Room runs it on its transaction executor;
    // setTransactionSuccessful must precede endTransaction or the insert is rolled back.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfGameCategory.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends GameCategory> obj, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // One transaction covers the whole list, so if any insert throws, none of the rows
          // commit; the returned ids follow the list order.
          List<Long> _result = insertionAdapterOfGameCategory.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final GameCategory obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle returns the number of rows deleted, which is dropped here; deleting a pair that
          // is not stored changes nothing and raises no error.
          deletionAdapterOfGameCategory.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends GameCategory> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfGameCategory.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final GameCategory obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // An entity whose key matches no row updates nothing and still completes normally.
          updateAdapterOfGameCategory.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends GameCategory> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfGameCategory.handleMultiple(obj);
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
  public Object upsert(final GameCategory obj, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> GameCategoryDao_Impl.super.upsert(obj, __cont), continuation);
  }

  @Override
  public Object upsert(final List<? extends GameCategory> objList,
      Continuation<? super Unit> continuation) {
    // The whole list runs in one transaction, so an exception partway through rolls back the items
    // already written.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> GameCategoryDao_Impl.super.upsert(objList, __cont), continuation);
  }

  @Override
  public Object getAllSync(Continuation<? super List<GameCategory>> continuation) {
    final String _sql = "SELECT * FROM game_category";
    // No arguments are bound, hence a count of zero; the statement is released in the finally
    // block once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened for this read; the cancellation signal lets a cancelled
    // coroutine interrupt the running query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<GameCategory>>() {
      @Override
      public List<GameCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so a cursor missing either column throws instead of
          // reading a wrong index.
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<GameCategory> _result = new ArrayList<GameCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameCategory _item;
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new GameCategory(_tmpGameId,_tmpCategoryId);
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
  public Flowable<List<GameCategory>> getAll() {
    final String _sql = "SELECT * FROM game_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches game_category and reruns the callable after each change to that table, emitting
    // a fresh list each time.
    return RxRoom.createFlowable(db, false, new String[]{"game_category"}, new Callable<List<GameCategory>>() {
      @Override
      public List<GameCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<GameCategory> _result = new ArrayList<GameCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GameCategory _item;
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new GameCategory(_tmpGameId,_tmpCategoryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused on every rerun, so it cannot be released after one query; it
      // is freed only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because both columns are read and bound as plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
