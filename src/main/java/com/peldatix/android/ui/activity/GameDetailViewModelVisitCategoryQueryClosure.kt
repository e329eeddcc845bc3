/*
 * Supplies a serializable function that, given a database and an id, streams the games the
 * category DAO returns for that id.
 */
package com.peldatix.android.ui.activity

import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.model.Game

import io.reactivex.Flowable

/**
 * As a stateless object implementing Serializable, it captures no outer state when serialized.
 */
internal object GameDetailViewModelVisitCategoryQueryClosure : (UgzDatabase, String) -> Flowable<List<Game>>, java.io.Serializable {
    override fun invoke(db: UgzDatabase, id: String) : Flowable<List<Game>> {
        return db.categoryDao().getGamesForId(id)
    }
}
