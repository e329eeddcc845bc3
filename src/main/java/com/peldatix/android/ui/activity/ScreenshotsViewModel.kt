/*
 * Loads one game's images for ScreenshotsActivity and tracks which page is shown. intentForGame
 * packs the game id, start page and cover flag into an intent. On creation the view model reads
 * them back, looks the game up in the database, and publishes the image list (cover first when
 * requested) and the start page on the main thread through BehaviorSubjects, which replay the
 * latest value to late subscribers. scrolledToPage then keeps the page subject current.
 */
package com.peldatix.android.ui.activity

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.airg.airgutils.addTo
import com.peldatix.android.model.Game
import com.peldatix.android.ui.activity.base.BaseUGZViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class ScreenshotsViewModel(
    app: Application,
    context: Context,
    intent: Intent,
    activityLauncher: ActivityResultLauncher<Intent>
) : BaseUGZViewModel(app, context, activityLauncher) {

    companion object {
        private const val EXTRA_GAME_ID = "game_id"
        private const val EXTRA_START_PAGE = "start_page"
        private const val EXTRA_INCLUDE_COVER = "include_cover"

        fun intentForGame(context: Context, gameId: String?, startPage: Int, includeCover: Boolean = false): Intent {
            val intent = Intent(context, ScreenshotsActivity::class.java)
            intent.putExtra(EXTRA_GAME_ID, gameId)
            intent.putExtra(EXTRA_START_PAGE, startPage)
            intent.putExtra(EXTRA_INCLUDE_COVER, includeCover)
            return intent
        }
    }

    val screenshots = BehaviorSubject.create<List<String>>()
    val startPage = BehaviorSubject.create<Int>()

    init {
        // Without a game id nothing loads and both subjects stay empty; lookup errors are dropped
        // by the empty error handler.
        intent.getStringExtra(EXTRA_GAME_ID)
            ?.let { gameId ->
                database.gameDao().get(gameId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ game: Game ->
                        val scrshots = mutableListOf<String>()
                        if (intent.getBooleanExtra(EXTRA_INCLUDE_COVER, false)) {
                            scrshots += game.cover
                        }
                        scrshots += game.screenshots()
                        screenshots.onNext(scrshots)
                        // The page is emitted after the list, so subscribers get the items before
                        // the position; a missing extra gives page 0.
                        startPage.onNext(intent.getIntExtra(EXTRA_START_PAGE, 0))
                    }, { })
                    .addTo(disposables)
            }
    }

    fun scrolledToPage(pos: Int) {
        // Skips re-emitting an unchanged position; the first call always emits because the subject
        // starts empty.
        if (startPage.value == null || pos != startPage.value) {
            startPage.onNext(pos)
        }
    }

}
