// Stand-in for io.apptik.multiview.layoutmanagers.ViewPagerLayoutManager (multiview, not served here):
// a LinearLayoutManager whose RecyclerView settles on one page at a time, like a ViewPager.
package io.apptik.multiview.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class ViewPagerLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private val snapHelper = PagerSnapHelper()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        snapHelper.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }
}
