/*
 * Shows one titled group of games as a row holding a horizontal scroller, fed by a database query.
 * bind stores the GamesGroupItem, creates the GamezFlowableAdapter once, and subscribes to the
 * item's query on the main thread, passing each emitted list to the adapter and toggling the more
 * button. onRecycle closes and detaches the adapter and disposes the subscription, so the next
 * bind builds a new adapter. The more button reads the stored item to open a list or grid screen,
 * then logs the page load. Child widths and margins come from the custom layout manager and
 * MarginDecoration.
 */
package com.peldatix.android.ui.viewholders

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.airg.android.device.Device
import com.peldatix.android.R
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ItemGameGroupBinding
import com.peldatix.android.model.Game
import com.peldatix.android.ui.activity.GamesListActivity
import com.peldatix.android.ui.activity.GamezGridViewModel
import com.peldatix.android.ui.activity.base.Alert
import com.peldatix.android.ui.adapters.GamezFlowableAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GameGroupViewHolder(
    private val binding : ViewBinding,
    private val itemBindingInflater: ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding)?,
    private val activityLauncher : ActivityResultLauncher<Intent>,
    private val gameListLauncher : ActivityResultLauncher<GamesListActivity.Descriptor>?,
    private val sourceForAnalytics: String
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    // our stuff
    private var adapter : GamezFlowableAdapter? = null
    /**
     * Set only in bind, so it is null before the first bind. Until then the more button and the
     * width sizing do nothing.
     */
    private var item : GamesGroupItem? = null
    /**
     * Holds the live query subscription. It is disposed before each new subscription in bind and
     * again in onRecycle.
     */
    private val disposables: ReusableCompositeDisposable = ReusableCompositeDisposable()

    // DI

    private val database: UgzDatabase by inject()
    private val analytics: Analytics by inject()

    init {
        // With any other binding type the scroller is never set up, and bind ignores that binding
        // as well.
        if(binding is ItemGameGroupBinding) {
            with(binding) {
                // the horizontal scroller stays out of the parent's nested scrolling
                ViewCompat.setNestedScrollingEnabled (scroller, false);
                scroller.layoutManager = object: LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false) {
                    // Forces each child's width to a fraction of the scroller width whenever the
                    // layout params are checked. For example, a 1000px scroller with itemWidth 0.4
                    // gives 400px children. Before bind, item is null and widths are left as they
                    // are.
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        item?.also { item -> lp?.width = ((width) * item.itemWidth).toInt() }
                        return super.checkLayoutParams(lp)
                    }
                }
                scroller.addItemDecoration(MarginDecoration())
                moreButton.setOnClickListener { onMoreClicked() }
            }
        }
    }

    private fun onMoreClicked() {
        fun open(item: GamesGroupItem) {
            when(item.openAs) {
                OpenAs.LIST, OpenAs.DETAILED_LIST -> {
                    // List modes run the query once and launch on its first emission, without
                    // using the emitted games. If gameListLauncher is null, nothing opens.
                    item.query.invoke(database, item.groupId).take(1)
                        .subscribe {
                            gameListLauncher?.launch(GamesListActivity.Descriptor(
                                item.title,
                                item.query,
                                item.groupId,
                                item.openAs == OpenAs.DETAILED_LIST,
                                item.promptFavourite,
                                item.groupId))
                        }
                }
                // Grid mode launches at once with an intent built from the item's settings.
                OpenAs.GRID -> {
                    activityLauncher.launch(
                        GamezGridViewModel.intentWithGroupId(
                            itemView.context,
                            item.groupId,
                            item.query,
                            item.title,
                            item.sort,
                            item.editable,
                            item.removeQuery,
                            clearPrompt = item.clearPrompt,
                            editAnalyticsEvent = item.editAnalyticsEvent,
                            removeAnalyticsEvent = item.removeAnalyticsEvent
                        )
                    )
                }
            }
            // Logged right after the launch call in every mode, even when the list launch is still
            // waiting on the query.
            analytics.pageLoaded(item.groupId, sourceForAnalytics)
        }
        item?.let {
            open(it)
        }
    }

    fun bind(item: GamesGroupItem) {
        if(binding is ItemGameGroupBinding) {
            this.item = item
            with(binding) {
                groupName.setText(item.title)
                setIconUrl(item.iconUrl)
                itemBindingInflater?.let {
                    // The adapter is built only once between recycles. A rebind without onRecycle
                    // keeps the adapter constructed with the earlier item, and only its data is
                    // replaced. If itemBindingInflater is null, no adapter exists and the data
                    // callback below has no list to fill.
                    if (adapter == null) {
                        adapter = GamezFlowableAdapter(itemView.context, item, it)
                        scroller.adapter = adapter
                    }
                }

                // Drops the previous subscription so an earlier query cannot keep pushing data
                // into this row.
                disposables.dispose()
                item.query.invoke(database, item.groupId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        adapter?.onNewData(it)
                        // More is shown when there are over three games or the group is editable.
                        // Four games show it; two games in a non-editable group hide it.
                        setShowMore(it.count() > 3 || item.editable)
                    }
                    .addTo(disposables)
            }
        }
    }

    /**
     * Throws if no adapter exists, that is, before a bind with an inflater or after onRecycle.
     */
    val isEmpty : Boolean get() = adapter!!.itemCount == 0

    /**
     * Clearing the adapter here lets the next bind create a fresh one for the new item.
     */
    fun onRecycle() {
        adapter?.close()
        if(binding is ItemGameGroupBinding) {
            binding.scroller?.adapter = null
        }
        adapter = null
        disposables.dispose()
    }
    /**
     * Read from resources on every access. The decoration reads each of them once per
     * getItemOffsets call.
     */
    private val fourDips: Int get() = itemView.context.resources.getDimensionPixelSize(R.dimen.dimen4dp)
    private val sevenDips: Int get() = itemView.context.resources.getDimensionPixelSize(R.dimen.dimen7dp)
    private val sixteenDips: Int get() = itemView.context.resources.getDimensionPixelSize(R.dimen.dimen16dp)

    inner class MarginDecoration : RecyclerView.ItemDecoration() {

        // Adds 4dp above every child. The first and last children get 16dp on their outer side and
        // 7dp on the inner side, and middle children get 7dp on both sides, mirrored for
        // right-to-left layouts. For example, the first left-to-right child gets left 16 and right
        // 7. A single-item list counts as the first child.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.apply {
                val fourDips = fourDips
                val sevenDips = sevenDips
                val sixteenDips = sixteenDips

                top = fourDips
                bottom = 0
                val direction = Device.getLayoutDirection(view.context)
                val position = parent.getChildAdapterPosition(view)
                val isBegin = position == 0
                val isEnd = position == parent.adapter!!.itemCount - 1
                if(isBegin){
                    if(direction == View.LAYOUT_DIRECTION_RTL) {
                        right = sixteenDips
                        left = sevenDips
                    } else {
                        left = sixteenDips
                        right = sevenDips
                    }
                } else if(isEnd) {
                    if(direction == View.LAYOUT_DIRECTION_RTL) {
                        right = sevenDips
                        left = sixteenDips
                    } else {
                        left = sevenDips
                        right = sixteenDips
                    }
                } else {
                    left = sevenDips
                    right = sevenDips
                }
            }
        }
    }


    /**
     * GRID opens an intent through activityLauncher, while LIST and DETAILED_LIST open the games
     * list screen. DETAILED_LIST also sets the descriptor's detail flag.
     */
    enum class OpenAs {
        GRID,
        LIST,
        DETAILED_LIST
    }

    /**
     * query maps the database and groupId to a stream of games and is subscribed again on each
     * bind. itemWidth is the fraction of the scroller width taken by each game tile.
     */
    data class GamesGroupItem(
        val title: String,
        val iconUrl: String? = null,
        val groupId: String,
        val query: (UgzDatabase, String) -> Flowable<List<Game>>,
        val sourceForAnalytics: String,
        val sort: Boolean = true,
        val editable: Boolean = false,
        val openAs : OpenAs = OpenAs.GRID,
        val removeQuery: ((UgzDatabase, String) -> Unit)? = null,
        val promptFavourite: Boolean = false,
        val clearPrompt: Alert? = null,
        val editAnalyticsEvent: String? = null,
        val removeAnalyticsEvent : String? = null,
        val itemWidth : Float = 0.4f
    )
}
