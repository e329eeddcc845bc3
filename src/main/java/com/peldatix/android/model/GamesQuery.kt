package com.peldatix.android.model

import com.peldatix.android.database.UgzDatabase
import io.reactivex.Flowable

/** A query for a list of games; it travels in Intent extras, so its instances are lambdas (Serializable classes). */
typealias GamesQuery = (UgzDatabase, String) -> Flowable<List<Game>>
