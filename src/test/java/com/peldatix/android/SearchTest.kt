/*
 * Drives the dashboard's Search tab through its views. openSearch taps the tab and waits until the
 * nav host's primary child fragment is SearchFragment. submit sets a query as submitted, waits
 * past the typing pause and drains the main looper, then reads the titles of the rows on screen.
 * titles only sees rows the list has laid out, so the screen height set by @Config bounds how many
 * results can be counted. boldWords pulls the bold spans out of a title to check that the query is
 * highlighted.
 */
package com.peldatix.android

import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Job 4: the dashboard's Search tab, on the catalogue of the games server stand-in. */
@Config(qualifiers = "h1000dp")
class SearchTest : AppTestBase() {

    /** Starts the app as a user does and taps the dashboard's Search tab. */
    private fun openSearch(): SearchFragment {
        // dashboard() starts the app through the base class; clicking the view with the
        // destination's id switches the bottom navigation.
        val dashboard = dashboard()
        dashboard.findViewById<View>(R.id.searchFragment).performClick()
        // SearchFragment lives in the nav host's child manager, and navigation there completes
        // asynchronously, hence the wait.
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment)!!
        waitUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }
        return host.childFragmentManager.primaryNavigationFragment as SearchFragment
    }

    /** The titles of the result rows on screen. */
    private fun SearchFragment.titles(): List<CharSequence> = binding.searchResults.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text }
    }

    /** Submits [query] (the keyboard's search key) and lets the 200 ms pause after the typing pass. */
    private fun SearchFragment.submit(query: String): List<String> {
        // Passing true as the second argument submits the query, as the keyboard's search key
        // does.
        binding.searchView.setQuery(query, true)
        // This is a real-time sleep, longer than the pause, after which the looper is drained so
        // the posted results are applied before rows are read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        return titles().map { it.toString() }
    }

    /**
     * Only spans with Typeface.BOLD count, and the list is sorted so span order does not matter.
     * For the query "ninja" on "Ninja Run" this gives ["Ninja"], in the title's own case.
     */
    private fun boldWords(text: CharSequence): List<String> = (text as Spanned)
        .getSpans(0, text.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
        .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }.sorted()

    /**
     * Tapping the "brain" suggestion runs a search and hides the suggestions. Typing "ninja"
     * without submitting still searches after the pause. Tapping a result opens its game page and
     * logs, under the Analytics log tag, the game's key "ninja-run" rather than its id "g4".
     */
    @Test
    fun suggestionOrTypingSearchesAndAResultOpensTheGamePage() {
        val search = openSearch()
        val suggestions = search.binding.searchSuggestions
        waitUntil { suggestions.childCount > 0 }
        assertEquals(10, suggestions.adapter!!.itemCount)

        (0 until suggestions.childCount).map { suggestions.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_view).text == "brain" }.performClick()
        waitUntil { search.titles().isNotEmpty() }
        assertEquals(listOf("Block Stacker", "Word Grid"), search.titles().map { it.toString() })
        assertEquals(View.GONE, suggestions.visibility)

        search.binding.searchView.setQuery("ninja", false) // typed, not submitted
        waitUntil { search.titles().map { it.toString() } == listOf("Ninja Run") }
        assertEquals(listOf("Ninja"), boldWords(search.titles()[0]))

        search.binding.searchResults.getChildAt(0).performClick()
        val intent = shadowOf(search.requireActivity()).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("g4", intent.getStringExtra("game_id"))
        // ShadowLog keeps every android.util.Log line, so the event is checked in the log text,
        // not in a stored event.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any {
            it.msg.contains("Searched Result Viewed") && it.msg.contains("ninja-run") })
    }

    /**
     * Each query is submitted in the same fragment. Each result list replaces the previous one, so
     * titles() always reflects the latest query.
     */
    @Test
    fun resultsAreRankedBestScoreFirstWithEveryQueryWordBold() {
        val search = openSearch()
        // a keyword match (found last) above a description match; name matches above the rest
        assertEquals(listOf("Space Blaster", "Penalty Kick"), search.submit("shoot"))
        // Only the first four places are fixed; "er" returns seven games in all, as the next line
        // checks.
        assertEquals(listOf("Block Stacker", "Brick Breaker", "Castle Defender", "Space Blaster"),
            search.submit("er").take(4))
        assertEquals(7, search.titles().size)
        // a name match above the games of a category whose name matches
        val sp = search.submit("sp")
        assertEquals("Space Blaster", sp[0])
        assertEquals(setOf("Penalty Kick", "Hoop Shot"), sp.drop(1).toSet())

        // Both words must match, regardless of case, and each is bolded in the title's own case.
        assertEquals(listOf("Block Stacker"), search.submit("stack Block"))
        assertEquals(listOf("Block", "Stack"), boldWords(search.titles()[0]))
    }

    /**
     * The "No games found" message is itself a result row with a title view, which is why it shows
     * up in the submitted results.
     */
    @Test
    fun stopWordsNoMatchAndEmptyQuery() {
        val search = openSearch()
        // stop words are left out of the description search only
        assertEquals(listOf("Ninja Run"), search.submit("ninja with"))
        // "the" alone finds nothing, while "ninja with" above still finds Ninja Run, because the
        // stop word is ignored there.
        assertEquals(listOf("No games found"), search.submit("the"))
        assertEquals(listOf("No games found"), search.submit("zebra"))

        // Clearing the query without submitting hides and empties the results list and brings the
        // suggestions back.
        search.binding.searchView.setQuery("", false)
        waitUntil { search.binding.searchResults.visibility == View.GONE }
        assertEquals(0, search.binding.searchResults.adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.binding.searchSuggestions.visibility)
    }
}
