/*
 * Searches the local game database for a typed query and pushes ranked, highlighted results to
 * every subscriber of one shared Observable. Each call to search stores the query and its
 * keywords, runs four database lookups (names, keywords, descriptions, category names) and merges
 * them. Games whose ids were already collected are dropped, and once four lists have arrived the
 * results are sorted by score and sent as a SearchResult to each live emitter. The lock guards the
 * state shared by search and new subscriptions. Separately, getKeywords fetches a keyword list
 * over the network and caches it in the companion object.
 */
package com.peldatix.android.ui.fragment

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.model.Game
import com.peldatix.android.model.SearchKeywords
import com.peldatix.android.ui.activity.GameDetailActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Search produces an [Observable] stream of [SearchResult] that will produce all the results
 * for the current search terms.
 */
class GameSearch : KoinComponent {
    /**
     * Each new subscriber's emitter is registered under the lock. If a search has already
     * finished, that emitter gets the cached result right away. Disposed emitters are pruned only
     * here, when someone subscribes.
     */
    val searchResults = Observable.create<SearchResult> { emitter -> lock.withLock {
        this.resultEmitters += emitter
        lastResult?.also { cachedResult ->
            if (!emitter.isDisposed) {
                emitter.onNext(cachedResult)
            }
        }

        // cleanup disposed emitters
        this.resultEmitters = this.resultEmitters.filterNot { it.isDisposed }.toMutableList()
    } }

    /**
     * Pairs the query that produced the list with its display rows, so a subscriber can tell which
     * query a list belongs to.
     */
    class SearchResult(val query: String, val list: List<GameDisplay>)

    // search field
    private val lock = ReentrantLock()
    /**
     * Compared in search to skip repeated queries, and in the merge callback to drop lists from an
     * older query.
     */
    private var searchQuery: String? = null
    /**
     * Read later by emboldenKeywords, so highlighting uses the keywords of the latest search at
     * the moment results are posted.
     */
    private var searchKeywords: List<String> = listOf()

    private var resultEmitters = mutableListOf<ObservableEmitter<SearchResult>>()
    /**
     * Stays null until the first non-empty search finishes. An empty query does not overwrite it.
     */
    private var lastResult: SearchResult? = null
    private val analytics: Analytics by inject()

    fun search(query: String): Unit = lock.withLock {
        // Repeating the same query does nothing, and no analytics event is sent.
        if (query == searchQuery) {
            LOG.d("Search query unchanged.")
            return@withLock
        }

        searchQuery = query

        // Clearing the query sends an empty result to live emitters without touching the database.
        if (query.isEmpty()) {
            resultEmitters.filterNot { it.isDisposed }
                .forEach { it.onNext(SearchResult("", listOf())) }
            return@withLock
        }

        analytics.searchSubmitted(query)

        // Trims spaces and control characters, then splits on whitespace runs, e.g. "  racing  car
        // " gives ["racing", "car"].
        searchKeywords = query.trim { it <= ' ' }.split("\\s+".toRegex())

        val database: UgzDatabase = get()
        val results = mutableListOf<GameFound>()
        // Counts down once per arriving list. Results are posted only when it reaches zero.
        val pending = AtomicInteger(4) // wait for all 4

        // Base scores per source: name 5, keywords 4, category 2, description 1. GameFound then
        // adds up to 2 more.
        val nameResults =
            database.gameDao().searchByNames(searchKeywords).map { list ->
                if (list.isNotEmpty()) { // send results
                    list.map { game -> GameFound(game, 5, game.name, query) }
                } else {
                    listOf()
                }
            }

        val keywordResults =
            database.gameDao().searchByKeywords(searchKeywords).map { list ->
                if (list.isNotEmpty()) { // send results
                    list.map { game ->
                        GameFound(
                            game,
                            4,
                            game.keywords.joinToString(" "),
                            query
                        )
                    }
                } else {
                    listOf()
                }
            }

        val descriptionResults =
            database.gameDao().searchByDescriptions(searchKeywords.filterNot { STOP_WORDS.contains(it) }).map { list ->
                if (list.isNotEmpty()) { // send results
                    list.map { game -> GameFound(game, 1, game.description, query) }
                } else {
                    listOf()
                }
            }

        // Each category's games are tagged with the category name and then flattened into one
        // list. reduce is only reached for a non-empty list, so it has at least one element.
        val categoryResults = database.categoryDao().searchByNames(searchKeywords).map { list ->
            if (list.isNotEmpty()) { // send results
                list.map { categoryGames -> // map into pair...qualify game data
                    // partially reduce
                    val category = categoryGames.category!!
                    categoryGames.games!!.map { game ->
                        GameFound(
                            game,
                            2,
                            category.name,
                            query
                        )
                    }
                }.reduce { acc, list -> acc + list }
            } else {
                listOf()
            }
        }

        // A game found by several sources keeps the GameFound from whichever list arrived first.
        // Its score therefore depends on arrival order, not on the order of these merge calls.
        nameResults
            .mergeWith(categoryResults)
            .mergeWith(descriptionResults)
            .mergeWith(keywordResults)
            .subscribe({ found: List<GameFound> ->
                if (query != searchQuery) {
                    // A list for a superseded query is ignored and does not decrement the counter.
                    return@subscribe // ignore
                }

                // prevent duplicates
                val existingIds = results.map(GameFound::game).map(Game::id) // list existing
                // Ids are collected before the add, so this only rejects games already in results
                // from earlier lists.
                results.addAll(found.filterNot { existingIds.contains(it.game.id) })

                // update counter
                if (pending.decrementAndGet() == 0) {
                    // process!
                    // post
                    lastResult = SearchResult(query, results.sortedByDescending(GameFound::score).map {
                        GameDisplay(
                            it.game.id,
                            it.game.uniformId,
                            it.game.iconUrl,
                            emboldenKeywords(it.game.name)
                        )
                    })
                    resultEmitters
                        .filterNot { it.isDisposed }
                        .forEach { it.onNext(lastResult!!) }
                }
            }) { throwable -> } // TODO: handle errors

    }

