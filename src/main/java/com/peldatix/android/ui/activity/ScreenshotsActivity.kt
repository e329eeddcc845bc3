/*
 * Shows screenshot images from the view model as a full-screen horizontal pager that closes on a
 * tap outside the image or a long downward fling. onCreate subscribes to the view model's
 * screenshot list and start page, and feeds them to the adapter and pager. Scrolling reports each
 * fully settled page back to the view model. The adapter loads each image with Coil when a page is
 * bound. Every touch goes through dispatchTouchEvent to the gesture detector first, so flings are
 * seen even over child views.
 */
package com.peldatix.android.ui.activity

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.airg.airgutils.addTo
import com.peldatix.android.databinding.ActivityScreenshotsBinding
import com.peldatix.android.databinding.ItemGameFullscreenshotBinding
import com.peldatix.android.ui.activity.base.BaseUGZImmersiveActivity

import io.apptik.multiview.layoutmanagers.ViewPagerLayoutManager

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ScreenshotsActivity : BaseUGZImmersiveActivity<ActivityScreenshotsBinding>("UGZ_SC") {

    override val bindingInflater: (LayoutInflater) -> ActivityScreenshotsBinding =
        ActivityScreenshotsBinding::inflate

    /**
     * Created lazily on first access, with the launching intent and activityLauncher passed as
     * parameters.
     */
    private val viewModel: ScreenshotsViewModel by viewModel { parametersOf(intent, activityLauncher) }
    /**
     * Assigned in onCreate, which runs before any touch can reach dispatchTouchEvent.
     */
    private lateinit var gestureDetector: GestureDetectorCompat
    private val swipeListener = SwipeDownListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(false)

        binding.pager.layoutManager =
            ViewPagerLayoutManager(this@ScreenshotsActivity, RecyclerView.HORIZONTAL, false)
        val adapter = ScreenshotsAdapter()
        binding.pager.adapter = adapter

        binding.pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (binding.pager.layoutManager as? LinearLayoutManager)?.let {
                    // Mid-swipe, no page is fully visible and this returns NO_POSITION, so only
                    // settled pages are reported.
                    val pos = it.findFirstCompletelyVisibleItemPosition()
                    if (pos != RecyclerView.NO_POSITION) {
                        viewModel.scrolledToPage(pos)
                    }
                }
            }
        })

        gestureDetector = GestureDetectorCompat(this, swipeListener)

        viewModel.screenshots.subscribe { adapter.setScreenshots(it) }.addTo(disposables)
        // The scroll is posted to the UI thread because the emission may arrive on another thread.
        viewModel.startPage.subscribe { startPage ->
            runOnUiThread {
                // Jumps to the page without animation.
                binding.pager.scrollToPosition(startPage)
            }
        }.addTo(disposables)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The detector's result is ignored, so normal dispatch still scrolls the pager and fires
        // clicks.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private class GameScreenshot(val binding: ItemGameFullscreenshotBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class ScreenshotsAdapter : RecyclerView.Adapter<GameScreenshot>() {

        private val inflater = LayoutInflater.from(this@ScreenshotsActivity)
        private var screenshots = emptyList<String>()

        fun setScreenshots(scrshots: List<String>) {
            // The whole list is replaced, and the refresh is posted to the UI thread.
            screenshots = scrshots
            runOnUiThread {
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameScreenshot {
            val binding = ItemGameFullscreenshotBinding.inflate(inflater, parent, false).apply {
                // A tap on the page area around the image closes the screen.
                root.setOnClickListener { finish() }
                // taps on the image itself are consumed so they don't close the screen
                gameScreenshot.setOnClickListener { }
            }
            return GameScreenshot(binding)
        }

        override fun onBindViewHolder(holder: GameScreenshot, position: Int) {
            val view = holder.binding.gameScreenshot
            // The position indexes the current list, whose size getItemCount reports.
            val s = screenshots[position]
            val loader = Coil.imageLoader(view.context)
            val req = ImageRequest.Builder(view.context)
                .data(s)
                .target(view)
                .build()
            // Loading is asynchronous, and the result is written into the bound image view.
            loader.enqueue(req)
        }

        override fun getItemCount(): Int {
            return screenshots.size
        }
    }

    inner class SwipeDownListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, vx: Float, vy: Float): Boolean {
            val endY = e2?.y ?: 0f
            val startY = e1?.y ?: 0f
            // Missing events count as y 0. With a root height of 2000 px, the threshold is 500 by
            // integer division, so only a downward fling of more than 500 px closes the screen.
            // Upward flings give a negative difference.
            if (endY - startY > binding.root.height / 4) {
                // swipe down
                finish()
            }
            // Reports every fling as handled, whether or not the screen closes.
            return true
        }
    }
}
