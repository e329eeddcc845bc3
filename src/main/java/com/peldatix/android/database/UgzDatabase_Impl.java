/*
 * Room database implementation for five tables: game, category, Tag, and the game_category and
 * game_tag join tables. Room uses the open delegate to create the schema on a fresh file, to check
 * an existing file table by table, and to start invalidation tracking when a connection opens. The
 * same five table names appear in table creation, dropping, validation, the invalidation tracker
 * and clearAllTables. Renaming or adding a table therefore means changing every one of those
 * lists, keeping the capital T in Tag. Each DAO is built on first request and then reused for the
 * life of this database object.
 */
package com.peldatix.android.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.peldatix.android.model.CategoryDao;
import com.peldatix.android.model.CategoryDao_Impl;
import com.peldatix.android.model.GameCategoryDao;
import com.peldatix.android.model.GameCategoryDao_Impl;
import com.peldatix.android.model.GameDao;
import com.peldatix.android.model.GameDao_Impl;
import com.peldatix.android.model.GameTagDao;
import com.peldatix.android.model.GameTagDao_Impl;
import com.peldatix.android.model.TagDao;
import com.peldatix.android.model.TagDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

/**
 * Every DAO accessor below hands out a lazily built implementation that receives this database, so
 * DAOs share its connections and its invalidation tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UgzDatabase_Impl extends UgzDatabase {
  // Kotlin's default lazy is synchronized, so even concurrent first calls to gameDao() end up
  // sharing one GameDao_Impl; the other four fields behave the same way.
  private final Lazy<GameDao> _gameDao = LazyKt.lazy(() -> new GameDao_Impl(this));

  private final Lazy<CategoryDao> _categoryDao = LazyKt.lazy(() -> new CategoryDao_Impl(this));

  private final Lazy<TagDao> _tagDao = LazyKt.lazy(() -> new TagDao_Impl(this));

  private final Lazy<GameCategoryDao> _gameCategoryDao = LazyKt.lazy(() -> new GameCategoryDao_Impl(this));

  private final Lazy<GameTagDao> _gameTagDao = LazyKt.lazy(() -> new GameTagDao_Impl(this));

  @Override
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1. The same hash string is written into room_master_table in createAllTables;
    // Room compares the stored value with this one on open, so changing one without the other
    // makes an existing file look like a different schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "3c16fcab4c3924ecbce6fd1a27b58396", "3c16fcab4c3924ecbce6fd1a27b58396") {
      @Override
      public void createAllTables(final SQLiteConnection connection) {
        // All 15 columns are NOT NULL, so every insert must supply a value for each of them; IF
        // NOT EXISTS makes a repeated run leave existing tables and rows untouched.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `game` (`id` TEXT NOT NULL, `uniformId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `gameUrlSuffix` TEXT NOT NULL, `coverImage` TEXT NOT NULL, `icon` TEXT NOT NULL, `zip` TEXT NOT NULL, `screenShots` TEXT NOT NULL, `publishedTimestamp` INTEGER NOT NULL, `languages` TEXT NOT NULL, `keywords` TEXT NOT NULL, `categories` TEXT NOT NULL, `lastPlayedTimestamp` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `featured` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Tag` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite primary key lets each game and category pair appear once; no foreign keys
        // are declared, so nothing links these ids to rows in game or category.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `game_category` (`gameId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, PRIMARY KEY(`gameId`, `categoryId`))");
        // A non-unique index on gameId alone; its name and column must match the Index built for
        // game_category in onValidateSchema, or validation fails on the next open.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_game_category_gameId` ON `game_category` (`gameId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `game_tag` (`gameId` TEXT NOT NULL, `tagId` TEXT NOT NULL, PRIMARY KEY(`gameId`, `tagId`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_game_tag_gameId` ON `game_tag` (`gameId`)");
        // room_master_table stores the identity hash in one row with id 42; INSERT OR REPLACE
        // overwrites that row instead of adding a second one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c16fcab4c3924ecbce6fd1a27b58396')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection connection) {
        // Drops the same five entity tables that createAllTables builds; room_master_table is not
        // dropped here.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `game`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Tag`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `game_category`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `game_tag`");
      }

      // No seed data is written after the tables are created.
      @Override
      public void onCreate(final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(final SQLiteConnection connection) {
        // Starts invalidation tracking on the opened connection, so observers of the five tables
        // listed in createInvalidationTracker are notified after writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection connection) {
        // Before any migration runs, removes FTS sync triggers on the connection; this schema
        // declares no FTS shadow tables of its own.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection connection) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection connection) {
        // Validation checks one table at a time: it builds the expected TableInfo, reads the real
        // one with TableInfo.read and compares them. The first mismatch returns an invalid result
        // with Expected and Found text. For example, a game table lacking favourite fails here,
        // and category and the later tables are not checked.
        final Map<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(15);
        // The Column arguments are name, SQL type, not-null, primary key position, default value
        // and origin; position 1 marks id as the only key column, and 0 marks a column outside the
        // key.
        _columnsGame.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("uniformId", new TableInfo.Column("uniformId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("gameUrlSuffix", new TableInfo.Column("gameUrlSuffix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("coverImage", new TableInfo.Column("coverImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("zip", new TableInfo.Column("zip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("screenShots", new TableInfo.Column("screenShots", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("publishedTimestamp", new TableInfo.Column("publishedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("languages", new TableInfo.Column("languages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("lastPlayedTimestamp", new TableInfo.Column("lastPlayedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGame.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the file's game table must have none either for
        // equals to succeed.
        final Set<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(connection, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new RoomOpenDelegate.ValidationResult(false, "game(com.peldatix.android.model.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final Map<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(connection, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "category(com.peldatix.android.model.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final Map<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(2);
        _columnsTag.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("Tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(connection, "Tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenDelegate.ValidationResult(false, "Tag(com.peldatix.android.model.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final Map<String, TableInfo.Column> _columnsGameCategory = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 fix gameId as the first key column and categoryId as the second,
        // matching PRIMARY KEY(gameId, categoryId); swapping them makes the comparison fail.
        _columnsGameCategory.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGameCategory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGameCategory = new HashSet<TableInfo.Index>(1);
        // Non-unique, one column, ascending; the name must match the CREATE INDEX statement in
        // createAllTables.
        _indicesGameCategory.add(new TableInfo.Index("index_game_category_gameId", false, Arrays.asList("gameId"), Arrays.asList("ASC")));
        final TableInfo _infoGameCategory = new TableInfo("game_category", _columnsGameCategory, _foreignKeysGameCategory, _indicesGameCategory);
        final TableInfo _existingGameCategory = TableInfo.read(connection, "game_category");
        if (!_infoGameCategory.equals(_existingGameCategory)) {
          return new RoomOpenDelegate.ValidationResult(false, "game_category(com.peldatix.android.model.GameCategory).\n"
                  + " Expected:\n" + _infoGameCategory + "\n"
                  + " Found:\n" + _existingGameCategory);
        }
        final Map<String, TableInfo.Column> _columnsGameTag = new HashMap<String, TableInfo.Column>(2);
        _columnsGameTag.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameTag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysGameTag = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesGameTag = new HashSet<TableInfo.Index>(1);
        _indicesGameTag.add(new TableInfo.Index("index_game_tag_gameId", false, Arrays.asList("gameId"), Arrays.asList("ASC")));
        final TableInfo _infoGameTag = new TableInfo("game_tag", _columnsGameTag, _foreignKeysGameTag, _indicesGameTag);
        final TableInfo _existingGameTag = TableInfo.read(connection, "game_tag");
        if (!_infoGameTag.equals(_existingGameTag)) {
          return new RoomOpenDelegate.ValidationResult(false, "game_tag(com.peldatix.android.model.GameTag).\n"
                  + " Expected:\n" + _infoGameTag + "\n"
                  + " Found:\n" + _existingGameTag);
        }
        // Reached only when all five tables matched their expected shapes.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views to expand into
    // base tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly, including Tag; a mismatch means writes to
    // that table would not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game", "category", "Tag", "game_category", "game_tag");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all five tables; the false flag states that no foreign keys need
    // handling, consistent with the empty foreign key sets in validation.
    super.performClear(false, "game", "category", "Tag", "game_category", "game_tag");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to the converter classes its implementation reports, so Room can check
    // that the converters it needs were supplied.
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameCategoryDao.class, GameCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameTagDao.class, GameTagDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // No auto-migration specs are required, so this set is always empty.
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> createAutoMigrations(
      final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist at version 1, so this list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GameDao gameDao() {
    // Each call returns the same instance once the lazy value has been created.
    return _gameDao.getValue();
  }

  @Override
  public CategoryDao categoryDao() {
    return _categoryDao.getValue();
  }

  @Override
  public TagDao tagDao() {
    return _tagDao.getValue();
  }

  @Override
  public GameCategoryDao gameCategoryDao() {
    return _gameCategoryDao.getValue();
  }

  @Override
  public GameTagDao gameTagDao() {
    return _gameTagDao.getValue();
  }
}
