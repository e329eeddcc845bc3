/*
 * Shows a vertical list of game categories, one row per category stored in the local database. The
 * inner adapter subscribes to the category DAO's stream when it is constructed. Each emission is
 * observed on the main thread and replaces the adapter's whole list, then redraws every row. The
 * subscription is added to the fragment's `disposables`. Each row receives a lambda that looks up
 * that category's games by id, so the view holder runs its own query.
 */
package com.peldatix.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airg.airgutils.addTo
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.FragmentCategoriesBinding
import com.peldatix.android.model.Game
import com.peldatix.android.ui.DashboardViewType
import com.peldatix.android.ui.fragment.base.BaseUGZFragment
import com.peldatix.android.ui.viewholders.GameGroupViewHolder
import com.peldatix.android.ui.viewholders.GameGroupViewHolder.GamesGroupItem
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoinScope

class CategoriesFragment : BaseUGZFragment<FragmentCategoriesBinding>() {

    override val bindingInflater: (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) ->
    FragmentCategoriesBinding
        get() = FragmentCategoriesBinding::inflate

    /**
     * This is set in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var groupsAdapter: GroupsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        // A new adapter is built each time the view is created, and its init block starts a new
        // database subscription.
        groupsAdapter = GroupsAdapter()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.groups.layoutManager = layoutManager
        binding.groups.adapter = groupsAdapter

        analytics.pageLoaded("Category List")
    }

    private inner class GroupsAdapter : RecyclerView.Adapter<GameGroupViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        /**
         * The backing list that position indexes read from directly; it is only changed inside the
         * subscription callback.
         */
        private val categories = ArrayList<GamesGroupItem>()

        init {
            val db: UgzDatabase = getKoinScope().get()
            // This passes a query function rather than a game list: the holder calls it with the
            // database and the category id to load that category's games.
            val categoryQuery: (UgzDatabase, String) -> Flowable<List<Game>> =
                { database, id -> database.categoryDao().getGamesForId(id) }

            val disposable = db.categoryDao().all
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Clearing before adding makes the list match the latest emission exactly;
                        // an empty emission leaves zero rows.
                        categories.clear()
                        categories.addAll(it.map { category ->
                            GamesGroupItem(category.name, category.iconUrl, category.id, categoryQuery,
                                    "Category List", itemWidth = 0.25f)
                        })
                        // The whole list is redrawn because the contents were swapped rather than
                        // diffed.
                        notifyDataSetChanged()
                    }
            disposable.addTo(disposables)
        }

        override fun onViewRecycled(holder: GameGroupViewHolder) {
            // The holder cleans up its own state before the base adapter finishes recycling it.
            holder.onRecycle()
            super.onViewRecycled(holder)
        }

        /**
         * There is one view type, so `viewType` is not used.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameGroupViewHolder =
            GameGroupViewHolder(DashboardViewType.CATEGORY.bindingInflater(inflater, parent, false),
                    DashboardViewType.CATEGORY.itemBindingInflater, activityLauncher, null,
                    sourceForAnalytics = "Category List")

        override fun onBindViewHolder(holder: GameGroupViewHolder, position: Int) {
            holder.bind(getItem(position))
        }

        private fun getItem(position: Int): GamesGroupItem = categories[position]

        override fun getItemCount(): Int = categories.size
    }
}
