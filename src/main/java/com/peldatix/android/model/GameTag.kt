package com.peldatix.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["game_id", "tag_id"], indices = [Index("game_id")])
class GameTag(@ColumnInfo(name = "game_id")
              val gameId: String,
              @ColumnInfo(name = "tag_id")
              val tagId: String)
