/*
 * Turns user actions in the app into named Mixpanel events, each with a small map of properties.
 * Every public method builds its property map, usually through the getGameProperties or
 * getBooleanValueProperties helpers, and passes it to logEvent. logEvent tracks the event on the
 * Mixpanel instance and discards any exception. Game sessions are timed across two calls:
 * gamePlayStarted saves the game uid and event name in two atomic references and starts a Mixpanel
 * timer. gamePlayStopped must then be called with the same uid, which clears that state and tracks
 * the event so Mixpanel can attach the elapsed time.
 */
package com.peldatix.android.analytics

import android.content.Context
import com.airg.android.logging.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.peldatix.android.UGZConfig
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_ADD_TO_FAVOURITE
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_APP_OPEN
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_CATEGORY_VIEWED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_GAME_PLAYED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_GAME_RESUMED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_GAME_VIEWED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_MANAGE_FAVOURITES
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_PAGE_LOAD
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_SEARCH_INITIATED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_SEARCH_RESULT_VIEWED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_SEARCH_SENT
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_SORT_BY_LANGUAGE
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_SORT_METHOD_CHANGED
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_UNDO_FAVOURITE
import com.peldatix.android.analytics.AnalyticsConstants.EVENT_UNFAVOURITE
import com.peldatix.android.analytics.AnalyticsConstants.PARAM_CATEGORY
import com.peldatix.android.analytics.AnalyticsConstants.PARAM_GAME_ID
import com.peldatix.android.analytics.AnalyticsConstants.PARAM_NAME
import com.peldatix.android.analytics.AnalyticsConstants.PARAM_QUERY
import com.peldatix.android.analytics.AnalyticsConstants.PARAM_SOURCE
import com.peldatix.android.analytics.AnalyticsConstants.PARAM_VALUE
import com.peldatix.android.analytics.AnalyticsConstants.SEARCH_SUGGESTION_TAPPED
import com.peldatix.android.model.SortBy
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class AnalyticsImpl(context: Context) : Analytics {

    private val LOG = Logger.tag("Analytics")

    /**
     * Assigned once in init, but every use goes through ?.let, so if it is null, events are
     * dropped without error.
     */
    private var mixPanel: MixpanelAPI? = null

    /**
     * Holds the uid of the game being timed, or null when no game is in progress; gamePlayStarted
     * sets it and gamePlayStopped clears it.
     */
    private val gameInProgressUid = AtomicReference<String>()
    /**
     * Holds the event name chosen when play started, so the stop call tracks under the same name
     * that the timer was started with.
     */
    private val gameInProgressEvent = AtomicReference<String>()

    init {
        // init mixpanel
        mixPanel = MixpanelAPI.getInstance(context, UGZConfig.MIXPANEL_TOKEN).apply {
            // Identifies the user with Mixpanel's own generated distinctId, for both events and
            // the people profile.
            identify(distinctId)
            people.identify(people.distinctId)
            // Crashlytics failures are swallowed so they cannot stop Mixpanel setup in the
            // constructor.
            try {
                // update analytics reference for crash reports
                FirebaseCrashlytics.getInstance().setCustomKey("Mixpanel ID", distinctId)
            } catch (t: Throwable) {
                // ignore
            }
        }
    }


    /**
     * Only tracks the event, because Mixpanel finishes a timeEvent timer when an event with the
     * same name is tracked.
     */
    private fun stopTimer(eventName: String, properties: Map<String, Any>) {
        logEvent(eventName, properties)
    }

    private fun startTimer(eventName: String) {
        mixPanel?.let {
            try {
                it.timeEvent(eventName)
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Sends no properties and, unlike the two-argument overload, writes no debug log.
     */
    override fun logEvent(eventName: String) {
        mixPanel?.let {
            try {
                it.trackMap(eventName, null)
            } catch (e: Exception) {
            }
        }
    }

    override fun logEvent(eventName: String, properties: Map<String, Any>) {
        LOG.d("logEvent %s (Properties: %s)", eventName, properties)
        mixPanel?.let {
            try {
                it.trackMap(eventName, properties)
            } catch (e: Exception) {
            }
        }
    }

    override fun appOpen(source: String?) {
        // A null source is recorded as "Organic".
        logEvent(EVENT_APP_OPEN, mapOf(PARAM_SOURCE to (source ?: "Organic")))
    }

    override fun pageLoaded(page: String, from: String?) {
        logEvent(
            EVENT_PAGE_LOAD,
            HashMap<String, Any>().apply {
                // The source key is left out entirely when from is null, rather than stored as
                // null.
                from?.let { put(PARAM_SOURCE, it) }
                put(PARAM_NAME, page)
            }
        )
    }


    override fun gameViewed(uid: String, source: String) {
        logEvent(EVENT_GAME_VIEWED, getGameProperties(uid, source))
    }

    override fun pageLoaded(page: String) {
        pageLoaded(page, null)
    }

    override fun gamePlayStarted(uid: String, resumed: Boolean) {
        // A resumed start is ignored while a game is already tracked, which keeps the first
        // start's event name and timer. A non-resumed start always replaces any tracked game.
        if (resumed && (gameInProgressUid.get() != null)) {
            return
        }
        val event = if (resumed) EVENT_GAME_RESUMED else EVENT_GAME_PLAYED
        gameInProgressEvent.set(event)
        gameInProgressUid.set(uid)
        startTimer(event)
    }

    override fun gamePlayStopped(uid: String, source: String) {
        // Clears the stored uid only if it still matches the uid passed here. If no game is in
        // progress or a different uid is stored, nothing is logged.
        if (!gameInProgressUid.compareAndSet(uid, null)) {
            LOG.e("mismatched game uid. Dropping game play event")
            return
        }
        val properties = getGameProperties(uid, source)
        // Falls back to the plain played event if no event name was stored.
        val eventName = gameInProgressEvent.get() ?: EVENT_GAME_PLAYED
        // Reset so the next session chooses its own event name.
        gameInProgressEvent.set(null)
        stopTimer(eventName, properties)
    }

    override fun searchInitiated() {
        logEvent(EVENT_SEARCH_INITIATED)
    }

    override fun searchSubmitted(query: String) {
        logEvent(EVENT_SEARCH_SENT, HashMap<String, Any>().apply {
            put(PARAM_QUERY, query)
        })
    }

    override fun searchResultViewed(uid: String) {
        logEvent(EVENT_SEARCH_RESULT_VIEWED, getGameProperties(uid))
    }

    override fun searchSuggestionTapped(text: String) {
        logEvent(SEARCH_SUGGESTION_TAPPED, mapOf(PARAM_QUERY to text))
    }

    override fun categoryViewed(category: String) {
        logEvent(EVENT_CATEGORY_VIEWED, HashMap<String, Any>().apply {
            put(PARAM_CATEGORY, category)
        })
    }

    override fun favourite(value: Boolean, uids: Iterable<String>, from: String) {
        // For example, value=false with uids ["a","b"] logs EVENT_UNFAVOURITE with the game id "a,
        // b".
        val eventName = if (value) {
            EVENT_ADD_TO_FAVOURITE
        } else {
            EVENT_UNFAVOURITE
        }
        logEvent(eventName, HashMap<String, Any>().apply {
            put(PARAM_SOURCE, from)
            put(PARAM_GAME_ID, uids.joinToString(", "))
        })
    }

    override fun undoFavourite(uid: String) {
        logEvent(EVENT_UNDO_FAVOURITE, HashMap<String, Any>().apply {
            put(PARAM_GAME_ID, uid)
        })
    }

    override fun manageFavourites() {
        logEvent(EVENT_MANAGE_FAVOURITES)
    }


    override fun facebook() {
        logEvent("Facebook")
    }

    override fun instagram() {
        logEvent("Instagram")
    }

    override fun sortByLanguage(enabled: Boolean) {
        logEvent(EVENT_SORT_BY_LANGUAGE, getBooleanValueProperties(enabled))
    }

    override fun sortMethodChanged(method: SortBy) {
        logEvent(EVENT_SORT_METHOD_CHANGED, HashMap<String, Any>().apply {
            // Records the enum constant's name, not its ordinal.
            put(PARAM_VALUE, method.name)
        })
    }

    override fun sharedGame(gameId: String) {
        logEvent("Shared", mapOf(PARAM_GAME_ID to gameId))
    }


    private fun getBooleanValueProperties(value: Boolean): HashMap<String, Any> =
        HashMap<String, Any>().apply {
            put(PARAM_VALUE, value)
        }


    /**
     * Without a source, as in searchResultViewed, the map holds only the game id.
     */
    private fun getGameProperties(uid: String, source: String? = null): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put(PARAM_GAME_ID, uid)

            source?.also {
                put(PARAM_SOURCE, source)
            }
        }
    }

}
