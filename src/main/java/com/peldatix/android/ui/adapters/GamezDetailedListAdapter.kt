/*
 * Lists the games a query returns for a group, subscribing in the constructor and replacing the
 * whole list on each emission. Every row uses the same layout, chosen by showScreenshots: a
 * detailed row with screenshots, play and favourite controls, or a compact card showing when the
 * game was last played. Navigation goes through the hosting activity's launcher, so it works only
 * when the context is a BaseUGZActivity. Toggling a favourite flips the game in memory, updates
 * the icon, logs analytics and writes to the database on the IO dispatcher. close disposes the
 * query subscription.
 */
package com.peldatix.android.ui.adapters

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ItemGameDetailedBinding
import com.peldatix.android.databinding.ItemGamelistCardBinding
import com.peldatix.android.model.Game
import com.peldatix.android.model.GamesQuery
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GameLauncher
import com.peldatix.android.ui.activity.ScreenshotsViewModel
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.viewholders.GameDetailedViewHolder
import com.peldatix.android.ui.viewholders.GameListCard
import com.peldatix.android.util.getLocale
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.Closeable

/**
 * The rows of GamesListActivity: detailed rows with screenshots, or list cards with the time last played.
 */
class GamezDetailedListAdapter(
    private val context: Context,
    query: GamesQuery,
    groupId: String,
    private val showScreenshots: Boolean,
    private val promptFavourite: Boolean,
    private val sourceForAnalytics: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Closeable, KoinComponent {

    /** Emits a game once it has been made a favourite here. */
    val gameFavourited: PublishSubject<Game> = PublishSubject.create()

    private val inflater = LayoutInflater.from(context)
    private val database: UgzDatabase = get()
    private val disposables = ReusableCompositeDisposable()
    /**
     * Replaced whole on each emission; row positions index into it.
     */
    private var games: List<Game> = emptyList()

    /**
     * Results are delivered on the main thread, where RecyclerView updates happen. Until the first
     * emission the list is empty and getItemCount is 0.
     */
    init {
        query(database, groupId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                games = it
                notifyDataSetChanged()
            }.addTo(disposables)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (showScreenshots) GameDetailedViewHolder(ItemGameDetailedBinding.inflate(inflater, parent, false))
        else GameListCard(ItemGamelistCardBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val game = games[position]
        // The language badge shows only when the preference is on and the game's languages contain
        // the device language in upper case: locale "en" matches an entry "EN" but not "en".
        val showLanguage = get<UGZPreferences>().sortMyLanguageFirst() &&
                getLocale(context).language.uppercase() in game.languages

        when (holder) {
            is GameDetailedViewHolder -> holder.bind(
                GameDetailedViewHolder.ItemViewModel(
                    id = game.id,
                    title = game.name,
                    imageUrl = game.iconUrl,
                    promptFavourite = promptFavourite,
                    toggleFavourite = { toggleFavourite(game, it) },
                    showGameDetails = { showGameDetails(game) },
                    showLanguage = showLanguage,
                    screenshots = game.screenshots().toList(),
                    screenshotClicked = { index ->
                        activityLauncher?.launch(ScreenshotsViewModel.intentForGame(context, game.id, index))
                    },
                    play = { play(game) }
                ).apply { updateFavouriteIcon(game.favourite) }
            )
            is GameListCard -> {
                holder.bind(
                    GameListCard.ViewModel(
                        game.id,
                        game.name,
                        game.iconUrl,
                        showLanguage,
                        DateUtils.getRelativeTimeSpanString(game.lastPlayedTimestamp),
                        false,
                        ObservableField(false)
                    )
                )
                // Tapping a card opens the game's details.
                holder.itemView.setOnClickListener { showGameDetails(game) }
            }
        }
    }

    override fun getItemCount(): Int = games.size

    /**
     * Null when the context is not a BaseUGZActivity; details, screenshots and play then do
     * nothing.
     */
    private val activityLauncher
        get() = (context as? BaseUGZActivity<*>)?.activityLauncher

    private fun showGameDetails(game: Game) {
        activityLauncher?.launch(GameDetailActivity.intentForGameWithId(context, game.id, sourceForAnalytics))
    }

    private fun play(game: Game) {
        activityLauncher?.let {
            GameLauncher(context).startVerified(game.id, it, sourceForAnalytics) { error ->
                if (error != null) (context as? BaseUGZActivity<*>)?.showError(error)
            }
        }
    }

    /**
     * Flips the in-memory flag first, so the icon and analytics reflect the new state before the
     * database write finishes.
     */
    private fun toggleFavourite(game: Game, item: GameDetailedViewHolder.ItemViewModel) {
        game.favourite = !game.favourite
        item.updateFavouriteIcon(game.favourite)
        get<Analytics>().favourite(game.favourite, listOf(game.uniformId), sourceForAnalytics)

        // The new state is captured in a local so the IO coroutine writes the value chosen now,
        // even if the game is toggled again before it runs.
        val favourite = game.favourite
        // The write runs in a fresh scope that is not tied to the adapter, so close does not
        // cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            if (favourite) database.gameDao().favorite(game.id) else database.gameDao().unfavorite(game.id)
        }

        // Only becoming a favourite is emitted; unfavouriting emits nothing.
        if (favourite) {
            gameFavourited.onNext(game)
        }
    }

    /**
     * Stops receiving query results; the rows already shown stay as they are.
     */
    override fun close() {
        disposables.dispose()
    }
}
