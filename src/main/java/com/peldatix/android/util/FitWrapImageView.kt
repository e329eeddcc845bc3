package com.peldatix.android.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The goal is to make a view that doesn't expand the width of its parent if the parent
 * wraps content. The measured size keeps the drawable's aspect ratio within the available limits.
 */
class FitWrapImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    override fun onMeasure(wMeasureSpec: Int, hMeasureSpec: Int) {
        try {
            val widthLimit = minOf(getDefaultSize(Int.MAX_VALUE, wMeasureSpec), maxWidth)
            val heightLimit = minOf(getDefaultSize(Int.MAX_VALUE, hMeasureSpec), maxHeight)
            val w = widthLimit.toFloat()
            val h = heightLimit.toFloat()
            val rw = w / drawable.intrinsicWidth
            val rh = h / drawable.intrinsicHeight
            val width = if (rw > rh) drawable.intrinsicWidth * h / drawable.intrinsicHeight else w
            val height = if (rh > rw) drawable.intrinsicHeight * w / drawable.intrinsicWidth else h
            setMeasuredDimension(width.toInt(), height.toInt())
        } catch (fallback: Throwable) {
            super.onMeasure(wMeasureSpec, hMeasureSpec)
        }
    }
}
