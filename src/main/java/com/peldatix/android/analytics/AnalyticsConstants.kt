/*
 * Holds the fixed strings used as analytics event names, page names, property keys and source
 * labels. The Kotlin names group them by prefix (EVENT_, PAGE_, PARAM_, SOURCE_), while the string
 * values are what actually gets recorded. Renaming a constant is therefore harmless, but changing
 * a value splits reports between the old and new strings.
 */
package com.peldatix.android.analytics

/**
 * Analytics constants
 */
object AnalyticsConstants {
    //region EVENT
    const val EVENT_APP_OPEN = "App Open"
    const val EVENT_PAGE_LOAD = "Page Load"
    const val EVENT_CATEGORY_VIEWED = "Category Viewed"

    const val EVENT_GAME_VIEWED = "Game Viewed"
    const val EVENT_GAME_PLAYED = "Game Played"
    const val EVENT_GAME_RESUMED = "Game Resumed"

    const val EVENT_SEARCH_INITIATED = "Search Initiated"
    const val EVENT_SEARCH_SENT = "Search Sent"
    /**
     * The recorded value reads "Searched", not "Search", so reports must match this exact text.
     */
    const val EVENT_SEARCH_RESULT_VIEWED = "Searched Result Viewed"

    const val EVENT_UNDO_FAVOURITE = "Undo Favourited"
    const val EVENT_UNFAVOURITE = "Unfavourite"
    const val EVENT_ADD_TO_FAVOURITE = "Add to Favourite"
    const val EVENT_MANAGE_FAVOURITES = "Manage Favourites"

    const val EVENT_SORT_BY_LANGUAGE = "Sort by Language"
    const val EVENT_SORT_METHOD_CHANGED = "Sort Method Changed"
    //endregion

    //region PAGE

    const val PAGE_HOME = "Home"

    /**
     * Holds the same string as PAGE_CATEGORIES, so loads reported under either constant look
     * identical.
     */
    const val PAGE_CATEGORY_LIST = "Category List"

    const val PAGE_GAMEPLAY = "GamePlay"

    const val PAGE_GAME_DETAIL = "Game Detail"

    const val PAGE_FAVOURITES = "Favourite List"

    const val PAGE_MORE_LIKE_THIS = "More Like This"

    const val PAGE_SPLASH = "Splash"
    const val PAGE_SETTINGS = "Settings"

    const val PAGE_ABOUT = "About"

    const val PAGE_TERMS = "Terms"
    const val PAGE_PRIVACY = "Privacy"

    const val PAGE_CATEGORIES = "Category List"

    //endregion

    //region PARAM
    const val PARAM_NAME = "Name"
    const val PARAM_CATEGORY = "Category"
    const val PARAM_SOURCE = "Source"
    /**
     * Property keys like this one pair with the event constants above when building a properties
     * map.
     */
    const val PARAM_GAME_ID = "Game ID"
    const val PARAM_VALUE = "Value"
    const val PARAM_QUERY = "Query"
    //endregion

    //region VALUE


    const val SEARCH_SUGGESTION_TAPPED = "Recommendation tapped"

    //endregion

    //region SOURCE
    const val SOURCE_SEARCH = "Search"
    /**
     * The recorded label for deep-link entries is "Shared Link", not "Deeplink".
     */
    const val SOURCE_DEEPLINK = "Shared Link"
    const val SOURCE_SYSTEM = "System"
    const val SOURCE_PUSH = "Push Notification"

    const val SOURCE_FEATURED_GAMES = "Featured Games"
    //endregion
}
