/*
 * Wraps a catalogue response parsed by Gson: a version number, the games to store and the ids
 * listed as removed.
 */
package com.peldatix.android.model

import com.google.gson.annotations.SerializedName

class GamesCatalogue {

    @SerializedName("v")
    var version: Long = 0
        private set

    @SerializedName("games")
    val games: List<Game>? = emptyList()

    @SerializedName("rm")
    val removed: List<String> = emptyList()


}
