package com.peldatix.android

import com.peldatix.android.model.Category
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The stored-catalogue rules the screens rest on, over the catalogue as the app loads it from the server. */
class DatabaseRulesTest : AppTestBase() {

    /**
     * This is a getter rather than a stored value, so every use reaches the current test's
     * database; AppTestBase clears the database instance after each test.
     */
    private val games get() = database.gameDao()

    /**
     * This runs before each test and returns only once waitUntil has seen the refresh subscription
     * complete.
     */
    @Before
    fun catalogue() = loadCatalogue(wipe = true)

    @Test
    fun searchFindsWhatMatchesEveryWordOrderedByName() {
        // Matching ignores case, and a single game must match every word: "block" and "STACK" both
        // hit "Block Stacker", while "block" with "jewel" finds nothing.
        assertEquals(listOf("Block Stacker"), games.searchByNames(listOf("block", "STACK")).blockingGet().map { it.name })
        assertEquals(emptyList<String>(), games.searchByNames(listOf("block", "jewel")).blockingGet().map { it.name })
        // An empty word beside a real one does not stop "Jewel Swap" from matching, yet a list
        // holding only an empty word returns no games.
        assertEquals(listOf("Jewel Swap"), games.searchByNames(listOf("", "swap")).blockingGet().map { it.name })
        assertEquals(emptyList<String>(), games.searchByNames(listOf("")).blockingGet())
        // Results come back ordered by name, which is why the expected list is alphabetical.
        assertEquals(listOf("Brick Breaker", "Snake Classic", "Space Blaster"),
            games.searchByKeywords(listOf("retro")).blockingGet().map { it.name })
        assertEquals(listOf("Brick Breaker"), games.searchByKeywords(listOf("retro", "ball")).blockingGet().map { it.name })
        assertEquals(listOf("Jewel Swap"), games.searchByDescriptions(listOf("jewels", "board")).blockingGet().map { it.name })

        // single() fails unless "arc" matches exactly one category; the result carries both the
        // category and its games.
        val arcade = database.categoryDao().searchByNames(listOf("arc")).blockingGet().single()
        assertEquals("Arcade", arcade.category!!.name)
        assertEquals(setOf("g1", "g5", "g7", "g8"), arcade.games.map { it.id }.toSet())
    }

    @Test
    fun favouritesAndRecentlyPlayed() {
        games.favorite("g1")
        games.favorite("g2")
        // Unfavouriting g1 after favouriting it leaves g2 as the only favourite.
        games.unfavorite("g1")
        assertEquals(listOf("g2"), games.getFavourite().blockingFirst().map { it.id })
        assertEquals(1, runBlocking { games.getFavouriteCount() })

        // as GameplayActivity marks a game played
        for (id in listOf("g3", "g4", "g5")) {
            // Marking a game played means setting lastPlayedTimestamp and writing the whole row
            // back.
            val game = games[id].blockingGet().apply { lastPlayedTimestamp = System.currentTimeMillis() }
            runBlocking { games.update(game) }
        }
        assertEquals(setOf("g3", "g4", "g5"), games.getRecentlyPlayed().blockingFirst().map { it.id }.toSet())
        // Both exits from the played list are exercised, one by a single id and one by a list,
        // leaving only g5.
        games.removeFromPlayed("g3")
        games.resetLastPlayed(listOf("g4"))
        assertEquals(listOf("g5"), games.getRecentlyPlayed().blockingFirst().map { it.id })
        assertEquals(1, runBlocking { games.getPlayedCount() })
        assertEquals(listOf("g2"), games.getFavourite().blockingFirst().map { it.id }) // untouched by play
    }

    @Test
    fun aTagsAndACategorysGames() {
        val tags = database.tagDao()
        assertEquals(setOf("g1", "g2", "g4", "g9"), tags.getFeatured().blockingFirst().games.map { it.id }.toSet())
        assertEquals(setOf("g2", "g5", "g6", "g8", "g9"), tags.getNew().blockingFirst().games.map { it.id }.toSet())
        val others = tags.getNotFeatured().blockingFirst()
        // The non-featured tags come in this order, so others[1] is Popular.
        assertEquals(listOf("New Games", "Popular"), others.map { it.tag!!.name })
        assertEquals(setOf("g1", "g3", "g4", "g5", "g7", "g10"), others[1].games.map { it.id }.toSet())

        val categories = database.categoryDao()
        assertEquals(listOf("Action", "Arcade", "Puzzle", "Sports"), categories.all.blockingFirst().map { it.name })
        assertEquals(setOf("g9", "g10"), categories.getGamesForId("sports").blockingFirst().map { it.id }.toSet())
        assertEquals(setOf("Puzzle", "Arcade"), games.getWithCategories("g1").blockingGet().categories!!.map { it.name }.toSet())
        assertEquals("g4", games.getByUid("ninja-run").blockingGet().id)
        // a zip name is matched whole, not inside another game's (Block Stacker comes first by name)
        database.openHelper.writableDatabase.execSQL("UPDATE game SET zip = 'old-brick-breaker.zip' WHERE id = 'g1'")
        assertEquals("g7", games.getByZipName("brick-breaker.zip").blockingGet()!!.id)
    }

    @Test
    fun upsertUpdatesAnExistingRowWhereInsertLeavesIt() {
        val categories = database.categoryDao()
        runBlocking {
            // The server stored four categories, so replacing puzzle and adding cards gives five.
            categories.upsert(listOf(Category("puzzle", "Brain Teasers", "categories/puzzle.png"), Category("cards", "Cards", "")))
            assertEquals(5, categories.getAllSync().size)
            assertEquals("Brain Teasers", categories.getAllSync().single { it.id == "puzzle" }.name)
            categories.upsert(Category("cards", "Card Games", ""))
            assertEquals("Card Games", categories.getAllSync().single { it.id == "cards" }.name)
        }
        // the refresh inserts the server's copy of a stored game: the player's own marks stay
        games.favorite("g1")
        val serverCopy = games["g1"].blockingGet().copy(name = "Renamed")
        // Inserting a row whose id already exists leaves the stored row as it was, so both the
        // name and the favourite mark remain.
        runBlocking { games.insert(listOf(serverCopy)) }
        assertEquals("Block Stacker" to true, games["g1"].blockingGet().let { it.name to it.favourite })
    }
}
