/*
 * Reads and updates rows of the game table, mostly through Room-generated queries plus a few
 * hand-built text searches. Flowable methods re-emit whenever observed tables change, Single
 * methods emit once, and suspend variants return the rows directly for coroutine callers. The word
 * searches assemble a WHERE clause of AND-ed LIKE placeholders and run it through rawSearch. The
 * observedEntities list on rawSearch tells Room which tables those runtime-built queries read,
 * since it cannot infer them from raw SQL.
 */
package com.peldatix.android.model

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.peldatix.android.database.BaseDao

import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class GameDao : BaseDao<Game>() {

    @Transaction
    @Query("SELECT * FROM game")
    abstract fun getAll(): Flowable<List<Game>>

    @Transaction
    @Query("SELECT * FROM game")
    abstract suspend fun getAllSync(): List<Game>

    /**
     * The zip value is bound as a parameter, and only the first matching row is kept.
     */
    fun getByZipName(name: String): Single<Game?> = rawSearch(SimpleSQLiteQuery("SELECT * FROM game WHERE zip = ?", arrayOf(name))).map { it.firstOrNull() }

    /**
     * No wildcards are added here, so callers must put % into text themselves for a substring
     * match.
     */
    @Transaction
    @Query("SELECT * FROM game WHERE name LIKE :text ORDER BY name")
    abstract fun searchByName(text: String): Flowable<List<Game>>

    fun searchByNames(list: List<String>): Single<List<Game>> = searchBy("name", list)

    fun searchByKeywords(list: List<String>): Single<List<Game>> = searchBy("keywords", list)

    fun searchByDescriptions(list: List<String>): Single<List<Game>> = searchBy("description", list)

    @Transaction
    @Query("SELECT * FROM game WHERE id = :id ORDER BY name")
    abstract operator fun get(id: String): Single<Game>

    @Transaction
    @RawQuery(observedEntities = [Game::class, GameCategory::class, Category::class])
    protected abstract fun rawSearch(query: SupportSQLiteQuery): Single<List<Game>>

    @Transaction
    @Query("SELECT * FROM game WHERE id = :id")
    abstract fun getWithCategories(id: String): Single<GameCategories>

    @Transaction
    @Query("SELECT * FROM game WHERE id = :id")
    abstract suspend fun getWithCategoriesSync(id: String): GameCategories?

    @Transaction
    @Query("SELECT * FROM game WHERE uniformId = :uid")
    abstract fun getByUid(uid: String): Single<Game>

    @Transaction
    @Query("SELECT * FROM game WHERE id = :gameId")
    abstract fun getById(gameId: String): Flowable<GameCategories>

    /**
     * Room expands the IN list into one bound placeholder per id.
     */
    @Transaction
    @Query("SELECT * FROM game WHERE id in(:ids)")
    abstract fun getByIds(ids: List<String?>): Flowable<List<Game>>

    @Transaction
    @Query("SELECT * FROM game WHERE id in(:ids)")
    abstract suspend fun getByIdsSync(ids: List<String?>): List<Game>

    @Transaction
    @Query("SELECT * FROM game WHERE favourite = 1")
    abstract fun getFavourite(): Flowable<List<Game>>

    @Transaction
    @Query("SELECT count(*) FROM game WHERE favourite = 1")
    abstract suspend fun getFavouriteCount(): Int

    @Transaction
    @Query("SELECT * FROM game WHERE lastPlayedTimestamp > 0")
    abstract fun getRecentlyPlayed(): Flowable<List<Game>>

    @Transaction
    @Query("SELECT count(*) FROM game WHERE lastPlayedTimestamp > 0")
    abstract suspend fun getPlayedCount(): Int

    @Transaction
    @Query("SELECT count(*) FROM game")
    abstract suspend fun count(): Int

    /**
     * Setting -1 removes these rows from getRecentlyPlayed and getPlayedCount, because both filter
     * on lastPlayedTimestamp > 0.
     */
    @Query("UPDATE game SET lastPlayedTimestamp = -1 WHERE id IN(:ids)")
    abstract fun resetLastPlayed(ids: List<String?>)

    @Query("UPDATE game SET lastPlayedTimestamp = -1 WHERE id = :gameId")
    abstract fun removeFromPlayed(gameId: String)

    @Query("UPDATE game SET favourite = 1 WHERE id = :gameId")
    abstract fun favorite(gameId: String)

    @Query("UPDATE game SET favourite = 0 WHERE id = :gameId")
    abstract fun unfavorite(gameId: String)

    @Query("DELETE FROM game WHERE id IN(:ids)")
    abstract fun delete(ids: List<String?>)

    /**
     * Each word must appear somewhere in the column, because clauses are joined with AND. The
     * column name is written into the SQL text, while the words themselves are bound. For example,
     * field "name" with words ["cat", "", "dog"] gives "name LIKE ? AND name LIKE ?" with
     * arguments "%cat%" and "%dog%".
     */
    private fun searchBy(field: String, words: List<String>): Single<List<Game>> {
        // An empty list gives an empty result without querying the database.
        if (words.isEmpty()) {
            return Single.just(emptyList())
        }
        val where = StringBuilder()
        for (i in words.indices) {
            // Empty words get no clause, so they cannot match every row.
            if ((words[i]?.length ?: 0) <= 0) continue
            if (where.isNotEmpty())
                where.append(" AND ")
            where.append(String.format("%s LIKE ?", field))
        }
        // Only non-empty words got a placeholder, so only they are bound
        return if (where.isNotEmpty())
            rawSearch(SimpleSQLiteQuery("SELECT * FROM game WHERE $where ORDER BY name", words.filter { it.isNotEmpty() }.map { "%$it%" }.toTypedArray()))
        else
            Single.just(emptyList())
    }
}
