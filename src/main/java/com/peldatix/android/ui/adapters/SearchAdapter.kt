/*
 * Displays game search results in a RecyclerView from an observable stream. Each emission,
 * delivered on the main thread, replaces the stored query and list and rebinds everything; row
 * count and view type derive from those two fields. The owner must call close to dispose the
 * subscription and stop updates.
 */
package com.peldatix.android.ui.adapters

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.databinding.ItemSearchEmptyBinding
import com.peldatix.android.databinding.ItemSearchResultBinding
import com.peldatix.android.ui.fragment.GameSearch
import com.peldatix.android.ui.viewholders.SearchNoResultsRow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Closeable

class SearchAdapter(source: Observable<GameSearch.SearchResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Closeable {
    companion object {
        private const val ITEM_NO_RESULTS = 1
        private const val ITEM_RESULT_ROW = 2
    }

    /**
     * Null until the first emission; read only when the list is empty.
     */
    private var searchQuery: String? = null
    private var displayList: List<GameSearch.GameDisplay> = listOf()

    private var subscription: Disposable? = null

    /**
     * Observing on the main thread keeps the field writes and notifyDataSetChanged on the UI
     * thread.
     */
    init {
        subscription = source
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    searchQuery = it.query
                    displayList = it.list
                    notifyDataSetChanged()
                }
    }

    @SuppressLint("SwitchIntDef")
    override fun getItemViewType(position: Int): Int {
        // Position is ignored: an empty list makes every row the no-results kind, which
        // getItemCount limits to one row.
        return when {
            displayList.isEmpty() -> ITEM_NO_RESULTS
            else -> ITEM_RESULT_ROW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            ITEM_RESULT_ROW ->
                ItemSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let(::SearchItemRow)
            ITEM_NO_RESULTS ->
                ItemSearchEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .let(::SearchNoResultsRow)
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * Only result rows get data; the trailing let discards the when's value so the function
     * returns Unit.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder.itemViewType) {
        ITEM_RESULT_ROW -> {
            (holder as? SearchItemRow)
                .also {
                    it?.binding?.apply {
                        this.setData(displayList[position])
                    }
                }
        }
        else -> null
    }.let { }

    override fun getItemCount(): Int {
        return if (displayList.isEmpty()) {
            // E.g. query "zzz" with an empty list gives one no-results row; a null or empty query
            // gives 0 rows.
            if (TextUtils.isEmpty(searchQuery)) {
                0
            } else {
                1
            }
        } else {
            displayList.size
        }
    }

    class SearchItemRow(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun close() {
        subscription?.dispose()
    }
}
