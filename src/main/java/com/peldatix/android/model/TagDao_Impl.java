/*
 * Implements TagDao on Room. Three statement adapters built in the constructor write Tag rows, and
 * each write method runs one of them in a transaction on Room's coroutine executor. Reads come in
 * two kinds: one-shot suspend queries that release their statement after one run, and RxJava
 * Flowables that rerun whenever the Tag, game or game_tag table changes. Each query returning
 * TagGames scans the tag rows twice. The first pass collects tag ids as ArrayMap keys; after the
 * shared relation fetch fills each key's list with games joined through game_tag, the second pass
 * builds the results.
 */
package com.peldatix.android.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TagDao_Impl extends TagDao {
  // The database that every adapter, transaction and query here runs against.
  private final RoomDatabase db;

  // INSERT OR IGNORE: a Tag whose id already exists leaves the stored row unchanged, and the
  // insert reports row id -1 instead of failing.
  private final EntityInsertionAdapter<Tag> insertionAdapterOfTag;

  // Deletes match on id alone, so a Tag with the right id and a different name still removes the
  // row.
  private final EntityDeletionOrUpdateAdapter<Tag> deletionAdapterOfTag;

  // Updates rewrite both columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<Tag> updateAdapterOfTag;

  // Decodes the JSON-array text columns screenShots, languages and keywords when games are read
  // for a relation.
  private final ListConverter __listConverter = new ListConverter();

  // Decodes the categories column of game rows.
  private final ArrayConverter __arrayConverter = new ArrayConverter();

  // Builds the three adapters once. Each pairs its fixed SQL with a bind method that fills the
  // one-based ? slots from a Tag.
  public TagDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Tag` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        // Null fields are bound as SQL NULL rather than passed to bindString. Slot 1 is id and
        // slot 2 is name, matching the column list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Tag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.updateAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Tag` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        // The id is bound twice, to the SET slot 1 and the WHERE slot 3, so an update never moves
        // a row to another id. For a tag with id 'new' and name 'Fresh', the statement sets id
        // 'new' and name 'Fresh' where id = 'new'.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  // Inserts one tag in its own transaction and returns its new row id, or -1 when a row with that
  // id already existed.
  @Override
  public Object insert(final Tag obj, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back, and the exception goes to the suspended caller.
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfTag.insertAndReturnId(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction. Ids come back in list order, with -1 for each tag
  // skipped as a duplicate: inserting a and b when b already exists gives a list like [n, -1].
  @Override
  public Object insert(final List<? extends Tag> obj, Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfTag.insertAndReturnIdsList(obj);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes the row with this tag's id; when no row matches, nothing changes and no error is
  // raised.
  @Override
  public Object delete(final Tag obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfTag.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // All deletions share one transaction, so an exception midway leaves none of them applied.
  @Override
  public Object delete(final List<? extends Tag> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfTag.handleMultiple(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the row with the same id; when no such row exists, nothing changes. OR ABORT makes a
  // constraint violation fail the statement and, through the exception, roll back the transaction.
  @Override
  public Object update(final Tag obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfTag.handle(obj);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // All updates share one transaction, so an exception midway undoes the earlier ones too.
  @Override
  public Object update(final List<? extends Tag> obj, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfTag.handleMultiple(obj);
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
  public Object upsert(final Tag obj, Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> TagDao_Impl.super.upsert(obj, __cont), continuation);
  }

  // The list form also wraps the base class upsert in one transaction, so whatever it writes
  // commits or rolls back together.
  @Override
  public Object upsert(final List<? extends Tag> objList,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(db, (__cont) -> TagDao_Impl.super.upsert(objList, __cont), continuation);
  }

  // Reads every tag once, sorted by name with SQLite's default binary collation, so 'Zebra' comes
  // before 'apple'. The read is not in a transaction and is cancelled through the signal when the
  // coroutine is cancelled.
  @Override
  public Object getAllSync(Continuation<? super List<Tag>> continuation) {
    final String _sql = "SELECT * FROM Tag ORDER BY name ASC";
    // There are no bind arguments. The statement is released in the finally block below because it
    // runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Tag>>() {
      @Override
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // These lookups throw if the result lacks an id or name column instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // The list is presized to the row count; an empty table gives an empty list.
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Tag _item;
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
            _item = new Tag(_tmpId,_tmpName);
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

  // Emits the tag with the given id together with its games, and emits again each time Tag, game
  // or game_tag changes. Because id is the primary key, at most one row matches.
  @Override
  public Flowable<TagGames> getById(final String tagId) {
    final String _sql = "SELECT Tag.* FROM Tag WHERE Tag.id = ? ORDER BY Tag.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since a comparison with NULL is never true in SQL, the query
    // then finds no row.
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    // Room watches these table names; a change to any of them reruns call and emits the new
    // result.
    return RxRoom.createFlowable(db, false, new String[]{"game_tag", "game", "Tag"}, new Callable<TagGames>() {
      @Override
      public TagGames call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // First pass: one empty game list per distinct tag id in the result. For example, a
          // single row 'new' gives {'new': []}.
          final ArrayMap<String, ArrayList<Game>> _collectionGames = new ArrayMap<String, ArrayList<Game>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGames.containsKey(_tmpKey)) {
              _collectionGames.put(_tmpKey, new ArrayList<Game>());
            }
          }
          // Rewinds before the fetch so the result pass below starts again from the first row.
          _cursor.moveToPosition(-1);
          // Fills the lists in place with the games linked to each key through game_tag.
          __fetchRelationshipgameAscomPeldatixAndroidModelGame(_collectionGames);
          final TagGames _result;
          if(_cursor.moveToFirst()) {
            final Tag _tmpTag;
            // A null id column gives a null tag.
            if (!_cursor.isNull(_cursorIndexOfId)) {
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
              _tmpTag = new Tag(_tmpId,_tmpName);
            } else {
              _tmpTag = null;
            }
            final ArrayList<Game> _tmpGamesCollection;
            // The list comes from the map the relation fetch filled, so a tag with no linked games
            // gets an empty list, not null.
            _tmpGamesCollection = _collectionGames.get(_cursor.getString(_cursorIndexOfId));
            _result = new TagGames();
            _result.setTag(_tmpTag);
            _result.setGames(_tmpGamesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flowable may rerun call many times, so the statement is released only when this
      // callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The one-shot suspend form of getById. It reads in the same two passes, runs once with a
  // cancellation signal, and returns null when no tag has the id.
  @Override
  public Object getByIdSync(final String tagId, Continuation<? super TagGames> continuation) {
    final String _sql = "SELECT Tag.* FROM Tag WHERE Tag.id = ? ORDER BY Tag.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TagGames>() {
      @Override
      public TagGames call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final ArrayMap<String, ArrayList<Game>> _collectionGames = new ArrayMap<String, ArrayList<Game>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGames.containsKey(_tmpKey)) {
              _collectionGames.put(_tmpKey, new ArrayList<Game>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipgameAscomPeldatixAndroidModelGame(_collectionGames);
          final TagGames _result;
          if(_cursor.moveToFirst()) {
            final Tag _tmpTag;
            if (!_cursor.isNull(_cursorIndexOfId)) {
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
              _tmpTag = new Tag(_tmpId,_tmpName);
            } else {
              _tmpTag = null;
            }
            final ArrayList<Game> _tmpGamesCollection;
            _tmpGamesCollection = _collectionGames.get(_cursor.getString(_cursorIndexOfId));
            _result = new TagGames();
            _result.setTag(_tmpTag);
            _result.setGames(_tmpGamesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Released here because this query runs only once.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Like getById, but with the id fixed to 'featured' in the SQL, so nothing is bound.
  @Override
  public Flowable<TagGames> getFeatured() {
    final String _sql = "SELECT Tag.* FROM Tag WHERE Tag.id = 'featured' ORDER BY Tag.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"game_tag", "game", "Tag"}, new Callable<TagGames>() {
      @Override
      public TagGames call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final ArrayMap<String, ArrayList<Game>> _collectionGames = new ArrayMap<String, ArrayList<Game>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGames.containsKey(_tmpKey)) {
              _collectionGames.put(_tmpKey, new ArrayList<Game>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipgameAscomPeldatixAndroidModelGame(_collectionGames);
          final TagGames _result;
          if(_cursor.moveToFirst()) {
            final Tag _tmpTag;
            if (!_cursor.isNull(_cursorIndexOfId)) {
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
              _tmpTag = new Tag(_tmpId,_tmpName);
            } else {
              _tmpTag = null;
            }
            final ArrayList<Game> _tmpGamesCollection;
            _tmpGamesCollection = _collectionGames.get(_cursor.getString(_cursorIndexOfId));
            _result = new TagGames();
            _result.setTag(_tmpTag);
            _result.setGames(_tmpGamesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like getFeatured, but for the tag with id 'new'.
  @Override
  public Flowable<TagGames> getNew() {
    final String _sql = "SELECT Tag.* FROM Tag WHERE Tag.id = 'new' ORDER BY Tag.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"game_tag", "game", "Tag"}, new Callable<TagGames>() {
      @Override
      public TagGames call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final ArrayMap<String, ArrayList<Game>> _collectionGames = new ArrayMap<String, ArrayList<Game>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGames.containsKey(_tmpKey)) {
              _collectionGames.put(_tmpKey, new ArrayList<Game>());
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipgameAscomPeldatixAndroidModelGame(_collectionGames);
          final TagGames _result;
          if(_cursor.moveToFirst()) {
            final Tag _tmpTag;
            if (!_cursor.isNull(_cursorIndexOfId)) {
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
              _tmpTag = new Tag(_tmpId,_tmpName);
            } else {
              _tmpTag = null;
            }
            final ArrayList<Game> _tmpGamesCollection;
            _tmpGamesCollection = _collectionGames.get(_cursor.getString(_cursorIndexOfId));
            _result = new TagGames();
            _result.setTag(_tmpTag);
            _result.setGames(_tmpGamesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every tag except 'featured', sorted by name, each with its games, and emits again on
  // changes to the three watched tables. An empty result gives an empty list.
  @Override
  public Flowable<List<TagGames>> getNotFeatured() {
    final String _sql = "SELECT Tag.* FROM Tag WHERE Tag.id != 'featured' ORDER BY Tag.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(db, false, new String[]{"game_tag", "game", "Tag"}, new Callable<List<TagGames>>() {
      @Override
      public List<TagGames> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final ArrayMap<String, ArrayList<Game>> _collectionGames = new ArrayMap<String, ArrayList<Game>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfId);
            if (!_collectionGames.containsKey(_tmpKey)) {
              _collectionGames.put(_tmpKey, new ArrayList<Game>());
            }
          }
          // The rewind matters here: without it, the result loop's moveToNext would start past the
          // last row and produce an empty list.
          _cursor.moveToPosition(-1);
          __fetchRelationshipgameAscomPeldatixAndroidModelGame(_collectionGames);
          // One TagGames per tag row, so the list is presized to the row count.
          final List<TagGames> _result = new ArrayList<TagGames>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TagGames _item;
            final Tag _tmpTag;
            if (!_cursor.isNull(_cursorIndexOfId)) {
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
              _tmpTag = new Tag(_tmpId,_tmpName);
            } else {
              _tmpTag = null;
            }
            final ArrayList<Game> _tmpGamesCollection;
            // Each tag gets its own list from the map; a tag with no linked games gets an empty
            // one.
            _tmpGamesCollection = _collectionGames.get(_cursor.getString(_cursorIndexOfId));
            _item = new TagGames();
            _item.setTag(_tmpTag);
            _item.setGames(_tmpGamesCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds a Game from the current row of the relation cursor. Indices come from the aliased
  // column names of the relation query, so id is 0 and favourite is 14.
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
    _tmpScreenShots = __listConverter.toList(_tmp);
    final long _tmpPublishedTimestamp;
    _tmpPublishedTimestamp = cursor.getLong(_cursorIndexOfPublishedTimestamp);
    // List columns are JSON text decoded by the list converter; for example, '["EN","FR"]' becomes
    // [EN, FR].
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
    // favourite is stored as an integer, and any non-zero value reads as true: 1 gives true and 0
    // gives false.
    _tmp_4 = cursor.getInt(_cursorIndexOfFavourite);
    _tmpFavourite = _tmp_4 != 0;
    // The constructor takes twelve values. Categories, the last-played time and favourite are set
    // afterwards through setters.
    _entity = new Game(_tmpId,_tmpUniformId,_tmpName,_tmpDescription,_tmpGameUrlSuffix,_tmpCoverImage,_tmpIcon,_tmpZip,_tmpScreenShots,_tmpPublishedTimestamp,_tmpLanguages,_tmpKeywords);
    _entity.setCategories(_tmpCategories);
    _entity.setLastPlayedTimestamp(_tmpLastPlayedTimestamp);
    _entity.setFavourite(_tmpFavourite);
    return _entity;
  }

  // Fills each list in _map with the games linked to its key, a tag id, through game_tag, using
  // one query for all keys.
  private void __fetchRelationshipgameAscomPeldatixAndroidModelGame(final ArrayMap<String, ArrayList<Game>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, and the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are more keys than SQLite's bind-parameter limit, RelationUtil splits the map
    // into smaller batches and calls this method for each, so each query stays within the limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipgameAscomPeldatixAndroidModelGame(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `game`.`id` AS `id`,`game`.`uniformId` AS `uniformId`,`game`.`name` AS `name`,`game`.`description` AS `description`,`game`.`gameUrlSuffix` AS `gameUrlSuffix`,`game`.`coverImage` AS `coverImage`,`game`.`icon` AS `icon`,`game`.`zip` AS `zip`,`game`.`screenShots` AS `screenShots`,`game`.`publishedTimestamp` AS `publishedTimestamp`,`game`.`languages` AS `languages`,`game`.`keywords` AS `keywords`,`game`.`categories` AS `categories`,`game`.`lastPlayedTimestamp` AS `lastPlayedTimestamp`,`game`.`favourite` AS `favourite`,_junction.`tagId` FROM `game_tag` AS _junction INNER JOIN `game` ON (_junction.`gameId` = `game`.`id`) WHERE _junction.`tagId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key. For example, keys 'new' and 'puzzle' give IN (?,?), and the
    // loop below binds them to slots 1 and 2 in key-set order.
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
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.tagId;
      final int _itemKeyIndex = 15;
      if (_itemKeyIndex == -1) {
        return;
      }
      // Index 15 is the junction's tagId, because the select lists fifteen game columns first, at
      // indices 0 to 14. Each row adds its game to its tag's list, so a game linked to two
      // requested tags lands in both lists. Rows whose key is not in _map are skipped.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Game> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Game _item_1;
          _item_1 = __entityCursorConverter_comPeldatixAndroidModelGame(_cursor);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Empty because both converters used here are created directly as fields rather than supplied to
  // the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
