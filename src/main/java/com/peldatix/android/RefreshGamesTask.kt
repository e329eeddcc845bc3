/*
 * Refreshes the local games database from the server as an RxJava Completable. Subscribing gives
 * the observer an empty disposable and enqueues the games batch request, handing the observer and
 * this task to a callback object. A second request, started by loadAllGames, uses a data version
 * that is shared with its callback. The persist overloads store responses: a full collection
 * replaces categories and tags and links games to them, while a catalogue deletes removed game ids
 * and then inserts games.
 */
package com.peldatix.android

import android.util.Log

import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.model.Category
import com.peldatix.android.model.Game
import com.peldatix.android.model.GameCategory
import com.peldatix.android.model.GameTag
import com.peldatix.android.model.GamesCatalogue
import com.peldatix.android.model.GamesCollection
import com.peldatix.android.model.TagGames
import com.peldatix.android.preferences.UGZPreferences

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposables

import java.util.concurrent.atomic.AtomicReference

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Loads games from the server and updates the database
 */
class RefreshGamesTask(internal val wipe: Boolean) : Completable(), KoinComponent {

    /**
     * Koin's inject is lazy, so each dependency is resolved only on first access.
     */
    internal val database by inject<UgzDatabase>()
    private val api by inject<UgzAPIInterface>()
    internal val prefs by inject<UGZPreferences>()

    override fun subscribeActual(emitter: CompletableObserver) {
        // Rx requires onSubscribe before any terminal signal; the empty disposable means disposing
        // does not cancel the enqueued request.
        emitter.onSubscribe(Disposables.empty())
        loadGames(emitter)
    }

    private fun loadGames(emitter: CompletableObserver) {
        api.getInstance()
                .loadGamesBatch("ugz")
                .enqueue(RefreshGamesTaskLoadGamesClosure(emitter, this))

    }

    internal fun loadAllGames(emitter: CompletableObserver?) {
        // With wipe set, version 0 is sent whatever is stored; otherwise the stored preference
        // value, e.g. 42, is sent.
        val dataVersion = if (wipe) 0L else prefs.dataVersion()
        // shared with the callback, which may update it
        val dataVersionRef = AtomicReference<Long?>(dataVersion)

        api.getInstance()
                .listGames(dataVersion, "ugz")
                .enqueue(RefreshGamesTaskLoadAllGamesClosure(emitter, this, dataVersionRef))
    }

    /**
     * Categories go first so that persistGames checks game categories against the refreshed
     * category table; tags come last.
     */
    internal suspend fun persist(content: GamesCollection) {
        persistCategories(content.categories)
        persistGames(content.games)
        processTags(content.tags)
    }

    /**
     * Deletion runs before insertion, so an id that is both removed and in games ends up present.
     */
    internal suspend fun persist(content: GamesCatalogue) {
        processRemoved(content.removed)
        persistGames(content.games)
    }

    private suspend fun persistGames(gamesList: List<Game>?) {

        if (null == gamesList) {
            return
        }

        // Category ids are read before the game insert. Example: stored categories [1,2] and a
        // game listing [2,5] yield only the link (game, 2), and 5 is logged.
        val categories = database.categoryDao().getAllSync().map { it.id }
        // update the games
        database.gameDao().insert(gamesList)
        // now load CATEGORIES
        val gameCategories = mutableListOf<GameCategory>()
        for (game in gamesList) {
            for (category in game.categories) {
                try {
                    if (categories.contains(category)) {
                        gameCategories.add(
                            GameCategory(
                                game.id,
                                category
                            )
                        )
                    } else {
                        Log.d("WRONG CATEGORY", "GAME CATEGORY: $category")
                    }
                } catch (e: android.database.sqlite.SQLiteConstraintException) {
                    Log.d("WRONG CATEGORY", "GAME CATEGORY: $category")
                }
            }
        }
        // An empty link list skips the upsert call.
        if (gameCategories.isNotEmpty()) {
            database.gameCategoryDao().upsert(gameCategories)
        }
    }

    private suspend fun processTags(tags: List<TagGames>) {
        // process the tags
        val tagIds = tags.map { it.tag?.id }.toList()
        val allTags = database.tagDao().getAllSync()
        val filtered = allTags.filter {
            !tagIds.contains(it.id)
        }.toList()

        if (filtered.isNotEmpty()) {
            database.tagDao().delete(filtered)
        }

        // now insert the tag itself
        database.tagDao().upsert(tags.map { it.tag!! })

        // now need to process and store the games for the tag
        val itemsToUpsert = mutableListOf<GameTag>()
        for (gamesForTag in tags) {
            val tag = gamesForTag.tag!!
            val tagId = tag.id
            // The comparison below is on ordered lists, so [a,b] against stored [b,a] counts as a
            // change: old links are deleted and all new ones are queued.
            val existingGameIds = database.tagDao().getGamesForIdSync(tagId)?.map { it.id }

            gamesForTag.games?.let { newGames ->
                gamesForTag.tag?.let { tag ->
                    tag.id?.let { tagGuid ->
                        val newGameIds = newGames.map { it.id }
                        // When the lists match, nothing is queued for this tag.
                        if (newGameIds != existingGameIds) {
                            // delete all the old ones
                            if (existingGameIds?.isNotEmpty() == true) {
                                database.gameTagDao().delete(existingGameIds.map { GameTag(it, tagGuid) })
                            }

                            itemsToUpsert.addAll(
                                newGames.map {
                                    GameTag(it.id, tagGuid)
                                })
                        }
                    }
                }
            }
        }
        // All queued links go in one upsert after every tag is handled. The list may be empty.
        database.gameTagDao().upsert(itemsToUpsert)
    }

    private fun processRemoved(removed: List<String>) {
        database.gameDao().delete(removed)
    }

    private suspend fun persistCategories(categories: List<Category>?) {
        if (null == categories) {
            return
        }
        // Example: stored [1,2,3] and incoming [2,3,4] delete 1 and upsert 2,3,4. A null list
        // leaves categories untouched.
        val categoryIds = categories.map { it.id }.toList()
        val allCategories = database.categoryDao().getAllSync()
        val filtered = allCategories.filter {
            !categoryIds.contains(it.id)
        }.toList()
        if (filtered.isNotEmpty()) {
            database.categoryDao().delete(filtered)
        }
        database.categoryDao().upsert(categories)
    }

    companion object {
        val LOG: TaggedLogger = Logger.tag("RefreshGamesTask")
    }
}
