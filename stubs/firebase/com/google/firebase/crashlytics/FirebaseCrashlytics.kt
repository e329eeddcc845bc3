// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Crashlytics is not served here, and its
// service is Google's): keeps custom keys and records exceptions, with those keys, to android.util.Log.
package com.google.firebase.crashlytics

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {

    private val customKeys = ConcurrentHashMap<String, String>()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "Non-fatal exception recorded. Keys: ${customKeys.toSortedMap()}", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        private val defaultInstance by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = defaultInstance
    }
}
