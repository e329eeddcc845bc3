/*
 * Checks that push messages, shared links, screen loads and game play timing end up as the right
 * notification, started activity and stored analytics events, by reading the events Mixpanel
 * queues in its on-device SQLite database. tracked re-reads that database on every call and keeps
 * one event name's properties, oldest first. waitForTracked polls it through the base class's
 * waitUntil, because events are written in the background. Each test drives the messaging service,
 * an activity or the Analytics object from the Koin container, then asserts on what was posted,
 * started or stored.
 */
package com.peldatix.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.firebase.UGZFirebaseMessaging
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.SplashActivity
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushLinkAnalyticsTest : AppTestBase() {

    /** The properties of each [event] Mixpanel stored to send, oldest first. */
    private fun tracked(event: String): List<JSONObject> {
        // If the file does not exist yet, nothing has been stored, so an empty list is returned
        // instead of opening a database that is not there.
        val file = app.getDatabasePath("mixpanel")
        if (!file.exists()) return emptyList()
        return try {
            // Opened read-only, and both the database and the cursor are closed by use. Rows are
            // ordered by created_at, which gives the oldest-first order. generateSequence pulls
            // one row per call until moveToNext returns false, and each data column is parsed as a
            // JSON object holding "event" and "properties".
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT data FROM events ORDER BY created_at", null).use { rows ->
                    generateSequence { if (rows.moveToNext()) JSONObject(rows.getString(0)) else null }
                        .filter { it.getString("event") == event }.map { it.getJSONObject("properties") }.toList()
                }
            }
        } catch (e: SQLiteException) {
            emptyList() // Mixpanel is still making its tables
        }
    }

    /** Waits until Mixpanel stored [count] [event]s and returns them. */
    private fun waitForTracked(event: String, count: Int = 1): List<JSONObject> {
        // Each poll does a full re-read. The list is then read once more, so it can hold more than
        // count events if more arrive in between.
        waitUntil { tracked(event).size >= count }
        return tracked(event)
    }

    /**
     * A message with only a campaign posts nothing. One carrying game_details first refreshes the
     * catalogue, then posts a notification whose tap opens that game. The Game Viewed event
     * carries the key "penalty-kick", not the "g9" that the intent carries.
     */
    @Test
    fun aPushMessageRefreshesTheCatalogueThenPostsANotificationThatOpensTheGame() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Robolectric builds the service so its onCreate runs, and the test then calls
        // onMessageReceived directly.
        val service = Robolectric.buildService(UGZFirebaseMessaging::class.java).create().get()
        // The cover is resolved against the configured server, so the picture is actually fetched
        // when the notification is built.
        val cover = android.net.Uri.parse(BuildConfig.SERVER.resolveMediaUrlStr("covers/penalty-kick.png"))
        val notification = RemoteMessage.Notification("A new game", "Penalty Kick is in", cover)

        service.onMessageReceived(RemoteMessage(mapOf("campaign" to "spring"), notification))
        // Draining the main looper runs any work the campaign-only message posted, so the empty
        // check below would catch a notification posted late.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())

        service.onMessageReceived(RemoteMessage(mapOf("game_details" to "g9"), notification))
        // Posting waits for the asynchronous catalogue refresh, so the test polls rather than just
        // idling the looper.
        waitUntil { notifications.allNotifications.isNotEmpty() }

        assertEquals(10, runBlocking { database.gameDao().count() }) // refreshed first
        // single() also shows that the campaign-only message added no notification.
        val posted = notifications.allNotifications.single()
        assertEquals("ugz:content_updates", posted.channelId)
        assertEquals("A new game", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Penalty Kick is in", posted.extras.getString(Notification.EXTRA_TEXT))
        assertTrue(posted.extras.containsKey(Notification.EXTRA_PICTURE))
        // The shadow of the PendingIntent exposes the intent that a tap would fire.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(GameDetailActivity::class.java.name, tap.component!!.className)
        assertEquals("g9", tap.getStringExtra("game_id"))
        val viewed = waitForTracked("Game Viewed").single()
        assertEquals("penalty-kick", viewed.getString("Game ID"))
        assertEquals("Push Notification", viewed.getString("Source"))

        // an image that fails to load: the notification comes without it
        val missing = android.net.Uri.parse(BuildConfig.SERVER.apiUrl.resolve("/missing.png").toString())
        // This notification has no body text, and its image URL resolves to a path the server does
        // not serve.
        service.onMessageReceived(RemoteMessage(mapOf("game_details" to "g10"), RemoteMessage.Notification("Another game", null, missing)))
        // single() holds both before and after this message, so the g10 notification takes the
        // place of the g9 one. The changed title is how its arrival is detected.
        waitUntil { notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE) == "Another game" }
        assertTrue(!notifications.allNotifications.single().extras.containsKey(Notification.EXTRA_PICTURE))
    }

    /**
     * Follows a share from the app: the short link from the API is unwrapped into its deep link.
     * The test checks that the manifest routes a browsable VIEW of that link to DashboardActivity.
     * It then checks that the dashboard opens the game page once and logs the open as coming from
     * the link.
     */
    @Test
    fun aSharedLinkOpensThatGamesPageAndLogsTheOpenFromTheLink() {
        loadCatalogue(wipe = true)
        val game = database.gameDao()["g10"].blockingGet()
        // The Task's result is read directly, without waiting on it.
        val shared = GlobalContext.get().get<UgzAPIInterface>().shortLinkAsync(game).result.shortLink
        val link = Firebase.dynamicLinks.getDynamicLink(Intent().setData(shared)).result.link // the deep link it carries
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        // MATCH_DEFAULT_ONLY together with CATEGORY_BROWSABLE asks which activity a browser would
        // open, so the manifest's intent filter is under test here.
        val target = app.packageManager.resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
        assertEquals(DashboardActivity::class.java.name, target.name)

        // setClassName makes the intent explicit for Robolectric while keeping its action,
        // category and data.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java, view.setClassName(target.packageName, target.name)).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dashboard = shadowOf(controller.get())
        val page = dashboard.nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, page.component!!.className)
        assertEquals("g10", page.getStringExtra("game_id"))
        // Pausing and resuming the same dashboard must not start the game page a second time.
        controller.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, dashboard.nextStartedActivity) // opened once
        assertEquals("Shared Link", waitForTracked("App Open").first().getString("Source"))
        val viewed = waitForTracked("Game Viewed").first()
        assertEquals("hoop-shot" to "Shared Link", viewed.getString("Game ID") to viewed.getString("Source"))

        // A plain launch with no data. Its App Open is the second one stored, hence index 1 and
        // the "Organic" source.
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        assertEquals("Organic", waitForTracked("App Open", 2)[1].getString("Source"))
    }

    /**
     * Only create() runs, with no start or resume, and that is already enough for Splash's Page
     * Load event.
     */
    @Test
    fun screensLogTheirPageLoad() {
        Robolectric.buildActivity(SplashActivity::class.java).create()
        val page = waitForTracked("Page Load").single()
        assertEquals("Splash" to "System", page.getString("Name") to page.getString("Source"))
    }

    /**
     * The boolean picks the event: false ends in Game Played and true in Game Resumed. Only a stop
     * naming the game in progress ends its timing. A start while another game is in progress is
     * ignored, so the stop for snake-classic is dropped as a mismatch.
     */
    @Test
    fun aGamesPlayTimeIsOneEventFromStartToStopAndAMismatchedStopIsDropped() {
        val analytics = GlobalContext.get().get<Analytics>()
        analytics.gamePlayStarted("hoop-shot", false)
        analytics.gamePlayStopped("ninja-run", "Home") // not the game in progress: dropped
        analytics.gamePlayStopped("hoop-shot", "Home")
        analytics.gamePlayStopped("hoop-shot", "Home") // no longer in progress: dropped

        analytics.gamePlayStarted("word-grid", true)
        analytics.gamePlayStarted("snake-classic", true) // another resumed while one is in progress: ignored
        analytics.gamePlayStopped("snake-classic", "Home")
        analytics.gamePlayStopped("word-grid", "Search")

        val played = waitForTracked("Game Played").single()
        assertEquals("hoop-shot" to "Home", played.getString("Game ID") to played.getString("Source"))
        // The dollar sign is escaped from Kotlin string templates. The key is the duration
        // property that timed Mixpanel events carry.
        assertTrue(played.has("\$duration"))
        val resumed = waitForTracked("Game Resumed").single()
        assertEquals("word-grid" to "Search", resumed.getString("Game ID") to resumed.getString("Source"))
        assertTrue(resumed.has("\$duration"))
    }
}
