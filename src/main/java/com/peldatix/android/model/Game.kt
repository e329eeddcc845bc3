/*
 * Holds one game record that is both a catalogue entry parsed by Gson through short JSON keys and
 * a Room row in the game table keyed by id. Media and page fields hold raw suffixes, and getters
 * turn them into full URLs through the server config and UrlResolver on every read. Categories,
 * last play time and the favourite flag can be changed, and a language set is built on first use
 * to speed up repeated lookups. The list extension orders games with a comparator injected through
 * Koin.
 */
package com.peldatix.android.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.peldatix.android.BuildConfig
import com.peldatix.android.UrlResolver
import com.peldatix.android.util.GameComparator
import org.koin.java.KoinJavaComponent

@Entity(tableName = "game")
data class Game(@PrimaryKey
                @SerializedName("id")
                val id: String = "",
                @SerializedName("uid")
                val uniformId: String = "",
                @SerializedName("n")
                val name: String = "",
                @SerializedName("desc")
                val description: String = "",
                @SerializedName("html")
                val gameUrlSuffix: String = "",
                @SerializedName("cp")
                val coverImage: String = "",
                @SerializedName("img")
                val icon: String = "",
                @SerializedName("zip")
                val zip: String = "",
                @SerializedName("scs")
                @TypeConverters(ListConverter::class)
                val screenShots: List<String> = emptyList(),
                @SerializedName("pt")
                val publishedTimestamp: Long = 0,
                @SerializedName("langs")
                @TypeConverters(ListConverter::class)
                val languages: List<String> = emptyList(),
                @SerializedName("keywords")
                @TypeConverters(ListConverter::class)
                val keywords: List<String> = emptyList()) {

    /**
     * Recomputed on every access and not cached, like cover and url below.
     */
    val iconUrl: String
        get() = BuildConfig.SERVER.resolveMediaUrlStr(icon)

    val cover: String
        get() = BuildConfig.SERVER.resolveMediaUrlStr(coverImage)

    val url: String
        get() = UrlResolver.resolveGameUrl(gameUrlSuffix)

    /**
     * Declared in the class body, so this field and the two after it are left out of the data
     * class's equals, hashCode and copy.
     */
    @SerializedName("cat")
    @TypeConverters(ArrayConverter::class)
    var categories: Array<String> = emptyArray()

    /**
     * -1 means the game was never played, and isPlayed treats any value of 0 or less as unplayed.
     */
    var lastPlayedTimestamp: Long = -1

    var favourite: Boolean = false

    /** True when this game is free to play. */
    @Ignore
    val freeToPlay: Boolean = false

    fun screenshots(): Array<String> = BuildConfig.SERVER.resolveMediaUrlStrs(*screenShots.toTypedArray())

    val isPlayed: Boolean get() = lastPlayedTimestamp > 0

    // Built lazily from languages on first lookup
    @Ignore
    private lateinit var langsHash: HashSet<String?>

    /**
     * Copies languages into a hash set on the first call and reuses that set, so each later call
     * is a hash check instead of a list scan.
     */
    fun hasLanguage(lang: String?): Boolean {
        if (!::langsHash.isInitialized) {
            langsHash = HashSet()
            langsHash.addAll(languages)
        }
        return langsHash.contains(lang)
    }
}

fun List<Game>.sorted(): List<Game> {
    return sortedWith(gameComparator)
}

/**
 * Resolved from Koin on first use, so a GameComparator must be registered before sorted() is
 * called.
 */
private val gameComparator: GameComparator by KoinJavaComponent.inject(GameComparator::class.java)
