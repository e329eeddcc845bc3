/*
 * Reads all game-tag links in one suspend query and deletes every link for a given list of game
 * ids. Other writes come from BaseDao.
 */
package com.peldatix.android.model

import androidx.room.Dao
import androidx.room.Query

import com.peldatix.android.database.BaseDao

@Dao
abstract class GameTagDao : BaseDao<GameTag>() {

    @Query("SELECT * FROM game_tag")
    abstract suspend fun getAllSync(): List<GameTag?>?

    @Query("DELETE FROM game_tag where gameId IN(:ids)")
    abstract suspend fun deleteForGamesIds(ids: List<String?>)
}
