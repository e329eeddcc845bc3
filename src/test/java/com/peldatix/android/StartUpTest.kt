/*
 * Checks what the splash does at start: it refreshes the stored catalogue from the games server,
 * keeps each category and tag with its games, records the data version and then opens the
 * dashboard, even when the refresh fails. catalogue is the server's default data, parsed with
 * Gson, that the database is compared against. withServerData points the server at a temporary
 * file through a system property for one block. assertStoredAs checks every category and tag
 * against the JSON's "cat" and "tags" arrays.
 */
package com.peldatix.android

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.SplashActivity
import com.peldatix.stubs.server.GamesServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class StartUpTest : AppTestBase() {

    /**
     * This is the reference the stored catalogue is compared against, read from the server's
     * default data file.
     */
    private val catalogue: JsonObject = JsonParser.parseString(File(GamesServer.DEFAULT_DATA).readText()).asJsonObject

    /** Starts the app as the launcher does and waits until the splash hands on. */
    private fun startApp(): SplashActivity {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        // The progress view is already visible after create alone, before the rest of the
        // lifecycle runs.
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.progress).visibility)
        controller.start().postCreate(null).resume().visible()
        // The splash finishes once it has handed over to the dashboard, which is when the
        // catalogue work is done.
        waitUntil { controller.get().isFinishing }
        return controller.get()
    }

    /** Runs [block] while the server stand-in answers from [data] instead of its own file. */
    private fun <T> withServerData(data: String, block: () -> T): T {
        val file = File.createTempFile("catalogue", ".json").apply { writeText(data) }
        // The property names the file the server answers from for the length of the block.
        System.setProperty(GamesServer.PROPERTY_DATA, file.path)
        try {
            return block()
        } finally {
            // Cleared and deleted even when block throws, so later starts get the default data
            // again.
            System.clearProperty(GamesServer.PROPERTY_DATA)
            file.delete()
        }
    }

    /**
     * Gives the ids of the games whose membership array (for example "cat") holds groupId (for
     * example "arcade").
     */
    private fun membersOf(data: JsonObject, membership: String, groupId: String) =
        data.getAsJsonArray("games").map { it.asJsonObject }
            .filter { game -> game.getAsJsonArray(membership).any { it.asString == groupId } }
            .map { it["id"].asString }.toSet()

    /** Every category and tag of [data] is stored with exactly its games. */
    private fun assertStoredAs(data: JsonObject) {
        val categories = data.getAsJsonArray("categories").map { it.asJsonObject["id"].asString }
        assertEquals(categories.toSet(), runBlocking { database.categoryDao().getAllSync() }.map { it.id }.toSet())
        for (id in categories) {
            // The group id is passed as the assertion message, so a failure names the group that
            // differs.
            assertEquals(id, membersOf(data, "cat", id),
                database.categoryDao().getGamesForId(id).blockingFirst().map { it.id }.toSet())
        }
        val tags = data.getAsJsonArray("tags").map { it.asJsonObject["id"].asString }
        assertEquals(tags.toSet(), runBlocking { database.tagDao().getAllSync() }.map { it.id }.toSet())
        for (id in tags) {
            assertEquals(id, membersOf(data, "tags", id),
                runBlocking { database.tagDao().getGamesForIdSync(id) }.map { it.id }.toSet())
        }
    }

    private val prefs get() = GlobalContext.get().get<UGZPreferences>()

    @Test
    fun splashRefreshesTheCatalogueAndOpensTheDashboard() {
        val verdicts = mutableListOf<Boolean>()
        // Every value the subscription provider emits is collected, so the count of verdicts can
        // be checked as well as their value.
        GlobalContext.get().get<SubscriptionProvider>().subscribed.subscribe { verdicts.add(it) }

        val splash = startApp()

        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.progress).visibility)
        assertStoredAs(catalogue)
        assertEquals(catalogue.getAsJsonArray("games").size(), runBlocking { database.gameDao().count() })
        // This is the data version the default catalogue carries, stored after the first full
        // load.
        assertEquals(1700600000L, prefs.dataVersion())
        assertEquals(listOf(false), verdicts) // asked once, and the licence server refuses
    }

    @Test
    fun aLaterStartAppliesTheChangesSinceTheStoredVersionAndKeepsFavourites() {
        startApp()
        // A favourite is set before the update so the test can show that an incremental update
        // keeps it.
        database.gameDao().favorite("g4")
        // since version 1700600000: g13 is new, g3 removed, g9 left the featured tag (still in "new")
        val changed = catalogue.deepCopy().apply {
            val games = getAsJsonArray("games")
            val g3 = games.first { it.asJsonObject["id"].asString == "g3" }
            games.remove(g3)
            // The removal entry carries its own v, as the changed games do, so it falls after the
            // stored version.
            getAsJsonArray("removed").add(JsonObject().apply { addProperty("id", "g3"); addProperty("v", 1700700000) })
            games.first { it.asJsonObject["id"].asString == "g9" }.asJsonObject.apply {
                add("tags", JsonParser.parseString("[\"new\"]"))
                addProperty("v", 1700700000)
            }
            // g13 copies g3 with a new id, key and name, so it keeps g3's category and joins no
            // tag.
            games.add(g3.deepCopy().asJsonObject.apply {
                addProperty("id", "g13"); addProperty("uid", "tile-slide"); addProperty("n", "Tile Slide")
                add("tags", JsonParser.parseString("[]"))
                addProperty("v", 1700700000)
            })
        }

        withServerData(changed.toString()) { startApp() }

        assertStoredAs(changed)
        val stored = runBlocking { database.gameDao().getAllSync() }
        assertEquals(catalogue.getAsJsonArray("games").size(), stored.size) // one removed, one added
        assertFalse(stored.any { it.id == "g3" })
        // The favourite survives the incremental update.
        assertEquals(listOf("g4"), stored.filter { it.favourite }.map { it.id })
        // The stored version moves up to the newest v among the changes.
        assertEquals(1700700000L, prefs.dataVersion())
    }

    @Test
    fun aChangedDeviceLocaleWipesAndReloadsTheCatalogueOnce() {
        startApp()
        database.gameDao().favorite("g2")

        // Switching the device to French makes the next start wipe the catalogue and reload it;
        // starting again in the same locale leaves the data alone.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        startApp()
        assertStoredAs(catalogue)
        assertEquals(0, runBlocking { database.gameDao().getFavouriteCount() }) // wiped

        database.gameDao().favorite("g3")
        startApp()
        assertEquals(1, runBlocking { database.gameDao().getFavouriteCount() }) // same locale: kept
    }

    /**
     * The trigger makes the insert of g13 fail in each of the two ways it can arrive. After each
     * attempt the dashboard still opens, the stored catalogue is unchanged and the data version
     * stays put, so nothing from the refused refresh is kept.
     */
    @Test
    fun aCatalogueThatCannotBeStoredLeavesTheStoredOneAndTheDashboardOpens() {
        startApp()
        // the database refuses a new game: in a category it comes with the batch, in no group only with the
        // changes since the stored version
        database.openHelper.writableDatabase.execSQL(
            "CREATE TRIGGER refuse BEFORE INSERT ON game WHEN NEW.id = 'g13' BEGIN SELECT RAISE(ABORT, 'refused'); END")
        for (groups in listOf("[\"puzzle\"]", "[]")) {
            val added = catalogue.deepCopy().apply {
                val games = getAsJsonArray("games")
                games.add(games[0].deepCopy().asJsonObject.apply {
                    addProperty("id", "g13"); add("cat", JsonParser.parseString(groups))
                    add("tags", JsonParser.parseString("[]")); addProperty("v", 1700700000)
                })
            }
            withServerData(added.toString()) {
                // startedActivity builds the dashboard the splash started, and it must not finish
                // straight away.
                assertFalse(startedActivity(startApp(), DashboardActivity::class.java).get().isFinishing)
            }
            assertStoredAs(catalogue)
            assertEquals(1700600000L, prefs.dataVersion())
        }
    }

    @Test
    fun aFailingServerLeavesTheCatalogueAsItWasAndTheDashboardOpens() {
        startApp()
        database.gameDao().favorite("g5")

        // The server answers with a body that is not JSON, so the refresh fails.
        withServerData("not a catalogue") {
            val dashboard = startedActivity(startApp(), DashboardActivity::class.java).get()
            assertFalse(dashboard.isFinishing)
        }
        assertStoredAs(catalogue)
        // The favourite set before the failed start is still there, with the catalogue and version
        // as they were.
        assertEquals(1, runBlocking { database.gameDao().getFavouriteCount() })
        assertEquals(1700600000L, prefs.dataVersion())
    }
}
