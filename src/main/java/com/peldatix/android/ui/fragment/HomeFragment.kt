/*
 * Builds a home dashboard: a swipeable pager of featured games with dot indicators above a
 * vertical list of game groups. Pager swipes are reported to DashboardViewModel by index, and
 * selections pushed back by the view model are handled on the main dispatcher. The list shows
 * favourites first, then a recently played row when enabled, then one row per non-featured tag
 * that has games. Row visibility and view types are read from UgzDatabase with blocking calls each
 * time the adapter is asked. Rx subscriptions go into the base class's disposables.
 */
package com.peldatix.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airg.airgutils.addTo
import com.google.android.material.tabs.TabLayoutMediator
import com.peldatix.android.R
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.FragmentHomeBinding
import com.peldatix.android.ui.DashboardViewType
import com.peldatix.android.ui.activity.DashboardViewModel
import com.peldatix.android.ui.activity.GamesListActivity
import com.peldatix.android.ui.activity.base.Alert
import com.peldatix.android.ui.adapters.FeaturedGamesAdapter
import com.peldatix.android.ui.fragment.base.BaseUGZFragment
import com.peldatix.android.ui.viewholders.GameGroupViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class HomeFragment : BaseUGZFragment<FragmentHomeBinding>() {

    /**
     * Koin builds the view model with activityLauncher as its constructor parameter.
     */
    private val viewModel by viewModel<DashboardViewModel>() { parametersOf(activityLauncher) }

    private lateinit var groupsAdapter: GroupsAdapter

    /**
     * This is handed to every group row so that a row can open GamesListActivity with a
     * Descriptor.
     */
    private lateinit var gamesListLauncher: ActivityResultLauncher<GamesListActivity.Descriptor>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding
        get() = HomeFragmentBindingInflaterClosure

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is registered in onCreate, before any view exists, so that it is ready when
        // onCreateViewHolder passes it to the rows.
        gamesListLauncher =
            GamesListActivity.launcher(requireActivity().activityResultRegistry, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached to the fragment's lifecycle, not the view's lifecycle, so the
        // view model receives fragment-level events.
        lifecycle.addObserver(viewModel)

        // The layout's data-binding expressions read from the view model.
        binding.data = viewModel

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        initFeaturedPager()

        // Constructing the adapter runs its init block, which starts the tag subscription right
        // away.
        groupsAdapter = GroupsAdapter()

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.groups.layoutManager = linearLayoutManager
        binding.groups.adapter = groupsAdapter

        analytics.pageLoaded("Home")
    }

    private fun initFeaturedPager() {
        binding.featuredGames.adapter = FeaturedGamesAdapter(
            this.childFragmentManager,
            this.lifecycle,
            viewModel.featuredGameIds
        )

        // Each settled page index goes to the view model.
        binding.featuredGames.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.featuredGameSelected(position)
            }
        })

        // The subscription adds no observeOn, so emissions arrive on whatever thread produces
        // them. Each emitted value is therefore passed to the closure inside a coroutine on
        // Dispatchers.Main.
        viewModel.selectFeaturedGame
            .subscribe { CoroutineScope(Dispatchers.Main).launch(block = HomeFragmentInitFeaturedPagerClosure(this, it)) }
            .addTo(disposables)

        // The tab configuration is empty because the tabs only act as dots, one per pager page.
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabDots,
            binding.featuredGames
        ) { _, _ -> }
        tabLayoutMediator.attach()

        // This keeps the header drawn above the pager where the two overlap.
        binding.header.bringToFront()
    }

    /**
     * Rows come from three sources: two fixed items built in init, and a tag list that is replaced
     * whenever the tag query emits.
     */
    inner class GroupsAdapter : RecyclerView.Adapter<GameGroupViewHolder>(), KoinComponent {

        val database: UgzDatabase by inject()

        /**
         * The list is cleared and refilled on each emission from getNotFeatured, so it never holds
         * stale tags.
         */
        private val tags: ArrayList<GameGroupViewHolder.GamesGroupItem> = ArrayList()

        private val inflater: LayoutInflater = LayoutInflater.from(context)

        private val favouritesItem: GameGroupViewHolder.GamesGroupItem

        private val playedItem: GameGroupViewHolder.GamesGroupItem

        init {
            // Both queries ignore their String argument and return the same DAO result for every
            // row.
            val favouriteQuery = { database: UgzDatabase, _: String -> database.gameDao().getFavourite() }
            val playedQuery = { database: UgzDatabase, _: String -> database.gameDao().getRecentlyPlayed() }
            val tagQuery = HomeFragmentGroupsAdapterTagQueryClosure
            val unfavouriteQuery = HomeFragmentGroupsAdapterUnfavouriteQueryClosure
            val removeFromPlayed = HomeFragmentGroupsAdapterRemoveFromPlayedClosure

            // Favourites open as a grid. The item also carries a clear-all Alert, labels for the
            // manage and unfavourite actions, and a 0.25 ratio.
            favouritesItem = GameGroupViewHolder.GamesGroupItem(
                getString(R.string.my_favourites),
                null,
                "Favourite List",
                favouriteQuery,
                "Favourite List_discover",
                false,
                true,
                GameGroupViewHolder.OpenAs.GRID,
                unfavouriteQuery,
                false,
                Alert(
                    R.string.clear_favs_title,
                    R.string.clear_favs_message,
                    R.string.clear_all
                ) {},
                "Manage Favourites",
                "Unfavourite",
                0.25F,
            )

            // The localized recently-played title also serves as this row's key, and "_discover"
            // is appended to it for the second key.
            playedItem = GameGroupViewHolder.GamesGroupItem(
                getString(R.string.recently_played),
                null,
                getString(R.string.recently_played),
                playedQuery,
                getString(R.string.recently_played) + "_discover",
                false,
                false,
                GameGroupViewHolder.OpenAs.LIST,
                removeFromPlayed,
                true,
                null,
                null,
                null,
                0.25F,
            )

            // Results are observed on the main thread because the handler mutates the adapter's
            // backing list and notifies it.
            database.tagDao()
                .getNotFeatured()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    tags.clear()
                    tags.addAll(
                        it.filter { it.games?.isNotEmpty() == true }
                            .map { it.tag!! }
                            .map {
                                GameGroupViewHolder.GamesGroupItem(
                                    it.name,
                                    null,
                                    it.id,
                                    tagQuery,
                                    it.id + "_discover",
                                    false,
                                    false,
                                    GameGroupViewHolder.OpenAs.DETAILED_LIST,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    0.71F,
                                )
                            }
                    )
                    // A full refresh is used because the whole list is rebuilt on each emission.
                    notifyDataSetChanged()
                }
                .addTo(disposables)
        }

        override fun onViewRecycled(holder: GameGroupViewHolder) {
            // The holder releases its own resources before the base class handles recycling.
            holder.onRecycle()

            super.onViewRecycled(holder)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameGroupViewHolder {
            // viewType is the ordinal returned by getItemViewType, so it maps straight back to the
            // enum constant.
            val dashboardViewType = DashboardViewType.values()[viewType]

            return GameGroupViewHolder(
                dashboardViewType.bindingInflater(inflater, parent, false),
                dashboardViewType.itemBindingInflater,
                activityLauncher,
                gamesListLauncher,
                "Home",
            )
        }

        override fun onBindViewHolder(holder: GameGroupViewHolder, position: Int) {
            val item = getItem(position)

            holder.bind(item)
        }

        // Favourites sit at position 0, recently played follows when shown, then the tag groups.
        private fun getItem(position: Int): GameGroupViewHolder.GamesGroupItem {
            // With showRecent true, offset is 2: position 1 gives playedItem and position 2 gives
            // tags[0]. With showRecent false, offset is 1, so position 1 gives tags[0].
            var offset = if (showRecent) 2 else 1

            return when {
                position == 0 -> favouritesItem

                position < offset -> playedItem

                else -> tags[position - offset]
            }
        }

        /**
         * This blocks the calling thread, usually the UI thread, until the database closure
         * returns. The recent row appears only when that value is greater than 1.
         */
        private val showRecent: Boolean get() = runBlocking(block = HomeFragmentGroupsAdapterShowRecentClosure(this)) > 1

        /**
         * This decides only whether position 0 uses the FAVOURITE or the FAVOURITE_PLACEHOLDER
         * layout, since the favourites row is always present.
         */
        private val hasFavourites: Boolean get() = runBlocking { database.gameDao().getFavouriteCount() } > 0

        override fun getItemViewType(position: Int): Int {
            // For example, with 3 tags and showRecent true, offset is 2 and absTagIndex is 5.
            // Position 0 is favourites, 1 is RECENT, and 2 to 4 are TAG.
            var offset = if (showRecent) 2 else 1
            val absTagIndex = offset + tags.size

            return when {
                position == 0 ->
                    (if (hasFavourites) DashboardViewType.FAVOURITE else DashboardViewType.FAVOURITE_PLACEHOLDER).ordinal

                position < offset ->
                    DashboardViewType.RECENT.ordinal

                position < absTagIndex ->
                    DashboardViewType.TAG.ordinal

                else -> DashboardViewType.CATEGORY.ordinal
            }
        }

        /**
         * The count is one favourites row, plus one recently played row when it is shown, plus the
         * tags. For example, 3 tags with the recent row shown gives 5.
         */
        override fun getItemCount(): Int = tags.size + (if (showRecent) 2 else 1)
    }

}
