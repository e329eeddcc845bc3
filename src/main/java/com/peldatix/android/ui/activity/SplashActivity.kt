/*
 * Splash screen that shows a progress indicator while a game refresh task runs, then looks up the
 * subscription and hands off to the next screen. Firebase setup runs before the base class's
 * onCreate. Each resume repeats the refresh-then-subscription sequence, and both subscriptions
 * join the activity's disposables.
 */
package com.peldatix.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.airg.airgutils.addTo
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.peldatix.android.RefreshGamesTask
import com.peldatix.android.UGZApplication
import com.peldatix.android.databinding.ActivitySplashBinding
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.util.getLocale
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf
import java.util.Locale

class SplashActivity: BaseUGZActivity<ActivitySplashBinding>("UGZPLASH") {
    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding =
        ActivitySplashBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of the base class's onCreate, so Firebase is set up before any base setup.
        initAnalytics()
        super.onCreate(savedInstanceState)

        binding.progress.visibility = View.VISIBLE
        analytics.pageLoaded("Splash", "System")
    }

    public override fun onResume() {
        super.onResume()

        // checkLocaleChanged both tests and updates the stored locale, so only the first refresh
        // after a change receives true.
        getKoinScope().get<RefreshGamesTask> { parametersOf(checkLocaleChanged()) }.subscribe {
            // one-shot subscription lookup, disposed by its own callbacks or with the splash
            var d: Disposable? = null
            d = getKoinScope().get<SubscriptionProvider>().subscription(true).subscribe({
                // If the launching intent carries a "game_details" extra, that game's detail
                // screen opens, tagged as coming from a push notification. Otherwise the dashboard
                // opens.
                onComplete(if (intent.extras?.getString("game_details") != null)
                    GameDetailActivity.intentForGameWithId(
                        this,
                        intent.extras!!.getString("game_details")!!, "Push Notification"
                    )
                else Intent(this, DashboardActivity::class.java))
                d?.dispose()
            }, {
                // On a subscription error the default dashboard intent is still used, so the
                // splash never stays open.
                onComplete()
                d?.dispose()
            }).addTo(disposables)
        }.addTo(disposables)
    }

    /**
     * Runs on the UI thread because it changes the view and starts an activity. finish() removes
     * the splash from the back stack.
     */
    private fun onComplete(intent: Intent = Intent(this, DashboardActivity::class.java)) = runOnUiThread {
        binding.progress.visibility = View.GONE

        startActivity(intent)
        finish()
    }

    private fun checkLocaleChanged(): Boolean {
        val locale = getLocale(this)
        val lastLocale = preferences.lastLocale()

        // On first run nothing is stored, so the current locale is saved and treated as changed.
        if(TextUtils.isEmpty(lastLocale)) {
            preferences.lastLocale(locale)
            return true
        }

        // Compares string forms. For example, stored "en_US" against current "fr_FR" saves the new
        // value and returns true.
        return (locale.toString() != lastLocale).also { if (it) preferences.lastLocale(locale) }
    }

    private fun initAnalytics() {
        try {
            FirebaseApp.initializeApp(this)
            FirebaseMessaging.getInstance().subscribeToTopic("catalog")
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Country", Locale.getDefault().country)
            FirebaseCrashlytics.getInstance()
                .setCustomKey("Language", Locale.getDefault().language)
        } catch(ex: Throwable) {
            UGZApplication.LOG.d("Failed to initialize firebase")
        }
    }
}
