package com.peldatix.android

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GamesGridActivity
import com.peldatix.android.ui.activity.GamesListActivity
import com.peldatix.android.ui.viewholders.GameCard
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.PropertyChangeRegistry
import com.peldatix.android.databinding.ActivityGamesGridBinding
import com.peldatix.android.ui.adapters.GamezAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The view and all views inside it. */
internal fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

class GridAndListsTest : AppTestBase() {

    private fun sql(statement: String) = database.openHelper.writableDatabase.execSQL(statement)

    private fun favourite(id: String, on: Boolean) = database.gameDao().run { if (on) favorite(id) else unfavorite(id) }

    private fun favourites() = database.gameDao().getFavourite().blockingFirst().map { it.id }.sorted()

    // A holder exists only for a laid-out item, so the list scrolls there first.
    private fun RecyclerView.itemAt(position: Int): View {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens the "more" of Home's group at [position]. */
    private fun <T : Activity> openGroup(dashboard: DashboardActivity, position: Int, type: Class<T>): T {
        // The tests take position 0 as favourites, 1 as recently played and 2 as a tag's group.
        dashboard.findViewById<RecyclerView>(R.id.groups).itemAt(position).findViewById<View>(R.id.more_button).performClick()
        waitUntil { shadowOf(dashboard).peekNextStartedActivity() != null }
        return startedActivity(dashboard, type).get()
    }

    private class Grid(val activity: GamesGridActivity) {
        val list: RecyclerView = activity.findViewById(R.id.grid)
        /**
         * Needs every card laid out. A missing holder makes the cast fail.
         */
        val ids get() = (0 until list.adapter!!.itemCount).map { (list.findViewHolderForAdapterPosition(it) as GameCard).viewModel!!.gameId }
        fun card(id: String) = list.findViewHolderForAdapterPosition(ids.indexOf(id))!!.itemView
        /**
         * The selection count: the first view in the toolbar whose parent is a RelativeLayout.
         */
        val count: TextView get() = activity.findViewById<View>(R.id.toolbar).all().first { it.parent is RelativeLayout } as TextView
        val selectAll get() = activity.findViewById<View>(android.R.id.content).all().first { it is Button && it.text == "Select all" }
        /**
         * Edit mode is read from whether the count's container is visible.
         */
        val editing get() = count.parent.let { (it as View).visibility == View.VISIBLE }
        fun click(id: Int) = activity.findViewById<View>(id).performClick()
        /** The cards show their check boxes once edit mode has reached them. */
        val selectable get() = list.all().filterIsInstance<android.widget.CheckBox>().all { it.visibility == View.VISIBLE }
        /**
         * Equivalent to pressing the toolbar's up arrow.
         */
        fun up() = activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
    }

    private fun openFavourites(vararg ids: String): Grid {
        // The ids are joined into the IN list, so g1, g3 becomes IN ('g1','g3'). This runs before
        // the dashboard opens.
        val dashboard = dashboard { sql("UPDATE game SET favourite = 1 WHERE id IN ('${ids.joinToString("','")}')") }
        // Waits until every favourite is both in the adapter and laid out, so card(id) can find
        // each one.
        return Grid(openGroup(dashboard, 0, GamesGridActivity::class.java)).also { grid -> waitUntil { grid.list.adapter!!.itemCount == ids.size && grid.list.childCount == ids.size } }
    }

    @Test
    fun favouritesGridEditsAndRemovesFavourites() {
        val grid = openFavourites("g1", "g3", "g5")
        val analytics = recordAnalytics()
        // the sort by default is most recent first
        assertEquals(listOf("g1", "g3", "g5"), grid.ids.sorted())
        val toolbar = grid.activity.findViewById<View>(R.id.toolbar)
        val primary = ContextCompat.getColor(app, R.color.colorPrimary)
        assertEquals(primary, (toolbar.background as ColorDrawable).color)
        // g3's selection observable, taken before edit mode rebinds the cards.
        val g3 = (grid.list.findViewHolderForAdapterPosition(grid.ids.indexOf("g3")) as GameCard).viewModel!!.selected!!

        grid.card("g1").performLongClick()
        waitUntil { grid.editing }
        waitUntil { grid.selectable }
        // the cards were bound again for edit mode: the grid still hears of a selection once
        assertEquals(1, BaseObservable::class.java.getDeclaredField("mCallbacks").apply { isAccessible = true }
            .let { it.get(g3) as PropertyChangeRegistry }.copyCallbacks().count { it.javaClass.name.startsWith(GamezAdapter::class.java.name) })
        // The long-clicked card is selected when edit mode starts.
        assertEquals("1", grid.count.text.toString())
        // Edit mode darkens the toolbar, and leaving it restores colorPrimary.
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimaryDark), (toolbar.background as ColorDrawable).color)
        grid.selectAll.performClick()
        waitUntil { grid.count.text.toString() == "3" }

        // up leaves edit mode first, then the edit button starts it with nothing selected
        grid.up()
        // the cards are rebound out of edit mode (the adapter diffs its list off the main thread)
        waitUntil { !grid.editing && grid.list.all().filterIsInstance<android.widget.CheckBox>().none { it.isShown } }
        assertEquals(primary, (toolbar.background as ColorDrawable).color)
        // Up only left edit mode: the activity stays open.
        assertTrue(!grid.activity.isFinishing)
        grid.click(R.id.button_edit)
        waitUntil { grid.selectable }
        grid.card("g1").performClick()
        grid.card("g5").performClick()
        waitUntil { grid.count.text.toString() == "2" }
        grid.click(R.id.button_delete)
        // The grid follows the stored favourites once g1 and g5 are unfavourited.
        waitUntil { grid.list.adapter!!.itemCount == 1 }
        assertEquals(listOf("g3"), favourites())
        // The recorded name is followed by its argument list, whose first argument is false.
        assertTrue(analytics.any { it.startsWith("favourite[false") })

