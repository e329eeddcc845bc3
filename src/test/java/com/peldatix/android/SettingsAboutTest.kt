/*
 * Covers the settings and about screens, GameComparator and the versioning of the preference
 * store. Settings rows are found by title in the PreferenceFragmentCompat list and clicked the way
 * a user would. An open GamesGridActivity is then watched as it re-sorts in response. preferences
 * is looked up from Koin on each access. Both the grid checks and the comparator test read sort
 * choices through it.
 */
package com.peldatix.android

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.model.Game
import com.peldatix.android.model.SortBy
import com.peldatix.android.preferences.SettingsActivity
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.AboutUGZActivity
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GamesGridActivity
import com.peldatix.android.ui.activity.WebViewActivity
import com.peldatix.android.ui.viewholders.GameCard
import com.peldatix.android.util.GameComparator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class SettingsAboutTest : AppTestBase() {

    /**
     * A getter, so the instance is fetched from Koin each time it is read rather than once when
     * the test class is built.
     */
    private val preferences get() = KoinJavaComponent.get<UGZPreferences>(UGZPreferences::class.java)


    /** The settings screen as the dashboard's menu opens it. */
    private fun openSettings(dashboard: DashboardActivity): SettingsActivity {
        // The shadow fires the options item as a menu tap would; startedActivity builds the
        // activity from the intent the dashboard started.
        shadowOf(dashboard).clickMenuItem(R.id.action_settings)
        return startedActivity(dashboard, SettingsActivity::class.java).get()
    }

    private val SettingsActivity.fragment get() = supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat

    /** The settings row titled [title]. */
    private fun SettingsActivity.row(title: String): View {
        val list = fragment.listView
        // all() lists the whole view tree. From the TextView showing the title, parents are
        // climbed to the one whose parent is the list itself, which is the clickable row.
        return list.all().first { it is TextView && it.text == title }.let { v -> generateSequence(v) { it.parent as? View }.first { it.parent == list } }
    }

    private fun SettingsActivity.summary(title: String) = row(title).findViewById<TextView>(android.R.id.summary).text.toString()

    private fun gridIds(grid: GamesGridActivity): List<String> {
        val list = grid.findViewById<RecyclerView>(R.id.grid)
        // findViewHolderForAdapterPosition only finds laid-out items, so this reads every item
        // only once the grid has laid them all out, as the tests wait for.
        return (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as GameCard).viewModel!!.gameId }
    }

    @Test
    fun settingsSortLanguageAndLinks() {
        val dashboard = dashboard()
        // arcade's grid, opened from Snake Classic's category, follows the sort
        val page = Robolectric.buildActivity(GameDetailActivity::class.java,
            GameDetailActivity.intentForGameWithId(app, "g8", "Home")).setup().get()
        // The category label fills in once the game has loaded asynchronously, and tapping it
        // opens the grid of that category, arcade.
        waitUntil { page.findViewById<TextView>(R.id.game_category).text.isNotEmpty() }
        page.findViewById<View>(R.id.game_category).performClick()
        val grid = startedActivity(page, GamesGridActivity::class.java).get()
        waitUntil { grid.findViewById<RecyclerView>(R.id.grid).childCount == 4 }
        // With the default Most recent sort, the arcade games read g8, g5, g1, g7.
        assertEquals(listOf("g8", "g5", "g1", "g7"), gridIds(grid))

        val analytics = recordAnalytics()
        val settings = openSettings(dashboard)
        assertEquals("Most recent", settings.summary("Sort games by"))
        settings.row("Sort games by").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The list preference shows its choices as a DialogFragment in the preference fragment's
        // manager; item 0 is "Name: A to Z".
        val dialog = settings.fragment.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        waitUntil { settings.summary("Sort games by") == "Name: A to Z" }
        assertEquals(SortBy.AtoZ, preferences.sortBy())
        assertTrue(analytics.contains("sortMethodChanged[AtoZ]"))
        // The grid opened earlier re-sorts on its own after the setting changes, without being
        // reopened.
        waitUntil { gridIds(grid) == listOf("g1", "g7", "g8", "g5") }

        // my language first (the device's language is English): Snake Classic (French only) goes last
        settings.row("Show games in my language first").performClick()
        assertTrue(preferences.sortMyLanguageFirst())
        assertTrue(analytics.contains("sortByLanguage[true]"))
        // Compared with A to Z, only g8 moves, to the end.
        waitUntil { gridIds(grid) == listOf("g1", "g7", "g5", "g8") }

        // contact: a mail chooser, or the toast when nothing can send mail
        settings.row("Contact us").performClick()
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("mailto:support@mail.example", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data.toString())
        // checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
        // second tap reaches the toast fallback. It is switched back off afterwards.
        shadowOf(app).checkActivities(true)
        settings.row("Contact us").performClick()
        assertEquals(app.getString(R.string.cannot_email), ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)

        settings.row("About").performClick()
        assertEquals(AboutUGZActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        settings.row("Facebook").performClick()
        assertEquals("https://www.facebook.com/peldatix", shadowOf(settings).nextStartedActivity.data.toString())
        settings.row("Instagram").performClick()
        assertEquals("https://www.instagram.com/peldatix", shadowOf(settings).nextStartedActivity.data.toString())
        // analytics holds the recorded names as strings, so the two link taps are checked by plain
        // name.
        assertTrue(analytics.containsAll(listOf("facebook", "instagram")))
    }

    /**
     * The version label is checked first. Each legal page opens WebViewActivity on its site page,
     * and the progress view shows until onPageFinished is called directly on the view's client. A
     * tap on the logo rotates it a full turn about the X axis within 500 ms of looper time.
     */
    @Test
    fun aboutShowsVersionPagesAndSpinsTheLogo() {
        val settings = openSettings(dashboard())
        settings.row("About").performClick()
        val about = startedActivity(settings, AboutUGZActivity::class.java).get()
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.app_version).text.toString())

        val content = about.findViewById<View>(R.id.main_content).all()
        for ((title, page) in listOf("Terms of Service" to "terms", "Privacy Policy" to "privacy")) {
            content.first { it is TextView && it.text == title }.performClick()
            val web = startedActivity(about, WebViewActivity::class.java).get()
            val view = web.findViewById<android.webkit.WebView>(R.id.web)
            assertEquals("https://games-site.example/$page", shadowOf(view).lastLoadedUrl)
            val progress = web.findViewById<View>(R.id.progress)
            assertEquals(View.VISIBLE, progress.visibility)
            shadowOf(view).webViewClient.onPageFinished(view, shadowOf(view).lastLoadedUrl)
            assertEquals(View.GONE, progress.visibility)
        }

        val logo = content.first { it is ImageView }
        logo.performClick()
        // This advances the main looper's clock by 500 ms, which runs the rotation through to its
        // end value.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(360f, logo.rotationX)
    }

    /**
     * The same comparator instance gives a new order after each preference change, so it reads the
     * sort preferences at compare time. With language first, g8 goes last while the others keep
     * the chosen order: Z to A gives g5, g7, g1, then g8.
     */
    @Test
    fun comparatorSortsByEachMethodAndLanguage() {
        // Starting the dashboard fills the database with the catalogue that this test sorts.
        dashboard()
        val games = runBlocking { database.gameDao().getAllSync() }.filter { "arcade" in it.categories }
        val comparator = KoinJavaComponent.get<GameComparator>(GameComparator::class.java)
        fun order() = games.sortedWith(comparator).map(Game::id)
        assertEquals(listOf("g8", "g5", "g1", "g7"), order())
        preferences.setSortBy(SortBy.AtoZ)
        assertEquals(listOf("g1", "g7", "g8", "g5"), order())
        preferences.setSortBy(SortBy.ZtoA)
        assertEquals(listOf("g5", "g8", "g7", "g1"), order())
        preferences.setSortMyLanguageFirst(true)
        assertEquals(listOf("g5", "g7", "g1", "g8"), order())
        preferences.setSortBy(SortBy.MostRecent)
        assertEquals(listOf("g5", "g1", "g7", "g8"), order())
    }

    @Test
    fun preferenceStoreVersioning() {
        // This is the default SharedPreferences file name for the package, the store
        // UGZPreferences keeps its keys in.
        val store = app.getSharedPreferences(app.packageName + "_preferences", 0)
        // unversioned: upgraded to version 1, onboarding forgotten, the rest kept
        store.edit().clear().putBoolean("completed_onboarding", true).putLong("data_version", 7).commit()
        val upgraded = UGZPreferences(app)
        assertEquals(1, store.getInt("version", 0))
        assertTrue(!upgraded.hasCompletedOnboarding())
        assertEquals(7L, upgraded.dataVersion())
        // The first instance is closed before a second one is made on the same store.
        upgraded.close()
        // newer than this version's (a downgrade): cleared, and the app goes on with it
        store.edit().putInt("version", 2).putLong("data_version", 7).commit()
        // A stored version of 2 is above the version this code writes. The store is cleared down
        // to "version" = 1, so the data version reads 0 afterwards.
        assertEquals(0L, UGZPreferences(app).dataVersion())
        assertEquals(mapOf("version" to 1), store.all)
    }
}
