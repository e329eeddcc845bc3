/*
 * Reads the game-category link table through Room, either as a Flowable that emits again when the
 * table changes or as a one-shot suspend call. Writes come from BaseDao.
 */
package com.peldatix.android.model

import androidx.room.Dao
import androidx.room.Query

import com.peldatix.android.database.BaseDao

import io.reactivex.Flowable

@Dao
abstract class GameCategoryDao : BaseDao<GameCategory>() {

    @Query("SELECT * FROM game_category")
    abstract fun getAll(): Flowable<List<GameCategory?>?>?

    @Query("SELECT * FROM game_category")
    abstract suspend fun getAllSync(): List<GameCategory?>?
}
