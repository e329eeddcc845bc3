/*
 * Shows games as cards in a RecyclerView. Each change to the games, the sort preference or
 * editMode rebuilds the view models from scratch and hands them to an AsyncListDiffer, which works
 * out the changes in the background. subscribe() supplies the games, optionally sorts them, and
 * removes selection entries for games that are gone. Selection lives in the caller-owned
 * selectionMap as observable booleans; each bind hooks a callback that reports toggles through
 * onSelectionChanged.
 */
package com.peldatix.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ItemGameCardNotitleBinding
import com.peldatix.android.databinding.ItemGameCardPlaySmallBinding
import com.peldatix.android.model.Game
import com.peldatix.android.model.sorted
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.viewholders.GameCard
import com.peldatix.android.ui.viewholders.GameCardViewModel
import com.peldatix.android.util.getLocale

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Closeable

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

class GamezAdapter(
  private val context: Context,
  private val sorted: Boolean,
  private val editable: Boolean,
  private val sourceForAnalytics: String,
  private val gameRemoveQuery: ((UgzDatabase, gameId: String) -> Unit)?,
  private val removeAnalyticsEvent: String?,
  private val onLongPress: (String) -> Unit,
  private val selectionMap: MutableMap<String, ObservableField<Boolean>>,
  private val onSelectionChanged: ((String, Boolean) -> Unit)? = null,
) : RecyclerView.Adapter<GameCard>(), Closeable, KoinComponent {
  private val inflater = LayoutInflater.from(context)
  private var games: List<Game> = emptyList()

  /**
   * Rebuilds every view model with showSelect set to the new value and resubmits, so the diff
   * shows or hides the select controls.
   */
  var editMode = false
    set(value) {
      field = value
      differ.submitList(itemsList)
    }

  private val diffCallback =
    object : DiffUtil.ItemCallback<GameCardViewModel>() {
      override fun areItemsTheSame(
        oldItem: GameCardViewModel,
        newItem: GameCardViewModel,
      ): Boolean = oldItem.gameId == newItem.gameId

      // Old and new models share the same ObservableField from selectionMap, so a selection toggle
      // alone compares equal here. The view learns of it through the field itself.
      override fun areContentsTheSame(
        oldItem: GameCardViewModel,
        newItem: GameCardViewModel,
      ): Boolean {
        return oldItem.showLanguage == newItem.showLanguage &&
          oldItem.showSelect == newItem.showSelect &&
          oldItem.selected?.get() == newItem.selected?.get()
      }
    }

  /**
   * The displayed list lives here; getItemCount and onBindViewHolder read its currentList, not
   * games.
   */
  private val differ by lazy {
    AsyncListDiffer(this, diffCallback)
  }
  private val disposables = ReusableCompositeDisposable()
  /**
   * Keyed by game id, so a rebind can find and remove the earlier callback.
   */
  private val selectionCallbacks = HashMap<String, Observable.OnPropertyChangedCallback>()
  private val database: UgzDatabase by inject()

  private var sortMyLangFirst: Boolean = false

  init {
    val preferences = KoinJavaComponent.get<UGZPreferences>(UGZPreferences::class.java)
    sortMyLangFirst = preferences.sortMyLanguageFirst()

    if (sorted) {
      // Each emission updates the language-first flag, re-sorts the current games and resubmits,
      // so showLanguage flags follow the new setting.
      preferences.sortMethod
        .subscribe {
          sortMyLangFirst = it.myLanguageFirst
          games = games.sorted()
          differ.submitList(itemsList)
        }.addTo(disposables)
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): GameCard {
    val view =
      when (editable) {
        // Editable lists use the no-title card layout; others use the small play card.
        true -> ItemGameCardNotitleBinding.inflate(inflater, parent, false)
        false -> ItemGameCardPlaySmallBinding.inflate(inflater, parent, false)
      }
    return GameCard(view)
  }

  /**
   * Evaluated anew on each read, producing fresh view models. It also puts an unselected entry
   * into the shared selectionMap for any game not yet in it.
   */
  private val itemsList: List<GameCardViewModel>
    get() {
      val activityLauncher = (context as? BaseUGZActivity<*>)?.activityLauncher
      val language = getLocale(context).language.uppercase()

      return games.map { game ->
        if (game.id !in selectionMap.keys) {
          selectionMap[game.id] = ObservableField(false)
        }

        // showLanguage holds only when language-first sorting is on and the uppercased device
        // language is among the game's languages, e.g. locale en with languages containing EN.
        GameCardViewModel(
          context = context,
          activityLauncher = activityLauncher,
          gameId = game.id,
          sourceForAnalytics = sourceForAnalytics,
          showLanguage = sortMyLangFirst && language in game.languages,
          showSelect = editMode,
          selected = selectionMap[game.id],
          removeGame = {
            gameRemoveQuery?.invoke(database, it)
            removeAnalyticsEvent?.let { analyticsEvent ->
              get<Analytics>().logEvent(
                analyticsEvent,
                hashMapOf(
                  "Source" to sourceForAnalytics,
                  "Game ID" to game.uniformId,
                ),
              )
            }
          },
        )
      }
    }

  override fun onBindViewHolder(
    holder: GameCard,
    position: Int,
  ) {
    val vm = differ.currentList[position]
    holder.bind(vm)

    // Removing the callback from an earlier bind of this game first means one toggle triggers
    // onSelectionChanged once, not once per bind.
    selectionCallbacks.remove(vm.gameId)?.let { vm.selected?.removeOnPropertyChangedCallback(it) }
    vm.selected?.addOnPropertyChangedCallback(
      object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(
          sender: Observable?,
          propertyId: Int,
        ) {
          onSelectionChanged?.invoke(vm.gameId, vm.selected?.get() ?: false)
        }
      }.also { selectionCallbacks[vm.gameId] = it },
    )

    holder.itemView.setOnLongClickListener {
      onLongPress(vm.gameId)
      true
    }
  }

  override fun getItemCount(): Int {
    return differ.currentList.size
  }

  fun subscribe(source: Flowable<List<Game>>) {
    source
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        games =
          if (sorted) {
            it.sorted()
          } else {
            it
          }

        // Keys missing from the new ids are dropped: with keys a and b and emitted ids a and c, b
        // is removed, and itemsList adds c.
        val allIds = it.map { g -> g.id }
        // clean up any games that have been deleted
        selectionMap.keys.filterNot { k -> k in allIds }.forEach { l -> selectionMap.remove(l) }

        differ.submitList(itemsList)
      }.addTo(disposables)
  }

  /**
   * Disposes the games subscription and, when sorted, the sort-preference one.
   */
  override fun close() {
    disposables.dispose()
  }
}
