// Stand-in for com.airg.android.device.PreferenceStore (aiRG Android utilities, not served here):
// a SharedPreferences store. Without a name it is the app's default preferences
// (<packageName>_preferences, as PreferenceManager uses); with one, the named store. Editor calls chain.
package com.airg.android.device

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(context: Context, name: String = context.packageName + "_preferences") {

    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    fun edit(): PreferenceEditor = PreferenceEditor(prefs.edit())

    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    class PreferenceEditor(private val editor: SharedPreferences.Editor) {

        fun putString(key: String, value: String?): PreferenceEditor {
            editor.putString(key, value)
            return this
        }

        fun putInt(key: String, value: Int): PreferenceEditor {
            editor.putInt(key, value)
            return this
        }

        fun putLong(key: String, value: Long): PreferenceEditor {
            editor.putLong(key, value)
            return this
        }

        fun putBoolean(key: String, value: Boolean): PreferenceEditor {
            editor.putBoolean(key, value)
            return this
        }

        fun remove(key: String): PreferenceEditor {
            editor.remove(key)
            return this
        }

        fun clear(): PreferenceEditor {
            editor.clear()
            return this
        }

        fun apply() = editor.apply()
    }
}
