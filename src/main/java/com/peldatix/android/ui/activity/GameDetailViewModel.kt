/*
 * Backs a game detail screen: it takes a game id from an intent, watches that game's database row
 * and pushes the name, description, images, language indicator and favourite state into observable
 * fields. It also publishes the other-games and related-games lists through subjects. The first
 * emission for a new id also loads the game's first category, picks up to three random games from
 * it and starts a related-games API request; later emissions only refresh the displayed fields.
 * User actions such as launching, favouriting, sharing, opening screenshots, listing related games
 * or visiting the category use the game or category currently held and hand intents to the
 * launchers given at construction.
 */
package com.peldatix.android.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.airg.airgutils.addTo
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.peldatix.android.R
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.model.Category
import com.peldatix.android.model.Game
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.ui.activity.base.BaseUGZViewModel
import com.peldatix.android.util.OnlineConnectivity
import com.peldatix.android.util.dp
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import java.util.Random

class GameDetailViewModel(
    app: Application,
    context: Context,
    private val api: UgzAPIInterface,
    private val subscriptionProvider: SubscriptionProvider,
    intent: Intent,
    activityLauncher: ActivityResultLauncher<Intent>,
    private val gamesListLauncher: ActivityResultLauncher<GamesListActivity.Descriptor>,
): BaseUGZViewModel(
    app = app,
    ctx = context,
    activityLauncher = activityLauncher
) {

    companion object {
        private val LOG: TaggedLogger = Logger.tag("UGZ_GAMEDETAIL")
        const val ARG_GAME_ID = "game_id"

        /**
         * Upper bound on how many random category games and how many related games appear in their
         * sections.
         */
        private const val NUM_RECOMMENDS = 3
    }

    /**
     * Random games from the same category as this game
     */
    val otherGames = BehaviorSubject.create<List<Game>>()

    /**
     * Full related list from the API, kept so showRelated can open all of it while relatedGames
     * only carries the first NUM_RECOMMENDS.
     */
    private var _relatedGames: List<Game>? = null
    /**
     * The first related games returned by the API
     */
    val relatedGames = BehaviorSubject.create<List<Game>>()

    /**
     * Screenshots of the current game
     */
    val screenshots = BehaviorSubject.create<List<String>>()

    val showProgress = ObservableField(false)

    /**
     * Errors from launching the game; a PublishSubject does not replay, so only subscribers
     * present at the time see them.
     */
    val error = PublishSubject.create<Throwable>()
    val title = ObservableField("")
    val gameName = ObservableField("")
    val gameDescription = ObservableField("")
    val languageIndicator = ObservableField(false)
    val coverUrl = ObservableField("")
    val iconUrl = ObservableField("")

    /**
     * Drawable resource id, switched by updateFavouriteButton from the current game's favourite
     * flag.
     */
    val favouriteIcon = ObservableField(R.drawable.icon_favourite_idle)

    /**
     * True if the related section should be visible
     */
    val relatedSectionVisible = ObservableField(false)

    private var category: Category? = null
    val categoryName = ObservableField("")

    /**
     * Title of the section with other games of the same category
     */
    val otherGamesTitle = ObservableField<CharSequence>("")

    /**
     * Last game passed to onGameLoaded; null means no emission for the current id has been handled
     * yet, which gates the one-off category and related loads.
     */
    private var game: Game? = null
    /**
     * Subscription to the current id's database row, disposed when a different id arrives.
     */
    private var gameSubscription: Disposable? = null

    val showLanguagePopup = PublishSubject.create<View>()

    val toolbarTopMargin = ObservableField(0)
    val coverTopMargin = ObservableField(0)
    val favoriteEndMargin = ObservableField(0)
    val shareEndMargin = ObservableField(0)

    private var online = true

    private val connectivity: OnlineConnectivity by KoinJavaComponent.inject(OnlineConnectivity::class.java)

    /**
     * Starts loading from the constructor intent as soon as the view model is built.
     */
    init {
        initFrom(intent)
    }

    /**
     * Upper-cased language code of the injected Locale, compared against the game's languages in
     * onGameLoaded.
     */
    private val deviceLanguage = get<Locale>().language.uppercase(Locale.ROOT)

    val toolbarCollapsedTextColor: Int
        get() = 0

    val toolbarExpandedTextColor: Int
        get() = 0

    /**
     * Lets the same view model show another game; an intent carrying the current game's id changes
     * nothing.
     */
    fun newGameIntent(intent: Intent) {
        initFrom(intent)
    }

    /**
     * Ensures the top margins below the status bar are correct
     */
    fun adjustForStatusBarHeight(statusBarHeight: Int) {
        // Only a status bar taller than 24 dp also pushes the cover down by its full height; the
        // toolbar always moves by the bar height.
        if (statusBarHeight > 24.dp) {
            coverTopMargin.set(statusBarHeight)
        }
        toolbarTopMargin.set(statusBarHeight)
    }

    override fun initFrom(intent: Intent) {
        super.initFrom(intent)
        // Missing extras or a missing id leave the current state untouched.
        val id = intent.extras?.getString(ARG_GAME_ID)
        if (id != null) {
            if (id != game?.id) {
                // New game; clear
                game = null
                // Stops the previous row subscription so late emissions for the old game cannot
                // overwrite the new one.
                gameSubscription?.dispose()

                gameSubscription = database.gameDao().getById(id).subscribe {
                    // game is null only until onGameLoaded has run for this id, so the category
                    // lookup happens once per id even though the row emits again on every change.
                    if (game == null) { // Only once!
                        val loadedCategory: Category? = it.categories?.firstOrNull()
                        if (loadedCategory != null) {
                            category = loadedCategory
                            onCategoryLoaded(loadedCategory)

                            // take(1) fixes the random pick after the first category listing
                            // instead of reshuffling on each database change.
                            database.categoryDao().getGamesForId(loadedCategory.id).take(1).subscribe {
                                val random = Random(System.currentTimeMillis())
                                val size = it.size
                                val randoms = mutableListOf<Game>()
                                val uniques = HashSet<Int>()
                                // Draws distinct indices by rejecting repeats, and capping at size
                                // lets the loop finish. For example, size 5 yields three distinct
                                // games, size 2 yields both in random order, and an empty category
                                // publishes an empty list.
                                for (i in 0 until minOf(NUM_RECOMMENDS, size)) {
                                    var num: Int
                                    do {
                                        num = random.nextInt(size)
                                    } while (uniques.contains(num))
                                    uniques.add(num)

                                    randoms.add(it[num])
                                }

                                otherGames.onNext(randoms)
                            }
                        }
                    }
                    // Runs on every emission that carries a game, so later row changes such as the
                    // favourite flag reach the fields and icon.
                    it.game?.let { game ->
                        onGameLoaded(game)
                        updateFavouriteButton()
                    }
                }.addTo(disposables)
            }
        }
    }

    private fun updateFavouriteButton() {
        favouriteIcon.set(
            if (game?.favourite == true) R.drawable.icon_favourite_selected
            else R.drawable.icon_favourite_idle
        )
    }

    private fun onGameLoaded(loadedGame: Game) {
        val prefs = get<UGZPreferences>()
        // The indicator shows only when the preference is on and the game lists the device
        // language.
        val showLanguageIndicator = prefs.sortMyLanguageFirst() && loadedGame.hasLanguage(deviceLanguage)

        title.set(loadedGame.name)
        gameName.set(loadedGame.name)
        gameDescription.set(loadedGame.description)

        languageIndicator.set(showLanguageIndicator)
        // With the indicator, share and favourite sit at 48 and 88 dp from the end; without it, at
        // 8 and 48 dp. Each button moves 40 dp to make room.
        shareEndMargin.set(if (showLanguageIndicator) 48.dp else 8.dp)
        favoriteEndMargin.set(if (showLanguageIndicator) 88.dp else 48.dp)

        coverUrl.set(loadedGame.cover)
        iconUrl.set(loadedGame.iconUrl)

        screenshots.onNext(loadedGame.screenshots().toList())

        // Checked before game is assigned below, so the related request goes out only on the first
        // load for an id.
        if (game == null) {
            // Related games
            api.getInstance().getRelatedGames(loadedGame.id).enqueue(object: Callback<List<Game>> {
                override fun onResponse(call: Call<List<Game>>, response: Response<List<Game>>) {
                    // An unsuccessful response or an empty body leaves the section hidden and
                    // relatedGames without a value.
                    if (response.isSuccessful) {
                        response.body()?.also {
                            _relatedGames = it

                            relatedSectionVisible.set(true)
                            relatedGames.onNext(it.take(NUM_RECOMMENDS))
                        }
                    }
                }

                override fun onFailure(call: Call<List<Game>>, t: Throwable) {
                }

            })

        }

        // Assigned last so the null check above still sees the state from before this load.
        game = loadedGame
    }

    private fun onCategoryLoaded(forCategory: Category) {
        category = forCategory
        categoryName.set(forCategory.name)
        otherGamesTitle.set(app.getString(R.string.other_x_games, forCategory.name))
    }

    fun onLaguageClicked(anchor: View) {
        showLanguagePopup.onNext(anchor)
    }

    fun launchGame() {
        game?.also {
            showProgress.set(true)
            // The callback always hides the progress indicator and forwards a non-null throwable
            // to error.
            GameLauncher(context).startVerified(it.id, activityLauncher, "Game Detail") {
                showProgress.set(false)
                it?.also {
                    error.onNext(it)
                }
            }
        }
    }

    fun toggleFavourite() {
        game?.also {
            // Flips the in-memory flag first so analytics and the icon update at once. The
            // database write then runs on the IO dispatcher through favorite or unfavorite and
            // comes back to the view through the row subscription.
            it.favourite = !it.favourite
            analytics.favourite(it.favourite, listOf(it.uniformId), "Game Detail")

            viewModelScope.launch(Dispatchers.IO) {
                (if (it.favourite) database.gameDao()::favorite else database.gameDao()::unfavorite)(it.id)
            }
            updateFavouriteButton()
        }
    }

    fun shareGame() {
        game?.also { game ->
            get<UgzAPIInterface>().shortLinkAsync(game)
                .addOnSuccessListener {
                    val shortLink = it.shortLink
                    if (shortLink != null) {
                        val sendIntent = Intent(Intent.ACTION_SEND)
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, game.name)
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString())
                        activityLauncher.launch(Intent.createChooser(sendIntent, ""))
                        analytics.sharedGame(game.uniformId)
                    }
                }
                .addOnFailureListener { exception ->
                    LOG.e(exception.localizedMessage ?: "Failed to create dynamic link")
                }
        }
    }

    fun screenshotClicked(position: Int) {
        game?.also {
            // Opens screenshots for the current game, starting at the tapped position.
            activityLauncher.launch(ScreenshotsViewModel.intentForGame(context, it.id, position))
        }
    }

    /**
     * Shows an activity with all related games, in the order the API returned them
     */
    fun showRelated() {
        // Empty until the related request has succeeded, which makes the query ask for no ids.
        val relatedGameIds = _relatedGames?.map { it.id } ?: listOf()
        // Rows come back in the database's order, and sorting by position in relatedGameIds
        // restores the API order: ids [b, a, c] with rows a, b, c yield b, a, c. The query's
        // string argument is ignored.
        val query: (UgzDatabase, String) -> Flowable<List<Game>> = { db, _ ->
            db.gameDao().getByIds(relatedGameIds)
                .map { games ->
                    games.sortedWith(compareBy { game -> relatedGameIds.indexOfFirst { id -> id == game.id } })
                }
        }

        gamesListLauncher.launch(GamesListActivity.Descriptor(
            app.getString(R.string.more_like_this),
            query,
            "",
            true,
            false,
            "More Like This"
        ))

        ((context) as? Activity)?.overridePendingTransition(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left
        )
        // Logged right after the launch, whether or not the list is empty.
        analytics.pageLoaded("More Like This", "Game Detail")
    }

    fun visitCategory() {
        // Does nothing until a category has been taken from the game's first category in initFrom.
        category?.also { category ->
            val intent = GamezGridViewModel.intentWithGroupId(
                context,
                category.id,
                GameDetailViewModelVisitCategoryQueryClosure,
                category.name
            )
            activityLauncher.launch(intent)
            analytics.pageLoaded(category.id, "Game Detail")
        }
    }
}
