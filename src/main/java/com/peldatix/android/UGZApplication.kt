/*
 * Application entry point that prepares shared services before any screen runs. On creation it
 * starts the Koin container with the app and view-model modules. On API 26 and later, it then
 * registers the low-importance notification channel.
 */
package com.peldatix.android

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.peldatix.android.di.appModule
import com.peldatix.android.di.viewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class UGZApplication : Application() {

    companion object {
        val LOG: TaggedLogger = Logger.tag("UGZ_APP")
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before anything resolves dependencies from Koin; androidContext gives the
        // modules the application context.
        startKoin {
            androidContext(this@UGZApplication)
            modules(appModule, viewModelModule)
        }

        // the channel UGZFirebaseMessaging posts its notifications to
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26, hence the version check. Registering an existing id
            // again only updates it, so running this on every start is harmless.
            val channel = NotificationChannel("ugz:content_updates", "Content updates", NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
