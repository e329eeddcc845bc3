/*
 * Hosts the settings screen: the activity adds one preference fragment to its container, and that
 * fragment loads its preferences from XML and attaches listeners by key. Changing the sort choice
 * updates the preference summary from the chosen SortBy and reports it to analytics. The link
 * entries open an email chooser, the about screen or the social-media intents. The attach helpers
 * find a preference by its key, do nothing if the key is absent, and return the preference so
 * callers can finish setting it up.
 */
package com.peldatix.android.preferences

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.peldatix.android.R
import com.peldatix.android.UGZConfig
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.model.SortBy
import com.peldatix.android.ui.activity.AboutUGZActivity
import com.peldatix.android.util.Toaster
import org.koin.android.ext.android.inject

class SettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // After the activity is recreated, the fragment manager restores the fragment itself, so
        // adding it again here would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.settings, RootSettingsFragment())
                    .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow acts like the back button, so the user returns to the screen
        // they came from.
        return if (android.R.id.home == item.itemId) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    class RootSettingsFragment : PreferenceFragmentCompat() {

        /**
         * Koin resolves this lazily on first access, so it is only looked up when a listener or
         * click handler actually uses it.
         */
        private val analytics : Analytics by inject()

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            val screen = preferenceManager.preferenceScreen

            setupSortPreference(screen)

            setupSortMyLangPreference(screen)

            attachPreferenceClickListener(screen, "contact_us") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@mail.example"))
                // If no app can handle the chooser, startActivity throws, and the user sees a
                // toast instead of a crash.
                try {
                    startActivity(Intent.createChooser(intent, getString(R.string.email)))
                } catch (e: ActivityNotFoundException) {
                    Toaster.toast(requireContext(), R.string.cannot_email)
                }
                // Returning true marks the click as handled.
                true
            }

            attachPreferenceClickListener(screen, "about") {
                startActivity(AboutUGZActivity::class.java)
                analytics.pageLoaded("About", "Settings")
                true
            }

            attachPreferenceClickListener(screen, "facebook") {
                analytics.facebook()
                startActivity(UGZConfig.getFacebookIntent(requireContext()))
                true
            }

            attachPreferenceClickListener(screen, "instagramm") {
                analytics.instagram()
                startActivity(UGZConfig.instagramIntent)
                true
            }
        }

        private fun setupSortPreference(screen: PreferenceScreen) {
            // The summary is built from newValue because the stored value is only updated after
            // this listener returns true.
            attachPreferenceChangeListener(screen, UGZPreferences.KEY_SORT_GAMES_BY) { preference, newValue ->
                val sort = setSortMethodSummary(preference, newValue as String)
                analytics.sortMethodChanged(sort)
                true
            }?.let { preference ->
                val value = (preference as ListPreference).value
                setSortMethodSummary(preference, value)
            }

        }

        /**
         * Returns the resolved SortBy so the change listener can pass it to analytics.
         */
        private fun setSortMethodSummary(p: Preference, value: String): SortBy {
            val context = p.context
            val method = SortBy.methodFor(context, value)
            p.setSummary(method.summaryRes)
            return method
        }

        private fun setupSortMyLangPreference(screen: PreferenceScreen) {
            attachPreferenceChangeListener(screen, UGZPreferences.KEY_SHOW_MY_LANG_FIRST) { _, newValue ->
                analytics.sortByLanguage(newValue as Boolean? ?: false)
                true
            }
        }

        /**
         * Starts the given activity class, setting the intent's data only when a uri is passed.
         */
        private fun startActivity(cls: Class<out Activity>, uri: Uri? = null) {
            val intent = Intent(context, cls)
            if (uri != null) {
                intent.data = uri
            }
            startActivity(intent)
        }

        /**
         * If no preference has this key, no listener is attached and null is returned.
         */
        private fun attachPreferenceClickListener(screen: PreferenceScreen, id: String, listener: Preference.OnPreferenceClickListener): Preference? {
            val preference = screen.findPreference<Preference>(id)
            preference?.onPreferenceClickListener = listener
            return preference
        }

        /**
         * Works like the click helper but for value changes; returning true from the listener lets
         * the new value be saved.
         */
        private fun attachPreferenceChangeListener(screen: PreferenceScreen, id: String, listener: Preference.OnPreferenceChangeListener): Preference? {
            val preference = screen.findPreference<Preference>(id)
            preference?.onPreferenceChangeListener = listener
            return preference
        }
    }
}
