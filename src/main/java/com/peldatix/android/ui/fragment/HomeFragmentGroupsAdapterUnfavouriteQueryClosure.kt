/*
 * A singleton, serializable function that calls the game DAO's unfavorite for one game id on the
 * given database.
 */
package com.peldatix.android.ui.fragment

import com.peldatix.android.database.UgzDatabase

internal object HomeFragmentGroupsAdapterUnfavouriteQueryClosure : (UgzDatabase, String) -> Unit, java.io.Serializable {
    override fun invoke(database: UgzDatabase, gameId: String) {
        database.gameDao().unfavorite(gameId)
    }
}
