/*
 * Runs Room queries over Tag rows. Each by-id query comes as an observable Flowable and as a
 * suspend call, and fixed lookups serve the featured and new tags.
 */
package com.peldatix.android.model

import androidx.room.Dao
import androidx.room.Query
import com.peldatix.android.database.BaseDao
import io.reactivex.Flowable

@Dao
abstract class TagDao : BaseDao<Tag>() {
    /**
     * Exposes only the game list of each emitted tag, emitting again whenever Room reports a
     * change to the queried table.
     */
    fun getGamesForId(id: String): Flowable<List<Game>> {
        return getById(id).map { it.games }
    }

    suspend fun getGamesForIdSync(id: String): List<Game> {
        return getByIdSync(id).games
    }

    @Query("SELECT * FROM Tag ORDER BY name ASC")
    abstract suspend fun getAllSync(): List<Tag>

    @Query(
        "SELECT Tag.* FROM Tag " +
                "WHERE Tag.id = :tagId " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getById(tagId: String): Flowable<TagGames>

    @Query(
        "SELECT Tag.* FROM Tag " +
                "WHERE Tag.id = :tagId " +
                "ORDER BY Tag.name ASC"
    )
    abstract suspend fun getByIdSync(tagId: String): TagGames

    /**
     * Matches the literal tag id featured, the same id that getNotFeatured leaves out.
     */
    @Query(
        "SELECT Tag.* FROM Tag WHERE Tag.id = 'featured' " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getFeatured(): Flowable<TagGames>

    @Query(
        "SELECT Tag.* " +
                "FROM Tag " +
                "WHERE Tag.id = 'new' " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getNew(): Flowable<TagGames>

    /**
     * Returns every other tag, new included, sorted by name.
     */
    @Query(
        "SELECT Tag.* FROM Tag " +
                "WHERE Tag.id != 'featured' " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getNotFeatured(): Flowable<List<TagGames>>
}
