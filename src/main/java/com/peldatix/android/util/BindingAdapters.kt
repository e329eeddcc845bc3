/*
 * Data binding adapters that turn layout attributes into view calls: a fade-in and fade-out
 * visibility toggle, image loading through Coil, and single-call setters for image resources,
 * collapsing toolbar title colors, background color and top and end margins. The image adapter
 * shares one weak map from each ImageView to the last URL it requested, so binding the same URL
 * again does not start a new load.
 */
package com.peldatix.android.util

import android.animation.Animator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import java.util.WeakHashMap
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Weak keys let an entry disappear once its view is collected; only loadImageWithScaleType reads
 * or writes this map.
 */
private val currentlyLoaded = WeakHashMap<ImageView, String>()

@BindingAdapter("visibleAnimated")
fun fadeVisibility(view: View, visible: Boolean) {
    val endValue = if (visible) 1F else 0F
    view.animate().apply {
        alpha(endValue)
        duration = 300
        // view.animate() returns the view's single animator, so this listener replaces the one set
        // by any earlier call on the same view.
        setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                if (!visible) {
                    // The view is removed from layout only after the fade-out ends, so the fade
                    // itself stays visible.
                    view.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                if (visible) {
                    // A GONE view is made VISIBLE as the fade-in starts, so the alpha change from
                    // its current value up to 1 can be seen.
                    view.visibility = View.VISIBLE
                }
            }

        })
    }
}

@BindingAdapter("imageUrl")
fun loadImageWithScaleType(view: ImageView, url: String?) {
    // Skip views that were already given this url
    if (currentlyLoaded[view] != url && !url.isNullOrEmpty()) {
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .apply {
                crossfade(true)
                scale(Scale.FIT)
                // Before the first layout, width and height are 0, so no explicit size is set and
                // Coil chooses the size itself.
                if (view.width > 0 && view.height > 0) {
                    size(view.width, view.height)
                } else {
                    Log.d("BindingAdapter", "View is not ready yet")
                }
            }
            .build()
        imageLoader.enqueue(request)
        // The URL is recorded as soon as the request is queued, not when it completes.
        currentlyLoaded[view] = url
    } else if (url.isNullOrEmpty()) {
        // Clearing the entry means the next non-empty URL always loads, even if it matches the one
        // shown before.
        currentlyLoaded.remove(view)
        view.setImageDrawable(null)
    }
}

@BindingAdapter("app:srcCompat")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}

@BindingAdapter("collapsedTitleTextColor")
fun setCollapsedTitleTextColor(toolbar: CollapsingToolbarLayout, color: Int) {
    toolbar.setCollapsedTitleTextColor(color)
}

@BindingAdapter("android:background")
fun setBackground(view: View, color: Int) {
    view.setBackgroundColor(color)
}

@BindingAdapter("expandedTitleColor")
fun setExpandedTitleColor(toolbar: CollapsingToolbarLayout, color: Int) {
    toolbar.setExpandedTitleColor(color)
}

@BindingAdapter("layout_marginTop")
fun setTopMargin(view: View, margin: Int) {
    // If the parent's layout params carry no margins, the cast yields null and nothing changes.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
}

@BindingAdapter("layout_marginEnd")
fun setEndMargin(view: View, margin: Int) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    params?.marginEnd = margin
}
