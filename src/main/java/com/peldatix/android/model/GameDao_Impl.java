/*
 * Implements game storage over Room: the game table, plus the game_category links to category.
 * Writes go through adapters and shared statements built once in the constructor, and each write
 * runs in its own transaction. Suspend variants run through CoroutinesRoom.execute, and upsert
 * runs through withTransaction. Reads come in three forms: Flowables that re-run when watched
 * tables change, Singles that fail on an empty result, and suspend queries that release their
 * statement after one run. Every row funnels through one cursor-to-Game converter, and the
 * relation reads add a batched second query that fills each game's category list.
 */
package com.peldatix.android.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl extends GameDao {
  // Every adapter, shared statement and transaction in this class uses this one database.
  private final RoomDatabase db;

  // Compiled once and reused for each insert. Because of OR IGNORE, a row that would break a
  // uniqueness constraint is skipped rather than replacing the stored one.
  private final EntityInsertionAdapter<Game> insertionAdapterOfGame;

  // Converts the list fields screenShots, languages and keywords to a single text column and back.
  // The same instance serves writes and reads, so whatever fromList stores must be readable by
  // toList.
  private final ListConverter __listConverter = new ListConverter();

  // Does the same for the categories array via fromArray and toArray.
  private final ArrayConverter __arrayConverter = new ArrayConverter();

  // Deletes match on id alone; all other fields of the Game passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<Game> deletionAdapterOfGame;

  // Rewrites every column of the row whose id matches the Game's id.
  private final EntityDeletionOrUpdateAdapter<Game> updateAdapterOfGame;

  // Each of these three shared statements is a fixed single-parameter UPDATE, compiled on first
  // acquire and handed out again afterwards.
  private final SharedSQLiteStatement preparedStmtOfRemoveFromPlayed;

  private final SharedSQLiteStatement preparedStmtOfFavorite;

  private final SharedSQLiteStatement preparedStmtOfUnfavorite;

  // All adapters and statements are created here. Their SQL is compiled on first use, not at
  // construction.
  public GameDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below, 1 to 15. For example, screenShots
        // is the 9th column and is bound at index 9.
        return "INSERT OR IGNORE INTO `game` (`id`,`uniformId`,`name`,`description`,`gameUrlSuffix`,`coverImage`,`icon`,`zip`,`screenShots`,`publishedTimestamp`,`languages`,`keywords`,`categories`,`lastPlayedTimestamp`,`favourite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        // Null strings are bound with bindNull explicitly, because bindString does not accept
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUniformId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniformId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getGameUrlSuffix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGameUrlSuffix());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImage());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getZip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZip());
        }
        // The converter may return null, which is stored as a NULL column instead of text.
        final String _tmp = __listConverter.fromList(value.getScreenShots());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // publishedTimestamp is a primitive long, so it is bound without a null check.
        stmt.bindLong(10, value.getPublishedTimestamp());
        final String _tmp_1 = __listConverter.fromList(value.getLanguages());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __listConverter.fromList(value.getKeywords());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __arrayConverter.fromArray(value.getCategories());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        stmt.bindLong(14, value.getLastPlayedTimestamp());
        // The boolean is stored as 1 or 0, which matches the favourite = 1 filters used by the
        // read queries.
        final int _tmp_4 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
      }
    };
    this.deletionAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // A Game whose id matches no row deletes nothing and raises no error.
        return "DELETE FROM `game` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
      @Override
      public String createQuery() {
        // Sixteen placeholders: 15 for SET and one for WHERE. OR ABORT makes a constraint
        // violation fail this statement rather than skip it.
        return "UPDATE OR ABORT `game` SET `id` = ?,`uniformId` = ?,`name` = ?,`description` = ?,`gameUrlSuffix` = ?,`coverImage` = ?,`icon` = ?,`zip` = ?,`screenShots` = ?,`publishedTimestamp` = ?,`languages` = ?,`keywords` = ?,`categories` = ?,`lastPlayedTimestamp` = ?,`favourite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Game value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUniformId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniformId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getGameUrlSuffix() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGameUrlSuffix());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImage());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getZip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZip());
        }
        final String _tmp = __listConverter.fromList(value.getScreenShots());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindLong(10, value.getPublishedTimestamp());
        final String _tmp_1 = __listConverter.fromList(value.getLanguages());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __listConverter.fromList(value.getKeywords());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __arrayConverter.fromArray(value.getCategories());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        stmt.bindLong(14, value.getLastPlayedTimestamp());
        final int _tmp_4 = value.getFavourite() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // Index 16 is the WHERE key and repeats the id bound at index 1. The row is found by its
        // id, and the id is written back unchanged.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.preparedStmtOfRemoveFromPlayed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // -1 marks a game as no longer played. getRecentlyPlayed and getPlayedCount select only
        // lastPlayedTimestamp > 0, so -1 drops out of both.
        final String _query = "UPDATE game SET lastPlayedTimestamp = -1 WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets favourite to 1, the value getFavourite and getFavouriteCount filter on.
        final String _query = "UPDATE game SET favourite = 1 WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfUnfavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets favourite to 0, which takes the game out of the favourite = 1 queries.
        final String _query = "UPDATE game SET favourite = 0 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Game obj, Continuation<? super Long> continuation) {
    // CoroutinesRoom.execute runs the callable in a transaction-enabled call and resumes the
    // continuation with its result or exception.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfGame.insertAndReturnId(obj);
          // setTransactionSuccessful must come before endTransaction to commit. If the insert
          // throws, endTransaction runs without it and the transaction rolls back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends Game> obj, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Returns one row id per input item, in input order.
          List<Long> _result = insertionAdapterOfGame.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Game obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfGame.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<? extends Game> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // All items are deleted inside one transaction, so a failure partway rolls back the rows
          // already deleted.
          deletionAdapterOfGame.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Game obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Finds the row by the Game's id and overwrites all 15 columns with its current values.
          updateAdapterOfGame.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<? extends Game> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Updates all items in one transaction, so they commit or roll back together.
          updateAdapterOfGame.handleMultiple(obj);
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
  public Object upsert(final Game obj, Continuation<? super Unit> continuation) {
    // The lambda receives the transaction's continuation. GameDao's own upsert therefore suspends
    // inside the transaction, and the database work it does commits or rolls back as one.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> GameDao_Impl.super.upsert(obj, __cont), continuation);
  }

  @Override
  public Object upsert(final List<? extends Game> objList,
      Continuation<? super Unit> continuation) {
    // This is the list form of the call above, under the same transaction wrapping.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> GameDao_Impl.super.upsert(objList, __cont), continuation);
  }

  @Override
  public Flowable<List<Game>> getAll() {
    final String _sql = "SELECT * FROM game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable watches table game and re-runs this callable after each change to it. The
    // statement is bound once outside and reused on every run, so it can only be released in
    // finalize.
    return RxRoom.createFlowable(db, true, new String[]{"game"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // The list is sized to the cursor's row count, so it is not regrown while rows are
            // added.
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement once the callable is garbage-collected. Until then it stays
        // available for re-runs.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllSync(Continuation<? super List<Game>> continuation) {
    // Runs once per call, so the statement is released in the finally block right after the read.
    final String _sql = "SELECT * FROM game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine can use this signal to stop the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flowable<List<Game>> searchByName(final String text) {
    // text is bound as given, with no wildcards added, so the caller supplies them. For example,
    // "%race%" matches "Space Race", and SQLite's LIKE also matches "space race" because it
    // ignores ASCII case. Results are sorted by name.
    final String _sql = "SELECT * FROM game WHERE name LIKE ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    return RxRoom.createFlowable(db, true, new String[]{"game"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Game> get(final String id) {
    // A Single here emits one Game or fails, and it does not watch tables for later changes.
    final String _sql = "SELECT * FROM game WHERE id = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Game _result;
            // Only the first matching row is read.
            if(_cursor.moveToFirst()) {
              _result = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
            } else {
              _result = null;
            }
            // A missing id makes the Single fail with EmptyResultSetException; it does not emit
            // null.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Game>> rawSearch(final SupportSQLiteQuery query) {
    // The caller builds and owns the query, so nothing is acquired or released here. Rows are
    // mapped by column name through the same converter.
    final SupportSQLiteQuery _internalQuery = query;
    return RxRoom.createSingle(new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _internalQuery, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<GameCategories> getWithCategories(final String id) {
    final String _sql = "SELECT * FROM game WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<GameCategories>() {
      @Override
      public GameCategories call() throws Exception {
        db.beginTransaction();
        try {
          // The game query and the category query that follows run inside one transaction, so both
          // see the same data.
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            // The id column must be present, since it is the key used to attach categories. Its
            // absence throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Maps each game id to the list the relation fetch will fill.
            final ArrayMap<String, ArrayList<Category>> _collectionCategories = new ArrayMap<String, ArrayList<Category>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              // Duplicate ids share one list, and each game id gets an empty list up front.
              if (!_collectionCategories.containsKey(_tmpKey)) {
                _collectionCategories.put(_tmpKey, new ArrayList<Category>());
              }
            }
            // The key scan left the cursor after the last row, so it is rewound to before the
            // first row.
            _cursor.moveToPosition(-1);
            // This fills every list in the map with a single batched query.
            __fetchRelationshipcategoryAscomPeldatixAndroidModelCategory(_collectionCategories);
            final GameCategories _result;
            if(_cursor.moveToFirst()) {
              final Game _tmpGame;
              // A row with a NULL id yields a null game, while the categories are still looked up
              // for that key.
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpGame = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              } else {
                _tmpGame = null;
              }
              final ArrayList<Category> _tmpCategoriesCollection;
              // The key was inserted during the scan above, so this lookup finds a list, which may
              // be empty.
              _tmpCategoriesCollection = _collectionCategories.get(_cursor.getString(_cursorIndexOfId));
              _result = new GameCategories(_tmpGame,_tmpCategoriesCollection);
            } else {
              _result = null;
            }
            // No matching game makes the Single fail with EmptyResultSetException.
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getWithCategoriesSync(final String id, Continuation<? super GameCategories> continuation) {
    final String _sql = "SELECT * FROM game WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<GameCategories>() {
      @Override
      public GameCategories call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ArrayList<Category>> _collectionCategories = new ArrayMap<String, ArrayList<Category>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCategories.containsKey(_tmpKey)) {
                _collectionCategories.put(_tmpKey, new ArrayList<Category>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcategoryAscomPeldatixAndroidModelCategory(_collectionCategories);
            final GameCategories _result;
            if(_cursor.moveToFirst()) {
              final Game _tmpGame;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpGame = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              } else {
                _tmpGame = null;
              }
              final ArrayList<Category> _tmpCategoriesCollection;
              _tmpCategoriesCollection = _collectionCategories.get(_cursor.getString(_cursorIndexOfId));
              _result = new GameCategories(_tmpGame,_tmpCategoriesCollection);
            } else {
              _result = null;
            }
            // Unlike getWithCategories, this suspend variant returns null when no game matches
            // instead of throwing.
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Runs once, so the statement is released as soon as the read finishes.
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Single<Game> getByUid(final String uid) {
    // Looks up by uniformId instead of id, with the same fail-on-empty rule as get.
    final String _sql = "SELECT * FROM game WHERE uniformId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createSingle(new Callable<Game>() {
      @Override
      public Game call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Game _result;
            if(_cursor.moveToFirst()) {
              _result = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
            } else {
              _result = null;
            }
            if(_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<GameCategories> getById(final String gameId) {
    final String _sql = "SELECT * FROM game WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    // Watches game_category, category and game, so the result is re-emitted when a game's links or
    // its categories change, not just the game row.
    return RxRoom.createFlowable(db, true, new String[]{"game_category", "category", "game"}, new Callable<GameCategories>() {
      @Override
      public GameCategories call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final ArrayMap<String, ArrayList<Category>> _collectionCategories = new ArrayMap<String, ArrayList<Category>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionCategories.containsKey(_tmpKey)) {
                _collectionCategories.put(_tmpKey, new ArrayList<Category>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipcategoryAscomPeldatixAndroidModelCategory(_collectionCategories);
            final GameCategories _result;
            if(_cursor.moveToFirst()) {
              final Game _tmpGame;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                _tmpGame = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              } else {
                _tmpGame = null;
              }
              final ArrayList<Category> _tmpCategoriesCollection;
              _tmpCategoriesCollection = _collectionCategories.get(_cursor.getString(_cursorIndexOfId));
              _result = new GameCategories(_tmpGame,_tmpCategoriesCollection);
            } else {
              // No matching row yields null for this emission.
              _result = null;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<Game>> getByIds(final List<String> ids) {
    // The IN list is built per call, with one placeholder per id. For ids ["a","b","c"] the SQL
    // becomes "SELECT * FROM game WHERE id in(?,?,?)" with arguments 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE id in(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null id is bound as NULL, and NULL never equals any id, so it matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Rows come back in database order, not in the order of ids, and missing ids are simply
    // absent.
    return RxRoom.createFlowable(db, true, new String[]{"game"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByIdsSync(final List<String> ids, Continuation<? super List<Game>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE id in(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The SQL and arguments are built the same way as getByIds, but the query runs once and the
    // statement is released afterwards.
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flowable<List<Game>> getFavourite() {
    // Re-emits the favourite list whenever table game changes, including changes made by favorite
    // and unfavorite.
    final String _sql = "SELECT * FROM game WHERE favourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, true, new String[]{"game"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFavouriteCount(Continuation<? super Integer> continuation) {
    // count(*) returns one row, and 0 is used only if the cursor has no first row.
    final String _sql = "SELECT count(*) FROM game WHERE favourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flowable<List<Game>> getRecentlyPlayed() {
    // Only positive timestamps count as played. A row set to -1 by removeFromPlayed or
    // resetLastPlayed is excluded, and so is one holding 0.
    final String _sql = "SELECT * FROM game WHERE lastPlayedTimestamp > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, true, new String[]{"game"}, new Callable<List<Game>>() {
      @Override
      public List<Game> call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final List<Game> _result = new ArrayList<Game>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final Game _item;
              _item = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
              _result.add(_item);
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getPlayedCount(Continuation<? super Integer> continuation) {
    // Counts the same rows that getRecentlyPlayed returns.
    final String _sql = "SELECT count(*) FROM game WHERE lastPlayedTimestamp > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object count(Continuation<? super Integer> continuation) {
    // Counts every row in game, whatever its flags.
    final String _sql = "SELECT count(*) FROM game";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(db, _statement, false, null);
          try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
              final int _tmp;
              _tmp = _cursor.getInt(0);
              _result = _tmp;
            } else {
              _result = 0;
            }
            db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking call. For ids ["x","y"] it runs "UPDATE game SET lastPlayedTimestamp = -1 WHERE id
  // IN(?,?)" in its own transaction.
  @Override
  public void resetLastPlayed(final List<String> ids) {
    // The assertion guards against running this blocking call from inside a coroutine-based
    // transaction.
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE game SET lastPlayedTimestamp = -1 WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh because its placeholder count depends on the list, so it
    // cannot be one of the shared statements.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void removeFromPlayed(final String gameId) {
    db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and the binding below replaces the previous
    // call's argument.
    final SupportSQLiteStatement _stmt = preparedStmtOfRemoveFromPlayed.acquire();
    int _argIndex = 1;
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // The statement is returned in the outer finally, so it is released even when the update or
      // the transaction throws.
      preparedStmtOfRemoveFromPlayed.release(_stmt);
    }
  }

  @Override
  public void favorite(final String gameId) {
    db.assertNotSuspendingTransaction();
    // Same shape as removeFromPlayed: acquire, bind the id, update in a transaction, release.
    final SupportSQLiteStatement _stmt = preparedStmtOfFavorite.acquire();
    int _argIndex = 1;
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfFavorite.release(_stmt);
    }
  }

  @Override
  public void unfavorite(final String gameId) {
    db.assertNotSuspendingTransaction();
    // The shared unfavorite statement is acquired here and released in the outer finally below.
    final SupportSQLiteStatement _stmt = preparedStmtOfUnfavorite.acquire();
    int _argIndex = 1;
    if (gameId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, gameId);
    }
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      preparedStmtOfUnfavorite.release(_stmt);
    }
  }

  @Override
  public void delete(final List<String> ids) {
    // Deletes every listed id in one statement and one transaction. This overload takes ids, while
    // delete(List<Game>) goes through the deletion adapter.
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM game WHERE id IN(");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Column indexes are looked up by name on each call, so the converter works with any column
  // order, including projections from rawSearch.
  private Game __entityCursorConverter_comPeldatixAndroidModelGame(Cursor cursor) {
    final Game _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfUniformId = CursorUtil.getColumnIndex(cursor, "uniformId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(cursor, "description");
    final int _cursorIndexOfGameUrlSuffix = CursorUtil.getColumnIndex(cursor, "gameUrlSuffix");
    final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndex(cursor, "coverImage");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(cursor, "icon");
    final int _cursorIndexOfZip = CursorUtil.getColumnIndex(cursor, "zip");
    final int _cursorIndexOfScreenShots = CursorUtil.getColumnIndex(cursor, "screenShots");
    final int _cursorIndexOfPublishedTimestamp = CursorUtil.getColumnIndex(cursor, "publishedTimestamp");
    final int _cursorIndexOfLanguages = CursorUtil.getColumnIndex(cursor, "languages");
    final int _cursorIndexOfKeywords = CursorUtil.getColumnIndex(cursor, "keywords");
    final int _cursorIndexOfCategories = CursorUtil.getColumnIndex(cursor, "categories");
    final int _cursorIndexOfLastPlayedTimestamp = CursorUtil.getColumnIndex(cursor, "lastPlayedTimestamp");
    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(cursor, "favourite");
    final String _tmpId;
    if (cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfId);
    }
    final String _tmpUniformId;
    if (cursor.isNull(_cursorIndexOfUniformId)) {
      _tmpUniformId = null;
    } else {
      _tmpUniformId = cursor.getString(_cursorIndexOfUniformId);
    }
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpDescription;
    if (cursor.isNull(_cursorIndexOfDescription)) {
      _tmpDescription = null;
    } else {
      _tmpDescription = cursor.getString(_cursorIndexOfDescription);
    }
    final String _tmpGameUrlSuffix;
    if (cursor.isNull(_cursorIndexOfGameUrlSuffix)) {
      _tmpGameUrlSuffix = null;
    } else {
      _tmpGameUrlSuffix = cursor.getString(_cursorIndexOfGameUrlSuffix);
    }
    final String _tmpCoverImage;
    if (cursor.isNull(_cursorIndexOfCoverImage)) {
      _tmpCoverImage = null;
    } else {
      _tmpCoverImage = cursor.getString(_cursorIndexOfCoverImage);
    }
    final String _tmpIcon;
    if (cursor.isNull(_cursorIndexOfIcon)) {
      _tmpIcon = null;
    } else {
      _tmpIcon = cursor.getString(_cursorIndexOfIcon);
    }
    final String _tmpZip;
    if (cursor.isNull(_cursorIndexOfZip)) {
      _tmpZip = null;
    } else {
      _tmpZip = cursor.getString(_cursorIndexOfZip);
    }
    final List<String> _tmpScreenShots;
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfScreenShots)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfScreenShots);
    }
    // Stored text becomes a List through the same converter used for writing, and NULL is handed
    // to toList as null.
    _tmpScreenShots = __listConverter.toList(_tmp);
    final long _tmpPublishedTimestamp;
    _tmpPublishedTimestamp = cursor.getLong(_cursorIndexOfPublishedTimestamp);
    final List<String> _tmpLanguages;
    final String _tmp_1;
    if (cursor.isNull(_cursorIndexOfLanguages)) {
      _tmp_1 = null;
    } else {
      _tmp_1 = cursor.getString(_cursorIndexOfLanguages);
    }
    _tmpLanguages = __listConverter.toList(_tmp_1);
    final List<String> _tmpKeywords;
    final String _tmp_2;
    if (cursor.isNull(_cursorIndexOfKeywords)) {
      _tmp_2 = null;
    } else {
      _tmp_2 = cursor.getString(_cursorIndexOfKeywords);
    }
    _tmpKeywords = __listConverter.toList(_tmp_2);
    final String[] _tmpCategories;
    final String _tmp_3;
    if (cursor.isNull(_cursorIndexOfCategories)) {
      _tmp_3 = null;
    } else {
      _tmp_3 = cursor.getString(_cursorIndexOfCategories);
    }
    _tmpCategories = __arrayConverter.toArray(_tmp_3);
    final long _tmpLastPlayedTimestamp;
    _tmpLastPlayedTimestamp = cursor.getLong(_cursorIndexOfLastPlayedTimestamp);
    final boolean _tmpFavourite;
    final int _tmp_4;
    _tmp_4 = cursor.getInt(_cursorIndexOfFavourite);
    // Any non-zero stored value reads as true; for example, 1 or 2 both give favourite true.
    _tmpFavourite = _tmp_4 != 0;
    // The constructor takes the first 12 columns. categories, lastPlayedTimestamp and favourite
    // are set afterwards, so every Game read here carries its stored values.
    _entity = new Game(_tmpId,_tmpUniformId,_tmpName,_tmpDescription,_tmpGameUrlSuffix,_tmpCoverImage,_tmpIcon,_tmpZip,_tmpScreenShots,_tmpPublishedTimestamp,_tmpLanguages,_tmpKeywords);
    _entity.setCategories(_tmpCategories);
    _entity.setLastPlayedTimestamp(_tmpLastPlayedTimestamp);
    _entity.setFavourite(_tmpFavourite);
    return _entity;
  }

  // Fills the lists in _map with the categories linked to each game id key, through the
  // game_category junction.
  private void __fetchRelationshipcategoryAscomPeldatixAndroidModelCategory(final ArrayMap<String, ArrayList<Category>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no query is run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When keys exceed the bind-parameter limit, recursiveFetchArrayMap splits the map into
    // smaller maps and calls this method once per chunk, so each query stays within the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipcategoryAscomPeldatixAndroidModelCategory(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are fixed: 0 id, 1 name, 2 icon, 3 featured, and 4 the junction gameId
    // used to route each row to its game.
    _stringBuilder.append("SELECT `category`.`id` AS `id`,`category`.`name` AS `name`,`category`.`icon` AS `icon`,`category`.`featured` AS `featured`,_junction.`gameId` FROM `game_category` AS _junction INNER JOIN `category` ON (_junction.`categoryId` = `category`.`id`) WHERE _junction.`gameId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here. Every caller runs this inside the transaction it already
    // holds.
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.gameId;
      final int _itemKeyIndex = 4;
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the SELECT list built above, so the two must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfIcon = 2;
      final int _cursorIndexOfFeatured = 3;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose gameId has no list in the map is skipped.
        final ArrayList<Category> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Category _item_1;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final boolean _tmpFeatured;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfFeatured);
          _tmpFeatured = _tmp != 0;
          // A new Category is built per row, so a category linked to two games becomes two
          // separate objects in the two lists.
          _item_1 = new Category(_tmpId,_tmpName,_tmpIcon,_tmpFeatured);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: the list and array converters are created directly as fields, and none
  // is supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
