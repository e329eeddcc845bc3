/*
 * Robolectric tests of starting a game. They cover the play button on the detail page against the
 * subscription check, online and offline, and GameplayActivity marking the game played, loading
 * its URL and copying its localStorage through the WebView's "backup" interface. They also cover
 * the connectivity watcher that reports whether any network is up. Tests that touch games call
 * loadCatalogue first and read rows back with blocking DAO calls. The bridge enforces an order:
 * writes only before dump, reads only after it, a single dump, and clear to start over.
 */
package com.peldatix.android

import android.app.Activity
import android.net.ConnectivityManager
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GameplayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.koin.core.context.GlobalContext
import com.peldatix.android.util.OnlineConnectivity

class PlayTest : AppTestBase() {

    private fun openGamePage(id: String): GameDetailActivity {
        val intent = GameDetailActivity.intentForGameWithId(app, id, "Home")
        val page = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        // Play is clicked only once the game's name is shown, so the page already has its game.
        waitUntil { page.findViewById<android.widget.TextView>(R.id.game_name).text.isNotEmpty() }
        return page
    }

    private fun play(page: Activity) = page.findViewById<android.view.View>(R.id.play_button).performClick()

    private fun dialog(activity: FragmentActivity, tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)

    private fun game(id: String) = database.gameDao()[id].blockingGet()

    /**
     * With no active network info the app sees itself as offline.
     */
    private fun goOffline() =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

    private fun startGameplay(id: String) =
        Robolectric.buildActivity(GameplayActivity::class.java, GameplayActivity.intentForGameId(app, id, "Game Detail"))

    private fun bridgeOf(activity: Activity) =
        shadowOf(activity.findViewById<WebView>(R.id.playing_field)).getJavascriptInterface("backup") as GameplayActivity.LocalStorageCopier

    @Test
    fun playOnlineIsRefusedByTheSubscriptionServer() {
        loadCatalogue()
        val page = openGamePage("g1")
        play(page)
        waitUntil { dialog(page, "not available in this country") != null }
        assertNull(shadowOf(page).nextStartedActivity)
        // After a refusal the play button is still visible, so the user can try again.
        assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.play_button).visibility)
    }

    @Test
    fun launcherAsksTheServerOnlineAndOfflineStartsOnlyPlayedGames() {
        loadCatalogue()
        // Any non-zero lastPlayedTimestamp marks g1 as played, which decides what happens offline.
        runBlocking { database.gameDao().update(game("g1").apply { lastPlayedTimestamp = 1000 }) }

        // online, even a game already played is checked, and refused
        val page = openGamePage("g1")
        play(page)
        waitUntil { dialog(page, "not available in this country") != null }
        assertNull(shadowOf(page).nextStartedActivity)

        // offline, played: starts at once
        goOffline()
        play(page)
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(GameplayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // A played game starts offline without the "verification failed" dialog.
        assertNull(dialog(page, "verification failed"))

        // offline, never played: the offline dialog
        val other = openGamePage("g3")
        play(other)
        waitUntil { dialog(other, "verification failed") != null }
        assertNull(shadowOf(other).nextStartedActivity)
    }

    @Test
    fun gameplayMarksPlayedLoadsTheGameAndKeepsItsStorage() {
        loadCatalogue()
        // Taken before the start, so a timestamp at or after it must have been written by this
        // session.
        val before = System.currentTimeMillis()
        val first = startGameplay("g2").setup()
        waitUntil { game("g2").lastPlayedTimestamp >= before }
        val webView = first.get().findViewById<WebView>(R.id.playing_field)
        assertEquals(game("g2").url, shadowOf(webView).lastLoadedUrl)

        // paused before the page finished: its storage isn't restored yet, so none is backed up
        first.pause()
        assertNull(shadowOf(webView).lastEvaluatedJavascript)
        first.resume()
        // Finishing the page by hand runs the restore script, which calls backup.dump.
        shadowOf(webView).webViewClient.onPageFinished(webView, game("g2").url)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("backup.dump"))

        // the page's localStorage, backed up as the pause script does
        first.pause()
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("backup.set"))
        // This does what the pause script would do in a real page: clear the copy, then store
        // level = 7.
        bridgeOf(first.get()).apply { clear(); set("level", "7") }
        first.stop().destroy()

        // next session: restored as the page-finished script does
        val bridge = bridgeOf(startGameplay("g2").setup().get())
        bridge.dump()
        assertEquals(1, bridge.size())
        assertEquals("level", bridge.key(0))
        assertEquals("7", bridge.value(0))
        assertEquals("7", bridge["level"])

        // a game that isn't stored
        val missing = startGameplay("nope").setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(dialog(missing, "GAME LOAD ERROR") != null)
    }

    @Test
    fun onlineWhileAnyNetworkRemains() {
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Callbacks already registered are recorded first, so the difference afterwards is the
        // single callback added by this subscription.
        val before = manager.networkCallbacks.toSet()
        val online = mutableListOf<Boolean>()
        val watching = GlobalContext.get().get<OnlineConnectivity>().observeOnline.subscribe { online.add(it) }
        val callback = (manager.networkCallbacks - before).single()
        val wifi = ShadowNetwork.newInstance(1)
        val cellular = ShadowNetwork.newInstance(2)
        callback.onAvailable(wifi)
        callback.onAvailable(cellular)
        // Losing one network while another remains still reports online; only losing the last one
        // reports offline.
        callback.onLost(wifi)
        assertEquals(true, online.last())
        callback.onLost(cellular)
        assertEquals(false, online.last())
        watching.dispose()
    }

    @Test
    fun bridgeReadsOnlyAfterDumpAndWritesOnlyBeforeIt() {
        loadCatalogue()
        val bridge = bridgeOf(startGameplay("g1").setup().get())
        bridge["a"] = "1"
        for (read in listOf({ bridge.size() }, { bridge.key(0) }, { bridge.value(0) })) {
            // Each read before dump must throw IllegalStateException.
            try { read(); fail("read before dump") } catch (e: IllegalStateException) { }
        }
        bridge.dump()
        assertEquals("1", bridge.value(0))
        try { bridge["b"] = "2"; fail("set after dump") } catch (e: IllegalStateException) { }
        try { bridge.dump(); fail("dump twice") } catch (e: IllegalStateException) { }
        // The write after dump was refused, so "b" is absent.
        assertNull(bridge["b"])
        bridge.clear()
        bridge["b"] = "2"
        bridge.dump()
        // Size 1 with key "b" shows that clear removed "a" and allowed new writes and another
        // dump.
        assertEquals(1, bridge.size())
        assertEquals("b", bridge.key(0))
    }
}
