/*
 * Turns search box input into searches on a GameSearch instance and exposes its result stream and
 * keyword list to the fragment. Submitted text searches at once. Typed text goes through an
 * emitter into a stream that passes text on only after a 200 ms pause.
 */
package com.peldatix.android.ui.fragment

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.databinding.ObservableField
import com.airg.airgutils.addTo
import com.peldatix.android.ui.activity.base.BaseUGZViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SearchViewModel(
    app: Application,
    context: Context,
    activityLauncher: ActivityResultLauncher<Intent>
) : BaseUGZViewModel(app, context, activityLauncher) {

    private val gameSearch = GameSearch()
    val showSuggestions = ObservableField(true)

    val searchResults: Observable<GameSearch.SearchResult> get() = gameSearch.searchResults
    val searchKeywords: Single<List<String>> get() = gameSearch.getKeywords()

    /**
     * This is set only when the init stream is subscribed. While it is null, text changes are
     * dropped.
     */
    private var searchQueryEmitter: ObservableEmitter<String>? = null
    val searchQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            gameSearch.search(query ?: "")
            // Returning true marks the submit as handled by this listener.
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Suggestions show only while the box text is null or empty.
            showSuggestions.set(newText == null || newText.isNullOrEmpty())
            searchQueryEmitter?.onNext(newText ?: "")
            // Returning false leaves the SearchView's default change handling in place.
            return false
        }
    }

    init {
        // throttleWithTimeout emits an item only after 200 ms pass with no newer one. For example,
        // typing "a" and then "ab" 100 ms apart searches only "ab".
        io.reactivex.Observable.create<String> {
            searchQueryEmitter = it
        }
        .throttleWithTimeout(200, TimeUnit.MILLISECONDS)
        .subscribe {
            gameSearch.search(it)
        }
        .addTo(disposables)
    }

}
