/*
 * Hosts the dashboard screen: it attaches the bottom navigation bar to the main nav host and
 * checks the launching intent for a Firebase Dynamic Link, both on create and on every resume.
 * When a link is found, the last path segment is used as a game uid. That game is looked up in the
 * Koin-provided database, and its detail screen is opened through activityLauncher. The same
 * launcher is passed to the view model and used to open settings.
 */
package com.peldatix.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.peldatix.android.R
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ActivityDashboardBinding
import com.peldatix.android.preferences.SettingsActivity
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class DashboardActivityBase : BaseUGZActivity<ActivityDashboardBinding>("UGZ_DASH") {
    override val bindingInflater: (LayoutInflater) -> ActivityDashboardBinding
        get() = ActivityDashboardBinding::inflate

    /**
     * Koin builds the view model lazily and hands it activityLauncher as its parameter.
     */
    protected val viewModel by viewModel<DashboardViewModel>{
        parametersOf(activityLauncher)
    }

    /**
     * The controller is looked up again each time it is read; it is not cached.
     */
    private val navController
        get() = findNavController(R.id.nav_host_main_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.navBar.setupWithNavController(navController)

        // Only the onCreate check records app-open analytics, tagged "Shared Link" when the intent
        // carried a link and null otherwise.
        processDynamicLink { dynamic ->
            analytics.appOpen(if (dynamic) "Shared Link" else null)
        }
    }

    private fun processDynamicLink(completion: (Boolean) -> Unit) {
        // Check for a Firebase Dynamic Link.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { data ->
                val link = data?.link
                if (link != null) {
                    // For a link ending in /games/abc123, uid is "abc123"; a link with no path
                    // segments opens nothing, but completion still reports true.
                    val uid = link.pathSegments?.lastOrNull()
                    if (uid != null) {
                        val db = getKoinScope().get<UgzDatabase>()
                        // d is declared before it is assigned so the subscriber can dispose its
                        // own subscription once the first game arrives.
                        var d:Disposable? = null
                        d = db.gameDao()
                            .getByUid(uid)
                            .subscribe { game ->
                                d?.dispose()
                                activityLauncher.launch(
                                    GameDetailActivity.intentForGameWithId(this, game.id, "Shared Link")
                                )
                            }
                    }
                    // This reports true as soon as a link exists, before the database lookup
                    // finishes.
                    completion(true)
                } else {
                    completion(false)
                }
            }
            .addOnFailureListener { e ->
                completion(false)
                Log.e("QuickClips", e.localizedMessage ?: "Failed to create dynamic link")
            }
    }

    override fun onResume() {
        super.onResume()
        // The empty completion means checks on resume send no analytics.
        processDynamicLink { }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.

        if (navController.currentDestination?.id != R.id.searchFragment) {
            // The dashboard menu is left out while the search destination is showing.
            menuInflater.inflate(R.menu.dashboard, menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                activityLauncher.launch(Intent(this, SettingsActivity::class.java))
                // Opening settings is logged as a page load from "Home".
                analytics.pageLoaded("Settings", "Home")
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }


}
