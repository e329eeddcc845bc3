package com.peldatix.android

import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class StartUpTest : AppTestBase() {

    @Test
    fun splashRefreshesTheCatalogueAndOpensTheDashboard() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.isFinishing }
        assertEquals(DashboardActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(4, runBlocking { database.categoryDao().getAllSync() }.size)
        assertTrue(runBlocking { database.gameDao().getAllSync() }.size >= 10)
    }
}
