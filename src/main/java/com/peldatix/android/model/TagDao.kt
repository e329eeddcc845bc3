package com.peldatix.android.model

import androidx.room.Dao
import androidx.room.Query
import com.peldatix.android.database.BaseDao
import io.reactivex.Flowable

@Dao
abstract class TagDao : BaseDao<Tag>() {
    fun getGamesForId(id: String): Flowable<List<Game>> {
        return getById(id).map { it.games }
    }

    suspend fun getGamesForIdSync(id: String): List<Game> {
        return getByIdSync(id).games
    }

    @Query("SELECT * FROM Tag ORDER BY name ASC")
    abstract suspend fun getAllSync(): List<Tag>

    @Query(
        "SELECT Tag.*, TagsGames.* FROM TagsGames, Tag, Category " +
                "WHERE Category.featured = 0 " +
                "AND TagsGames.tagId = :tagId " +
                "AND Tag.id = :tagId " +
                "AND Category.id = Tag.id " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getById(tagId: String): Flowable<TagGames>

    @Query(
        "SELECT Tag.*, TagsGames.* FROM TagsGames, Tag, Category " +
                "WHERE Category.featured = 0 " +
                "AND TagsGames.tagId = :tagId " +
                "AND Tag.id = :tagId " +
                "AND Category.id = Tag.id " +
                "ORDER BY Tag.name ASC"
    )
    abstract suspend fun getByIdSync(tagId: String): TagGames

    @Query(
        "SELECT Tag.*, TagsGames.* FROM TagsGames, Tag, Category WHERE Category.featured = 1 " +
                "AND TagsGames.tagId = Category.id " +
                "AND Tag.id = Category.id " +
                "ORDER BY Category.name ASC"
    )
    abstract fun getFeatured(): Flowable<TagGames>

    @Query(
        "SELECT Tag.*, TagsGames.* " +
                "FROM Tag, TagsGames " +
                "WHERE Tag.id = 'new' AND TagsGames.tagId = Tag.id " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getNew(): Flowable<TagGames>

    @Query(
        "SELECT Tag.*, TagsGames.* FROM TagsGames, Tag, Category " +
                "WHERE Category.featured = 0 " +
                "AND TagsGames.tagId = Category.id " +
                "AND Tag.id = Category.id " +
                "ORDER BY Tag.name ASC"
    )
    abstract fun getNotFeatured(): Flowable<List<TagGames>>
}
