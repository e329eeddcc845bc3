/*
 * Wraps a PreferenceStore with typed getters and setters for the last locale, data version,
 * onboarding, sort order, shortcut and exit-help flags. Construction first reconciles the stored
 * schema version and then registers this object as a change listener. From then on, every change
 * to any key pushes the current sort method and my-language-first flag into sortMethod. Callers
 * call close to unregister the listener.
 */
package com.peldatix.android.preferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.airg.android.device.PreferenceStore
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.peldatix.android.model.SortBy
import io.reactivex.subjects.BehaviorSubject
import java.io.Closeable
import java.util.Locale

class UGZPreferences(private val context: Context) : SharedPreferences.OnSharedPreferenceChangeListener,
    Closeable {

    data class SortMethodChangedNotification(
        val method: SortBy,
        val myLanguageFirst: Boolean
    )

    /**
     * A BehaviorSubject replays its latest notification to new subscribers; it stays empty until
     * the first preference change, because nothing is emitted at construction.
     */
    val sortMethod = BehaviorSubject.create<SortMethodChangedNotification>()

    private val store = PreferenceStore(context)

    init {
        /**
         * A missing version key reads as UNVERSIONED, so a fresh or pre-versioning store goes
         * through the upgrade path.
         */
        checkStoreVersion(store)
        store.registerOnSharedPreferenceChangeListener(this)
    }

    fun lastLocale(locale: Locale) =
        store.edit().putString(KEY_LAST_LOCALE, locale.toString()).apply()

    fun lastLocale() = store.getString(KEY_LAST_LOCALE, null)

    fun dataVersion() = store.getLong(KEY_DATA_VERSION, 0L)

    fun dataVersion(version: Long) =
        store.edit().putLong(KEY_DATA_VERSION, version).apply()

    fun hasCompletedOnboarding() =
        store.getBoolean(KEY_COMPLETED_ONBOARDING, false)

    fun setCompletedOnboarding() {
        setCompletedOnboarding(true)
    }

    fun setCompletedOnboarding(completed: Boolean) =
        store.edit().putBoolean(KEY_COMPLETED_ONBOARDING, completed).apply()

    /**
     * setSortBy stores the resource string for storedValueRes, and SortBy.methodFor maps that
     * string back; it receives null when nothing has been stored yet.
     */
    fun sortBy() = SortBy.methodFor(context, store.getString(KEY_SORT_GAMES_BY, null))

    fun setSortBy(sortBy: SortBy) {
        store.edit().putString(KEY_SORT_GAMES_BY, context.resources.getString(sortBy.storedValueRes)).apply()
    }

    fun shortcutCreated() = store.getBoolean(KEY_SHORTCUT_ADDED, false)

    fun shortcutCreated(shortcutExists: Boolean) =
        store.edit().putBoolean(KEY_SHORTCUT_ADDED, shortcutExists).apply()

    fun sortMyLanguageFirst() = store.getBoolean(KEY_SHOW_MY_LANG_FIRST, false)

    fun setSortMyLanguageFirst(sort: Boolean) {
        store.edit().putBoolean(KEY_SHOW_MY_LANG_FIRST, sort).apply()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        // The key is ignored, so any change, even to last_locale, emits a fresh notification built
        // by re-reading both sort values.
        sortMethod.onNext(SortMethodChangedNotification(sortBy(), sortMyLanguageFirst()))
    }

    /**
     * On Android 12 (S) and above this is always false whatever is stored; below that it defaults
     * to true until dontShowExitHelpAgain writes false.
     */
    fun showExitHelpDialog() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) store.getBoolean(
            KEY_SHOW_EXIT_HELP,
            true
        ) else false

    fun dontShowExitHelpAgain() =
        store.edit().putBoolean(KEY_SHOW_EXIT_HELP, false).apply()

    override fun close() {
        store.unregisterOnSharedPreferenceChangeListener(this)
    }

    companion object {

        val LOG: TaggedLogger = Logger.tag("UGZ_PREFS")

        private const val KEY_STORE_VERSION = "version"
        private const val UNVERSIONED = 0
        private const val CURRENT_STORE_VERSION = 1

        private const val KEY_LAST_LOCALE = "last_locale"

        const val KEY_CURRENT_MSISDN = "current_msisdn"
        const val KEY_CURRENT_MSISDN_REGION = "current_msisdn_region"

        private const val KEY_DATA_VERSION = "data_version"
        private const val KEY_COMPLETED_ONBOARDING = "completed_onboarding"
        const val KEY_SORT_GAMES_BY = "sort_games_by"
        const val KEY_SHOW_MY_LANG_FIRST = "show_my_language_first"
        private const val KEY_SHORTCUT_ADDED = "created_shortcut"
        private const val KEY_SHOW_EXIT_HELP = "show_exit_help"

        /**
         * An equal version returns without writing. A newer one, e.g. stored 2 against current 1,
         * clears every key. An older one is passed to upgradeStore.
         */
        private fun checkStoreVersion(prefs: PreferenceStore) {
            val versionStored = prefs.getInt(KEY_STORE_VERSION, UNVERSIONED)
            if (versionStored == CURRENT_STORE_VERSION) {
                LOG.d("Preference store up-to-date.")
                return
            }

            prefs.edit().apply {
                try {
                    if (versionStored > CURRENT_STORE_VERSION) {
                        clear()
                        LOG.e("Preference store version is newer than this version's. Cleared everything.")
                    } else {
                        upgradeStore(this, versionStored)
                    }
                } finally {
                    // Stamping and applying on the same editor inside finally commits the clear or
                    // upgrade edits together with the version, and it still runs if upgradeStore
                    // throws.
                    putInt(KEY_STORE_VERSION, CURRENT_STORE_VERSION).apply()
                }
            }
        }

        private fun upgradeStore(editor: PreferenceStore.PreferenceEditor, oldVersion: Int) {
            LOG.i("Preference store requires upgrading from version %d", oldVersion)
            var upgradeVersion = oldVersion

            // version 0 wasn't versioned
            if (oldVersion == UNVERSIONED) {
                // Going from 0 to 1 drops the onboarding flag, so hasCompletedOnboarding reads
                // false again and onboarding repeats.
                editor.remove(KEY_COMPLETED_ONBOARDING).putInt(KEY_STORE_VERSION, 1)
                upgradeVersion = 1
                LOG.d("Store upgraded to version 1")
            }

            LOG.i(
                "Preference store upgraded from version %d to %d",
                oldVersion,
                upgradeVersion
            )
        }
    }
}
