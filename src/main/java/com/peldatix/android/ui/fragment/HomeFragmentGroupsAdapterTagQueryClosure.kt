/*
 * A singleton, serializable function that takes a database and an id and returns the tag DAO's
 * Flowable list of games for that id.
 */
package com.peldatix.android.ui.fragment

import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.model.Game

import io.reactivex.Flowable

internal object HomeFragmentGroupsAdapterTagQueryClosure : (UgzDatabase, String) -> Flowable<List<Game>>, java.io.Serializable {
    override fun invoke(database: UgzDatabase, id: String): Flowable<List<Game>> {
        return database.tagDao().getGamesForId(id)
    }
}
