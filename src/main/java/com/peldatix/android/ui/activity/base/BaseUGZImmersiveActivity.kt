/*
 * Immersive variant of the base activity that removes the title bar and hides the system bars. The
 * no-title request is made before super.onCreate, because the base onCreate calls setContentView
 * and window features must be requested before content is added. Bars are hidden again on every
 * onResume. On API 21 and above this uses WindowInsetsControllerCompat, and a swipe shows the bars
 * only briefly; older versions set the legacy immersive-sticky flags.
 */
package com.peldatix.android.ui.activity.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding

@Suppress("unused")
abstract class BaseUGZImmersiveActivity<VB : ViewBinding>(logtag: String) : BaseUGZActivity<VB>(logtag) {
    private var decor: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setupImmersiveView()
        super.onCreate(savedInstanceState)
    }

    private fun setupImmersiveView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE) // turn off the title
    }

    private fun setFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // make the window fullscreen without the Action/Title Bar
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume because the system bars can reappear while the activity is
        // paused or another window has focus.
        setFullscreen()
    }
}
