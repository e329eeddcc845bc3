/*
 * Base CoordinatorLayout behavior that turns a NestedScrollView's vertical scroll into a progress
 * value and passes it to a subclass's apply. Offsets and a delay are read from XML attributes when
 * the behavior is built. Progress is worked out in two places: when the coordinator checks
 * dependencies and on every nested scroll, so the child keeps up with the scroll in both cases.
 */
package com.peldatix.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat.ScrollAxis
import androidx.core.widget.NestedScrollView
import com.peldatix.android.R
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

abstract class GameDetailBehavior<V : View> @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {
    /**
     * Read from XML and kept for subclasses; this class itself never uses either offset.
     */
    protected var offset: Int = 0
    protected var originalOffset: Int = 0
    /**
     * Fraction of the progress that passes before apply receives anything above 0.
     */
    protected var delay: Float = 0f

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayoutBehavior).also { a ->
                originalOffset = a.getDimensionPixelSize(R.styleable.CoordinatorLayoutBehavior_originalOffset, 0)
                offset = a.getDimensionPixelSize(R.styleable.CoordinatorLayoutBehavior_offset, 0)
                delay = a.getFloat(R.styleable.CoordinatorLayoutBehavior_delay, 0F)
                // The typed array is recycled once all three values are read.
                a.recycle()
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        @ScrollAxis axes: Int,
        type: Int
    ): Boolean {
        // Accepting every nested scroll, on any axis, is what makes onNestedScroll get called.
        return true
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        // This behavior is interested in NestedScrollView ONLY.
        if (dependency is NestedScrollView) {
            // Applying progress here brings the child in line with the current scroll position
            // while dependencies are being checked, not only after the user scrolls.
            calculatePortionAndApply(child, dependency)
            return true
        }

        return false
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (target is NestedScrollView) {
            calculatePortionAndApply(child, target)
        }
    }

    private fun calculatePortionAndApply(
        view: View?,
        scrollView: NestedScrollView
    ) {
        if (view != null) {
            // Scroll distance relative to the child's height, capped at 1; for example, a height
            // of 400 and scrollY of 300 give 0.75.
            val portion = (scrollView.scrollY.toFloat() / view.height).coerceAtMost(1F)
            // This rescales the part after the delay back to the full range: with delay 0.5, a
            // portion of 0.75 gives 0.25 / 0.5 = 0.5, and a portion of 0.4 gives 0.
            val finalPortion = (portion - delay).coerceAtLeast(0F) / (1F - delay)
            apply(view, finalPortion)
        }
    }

    /**
     * Called with the rescaled progress, which rises from 0 toward 1 as the user scrolls down.
     */
    abstract fun apply(view: View, portion: Float)
}