        // still editing: the last game removed closes the grid
        grid.card("g3").performClick()
        grid.click(R.id.button_delete)
        waitUntil { grid.activity.isFinishing }
        assertEquals(emptyList<String>(), favourites())
    }

    @Test
    fun gridSelectionRules() {
        val grid = openFavourites("g1", "g3", "g5")
        // a selected game that leaves the list is no longer selected when it comes back
        grid.card("g1").performLongClick()
        waitUntil { grid.selectable }
        grid.card("g3").performClick()
        // g1 leaves and comes back while g3 is selected, so delete removes only g3.
        favourite("g1", false)
        waitUntil { grid.list.adapter!!.itemCount == 2 }
        favourite("g1", true)
        waitUntil { grid.list.adapter!!.itemCount == 3 }
        grid.click(R.id.button_delete)
        waitUntil { grid.list.adapter!!.itemCount == 2 }
        assertEquals(listOf("g1", "g5"), favourites())

        // select all selects every game; leaving edit mode clears the selection
        grid.card("g1").performLongClick()
        grid.selectAll.performClick()
        waitUntil { grid.count.text.toString() == "2" }
        grid.up()
        // the cards are rebound out of edit mode (the adapter diffs its list off the main thread)
        waitUntil { !grid.editing && grid.list.all().filterIsInstance<android.widget.CheckBox>().none { it.isShown } }
        // The edit button starts edit mode with nothing selected, so this delete removes nothing.
        grid.click(R.id.button_edit)
        grid.click(R.id.button_delete)
        // Runs pending main-thread work, so any deletion would already have happened.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("g1", "g5"), favourites())

        // select all takes in a game favourited before the cards show it (the main thread is not run meanwhile)
        val viewModel = DataBindingUtil.findBinding<ActivityGamesGridBinding>(grid.list)!!.viewModel!!
        // g7 is favourited without idling the looper, so no card shows it yet.
        favourite("g7", true)
        grid.selectAll.performClick()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s without running the main looper, so the count has to come from the
        // stored list, not from the cards.
        while (viewModel.selectionCount.get() != 3 && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(setOf("g1", "g5", "g7"), viewModel.selection)
    }

    @Test
    fun gamesListsShowPlayedTagsAndRelatedGames() {
        // A fixed time in ms, so the row must show exactly what DateUtils gives for it.
        val played = 1_700_000_000_000L
        val dashboard = dashboard { sql("UPDATE game SET lastPlayedTimestamp = $played WHERE id IN ('g2', 'g4')") }

        // Recently played: list cards with the time last played
        val recent = openGroup(dashboard, 1, GamesListActivity::class.java)
        val rows = recent.findViewById<RecyclerView>(R.id.grid)
        val row = rows.itemAt(0)
        assertEquals(DateUtils.getRelativeTimeSpanString(played).toString(), row.findViewById<TextView>(R.id.last_played).text.toString())
        // Only g2 and g4 have a played time.
        assertEquals(2, rows.adapter!!.itemCount)

        // a tag's detailed list: screenshots, and a favourite button whose snackbar undoes it
        val analytics = recordAnalytics()
        val tag = openGroup(dashboard, 2, GamesListActivity::class.java)
        val detailed = tag.findViewById<RecyclerView>(R.id.grid).itemAt(0)
        assertTrue(detailed.findViewById<RecyclerView>(R.id.screenshots).adapter!!.itemCount > 0)
        // The card's first ImageButton is its favourite button.
        val favourite = detailed.all().first { it is android.widget.ImageButton }
        assertEquals(View.VISIBLE, favourite.visibility)
        favourite.performClick()
        // The test began with no favourites, so one favourite means the click stored it.
        waitUntil { favourites().size == 1 }
        val snackbar = tag.findViewById<View>(android.R.id.content).all().first { it is Snackbar.SnackbarLayout }
        // The snackbar's action button undoes the favourite.
        snackbar.all().first { it is Button }.performClick()
        waitUntil { favourites().isEmpty() }
        assertTrue(analytics.any { it.startsWith("undoFavourite") })
    }

    @Test
    fun moreLikeThisKeepsTheServerOrder() {
        dashboard()
        val page = Robolectric.buildActivity(GameDetailActivity::class.java,
            GameDetailActivity.intentForGameWithId(app, "g9", "Home")).setup().get()
        // Related games must have arrived before "see more" lists them.
        waitUntil { (page.findViewById<RecyclerView>(R.id.related_games).adapter?.itemCount ?: 0) > 0 }
        page.findViewById<View>(R.id.see_more_like).performClick()
        val rows = startedActivity(page, GamesListActivity::class.java).get().findViewById<RecyclerView>(R.id.grid)
        // the server sends g2 (two groups shared with g9), then g1, g4, ... (one shared) in its own order
        val names = (0..2).map { (rows.itemAt(it).all().first { v -> v is TextView } as TextView).text.toString() }
        assertEquals(listOf("Jewel Swap", "Block Stacker", "Ninja Run"), names)
    }
}
