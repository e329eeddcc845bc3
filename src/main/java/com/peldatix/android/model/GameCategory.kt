package com.peldatix.android.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(primaryKeys = ["game_id", "category_id"], indices = [Index("game_id")])
class GameCategory(@ColumnInfo(name = "game_id")
                   val gameId: String,
                   @ColumnInfo(name = "category_id")
                   val categoryId: String)
