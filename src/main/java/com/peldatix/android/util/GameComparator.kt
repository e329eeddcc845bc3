/*
 * Orders games for display using the sort order and language option, both read from preferences on
 * every comparison. With the language option on, games listing the device language come before the
 * rest. The chosen name or date order then applies only within each of those two groups.
 */
package com.peldatix.android.util

import android.content.Context
import com.peldatix.android.model.Game
import com.peldatix.android.model.SortBy
import com.peldatix.android.preferences.UGZPreferences
import java.util.Comparator
import java.util.Locale

class GameComparator(
        private val prefs: UGZPreferences,
        private val context: Context
) : Comparator<Game> {

    override fun compare(o1: Game, o2: Game): Int {
        val sort = prefs.sortBy()
        val myLang = prefs.sortMyLanguageFirst()
        // Uppercased before the contains checks, so a language of "en" becomes "EN".
        val deviceLang = getLocale(context).language.uppercase(Locale.getDefault())

        fun langComp(g1: Game, g2: Game, comp: () -> Int): Int {
            return if (myLang) {
                // When both games list the language, or neither does, the result comes from the
                // inner name or date order.
                if (g1.languages.contains(deviceLang) == g2.languages.contains(deviceLang)) {
                    comp()
                } else {
                    if (g1.languages.contains(deviceLang)) {
                        -1
                    } else {
                        1
                    }
                }
            } else {
                comp()
            }
        }

        val az: Comparator<Game> = Comparator { g1, g2 -> langComp(g1, g2) { g1.name.compareTo(g2.name) } }
        val za = Comparator<Game> { g1, g2 -> langComp(g1, g2) { g2.name.compareTo(g1.name) } }
        // The arguments are swapped so a larger timestamp sorts earlier, giving newest first.
        val recent = Comparator<Game> { g1, g2 -> langComp(g1, g2) { g2.publishedTimestamp.compareTo(g1.publishedTimestamp) } }

        val comparator = when (sort) {
            SortBy.MostRecent -> recent
            SortBy.ZtoA -> za
            SortBy.AtoZ -> az
        }
        return comparator.compare(o1, o2)
    }
}
