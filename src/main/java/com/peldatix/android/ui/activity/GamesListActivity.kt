/*
 * Shows a grid of games chosen by a query. Callers start it through an activity-result contract
 * that packs a Descriptor into intent extras. onCreate reads those extras back, builds the list
 * adapter and, each time the adapter reports a favourited game, shows a snackbar whose undo
 * removes the favourite and reports it to analytics. onDestroy closes the adapter if it is
 * Closeable, and the toolbar is wired up once the window is attached.
 */
package com.peldatix.android.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.airg.airgutils.addTo
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
import com.peldatix.android.R
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ActivityGamesListBinding
import com.peldatix.android.model.GamesQuery
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.adapters.GamezDetailedListAdapter
import org.koin.android.ext.android.getKoinScope
import java.io.Closeable
import java.io.Serializable
import java.util.UUID

class GamesListActivity : BaseUGZActivity<ActivityGamesListBinding>("GamesListActivity") {

  companion object {
    private const val EXTRA_TITLE_TEXT = "extra_title_text"
    private const val EXTRA_GAMES_QUERY = "extra_games_query"
    private const val EXTRA_GROUP_ID = "extra_group_id"
    private const val EXTRA_SHOW_SCREENSHOTS = "extra_show_screenshots"
    private const val EXTRA_PROMPT_FAVOURITE = "extra_prompt_favourite"
    private const val EXTRA_ANALYTICS_SOURCE = "extra_analytics_source"

    fun launcher(
      registry: ActivityResultRegistry,
      owner: LifecycleOwner,
      onResult: (() -> Unit)? = null
    ): ActivityResultLauncher<Descriptor> {
      // A fresh random key per call keeps launchers registered by several screens from sharing one
      // registry entry.
      return registry.register(
        UUID.randomUUID().toString(),
        owner,
        ShowGamesList()
      ) {
        // The callback fires whatever the result code, since the contract yields only Unit.
        onResult?.invoke()
      }
    }
  }

  override val bindingInflater: (LayoutInflater) -> ActivityGamesListBinding
    get() = ActivityGamesListBinding::inflate

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // With no extras, no adapter is set and the grid stays empty.
    intent.extras?.let { bundle ->
      val showScreenShots = bundle.getBoolean(EXTRA_SHOW_SCREENSHOTS, false)
      val promptFavourite = bundle.getBoolean(EXTRA_PROMPT_FAVOURITE, false)
      val query = bundle.getSerializable(EXTRA_GAMES_QUERY) as GamesQuery
      // A missing group id becomes an empty string.
      val groupId = bundle.getString(EXTRA_GROUP_ID, "")

      val adapter = GamezDetailedListAdapter(
        this,
        query,
        groupId,
        showScreenShots,
        promptFavourite,
        sourceForAnalytics
      )

      // The subscription is kept in disposables alongside the activity's other subscriptions.
      adapter.gameFavourited.subscribe { game ->
        Snackbar.make(binding.root, getString(R.string.added_to_favourites), LENGTH_SHORT)
          .setAction(R.string.undo) {
            // The database is looked up from the Koin scope only when undo is tapped.
            getKoinScope().get<UgzDatabase>().gameDao().unfavorite(game.id)

            analytics.undoFavourite(game.uniformId)
          }
          .show()
      }.addTo(disposables)

      binding.grid.adapter = adapter
    }

    if (!TextUtils.isEmpty(titleText)) {
      title = titleText
    }
  }

  /**
   * Falls back to "" when there are no extras, the key is absent, or the stored value is null, so
   * onCreate keeps the default title.
   */
  private val titleText: String
    get() = intent.extras?.let { bundle ->
      (if (bundle.containsKey(EXTRA_TITLE_TEXT)) bundle.getString(EXTRA_TITLE_TEXT) else "")
    } ?: ""

  private val sourceForAnalytics: String
    get() = intent.extras?.let { bundle ->
      bundle.getString(EXTRA_ANALYTICS_SOURCE)
    } ?: ""

  /**
   * Closes the adapter before the base teardown runs.
   */
  override fun onDestroy() {
    (binding.grid.adapter as? Closeable)?.close()

    super.onDestroy()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
  }

  /**
   * Each field becomes one extra in createIntent and is read back in onCreate.
   */
  data class Descriptor(
    val title: String,
    val query: GamesQuery?,
    val groupId: String,
    val showScreenshots: Boolean,
    val promptFavourite: Boolean,
    val sourceForAnalytics: String
  )

  private class ShowGamesList : ActivityResultContract<Descriptor, Unit>() {

    init {
      Log.d("ShowGamesList", "Create contract")
    }

    override fun createIntent(context: Context, input: Descriptor): Intent {
      val intent = Intent(context, GamesListActivity::class.java)

      val extras = Bundle().apply {
        putString(EXTRA_TITLE_TEXT, input.title)
        // A query that is not Serializable is stored as null.
        putSerializable(EXTRA_GAMES_QUERY, input.query as? Serializable)
        putString(EXTRA_GROUP_ID, input.groupId)
        putBoolean(EXTRA_SHOW_SCREENSHOTS, input.showScreenshots)
        putBoolean(EXTRA_PROMPT_FAVOURITE, input.promptFavourite)
        putString(EXTRA_ANALYTICS_SOURCE, input.sourceForAnalytics)
      }

      intent.putExtras(extras)

      return intent
    }

    /**
     * The result code and returned intent are ignored.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {
    }

  }
}
