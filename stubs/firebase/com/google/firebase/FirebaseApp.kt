// Stand-in for com.google.firebase.FirebaseApp (Firebase is not served here, and its services are Google's):
// initializeApp keeps one default app bound to the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {

    companion object {
        private var defaultApp: FirebaseApp? = null

        /**
         * Never null here, unlike Firebase, whose initializeApp gives null when no default options
         * can be read from the app's resources.
         */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? =
            defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }
    }
}
