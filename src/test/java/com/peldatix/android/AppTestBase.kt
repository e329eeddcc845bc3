package com.peldatix.android

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.SplashActivity
import com.peldatix.stubs.server.GamesServer
import com.peldatix.android.util.GameComparator
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy
import java.time.Duration

/** Runs the app in Robolectric against the games server stand-in (started once per JVM). */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    init {
        // Work that an earlier test left running may fail once its app is gone: print it rather than let Mixpanel's
        // crash handler end the test JVM (it exits when no other default handler is set).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("After its test, on ${thread.name}: $error") }
        }
        // A system property lasts for the whole JVM, unlike the app Robolectric makes per test, so
        // the server starts only once, even across test classes.
        if (System.getProperty("ugz.test.server") == null) {
            GamesServer.start(BuildConfig.SERVER.apiUrl.port())
            System.setProperty("ugz.test.server", "started")
        }
    }

    val app: UGZApplication get() = ApplicationProvider.getApplicationContext()

    val database: UgzDatabase get() = UgzDatabase.getDatabase(app)

    /** model/Game.kt injects its comparator once per process; Robolectric makes a new app (and Koin) per test. */
    @Before
    fun freshComparator() {
        // Game.kt's top-level properties live on class GameKt, and Kotlin keeps the lazy in a
        // field named gameComparator$delegate. Renaming the property breaks this lookup.
        val delegate = Class.forName("com.peldatix.android.model.GameKt").getDeclaredField("gameComparator\$delegate")
            .apply { isAccessible = true }.get(null)
        val initializer: () -> GameComparator = { KoinJavaComponent.get(GameComparator::class.java) }
        // A fresh initializer plus the unread marker make the next read resolve the comparator
        // from this test's Koin.
        delegate.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(delegate, initializer)
        delegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(delegate, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
    }

    @After
    fun closeApp() {
        // The test's activities are left as on leaving the app (paused), so that the featured carousel's timer stops: its
        // scrolls would otherwise attach this dashboard's pages in a later test, before that test's app has started Koin.
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
        // The next app gets its own database. This one stays open: a late post (a query's answer, a carousel scroll already
        // under way) may still lay out this test's dashboard in the next test, and its queries would wait forever on a closed one.
        UgzDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        stopKoin()
    }

    /** Runs the main looper until [done] holds, while the server and background threads answer. */
    fun waitUntil(seconds: Int = 15, done: () -> Boolean) {
        // [done] is checked before the deadline, so a condition that is already true passes even
        // with seconds = 0.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Advances the main looper's clock by 16 ms, running the posted work and timers that
            // fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // a frame
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            // Real time for the server and background threads. With the 15 s default this allows
            // at most about 750 rounds.
            Thread.sleep(20)
        }
    }

    /** Loads the catalogue from the server stand-in as the app does (RefreshGamesTask through Koin). */
    fun loadCatalogue(wipe: Boolean = false) {
        var done = false
        // [wipe] goes to RefreshGamesTask's definition as its parameter. Completion sets the flag
        // that waitUntil polls.
        GlobalContext.get().get<RefreshGamesTask> { parametersOf(wipe) }.subscribe { done = true }
        waitUntil { done }
    }

    /** Starts the app from its splash (catalogue from the server stand-in), runs [state], opens the dashboard. */
    fun dashboard(state: () -> Unit = {}): DashboardActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        // Runs after the splash has loaded the catalogue and before the dashboard is built, so the
        // dashboard reads what [state] stored.
        state()
        return startedActivity(splash, DashboardActivity::class.java).get()
    }

    /** Records the names and arguments of the analytics calls made from now on. */
    fun recordAnalytics(): List<String> {
        val calls = mutableListOf<String>()
        // Every call answers null. That suits Unit methods, but a method with a primitive result
        // would throw.
        val recorder = Proxy.newProxyInstance(Analytics::class.java.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
            calls.add(m.name + (args?.toList() ?: ""))
            null
        } as Analytics
        // Replaces the Analytics single in the running Koin, so only lookups made after this call
        // get the recorder.
        loadKoinModules(module(override = true) { single { recorder } })
        return calls
    }

    /** The activity that [from] started last, created and resumed. */
    fun <T : Activity> startedActivity(from: Activity, type: Class<T>): ActivityController<T> {
        // Consumes the started intent, so a second call sees the one started after it.
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup()
    }
}
