/*
 * Links one game to one category as a Room row. The composite key blocks duplicate pairs, and the
 * gameId index speeds up lookups by game.
 */
package com.peldatix.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "game_category", primaryKeys = ["gameId", "categoryId"], indices = [Index("gameId")])
class GameCategory(@ColumnInfo(name = "gameId")
                   val gameId: String,
                   @ColumnInfo(name = "categoryId")
                   val categoryId: String)
