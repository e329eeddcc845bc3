/*
 * Pairs one Tag, embedded from its own columns, with the games linked to it through the GameTag
 * junction's tagId and gameId columns.
 */
package com.peldatix.android.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

class TagGames {
    @Embedded
    var tag: Tag? = null

    @Relation(parentColumn = "id", entityColumn = "id",
        associateBy = Junction(GameTag::class, parentColumn = "tagId", entityColumn = "gameId"))
    var games: List<Game> = emptyList()
}
