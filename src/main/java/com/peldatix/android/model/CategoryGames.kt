/*
 * Room relation result that pairs an embedded category with the games linked to it through
 * GameCategory rows.
 */
package com.peldatix.android.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class CategoryGames(@Embedded
                    val category: Category?,
                    @Relation(parentColumn = "id", entityColumn = "id",
                        associateBy = Junction(GameCategory::class, parentColumn = "categoryId", entityColumn = "gameId"))
                    val games: List<Game>)
