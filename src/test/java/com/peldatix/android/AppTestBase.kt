package com.peldatix.android

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.peldatix.android.database.UgzDatabase
import com.peldatix.stubs.server.GamesServer
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the app in Robolectric against the games server stand-in (started once per JVM). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    init {
        if (System.getProperty("ugz.test.server") == null) {
            GamesServer.start(BuildConfig.SERVER.apiUrl.port())
            System.setProperty("ugz.test.server", "started")
        }
    }

    val app: UGZApplication get() = ApplicationProvider.getApplicationContext()

    val database: UgzDatabase get() = UgzDatabase.getDatabase(app)

    @After
    fun closeApp() {
        stopKoin()
        UgzDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
            (field.get(null) as UgzDatabase?)?.close()
            field.set(null, null)
        }
    }

    /** Runs the main looper until [done] holds, while the server and background threads answer. */
    fun waitUntil(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The activity that [from] started last, created and resumed. */
    fun <T : Activity> startedActivity(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }
}
