/*
 * Room relation result that pairs an embedded game with the categories linked to it through
 * GameCategory rows.
 */
package com.peldatix.android.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class GameCategories(@Embedded
                     val game: Game?,
                     @Relation(parentColumn = "id", entityColumn = "id",
                         associateBy = Junction(GameCategory::class, parentColumn = "gameId", entityColumn = "categoryId"))
                     val categories: List<Category>?)
