/*
 * Shows one game's details, with a horizontal screenshot strip and two fixed rows of recommended
 * games, all fed by a view model obtained from Koin. onCreate subscribes to the view model's
 * streams and then attaches the adapters; each update reaches its adapter through an `as?` cast,
 * so an update handled before the adapter is attached is dropped. The language-help popup and its
 * dismiss timer are shared state: the popup is opened or toggled from the view model and closed by
 * scrolling, app-bar movement, a three-second timer or destruction. The companion builds the
 * launch intent and reports the view to analytics.
 */
package com.peldatix.android.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airg.airgutils.addTo
import com.airg.airgutils.subscribeOnUIThread
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.peldatix.android.R
import com.peldatix.android.UGZConfig
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ActivityGameDetailBinding
import com.peldatix.android.databinding.ItemGameCardBinding
import com.peldatix.android.model.Game
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.adapters.GameScreenshotAdapter
import com.peldatix.android.ui.viewholders.GameCard
import com.peldatix.android.ui.viewholders.GameCardViewModel
import com.peldatix.android.util.MarginDecoration
import com.peldatix.android.util.dp
import com.peldatix.android.util.getLocale

import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class GameDetailActivity : BaseUGZActivity<ActivityGameDetailBinding>("UGZ_GAME") {

    /**
     * Koin passes this activity, its launch intent and both launchers to the view model's
     * constructor; the delegate resolves it lazily on first access.
     */
    private val viewModel by viewModel<GameDetailViewModel> { parametersOf(this, intent, activityLauncher, gamesListLauncher) }

    /**
     * On return from the games list, the list slides in from the left and out to the right.
     */
    private val gamesListLauncher get() = GamesListActivity.launcher(activityResultRegistry, this) {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right)
    }

    private var languagePopup: PopupWindow? = null
    /**
     * Clearing the field matters because showLanguageIndicatorHelp treats a null popup as "not
     * showing" and opens a new one.
     */
    internal fun dismissLanguagePopup() {
        languagePopup?.dismiss()
        languagePopup = null
    }

    override fun onDestroy() {
        // Dismissing before super ensures the popup window does not outlive the activity.
        dismissLanguagePopup()
        super.onDestroy()
    }

    /**
     * One decoration instance is shared by all three lists; OtherGamesLayoutManager also reads its
     * margin to size the cards.
     */
    val listItemMargins = MarginDecoration()
    override val bindingInflater: (LayoutInflater) -> ActivityGameDetailBinding = ActivityGameDetailBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // Item animators are removed so that whole-list replacements redraw at once without
            // change animations.
            gameScreenshots.itemAnimator = null
            relatedGames.itemAnimator = null
            otherGames.itemAnimator = null
        }

        viewModel.otherGames.subscribeOnUIThread {
            (binding.otherGames.adapter as? RecommendationsAdapter)?.init(it)
            // Records the current game name for crash reports, with the literal text "null" when
            // no name is set.
            FirebaseCrashlytics.getInstance().setCustomKey("Last open game", viewModel.gameName.get() ?: "null")
        }.addTo(disposables)

        viewModel.relatedGames.subscribeOnUIThread {
            (binding.relatedGames.adapter as? RecommendationsAdapter)?.init(it)
        }.addTo(disposables)

        viewModel.screenshots.subscribeOnUIThread {
            (binding.gameScreenshots.adapter as? GameScreenshotAdapter)?.update(it)
        }.addTo(disposables)

        viewModel.error.subscribeOnUIThread { showError(it) }.addTo(disposables)

        // Each emission toggles the help popup under the given anchor view.
        viewModel.showLanguagePopup.subscribe { anchor ->
            showLanguageIndicatorHelp(anchor)
        }.addTo(disposables)

        binding.viewModel = viewModel

        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled(true)

        binding.apply {
            // Both recommendation rows get the same non-scrolling layout; only the related row
            // shows the category on its cards.
            otherGames.layoutManager = OtherGamesLayoutManager(this@GameDetailActivity)
            otherGames.adapter = RecommendationsAdapter(this@GameDetailActivity, false)
            otherGames.addItemDecoration(listItemMargins)

            relatedGames.layoutManager = OtherGamesLayoutManager(this@GameDetailActivity)
            relatedGames.adapter = RecommendationsAdapter(this@GameDetailActivity, true)
            relatedGames.addItemDecoration(listItemMargins)

            gameScreenshots.layoutManager = LinearLayoutManager(this@GameDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            gameScreenshots.addItemDecoration(listItemMargins)
            // A screenshot tap is forwarded to the view model with the adapter position.
            gameScreenshots.adapter = GameScreenshotAdapter(this@GameDetailActivity) { pos -> this@GameDetailActivity.viewModel.screenshotClicked(pos) }

            completeAnimationInterpolator = AnimationUtils.loadInterpolator(this@GameDetailActivity, android.R.interpolator.overshoot)

            // Any scroll of the detail view or movement of the app bar would leave the popup
            // pointing at a moved anchor, so both close it.
            gameDetailScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                dismissLanguagePopup()
            })
            appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
                dismissLanguagePopup()
            })

            //indeterminate progress bar color
            progress.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(this@GameDetailActivity, R.color.white), BlendModeCompat.SRC_IN
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only a change to landscape resets the view; portrait keeps its scroll position.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // scroll back to the top of the screen

            val listener = object : View.OnLayoutChangeListener {
                // A one-shot listener that removes itself first, so the reset runs only on the
                // first layout pass after the change, when the new geometry exists.
                override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int) {
                    binding.root.removeOnLayoutChangeListener(this)
                    binding.apply {
                        gameDetailScrollView.scrollTo(0, 0)
                        // Collapses the app bar without animation, so the landscape view starts
                        // with the content at the top.
                        appbar.setExpanded(false, false)
                    }
                }
            }
            binding.root.addOnLayoutChangeListener(listener)

        }

    }

    override fun updateTopPadding(padding: Int) {
        super.updateTopPadding(padding)
        // The status-bar padding is also passed to the view model so that bound views can offset
        // by it.
        viewModel.adjustForStatusBarHeight(padding)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The activity is reused for a new game, so the view model reloads, and the header is
        // expanded and scrolled back to the top as on a fresh open.
        viewModel.newGameIntent(intent)
        with(binding) {
            appbar.setExpanded(true, true)
            gameDetailScrollView.scrollTo(0, 0)
        }
    }

    private lateinit var completeAnimationInterpolator: Interpolator

    /**
     * A horizontal manager that cannot be scrolled; every card is stretched so that the whole row
     * fits the width at once.
     */
    inner class OtherGamesLayoutManager(context: Context): LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
        override fun canScrollHorizontally(): Boolean {
            return false
        }

        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            // Each card gets an equal share of the width after the margins: with width 1080 px, 3
            // items and a margin whose 3-margin total converts through dp to 48 px, each card is
            // (1080 - 48) / 3 = 344 px.
            lp?.width = (width - (listItemMargins.margin * itemCount).dp) / itemCount
            return true
        }
    }

    private var popupDismissTimer: TimerTask? = null

    /**
     * Acts as a toggle: it opens the popup when none is showing, and otherwise cancels the pending
     * timer and closes the popup.
     */
    private fun showLanguageIndicatorHelp(anchor: View) {
        if (languagePopup == null) {
            //show the popup
            val popupView = LayoutInflater.from(this).inflate(R.layout.popup_available_language, binding.gameInfoContainer, false)
            // The view is measured first so that its height can be set explicitly on the window.
            popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val desiredHeight = popupView.measuredHeight
            val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.height = desiredHeight
            popupWindow.showAsDropDown(anchor,0,0, Gravity.LEFT)
            languagePopup = popupWindow
            // A dedicated timer thread closes the popup after 3000 ms; the task is kept so that a
            // manual close can cancel it.
            Timer("DismissPopup", false).also { timer ->
                val dismiss = object : TimerTask() {
                    // Cancelling the task also stops its timer thread, so a manual close leaves no
                    // thread running.
                    override fun cancel() = super.cancel().also { timer.cancel() }

                    override fun run() {
                        timer.cancel()
                        // The timer fires on its own thread, while the popup must be touched on
                        // the UI thread.
                        this@GameDetailActivity.runOnUiThread {
                            dismissLanguagePopup()
                        }
                    }
                }
                timer.schedule(dismiss, 3000)
                popupDismissTimer = dismiss
            }
        } else {
            popupDismissTimer?.cancel()
            dismissLanguagePopup()
        }
    }


    inner class RecommendationsAdapter(private val context: Context, private val showCategory: Boolean): RecyclerView.Adapter<GameCard>() {

        private val inflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameCard {
            val binding = ItemGameCardBinding.inflate(inflater, parent, false)
            return GameCard(binding)
        }

        override fun onBindViewHolder(holder: GameCard, position: Int) {
            // Gets the upper-cased language code of the current locale, for example "fr" becomes
            // "FR", to match against the game's language list.
            val language = getLocale(context).language.uppercase(Locale.ROOT)
            val game = games[position]
            // The flag shows only when the view model's indicator is exactly true and the game
            // lists the current language.
            val showLanguageFlag = viewModel.languageIndicator.get() == true && game.languages.contains(language)
            val vm = GameCardViewModel(this@GameDetailActivity, activityLauncher, game.id, "Game Detail", showLanguageFlag, showCategory = showCategory)
            holder.bind(vm)
        }

        override fun getItemCount(): Int = games.size

        private var games: List<Game> = emptyList()

        /**
         * Replaces the whole list and rebinds every card; no item diffing is done.
         */
        fun init(newGames: List<Game>) {
            games = newGames
            notifyDataSetChanged()
        }
    }

    companion object {
        private const val GAME_ID_VIEW = "game_id"

        private val ACTION_PLAY = UGZConfig.action("PLAY")
        /**
         * Starts the detail screen directly; building the intent also sends the analytics event.
         */
        @JvmStatic fun forGameWithId(context: Context, id: String, sourceForAnalytics: String) {
            context.startActivity(intentForGameWithId(context, id, sourceForAnalytics))
        }

        fun intentForGameWithId(context: Context, id: String, sourceForAnalytics: String) =
            Intent(context, GameDetailActivity::class.java)
                .apply {
                    // The custom action together with the game id extra identify a play or view
                    // request for that game.
                    action = ACTION_PLAY
                    val bnd = Bundle().apply {
                        putString(GAME_ID_VIEW, id)
                    }
                    putExtras(bnd)

                    var d: Disposable? = null
                    //send analytics
                    d = KoinJavaComponent.get<UgzDatabase>(UgzDatabase::class.java).gameDao()[id].subscribe { game ->
                        d?.dispose()
                        KoinJavaComponent.get<Analytics>(Analytics::class.java).gameViewed(game.uniformId, sourceForAnalytics)
                    }
                }


    }

}
