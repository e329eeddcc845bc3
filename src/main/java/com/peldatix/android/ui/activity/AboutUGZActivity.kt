/*
 * Shows an about screen with the app's version and layout-bound handlers that open the terms or
 * privacy page in a web view activity and log each visit to analytics. Tapping a link first plays
 * a two-stage bounce: the view shrinks to SCALE_MIN, then MaximizeAnimatorListener grows it back
 * to SCALE_MAX when the shrink ends. Tapping the logo flips it around its X axis.
 */
package com.peldatix.android.ui.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.peldatix.android.R
import com.peldatix.android.UGZConfig
import com.peldatix.android.databinding.ActivityAboutUgzBinding
import com.peldatix.android.ui.activity.base.BaseUGZActivity

class AboutUGZActivity : BaseUGZActivity<ActivityAboutUgzBinding>("UGZ_ABOUT") {
    override val bindingInflater: (LayoutInflater) -> ActivityAboutUgzBinding
        get() = ActivityAboutUgzBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.mainContent.setBackgroundResource(R.drawable.bg_about_us)
        binding.toolbar.title = null

        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(false)

        // Flags 0 fetches only basic package info for this app; its versionName is formatted into
        // the version_name string.
        packageManager.getPackageInfo(packageName, 0).also { info ->
            binding.appVersion.text = getString(R.string.version_name, info.versionName)
        }

        // Click expressions in the layout call these methods, passing the tapped view.
        binding.handlers = Handlers()
    }

    inner class Handlers {
        fun showTermsOfService(view: View) {
            // The bounce runs on the tapped view while the new activity starts.
            bounce(view)
            val intent = Intent(this@AboutUGZActivity, WebViewActivity::class.java)
            intent.data = UGZConfig.termsAndConditionsUri()
            startActivity(intent)
            analytics.pageLoaded("Terms", "About")
        }

        fun showPrivacyPolicy(view: View) {
            bounce(view)
            val intent = Intent(this@AboutUGZActivity, WebViewActivity::class.java)
            intent.data = UGZConfig.privacyPolicyUri()
            startActivity(intent)
            analytics.pageLoaded("Privacy", "About")
        }

        fun onLogoClick(logo: View) {
            logo.clearAnimation()
            // rotationXBy is relative, so each tap adds another full 360-degree turn over 300 ms.
            logo.animate().rotationXBy(360f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * No-op callbacks, so subclasses override only the ones they need.
     */
    private open class SimpleAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }

    private class MaximizeAnimatorListener(private val view: View) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animator: Animator) {
            view.clearAnimation()
            // Grows back over another 80 ms, so a full bounce lasts about 160 ms. A
            // ViewPropertyAnimator keeps its listener for later animations, so a new listener is
            // set here; otherwise this grow would end by calling this method again, with no end.
            view.animate().scaleX(SCALE_MAX).scaleY(SCALE_MAX)
                .setDuration(BOUNCE_DURATION)
                .setListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animator: Animator) {
                        view.clearAnimation()
                    }
                })
                .start()
        }
    }

    companion object {
        // Constants
        private const val SCALE_MIN = 0.95f
        private const val SCALE_MAX = 1.0f
        private const val BOUNCE_DURATION = 80L

        /**
         * Simple bounce animation for a view.
         */
        private fun bounce(view: View) {
            view.clearAnimation()
            // Shrinks to 95% scale; MaximizeAnimatorListener starts the grow stage when this ends.
            view.animate().scaleX(SCALE_MIN).scaleY(SCALE_MIN)
                .setDuration(BOUNCE_DURATION)
                .setListener(MaximizeAnimatorListener(view))
                .start()
        }
    }
}
