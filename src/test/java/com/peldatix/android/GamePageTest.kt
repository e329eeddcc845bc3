/*
 * Drives the game detail screen in Robolectric. Each test opens it by intent for a game id, waits
 * on the main looper until its data-bound views fill, then follows links to the related list,
 * category grid, favourite toggle, share chooser, language pop-up and screenshot pager. The
 * helpers read the page through its data binding and collect card titles and row texts from
 * recycler views. Favourite state is read straight from the DAO, so what the view shows can be
 * compared with what was stored. Every check goes through waitUntil, because server answers,
 * images and database writes all arrive asynchronously.
 */
package com.peldatix.android

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.databinding.ActivityGameDetailBinding
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GamesGridActivity
import com.peldatix.android.ui.activity.GamesListActivity
import com.peldatix.android.ui.activity.ScreenshotsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class GamePageTest : AppTestBase() {

    /**
     * The page is returned only once the game name is bound, which shows that its row has loaded.
     */
    private fun openGamePage(id: String): GameDetailActivity {
        val intent = GameDetailActivity.intentForGameWithId(app, id, "Search")
        val page = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup().get()
        waitUntil { page.views.gameName.text.isNotEmpty() }
        return page
    }

    /**
     * The binding is looked up from the root coordinator view, and the !! fails the test if none
     * is attached.
     */
    private val GameDetailActivity.views: ActivityGameDetailBinding
        get() = DataBindingUtil.getBinding(findViewById(R.id.coordinator))!!

    /**
     * Only children that are laid out are read, so this lists the cards on screen rather than
     * every adapter item.
     */
    private fun RecyclerView.cardTitles() =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

    /**
     * This walks the tree depth first and gathers each TextView's text in layout order; other leaf
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun isFavourite(id: String) = database.gameDao()[id].blockingGet().favourite

    /**
     * Robolectric records which resource a drawable was made from, so the icon can be compared
     * with R.drawable ids.
     */
    private fun iconOf(button: ImageButton) = shadowOf(button.drawable).createdFromResId

    @Test
    fun gamePageShowsTheGameAndOpensItsListsSharesAndFavourites() {
        loadCatalogue()
        KoinJavaComponent.get<UGZPreferences>(UGZPreferences::class.java).setSortMyLanguageFirst(true)
        val page = openGamePage("g2")
        val b = page.views
        // The related games are fetched synchronously from the API, so the expected order is the
        // server's own.
        val serverOrder = KoinJavaComponent.get<UgzAPIInterface>(UgzAPIInterface::class.java)
            .getInstance().getRelatedGames("g2").execute().body()!!.map { it.name }
        // A filled name alone does not cover these later loads, so the test waits for every list
        // count and both images.
        waitUntil {
            b.relatedGames.childCount == 3 && b.otherGames.childCount == 3 && b.gameScreenshots.adapter!!.itemCount == 2 &&
                b.gameIcon.drawable != null && b.gameCoverImage.drawable != null
        }
        assertEquals("Jewel Swap", b.gameName.text.toString())
        assertEquals("Puzzle", b.gameCategory.text.toString())
        assertTrue(b.gameDescription.text.isNotEmpty())
        assertEquals(serverOrder.take(3), b.relatedGames.cardTitles())
        // The other games are only checked for membership in this set, not for their order.
        assertTrue(b.otherGames.cardTitles().all { it in listOf("Block Stacker", "Jewel Swap", "Word Grid") })

        // "see more" of the related games: More like this, in the server's order
        b.seeMoreLike.performClick()
        // startedActivity fails unless the next started intent targets GamesListActivity, then
        // builds and resumes that activity.
        val list = startedActivity(page, GamesListActivity::class.java).get()
        val rows = list.findViewById<RecyclerView>(R.id.grid)
        waitUntil { rows.adapter!!.itemCount == serverOrder.size && rows.childCount >= 2 }
        // A row shows several texts, so the first one that is a server name stands for the row.
        // The visible rows must equal the same-length prefix of the server's order.
        val shown = (0 until rows.childCount).map { i -> texts(rows.getChildAt(i)).first { it in serverOrder } }
        assertEquals(serverOrder.take(shown.size), shown)

        // "see more" of the category: its grid
        b.seeMoreCategory.performClick()
        val grid = startedActivity(page, GamesGridActivity::class.java).get()
        waitUntil { grid.findViewById<RecyclerView>(R.id.grid).adapter?.itemCount == 3 }
        assertEquals("Puzzle", grid.title.toString())

        // favourite
        b.favouriteButton.performClick()
        // The click writes in the background, so the test waits for the stored mark before
        // checking the icon.
        waitUntil { isFavourite("g2") }
        assertEquals(R.drawable.icon_favourite_selected, iconOf(b.favouriteButton))

        // share: a short link of the links stand-in, offered to a chooser
        (b.toolbar.getChildAt(2) as ImageButton).performClick()
        waitUntil { shadowOf(page).peekNextStartedActivity() != null }
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose text extra holds the short link.
        val shortLink = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The short link is resolved back through the dynamic links client. Its long link must end
        // in the game's uid, and reading result requires the task to be already complete.
        val link = FirebaseDynamicLinks.getInstance().getDynamicLink(Intent().setData(Uri.parse(shortLink))).result.link
        assertTrue(shortLink.startsWith("https://share-links.example/"))
        assertEquals("jewel-swap", link!!.lastPathSegment)

        // language badge and its pop-up
        assertEquals(View.VISIBLE, b.languageButton.visibility)
        // shown at once, as the page's next layout (an image that arrives) dismisses it like a scroll does
        b.languageButton.performClick()
        // The pop-up is checked at once, before any looper run could dismiss it.
        assertTrue(shadowOf(app).latestPopupWindow?.isShowing == true)
        waitUntil { true } // its window laid out, before its timer dismisses it in a later test
    }

    @Test
    fun favouriteToggleIsStoredAndFollowedByTheIcon() {
        loadCatalogue()
        val page = openGamePage("g3")
        val button = page.views.favouriteButton
        assertEquals(R.drawable.icon_favourite_idle, iconOf(button))
        button.performClick()
        waitUntil { isFavourite("g3") }
        assertEquals(R.drawable.icon_favourite_selected, iconOf(button))

        // another page of the same game starts from the stored state; toggling there unfavourites
        val again = openGamePage("g3").views.favouriteButton
        // The second page loads its stored state asynchronously, so the test waits for the icon
        // first.
        waitUntil { iconOf(again) == R.drawable.icon_favourite_selected }
        again.performClick()
        waitUntil { !isFavourite("g3") }
        assertEquals(R.drawable.icon_favourite_idle, iconOf(again))
        // Toggling one game leaves the others' marks unchanged.
        assertFalse(isFavourite("g1"))

        // the page opened anew on another game: the first game's changes no longer reach it
        val controller = Robolectric.buildActivity(GameDetailActivity::class.java, GameDetailActivity.intentForGameWithId(app, "g3", "Search")).setup()
        val views = controller.get().views
        waitUntil { views.gameName.text.toString() == "Word Grid" }
        // newIntent hands g5 to the same activity, which keeps the same views and view model.
        controller.newIntent(GameDetailActivity.intentForGameWithId(app, "g5", "Search"))
        waitUntil { views.gameName.text.toString() == "Space Blaster" }
        val names = java.util.Collections.synchronizedList(mutableListOf<String?>())
        // From here on, every value that gameName takes is recorded.
        views.viewModel!!.gameName.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) { names.add(views.viewModel!!.gameName.get()) }
        })
        // This writes to g3's row; a page still following g3 would set "Word Grid" again.
        database.gameDao().favorite("g3")
        waitUntil { names.contains("Space Blaster") }
        // The sleep and an extra idle give any late g3 value time to arrive before the test
        // asserts that none did.
        Thread.sleep(300)
        waitUntil { true }
        assertFalse(names.contains("Word Grid"))
        assertEquals("Space Blaster", views.gameName.text.toString())
    }

    @Test
    fun screenshotOpensThePagerThereAndTapOutsideOrSwipeDownCloses() {
        loadCatalogue()
        val page = openGamePage("g1")
        val strip = page.views.gameScreenshots
        waitUntil { strip.findViewHolderForAdapterPosition(1) != null }
        strip.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The intent is only peeked here so it can open a second pager later; startedActivity then
        // consumes it.
        val intent = shadowOf(page).peekNextStartedActivity()
        val screens = startedActivity(page, ScreenshotsActivity::class.java).get()
        val pager = screens.findViewById<RecyclerView>(R.id.pager)
        // The pager must open at the tapped screenshot, position 1 of 3.
        waitUntil { pager.adapter!!.itemCount == 3 && (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 1 }

        // a tap outside the image (bottom left corner of the page)
        val root = screens.window.decorView
        // The start and end points are the same spot 4 px in from the bottom-left corner, so this
        // is a tap and not a drag.
        touch(screens, 4f, root.height - 4f, 4f, root.height - 4f)
        waitUntil { screens.isFinishing }

        // swipe down
        val again = Robolectric.buildActivity(ScreenshotsActivity::class.java, intent).setup().get()
        // This drags 100 px in from the left, from y = 60 down to 60 px above the bottom, using
        // the first pager's root height.
        touch(again, 100f, 60f, 100f, root.height - 60f)
        waitUntil { again.isFinishing }
    }

    /** A touch from (x1, y1) to (x2, y2) in 30 ms, as the screen delivers it to the activity. */
    private fun touch(activity: android.app.Activity, x1: Float, y1: Float, x2: Float, y2: Float) {
        // All three events share down time t, at 0, 15 and 30 ms, with meta state 0; the move
        // passes through the midpoint.
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 15, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0))
    }
}
