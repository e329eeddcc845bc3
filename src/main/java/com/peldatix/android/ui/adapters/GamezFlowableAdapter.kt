/*
 * Supplies game cards for one game group to a RecyclerView from a local list, which onNewData
 * replaces and each sort-preference emission re-sorts. The init block subscribes to that
 * preference stream and sets the language-first flag. Each bind builds a GameCardViewModel whose
 * highlight needs both that flag and the device language among the game's languages. close
 * disposes the subscription.
 */
package com.peldatix.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.peldatix.android.model.Game
import com.peldatix.android.model.sorted
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.viewholders.GameCard
import com.peldatix.android.ui.viewholders.GameCardViewModel
import com.peldatix.android.ui.viewholders.GameGroupViewHolder
import com.peldatix.android.util.getLocale
import java.io.Closeable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GamezFlowableAdapter(
    private val context: Context,
    private val gamesGroup: GameGroupViewHolder.GamesGroupItem,
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
) : RecyclerView.Adapter<GameCard>(), Closeable, KoinComponent {

    private val inflater = LayoutInflater.from(context)
    private var games = ArrayList<Game>()

    private val disposables = ReusableCompositeDisposable()

    private var sortByMyLanguage = false

    init {
        get<UGZPreferences>().apply {
            // Each emission re-sorts only when the group asks for sorting, then updates the flag
            // and redraws every item, because the highlight depends on it.
            this.sortMethod.subscribe {
                if (gamesGroup.sort) {
                    val list = games.sorted()
                    games.clear()
                    games.addAll(list)
                }

                sortByMyLanguage = it.myLanguageFirst
                notifyItemRangeChanged(0, games.size)
            }
                .addTo(disposables)

            // Read after subscribing, so this direct value is what the flag holds until a later
            // emission.
            sortByMyLanguage = this.sortMyLanguageFirst()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCard {
        return bindingInflater(inflater, parent, false).run(::GameCard)
    }

    override fun onBindViewHolder(holder: GameCard, position: Int) {
        val g = games[position]
        // The language code is uppercased before matching, so "en" becomes "EN" and is compared
        // against g.languages.
        val myLocale = getLocale(context).language.uppercase()

        (context as? BaseUGZActivity<*>)?.activityLauncher?.let {
            GameCardViewModel(context, it, g.id, gamesGroup.sourceForAnalytics, sortByMyLanguage && g.languages.contains(myLocale)).let(holder::bind)
        }
    }

    override fun getItemCount(): Int = games.size

    /**
     * Replaces the whole list, sorted when the group asks, then redraws everything.
     */
    fun onNewData(list: List<Game>) {
        games.clear()
        games.addAll(list.run {
            if (gamesGroup.sort) list.sorted() else this
        })
        notifyDataSetChanged()
    }

    override fun close() {
        disposables.dispose()
    }
}
