/*
 * Runs the app from SplashActivity as a launch would, waits for the splash to finish and for the
 * dashboard to show content, then prints the visible texts of both screens. It also tries to draw
 * the dashboard into target/dashboard.png. Native graphics mode lets Bitmap and Canvas draw real
 * pixels, and any failure to draw is printed rather than failing the test.
 */
package com.peldatix.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peldatix.android.ui.activity.DashboardActivity
import com.peldatix.android.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app as Android does, from the manifest's launcher activity under its
 * Application, against the games server stand-in, and prints what each screen shows. Asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash)
        // Passes 30 as the waitUntil limit here and for the dashboard below, a larger bound than
        // the calls that leave the default.
        waitUntil(30) { splash.isFinishing }
        val dashboard = startedActivity(splash, DashboardActivity::class.java).get()
        // More than five visible texts is taken as the sign that the dashboard has loaded its
        // content.
        waitUntil(30) { texts(dashboard.window.decorView).size > 5 }
        Thread.sleep(1000)
        waitUntil { true }
        show(dashboard)
        try {
            val root = dashboard.window.decorView
            // The size comes from the laid-out decor view, so a zero width or height makes
            // createBitmap throw, and the catch below reports it.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory and needs an existing target
            // directory; if it is missing, the write throws and the message below is printed.
            File("target/dashboard.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/dashboard.png")
        } catch (e: Throwable) {
            println("No picture of the dashboard: native graphics don't draw here ($e)")
        }
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    /**
     * Walks the tree depth-first, so texts come out in layout order. An invisible or gone view is
     * skipped with its whole subtree, and blank texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
