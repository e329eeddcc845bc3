package com.peldatix.android.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.peldatix.android.R
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.util.OnlineConnectivity

import java.io.IOException

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Provides logic to determine whether or not the caller should proceed with a game launch and,
 * if so, actually performs the launch
 */
class GameLauncher(private val context: Context) : KoinComponent {

    private val database : UgzDatabase by inject()
    private val connectivity: OnlineConnectivity by inject()
    private val subscriptionProvider: SubscriptionProvider by inject()

    private fun start(gameId: String, launcher: ActivityResultLauncher<Intent>, sourceForAnalytics: String) {
        GameplayActivity.intentForGameId(context, gameId, sourceForAnalytics).also {
            launcher.launch(it)
        }
        (context as? Activity)?.apply {
            // Only an Activity can override its transition; other contexts launch without the
            // slide animation.
            overridePendingTransition(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top)
        }
    }

    /**
     * If the device is offline and the game has been played, or the device is online and the subscription
     * could be retrieved, launch the game and invoke `onCompleted` with a null error.
     *
     * Otherwise invoke `onCompleted` with an error that details the reason why the caller should not proceed.
     */
    fun startVerified(gameId: String, launcher: ActivityResultLauncher<Intent>, sourceForAnalytics: String, onCompleted: (Throwable?) -> Unit) {
        // One composite per call holds both the game query and the subscription fetch, so every
        // exit path can dispose both.
        val compositeDisposable = ReusableCompositeDisposable()

        val d = database.gameDao().get(gameId)
            .subscribe( { game ->
                val online = connectivity.isOnline()

                // Offline, launching is allowed only for a game already played; online, the
                // subscription fetch decides.
                if (!online && game.isPlayed) {
                    start(gameId, launcher, sourceForAnalytics)
                    onCompleted(null)
                    compositeDisposable.dispose()
                }
                else if (online) {
                    subscriptionProvider.subscription(true)
                        .subscribe ( {
                            start(gameId, launcher, sourceForAnalytics)
                            // The fetched value is ignored; any successful emission is enough to
                            // launch.
                            onCompleted(null)
                            compositeDisposable.dispose()
                        }, { error ->
                            onCompleted(error)
                            compositeDisposable.dispose()
                        }
                    ).addTo(compositeDisposable)
                }
                else {
                    // Offline with an unplayed game: an IOException tells the caller not to
                    // proceed.
                    onCompleted(IOException())
                    compositeDisposable.dispose()
                }
            }, {
                // A failed game lookup is passed through unchanged and nothing launches.
                onCompleted(it)
                compositeDisposable.dispose()
            } )
        d.addTo(compositeDisposable)
    }
}
