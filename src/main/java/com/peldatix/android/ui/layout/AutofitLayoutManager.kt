/*
 * Grid layout manager that works out its span count from the measured size instead of using
 * colCount directly. onLayoutChildren records the widest width seen per orientation and
 * recalculates the span count while the dirty flag is set. The host must call
 * onConfigurationChanged on rotation to set the flag again; otherwise the count from the first
 * layout stays. checkLayoutParams also forces every child's width and margins.
 */
package com.peldatix.android.ui.layout

import android.content.Context
import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import kotlin.math.max
import kotlin.math.min

class AutofitLayoutManager(
    context: Context,
    private val gridSpacingH: Int, // IN PX!
    private val gridSpacingV: Int, // IN PX!
    private val colCount: Int): GridLayoutManager(context, colCount, VERTICAL, false) {

    private val LOG: TaggedLogger = Logger.tag("AUTOFIT")
    private var dirty = true
    /**
     * Widest width seen so far: index 0 holds landscape, index 1 holds every other orientation.
     */
    private val maxWidth = intArrayOf(0, 0)
    /**
     * Starts at 0, which is neither landscape nor portrait, so the first call with a defined
     * orientation always updates it.
     */
    private var screenOrientation: Int = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val orientationIndex = if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) 0 else 1
        val width = max(maxWidth[orientationIndex], width)
        val height = height
        if (width > maxWidth[orientationIndex]) maxWidth[orientationIndex] = width
        if (dirty && width > 0 && height > 0) recalculateSpanCount(width, height)
        super.onLayoutChildren(recycler, state)
    }

    private fun recalculateSpanCount(width: Int, height: Int) {
        // Example: width 1080, height 1920, colCount 3, spacing 12, no padding. The property gives
        // 1080 - 36 = 1044, and dividing here by 3 gives 348.
        val minSize = minSize  / colCount
        var screenSize =
            if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE)
                max(width, height)
            else
                min(width, height)
        screenSize -= if (orientation == HORIZONTAL)
            (paddingTop + paddingBottom)
        else
            (paddingLeft + paddingRight)
        // Continuing the example: 1080 / 348 = 3, and 3 * 348 + 12 * 2 = 1068 fits within 1080, so
        // the count stays 3.
        var count = max(1, screenSize / minSize)
        while (count > 1 && (screenSize < (minSize * count + gridSpacingH * (count - 1)))) {
            count--
            LOG.d("Trying span count %d", count)
        }
        LOG.d("Spancount adjusted: %d.", count)
        super.setSpanCount(count)
        dirty = false
    }

    /**
     * Taking the shorter side keeps this value the same when width and height swap on rotation.
     */
    private val minSize get() = min(width, height) - (colCount * gridSpacingH) - paddingStart - paddingEnd

    /**
     * Every child is accepted after its params are rewritten: the width becomes minSize / colCount
     * and the horizontal spacing is split evenly between the left and right margins.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val colWidth = minSize / colCount
        lp?.width = colWidth

        lp?.leftMargin = (gridSpacingH /2)
        lp?.rightMargin = (gridSpacingH /2)

        lp?.topMargin = gridSpacingV
        lp?.bottomMargin = 0
        return true
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        if (screenOrientation == newConfig.orientation) return
        screenOrientation = newConfig.orientation
        LOG.d("Orientation changed to %s", if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) "Landscape" else "Portrait")
        dirty = true
    }
}
