/*
 * Links one game to one tag as a Room row, with the pair as the primary key and an index on
 * gameId.
 */
package com.peldatix.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "game_tag", primaryKeys = ["gameId", "tagId"], indices = [Index("gameId")])
class GameTag(@ColumnInfo(name = "gameId")
              val gameId: String,
              @ColumnInfo(name = "tagId")
              val tagId: String)
