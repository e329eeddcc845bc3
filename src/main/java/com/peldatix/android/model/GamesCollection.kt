/*
 * Maps group keys to game groups and rebuilds three views on every read: all games across groups,
 * category groups as Category values, and tag groups as TagGames. Nothing is cached.
 */
package com.peldatix.android.model

import java.util.ArrayList
import java.util.HashSet

class GamesCollection : HashMap<String, GamesGroup>() {
    val games: List<Game>
        get() {
            // A game in several groups appears once, as far as Game's equality allows, and the set
            // drops any group order.
            val games = HashSet<Game>()
            for (i in keys) {
                val group = this[i] ?: continue
                games.addAll(group.games)
            }
            return ArrayList(games)
        }

    val categories: List<Category>
        get() {
            return filterValues {
                it.isCategory
            }.map { (key, group) ->
                Category(
                    key,
                    group.name,
                    group.icon ?: ""
                )
            }
        }

    val tags: List<TagGames>
        get() {
            return filterValues {
                it.isTag
            }.map { (key, group) ->
                TagGames().apply {
                    tag = Tag(
                        key,
                        group.name
                    )
                    games = group.games
                }
            }
        }
}
