/*
 * Declares the analytics calls the app makes for app opens, page loads, game viewing and play,
 * search, categories, favourites, social links, sorting and sharing. Callers depend only on this
 * contract; how each event is recorded is left to implementations.
 */
package com.peldatix.android.analytics

import com.peldatix.android.model.SortBy

interface Analytics {

    fun appOpen(source: String?)
    fun logEvent(eventName: String)
    fun logEvent(eventName: String, properties: Map<String, Any>)

    fun pageLoaded(page: String)
    /**
     * Overload that also accepts the page the user came from, which may be null.
     */
    fun pageLoaded(page: String, from: String?)

    fun gameViewed(uid: String, source: String)
    fun gamePlayStarted(uid: String, resumed: Boolean)
    fun gamePlayStopped(uid: String, source: String)

    fun searchInitiated()
    fun searchSubmitted(query: String)
    fun searchResultViewed(uid: String)
    fun searchSuggestionTapped(text: String)

    fun categoryViewed(category: String)

    /**
     * Takes a batch of game ids, so one call can cover several games at once.
     */
    fun favourite(value: Boolean, uids: Iterable<String>, from: String)
    fun undoFavourite(uid: String)
    fun manageFavourites()

    fun facebook()
    fun instagram()

    fun sortByLanguage(enabled: Boolean)
    fun sortMethodChanged(method: SortBy)

    fun sharedGame(gameId: String)
}
