/*
 * Sets each list item's horizontal gaps in dp and leaves top and bottom at zero. The first and
 * last items get the full margin on their outer edge, and every inner edge gets half. Two
 * neighbors are therefore separated by one full margin. With the default of 16, that is 16.dp at
 * the ends and 8.dp between items.
 */
package com.peldatix.android.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airg.android.device.Device

class MarginDecoration(val margin: Int = 16) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            top = 0
            bottom = 0
        }

        // A view without an adapter position gets NO_POSITION (-1), which falls to the middle-item
        // branch.
        val itemPosition = parent.getChildAdapterPosition(view)

        val isFirstItem = itemPosition == 0
        // With no adapter the count is taken as 1, so only position 0 is last. A lone item always
        // takes the first-item branch, since that check comes first.
        val isLastItem = parent.adapter.let { itemPosition == (it?.itemCount ?: 1) - 1}

        // Right to left layouts mirror the margins of the first and last items
        val rtl = Device.getLayoutDirection(view.context) == View.LAYOUT_DIRECTION_RTL

        if (isFirstItem) {
            if (rtl) {
                outRect.apply {
                    right = margin.dp
                    left = (margin / 2).dp
                }
            } else {
                outRect.apply {
                    left = margin.dp
                    right = (margin/2).dp
                }
            }
        } else if (isLastItem) {
            if (rtl) {
                outRect.apply {
                    right = (margin/2).dp
                    left = margin.dp
                }
            } else {
                outRect.apply {
                    left = (margin/2).dp
                    right = margin.dp
                }
            }
        } else {
            outRect.apply {
                left = (margin/2).dp
                right = (margin/2).dp
            }
        }
    }
}
