/*
 * Robolectric tests drive the dashboard through its Home and Categories tabs, its featured
 * carousel and the settings sort, checking which group rows appear, their order, and which
 * activity each card or "more" button starts. Each test gets the dashboard from AppTestBase's
 * dashboard, seeding the database first in its block where a test needs favourites or played
 * games. The lists fill asynchronously, so every check polls with waitUntil through helpers:
 * groups waits for a row count, cardTitles waits for loaded cards, and clickedOpens waits for and
 * takes the next started intent.
 */
package com.peldatix.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.peldatix.android.model.GameTag
import com.peldatix.android.preferences.SettingsActivity
import com.peldatix.android.ui.DashboardViewType
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GamesGridActivity
import com.peldatix.android.ui.activity.GamesListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 2 and 3 (and job 10's re-sorting of the groups). A tall screen, so that every group row is laid out. */
@Config(qualifiers = "w400dp-h2400dp")
class HomeAndCategoriesTest : AppTestBase() {


    /** Marks games played the way GameplayActivity does. */
    private fun play(vararg ids: String) = runBlocking {
        // Each game found for the ids gets the current time and is written back through update.
        // That is what puts it in "Recently played": four played games give that row four cards,
        // while one played game gives no such row.
        database.gameDao().getByIdsSync(ids.toList()).forEach {
            it.lastPlayedTimestamp = System.currentTimeMillis()
            database.gameDao().update(it)
        }
    }

    /**
     * Depth-first, in child order, so index 0 is the first text on screen. Buttons count too,
     * since they are TextViews; views that are neither TextViews nor ViewGroups add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the children laid out now, not every adapter item, which is why row-count checks depend
     * on the screen being tall enough.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /**
     * Null for a row without a group_name view; the favourites placeholder row shows up as null
     * this way.
     */
    private fun View.groupName() = findViewById<TextView>(R.id.group_name)?.text?.toString()

    private fun View.cards() = findViewById<RecyclerView>(R.id.scroller).rows()

    /** The titles on a group's cards, once their games are loaded. */
    private fun View.cardTitles(): List<String> {
        // Cards are re-read on each poll, and all of them must have a title, because a card can be
        // bound before its game has loaded.
        waitUntil { cards().isNotEmpty() && cards().all { it.findViewById<TextView>(R.id.title).text.isNotEmpty() } }
        return cards().map { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    /**
     * The groups view may not exist yet right after a tab switch, hence the null-safe lookup
     * inside the wait.
     */
    private fun groups(dash: DashboardActivity, count: Int): RecyclerView {
        waitUntil { dash.findViewById<RecyclerView>(R.id.groups)?.childCount == count }
        return dash.findViewById(R.id.groups)
    }

    /**
     * Peeks until an intent is queued, then takes it with nextStartedActivity, so the next call
     * sees the intent started after this one.
     */
    private fun clickedOpens(dash: DashboardActivity, view: View) =
        view.performClick().let { waitUntil { shadowOf(dash).peekNextStartedActivity() != null }; shadowOf(dash).nextStartedActivity }

    /**
     * ViewPager2 keeps its pages in an internal RecyclerView as its first child. The current page
     * counts as ready once its first text is non-empty.
     */
    private fun featuredPage(pager: ViewPager2): List<String> {
        val pages = pager.getChildAt(0) as RecyclerView
        waitUntil { pages.findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.let { texts(it)[0].isNotEmpty() } == true }
        return texts(pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
    }

    @Test
    fun homeTabShowsCarouselAndGroupsThatOpenTheirGames() {
        val dash = dashboard { database.gameDao().favorite("g3"); play("g1", "g3", "g7", "g10") }
        val pager = dash.findViewById<ViewPager2>(R.id.featured_games)
        waitUntil { pager.adapter?.itemCount == 4 }
        // Auto-advance from page 0 to page 1 shows that the carousel scrolls by itself, with no
        // swipe from the test.
        waitUntil(10) { pager.currentItem == 1 }  // moved on by itself after FEATURED_CAROUSEL_SCROLL_DELAY
        // Jumps to each page without smooth scrolling and keeps its first text. The result is
        // compared as a set because only membership is checked, not order.
        val featured = (0 until 4).map { pager.setCurrentItem(it, false); featuredPage(pager)[0] }
        assertEquals(setOf("Block Stacker", "Jewel Swap", "Ninja Run", "Penalty Kick"), featured.toSet())

        val rows = groups(dash, 4).rows()
        assertEquals(listOf("My favourites", "Recently played", "New Games", "Popular"), rows.map { it.groupName() })
        // The favourites row holds only g3, and "Recently played" holds the four games played in
        // the setup block.
        assertEquals(listOf(1, 4), rows.take(2).map { it.findViewById<RecyclerView>(R.id.scroller).adapter!!.itemCount })
        assertTrue(rows.all { it.findViewById<View>(R.id.more_button).visibility == View.VISIBLE })
        assertEquals(listOf("Jewel Swap", "Space Blaster"), rows[2].cardTitles().take(2))

        val card = clickedOpens(dash, rows[2].cards()[0].findViewById(R.id.logo))
        assertEquals(GameDetailActivity::class.java.name, card.component!!.className)
        // The first "New Games" card is Jewel Swap, and its logo opens the detail page with
        // game_id "g2".
        assertEquals("g2", card.getStringExtra("game_id"))

        val grid = clickedOpens(dash, rows[0].findViewById(R.id.more_button))
        assertEquals(GamesGridActivity::class.java.name to "Favourite List", grid.component!!.className to grid.getStringExtra("group_id"))
        val played = clickedOpens(dash, rows[1].findViewById(R.id.more_button))
        // The extra's default here is true, so reading false shows the launcher set it to false on
        // purpose.
        assertEquals(GamesListActivity::class.java.name to false, played.component!!.className to played.getBooleanExtra("extra_show_screenshots", true))
        // This goes through peek, not clickedOpens, so the intent stays queued for startedActivity
        // to build the list activity.
        rows[2].findViewById<View>(R.id.more_button).performClick()
        waitUntil { shadowOf(dash).peekNextStartedActivity() != null }
        val list = startedActivity(dash, GamesListActivity::class.java).get()
        waitUntil { texts(list.window.decorView).containsAll(listOf("New Games", "Jewel Swap", "Snake Classic", "Penalty Kick")) }
    }

    @Test
    fun categoriesTabShowsEachCategoryAndMoreOpensIt() {
        val dash = dashboard()
        val nav = dash.findViewById<BottomNavigationView>(R.id.nav_bar)
        nav.selectedItemId = R.id.categoriesFragment
        val rows = groups(dash, 4).rows()
        assertEquals(listOf("Action", "Arcade", "Puzzle", "Sports"), rows.map { it.groupName() })
        // The view before each group's name, its first sibling, is visible on every category row.
        assertTrue(rows.all { (it.findViewById<View>(R.id.group_name).parent as ViewGroup).getChildAt(0).visibility == View.VISIBLE })
        assertEquals(setOf("Castle Defender", "Space Blaster", "Ninja Run"), rows[0].cardTitles().toSet())
        // Action's "more" button is gone, while Arcade's, with its four games, is shown.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.take(2).map { it.findViewById<View>(R.id.more_button).visibility })

        rows[1].findViewById<View>(R.id.more_button).performClick()
        val grid = startedActivity(dash, GamesGridActivity::class.java).get()
        waitUntil { texts(grid.window.decorView).containsAll(listOf("Arcade", "Snake Classic", "Space Blaster", "Block Stacker", "Brick Breaker")) }

        // back on the Home tab: a new HomeFragment registers its list launcher and shows its groups
        nav.selectedItemId = R.id.homeFragment
        // Nothing is favourited or played in this test, so Home has three rows: the placeholder
        // first, then "New Games".
        assertEquals("New Games", groups(dash, 3).rows()[1].groupName())
    }

    @Test
    fun settingsSortReSortsTheCategoryGroups() {
        val dash = dashboard()
        dash.findViewById<BottomNavigationView>(R.id.nav_bar).selectedItemId = R.id.categoriesFragment
        val action = groups(dash, 4).rows()[0]
        shadowOf(dash).clickMenuItem(R.id.action_settings)
        val settings = startedActivity(dash, SettingsActivity::class.java).get()
        // The preference is found in the fragment hosted at R.id.settings under its key,
        // "sort_games_by".
        val sort = (settings.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragmentCompat)
            .findPreference<ListPreference>("sort_games_by")!!
        // the sort the user picks (the way ListPreference applies a choice), and the order the group then shows
        mapOf(
            R.string.value_sort_recent to listOf("Castle Defender", "Space Blaster", "Ninja Run"),
            R.string.value_sort_descending to listOf("Space Blaster", "Ninja Run", "Castle Defender"),
        ).forEach { (choice, order) ->
            val value = settings.getString(choice)
            // A value is stored only when the change listener accepts it, just as ListPreference
            // does after a user's choice.
            if (sort.callChangeListener(value)) sort.value = value
            // The Action row was taken before the settings opened, so the new order must reach
            // that same row view.
            waitUntil { action.cardTitles() == order }
        }
    }

    @Test
    fun homeRowsFollowFavouritesAndRecentlyPlayed() {
        val dash = dashboard { play("g1") }  // one game played: no "Recently played" group yet
        val groups = groups(dash, 3)
        // Each view type is used as an index into DashboardViewType.values(), so the adapter's
        // types have to match the enum's order.
        fun types() = (0 until groups.adapter!!.itemCount).map { DashboardViewType.values()[groups.adapter!!.getItemViewType(it)] }
        assertEquals(listOf(DashboardViewType.FAVOURITE_PLACEHOLDER, DashboardViewType.TAG, DashboardViewType.TAG), types())
        assertEquals(listOf(null, "New Games", "Popular"), groups.rows().map { it.groupName() })

        database.gameDao().favorite("g3")
        play("g7")
        // A favourite and a second played game together add both rows, taking the list from three
        // rows to four.
        waitUntil { groups.childCount == 4 }
        assertEquals(listOf(DashboardViewType.FAVOURITE, DashboardViewType.RECENT, DashboardViewType.TAG, DashboardViewType.TAG), types())
        assertEquals(listOf("My favourites", "Recently played", "New Games", "Popular"), groups.rows().map { it.groupName() })
        // "Recently played" now holds g1 and g7.
        assertEquals(2, groups.rows()[1].findViewById<RecyclerView>(R.id.scroller).adapter!!.itemCount)
    }

    @Test
    fun carouselWrapsFromTheLastFeaturedGameToTheFirst() {
        val pager = dashboard().findViewById<ViewPager2>(R.id.featured_games)
        waitUntil { pager.adapter?.itemCount == 4 }
        // Starting on the last page, waiting for page 0 below shows the wrap-around.
        pager.setCurrentItem(3, false)
        waitUntil { featuredPage(pager).isNotEmpty() }
        waitUntil(10) { pager.currentItem == 0 }

        // the featured games change: the page on screen shows its new game, not the one it showed before
        val first = database.tagDao().getFeatured().blockingFirst().games[0].id
        runBlocking {
            database.gameTagDao().delete(GameTag(first, "featured"))
            database.gameTagDao().upsert(GameTag("g3", "featured"))
        }
        val featured = database.tagDao().getFeatured().blockingFirst().games.map { it.name }
        Thread.sleep(1000) // the change reaches the carousel
        waitUntil { true }
        // The page is matched by index against the new list, which shows the visible page was
        // rebound and is not stale.
        assertEquals(featured[pager.currentItem], featuredPage(pager)[0])
    }
}
