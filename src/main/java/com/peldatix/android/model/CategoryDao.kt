/*
 * Room access to categories: reactive streams of all categories and of one category with its
 * games, plus a suspend snapshot of all rows. Name search builds SQL at runtime with one LIKE
 * placeholder per non-empty name, joined by AND, and runs it through the protected raw query.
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
abstract class CategoryDao : BaseDao<Category>() {

    /**
     * Transaction keeps the category row and its related games read as one consistent result.
     */
    @Transaction
    @Query("SELECT * FROM category WHERE id = :categoryId")
    abstract fun getById(categoryId: String): Flowable<CategoryGames>
    @get:Query("SELECT * FROM category ORDER BY name")
    abstract val all: Flowable<List<Category>>
    @Query("SELECT * FROM category")
    abstract suspend fun getAllSync(): List<Category>
    @Transaction
    @RawQuery(observedEntities = [Category::class, GameCategory::class, Game::class])
    protected abstract fun rawSearch(query: SupportSQLiteQuery): Single<List<CategoryGames>>

    fun getGamesForId(id: String): Flowable<List<Game>>  {
        return getById(id)
            .map { it.games }
    }

    fun searchByNames(list: List<String>): Single<List<CategoryGames>> {
        // An empty list returns an empty result without touching the database.
        if(list.isEmpty()) {
            return Single.just(listOf())
        }
        // The WHERE clause
        val queryBuilder = StringBuilder()
        for(name  in list) {
            if(name.isNotEmpty()) {
                if(queryBuilder.isNotEmpty()) {
                    //Join with AND
                    queryBuilder.append(" AND ")
                }

                queryBuilder.append("name LIKE ?")
            }
        }

        if(queryBuilder.isEmpty()) {
            // no non-empty names to search for
            return Single.just(listOf())
        }

        // Arguments must match the placeholders, so the same non-empty filter applies; ["ab", "",
        // "cd"] gives two placeholders and "%ab%", "%cd%" for substring matching.
        val escaped = list.filter { it.isNotEmpty() }.map { "%$it%" }.toTypedArray()
        val search = "SELECT * FROM category WHERE ${queryBuilder} ORDER BY name"

        val query = SimpleSQLiteQuery(search, escaped)
        return rawSearch(query)
    }
}