    /**
     * Bolds every case-insensitive occurrence of each keyword. The matching is done on an
     * English-lowercased copy, and the indices found there are applied to the original text. For
     * example, "Car Cars" with keyword "car" gets bold spans 0-3 and 4-7.
     */
    private fun emboldenKeywords(text: String): SpannableStringBuilder {
        LOG.d("Making %d keywords bold", searchKeywords.size)
        val lowercase = text.lowercase(Locale.ENGLISH)
        val result = SpannableStringBuilder(text)
        searchKeywords.forEach {
            LOG.d("Making '%s' bold", it)
            val lowercaseKeyword = it.lowercase(Locale.ENGLISH)
            val length = it.length
            var start = 0
            while (true) {
                val index = lowercase.indexOf(lowercaseKeyword, start, false)
                if (index < 0) {
                    break
                }
                val end = index + length
                LOG.d("Found '%s' in '%s' @%d-%d (offset: %d)", it, text, index, end, start)
                result.setSpan(StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // Resuming at the end of a match keeps spans from overlapping for the same
                // keyword.
                start = end
            }
            LOG.d("No more '%s' in '%s' past %d", it, text, start)
        }

        return result
    }

    /**
     * Holds a game with its score (how well it matches the search query).
     */
    private class GameFound(val game: Game, baseScore: Int, searchField: String, searchText: String) {
        var score: Int = baseScore

        /**
         * Compares the whole query, not single keywords. For example, query "chess" on name
         * "Chess" scores 5+2=7, while "Chess Master" scores 5+1=6.
         */
        init {
            val flatSearch = searchField.lowercase(Locale.getDefault())
            val searchStr = searchText.lowercase(Locale.getDefault())
            if (flatSearch == searchStr) {
                score += 2
            } else if (flatSearch.contains(searchStr)) {
                score += 1
            }
        }
    }

    /**
     * An inner class, so onClick can reach the enclosing instance's analytics.
     */
    inner class GameDisplay(val gameId: String, val uniformId: String, val iconUrl: String, val gameTitle: CharSequence) {
        /**
         * Opens the detail screen with source "Search" and then logs that this result was viewed.
         */
        fun onClick(view: View) {
            GameDetailActivity.forGameWithId(
                view.context,
                gameId,
                "Search"
            )
            analytics.searchResultViewed(uniformId)
        }
    }

    companion object {
        val LOG: TaggedLogger = Logger.tag("GameSearch")

        // internal stop words
        private val STOP_WORDS = setOf(
            "a",
            "an",
            "the",
            "in",
            "of",
            "on",
            "are",
            "be",
            "if",
            "into",
            "which",
            "and",
            "or",
            "with",
            "it",
            "this",
            "that",
            "as",
            "was",
            "were",
            "is"
        )

        // cached keywords
        private var cachedKeywords: List<String>? = null
    }

    fun getKeywords(): Single<List<String>> {
        val current = cachedKeywords
        // The cache lives in the companion object, so all instances share it. An empty cached list
        // counts as missing and triggers a new request.
        if (current != null && current.isNotEmpty()) {
            return Single.just(current)
        } else {
            return Single.create<List<String>> { emitter ->
                get<UgzAPIInterface>().getInstance().getSearchKeywords("ugz", 10).enqueue(object : Callback<SearchKeywords> {
                    override fun onResponse(call: Call<SearchKeywords>, response: Response<SearchKeywords>) {
                        // A successful response with a null body clears the cache. An unsuccessful
                        // response leaves the cache as it was, and that cached value or an empty
                        // list is still emitted.
                        if (response.isSuccessful) {
                            cachedKeywords = response.body()?.keywords
                        }

                        emitter.onSuccess(cachedKeywords ?: listOf())
                    }

                    override fun onFailure(call: Call<SearchKeywords>, t: Throwable) {
                        // A transport failure reaches subscribers as an error, not as an empty
                        // list.
                        emitter.onError(t)
                    }

                })
            }
        }
    }
}
