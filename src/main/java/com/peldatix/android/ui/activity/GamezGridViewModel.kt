/*
 * Builds the launch Intent for a games grid screen and, on the receiving side, reads its extras
 * back into a view model that exposes the game list and a multi-select edit mode. The companion
 * packs query lambdas, flags, a prompt and analytics event names into extras, and initFrom unpacks
 * them under the same keys, falling back to defaults when one is absent. gamesSource runs the
 * stored query against the database with groupId. Edit state lives in selectionMap, whose true
 * entries form selection, and selectionChanged recomputes selectionCount after a field is toggled
 * elsewhere.
 */
package com.peldatix.android.ui.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.peldatix.android.R
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.model.Game
import com.peldatix.android.ui.activity.base.Alert
import com.peldatix.android.ui.activity.base.BaseUGZViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class GamezGridViewModel(app: Application, context: Context, intent: Intent,
                         activityLauncher: ActivityResultLauncher<Intent>)
    : BaseUGZViewModel(app, context, activityLauncher), KoinComponent {

    companion object {
        private const val EXTRA_GROUP_ID = "group_id"
        private const val EXTRA_GAMES_QUERY = "games_query"
        private const val EXTRA_GAME_REMOVE_QUERY = "game_remove_query"
        private const val EXTRA_SORTED = "sorted"
        private const val EXTRA_EDITABLE = "editable"
        private const val EXTRA_ALERT = "alert"
        private const val EXTRA_EDIT_EVENT = "edit_event"
        private const val EXTRA_REMOVE_EVENT = "remove_event"
        private const val EXTRA_TITLE = "ugz_grid_title"

        fun intentWithGroupId(context: Context, id: String,
                              query: (UgzDatabase, String) ->
                              Flowable<List<Game>>,
                              title: String?, sorted: Boolean = true, editable: Boolean = false,
                              removeQuery: ((UgzDatabase, String) -> Unit)? = null,
                              clearPrompt: Alert? = null,
                              editAnalyticsEvent: String? = null, removeAnalyticsEvent: String? = null,
        ): Intent {
            // The query is stored under the key that initFrom casts back to a function type, so
            // the lambda's signature must match or the cast yields null.
            val bundle = bundleOf(
                EXTRA_GAMES_QUERY to query,
                EXTRA_GROUP_ID to id
            )
            removeQuery?.let { bundle.putSerializable(EXTRA_GAME_REMOVE_QUERY, it as java.io.Serializable) }
            clearPrompt?.let { bundle.putSerializable(EXTRA_ALERT, it) }
            // Null or empty strings are not stored, so initFrom falls back to "" for the title and
            // null for the events.
            if(!title.isNullOrEmpty())
                bundle.putString(EXTRA_TITLE, title)
            if(!editAnalyticsEvent.isNullOrEmpty())
                bundle.putString(EXTRA_EDIT_EVENT, editAnalyticsEvent)
            if(!removeAnalyticsEvent.isNullOrEmpty())
                bundle.putString(EXTRA_REMOVE_EVENT, removeAnalyticsEvent)
            return Intent(context, GamesGridActivity::class.java).apply {
                putExtras(bundle)
                // These flags go on the Intent itself and are read back with getBooleanExtra,
                // using the same defaults as the parameters: true for sorted and false for
                // editable.
                putExtra(EXTRA_SORTED, sorted)
                putExtra(EXTRA_EDITABLE, editable)
            }
        }
    }

    var groupId = ""
    var title = ""
    var query: ((UgzDatabase, String) -> Flowable<List<Game>>)? = null
    var sorted = true
    /**
     * Overwritten by initFrom during construction, so with no extra this ends up false.
     */
    var editable = true
    var removeQuery: ((UgzDatabase, String) -> Unit)? = null
    private var clearPrompt: Alert? = null
    var removeAnalyticsEvent: String? = null
    private var editAnalyticsEvent: String? = null

    val editMode = ObservableField(false)
    val selectionCount = ObservableField(0)
    val toolbarBackground = ObservableField(ContextCompat.getColor(context, R.color.colorPrimary))

    /**
     * Recomputed on each read from only the ids whose field holds true, with null counting as
     * unselected. For example, {a: true, b: false, c: null} gives {a}.
     */
    val selection: Set<String>
        get() =
            selectionMap.filter { it.value.get() ?: false }.keys

    val selectionMap = hashMapOf<String, ObservableField<Boolean>>()
    /**
     * Builds a new Flowable on each access, and is null when no query was passed.
     */
    val gamesSource: Flowable<List<Game>>?
        get() = query?.let { it(database, groupId) }

    init {
        initFrom(intent)
    }

    @JvmOverloads
    fun startEdit(gameId: String? = null) {
        // Passing an id seeds the selection with just that game and a count of 1, replacing any
        // existing field for that id.
        gameId?.let {
            selectionMap.put(it, ObservableField(true))
            selectionCount.set(1)
        }
        editMode.set(true)
        toolbarBackground.set(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        editAnalyticsEvent?.let { analytics.logEvent(it) }
    }

    fun stopEdit() {
        editMode.set(false)
        toolbarBackground.set(ContextCompat.getColor(context, R.color.colorPrimary))
        // Each field is set false before the map is cleared, so views bound to the old field
        // objects lose their checked state.
        selectionMap.forEach { (_, v) ->
            v.set(false)
        }
        selectionMap.clear()
        selectionCount.set(0)
    }

    fun selectionChanged() {
        selectionCount.set(selection.size)
    }

    @JvmOverloads
    fun selectAll(selected: (() -> Unit)? = null) {
        var disposable: Disposable? = null
        // Only the first emitted list is used. selectionCount becomes that list's size, not the
        // map's true count, so ids left over from earlier that are not in the list are not
        // counted.
        disposable = gamesSource?.take(1)?.subscribe { games: List<Game> ->
            val ids = games.map { it.id }
            ids.forEach {
                selectionMap.getOrPut(it) { ObservableField(false) }.set(true)
            }
            selectionCount.set(games.size)
            disposable?.dispose()
            selected?.invoke()
        }
    }

    fun removeSelected() {
        viewModelScope.launch {
            val ids = selection.toList()
            // The selected games are looked up by id so that their uniformId values can be logged
            // as unfavourited.
            val games = database.gameDao().getByIdsSync(ids)
            analytics.favourite(false, games.map { it.uniformId }, "Favourite List")
        }
        startRemove()
    }

    private fun startRemove() {
        // Every selected id is passed to removeQuery inside one transaction. With no removeQuery,
        // nothing is removed, but the count still drops to zero.
        database.runInTransaction {
            selection.forEach { game ->
                removeQuery?.let { it(database, game) }
            }
            selectionCount.set(0)

            var disposable: Disposable? = null
            // Reads the list again after removal and leaves edit mode if it is now empty.
            disposable = gamesSource?.subscribe { games: List<Game> ->
                disposable?.dispose()
                if (games.isEmpty())
                    stopEdit()
            }
        }
    }

    /**
     * The keys mirror intentWithGroupId. A missing extra, or one whose type fails the cast, leaves
     * that field at its default or null.
     */
    override fun initFrom(intent: Intent) {
        super.initFrom(intent)
        title = intent.extras?.getString(EXTRA_TITLE) ?: ""
        groupId = intent.extras?.getString(EXTRA_GROUP_ID) ?: ""
        query = intent.extras?.getSerializable(EXTRA_GAMES_QUERY) as? ((UgzDatabase, String) -> Flowable<List<Game>>)
        removeQuery = intent.extras?.getSerializable(EXTRA_GAME_REMOVE_QUERY) as? ((UgzDatabase, String) -> Unit)
        sorted = intent.getBooleanExtra(EXTRA_SORTED, true)
        editable = intent.getBooleanExtra(EXTRA_EDITABLE, false)
        clearPrompt = intent.extras?.getSerializable(EXTRA_ALERT) as? Alert
        editAnalyticsEvent = intent.extras?.getString(EXTRA_EDIT_EVENT)
        removeAnalyticsEvent = intent.extras?.getString(EXTRA_REMOVE_EVENT)
    }
}
